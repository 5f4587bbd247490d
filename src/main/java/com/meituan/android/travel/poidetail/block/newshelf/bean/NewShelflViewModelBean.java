/*
 * View-model for the new shelf block, holding poiId, poiName and the ShelfProductBean list taken
 * from ShelfDataBean. Through the Validator contract, isValid decides whether this data may be
 * used by a given block.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.block.newshelf.NewShelfBlock;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class NewShelflViewModelBean implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long poiId;
    public String poiName;
    public List<ShelfDataBean.ShelfProductBean> productBeans;

    public NewShelflViewModelBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d97e27f865baee59495a7e69a2f7a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d97e27f865baee59495a7e69a2f7a4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, "66847b4c1544342d9081aaf4e372467f", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{anchor}, this, changeQuickRedirect, false, "66847b4c1544342d9081aaf4e372467f", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // Refuses the data for a null anchor, for an anchor without a view layer, and for a view
        // layer that is not a NewShelfBlock.
        if (anchor == null || anchor.getViewLayer() == null || !(anchor.getViewLayer() instanceof NewShelfBlock)) {
            return false;
        }
        // Even with the right block, the data is refused when TravelCompatUtils reports
        // productBeans as empty. A true result therefore needs both a NewShelfBlock layer and
        // products to show.
        if (TravelCompatUtils.isCollectionEmpty((Collection) productBeans)) {
            return false;
        }
        return true;
    }
}
