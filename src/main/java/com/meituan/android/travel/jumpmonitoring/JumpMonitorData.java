/*
 * Records one page jump for monitoring: the jump info and extra text given at creation, plus uri,
 * target activity and error text filled in later by code in the same package. Creation time comes
 * from a monotonic clock, and a record counts as fresh for one second, which gates matchesUri.
 * toString turns the record into a JSON string for reporting.
 */
package com.meituan.android.travel.jumpmonitoring;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JumpMonitorData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String additionalInfo;
    /**
     * These package-private fields are not set by this class apart from jumpInfo, so uri,
     * toActivity and errorMsg stay null until assigned.
     */
    JumpMonitorHelper.JumpInfo jumpInfo;
    String toActivity;
    String uri;
    private long startTime;
    String errorMsg;

    public JumpMonitorData(JumpMonitorHelper.JumpInfo jumpInfo, String additionalInfo) {
        if (PatchProxy.isSupport(new Object[]{jumpInfo, additionalInfo}, this, changeQuickRedirect, false, "58e9652a11e6495352e4f0b0abc87ff4", 6917529027641081856L, new Class[]{JumpMonitorHelper.JumpInfo.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpInfo, additionalInfo}, this, changeQuickRedirect, false, "58e9652a11e6495352e4f0b0abc87ff4", new Class[]{JumpMonitorHelper.JumpInfo.class, String.class}, Void.TYPE);
            return;
        }
        this.jumpInfo = jumpInfo;
        this.additionalInfo = additionalInfo;
        // nanoTime is monotonic and ignores wall-clock changes, so it suits measuring elapsed
        // time; its absolute value means nothing.
        this.startTime = System.nanoTime();
    }

    // True while less than one second has passed since creation
    public final boolean isFresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70e0e37765aebde94024e6e1c5b3db9c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70e0e37765aebde94024e6e1c5b3db9c", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (System.nanoTime() - this.startTime < 1000000000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs both freshness and equal URIs. TextUtils.equals treats two nulls as equal, so a fresh
     * record with no uri matches a null argument.
     */
    public final boolean matchesUri(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "684e2e7ef15fe802c8e4bf7fbfb12503", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "684e2e7ef15fe802c8e4bf7fbfb12503", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (!isFresh() || !TextUtils.equals(this.uri, str)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae3ae62d5098b25133d4c863784a5a4d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae3ae62d5098b25133d4c863784a5a4d", new Class[0], String.class);
        }
        JsonObject jsonObject = new JsonObject();
        // jumpInfo must be non-null, since its own JSON becomes the modelType member.
        jsonObject.add("modelType", this.jumpInfo.toJson());
        jsonObject.addProperty("uri", this.uri);
        jsonObject.addProperty("toActivity", this.toActivity);
        jsonObject.addProperty("errorMsg", this.errorMsg);
        jsonObject.addProperty("additionalInfo", this.additionalInfo);
        return jsonObject.toString();
    }
}
