/*
 * Serializable holder for one order button with a key, display content and url, read through
 * getters. Nothing in the class assigns these fields, so each getter returns null until the
 * instance is filled from outside, for example by deserialization.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class OrderButton implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private String content;
    private String url;

    public OrderButton(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba5bc9772db61d35d86723f6e2df5b8c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba5bc9772db61d35d86723f6e2df5b8c", new Class[0], Void.TYPE);
        }
    }

    public String getKey() {
        return this.key;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }
}
