/*
 * Turns a chosen date into a level-stock request. LevelPresenter.setBlock subscribes an instance
 * under the DateInfo key. Each emitted value is cast to DateInfo and passed, with the stored
 * presenter and block, to fetchLevelStock.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;

import rx.functions.Action1;

public final class DateEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LevelPresenter presenter;
    private final RipperBlock2 block;

    /**
     * Keeps the presenter and the block that registered this action, so the later call starts the
     * request for that block.
     */
    public DateEventAction(LevelPresenter presenter, RipperBlock2 block) {
        this.presenter = presenter;
        this.block = block;
    }

    /**
     * Factory used by setBlock. If PatchProxy supports the call, accessDispatch supplies the
     * result; otherwise a new instance is built.
     */
    public static Action1 create(LevelPresenter presenter, RipperBlock2 block) {
        return PatchProxy.isSupport(new Object[]{presenter, block}, null, changeQuickRedirect, true, "ae218957284a47f43bf44974a9a760c8", 4611686018427387904L, new Class[]{LevelPresenter.class, RipperBlock2.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter, block}, null, changeQuickRedirect, true, "ae218957284a47f43bf44974a9a760c8", new Class[]{LevelPresenter.class, RipperBlock2.class}, Action1.class) : new DateEventAction(presenter, block);
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "ff1619044f4b175a472aed16947899d0", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "ff1619044f4b175a472aed16947899d0", new Class[]{Object.class}, void.class);
        } else {
            // The value must be a DateInfo; any other type throws ClassCastException at this cast.
            LevelPresenter.fetchLevelStock(presenter, block, (DateInfo) o);
        }
    }
}
