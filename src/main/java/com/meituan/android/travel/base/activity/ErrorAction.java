/*
 * Routes the error side of a page load back to PullRefreshScrollPage. fetchData passes an instance
 * as the second subscribe callback. call casts the object to Throwable and hands it, with its
 * owner, to the static handleError, which ends in deliverResult(null, error).
 */
package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The page this action reports to; it is fixed when the action is built.
     */
    private final PullRefreshScrollPage owner;

    public ErrorAction(PullRefreshScrollPage pullRefreshScrollPage) {
        this.owner = pullRefreshScrollPage;
    }

    /**
     * fetchData calls this once per fetch, so each subscription gets a new action bound to the
     * page, unless PatchProxy supplies another Action1.
     */
    public static Action1 create(PullRefreshScrollPage pullRefreshScrollPage) {
        return PatchProxy.isSupport(new Object[]{pullRefreshScrollPage}, null, changeQuickRedirect, true, "c988d2496700a9daf0a0609051be8229", 4611686018427387904L, new Class[]{PullRefreshScrollPage.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{pullRefreshScrollPage}, null, changeQuickRedirect, true, "c988d2496700a9daf0a0609051be8229", new Class[]{PullRefreshScrollPage.class}, Action1.class) : new ErrorAction(pullRefreshScrollPage);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "16f20e5f6f0066699e5b72043604d7c2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "16f20e5f6f0066699e5b72043604d7c2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on subscribe giving its error callback a Throwable.
            PullRefreshScrollPage.handleError(this.owner, (Throwable) obj);
        }
    }
}
