/*
 * Models a recommendation payload as a Serializable object tree that Gson fills from JSON. data
 * holds a DataBean whose items list carries TravelPoi entries and whose titleInfo carries a title,
 * an icon, and a more-data title and uri. ctPois maps string keys to string values. Every class
 * here declares only private fields and a constructor that defers to a PatchProxy replacement when
 * one is registered and otherwise does nothing, so all values come from deserialization.
 */
package com.meituan.android.travel.nearby;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class HotelPoiDetailRecommendBriefData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataBean data;
    /**
     * Gson reads this map from the snake_case key ct_pois. Without the annotation, Gson would look
     * for the key ctPois instead.
     */
    @SerializedName(value = "ct_pois")
    private Map<String, String> ctPois;

    @NoProguard
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<TravelPoi> items;
        private TitleInfo titleInfo;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "911ef1c99ee1a2204db9aa824cf40739", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "911ef1c99ee1a2204db9aa824cf40739", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class TitleInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String icon;
        private String moreDataTitle;
        private String moreDataUri;
        private String title;

        public TitleInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a694d4231ff3f81e7f2c26866c2b068b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a694d4231ff3f81e7f2c26866c2b068b", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class TourBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String tourDetailDesc;
        private String tourInfo;
        private int tourMarketPrice;
        private String tourOpenTime;
        private String tourPlaceName;
        private String tourPlaceStar;

        public TourBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b145e8eafd854640e8e1143e035f31b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b145e8eafd854640e8e1143e035f31b", new Class[0], Void.TYPE);
            }
        }
    }

    public HotelPoiDetailRecommendBriefData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67212423a2a743e8a3d8f3e5f80d939d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67212423a2a743e8a3d8f3e5f80d939d", new Class[0], Void.TYPE);
        }
    }
}
