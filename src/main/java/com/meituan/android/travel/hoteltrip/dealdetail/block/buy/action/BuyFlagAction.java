/*
 * Carries a Boolean flag as an action payload; the constructor sets the flag and getEnabled reads
 * it, and each first asks PatchProxy whether an installed patch should run instead.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyFlagAction extends BaseAction<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean enabled;

    public BuyFlagAction(boolean value) {
        // Hands the call to a hot patch when one is installed
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "031a358b5517796459259b82643f4966", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            // On the patched path the field is not assigned here, so it keeps its default false
            // unless the patch sets it.
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "031a358b5517796459259b82643f4966", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.enabled = true;
        }
    }

    public final Boolean getEnabled() {
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is boxed per
        // call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "061f4bd466b82d768e47a4e2ee3ecd10", 4611686018427387904L, new Class[0], Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "061f4bd466b82d768e47a4e2ee3ecd10", new Class[0], Boolean.class) : Boolean.valueOf(this.enabled);
    }
}
