/*
 * Holds a deal-change notice with two deal ids (fromDealId, toDealId), a warning text and a list
 * of per-item warning entries. isSuccess reports only whether that list has any entries.
 */
package com.meituan.android.travel.buy.ticket.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class DealModifyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long fromDealId;

    public long toDealId;
    public String warnContent;
    public List<DealWarnInfo> dealInfos;

    /**
     * Each warning entry has a key, its content text and an isModify flag. The three fields are
     * filled from outside and are not checked here.
     */
    @Keep
    public static class DealWarnInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String content;
        public boolean isModify;
    }

    public DealModifyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2094b0576483a0ee0b849f7c3e60280", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2094b0576483a0ee0b849f7c3e60280", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only when dealInfos is non-null and holds at least one entry, so a null or
     * empty list gives false whatever warnContent holds. A redirected call returns the dispatched
     * Boolean instead.
     */
    public boolean isSuccess() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab9f56f41f4d8670f2c72228fa8d4f99", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            z = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab9f56f41f4d8670f2c72228fa8d4f99", new Class[0], Boolean.TYPE);
        } else if (this.dealInfos != null && this.dealInfos.size() > 0) {
            z = true;
        }
        return z;
    }
}
