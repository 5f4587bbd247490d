/*
 * A mutable latitude and longitude pair shared by the map types. Being Serializable, it can go
 * into a Bundle or Intent, and @Keep stops shrinking from renaming it.
 */
package com.meituan.android.travel.map;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TravelLatLng implements Serializable {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public double lat;
    public double lng;

    public TravelLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
