/*
 * Turns a search response into typed result data, then writes stids and tag queries into its
 * items. convert lets the parent parse the response and returns early when cateInfo is present.
 * Otherwise it re-reads the raw searchResults array and parses each element again as the class its
 * dataType names. Next it reads default and per-id stids and per-id tag queries from the same JSON
 * and writes them into poi, deal and single-scenic items. The class is abstract, and convert
 * relies on dataElementName() naming the object that holds searchResults.
 */
package com.meituan.android.travel.search.searchresult.rx;

import android.util.LongSparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.model.CachedRequest;
import com.meituan.android.travel.poi.SearchResultOptimizationPoiHangDeals;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.search.searchresult.utils.TagQueryUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TravelSearchResultConverter extends CachedRequest<TravelOptimizationSearchResultData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public TravelOptimizationSearchResultData convert(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a175768dc012fc32b3cb3754fbe23383", 4611686018427387904L, new Class[]{JsonElement.class}, TravelOptimizationSearchResultData.class)) {
            return (TravelOptimizationSearchResultData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a175768dc012fc32b3cb3754fbe23383", new Class[]{JsonElement.class}, TravelOptimizationSearchResultData.class);
        }
        // The parent's result object is modified in place; only its searchResults list is
        // replaced.
        TravelOptimizationSearchResultData travelOptimizationSearchResultData = super.convert(jsonElement);
        // A response with cateInfo is returned as parsed, without typing its results or filling
        // stids.
        if (travelOptimizationSearchResultData.cateInfo != null) {
            return travelOptimizationSearchResultData;
        }
        if (travelOptimizationSearchResultData.searchResults == null) {
            throw new JsonParseException("fail to get searchResults.");
        }
        // The path is root object, then the member named by dataElementName(), then searchResults.
        // A missing data member makes getAsJsonObject be called on null and throw
        // NullPointerException. A missing searchResults throws JsonParseException, which is
        // unchecked, not the declared IOException.
        JsonElement searchResultsElement = jsonElement.getAsJsonObject().get(dataElementName()).getAsJsonObject().get("searchResults");
        if (searchResultsElement == null) {
            throw new JsonParseException("fail to get searchResults");
        }
        JsonArray asJsonArray = searchResultsElement.getAsJsonArray();
        List<TravelOptimizationSearchResultData.BaseResultData> list = travelOptimizationSearchResultData.searchResults;
        // The parsed list and the raw array are matched by index, so their sizes must be equal.
        // For example, 3 parsed entries against 4 raw elements throws, with both printed in the
        // message.
        if (list == null || list.size() != asJsonArray.size()) {
            throw new JsonParseException("unCompleteSearchResults's size is not equal searchResultsJsonArray's size. " + "unCompleteSearchResults=" + list + ", " + "searchResultsJsonArray=" + asJsonArray);
        }
        // Parse every result again into the concrete type named by its dataType; unknown types are dropped.
        ArrayList arrayList = new ArrayList();
        // Example: dataTypes "poi", "banner" and "DEAL" give a PoiResultData then a
        // DealResultData. Matching ignores case, and "banner" has no branch.
        for (int i = 0; i < asJsonArray.size(); i++) {
            JsonElement resultElement = asJsonArray.get(i);
            TravelOptimizationSearchResultData.BaseResultData rawResultData = travelOptimizationSearchResultData.searchResults.get(i);
            TravelOptimizationSearchResultData.BaseResultData typedResultData = null;
            if ("poi".equalsIgnoreCase(rawResultData.dataType)) {
                // Gson parses the element again with the concrete class, so fields that only that
                // class declares are filled.
                typedResultData = (TravelOptimizationSearchResultData.BaseResultData) this.gson.fromJson(resultElement, TravelOptimizationSearchResultData.PoiResultData.class);
            } else if ("deal".equalsIgnoreCase(rawResultData.dataType)) {
                typedResultData = (TravelOptimizationSearchResultData.BaseResultData) this.gson.fromJson(resultElement, TravelOptimizationSearchResultData.DealResultData.class);
            } else if ("singleScenic".equalsIgnoreCase(rawResultData.dataType)) {
                typedResultData = (TravelOptimizationSearchResultData.BaseResultData) this.gson.fromJson(resultElement, TravelOptimizationSearchResultData.SingleScenicData.class);
            } else if ("HotelPoi".equalsIgnoreCase(rawResultData.dataType)) {
                typedResultData = (TravelOptimizationSearchResultData.BaseResultData) this.gson.fromJson(resultElement, TravelOptimizationSearchResultData.HotelPoiData.class);
            }
            if (typedResultData != null) {
                arrayList.add(typedResultData);
            }
        }
        // Surviving results keep the order they had in the response.
        travelOptimizationSearchResultData.searchResults = arrayList;
        // If there were no results, or every result was dropped, the data is returned without
        // reading stids or tag queries.
        if (CollectionUtils.isEmpty(travelOptimizationSearchResultData.searchResults)) {
            return travelOptimizationSearchResultData;
        }
        // Fill in the stid and tag query of each poi and deal, falling back to the default stid.
        String defaultPoiStid = CollectionUtils2.parseDefaultPoiStid(jsonElement);
        // These six lookups are parsed once from the whole response and shared by every result
        // below.
        LongSparseArray<String> poiStidMap = CollectionUtils2.parsePoiStidMap(jsonElement);
        String defaultDealStid = CollectionUtils2.parseDefaultDealStid(jsonElement);
        LongSparseArray<String> dealStidMap = CollectionUtils2.parseDealStidMap(jsonElement);
        Map<String, TagQuery> parseQueryByPoiIds = TagQueryUtils.parseQueryByPoiIds(jsonElement);
        Map<String, TagQuery> parseQueryByDealIds = TagQueryUtils.parseQueryByDealIds(jsonElement);
        for (TravelOptimizationSearchResultData.BaseResultData resultData : travelOptimizationSearchResultData.searchResults) {
            // itemIndex restarts at 0 for each result and is used only by the poi and deal loops.
            int itemIndex = 0;
            if (resultData instanceof TravelOptimizationSearchResultData.PoiResultData) {
                TravelOptimizationSearchResultData.PoiResultData poiResultData = (TravelOptimizationSearchResultData.PoiResultData) resultData;
                if (!CollectionUtils.isEmpty(poiResultData.items)) {
                    while (itemIndex < poiResultData.items.size()) {
                        TravelPoi travelPoi = poiResultData.items.get(itemIndex);
                        // LongSparseArray.get with a default returns defaultPoiStid when the id
                        // has no entry. For example, a poi with id 42 that is missing from
                        // poiStidMap gets defaultPoiStid.
                        travelPoi.setStid(poiStidMap.get(travelPoi.getId(), defaultPoiStid));
                        travelPoi.setTagQuery(TagQueryUtils.getTagQuery(parseQueryByPoiIds, travelPoi.getId()));
                        itemIndex++;
                    }
                    // continue only moves on to the next result; the remaining branches would be
                    // skipped anyway.
                    continue;
                } else {
                    continue;
                }
            } else if (resultData instanceof TravelOptimizationSearchResultData.DealResultData) {
                TravelOptimizationSearchResultData.DealResultData dealResultData = (TravelOptimizationSearchResultData.DealResultData) resultData;
                if (!CollectionUtils.isEmpty(dealResultData.items)) {
                    while (itemIndex < dealResultData.items.size()) {
                        TravelListDeal travelListDeal = dealResultData.items.get(itemIndex);
                        // The deal id is unboxed with longValue(), so each deal item must carry a
                        // non-null id.
                        travelListDeal.stid = dealStidMap.get(travelListDeal.id.longValue(), defaultDealStid);
                        travelListDeal.tagQuery = TagQueryUtils.getTagQuery(parseQueryByDealIds, travelListDeal.id.longValue());
                        itemIndex++;
                    }
                    continue;
                } else {
                    continue;
                }
            } else if (resultData instanceof TravelOptimizationSearchResultData.SingleScenicData) {
                TravelOptimizationSearchResultData.SingleScenicData singleScenicData = (TravelOptimizationSearchResultData.SingleScenicData) resultData;
                if (!CollectionUtils.isEmpty(singleScenicData.items)) {
                    // Each entry gets a stid from the poi map, and each deal in its dealList gets
                    // one from the deal map. No tag query is set for these items.
                    for (SearchResultOptimizationPoiHangDeals hangDeals : singleScenicData.items) {
                        hangDeals.setStid(poiStidMap.get(hangDeals.getId(), defaultPoiStid));
                        if (!CollectionUtils.isEmpty(hangDeals.dealList)) {
                            for (SearchResultOptimizationPoiHangDeals.HangDeal hangDeal : hangDeals.dealList) {
                                hangDeal.stid = dealStidMap.get(hangDeal.id, defaultDealStid);
                            }
                        }
                    }
                }
                // Father-son pois store their poi stid in ctPoi. When poiTreeInfo is null or its
                // list is empty, nothing is set.
                if (singleScenicData.poiTreeInfo != null && !CollectionUtils.isEmpty(singleScenicData.poiTreeInfo.poiTreeResults)) {
                    for (FatherSonResponse.FatherSonPoiListBean fatherSonPoi : singleScenicData.poiTreeInfo.poiTreeResults) {
                        fatherSonPoi.ctPoi = poiStidMap.get(fatherSonPoi.poiId, defaultPoiStid);
                    }
                }
            }
        }
        // Results matching none of the three instanceof checks pass through with the fields gson
        // gave them.
        return travelOptimizationSearchResultData;
    }

    /**
     * Apart from an optional PatchProxy dispatch, the constructor does nothing.
     */
    public TravelSearchResultConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39a57a0f8ce39301a62e37c5a5582d4e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39a57a0f8ce39301a62e37c5a5582d4e", new Class[0], Void.TYPE);
        }
    }
}
