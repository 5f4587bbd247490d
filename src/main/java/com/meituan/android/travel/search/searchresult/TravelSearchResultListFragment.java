/*
 * Shows travel search results as a paged list. The arguments packed by newInstance are read back
 * in onCreate, and createPageIterator turns them into a search request carrying the user's
 * position. The loader started in onActivityCreated then pages the results, and buildItems turns
 * each page into adapter rows using the current location. Taps are dispatched on row type: POI
 * rows and wrapped deal rows update the selected tag and send a click event before opening their
 * page, while plain deal rows open the deal detail directly.
 */
package com.meituan.android.travel.search.searchresult;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.search.searchresult.block.TravelSearchResultAdapter;
import com.meituan.android.travel.search.searchresult.rx.AllSearchRequest;
import com.meituan.android.travel.search.searchresult.rx.TravelSearchFilterRequest;
import com.meituan.android.travel.search.searchresult.utils.TagQueryUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.android.spawn.base.PagedItemListFragment;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.model.Request;
import com.sankuai.model.pager.PageIterator;

import java.util.List;

/**
 * 搜索结果列表页
 */
public class TravelSearchResultListFragment extends PagedItemListFragment<TravelOptimizationSearchResultData, TravelSearchResultAdapter.ListItem> {

    /**
     * Search parameters restored from the fragment arguments. If no arguments were set they keep
     * their defaults: null strings and a cityId of 0.
     */
    private String keyword;
    private long cityId;
    private String category;
    private String searchType;

    /**
     * Fetched once at construction so buildItems can read the latest known location for every
     * page.
     */
    private LocationProvider locator;

    public TravelSearchResultListFragment() {
        locator = LocationHolder.getInstance();
    }

    @Override
    public final List buildItems(Object obj) {
        TravelOptimizationSearchResultData list = (TravelOptimizationSearchResultData)obj;
        // Returns null when a page carries no data. Otherwise the result object builds its own
        // rows from the resources, the current location and the page iterator.
        return list == null ? null : list.buildResultList(getResources(), locator.getLocation(), pageIterator);
    }

    public static TravelSearchResultListFragment newInstance(String keyword, long cityId, String category, String searchType) {
        TravelSearchResultListFragment fragment = new TravelSearchResultListFragment();

        Bundle bundle = new Bundle();
        // These keys must stay identical to the ones read back in onCreate, or the fields will
        // stay unset.
        bundle.putString("search_key", keyword);
        bundle.putLong("cityId", cityId);
        bundle.putString("ste", category);
        bundle.putString("type", searchType);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, and the request is built from nulls and
        // cityId 0.
        if (bundle != null) {
            keyword = bundle.getString("search_key");
            cityId = bundle.getLong("cityId");
            category = bundle.getString("ste");
            searchType = bundle.getString("type");
        }
    }

    @Override
    public final BaseListAdapter<TravelSearchResultAdapter.ListItem> createAdapter() {
        // The adapter receives the cityId restored in onCreate.
        return new TravelSearchResultAdapter(getActivity(), cityId);
    }

    @Override
    public final PageIterator<TravelOptimizationSearchResultData> createPageIterator(boolean refresh) {
        TravelSearchFilterRequest request = AllSearchRequest.create(keyword, cityId, category, searchType);
        request.myPos = CollectionUtils2.getMyPos();
        // A refresh forces the request to the network; otherwise the origin is left unspecified.
        return new PageIterator<TravelOptimizationSearchResultData>(request, refresh ? Request.Origin.NET : Request.Origin.UNSPECIFIED, 10);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loader 100 with this fragment as its callbacks object.
        getLoaderManager().initLoader(100, null, this);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        Object item = listView.getItemAtPosition(position + listView.getHeaderViewsCount());
        if (item instanceof TravelSearchResultAdapter.PoiItem) {
            final TravelSearchResultAdapter.PoiItem poiItem = (TravelSearchResultAdapter.PoiItem) item;
            final TravelPoi poi = poiItem.poiWrapper.getTravelPoi();
            // A POI row without a TravelPoi is ignored, so no tag update, event or navigation
            // happens.
            if (poi != null) {
                TagQueryUtils.updateSelectTag(poi.getTagQuery());
                TagQueryUtils.sendClickEvent("", "", poi.getId());
                TravelNavigator.openPoiWithFallback(getActivity(), poi.getUri(), poi.getId(), 0L, poi.getStid());
            }
        } else if (item instanceof TravelSearchResultAdapter.WrappedDealItem) {
            TravelSearchResultAdapter.WrappedDealItem wrappedDeal = (TravelSearchResultAdapter.WrappedDealItem) item;
            TravelListDeal deal = wrappedDeal.dealWrapper.deal;
            // Wrapped deal rows record the tag and the click before opening the deal with a
            // fallback.
            TagQueryUtils.updateSelectTag(deal.tagQuery);
            TagQueryUtils.sendClickEvent("", "", deal.id.longValue());
            TravelNavigator.openDealWithFallback(getContext(), deal.getUri(), deal.id.longValue(), deal.channel, deal.stid);
        } else if (item instanceof TravelSearchResultAdapter.DealItem) {
            TravelSearchResultAdapter.DealItem dealItem = (TravelSearchResultAdapter.DealItem) item;
            // Plain deal rows skip tag and click tracking and use the global stid from BaseConfig.
            TravelNavigator.openDealDetail(getActivity(), dealItem.deal.getUri(), dealItem.deal.id.longValue(), BaseConfig.stid);
        }
    }

}
