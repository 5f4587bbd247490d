/*
 * Renders the Q&A block as a DetailQAView inside the layout supplied by DestinationBlockView.
 * createContentView builds that view once, hides the layout and attaches click handling and
 * tracking tags. onViewReady later shows and fills it only when the QaModel reports a change and
 * its data passes isValided. A click sends an analytics event labelled with the model's city id,
 * then passes a CityNameAction carrying the data's uri to the QaDataBlock presenter, which writes
 * data and city id into the model from createModel.
 */
package com.meituan.android.travel.destinationhomepage.block.qa;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.travel.base.fragment.TravelPullToRefreshScrollRipperFragment;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.qa.DetailQAView;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QaViewLayer extends DestinationBlockView implements TravelPullToRefreshScrollRipperFragment.ScrollFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first createContentView call and returned by every later one; onViewReady
     * calls setData on it, so that call must come first.
     */
    private DetailQAView qaView;

    public QaViewLayer(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "202aa4a1f3d16abbd67e3dc63efd1e6e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "202aa4a1f3d16abbd67e3dc63efd1e6e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * On a repeat call, setting the model's changed flag lets the next onViewReady pass its
     * consumeChanged test and rebind the current data even if no new response arrived.
     */
    @Override
    public final View createContentView(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        if (PatchProxy.isSupport(new Object[]{viewGroup2}, this, changeQuickRedirect, false, "e315f62c723ee7f05c9406cd5ff96ca9", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup2}, this, changeQuickRedirect, false, "e315f62c723ee7f05c9406cd5ff96ca9", new Class[]{ViewGroup.class}, View.class);
        }
        // The DetailQAView is built once and reused. Later calls keep the same view and mark the
        // model changed instead.
        if (this.qaView == null) {
            this.qaView = new DetailQAView(getContext2());
            this.qaView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5de0aa30b11d6fa61b18c07c2223e1b4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5de0aa30b11d6fa61b18c07c2223e1b4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The uri is read at click time, so it follows the latest data the
                    // subscription stored.
                    String str = ((QaModel) QaViewLayer.this.getModel()).getData().uri;
                    MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                    mgeEventBuilder.valBid = "b_70rei3u2";
                    mgeEventBuilder.eventType = "click";
                    // Sends the click with the current cityId as destination_city, for example "0"
                    // if no city id has arrived yet.
                    mgeEventBuilder.addLabel("destination_city", String.valueOf(((QaModel) QaViewLayer.this.getModel()).cityId)).send();
                    ((QaDataBlock) QaViewLayer.this.getPresenter()).onEvent(new CityNameAction(str));
                }
            });
            // The block stays hidden until a bind finds valid data.
            this.layout.setVisibility(View.GONE);
            // The view and click events use different bids, while the listener's manual click
            // event above reuses the view bid.
            IcebergTracker.viewEvent(this.qaView).bid("b_70rei3u2");
            IcebergTracker.clickEvent(this.qaView).bid("b_k0hc42so");
            IcebergTracker.bindTag(this.qaView, "travel_destination_qa_spTag");
        } else {
            ((QaModel) getModel()).changed = true;
        }
        return this.qaView;
    }

    /**
     * Always returns false, so this block never accepts a scroll view passed to the fragment's
     * ScrollFilter check.
     */
    @Override
    public final boolean accept(ScrollView scrollView, int i) {
        return false;
    }

    /**
     * Ignores the given arrow data and only sends the same click analytics as the content view's
     * listener, with no CityNameAction.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
        if (PatchProxy.isSupport(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "5249d9525f847fa4d012145cbd264151", 4611686018427387904L, new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "5249d9525f847fa4d012145cbd264151", new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE);
            return;
        }
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.valBid = "b_70rei3u2";
        mgeEventBuilder.eventType = "click";
        mgeEventBuilder.addLabel("destination_city", String.valueOf(((QaModel) getModel()).cityId)).send();
    }

    @Override
    public final QaModel createModel() {
        // QaModel starts with an empty DetailQaData, so getModel().getData() is not null before data arrives.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a0c2da520783628c6cf4b83f32c5909", 4611686018427387904L, new Class[0], QaModel.class) ? (QaModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a0c2da520783628c6cf4b83f32c5909", new Class[0], QaModel.class) : new QaModel();
    }

    /**
     * Differs from the travel_destination_qa_spTag bound to the inner DetailQAView in
     * createContentView.
     */
    @Override
    public final String getIcebergTag() {
        return "travel_destination_qa_module_spTag";
    }

    /**
     * The seeded empty DetailQaData goes through the same isValided check, so the block is
     * cacheable only when the current data passes it.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "479d60f3b7aefc3c51e90f614b26c266", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "479d60f3b7aefc3c51e90f614b26c266", new Class[0], Boolean.TYPE)).booleanValue();
        }
        DetailQaResponse.DetailQaData value = ((QaModel) getModel()).getData();
        return value != null && value.isValided();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e2478cb66912eca381c815e2b1613298", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e2478cb66912eca381c815e2b1613298", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Invalid data hides the layout on every pass, even if an earlier bind had made it
        // visible.
        if (!isCacheable()) {
            this.layout.setVisibility(View.GONE);
        }
        // Because && evaluates left to right, consumeChanged is called on every pass before
        // validity is checked; binding proceeds only when both are true.
        if (((QaModel) getModel()).consumeChanged() && isCacheable()) {
            // isCacheable was just true, so this sets VISIBLE unless the data changed between the
            // two calls.
            this.layout.setVisibility(isCacheable() ? View.VISIBLE : View.GONE);
            DetailQaResponse.DetailQaData value = ((QaModel) getModel()).getData();
            this.qaView.setData(value);
            // getTitleData returns the data exactly when the title is non-empty, and in that same
            // case the inner title view is hidden; an empty title shows it.
            if (!TextUtils.isEmpty(value.title)) {
                this.qaView.setTitleViewVisibility(false);
            } else {
                this.qaView.setTitleViewVisibility(true);
            }
            // The inner view and the outer layout both carry the city id as an extra, refreshed on
            // each successful bind.
            IcebergTracker.extras(this.qaView).put("destination_city", String.valueOf(((QaModel) getModel()).cityId));
            IcebergTracker.extras(this.layout).put("destination_city", String.valueOf(((QaModel) getModel()).cityId));
        }
    }
}
