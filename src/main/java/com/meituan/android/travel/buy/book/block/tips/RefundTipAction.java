/*
 * Routes RefundTip values to RefundTipsBlock.applyRefundTip, which copies the message and color
 * into the TipInfo the view currently holds. setBlock subscribes the Action1 built by create to
 * the RefundTip type, whose key the event handlers request after posting a RefundTipModel.
 */
package com.meituan.android.travel.buy.book.block.tips;

import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefundTipAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundTipsBlock block;

    public RefundTipAction(RefundTipsBlock block) {
        this.block = block;
    }

    public static Action1 create(RefundTipsBlock block) {
        // Returns a new instance unless a patch on changeQuickRedirect supplies the result.
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "406504cf36e585b94de82fa55335f091", 4611686018427387904L, new Class[]{RefundTipsBlock.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "406504cf36e585b94de82fa55335f091", new Class[]{RefundTipsBlock.class}, Action1.class) : new RefundTipAction(block);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "d430501ebf9e0d0b3a797b5e6617ff27", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "d430501ebf9e0d0b3a797b5e6617ff27", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Null is allowed here: applyRefundTip then clears the message and color.
            RefundTipsBlock.applyRefundTip(block, (RefundTip) o);
        }
    }
}
