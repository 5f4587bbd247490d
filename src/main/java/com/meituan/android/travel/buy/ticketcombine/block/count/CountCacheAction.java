/*
 * Turns values arriving on the presenter's countCache subscription into count updates. create
 * builds one action per presenter. Each call casts its value to Integer and hands it to
 * CountPresenter.updateCount, which writes it into the view's count state.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 处理 countCache 中的数量
 */
public final class CountCacheAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CountPresenter block;

    public CountCacheAction(CountPresenter block) {
        this.block = block;
    }

    /**
     * When PatchProxy reports a redirect for this static factory, the dispatched result is
     * returned instead of a new action.
     */
    public static Action1 create(CountPresenter block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "0f44f31a07fa3d791f65bc016a7648e2", 4611686018427387904L, new Class[]{CountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "0f44f31a07fa3d791f65bc016a7648e2", new Class[]{CountPresenter.class}, Action1.class);
        }
        return new CountCacheAction(block);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4cae10874c217e62b689109575feb979", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4cae10874c217e62b689109575feb979", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not an Integer throws ClassCastException here.
            CountPresenter.updateCount(block, (Integer) o);
        }
    }
}
