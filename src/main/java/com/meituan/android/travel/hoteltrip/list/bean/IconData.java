/*
 * Icon entry with a public jump URL and a private image source that is read only through getSrc.
 * On every call, getSrc passes the stored value through ImageUrlUtils.getOriginalImageUrl, so
 * readers get the converted URL rather than the raw string.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IconData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    private String src;

    public IconData() {
        // The constructor only gives PatchProxy a chance to run a patched constructor; otherwise
        // both fields stay null until they are assigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d55e05b22d684e0a026286b34ba1d5c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d55e05b22d684e0a026286b34ba1d5c", new Class[0], Void.TYPE);
        }
    }

    public String getSrc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "753a779ec733aeb32580cbd7d0375524", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "753a779ec733aeb32580cbd7d0375524", new Class[0], String.class);
        }
        return ImageUrlUtils.getOriginalImageUrl(this.src);
    }
}
