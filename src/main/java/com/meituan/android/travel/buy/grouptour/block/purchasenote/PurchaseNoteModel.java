/*
 * Holds the purchase-note bean for the block, plus two flags the block reads in onViewReady.
 * hasNote decides whether the row may show, and pendingUpdate says the view must be redrawn. Every
 * setValue, including one with null, marks the model pending.
 */
package com.meituan.android.travel.buy.grouptour.block.purchasenote;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PurchaseNoteModel extends ValueHolder<GroupTourOrderModelBean.PurchaseNoteBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean pendingUpdate;
    public boolean hasNote;

    public PurchaseNoteModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80ffa5222406338eec640adaefbca17e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80ffa5222406338eec640adaefbca17e", new Class[0], Void.TYPE);
            return;
        }
        // Starts hidden and not pending, so nothing is drawn until data or an event arrives.
        this.pendingUpdate = false;
        this.hasNote = false;
    }

    @Override // com.meituan.android.ripperweaver.model.ValueHolder
    public final void setValue(GroupTourOrderModelBean.PurchaseNoteBean purchaseNoteBean) {
        if (PatchProxy.isSupport(new Object[]{purchaseNoteBean}, this, changeQuickRedirect, false, "128e02ba450632391b63766ca120ecf2", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.PurchaseNoteBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseNoteBean}, this, changeQuickRedirect, false, "128e02ba450632391b63766ca120ecf2", new Class[]{GroupTourOrderModelBean.PurchaseNoteBean.class}, Void.TYPE);
            return;
        }
        super.setValue(purchaseNoteBean);
        // Set after super.setValue, so the new bean is already stored by the time anyone sees the
        // flag; the block clears it after redrawing.
        this.pendingUpdate = true;
    }
}
