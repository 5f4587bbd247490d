/*
 * Builds and fills the recommend-deal card of a POI detail page as a ripper block. Its model is a
 * RecommendDealModel and its presenter is a RecommendPresenter. onViewReady reads the model only
 * when consumeChanged() reports new data, hides the card on empty data, and otherwise wires click,
 * layout and exposure listeners before giving the bean to the view. The source string picks one of
 * two behaviours: for TravelScenicSearchResultActivity, events carry a query id from the white
 * board and search statistics are sent; for any other source, Iceberg and POI trackers are used
 * instead. isReady and isCacheable report the card's visibility and whether data is present.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.scenicsearchresult.ScenicSearchResultStatistics;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * poi详情页，推荐卡片的ripper块
 */
public class PoiDetailRecommendBlock extends BaseRipperView implements Gate {
    /**
     * Holds the installed patch for this class, if any; each method checks it through PatchProxy
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in createView and used by onViewReady without a null check, so createView must run
     * first; AnchorRunnable reaches it through getRecommendView.
     */
    PoiDetailRecommendView recommendView;
    /**
     * Compared case-insensitively with TravelScenicSearchResultActivity in every branch. Only the
     * two-argument constructor sets it; with a null source, equalsIgnoreCase returns false, so the
     * non-search path is taken.
     */
    public String source;
    /**
     * Footer of the recommend view, fetched in onViewReady; may be null. The footer click listener
     * tests it at click time before sending statistics.
     */
    private View footerView;
    /**
     * Last value read from the model in onViewReady. The listeners below read this field when they
     * fire, so they see the latest bean rather than the one present when they were wired.
     */
    private RecommendDealBean dealBean;
    /**
     * Read from the white board key query_id only for the search source; for other sources it
     * stays null in the jump events.
     */
    private String queryId;
    /**
     * Replaced each time onViewReady wires a non-search source that has a footer; it is not
     * cleared on other paths.
     */
    VisibilityTracker footerTracker;

    /**
     * Static accessors let AnchorRunnable read this block's private state; none of them checks
     * block for null.
     */
    public static RecommendDealBean getDealBean(PoiDetailRecommendBlock block) {
        return block.dealBean;
    }

    public static BasePresenter getModelPresenter(PoiDetailRecommendBlock block) {
        return block.getPresenter();
    }

    public static PoiDetailRecommendView getRecommendView(PoiDetailRecommendBlock block) {
        return block.recommendView;
    }

