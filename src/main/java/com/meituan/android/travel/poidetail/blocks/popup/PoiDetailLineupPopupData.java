/*
 * Holds the image url and target uri for the lineup popup and exposes them only through getters.
 * @Keep stops code shrinking from removing or renaming the class, so its field names stay as
 * written.
 */
package com.meituan.android.travel.poidetail.blocks.popup;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PoiDetailLineupPopupData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String imageUrl;
    private String uri;

    public PoiDetailLineupPopupData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8279463a0639db7ad7dc081cb551a8d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8279463a0639db7ad7dc081cb551a8d4", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUri() {
        return uri;
    }
}
