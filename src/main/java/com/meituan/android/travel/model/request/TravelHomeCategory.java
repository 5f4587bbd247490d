/*
 * Extends the shared Category model with one extra string, rgb, read and written through a plain
 * getter and setter; the constructor only runs a Robust patch if one is loaded.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.category.Category;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelHomeCategory extends Category {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given and null until set; no color-format check is made.
     */
    private String rgb;

    public TravelHomeCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f7f10a9efed2d7313ff5c485a0cb426", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f7f10a9efed2d7313ff5c485a0cb426", new Class[0], Void.TYPE);
        }
    }

    public String getRgb() {
        return this.rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }
}
