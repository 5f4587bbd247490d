/*
 * Renders the highlights block as a layout holding a title view and a container of text rows, one
 * row per string in the model. createView inflates the layout once and keeps the root and the row
 * container. onViewReady rebuilds the rows only when HighlightsPresenter has set needsRefresh,
 * then clears the flag so later calls leave the rows untouched. An empty list hides the whole
 * block instead of drawing an empty title, and getLayoutId derives its result from the same list.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.highlights;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class HighlightsView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; createView returns it, and it is hidden or shown as a whole.
     */
    private LinearLayout reasonsLayout;
    private TextView titleView;
    /**
     * Holds one inflated item per highlight. It is cleared before every rebuild, so rows never
     * accumulate across updates.
     */
    private LinearLayout reasonsContainer;

    public HighlightsView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "838dc646ceb6ff7671807829ee943fb8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "838dc646ceb6ff7671807829ee943fb8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb291d555523e3d5901c32a1e3a16882", 4611686018427387904L, new Class[0], HighlightsModel.class) ? (HighlightsModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb291d555523e3d5901c32a1e3a16882", new Class[0], HighlightsModel.class) : new HighlightsModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e7e7c14300f417af2b6a327ddcafc701", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e7e7c14300f417af2b6a327ddcafc701", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with a null parent, so the XML root's own layout_ attributes are not turned
        // into layout params here.
        this.reasonsLayout = (LinearLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__group_deal_recommend_reasons, null);
        this.titleView = (TextView) this.reasonsLayout.findViewById(R.id.group_deal_recommend_reasons_title);
        this.reasonsContainer = (LinearLayout) this.reasonsLayout.findViewById(R.id.group_deal_recommend_reasons_container);
        return this.reasonsLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "a2c47a686c443aaa2542a04e3636d1a9", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "a2c47a686c443aaa2542a04e3636d1a9", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, root);
        // The flag is consumed before the list is read, so even the empty-list path below leaves
        // needsRefresh false. A later onViewReady then does nothing until a new list is published.
        if (((HighlightsModel) getModel()).needsRefresh) {
            ((HighlightsModel) getModel()).needsRefresh = false;
            List<String> reasons = (List) ((HighlightsModel) getModel()).getValue();
            // An empty list hides the block and returns early, leaving any previously built rows
            // in the container untouched.
            if (TravelCompatUtils.isCollectionEmpty((Collection) reasons)) {
                this.reasonsLayout.setVisibility(View.GONE);
                return;
            }
            this.reasonsLayout.setVisibility(View.VISIBLE);
            // Old rows are removed first. For example, with two earlier rows and a new list of
            // three strings, the two are discarded and exactly three rows are added in list order,
            // duplicates included.
            this.reasonsContainer.removeAllViews();
            for (String reason : reasons) {
                View reasonView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__group_deal_recommend_reasons_item, null);
                ((TextView) reasonView.findViewById(R.id.group_deal_recommend_reasons)).setText(reason);
                this.reasonsContainer.addView(reasonView);
            }
        }
    }

    // Returns the block's visibility: GONE (8) when there are no reasons, else VISIBLE (0).
    @Override
    public final int getLayoutId() {
        // Computed from the model value on each call, independent of needsRefresh, so it reflects
        // a newly published list even before onViewReady has redrawn the rows.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35a16f986ad8272ae7c00c74f198b8d2", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35a16f986ad8272ae7c00c74f198b8d2", new Class[0], Integer.TYPE)).intValue() : TravelCompatUtils.isCollectionEmpty((Collection) ((HighlightsModel) getModel()).getValue()) ? 8 : 0;
    }
}
