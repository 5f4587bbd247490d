/*
 * Carries one checkbox state from the purchase-note row to its presenter: the block wraps each
 * click's checked value in one of these, and PurchaseNotePresenter.onEvent reads it back and posts
 * it onward.
 */
package com.meituan.android.travel.buy.grouptour.block.purchasenote;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckedAction extends BaseAction<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter in the same package can read it directly.
     */
    boolean checked;

    public CheckedAction(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "74a8242804b5206f2cd2b8d43599ff39", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "74a8242804b5206f2cd2b8d43599ff39", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.checked = checked;
    }
}
