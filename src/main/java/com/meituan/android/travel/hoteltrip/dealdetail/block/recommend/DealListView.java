/*
 * Renders the recommended-deals block as a vertical list of deal rows. createView inflates the
 * layout and hides it. onViewReady redraws only when DealListPresenter has raised the model's
 * loaded flag, and it lowers the flag first. It then either hides the block for an empty list or
 * rebuilds one JJDealviewNew per non-null cell. Each row carries its cell as a tag and, when
 * clicked, hands a DealRecommendAction to the presenter, which opens that deal.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.recommend.action.DealRecommendAction;
import com.meituan.android.travel.hoteltrip.list.JJDealviewNew;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DealListView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    // gives the click listener access to this view's presenter
    public static BasePresenter presenterOf(DealListView dealListView) {
        return dealListView.getPresenter();
    }

    private View rootView;
    private Picasso picasso;
    /**
     * Holds the deal rows, which are rebuilt on each redraw.
     */
    private LinearLayout container25;


    @Override
    public final ValueHolder createModel() {
        // Starts with an empty list rather than null, so the presenter can fill the same list in
        // place.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0accd28f7ef9bfd7f32353d25cc6c0ed", 4611686018427387904L, new Class[0], DealListModel.class) ? (DealListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0accd28f7ef9bfd7f32353d25cc6c0ed", new Class[0], DealListModel.class) : new DealListModel(new ArrayList<JJDealNewCellData>());
    }

    public DealListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ffd5e02b1b4b1bea1c21bfb8b13ffb0d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ffd5e02b1b4b1bea1c21bfb8b13ffb0d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "48252ed6a38c7c987711e790d5d008d8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "48252ed6a38c7c987711e790d5d008d8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false; the root is returned for the caller to place.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_recommend, container, false);
        container25 = (LinearLayout) rootView.findViewById(R.id.recommend_content);
        picasso = PicassoHolder.getInstance();
        // Hidden until onViewReady sees a non-empty list.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "ac1243ae115e8a673f8d2bbca10544e6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "ac1243ae115e8a673f8d2bbca10544e6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Redraws only on fresh data and lowers the flag first, so repeated calls without a new
        // response change nothing.
        if (((DealListModel) getModel()).loaded) {
            ((DealListModel) getModel()).loaded = false;
            // An empty or null list only hides the root; rows from an earlier draw stay in the
            // container but are not shown.
            if (ListUtils.isEmpty(((DealListModel) getModel()).getValue())) {
                this.rootView.setVisibility(View.GONE);
            } else {
                // Old rows are removed before new ones are added, so a response of 4 cells after
                // one of 3 shows 4 rows, not 7.
                container25.removeAllViews();
                this.rootView.setVisibility(View.VISIBLE);
                for (JJDealNewCellData cellData : ((DealListModel) getModel()).getValue()) {
                    if (cellData != null) {
                        JJDealviewNew v = new JJDealviewNew(getContext2());
                        // Adds 7dp above and below each row, converted to pixels with dp2px.
                        v.setPadding(0, BaseConfig.dp2px(7), 0, BaseConfig.dp2px(7));
                        v.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__transparent));
                        v.bind(picasso, cellData);
                        // The click handler checks this tag before acting.
                        v.setTag(cellData);
                        // Registers the row with IcebergTracker for click tracking under the
                        // hotel_deal_recommend tag and attaches the deal id.
                        IcebergTracker.clickEvent(v).bid("b_HD8dv");
                        IcebergTracker.bindTag(v, "hotel_deal_recommend");
                        IcebergTracker.extras(v).setId(cellData.id);
                        // The listener captures this iteration's cellData, so each row reports its
                        // own deal.
                        v.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0ee94957db022958b6daace9b95ede0c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0ee94957db022958b6daace9b95ede0c", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Clicks on a view without a JJDealNewCellData tag are dropped.
                                // Otherwise the captured cell goes to the presenter's onEvent as a
                                // DealRecommendAction, and the cast there requires the presenter
                                // to be a DealListPresenter.
                                if (v == null || !(v.getTag() instanceof JJDealNewCellData)) {
                                    return;
                                }
                                v.getTag();
                                ((DealListPresenter) DealListView.presenterOf(DealListView.this)).onEvent(new DealRecommendAction(cellData));
                            }
                        });
                        container25.addView(v);
                    }
                }
            }
        }
    }
}
