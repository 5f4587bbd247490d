/*
 * Error callback for the stock request subscribed in LevelStockModel.loadData: create wraps a
 * model, and call forwards the received Throwable to LevelStockModel.handleError, which clears the
 * model's data. As a raw Action1 it takes any Object and casts it.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LevelStockErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LevelStockModel model;

    public LevelStockErrorAction(LevelStockModel model) {
        this.model = model;
    }

    /**
     * Static factory whose result is passed as the error action of subscribe; a redirect may
     * return another Action1 instead of a new wrapper.
     */
    public static Action1 create(LevelStockModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true,
                "e839b26b2f9ff328368889c0e21ffb1d", 4611686018427387904L,
                new Class[]{LevelStockModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(
                new Object[]{model}, null, changeQuickRedirect, true,
                "e839b26b2f9ff328368889c0e21ffb1d", new Class[]{LevelStockModel.class},
                Action1.class)
                : new LevelStockErrorAction(model);
    }

    /**
     * The cast to Throwable holds because Rx hands only errors to the error action.
     */
    public final void call(Object t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false,
                "3962aa1f914fa3d58eec4f3c4dc7e000", 4611686018427387904L, new Class[]{Object.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false,
                    "3962aa1f914fa3d58eec4f3c4dc7e000", new Class[]{Object.class}, Void.TYPE);
        } else {
            LevelStockModel.handleError(model, (Throwable) t);
        }
    }
}
