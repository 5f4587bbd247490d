/*
 * Holds one destination module's header info, image URL and link URI in public fields. The image
 * URL is handed out only after it passes through TravelStringUtils.formatImageUrl. @Keep marks the
 * class to be kept when code is shrunk.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.TravelStringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DestinationModuleBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public String imageUrl;
    public String uri;

    public DestinationModuleBean() {
        // Robust hotfix: hand the call to an installed patch, if any.
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "377ced1b6a7351ec7df920cc839c18c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "377ced1b6a7351ec7df920cc839c18c2", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "90337a6741505313f0fce8b14ecd755b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "90337a6741505313f0fce8b14ecd755b", new Class[0], String.class);
        }
        // Only this getter applies the formatting. Code that reads the public imageUrl field
        // directly sees the stored value unchanged, so callers that need the formatted form must
        // go through getImageUrl.
        return TravelStringUtils.formatImageUrl(this.imageUrl);
    }
}
