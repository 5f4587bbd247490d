/*
 * Decides whether a shelf block may be shown. It requires the block to be a ShelfBlock and the
 * wrapped shelf data to exist with a non-empty list of shelf details. The constructor captures the
 * data, and every isValid call checks it against the block it is given.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.shelf.ShelfBlock;
import com.meituan.android.travel.destinationhomepage.block.shelf.TravelDestinationShelfViewAttrBean;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

/**
 * Checks that the shelf data has entries for the shelf block.
 */
public class ShelfValidator implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelDestinationShelfViewAttrBean.CellView> cellViews;
    public TravelDestinationShelfData shelfData;

    /**
     * Keeps the reference unchanged. Passing null is allowed here, but then isValid can never
     * return true.
     */
    public ShelfValidator(TravelDestinationShelfData shelfData) {
        if (PatchProxy.isSupport(new Object[]{shelfData}, this, changeQuickRedirect, false, "cadf8f058664f9202b3c53a4e79d5439", 6917529027641081856L, new Class[]{TravelDestinationShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfData}, this, changeQuickRedirect, false, "cadf8f058664f9202b3c53a4e79d5439", new Class[]{TravelDestinationShelfData.class}, Void.TYPE);
        } else {
            this.shelfData = shelfData;
        }
    }

    @Override // com.meituan.android.travel.monitor.Validator
    public boolean isValid(RipperBlock2 block) {
        // If a patch dispatch is registered for isValid, its Boolean result is unboxed and
        // returned, and the local checks are bypassed.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "83bd65b4f9844d1203c4f0a0d5a61184", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "83bd65b4f9844d1203c4f0a0d5a61184", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // The checks run left to right and stop at the first failure, so shelfDetails is only read
        // once shelfData is known to be non-null. For example, a HotelBlockContainer, or a
        // ShelfBlock whose shelfDetails list has zero entries, both return false.
        if (!(block instanceof ShelfBlock) || shelfData == null || TravelCompatUtils.isCollectionEmpty((Collection) shelfData.shelfDetails)) {
            return false;
        }
        return true;
    }
}
