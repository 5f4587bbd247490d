package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ScenicAreaFooterViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgImageUrl;
    private String logo;
    private String title;
    private String uri;

    public ScenicAreaFooterViewData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3145a93e04b193d13a521ac299f5c81", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3145a93e04b193d13a521ac299f5c81", new Class[0], Void.TYPE);
        }
    }

    public String getBgImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4d135abc5f0da601d74f06854b5083f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4d135abc5f0da601d74f06854b5083f", new Class[0], String.class);
        }
        // Formatted on every call; the stored field is left unchanged.
        return ImageUrlUtils.formatBackgroundImageUrl(this.bgImageUrl);
    }

    public String getLogo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81222cba7ca4199eaa49db81273e3296", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81222cba7ca4199eaa49db81273e3296", new Class[0], String.class);
        }
        // Uses a separate formatter from the background image, and the raw logo field is never
        // returned.
        return ImageUrlUtils.formatLogoUrl(this.logo);
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returned as stored; an unset uri is null.
     */
    public String getUri() {
        return this.uri;
    }
}
