/*
 * Rx callback that WeakSpuPresenter.setBlock subscribes to the WeakDealV2 key. Each delivered
 * value is passed to WeakSpuPresenter.updateSpu, which moves its SPU data into the view's model.
 */
package com.meituan.android.travel.dealdetail.weak.block.spu;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpuDataAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakSpuPresenter presenter;

    public SpuDataAction(WeakSpuPresenter weakSpuPresenter) {
        this.presenter = weakSpuPresenter;
    }

    /**
     * Factory used by setBlock. Unless PatchProxy handles the call, it returns a new action bound
     * to the given presenter.
     */
    public static Action1 of(WeakSpuPresenter weakSpuPresenter) {
        return !PatchProxy.isSupport(new Object[]{weakSpuPresenter}, null, changeQuickRedirect, true, "ef5863ee8c66aac973bea33fffc4b1e0", 4611686018427387904L, new Class[]{WeakSpuPresenter.class}, Action1.class) ? new SpuDataAction(weakSpuPresenter) : (Action1) PatchProxy.accessDispatch(new Object[]{weakSpuPresenter}, null, changeQuickRedirect, true, "ef5863ee8c66aac973bea33fffc4b1e0", new Class[]{WeakSpuPresenter.class}, Action1.class);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "27bdb9519bc2c7465243697eabf742f4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "27bdb9519bc2c7465243697eabf742f4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value must be a WeakDealV2 or null. Any other type fails the cast with a
        // ClassCastException, while null passes the cast and updateSpu ignores it.
        WeakSpuPresenter.updateSpu(this.presenter, (WeakDealV2) obj);
    }
}
