/*
 * Wraps a TicketCountPresenter as an RxJava Action1 for the presenter's type-based SessionEvent
 * subscription. Each call casts its argument and passes it, with the stored presenter, to the
 * static TicketCountPresenter.updateFromSession. As in the other action classes, PatchProxy is
 * consulted first and, when a replacement is registered, runs instead of the body.
 */
package com.meituan.android.travel.buy.lion.session.ticketcount;

import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SessionEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TicketCountPresenter presenter;

    public SessionEventAction(TicketCountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by TicketCountPresenter.setBlock; each call returns a new instance.
     */
    public static Action1 create(TicketCountPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "37e165a8191b34e97f920f841c741d4d", 4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "37e165a8191b34e97f920f841c741d4d", new Class[]{TicketCountPresenter.class}, Action1.class);
        }
        return new SessionEventAction(presenter);
    }

    @Override
    public void call(Object param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "214bbf84e0ae7e385cf025ad2eca4684", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "214bbf84e0ae7e385cf025ad2eca4684", new Class[]{Object.class}, void.class);
            return;
        }
        // An argument that is not a SessionEvent fails here with ClassCastException.
        TicketCountPresenter.updateFromSession(presenter, (SessionEvent) param);
    }
}
