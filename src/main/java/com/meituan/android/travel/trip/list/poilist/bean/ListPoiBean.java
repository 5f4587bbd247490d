/*
 * Serializable list entry for a single poi, extending ListBaseBean with display, location, price
 * and tag fields. Gson fills it by field name, except where a SerializedName annotation gives a
 * different JSON key.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ListPoiBean extends ListBaseBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String areaName;
    public int cityId;
    public String cityName;
    public String consumers;
    /**
     * Gson reads this field from the JSON key ct_poi; without the annotation it would look for
     * ctPoi.
     */
    @SerializedName("ct_poi")
    public String ctPoi;
    public String flagShip;
    public String frontImg;
    /**
     * A single tag, kept apart from the newPoiTags list below.
     */
    public NewPoiTag iconTag;
    public double lat;
    public double lng;
    public double lowestPrice;
    public String name;
    public List<NewPoiTag> newPoiTags;
    /**
     * Read from the lowercase key poiid; the id is an int, so a JSON number outside int range
     * fails to parse.
     */
    @SerializedName("poiid")
    public int poiId;
    public String poiPriceTitle;
    public String rate;
    public List<PoiRecommendBoothVO> recommandBoothVOs;
    public String tourPlaceStar;
    private String uri;

    public ListPoiBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c57d1f63b8c0ca740e0cfa2062acd5e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c57d1f63b8c0ca740e0cfa2062acd5e3", new Class[0], Void.TYPE);
        }
    }
}
