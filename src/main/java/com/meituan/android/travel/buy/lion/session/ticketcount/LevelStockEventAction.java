/*
 * Wraps a TicketCountPresenter as an RxJava Action1 for the presenter's keyed SelectedOptionsEvent
 * subscription. Each call casts its argument and passes it, with the stored presenter, to the
 * static TicketCountPresenter.updateFromLevelStock. Both methods first ask PatchProxy whether a
 * replacement is registered in changeQuickRedirect. If one is, they dispatch to it and skip their
 * own body.
 */
package com.meituan.android.travel.buy.lion.session.ticketcount;

import com.meituan.android.travel.buy.lion.session.level.SelectedOptionsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LevelStockEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TicketCountPresenter presenter;

    public LevelStockEventAction(TicketCountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by TicketCountPresenter.setBlock; each call returns a new instance.
     */
    public static Action1 create(TicketCountPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "91a92b8499ee3d84de95be0ad1d53e34", 4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "91a92b8499ee3d84de95be0ad1d53e34", new Class[]{TicketCountPresenter.class}, Action1.class);
        }
        return new LevelStockEventAction(presenter);
    }

    @Override
    public void call(Object param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "a16914b06b29b7283193d1854015a3b6", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "a16914b06b29b7283193d1854015a3b6", new Class[]{Object.class}, void.class);
            return;
        }
        // An argument that is not a SelectedOptionsEvent fails here with ClassCastException.
        TicketCountPresenter.updateFromLevelStock(presenter, (SelectedOptionsEvent) param);
    }
}
