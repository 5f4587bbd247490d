/*
 * Turns GroupBuyPresenter.applyDateSelection into an Rx Action1 so the presenter can subscribe it
 * to DateInfo events. The presenter is fixed when the action is built, and each call passes its
 * argument on to that presenter.
 */
package com.meituan.android.travel.grouptour.reuseblock.groupbuyview;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards a selected date to {@link GroupBuyPresenter#applyDateSelection}.
 */
public final class DateSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupBuyPresenter presenter;

    public static Action1 create(GroupBuyPresenter groupBuyPresenter) {
        // When a patch is present, its result is returned. Otherwise a new action bound to the
        // given presenter is returned.
        return PatchProxy.isSupport(new Object[]{groupBuyPresenter}, null, changeQuickRedirect, true, "fbd9862350ffbdb39249b88256201ec3", 4611686018427387904L, new Class[]{GroupBuyPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupBuyPresenter}, null, changeQuickRedirect, true, "fbd9862350ffbdb39249b88256201ec3", new Class[]{GroupBuyPresenter.class}, Action1.class) : new DateSelectAction(groupBuyPresenter);
    }

    public DateSelectAction(GroupBuyPresenter groupBuyPresenter) {
        this.presenter = groupBuyPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bb832b383d6cb226bbed5566ea70c6b9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bb832b383d6cb226bbed5566ea70c6b9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The raw Object is cast to DateInfo, so any other type fails here with
        // ClassCastException. GroupBuyPresenter.setBlock registers this action only under
        // DateInfo's event key.
        GroupBuyPresenter.applyDateSelection(this.presenter, (DateInfo) obj);
    }
}
