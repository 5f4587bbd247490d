package com.meituan.android.travel.hoteltrip.newshelf.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Its static changeQuickRedirect is the hook JJNewShelfModel.loadData checks before building the
 * shelf request or service.
 */
public final class TravelJJNewShelfApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelJJNewShelfApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10ae7f1640409be591bc5833b539dc96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10ae7f1640409be591bc5833b539dc96", new Class[0], Void.TYPE);
        }
    }

}
