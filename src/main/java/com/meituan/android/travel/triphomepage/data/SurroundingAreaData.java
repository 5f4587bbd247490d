/*
 * Surrounding-area data that is valid only when the block's presenter layer is a SurroundingBlock
 * and imageDistrict has at least one entry, in place of the base class's constant false.
 */
package com.meituan.android.travel.triphomepage.data;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.surrounding.SurroundingBlock;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SurroundingAreaData extends SurroundingAreaBaseData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SurroundingAreaData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c1729955526375e403d77bd4c8577a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c1729955526375e403d77bd4c8577a8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // A supported PatchProxy redirect returns its own unboxed Boolean, and the test below does
        // not run.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "6a586982234bd2da16d343b3f2e028b3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "6a586982234bd2da16d343b3f2e028b3", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // The presenter type is checked first, so a block with any other presenter returns false
        // without the list being looked at.
        return block.getPresenterLayer() instanceof SurroundingBlock
                && !CollectionUtils2.isEmpty(imageDistrict);
    }
}
