/*
 * Routes stock responses to the presenter. LevelPresenter.setBlock subscribes an instance under
 * the LevelStockEvent key, with LevelStock as the payload type. Each emitted value is cast and
 * handed to applyLevelStock, which dismisses the loading dialog and updates the level model.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LevelStockAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LevelPresenter presenter;

    /**
     * Only the presenter is kept, since applying a response needs no block.
     */
    public LevelStockAction(LevelPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LevelPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "0325fee452342157a696727e4cab006c", 4611686018427387904L, new Class[]{LevelPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "0325fee452342157a696727e4cab006c", new Class[]{LevelPresenter.class}, Action1.class) : new LevelStockAction(presenter);
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "d4e796f4d8a0166eec7da1945ab24672", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "d4e796f4d8a0166eec7da1945ab24672", new Class[]{Object.class}, void.class);
        } else {
            // A null value passes the cast and takes applyLevelStock's data-error path; a value of
            // another type throws ClassCastException.
            LevelPresenter.applyLevelStock(presenter, (LevelStock) o);
        }
    }
}
