/*
 * Adapts an Rx stream of contact lists to the presenter: create binds a new instance to a
 * NewVisitorPresenter, and each call casts the emitted object to List and passes it, with that
 * presenter, to NewVisitorPresenter.onContactsLoaded.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class VisitorContactsListAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter handed to onContactsLoaded on every call.
     */
    private final NewVisitorPresenter owner;

    public VisitorContactsListAction(NewVisitorPresenter newVisitorPresenter) {
        this.owner = newVisitorPresenter;
    }

    /**
     * Returns a new action bound to the presenter unless changeQuickRedirect supplies one.
     */
    public static Action1 create(NewVisitorPresenter newVisitorPresenter) {
        return PatchProxy.isSupport(new Object[]{newVisitorPresenter}, null, changeQuickRedirect, true, "58daded6ce83acf7078acffe80188814", 4611686018427387904L, new Class[]{NewVisitorPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{newVisitorPresenter}, null, changeQuickRedirect, true, "58daded6ce83acf7078acffe80188814", new Class[]{NewVisitorPresenter.class}, Action1.class) : new VisitorContactsListAction(newVisitorPresenter);
    }

    /**
     * Action1 is used raw here, so an emitted value that is not a List fails the cast with
     * ClassCastException, while null passes the cast unchanged.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2b6cf83a3d2a6b82c6955f2644e340df", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2b6cf83a3d2a6b82c6955f2644e340df", new Class[]{Object.class}, Void.TYPE);
        } else {
            NewVisitorPresenter.onContactsLoaded(this.owner, (List) obj);
        }
    }
}