    /**
     * Leaves source null, which selects the non-search path everywhere source is tested.
     */
    public PoiDetailRecommendBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,"40dc264a11ef5711f533558cbda38f79", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,"40dc264a11ef5711f533558cbda38f79", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * source is stored only when no patch takes over; createView later passes it on to the view.
     */
    public PoiDetailRecommendBlock(Context context, String source) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, source}, this, changeQuickRedirect, false,"73691745bfa04eca227d83db485b358a", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, source}, this, changeQuickRedirect, false,"73691745bfa04eca227d83db485b358a", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            this.source = source;
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"a33615e2a450926e793faaf99a4022d3", 4611686018427387904L, new Class[0], RecommendDealModel.class)) {
            return (RecommendDealModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"a33615e2a450926e793faaf99a4022d3", new Class[0], RecommendDealModel.class);
        }

        // A new change-tracking model per block; onViewReady polls it with consumeChanged.
        return new RecommendDealModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false,"dfe1c4322b6db8ee74e16d8a2569d38b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false,"dfe1c4322b6db8ee74e16d8a2569d38b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // The source is given to the view as soon as the view is built, before onViewReady calls
        // setData.
        this.recommendView = new PoiDetailRecommendView(getContext2());
        this.recommendView.setSource(source);
        return this.recommendView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,"9c499c06b356fa5ce904fdab804bb3e0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,"9c499c06b356fa5ce904fdab804bb3e0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // Passes the block's own recommendView to the parent rather than the view argument.
            super.onViewCreated(this.recommendView, bundle, viewGroup);
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,"74c6ea9d3427f15601e9c79338426ebe", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,"74c6ea9d3427f15601e9c79338426ebe", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // The parent's handling runs before the change check, so it happens even when the data has
        // not changed.
        super.onViewReady(view, bundle, viewGroup);

        // When the model reports no change, nothing below runs, and the view keeps its current
        // data and listeners.
        if (!((RecommendDealModel) getModel()).consumeChanged()) {
            return;
        }

        // Cached in a field because the listeners created below read dealBean when they fire.
        this.dealBean = ((RecommendDealModel) getModel()).getValue();

        // A null bean or an empty deal list hides the whole card with GONE. This also makes
        // isReady() return false.
        if (this.dealBean == null || CollectionUtils2.isEmpty(this.dealBean.getDealResults())) {
            this.recommendView.setVisibility(View.GONE);
            ((RecommendDealModel) getModel()).status = "刷新空数据";
        } else {
            // A Long that may be null. It is captured by the footer click listener and given to
            // the Iceberg extras and to PoiShowListener; String.valueOf turns a null id into the
            // text null when it is tracked.
            Long poiId = ((RecommendPresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class);
            footerView = this.recommendView.getFooterView();


            // Non-search sources: tag the background image for Iceberg click tracking with its bid
            // and channel, and attach the POI id.
            if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                IcebergTracker.clickEvent(recommendView.backgroundImage).bid("c_1wl91yc_1226_g").channel("travel");
                IcebergTracker.extras(recommendView.backgroundImage).setPoiId(poiId);

                // Footer exposure is reported through PoiShowListener, which passes this poiId to
                // trackPoiEvent.
                if (footerView != null) {
                    this.footerTracker = new VisibilityTracker(footerView, PoiShowListener.create(poiId));
                }
            }

            // Search source only: query_id is read once per data change, and the listeners read
            // the field at event time.
            if ("TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                queryId = ((RecommendPresenter) getPresenter()).resolveWhiteBoard().getValue("query_id", String.class);
            }

            // A deal click posts a RecommendJumpAction built from the bean's POI id, j, i, queryId
            // and str. When str is null or empty, nothing is sent.
            this.recommendView.setOnDealClickListener(new PoiDetailRecommendView.DealClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDealClick(long j, int i, String str) {
                    if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i), str}, this, changeQuickRedirect, false, "9e499f526943ae6b3d12f60a7042ca98", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i), str}, this, changeQuickRedirect, false, "9e499f526943ae6b3d12f60a7042ca98", new Class[]{Long.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(str)) {
                        ((RecommendPresenter) PoiDetailRecommendBlock.this.getPresenter()).onEvent(new RecommendJumpAction(new RecommendJumpAction.JumpParams(dealBean.getPoiId(), j, i, queryId, str)));
                    }
                }

                @Override
                public final void onDealUriClick(long j, String str) {
                    if (PatchProxy.isSupport(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "bb380631d6a35c5bc4d7354d6861fe90", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "bb380631d6a35c5bc4d7354d6861fe90", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                    }
                }
            });

            // A footer click posts a RecommendMessageAction when str is non-empty. Then, only if a
            // footer exists, it reports the click: other sources send z as 1 or 2 to the POI
            // tracker, and the search source tags and reports the query id.
            this.recommendView.setFooterClickListener(new PoiDetailRecommendView.FooterClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFooterClick(String str, boolean z) {
                    // The boolean is boxed as a Byte, 1 for true and 0 for false, for the patch
                    // call.
                    if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ebe61e65bed621af9ffeea050b69cef1", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ebe61e65bed621af9ffeea050b69cef1", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (!TextUtils.isEmpty(str)) {
                        ((RecommendPresenter) PoiDetailRecommendBlock.this.getPresenter()).onEvent(new RecommendMessageAction(str));
                    }

                    if (footerView != null) {
                        if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                            // For example, z true sends 1 and z false sends 2, together with poiId
                            // as text.
                            PoiDetailTracker2.trackPoiStateClick(String.valueOf(poiId), "b_1bkm4kbl", z ? "1" : "2");
                        }else{
                            ScenicSearchResultStatistics.tagSearchListQuery(queryId);
                            ScenicSearchResultStatistics.tagQueryClick(queryId);
                            ScenicSearchResultStatistics.reportQueryClick(queryId);

                        }
                    }

                }

            });

            // The view's data comes from one of two paths. Other sources read the bean fresh from
            // the model and the id from the white board. The search source uses the cached
            // dealBean and that bean's own POI id.
            final RecommendDealBean model;
            final long id;
            if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                model = ((RecommendDealModel) getModel()).getValue();
                // The white board must hold a non-null poiId here, because the Long is unboxed
                // into a long.
                id = ((RecommendPresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class);
            } else {
                model = dealBean;
                id = dealBean != null ? dealBean.getPoiId() : 0L;
            }

            this.recommendView.setData(model, id);

            // After the next layout pass, the height is stored under recommend_view_height_key on
            // the white board. A visible card stores its measured height plus dp2px(10); a GONE or
            // INVISIBLE card stores 0.
            this.recommendView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea07d2361e88a0f944552ed3a6cc50d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea07d2361e88a0f944552ed3a6cc50d9", new Class[0], Void.TYPE);
                    } else if (recommendView != null) {
                        // The listener removes itself before measuring, so it records only once;
                        // each onViewReady with new data registers a new one.
                        recommendView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int measuredHeight = 0;
                        if (recommendView.getVisibility() == View.VISIBLE) {
                            measuredHeight = recommendView.getMeasuredHeight() + CollectionUtils2.dp2px(10);
                        }
                        ((RecommendPresenter) PoiDetailRecommendBlock.this.getPresenter()).resolveWhiteBoard().putValue("recommend_view_height_key", measuredHeight);
                    }
                }

            });

            // Search source only: each shown cell posts a RecommendScenicAction with the bean's
            // POI id, j, i and queryId; nothing is sent while dealBean is null.
            if ("TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                recommendView.setOnRecommendCellShowListener(new PoiDetailRecommendView.RecommendCellShowListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCellShow(long j, int i) {
                        if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, this, changeQuickRedirect, false, "b216eb28eb42b818556e3341b4a459b7", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, this, changeQuickRedirect, false, "b216eb28eb42b818556e3341b4a459b7", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
                        } else {
                            if (dealBean != null)
                                ((RecommendPresenter) PoiDetailRecommendBlock.this.getPresenter()).onEvent(new RecommendScenicAction(new RecommendScenicAction.ScenicParams(dealBean.getPoiId(), j, i, queryId)));
                        }
                    }
                });
            }

            // Search source only: the footer is shown when the bean has a more entry with
            // non-empty text, and hidden otherwise. Other sources do not change footer visibility
            // here.
            if ("TravelScenicSearchResultActivity".equalsIgnoreCase(source)) {
                if (footerView != null && dealBean.getMore() != null && !TextUtils.isEmpty(dealBean.getMore().getText())) {
                    footerView.setVisibility(View.VISIBLE);
                } else if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Static so that PoiShowListener can call it. Only the Show state is tracked, as a POI model
     * view with the given bid; poiId is turned into text with String.valueOf.
     */
    public static void trackPoiEvent(Long poiId, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{poiId, state}, null, changeQuickRedirect, true,"17a5a238151f29d18bb6b917a1ef8bf1", 4611686018427387904L, new Class[]{Long.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, state}, null, changeQuickRedirect, true,"17a5a238151f29d18bb6b917a1ef8bf1", new Class[]{Long.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show) {
            PoiDetailTracker2.trackPoiModelView(String.valueOf(poiId), "b_3v3fb5wv");
        }
    }

    @Override
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"d0094d0b2c44e8cca878040f05c4a40b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"d0094d0b2c44e8cca878040f05c4a40b", new Class[0], Boolean.TYPE)).booleanValue();
        }

        // A view that was never created, or that is hidden or INVISIBLE, counts as not ready.
        return this.recommendView != null && this.recommendView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"69610c43b198535c2f27f3376c01e13e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"69610c43b198535c2f27f3376c01e13e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // RecommendDealModel's own patch hook is honoured as well before the value is read.
        RecommendDealModel dealModel = (RecommendDealModel) getModel();
        if (PatchProxy.isSupport(new Object[0], dealModel, RecommendDealModel.changeQuickRedirect, false,"d652469bea2ea0615d2333ef149e1808", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], dealModel, RecommendDealModel.changeQuickRedirect, false,"d652469bea2ea0615d2333ef149e1808", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // 有推荐团单数据时才可缓存
        RecommendDealBean bean = dealModel.getValue();
        // Reads the model's current value rather than dealBean, so a bean that is null or has an
        // empty deal list gives false.
        return bean != null && !CollectionUtils2.isEmpty(bean.getDealResults());
    }

}
