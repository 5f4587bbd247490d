/*
 * Mutable holder that pairs a numeric value with its position, a display label and a selection
 * flag; callers read and write the public fields directly. Construction sets value and index to -1
 * and selected to false, and leaves label null. setValue only assigns value, the same as writing
 * the field.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;
    public String label;
    public boolean selected;
    public double value;

    public ValueHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ebdc13a3d45b34cb659968ac58e73ce", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ebdc13a3d45b34cb659968ac58e73ce", new Class[0], void.class);
            return;
        }
        // Both start at -1 rather than Java's default of 0, so a stored 0 differs from an
        // untouched holder.
        this.value = -1;
        this.index = -1;
        this.selected = false;
    }

    public final void setValue(double value) {
        if (PatchProxy.isSupport(new Object[]{Double.valueOf(value)}, this, changeQuickRedirect, false, "7ccec487cabaaab8d411c40f2dcb6955", 4611686018427387904L, new Class[]{Double.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{Double.valueOf(value)}, this, changeQuickRedirect, false, "7ccec487cabaaab8d411c40f2dcb6955", new Class[]{Double.TYPE}, void.class);
        } else {
            this.value = value;
        }
    }
}
