/*
 * Adapts a presenter and block into the raw Action1 that CountDownPresenter.setBlock subscribes to
 * the WeakDealV2 key. Each received value is cast and forwarded, with both captured references, to
 * the static updateCountDown; create is only a factory around the constructor.
 */
package com.meituan.android.travel.dealdetail.weak.block.countdownv2;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * listener of  updating count down timer
 *
 */
public final class DealStatusListener implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CountDownPresenter presenter;
    private final RipperBlock2 block;

    /**
     * Holds one presenter and block for the listener's lifetime; both are final and reused on
     * every call.
     */
    public DealStatusListener(final CountDownPresenter presenter, final RipperBlock2 block) {
        this.presenter = presenter;
        this.block = block;
    }

    public static Action1 create(final CountDownPresenter presenter, final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{presenter, block}, null, changeQuickRedirect, true, "41de3cc06b9ab0c87a391d67d6565837", 4611686018427387904L, new Class[]{CountDownPresenter.class, RipperBlock2.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter, block}, null, changeQuickRedirect, true, "41de3cc06b9ab0c87a391d67d6565837", new Class[]{CountDownPresenter.class, RipperBlock2.class}, Action1.class);
        } else {
            return new DealStatusListener(presenter, block);
        }
    }

    @Override
    public void call(final Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bf888d3ecb20155bda5b79c06875e398", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bf888d3ecb20155bda5b79c06875e398", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // The unchecked cast throws ClassCastException for a value that is not a WeakDealV2; null
        // passes the cast and updateCountDown returns at once.
        CountDownPresenter.updateCountDown(presenter, block, (WeakDealV2) event);
    }
}
