/*
 * Bridges date adapter taps to the presenter. When the tap key fires, call casts the payload to
 * DateAdapterTag and passes it to DatePresenter.showDateSelection, together with the presenter and
 * model captured at creation. Both references are fixed for the action's lifetime.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DateSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;
    private final DateModel state;

    public DateSelectAction(DatePresenter presenter, DateModel state) {
        this.presenter = presenter;
        this.state = state;
    }

    /**
     * Returns the patch's action when a patch takes the call. Otherwise it returns a new action
     * bound to these two arguments.
     */
    public static Action1 create(DatePresenter presenter, DateModel state) {
        return PatchProxy.isSupport(new Object[]{presenter, state}, null, changeQuickRedirect, true, "b9302b528b130bcd0a0968e431ef361f", 4611686018427387904L, new Class[]{DatePresenter.class, DateModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter, state}, null, changeQuickRedirect, true, "b9302b528b130bcd0a0968e431ef361f", new Class[]{DatePresenter.class, DateModel.class}, Action1.class) : new DateSelectAction(presenter, state);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7db9ebf920bdd082ddc1e19b36a9cfd4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7db9ebf920bdd082ddc1e19b36a9cfd4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The payload must be a DateAdapterTag; any other type fails the cast.
        DatePresenter.showDateSelection(this.presenter, this.state, (DateAdapter.DateAdapterTag) obj);
    }
}
