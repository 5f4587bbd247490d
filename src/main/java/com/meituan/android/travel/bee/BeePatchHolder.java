package com.meituan.android.travel.bee;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Has no behaviour of its own. TravelRecommendBeeModel reads its static changeQuickRedirect in
 * loadData.
 */
public final class BeePatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BeePatchHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0c17eb9c8f67ff0167bcc7af944b154", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0c17eb9c8f67ff0167bcc7af944b154", new Class[0], Void.TYPE);
        }
    }
}
