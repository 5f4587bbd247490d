/*
 * Holds one banner image's URL and integer type as a plain bean; it is Serializable, and @Keep
 * keeps it through code shrinking.
 */
package com.meituan.android.travel.widgets.travelbannerview.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One image of a banner ad: its URL and type.
 */
@Keep
public class TravelAdImageConfig implements Serializable {
    /**
     * Null until setImageUrl is called.
     */
    private String imageUrl;
    /**
     * Stays 0 until set; the setter takes any int without a check.
     */
    private int imageType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
