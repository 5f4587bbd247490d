/*
 * Serializable banner record holding a booth resource id, an image source and a jump url, with the
 * latter two behind plain accessors. @Keep stops shrinking from removing or renaming the class.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class JJBanner implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boothResourceId;
    private String jumpUrl;
    private String src;

    /**
     * Apart from the patch guard it does nothing, so every field starts null.
     */
    public JJBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "111aef18cc8c8126a89ff0c4789cefee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "111aef18cc8c8126a89ff0c4789cefee", new Class[0], Void.TYPE);
        }
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getSrc() {
        return this.src;
    }

    public void setJumpUrl(String str) {
        this.jumpUrl = str;
    }

    public void setSrc(String str) {
        this.src = str;
    }
}
