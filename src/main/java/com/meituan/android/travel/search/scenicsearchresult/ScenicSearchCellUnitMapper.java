/*
 * Turns one cell-unit JSON object into a ScenicSearchCellUnit and gives its poi and deal cells a
 * TagQuery. Gson builds the unit through ScenicSearchCellUnitType. TagQueryUtils then builds two
 * maps from the same JSON, one keyed by poi id and one by deal id. Each cell is looked up in the
 * map that matches its kind. ScenicSearchResultApi.searchAll applies this mapper to every service
 * response.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.search.searchresult.utils.TagQueryUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Map;

import rx.functions.Func1;

public final class ScenicSearchCellUnitMapper implements Func1<JsonElement, ScenicSearchCellUnit> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Parses a cell unit and attaches the tag queries of the response to its poi and deal cells.
    public final ScenicSearchCellUnit call(JsonElement jsonElement) {
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and none of the mapping below runs.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9264de9171300c632007c96cc42ab3f1", 4611686018427387904L, new Class[]{JsonElement.class}, ScenicSearchCellUnit.class)) {
            return (ScenicSearchCellUnit) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9264de9171300c632007c96cc42ab3f1", new Class[]{JsonElement.class}, ScenicSearchCellUnit.class);
        }
        ScenicSearchCellUnit scenicSearchCellUnit = new ScenicSearchCellUnit();
        // A null or non-object input yields a new empty unit rather than null.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return scenicSearchCellUnit;
        }
        ScenicSearchCellUnit scenicSearchCellUnit2 = (ScenicSearchCellUnit) TravelGsonHelper.getGson().fromJson(jsonElement, new ScenicSearchCellUnitType(this).getType());
        Map parseQueryByPoiIds = TagQueryUtils.parseQueryByPoiIds(jsonElement);
        Map parseQueryByDealIds = TagQueryUtils.parseQueryByDealIds(jsonElement);
        // When both maps are empty, cells keep whatever tagQuery Gson gave them. Past this check,
        // every poi and deal cell gets a non-null TagQuery.
        if (TravelCompatUtils.isMapEmpty(parseQueryByPoiIds) && TravelCompatUtils.isMapEmpty(parseQueryByDealIds)) {
            return scenicSearchCellUnit2;
        }
        // A null from Gson is passed on unchanged rather than replaced by the empty unit built
        // above.
        if (scenicSearchCellUnit2 == null) {
            return scenicSearchCellUnit2;
        }
        if (!TravelCompatUtils.isCollectionEmpty((Collection) scenicSearchCellUnit2.poiResults)) {
            for (ScenicSearchPoiCell scenicSearchPoiCell : scenicSearchCellUnit2.poiResults) {
                TagQuery tagQuery = TagQueryUtils.getTagQuery(parseQueryByPoiIds, scenicSearchPoiCell.poiId);
                if (tagQuery == null) {
                    // A poi with no match gets an empty TagQuery, so code that reads tagQuery
                    // later does not meet null.
                    tagQuery = new TagQuery();
                }
                scenicSearchPoiCell.tagQuery = tagQuery;
            }
        }
        // Poi cells are already tagged at this point, so an empty deal list can return straight
        // away.
        if (TravelCompatUtils.isCollectionEmpty((Collection) scenicSearchCellUnit2.dealResults)) {
            return scenicSearchCellUnit2;
        }
        for (TravelListDeal travelListDeal : scenicSearchCellUnit2.dealResults) {
            // A deal with a null id is looked up under 0 instead of being skipped.
            long longValue = travelListDeal.id != null ? travelListDeal.id.longValue() : 0;
            TagQuery tagQuery2 = TagQueryUtils.getTagQuery(parseQueryByDealIds, longValue);
            if (tagQuery2 == null) {
                tagQuery2 = new TagQuery();
            }
            travelListDeal.tagQuery = tagQuery2;
        }
        return scenicSearchCellUnit2;
    }
}
