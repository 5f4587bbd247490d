/*
 * Turns a full scenic-search JSON response into a ScenicSearchResponse. The "searchUnits" array
 * becomes the units list, read through ScenicSearchUnitListType, and "query_id" becomes the
 * message. Between those two steps it builds poi-id and deal-id TagQuery maps from the same JSON.
 * It then attaches lookup results to poi cells in each unit's data list, no-result list and single
 * poi, and to deal cells in data lists.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchNoResult;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchResponse;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchUnit;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.search.searchresult.utils.TagQueryUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class ScenicSearchResponseMapper implements Func1<JsonElement, ScenicSearchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Parses the search units and attaches the tag queries of the response to their poi and deal cells.
    public final ScenicSearchResponse call(JsonElement jsonElement) {
        // A patched implementation reported by PatchProxy replaces everything below.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3a985e3c55ec9ce91a7018778922af2a", 4611686018427387904L, new Class[]{JsonElement.class}, ScenicSearchResponse.class)) {
            return (ScenicSearchResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3a985e3c55ec9ce91a7018778922af2a", new Class[]{JsonElement.class}, ScenicSearchResponse.class);
        }
        ScenicSearchResponse scenicSearchResponse = new ScenicSearchResponse();
        // An empty response, not null, is returned here, so units and message keep their defaults.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return scenicSearchResponse;
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // If "searchUnits" is missing or is not an array, units stays unset, but "query_id" is
        // still read below.
        if (asJsonObject.has("searchUnits") && asJsonObject.get("searchUnits").isJsonArray()) {
            List<ScenicSearchUnit> list = (List) TravelGsonHelper.getGson().fromJson(asJsonObject.get("searchUnits"), new ScenicSearchUnitListType(this).getType());
            Map parseQueryByPoiIds = TagQueryUtils.parseQueryByPoiIds(jsonElement);
            Map parseQueryByDealIds = TagQueryUtils.parseQueryByDealIds(jsonElement);
            if (!TravelCompatUtils.isCollectionEmpty(list)) {
                // Tags are attached only when the list has units and at least one of the two maps
                // has entries. Otherwise the cells keep what Gson produced.
                if (!(TravelCompatUtils.isMapEmpty(parseQueryByPoiIds) && TravelCompatUtils.isMapEmpty(parseQueryByDealIds))) {
                    for (ScenicSearchUnit scenicSearchUnit : list) {
                        if (scenicSearchUnit.dataList != null) {
                            ScenicSearchCellUnit scenicSearchCellUnit = scenicSearchUnit.dataList;
                            // dataType picks the branch: "poi" tags poiResults and "deal" tags
                            // dealResults. Any other type, or an empty list for the matching type,
                            // leaves the data list untouched.
                            if (TextUtils.equals("poi", scenicSearchCellUnit.dataType) && !TravelCompatUtils.isCollectionEmpty(scenicSearchCellUnit.poiResults)) {
                                for (ScenicSearchPoiCell scenicSearchPoiCell : scenicSearchCellUnit.poiResults) {
                                    TagQuery tagQuery = TagQueryUtils.getTagQuery(parseQueryByPoiIds, scenicSearchPoiCell.poiId);
                                    if (tagQuery == null) {
                                        // Unmatched poi cells get an empty TagQuery instead of
                                        // null.
                                        tagQuery = new TagQuery();
                                    }
                                    scenicSearchPoiCell.tagQuery = tagQuery;
                                }
                            } else {
                                if (TextUtils.equals("deal", scenicSearchCellUnit.dataType) && !TravelCompatUtils.isCollectionEmpty(scenicSearchCellUnit.dealResults)) {
                                    for (TravelListDeal travelListDeal : scenicSearchCellUnit.dealResults) {
                                        // A deal with a null id is looked up under 0.
                                        long dealId = travelListDeal.id != null ? travelListDeal.id.longValue() : 0;
                                        TagQuery tagQuery2 = TagQueryUtils.getTagQuery(parseQueryByDealIds, dealId);
                                        if (tagQuery2 == null) {
                                            tagQuery2 = new TagQuery();
                                        }
                                        travelListDeal.tagQuery = tagQuery2;
                                    }
                                }
                            }
                        }
                        // No-result lists are handled whether or not a dataList was present, and
                        // only their poi cells are tagged.
                        if (scenicSearchUnit.noResultDataList != null) {
                            ScenicSearchNoResult scenicSearchNoResult = scenicSearchUnit.noResultDataList;
                            if (!TravelCompatUtils.isCollectionEmpty(scenicSearchNoResult.poiResults)) {
                                for (ScenicSearchPoiCell scenicSearchPoiCell2 : scenicSearchNoResult.poiResults) {
                                    TagQuery tagQuery3 = TagQueryUtils.getTagQuery(parseQueryByPoiIds, scenicSearchPoiCell2.poiId);
                                    if (tagQuery3 == null) {
                                        tagQuery3 = new TagQuery();
                                    }
                                    scenicSearchPoiCell2.tagQuery = tagQuery3;
                                }
                            }
                        }
                        if (scenicSearchUnit.singlePoi != null) {
                            // Unlike list cells, the single poi takes the lookup result as is, so
                            // its tagQuery can be null when getTagQuery finds nothing.
                            scenicSearchUnit.singlePoi.tagQuery = TagQueryUtils.getTagQuery(parseQueryByPoiIds, scenicSearchUnit.singlePoi.poiId);
                        }
                    }
                }
            }
            // Stored even when Gson gave an empty list, and also when no tags were attached.
            scenicSearchResponse.units = list;
        }
        if (!asJsonObject.has("query_id")) {
            return scenicSearchResponse;
        }
        // getAsString throws for a JSON null or object value, so such a "query_id" makes the whole
        // mapping fail instead of being skipped.
        scenicSearchResponse.message = asJsonObject.get("query_id").getAsString();
        return scenicSearchResponse;
    }
}
