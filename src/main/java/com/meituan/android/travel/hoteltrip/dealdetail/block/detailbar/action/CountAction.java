/*
 * Wraps one int count in an Action<Integer>. The value is fixed at construction and read back
 * boxed through getCount.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int count;
    public CountAction(int count) {
        // When PatchProxy reports a registered replacement for this constructor, the replacement
        // runs instead and count keeps its default of 0.
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "bfec594a358f777e734d3533bbbbbd73", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "bfec594a358f777e734d3533bbbbbd73", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.count = count;
    }

    public final Integer getCount() {
        // A patched getter's result is returned in place of the stored count.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1c3d9ce5013ee68aade4dd4149a1d4f", 4611686018427387904L, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1c3d9ce5013ee68aade4dd4149a1d4f", new Class[0], Integer.class);
        }
        return count;
    }
}
