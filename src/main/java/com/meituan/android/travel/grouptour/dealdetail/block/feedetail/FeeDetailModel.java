/*
 * Holds the FeeDetailBean for the fee block, together with a pendingUpdate flag. The presenter
 * raises that flag when new data arrives, and FeeDetailBlock.onViewReady clears it after
 * rebuilding. hasFeeData decides whether there is anything to show; the block uses it to hide its
 * view, pick its layout id and gate layout events.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedetail;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.FeeDetailBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeeDetailModel extends ValueHolder<FeeDetailBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true by the presenter just before storing a new value, and reset by onViewReady; it
     * starts false, so no rebuild happens before data arrives.
     */
    public boolean pendingUpdate;

    public FeeDetailModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69388957095b91ec219099570412f663", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69388957095b91ec219099570412f663", new Class[0], Void.TYPE);
        } else {
            this.pendingUpdate = false;
        }
    }

    public final boolean hasFeeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a30201b263e2d9e6353f3921ca1732", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5a30201b263e2d9e6353f3921ca1732", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reports data when the value is non-null and at least one list is non-empty according to
        // TravelCompatUtils; for example, empty include and exclude lists with one refund item
        // still give true.
        if (getValue() == null || (TravelCompatUtils.isCollectionEmpty(getValue().costInclude) && TravelCompatUtils.isCollectionEmpty(getValue().costNotInclude) && TravelCompatUtils.isCollectionEmpty(getValue().refundInfo))) {
            return false;
        }
        return true;
    }
}
