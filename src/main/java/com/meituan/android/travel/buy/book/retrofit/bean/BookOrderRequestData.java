/*
 * A mutable data holder with public fields and no logic; only platform and confirmType start with
 * non-zero defaults.
 */
package com.meituan.android.travel.buy.book.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@Keep
public class BookOrderRequestData {
    /**
     * confirmType takes one of these three values: 0 for sync, 1 for pull, 2 for push. It starts
     * at 1, which is CONFIRM_TYPE_PULL.
     */
    public static final int CONFIRM_TYPE_PULL = 1;
    public static final int CONFIRM_TYPE_PUSH = 2;
    public static final int CONFIRM_TYPE_SYNC = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appId;
    public long cityId;
    public String commitUrl;
    public Map<String, Object> contactPerson;
    public long dealId;
    public String fingerprint;
    public long orderId;
    public String poiId;
    public int quantity;
    public int sellPriceByCent;
    public int totalPriceByCent;
    public String travelDate;
    public String unionId;
    public String userid;
    public String uuid;
    public String version;
    public List<Map<String, Object>> visitors;
    private final int defaultPlatform = 4;
    public int platform = 4;
    public int confirmType = 1;

    public BookOrderRequestData() {
    }
}
