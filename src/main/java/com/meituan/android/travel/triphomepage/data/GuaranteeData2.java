/*
 * Data for the guarantee block that adds a real validity test to the base class's constant false:
 * it is valid only for a block that has a view layer, has a GuaranteePresenter as its presenter
 * layer, and is paired with a non-empty imageUrl.
 */
package com.meituan.android.travel.triphomepage.data;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuaranteeData2 extends ServeSafeguaredBaseData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GuaranteeData2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a00c5dca54334687633ab7fafdc7623f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a00c5dca54334687633ab7fafdc7623f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // When PatchProxy reports support through changeQuickRedirect, the dispatched Boolean is
        // unboxed and returned, and the checks below are skipped.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "576815e3d22151a053f0f2a44867ea26", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "576815e3d22151a053f0f2a44867ea26", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // The conditions short-circuit from left to right, so a null block returns false before
        // any getter is called, and a null or zero-length imageUrl also gives false.
        return block != null && block.getViewLayer() != null && block.getPresenterLayer() instanceof GuaranteePresenter
                && !TextUtils.isEmpty(imageUrl);
    }
}
