/*
 * Gathers the fields of an analytics event and sends them through AnalyseUtils.bidmge. A caller
 * gets an instance, sets bid, cid, valAct and valLab, then calls reportBid.
 */
package com.meituan.android.travel.nearby.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class BidReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bid, cid, valAct, valLab;
    /**
     * Private, with no assignment in this class.
     */
    private String extra;

    public BidReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3b0a7390a043bf0ee3de77cf878b1c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3b0a7390a043bf0ee3de77cf878b1c5", new Class[0], Void.TYPE);
        }
    }

    public static BidReporter getInstance() {
        // Builds a new reporter on every call, so fields set on one instance never reach the next.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16749ad1aecf0250aa0d994910fd89fe", 4611686018427387904L, new Class[0], BidReporter.class) ? (BidReporter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16749ad1aecf0250aa0d994910fd89fe", new Class[0], BidReporter.class) : new BidReporter();
    }

    public final void reportBid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ac15c836e34fdaca53f6932ae7f207", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ac15c836e34fdaca53f6932ae7f207", new Class[0], Void.TYPE);
        } else {
            // Argument order differs from the field order: extra is passed fourth and valLab
            // fifth.
            AnalyseUtils.bidmge(this.bid, this.cid, this.valAct, this.extra, this.valLab);
        }
    }
}
