/*
 * Feeds the combined primary response into RefundTipsBlock. setBlock subscribes the Action1 from
 * create to PrimaryZipResponseData values. call hands each one to applyPrimaryData, which caches
 * the channel and advance-booking settings on the block and publishes a fresh TipInfo.
 */
package com.meituan.android.travel.buy.book.block.tips;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PrimaryZipAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundTipsBlock block;

    public PrimaryZipAction(RefundTipsBlock block) {
        this.block = block;
    }

    public static Action1 create(RefundTipsBlock block) {
        // Returns a new instance unless a patch on changeQuickRedirect supplies the result.
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "892f3bc003db4c51e03b55160625c62d", 4611686018427387904L, new Class[]{RefundTipsBlock.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "892f3bc003db4c51e03b55160625c62d", new Class[]{RefundTipsBlock.class}, Action1.class) : new PrimaryZipAction(block);
    }

    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "bea78dd6c4a7dce3bf4371d7393ebea8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "bea78dd6c4a7dce3bf4371d7393ebea8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null payload is accepted and dropped by applyPrimaryData; any other type fails the
            // cast.
            RefundTipsBlock.applyPrimaryData(block, (PrimaryZipResponseData) o);
        }
    }
}
