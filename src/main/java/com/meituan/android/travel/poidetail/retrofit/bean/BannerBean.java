/*
 * Holds one banner entry: booth ids, a front image, a redirect URL and a POI id. @Keep stops code
 * shrinking from stripping or renaming it.
 */
package com.meituan.android.travel.poidetail.retrofit.bean;

import android.support.annotation.Keep;

@Keep
public class BannerBean {

    private int boothId;
    private int boothResourceId;
    private String frontImg;
    private String redirectUrl;
    private long poiId;

    public int getBoothId() {
        return boothId;
    }

    public int getBoothResourceId() {
        return boothResourceId;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public long getPoiId() {
        return poiId;
    }

    /**
     * The only setter here; every other field is read-only through this class.
     */
    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }
}
