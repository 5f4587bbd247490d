/*
 * Final class whose only members are the patch redirect and a no-argument constructor that runs a
 * PatchProxy check; it holds no state and offers no methods.
 */
package com.meituan.android.travel.block;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelBlockHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelBlockHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12840346f629b5bb03cb5bfc9f397490", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12840346f629b5bb03cb5bfc9f397490", new Class[0], Void.TYPE);
        }
    }
}
