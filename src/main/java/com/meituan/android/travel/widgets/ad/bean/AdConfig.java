/*
 * Holds one ad's settings as a serializable bean: string identifiers, a target URL, a module name,
 * a voucher flag, an integer level and type, and lists of title and image configs. The accessors
 * only store and return values and never check or convert them. The no-argument constructor lets
 * reflection-based builders create an empty instance and fill it through the setters or public
 * fields. Subclasses such as the floating-ad config inherit every field.
 */
package com.meituan.android.travel.widgets.ad.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class AdConfig implements Serializable {
    /**
     * Per-class hook that PatchProxy consults. When PatchProxy reports support for a method, the
     * call goes to the patch instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String gotoUrl;
    private String boothId;
    private String activityId;
    private String adId;
    private String module;
    private boolean voucher;
    private int level;
    private int type;
    private String boothResourceId;
    /**
     * This field is public and also has two getter/setter pairs. getTitleConfig and
     * getTitleConfigList read this same field, so a write through either name is seen through
     * both.
     */
    public List<AdTitleConfig> titleConfig;
    public List<AdImageConfig> imageConfig;

    public AdConfig() {
        // The constructor has no body besides this check. Without a patch, the fields keep Java
        // defaults: null references, false and zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8c514617ec85a9f6ffc14e6b1119d01", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8c514617ec85a9f6ffc14e6b1119d01",
                    new Class[0], Void.TYPE);
        }
    }

    public boolean isVoucher() {
        return voucher;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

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

    public void setModule(String module) {
        this.module = module;
    }

    public String getModule() {
        return module;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBoothResourceId() {
        return boothResourceId;
    }

    public void setBoothResourceId(String boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public List<AdTitleConfig> getTitleConfig() {
        return titleConfig;
    }

    public void setTitleConfig(List<AdTitleConfig> titleConfig) {
        this.titleConfig = titleConfig;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public List<AdTitleConfig> getTitleConfigList() {
        return titleConfig;
    }

    public void setTitleConfigList(List<AdTitleConfig> titleConfig) {
        this.titleConfig = titleConfig;
    }

    public List<AdImageConfig> getImageConfig() {
        return imageConfig;
    }

    public void setImageConfig(List<AdImageConfig> imageConfig) {
        this.imageConfig = imageConfig;
    }
}
