/*
 * Builds the query for fetching advertisement vouchers. The caller sets userId, cityId and poiId.
 * toParams then turns those fields, the device location and app-wide BaseConfig values into
 * fifteen string pairs. The location is read each time toParams is called, not when the object is
 * made.
 */
package com.meituan.android.travel.advertiseplatform.retrofit.bean;

import android.location.Location;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdvertisementVoucherDataRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent under the key userid. If left null, it goes out as the text "null", because
     * String.valueOf on a null reference returns that.
     */
    public String userId;
    public long cityId;
    /**
     * Sent under the key propertyId. Like cityId, an id that was never set goes out as "0".
     */
    public long poiId;
    public static final long CATEGORY = 8005014;

    public AdvertisementVoucherDataRequest() {
        // When PatchProxy reports a registered patch for this constructor, the patch runs instead.
        // There is no other constructor work either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "496f0a6ba6275e32720a8e8d65a0ed60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "496f0a6ba6275e32720a8e8d65a0ed60", new Class[0], Void.TYPE);
        }
    }

    /**
     * The query of the advertisement voucher request, in insertion order. Without a known
     * location, fixed fallback coordinates are sent, so lat and lng are always present.
     */
    public Map<String, String> toParams() {
        // A registered patch returns its own map, so none of the puts below run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60b5050fc423a1b781f270c1b61584bf", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60b5050fc423a1b781f270c1b61584bf", new Class[0], Map.class);
        }
        // The provider may return null, for example before any fix is known; the branch below
        // handles that case.
        Location location = LocationHolder.getLocationProvider().getLocation();
        // LinkedHashMap iterates its keys in put order, so anyone reading the map sees the
        // parameters in the order written here.
        Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("propertyId", String.valueOf(this.poiId));
        paramsMap.put("productPropertyType", "1");
        paramsMap.put("cityId", String.valueOf(this.cityId));
        paramsMap.put("userid", String.valueOf(this.userId));
        paramsMap.put("uuid", BaseConfig.uuid);
        if (location != null) {
            paramsMap.put("lat", String.valueOf(location.getLatitude()));
            paramsMap.put("lng", String.valueOf(location.getLongitude()));
        } else {
            paramsMap.put("lat", "40.007795");
            paramsMap.put("lng", "116.490647");
        }
        paramsMap.put("app", "group");
        paramsMap.put("clienttp", "android");
        // The long constant is sent as its decimal text.
        paramsMap.put("category", String.valueOf(CATEGORY));
        paramsMap.put("version", String.valueOf(BaseConfig.versionCode));
        paramsMap.put("biz", "2");
        paramsMap.put("gisItemId", "-1");
        paramsMap.put("gisItemType", "-1");
        paramsMap.put("lbsDataSource", "-1");
        return paramsMap;
    }
}
