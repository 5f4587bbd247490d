/*
 * Tracks visits to a floating ad: an expiry time and counts of browses, clicks and closes, with
 * conversion to and from a JSON string through Gson. toJson writes the instance fields, and
 * fromJson builds a new instance from such a string, so a caller can keep the record as text and
 * restore it later. The counts change only through the plain setters. Nothing here increments
 * them, resets them or compares them with the expiry.
 */
package com.meituan.android.travel.widgets.ad.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FloatAdVisitInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long expireTime;
    private int browseCount;
    private int clickCount;
    private int closeCount;

    public FloatAdVisitInfo() {
        // Delegates to the long constructor with an expiry of 0, so a default instance starts with
        // expiry 0 and zero counters. Gson uses this no-argument constructor when parsing, so
        // fields missing from the JSON keep these values.
        this(0L);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce4069a9d6a51a3bee8236684556b685", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce4069a9d6a51a3bee8236684556b685",
                    new Class[0], Void.TYPE);
        }
    }

    public FloatAdVisitInfo(long expireTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(expireTime)}, this, changeQuickRedirect, false, "4d7cc1412393a483b77c95c1f797b160", 6917529027641081856L,
                new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(expireTime)}, this, changeQuickRedirect, false, "4d7cc1412393a483b77c95c1f797b160",
                    new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.expireTime = expireTime;
            this.browseCount = 0;
            this.clickCount = 0;
            this.clickCount = 0;
        }
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(expireTime)}, this, changeQuickRedirect, false, "47f147711b60164f6acb5e0f8d0933b1", 4611686018427387904L,
                new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(expireTime)}, this, changeQuickRedirect, false, "47f147711b60164f6acb5e0f8d0933b1",
                    new Class[]{Long.TYPE}, Void.TYPE);
        } else{
            this.expireTime = expireTime;
        }
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    /**
     * A null string yields null, and malformed text throws Gson's JsonSyntaxException. Keys that
     * match no field are ignored.
     */
    public static FloatAdVisitInfo fromJson(String json) {
        return PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "7980083aac3c08ce92025ce3aba6f78f", 4611686018427387904L,
                new Class[]{String.class}, FloatAdVisitInfo.class) ? (FloatAdVisitInfo) PatchProxy.accessDispatch(new Object[]{json}, null,
                changeQuickRedirect, true, "7980083aac3c08ce92025ce3aba6f78f", new Class[]{String.class}, FloatAdVisitInfo.class) : new Gson().fromJson(json,
                FloatAdVisitInfo.class);
    }

    /**
     * Gson skips static fields, so changeQuickRedirect never appears in the output; the result
     * holds expireTime and the three counts.
     */
    public String toJson() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ac4e466420c50aa40e873bfe1bbad4a", 4611686018427387904L,
                new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "2ac4e466420c50aa40e873bfe1bbad4a", new Class[0], String.class) : new Gson().toJson(this);
    }
}
