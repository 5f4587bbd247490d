/*
 * Declares a class with no behaviour: its only method is a constructor that does nothing beyond
 * asking PatchProxy whether a patch redirect should run.
 */
package com.meituan.android.travel.widgets.picasso;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PicassoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PicassoHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a3af1b3c928ab1ffdd453f73d45687e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a3af1b3c928ab1ffdd453f73d45687e", new Class[0], Void.TYPE);
        }
    }
}
