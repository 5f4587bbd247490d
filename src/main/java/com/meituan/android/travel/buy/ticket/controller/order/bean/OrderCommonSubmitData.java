/*
 * Holds the request fields shared by every ticket order submission: device and user identifiers,
 * city and POI ids, platform, version and reporting tags. The constructor sets both platform
 * fields to 4 and clears stid, unless a patch answers PatchProxy.isSupport and runs in its place.
 * After construction only stid can be changed through a setter; the other fields are exposed
 * through getters only.
 */
package com.meituan.android.travel.buy.ticket.controller.order.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OrderCommonSubmitData {
    /**
     * Static patch hook passed to the PatchProxy check in the constructor; while isSupport returns
     * false, the local default assignments run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String uuid;

    /**
     * 指纹
     */
    private String fingerprint;

    /**
     * cityId
     */
    private long cityId;

    /**
     * poiId
     */
    private String poiId;

    /**
     * 平台信息
     */
    private int defaultPlatform;
    private int platform;

    /**
     * version相关参数
     */
    private String version;

    /**
     * 营销数据上报
     */
    private String promotionSource;

    /**
     * 統一數據上報
     */
    private String stid;

    /**
     * poiIds
     */
    private List<Long> poiIds;

    public OrderCommonSubmitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e710edcd22295e1b7b166f7893b528d7",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e710edcd22295e1b7b166f7893b528d7", new Class[0], void.class);
        } else {
            // Both platform fields start at 4. defaultPlatform has no getter in this class, so
            // only platform is read back.
            defaultPlatform = 4;
            platform = 4;
            stid = null;
        }
    }


    public int getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public String getUuid() {
        return uuid;
    }

    public long getCityId() {
        return cityId;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getPromotionSource() {
        return promotionSource;
    }

    public String getStid() {
        return stid;
    }

    public List<Long> getPoiIds() {
        return poiIds;
    }


    /**
     * The only mutator here; the rest of the common data cannot be changed through this class
     * after construction.
     */
    public void setStid(String stid) {
        this.stid = stid;
    }
}
