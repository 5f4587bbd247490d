/*
 * Relays a click on the unuse button to other blocks. UnuseView's listener passes an
 * UnuseClickAction into onEvent, which reposts the same object through postKeyedEvent under the
 * key built from VoucherAction. Events of any other type are dropped.
 */
package com.meituan.android.travel.voucher.newlist.block.unuse;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.voucher.newlist.block.list.UnuseClickAction;
import com.meituan.android.travel.voucher.newlist.block.list.VoucherAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnusePresenter extends BasePresenter<UnuseView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnusePresenter(Context context, UnuseView unuseView) {
        super(context, unuseView);
        if (PatchProxy.isSupport(new Object[]{context, unuseView}, this, changeQuickRedirect, false, "df58d6e281326046805dbd31795be389", 6917529027641081856L, new Class[]{Context.class, UnuseView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, unuseView}, this, changeQuickRedirect, false, "df58d6e281326046805dbd31795be389", new Class[]{Context.class, UnuseView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "3cf121b2b6869e5dc2539f6146afb13d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "3cf121b2b6869e5dc2539f6146afb13d", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof UnuseClickAction) {
            // The key comes from VoucherAction, not UnuseClickAction, so a receiver looks up the
            // VoucherAction key and gets the UnuseClickAction as its payload.
            postKeyedEvent(Event.getKey(VoucherAction.class), event);
        }
    }
}
