/*
 * Adapts a BuyBarPresenter into an RxJava Action1, so that each item it receives is handed to the
 * presenter's static handleValue along with the presenter held since construction.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyBarClickAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyBarPresenter target;

    public static Action1 create(BuyBarPresenter buyBarPresenter) {
        // When PatchProxy finds a replacement registered through changeQuickRedirect, that
        // replacement builds the action and the constructor below is not reached.
        if (PatchProxy.isSupport(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "12ad3a945dd19670a8af7371514d4e6d", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "12ad3a945dd19670a8af7371514d4e6d", new Class[]{BuyBarPresenter.class}, Action1.class);
        }
        return new BuyBarClickAction(buyBarPresenter);
    }

    public BuyBarClickAction(BuyBarPresenter target) {
        this.target = target;
    }

    public final void call(Object model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "59ef61a1f9924d4f7a18c72728dd55eb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "59ef61a1f9924d4f7a18c72728dd55eb", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The untyped item must be a ValueIntegerAction; any other type makes the cast throw
        // ClassCastException before the presenter is called.
        BuyBarPresenter.handleValue(this.target, (ValueIntegerAction) model);
    }
}
