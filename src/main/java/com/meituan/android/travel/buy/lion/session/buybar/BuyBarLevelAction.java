/*
 * Adapts a BuyBarPresenter into an RxJava Action1 whose call passes each received item, as a
 * SelectedOptionsEvent, to the presenter's static handleSelectedOptions with the presenter
 * captured at construction.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import com.meituan.android.travel.buy.lion.session.level.SelectedOptionsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyBarLevelAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyBarPresenter target;

    public static Action1 create(BuyBarPresenter buyBarPresenter) {
        if (PatchProxy.isSupport(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "07e98755db1dd271f3e4549d032f97dc", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{buyBarPresenter}, null, changeQuickRedirect, true, "07e98755db1dd271f3e4549d032f97dc", new Class[]{BuyBarPresenter.class}, Action1.class);
        }
        return new BuyBarLevelAction(buyBarPresenter);
    }

    public BuyBarLevelAction(BuyBarPresenter target) {
        this.target = target;
    }

    public final void call(Object model) {
        // If PatchProxy reports a replacement for call, the item goes there instead and the
        // presenter is not invoked.
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "004389cd9c2f3ea7c77de71fd5f0f0f6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "004389cd9c2f3ea7c77de71fd5f0f0f6", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item that is not a SelectedOptionsEvent fails the cast with ClassCastException, while
        // a null item passes the cast and reaches handleSelectedOptions as null.
        BuyBarPresenter.handleSelectedOptions(this.target, (SelectedOptionsEvent) model);
    }
}
