/*
 * Adapts an Rx stream of selection events to the presenter: create binds a new instance to a
 * NewVisitorPresenter, and each call casts the emitted object to VisitorSelectionEvent and
 * forwards it, with that presenter, to NewVisitorPresenter.onContactsChangedEvent.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSelectionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VisitorEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter passed along with each event.
     */
    private final NewVisitorPresenter owner;

    public VisitorEventAction(NewVisitorPresenter newVisitorPresenter) {
        this.owner = newVisitorPresenter;
    }

    /**
     * Returns a new action bound to the presenter unless changeQuickRedirect supplies one.
     */
    public static Action1 create(NewVisitorPresenter newVisitorPresenter) {
        return PatchProxy.isSupport(new Object[]{newVisitorPresenter}, null, changeQuickRedirect, true, "3208983309c72029756fdeeebdd9d5e4", 4611686018427387904L, new Class[]{NewVisitorPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{newVisitorPresenter}, null, changeQuickRedirect, true, "3208983309c72029756fdeeebdd9d5e4", new Class[]{NewVisitorPresenter.class}, Action1.class) : new VisitorEventAction(newVisitorPresenter);
    }

    /**
     * Because Action1 is raw here, a value of another type fails the cast with ClassCastException,
     * while null is forwarded as it is.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8dfb3e3910fd948db1b92986a4a367c9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8dfb3e3910fd948db1b92986a4a367c9", new Class[]{Object.class}, Void.TYPE);
        } else {
            NewVisitorPresenter.onContactsChangedEvent(this.owner, (VisitorSelectionEvent) obj);
        }
    }
}
