/*
 * Feeds date cells from DateCellBuilder into the model. Each emitted object is cast to DateCell
 * and passed to DatePresenter.addPriceItem with the presenter and model captured at creation. The
 * model's items list and dateStates map must already exist before the first cell arrives, as
 * buildPriceList arranges.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceStockAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;
    private final DateModel state;

    public PriceStockAction(DatePresenter presenter, DateModel state) {
        this.presenter = presenter;
        this.state = state;
    }

    /**
     * Returns the patch's action when a patch takes the call. Otherwise it returns a new action
     * bound to these two arguments.
     */
    public static Action1 create(DatePresenter presenter, DateModel state) {
        return PatchProxy.isSupport(new Object[]{presenter, state}, null, changeQuickRedirect, true, "990c34ab96c349c30d8c87bdb9a87d82", 4611686018427387904L, new Class[]{DatePresenter.class, DateModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter, state}, null, changeQuickRedirect, true, "990c34ab96c349c30d8c87bdb9a87d82", new Class[]{DatePresenter.class, DateModel.class}, Action1.class) : new PriceStockAction(presenter, state);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e50c929368db22ed2e050edf8969a630", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e50c929368db22ed2e050edf8969a630", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Every emitted object must be a DateCell whose data is a PriceStock, as addPriceItem
        // casts both.
        DatePresenter.addPriceItem(this.presenter, this.state, (DateCellBuilder.DateCell) obj);
    }
}
