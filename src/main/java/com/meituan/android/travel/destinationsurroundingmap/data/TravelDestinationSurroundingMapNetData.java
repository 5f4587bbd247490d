/*
 * Plain data model for the surrounding-map response: the current destination city, the nearby city
 * cells, a maximum distance and a title. @Keep on the outer and nested classes preserves them and
 * their members under code shrinking. The two nested classes both turn their lat and lng into a
 * TravelLatLng on demand.
 */
package com.meituan.android.travel.destinationsurroundingmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationSurroundingMapNetData {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class CityCellData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cityId;
        public String coreScenicTitle;
        public String distance;
        public String imageUrl;
        public double lat;
        public double lng;
        public String name;
        /**
         * Source of the single label built in SurroundingMapItem.getLabels. When this is null,
         * that method returns null.
         */
        public ColorTextUnit officialDestIcon;
        public String selectedBgImgUrl;
        public String selectedIcon;
        public String unSelectedBgImgUrl;
        public String unSelectedIcon;
        /**
         * Exposed to list rows as the POI id through SurroundingMapItem.getPoiId.
         */
        public String uri;

        public CityCellData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb69682c2def463dce9b8764ddc6633a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb69682c2def463dce9b8764ddc6633a", new Class[0], Void.TYPE);
            }
        }

        /**
         * Builds a new TravelLatLng from lat and lng on every call. Later edits to the fields
         * appear in later results but not in points already returned.
         */
        public TravelLatLng getLatLng() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9874b8cf5e7ce934949658053b1276de", 4611686018427387904L, new Class[0], TravelLatLng.class) ? (TravelLatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9874b8cf5e7ce934949658053b1276de", new Class[0], TravelLatLng.class) : new TravelLatLng(this.lat, this.lng);
        }
    }

    @Keep
    public static class DestCityData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cityId;
        public String currentCityDownIcon;
        public String currentCityUpIcon;
        public double lat;
        public double lng;
        public String name;

        public DestCityData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e1ec28e18becf68501656f5f45a22d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e1ec28e18becf68501656f5f45a22d5", new Class[0], Void.TYPE);
            }
        }

        public TravelLatLng getLatLng() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c5246fd4a6cd8430adf2d9345a7bfc0", 4611686018427387904L, new Class[0], TravelLatLng.class) ? (TravelLatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c5246fd4a6cd8430adf2d9345a7bfc0", new Class[0], TravelLatLng.class) : new TravelLatLng(this.lat, this.lng);
        }
    }

    public DestCityData currentDestCity;
    /**
     * May be null or empty. In that case SurroundingMapDataHolder.getItems builds nothing and
     * returns null.
     */
    public List<CityCellData> cityCells;
    public int maxDistance;
    public String title;
}
