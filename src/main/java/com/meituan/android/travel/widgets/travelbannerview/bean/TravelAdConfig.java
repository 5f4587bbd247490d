/*
 * Holds one banner ad as a serializable bean: ids for the ad, booth, booth resource and activity,
 * a jump link, one image URL and a list of per-slot image configs. Plain getters and setters
 * expose each field, and getImageUrl(int) reads from the list rather than from the single URL
 * field.
 */
package com.meituan.android.travel.widgets.travelbannerview.bean;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TravelAdConfig implements Serializable {
    /**
     * Static hook shared by all instances: when a redirect is installed here, PatchProxy.isSupport
     * returns true and accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelAdConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1179c38ec2e2b8d2c3cdc2071612236", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1179c38ec2e2b8d2c3cdc2071612236", new Class[0], Void.TYPE);
        }
    }

    private String adId;// 广告id
    private String boothId;// 展位id
    private String boothResourceId;
    private String gotoUrl;// 跳转链接
    private String imageUrl;// 图片链接
    private String activityId;// 活动id
    private List<TravelAdImageConfig> imageConfig;// 图片配置列表

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getBoothId() {
        return boothId;
    }

    public void setBoothId(String boothId) {
        this.boothId = boothId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getBoothResourceId() {
        return boothResourceId;
    }

    public void setBoothResourceId(String boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public List<TravelAdImageConfig> getImageConfig() {
        return imageConfig;
    }

    public void setImageConfig(List<TravelAdImageConfig> imageConfig) {
        this.imageConfig = imageConfig;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Looks up the URL of the image config at index, not the imageUrl field. It returns null when
     * the list is absent or too short: with two entries, index 1 gives the second entry's URL and
     * index 2 gives null. Only the upper bound is checked, so index must be non-negative.
     */
    @Nullable
    public String getImageUrl(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2e289527f27c8514efa282cf578f2a96", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2e289527f27c8514efa282cf578f2a96", new Class[]{Integer.TYPE}, String.class);
        } else if (imageConfig == null || imageConfig.size() <= index) {
            return null;
        } else {
            return imageConfig.get(index).getImageUrl();
        }
    }
}
