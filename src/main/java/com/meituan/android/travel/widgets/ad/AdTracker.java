/*
 * Reports ad analytics events through a statistics channel. The static initializer resolves the
 * channel and two EntranceConfig instances once per class load. logEvent and logCountedEvent both
 * end in writeEvent, which packs the id into a BusinessInfo custom map and writes it as an
 * EventInfo; logCountedEvent first updates the count config for the same id. Every logging method
 * is static, so callers need no instance.
 */
package com.meituan.android.travel.widgets.ad;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@SuppressLint("StaticFieldLeak")
public final class AdTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Channel channel;
    private static EntranceConfig eventStats;
    private static EntranceConfig countStats;

    static {
        // A redirected initializer skips the lookups, leaving channel and both configs null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("");
            eventStats = EntranceConfig.getInstance("");
            countStats = EntranceConfig.getInstance("");
        }
    }

    public AdTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static void logEvent(String idStr) {
        if (PatchProxy.isSupport(new Object[]{idStr}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{idStr}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The bid, cid and act fields are fixed constants here; only idStr varies between calls.
        writeEvent("", "", "", idStr);
    }

    /**
     * 先更新计数，再上报事件
     */
    public static void logCountedEvent(String idStr) {
        if (PatchProxy.isSupport(new Object[]{idStr}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{idStr}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The count update runs before writeEvent, so a failing event write cannot skip it.
        countStats.updateEntrance("", idStr);
        writeEvent("", "", "", idStr);
    }

    private static void writeEvent(String val_bid, String val_cid, String val_act, String idStr) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_cid, val_act, idStr}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_cid, val_act, idStr}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap();
        // A null idStr is replaced by a constant, so the custom map never carries a null value.
        businessInfo.custom.put("", idStr == null ? "" : idStr);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.val_cid = val_cid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        // channel comes from the static initializer, and writeEvent relies on it having been set
        // there.
        channel.writeEvent(eventInfo);
    }
}
