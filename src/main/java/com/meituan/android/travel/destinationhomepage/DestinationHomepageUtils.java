/*
 * A class with no members besides the Robust redirect hook. Its constructor only hands the call to
 * a patch when one is registered.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationHomepageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationHomepageUtils() {
        // Robust checks whether a patch redirect exists for this constructor, and if so dispatches
        // the call to it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5be4851d36b4ca0ab7459649326c7345", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5be4851d36b4ca0ab7459649326c7345", new Class[0], Void.TYPE);
        }
    }
}
