/*
 * Holds the guarantee block's data plus a dirty flag that the presenter raises when new data
 * arrives and that GuaranteeView.onViewReady checks before showing it; hasImage decides both
 * whether the banner is shown and whether it can be cached.
 */
package com.meituan.android.travel.homepage.block.guarantee;

import android.text.TextUtils;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.triphomepage.data.GuaranteeData2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuaranteeModel extends ValueHolder<GuaranteeData2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dirty;

    public GuaranteeModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.dirty = false;
        }
    }

    public final boolean hasImage() {
        // True only when a value is present and its image URL is non-empty; a null value or a null
        // or empty URL gives false, which keeps the banner hidden.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue() : (getValue() == null || TextUtils.isEmpty(getValue().getImageUrl())) ? false : true;
    }
}
