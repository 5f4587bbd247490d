/*
 * Rx Action1 that casts each delivered value to MpplusDeal and passes it, with the captured
 * presenter, to RatingPresenter.setDealAndRefresh. setBlock subscribes it under the
 * MpplusRecommendEvent key, so it starts the chain that later requests comment data.
 */
package com.meituan.android.travel.mpplus.rating;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MpplusDealAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose stored deal is replaced by each non-null value.
     */
    private final RatingPresenter presenter;

    public MpplusDealAction(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RatingPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "e3150cd9634c8db12e2f497cd311a53e", 4611686018427387904L, new Class[]{RatingPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "e3150cd9634c8db12e2f497cd311a53e", new Class[]{RatingPresenter.class}, Action1.class);
        }
        return new MpplusDealAction(presenter);
    }

    /**
     * Null values reach setDealAndRefresh, which ignores them; other types fail the cast.
     */
    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2dd0d6dd637b44d9efe79475ecb03f21", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2dd0d6dd637b44d9efe79475ecb03f21", new Class[]{Object.class}, Void.TYPE);
        } else {
            RatingPresenter.setDealAndRefresh(presenter, (MpplusDeal) o);
        }

    }
}
