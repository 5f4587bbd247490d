/*
 * Holds one hot point-of-interest record: coordinates, price and score figures, display strings,
 * image references, booth identifiers and a tag. Each field has a getter and a setter. Gson's
 * @SerializedName maps the JSON key poiid onto id. The constructor and the setters for lng, lat,
 * lowestPrice and avgScore go through PatchProxy first, while the other setters assign directly.
 * uri and imageTag are also public fields.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TripHotPoi implements Serializable {


    /**
     * Static patch slot passed into each PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String redirectUrl;
    /**
     * Coordinates are primitive doubles, so an unset location reads as 0.0, 0.0 rather than as
     * missing.
     */
    private double lng;
    private double lat;
    /**
     * lowestPrice and avgScore are primitive as well, so a record without them reads 0.0, which
     * looks the same as a real zero.
     */
    private double lowestPrice;
    private double avgScore;
    private int markNumbers;
    private String frontImg;
    private String name;
    private String tourPlaceStar;
    private String distance;
    /**
     * Gson reads the JSON key poiid into this field; being a boxed Long, it stays null when the
     * key is absent, unlike the primitive fields.
     */
    @SerializedName("poiid")
    private Long id;
    private int boothResourceId;
    private String markImg;
    private String stid;
    /**
     * uri and imageTag are public, so code can change them without the setters, and getUri and
     * getImageTag return whatever was written last, by either route.
     */
    public String uri;
    public ColorTextUnit imageTag;
    private int boothId;

    public TripHotPoi() {
        // The body does nothing beyond the patch check, so fields start at Java defaults: 0 or 0.0
        // for numbers and null for references, including id.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df87f743a2a2bb3e99a76e5c255a4a0e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df87f743a2a2bb3e99a76e5c255a4a0e", new Class[0], Void.TYPE);
        }
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        // The value travels boxed in the Object array, while Double.TYPE in the Class array
        // records that the parameter is a primitive double.
        if (!PatchProxy.isSupport(new Object[]{new Double(lng)}, this, changeQuickRedirect, false, "f0a23ef24f09411247bd4047ab70f036", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            this.lng = lng;
        } else {
            PatchProxy.accessDispatch(new Object[]{new Double(lng)}, this, changeQuickRedirect, false, "f0a23ef24f09411247bd4047ab70f036", new Class[]{Double.TYPE}, Void.TYPE);
        }
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        // Same pattern as setLng: when a patch applies, this line is skipped and lat changes only
        // if the patch itself sets it.
        if (!PatchProxy.isSupport(new Object[]{new Double(lat)}, this, changeQuickRedirect, false, "52c03fb9a50c4168221fc8fe9985b18e", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            this.lat = lat;
        } else {
            PatchProxy.accessDispatch(new Object[]{new Double(lat)}, this, changeQuickRedirect, false, "52c03fb9a50c4168221fc8fe9985b18e", new Class[]{Double.TYPE}, Void.TYPE);
        }
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        // When patched, lowestPrice is left as it was unless the dispatched patch writes it.
        if (!PatchProxy.isSupport(new Object[]{new Double(lowestPrice)}, this, changeQuickRedirect, false, "45e90a41a3a7dc0c987dff869effd203", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            this.lowestPrice = lowestPrice;
        } else {
            PatchProxy.accessDispatch(new Object[]{new Double(lowestPrice)}, this, changeQuickRedirect, false, "45e90a41a3a7dc0c987dff869effd203", new Class[]{Double.TYPE}, Void.TYPE);
        }
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        // When patched, avgScore is left as it was unless the dispatched patch writes it.
        if (!PatchProxy.isSupport(new Object[]{new Double(avgScore)}, this, changeQuickRedirect, false, "aa59326e2fd740c7c4de796f1b16ab12", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            this.avgScore = avgScore;
        } else {
            PatchProxy.accessDispatch(new Object[]{new Double(avgScore)}, this, changeQuickRedirect, false, "aa59326e2fd740c7c4de796f1b16ab12", new Class[]{Double.TYPE}, Void.TYPE);
        }
    }

    public int getMarkNumbers() {
        return markNumbers;
    }

    public void setMarkNumbers(int markNumbers) {
        // Setters like this one have no patch check, so they always assign directly.
        this.markNumbers = markNumbers;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTourPlaceStar() {
        return tourPlaceStar;
    }

    public void setTourPlaceStar(String tourPlaceStar) {
        this.tourPlaceStar = tourPlaceStar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which puts id back to its unset state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getBoothResourceId() {
        return boothResourceId;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public String getMarkImg() {
        return markImg;
    }

    public void setMarkImg(String markImg) {
        this.markImg = markImg;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setBoothResourceId(int boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public ColorTextUnit getImageTag() {
        return imageTag;
    }

    public void setImageTag(ColorTextUnit imageTag) {
        this.imageTag = imageTag;
    }

    public int getBoothId() {
        return boothId;
    }

    public void setBoothId(int boothId) {
        this.boothId = boothId;
    }
}
