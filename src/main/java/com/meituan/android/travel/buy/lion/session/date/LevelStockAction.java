/*
 * Forwards level stock updates to the date model. Each payload is cast to LevelStock and passed to
 * DatePresenter.resetLevelStock, which clears the selected date only when the payload is null. The
 * model reference is fixed at creation.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LevelStockAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DateModel state;

    public LevelStockAction(DateModel state) {
        this.state = state;
    }

    public static Action1 create(DateModel state) {
        return PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "5a4e15b4fc120d47165b9b7a7edb3b8f", 4611686018427387904L, new Class[]{DateModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "5a4e15b4fc120d47165b9b7a7edb3b8f", new Class[]{DateModel.class}, Action1.class) : new LevelStockAction(state);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e37d45d5c16108570a5c24f3706b0cb9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e37d45d5c16108570a5c24f3706b0cb9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null payload passes the cast and is exactly the case that clears the selection.
        DatePresenter.resetLevelStock(this.state, (LevelStock) obj);
    }
}
