/*
 * Registered in LevelPresenter.setBlock through subscribeType, so it receives values by
 * SessionEvent class rather than by key, unlike the date and stock actions.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.meituan.android.travel.buy.lion.session.SessionEvent;

import rx.functions.Action1;

/**
 * Subscriber for SessionEvent. Each event is forwarded to applyBookExtLevels, which rebuilds the
 * level list.
 */
public final class SessionEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LevelPresenter presenter;

    /**
     * Only the presenter is held; the book ext data comes with each event.
     */
    public SessionEventAction(LevelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by setBlock. When PatchProxy supports the call, accessDispatch supplies the
     * instance instead of the constructor.
     */
    public static Action1 create(LevelPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "e5c8cbd05b0f1c5faa002c563a0ba39a", 4611686018427387904L, new Class[]{LevelPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "e5c8cbd05b0f1c5faa002c563a0ba39a", new Class[]{LevelPresenter.class}, Action1.class) : new SessionEventAction(presenter);
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e91a0c228ef1f02d1f52b347b0edd666", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e91a0c228ef1f02d1f52b347b0edd666", new Class[]{Object.class}, void.class);
        } else {
            // applyBookExtLevels ignores a null or unsuccessful event, so only successful sessions
            // replace the levels.
            LevelPresenter.applyBookExtLevels(presenter, (SessionEvent) o);
        }
    }
}
