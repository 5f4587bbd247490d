/*
 * Holds the display values for one POI in a list as public fields, mostly strings, that callers
 * fill directly. It also has an untyped dataTag, which getTravelPoi returns as a TravelPoi when it
 * is one. The constructor, setCityId and getTravelPoi first ask PatchProxy whether a replacement
 * is registered through changeQuickRedirect; if one is, it runs in place of their own body.
 */
package com.meituan.android.travel.poi;

import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicPoiTag;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class ShowPoi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityName;
    public long cityId;
    public String areaName;
    public String imageUrl;
    public String name;
    public String rate;
    public String lowestPrice;
    public String consumers;
    public String distance;
    public String localDistance;
    public NewPoiTag iconTag;
    public List<NewPoiTag> newPoiTags;
    public List<ScenicPoiTag> poiDetailTags;
    public String tourPlaceStar;
    public String recommendReason;
    public String poiPriceTitle;
    public String recommandBooth;
    public PoiRecommendBoothVO poiRecommendBoothVO;
    public String artificialTag;
    public List<String> userSpecificTag;

    /**
     * Untyped slot for the object behind this row; only getTravelPoi interprets it.
     */
    public Object dataTag;

    public ShowPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3890d5907fab54dbea39b551690bee8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3890d5907fab54dbea39b551690bee8", new Class[0], Void.TYPE);
        }
    }

    public final void setCityId(long cityId) {
        // A registered replacement takes over completely: the early return skips the assignment,
        // so cityId changes only if the replacement stores it.
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "3e6e174e7265770335e342f1a5e6e303", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "3e6e174e7265770335e342f1a5e6e303", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
    }

    public final TravelPoi getTravelPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4956137d0442854e76e062665d8838e9", 4611686018427387904L, new Class[0], TravelPoi.class)) {
            return (TravelPoi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4956137d0442854e76e062665d8838e9", new Class[0], TravelPoi.class);
        }
        // instanceof also accepts subclasses such as SearchResultOptimizationPoiHangDeals and is
        // false for null, so a missing or differently typed dataTag yields null instead of a
        // ClassCastException.
        if (this.dataTag instanceof TravelPoi) {
            return (TravelPoi) this.dataTag;
        }
        return null;
    }
}
