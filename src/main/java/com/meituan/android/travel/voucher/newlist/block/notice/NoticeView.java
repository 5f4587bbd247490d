/*
 * Renders the voucher list's notice block: an inflated layout whose help entry is shown or hidden
 * according to the NoticeModel. createModel supplies the model, and createView inflates the layout
 * and keeps a reference to the help entry. onViewCreated applies the model only when needsRefresh
 * is set, clearing it so that each refresh is applied once. When shown, the entry gets
 * click-tracking data with the item id and a listener that hands a HelpClickAction to the
 * presenter; when hidden, its listener is cleared.
 */
package com.meituan.android.travel.voucher.newlist.block.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoticeView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The help entry found in createView; onViewCreated sets its visibility and listener.
     */
    private View helpView;
    /**
     * Item id from the constructor, attached to the help entry's tracking extras.
     */
    private long itemId;

    /**
     * Static accessor the anonymous click listener uses to reach this view's presenter; it returns
     * a BasePresenter, so the caller casts it to NoticePresenter.
     */
    public static BasePresenter getPresenter(NoticeView noticeView) {
        return noticeView.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa37bc8e47a26964cf75a654e6024342", 4611686018427387904L, new Class[0], NoticeModel.class)) {
            return (NoticeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa37bc8e47a26964cf75a654e6024342", new Class[0], NoticeModel.class);
        }
        // The presenter and onViewCreated both cast getModel() to NoticeModel, so returning any
        // other ValueHolder here would make those casts throw ClassCastException.
        return new NoticeModel();
    }

    public NoticeView(Context context, long itemId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(itemId)}, this, changeQuickRedirect, false, "abfeb1630201f7fc9b5a962f98e61bba", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(itemId)}, this, changeQuickRedirect, false, "abfeb1630201f7fc9b5a962f98e61bba", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            this.itemId = itemId;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, changeQuickRedirect, false, "d3a0e0083168d3a44d1be344e5f085ab", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, changeQuickRedirect, false, "d3a0e0083168d3a44d1be344e5f085ab", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned root is not added to the container
        // here; the cast requires the layout's root to be a ViewGroup.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__voucher_list_notice, container, false);
        // helpView stays null until createView runs, so onViewCreated relies on createView having
        // run before it.
        this.helpView = rootView.findViewById(R.id.voucher_help);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "a37502c181f0918dffa4a3dd776d7d7f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "a37502c181f0918dffa4a3dd776d7d7f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState, container);
        // Example: after setBlock, needsRefresh and showHelp are both true, so the first call
        // shows the entry and clears the flag; a later call finds needsRefresh false and leaves
        // the entry as it was.
        if (((NoticeModel) getModel()).needsRefresh) {
            ((NoticeModel) getModel()).needsRefresh = false;
            if (((NoticeModel) getModel()).showHelp) {
                // Tracking data is attached only when the entry is shown.
                this.helpView.setVisibility(View.VISIBLE);
                // The click is registered with the tracker under fixed ids and the travel channel.
                IcebergTracker.clickEvent(this.helpView).bid("c_zlk2gsfs_1106b").cid("c_zlk2gsfs").channel("travel");
                IcebergTracker.extras(this.helpView).setItemId(this.itemId);
                // The listener calls the presenter's onEvent directly instead of posting an event,
                // and it builds a new HelpClickAction for each click.
                this.helpView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "97e100dca37c7982872534cfeebed6f5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "97e100dca37c7982872534cfeebed6f5", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ((NoticePresenter) NoticeView.getPresenter(NoticeView.this)).onEvent(new HelpClickAction());
                    }
                });
                // Returning here skips the hide branch below.
                return;
            }
            // The listener is removed too, so a hidden entry cannot fire a help
            // click.
            this.helpView.setVisibility(View.GONE);
            this.helpView.setOnClickListener(null);
        }
    }
}
