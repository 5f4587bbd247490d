/*
 * Holds only a static changeQuickRedirect slot and an empty constructor.
 * DestinationMapModel.loadData checks that slot to redirect both service creation and request
 * building.
 */
package com.meituan.android.travel.destinationmap.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//retrofit帮助class
public final class MapRetrofitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MapRetrofitHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8dd313522fd837a15e91ee8f17936ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8dd313522fd837a15e91ee8f17936ac", new Class[0], Void.TYPE);
        }
    }
}
