/*
 * Feeds the popular-rank block: each TravelPopularRankViewData published under dataKey is turned
 * into a new PopularRankViewModelBean and stored on the view's PopularRankRipper. It also handles
 * the tag and view-all actions that PopularRankBlockView sends back. The subscriptions exist only
 * once setBlock has run. In TRIP_HOMEPAGE mode setBlock also registers a PopularRankModel on the
 * whiteboard and requests data whenever a TripHomeLoadEvent brings a city id. Tag clicks change
 * the current bean's selectedIndex and mark the model changed so that the view's next onViewReady
 * rebinds.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.destinationhomepage.bean.TravelPopularRankViewData;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankIndexAction;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankNameAction;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankTitleAction;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.PopularRankModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class PopularRankPresenter extends BasePresenter<PopularRankBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityType activityType;
    /**
     * Whiteboard key whose TravelPopularRankViewData payloads become beans; it is supplied through
     * the constructor, while activityType starts as DESTINATION_HOMEPAGE.
     */
    private String dataKey;
    protected RipperBlock block2;

    public PopularRankPresenter(Context context, PopularRankBlockView popularRankBlockView, String str) {
        super(context, popularRankBlockView);
        if (!PatchProxy.isSupport(new Object[]{context, popularRankBlockView, str}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, PopularRankBlockView.class, String.class}, Void.TYPE)) {
            this.activityType = ActivityType.DESTINATION_HOMEPAGE;
            this.dataKey = str;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, popularRankBlockView, str}, this, changeQuickRedirect, false, "", new Class[]{Context.class, PopularRankBlockView.class, String.class}, Void.TYPE);
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (!PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            super.setBlock(ripperBlock2);
            if (this.activityType.equals(ActivityType.TRIP_HOMEPAGE)) {
                // The model is registered on the whiteboard under the TravelPopularRankViewData
                // key and given the whiteboard as its eventModel, so the requestData call below on
                // that key has a model registered for it.
                PopularRankModel popularRankModel = new PopularRankModel(this.context, Event.getKey(TravelPopularRankViewData.class), this.block2);
                this.whiteBoard.putModel(popularRankModel);
                ((BaseLoadModel) popularRankModel).eventModel = this.whiteBoard;
                subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(CommonParamsData commonParamsData) {
                        if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "", new Class[]{CommonParamsData.class}, Void.TYPE);
                        } else if (commonParamsData != null) {
                            long cityId = commonParamsData.cityId;
                            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, popularRankModel, PopularRankModel.$robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, popularRankModel, PopularRankModel.$robustUpdateFlag, false, "", new Class[]{Long.TYPE}, Void.TYPE);
                            } else {
                                popularRankModel.rankId = cityId;
                            }
                            PopularRankPresenter.this.whiteBoard.requestData(Event.getKey(TravelPopularRankViewData.class));
                        }
                    }
                });
            }
            // Every payload, null included, produces a brand-new bean, so selection, pooled views
            // and tab maps from the previous payload are not carried over.
            subscribeKey(this.dataKey, TravelPopularRankViewData.class, new Action1<TravelPopularRankViewData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TravelPopularRankViewData travelPopularRankViewData) {
                    if (!PatchProxy.isSupport(new Object[]{travelPopularRankViewData}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelPopularRankViewData.class}, Void.TYPE)) {
                        PopularRankViewModelBean popularRankViewModelBean = new PopularRankViewModelBean();
                        if (PatchProxy.isSupport(new Object[]{travelPopularRankViewData}, popularRankViewModelBean, PopularRankViewModelBean.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelPopularRankViewData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{travelPopularRankViewData}, popularRankViewModelBean, PopularRankViewModelBean.changeQuickRedirect, false, "", new Class[]{TravelPopularRankViewData.class}, Void.TYPE);
                        } else {
                            PopularRankData popularRankData = travelPopularRankViewData != null ? travelPopularRankViewData.popularRankData : null;
                            // The block is shown only when the payload has rank data, a header and
                            // a non-empty shelf list; a payload with a header but zero shelves
                            // takes the else branch and gets maxItems 8, which hides the block.
                            if (popularRankData != null && popularRankData.headerInfo != null && !CollectionUtils2.isEmpty(popularRankData.shelfDetails)) {
                                popularRankViewModelBean.data = popularRankData;
                                // 0 shows the block, 8 hides it
                                popularRankViewModelBean.maxItems = 0;
                                if (popularRankData.headerInfo != null) {
                                    popularRankViewModelBean.tabName = popularRankData.headerInfo.title;
                                }
                                if (popularRankData.shelfDetails != null && popularRankData.shelfDetails.size() > 0) {
                                    for (int i = 0; i < popularRankData.shelfDetails.size(); i++) {
                                        PopularRankData.TabUnit tabUnit = popularRankData.shelfDetails.get(i);
                                        // Shelves that are null or have an empty title are
                                        // skipped, so tab positions count only kept shelves:
                                        // shelves titled "Hot", null and "" give tabTitles
                                        // ["Hot"]. Titles key goodsByTab and urlByTab, so a
                                        // repeated title appears twice in tabTitles while its map
                                        // entries hold the later shelf's goods and URL.
                                        if (tabUnit != null && !TextUtils.isEmpty(tabUnit.title)) {
                                            popularRankViewModelBean.tabTitles.add(tabUnit.title);
                                            popularRankViewModelBean.goodsByTab.put(tabUnit.title, tabUnit.goodsModels);
                                            popularRankViewModelBean.urlByTab.put(tabUnit.title, tabUnit.jumperUrl);
                                        }
                                    }
                                }
                                if (travelPopularRankViewData != null && !CollectionUtils2.isEmpty(travelPopularRankViewData.goodsViewList)) {
                                    // Goods views that come with the payload seed the bean's
                                    // recycle pool, which onViewReady also refills with views it
                                    // detaches.
                                    popularRankViewModelBean.recycledViews.addAll(travelPopularRankViewData.goodsViewList);
                                }
                            } else {
                                popularRankViewModelBean.maxItems = 8;
                            }
                        }
                        ((PopularRankRipper) PopularRankPresenter.this.getView().getModel()).setData(popularRankViewModelBean);
                        // A null payload has already stored a hidden bean through setData and
                        // additionally records a status on the model.
                        if (travelPopularRankViewData == null) {
                            ((PopularRankRipper) PopularRankPresenter.this.getView().getModel()).status = "";
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{travelPopularRankViewData}, this, changeQuickRedirect, false, "", new Class[]{TravelPopularRankViewData.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
        }
    }

    /**
     * Handles the three action types sent by the view; any other object is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            if (obj instanceof PopularRankIndexAction) {
                // The new index is written into the current bean rather than a new one, and
                // changed is set so that the view's next consumeChanged sees it and rebuilds the
                // tags with the new highlight; an event is then posted through the block.
                PopularRankIndexAction indexAction = (PopularRankIndexAction) obj;
                ((PopularRankRipper) getView().getModel()).getValue().selectedIndex = PatchProxy.isSupport(new Object[0], indexAction, PopularRankIndexAction.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.class)
                        ? (Integer) PatchProxy.accessDispatch(new Object[0], indexAction, PopularRankIndexAction.changeQuickRedirect, false, "", new Class[0], Integer.class)
                        : indexAction.index;
                ((PopularRankRipper) getView().getModel()).changed = true;
                postEventWithBlock("", null);
            } else if (obj instanceof PopularRankNameAction) {
                String text = ((PopularRankNameAction) obj).text;
                // Only non-empty URLs starting with "imeituan" are opened; anything else,
                // including the null from a title with no urlByTab entry, is dropped.
                if (!TextUtils.isEmpty(text) && text.startsWith("imeituan")) {
                    TravelCompatUtils.openUrl(getContext(), text);
                }
            } else if (obj instanceof PopularRankTitleAction) {
                String text2 = ((PopularRankTitleAction) obj).text;
                // Same rule as the name action, so both view-all controls open only the same kind
                // of URL.
                if (!TextUtils.isEmpty(text2) && text2.startsWith("imeituan")) {
                    TravelCompatUtils.openUrl(getContext(), text2);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
