/*
 * Describes one advert: ids for the activity, ad, booth resource and booth, a level, a redirect
 * link, an applet id and URL, and lists of title configs, image configs and vouchers.
 * TravelAdvertLoader hands the first advert of a fetched list to its callback. The two static
 * lookups let a caller take a single title or image entry out of those lists by prop mark. The
 * constructor and both lookups first ask PatchProxy whether a patch replaces them, and if one does
 * they return its result instead.
 */
package com.meituan.android.travel.advert.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TravelAdvert implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    private int activityId;
    private int adId;
    private int boothResourceId;
    private int boothId;
    private int level;
    private String redirectUrl;
    private String appletId;
    private String appletUrl;
    /**
     * The lists may be null; both static lookups treat a null list like an empty one and return
     * null.
     */
    private List<TitleConfig> titleConfig;
    private List<ImageConfig> imageConfig;
    private List<Voucher> voucherDetails;

    public TravelAdvert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe80c37bd51c7b1adec771864ed7e966", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe80c37bd51c7b1adec771864ed7e966", new Class[0], Void.TYPE);
        }
    }


    public void setBoothResourceId(int boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public void setTitleConfig(List<TitleConfig> titleConfig) {
        this.titleConfig = titleConfig;
    }

    public void setImageConfig(List<ImageConfig> imageConfig) {
        this.imageConfig = imageConfig;
    }

    public void setVoucherDetails(List<Voucher> voucherDetails) {
        this.voucherDetails = voucherDetails;
    }


    public int getActivityId() {
        return this.activityId;
    }

    public int getAdId() {
        return this.adId;
    }

    public int getBoothResourceId() {
        return this.boothResourceId;
    }

    public int getBoothId() {
        return this.boothId;
    }

    public int getLevel() {
        return this.level;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getAppletId() {
        return this.appletId;
    }

    public String getAppletUrl() {
        return this.appletUrl;
    }


    /**
     * Returns the stored list itself without copying it, so a caller that changes the list also
     * changes this advert.
     */
    public List<TitleConfig> getTitleConfig() {
        return this.titleConfig;
    }

    public List<ImageConfig> getImageConfig() {
        return this.imageConfig;
    }

    public List<Voucher> getVoucherDetails() {
        return this.voucherDetails;
    }

    /** Returns the first title config whose prop mark equals the given one, or null. */
    public static TitleConfig getTitleConfig(String propMark, List<TitleConfig> list) {
        // The method is static, so the patch check passes null where an instance method passes
        // this.
        if (PatchProxy.isSupport(new Object[]{propMark, list}, null, changeQuickRedirect, true, "1eeb1201201802eb0c7d19c4dfb84e41", 4611686018427387904L, new Class[]{String.class, List.class}, TitleConfig.class)) {
            return (TitleConfig) PatchProxy.accessDispatch(new Object[]{propMark, list}, null, changeQuickRedirect, true, "1eeb1201201802eb0c7d19c4dfb84e41", new Class[]{String.class, List.class}, TitleConfig.class);
        }
        // A null or empty list, or a null key, returns null before the loop runs; checking
        // propMark here means the loop never calls equals on a null receiver.
        if (list == null || list.size() == 0 || propMark == null) {
            return null;
        }
        for (TitleConfig config : list) {
            // Calling equals on the key lets entries with a null mark fail quietly. Example: key
            // "b" over marks [null, "b", "b"] returns the second entry, the first match in list
            // order.
            if (propMark.equals(config.getPropMark())) {
                return config;
            }
        }
        // Reached only when no entry's mark equals the key.
        return null;
    }

    /** Returns the first image config whose prop mark equals the given one, or null. */
    public static ImageConfig getImageConfig(String propMark, List<ImageConfig> list) {
        if (PatchProxy.isSupport(new Object[]{propMark, list}, null, changeQuickRedirect, true, "190c197652f85efb289aea602734489a", 4611686018427387904L, new Class[]{String.class, List.class}, ImageConfig.class)) {
            return (ImageConfig) PatchProxy.accessDispatch(new Object[]{propMark, list}, null, changeQuickRedirect, true, "190c197652f85efb289aea602734489a", new Class[]{String.class, List.class}, ImageConfig.class);
        }
        // Same guards as getTitleConfig: a null or empty list, or a null key, returns null without
        // scanning.
        if (list == null || list.size() == 0 || propMark == null) {
            return null;
        }
        for (ImageConfig config : list) {
            // The first match in list order wins, and entries with a null prop mark are skipped
            // because equals is called on the key.
            if (propMark.equals(config.getPropMark())) {
                return config;
            }
        }
        return null;
    }
}
