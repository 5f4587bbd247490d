/*
 * Serializable record of an order's entry details: a date, time, type and address, plus a
 * replacement time and address. There are only getters and no setters, so values come from whoever
 * fills or deserializes the instance, and an unfilled field reads as null.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class OrderEntranceInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String enterDate;
    private String enterTime;
    private String enterType;
    private String enterAddress;
    private String replaceTime;
    private String replaceAddress;

    /**
     * If PatchProxy reports a patch for this constructor, the call is handed to the patch;
     * otherwise the constructor does nothing.
     */
    public OrderEntranceInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09aa672e066869cc01e7af0eb1d324a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09aa672e066869cc01e7af0eb1d324a0", new Class[0], Void.TYPE);
        }
    }

    public String getEnterTime() {
        return this.enterTime;
    }

    public String getEnterType() {
        return this.enterType;
    }

    public String getEnterAddress() {
        return this.enterAddress;
    }

    public String getReplaceTime() {
        return this.replaceTime;
    }

    public String getReplaceAddress() {
        return this.replaceAddress;
    }

    public String getEnterDate() {
        return enterDate;
    }
}
