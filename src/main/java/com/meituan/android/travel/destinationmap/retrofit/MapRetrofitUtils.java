/*
 * Holds only a static changeQuickRedirect slot and a no-argument constructor, whose body is just
 * the PatchProxy check; the class defines no other behavior.
 */
package com.meituan.android.travel.destinationmap.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//retrofit工具类
public final class MapRetrofitUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MapRetrofitUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25e39681a9898141db403b5bcb0612f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25e39681a9898141db403b5bcb0612f5", new Class[0], Void.TYPE);
        }
    }
}
