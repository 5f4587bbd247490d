/*
 * Abstract base for turning an item of type ITEM into a string. Subclasses implement convert, and
 * the constructor only runs a PatchProxy redirect check, which takes over when a redirect is
 * registered.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ItemConverter<ITEM> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String convert(ITEM item);

    public ItemConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2a813b226bc265023b543b84002aa32", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2a813b226bc265023b543b84002aa32", new Class[0], Void.TYPE);
        }
    }
}
