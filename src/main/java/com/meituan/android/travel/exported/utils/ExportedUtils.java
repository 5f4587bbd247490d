/*
 * Holds only a constructor whose body does nothing besides a PatchProxy redirect check, so with no
 * redirect registered, creating one has no effect.
 */
package com.meituan.android.travel.exported.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExportedUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExportedUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d46c4c54eb2d7c4d43129adcedcc0bbc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d46c4c54eb2d7c4d43129adcedcc0bbc", new Class[0], Void.TYPE);
        }
    }
}
