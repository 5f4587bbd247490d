/*
 * Success callback for the stock request in LevelStockModel.loadData: create wraps a model, and
 * call casts each emitted value to LevelStock and passes it to LevelStockModel.handleSuccess,
 * which sets it as the model's data.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LevelStockSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LevelStockModel model;

    public LevelStockSuccessAction(LevelStockModel model) {
        this.model = model;
    }

    /**
     * Static factory used as the success argument of subscribe; unless a redirect supplies another
     * Action1, it returns a fresh wrapper around model.
     */
    public static Action1 create(LevelStockModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true,
                "015d6ecd287f99eb5733db1bbb09b12f", 4611686018427387904L,
                new Class[]{LevelStockModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(
                new Object[]{model}, null, changeQuickRedirect, true,
                "015d6ecd287f99eb5733db1bbb09b12f", new Class[]{LevelStockModel.class},
                Action1.class)
                : new LevelStockSuccessAction(model);
    }

    /**
     * The raw Action1 receives Object; a value of any type other than LevelStock would throw
     * ClassCastException at this cast.
     */
    public final void call(Object bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false,
                "c6b3f7a594e9eeecb2ee6d18a6d9ac30", 4611686018427387904L, new Class[]{Object.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false,
                    "c6b3f7a594e9eeecb2ee6d18a6d9ac30", new Class[]{Object.class}, Void.TYPE);
        } else {
            LevelStockModel.handleSuccess(model, (LevelStock) bean);
        }
    }
}
