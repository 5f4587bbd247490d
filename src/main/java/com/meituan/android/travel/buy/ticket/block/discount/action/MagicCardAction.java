/*
 * Carries a MagicCardItemData as the payload of a BaseAction, so the voucher row's state can be
 * passed along as one action object; the constructor only stores its argument in a public field.
 */
package com.meituan.android.travel.buy.ticket.block.discount.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.buy.ticket.block.discount.bean.MagicCardItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicCardAction extends BaseAction<MagicCardItemData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MagicCardItemData magicCardItemData;

    /**
     * Unless PatchProxy hands the call to changeQuickRedirect, the given reference is kept as it
     * is, null included.
     */
    public MagicCardAction(MagicCardItemData magicCardItemData) {
        if (PatchProxy.isSupport(new Object[]{magicCardItemData}, this, changeQuickRedirect, false, "42e5b6959b82b4d0960f7d37dac5445d", 6917529027641081856L, new Class[]{MagicCardItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{magicCardItemData}, this, changeQuickRedirect, false, "42e5b6959b82b4d0960f7d37dac5445d", new Class[]{MagicCardItemData.class}, Void.TYPE);
        } else {
            this.magicCardItemData = magicCardItemData;
        }
    }
}
