/*
 * Converts any item to text with String.valueOf, so a null item becomes the text "null" and other
 * objects use their toString; PatchProxy is checked first for a replacement.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringifyFormatter extends ItemConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String convert(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fa008fa2082ff8b4871f01187e751d07", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fa008fa2082ff8b4871f01187e751d07", new Class[]{Object.class}, String.class);
        }
        return String.valueOf(data);
    }
}
