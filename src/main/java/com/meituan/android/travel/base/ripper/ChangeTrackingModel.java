/*
 * ValueHolder that records whether its value has been replaced since the flag was last read.
 * setData stores the value through the superclass and then raises changed. consumeChanged reads
 * and clears the flag in one step, so each update is seen once, while isChanged only peeks. reset
 * goes through setData(null), so clearing the value also counts as a change.
 */
package com.meituan.android.travel.base.ripper;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeTrackingModel<DATA> extends ValueHolder<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and writable, so outside code can set or clear the flag without going through setData
     * or consumeChanged.
     */
    public boolean changed;
    /**
     * Starts as a fixed default text; nothing in this class changes it later.
     */
    public String status;

    public ChangeTrackingModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "754ad7eb9664eef7061c1a757c81e186", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "754ad7eb9664eef7061c1a757c81e186", new Class[0], Void.TYPE);
            return;
        }
        this.changed = false;
        this.status = "未知";
    }

    @Override // com.meituan.android.ripperweaver.model.ValueHolder
    public void setData(DATA data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6d0f91a352ed7255bb6f0eea2ca9ea5d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6d0f91a352ed7255bb6f0eea2ca9ea5d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.setData(data);
        this.changed = true;
    }

    /**
     * Example: after two setData calls in a row, the first consumeChanged returns true and the
     * second returns false, because both updates raised the same single flag.
     */
    public final boolean consumeChanged() {
        if (!this.changed) {
            return false;
        }
        this.changed = false;
        return true;
    }

    public boolean isChanged() {
        return this.changed;
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37d5fa891b02b027baa6e39336505109", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37d5fa891b02b027baa6e39336505109", new Class[0], Void.TYPE);
        } else {
            // Routed through setData, including any subclass override, so after reset the value is
            // null and changed is true.
            setData(null);
        }
    }
}
