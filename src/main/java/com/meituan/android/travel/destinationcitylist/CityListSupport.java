/*
 * Holds no instance state, and the constructor does nothing beyond the PatchProxy dispatch; the
 * class matters only through its static changeQuickRedirect slot, which is read from outside.
 */
package com.meituan.android.travel.destinationcitylist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * fetchDestinationInfo checks this changeQuickRedirect before building the destination-info request and
 * its service.
 */
public final class CityListSupport {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CityListSupport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1307377145ee4c26fefa751e1118dc6d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1307377145ee4c26fefa751e1118dc6d", new Class[0], Void.TYPE);
        }
    }
}
