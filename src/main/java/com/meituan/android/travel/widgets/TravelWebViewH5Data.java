/*
 * Holds the url, height and width that Gson reads from the JSON in a resize broadcast;
 * TravelWebLineView matches the url against its own and turns height and width into an aspect
 * ratio.
 */
package com.meituan.android.travel.widgets;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通过json返回值返回
 */
@Keep
public class TravelWebViewH5Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String url;
    /**
     * Stays 0 when the JSON leaves it out, which the receiver treats as no size.
     */
    private int height;
    private int width;

    public TravelWebViewH5Data() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e686d10efa5759e2733052cdecd62108", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e686d10efa5759e2733052cdecd62108", new Class[0], void.class);
        }
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
