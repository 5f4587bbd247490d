/*
 * Request body for submitting a combined ticket order, built by setting public fields. The
 * constructor starts platform at 4, and callers fill every other field; none is checked here.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;
import java.util.Map;

@NoProguard
public class TCSubmitOrderRequestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private and final, set once to 4 and never read within this class.
     */
    private final int defaultPlatform;
    public int platform;
    public int quantity;
    public long dealId;
    public long cityId;
    public String travelDate;
    public int sellPrice;
    public int totalPrice;
    public String uuid;
    public String userid;
    public String version;
    public String fingerprint;
    public Map<String, Object> contactPerson;
    public List<Map<String, Object>> visitors;
    public String stid;

    public TCSubmitOrderRequestData() {
        this.defaultPlatform = 4;
        // Same starting value as defaultPlatform, but public, so callers may overwrite it.
        this.platform = 4;
    }
}
