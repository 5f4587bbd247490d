package com.meituan.android.travel.widgets.ad.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One entry of AdConfig.imageConfig: its URL and type.
 */
@Keep
public class AdImageConfig implements Serializable {
    private String imageUrl;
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
