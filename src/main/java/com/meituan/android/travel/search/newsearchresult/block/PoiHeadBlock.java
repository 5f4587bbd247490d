/*
 * Builds the header block of travel search results, which shows one POI card and its hot deal
 * list, all read from the ValueHolder model. createView inflates the layout and wires listeners
 * that, when fired, read the model, pick tracking IDs, log a statistics event and open a URL.
 * onViewReady then fills the views, or hides the block when the model has no poi. The deal and
 * exposure handlers read getModel() at event time, so they see whatever the holder holds then.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.search.newsearchresult.TravelTripStatistics;
import com.meituan.android.travel.search.newsearchresult.view.HotDealListView;
import com.meituan.android.travel.search.newsearchresult.view.ItemClickListener;
import com.meituan.android.travel.search.newsearchresult.view.PoiCardView;
import com.meituan.android.travel.search.newsearchresult.view.SelectionListener;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;

public class PoiHeadBlock extends BaseRipperView<ValueHolder<TravelTripSearchResultData>, CityHeadPresenter> {
    /**
     * PoiCard卡片布局
     */
    private PoiCardView poiCardView;

    /**
     * 热团列表区域
     */
    private HotDealListView hotDealListView;
    /**
     * Stays null until the first createView, which is why checkExposure tests it before use.
     */
    private VisibilityTracker exposureTracker;

    public PoiHeadBlock(Context context) {
        super(context);
    }

    @Override
    public final ValueHolder<TravelTripSearchResultData> createModel() {
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // On the first call the tracker is still null, so this does nothing; on later calls it
        // checks the tracker from the previous view before a new one replaces it below.
        checkExposure();
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__search_result_poi_head, container, false);
        poiCardView = (PoiCardView) view.findViewById(R.id.poiCardView);
        hotDealListView = (HotDealListView) view.findViewById(R.id.hotDealListView);
        hotDealListView.setOnMoreButtonClickListener(new ItemClickListener<TravelTripSearchResultData.HotDealCollection>() {
            @Override
            public void onItemClick(@NonNull TravelTripSearchResultData.HotDealCollection hotDealCollection, int position) {
                TravelTripSearchResultData model = getModel().getValue();
                // IDs default to empty strings. The first entry of poiMdInfo is used, and
                // dealMdInfo only when poiMdInfo is empty; for example, an empty poiMdInfo and two
                // dealMdInfo entries yield the first deal entry's IDs.
                String queryId = "";
                String msttId = "";
                if (!TravelCompatUtils.isCollectionEmpty(model.poiMdInfo)) {
                    for (TravelTripSearchResultData.PoiMDData poiMDData : model.poiMdInfo) {
                        queryId = poiMDData.queryId;
                        msttId = poiMDData.msttId;
                        break;
                    }
                } else if (!TravelCompatUtils.isCollectionEmpty(model.dealMdInfo)) {
                    for (TravelTripSearchResultData.DealMDData dealMDData : model.dealMdInfo) {
                        queryId = dealMDData.queryId;
                        msttId = dealMDData.msttId;
                        break;
                    }
                }
                // model and model.poi are dereferenced without a check; onViewReady only makes the
                // list visible when poi is non-null.
                TravelTripStatistics.trackPoiClick(false, model.poi.id + "", queryId, msttId);
                CollectionUtils2.openUrl(getContext2(), hotDealCollection.url);
            }
        });

        hotDealListView.setOnDealClickListener(new ItemClickListener<TravelTripSearchResultData.Deal>() {
            @Override
            public void onItemClick(@NonNull TravelTripSearchResultData.Deal deal, int position) {
                TravelTripSearchResultData model = getModel().getValue();
                String queryId = "";
                String msttId = "";
                // Unlike the more button, deal clicks take IDs only from the first dealMdInfo
                // entry and ignore poiMdInfo.
                if (!TravelCompatUtils.isCollectionEmpty(model.dealMdInfo)) {
                    for (TravelTripSearchResultData.DealMDData dealMDData : model.dealMdInfo) {
                        queryId = dealMDData.queryId;
                        msttId = dealMDData.msttId;
                        break;
                    }
                }
                TravelTripStatistics.trackItemClick(false, deal.id, position, model.poi.id + "", queryId, msttId);
                CollectionUtils2.openUrl(getContext2(), deal.clickUrl);
            }
        });
        hotDealListView.setOnDealDisplayListener(new SelectionListener<TravelTripSearchResultData.Deal>() {
            @Override
            public void onSelectionChanged(boolean selected, @NonNull TravelTripSearchResultData.Deal deal, int position) {
                // Only the callback with selected false is tracked; a true callback returns
                // without logging.
                if (selected) {
                    return;
                }
                String queryId = "";
                String msttId = "";
                TravelTripSearchResultData model = getModel().getValue();
                if (!TravelCompatUtils.isCollectionEmpty(model.dealMdInfo)) {
                    for (TravelTripSearchResultData.DealMDData dealMDData : model.dealMdInfo) {
                        queryId = dealMDData.queryId;
                        msttId = dealMDData.msttId;
                        break;
                    }
                }
                TravelTripStatistics.trackItemView(false, deal.id, position, model.poi.id + "", queryId, msttId);
            }
        });
        exposureTracker = new VisibilityTracker(poiCardView, new VisibilityTracker.VisibilityListener() {
            @Override
            public void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                final TravelTripSearchResultData model = getModel().getValue();
                // Only the Show state is logged, and only when a model with a poi is present, so
                // other states and empty models produce no event.
                if (model != null && model.poi != null && visibilityState == VisibilityTracker.VisibilityState.Show) {
                    TravelTripStatistics.trackCellView(false, model.poi.id);
                }
            }
        }, 0.1f, true);
        return view;
    }

    @Override
    public final boolean isCacheable() {
        final ValueHolder<TravelTripSearchResultData> holder = getModel();
        // True only when the holder, its value and its poi are all non-null; getLayoutId uses the
        // same test.
        return holder != null && holder.getValue() != null && holder.getValue().poi != null;
    }

    /**
     * 有POI数据时可见，否则隐藏
     */
    @Override
    public final int getLayoutId() {
        // Returns 0 when a poi exists, otherwise the value of View.GONE.
        if (isCacheable()) {
            return 0;
        } else {
            return View.GONE;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        super.onViewReady(view, savedInstanceState, container);
        final TravelTripSearchResultData data = getModel().getValue();
        // data is captured here, so later card clicks report and open the poi present when the
        // view became ready, not a later holder value.
        if (data != null && data.poi != null) {
            poiCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TravelTripStatistics.trackCellClick(false, data.poi.id);
                    CollectionUtils2.openUrl(getContext2(), data.poi.url);
                }
            });
            view.setVisibility(View.VISIBLE);
            poiCardView.setData(data.poi);
            // The deal list is hidden when dealCellListModel is null or its dealResults is empty,
            // so setData only receives non-empty results.
            if (data.poi.dealCellListModel == null || CollectionUtils2.isEmpty(data.poi.dealCellListModel.dealResults)) {
                hotDealListView.setVisibility(View.GONE);
            } else {
                hotDealListView.setVisibility(View.VISIBLE);
                hotDealListView.setData(data.poi.dealCellListModel);
            }
        } else {
            // Without a poi the whole block is hidden and no click listener is set on the card.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 检查曝光事件
     */
    void checkExposure() {
        if (exposureTracker != null) {
            exposureTracker.checkVisibility();
        }
    }
}
