/*
 * Holds the header block's deal info plus a dirty flag. setValue stores the value and raises
 * dataChanged, and HeaderBlock.onViewReady clears the flag after binding.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderModel extends ValueHolder<GroupTourOrderModelBean.DealInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so HeaderBlock can reset it; true means a value has arrived that has not been bound
     * yet.
     */
    public boolean dataChanged;

    public HeaderModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "455ef022e29948809fc3aa398f92844f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "455ef022e29948809fc3aa398f92844f", new Class[0], Void.TYPE);
        } else {
            this.dataChanged = false;
        }
    }

    @Override
    public final void setValue(GroupTourOrderModelBean.DealInfoBean dealInfoBean) {
        if (PatchProxy.isSupport(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "6db954d170294bb3f88cbad04bef4df6", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "6db954d170294bb3f88cbad04bef4df6", new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE);
            return;
        }
        super.setValue(dealInfoBean);
        // Raised on every call, including a repeat of the same value or null, so the block rebinds
        // or hides each time.
        this.dataChanged = true;
    }
}
