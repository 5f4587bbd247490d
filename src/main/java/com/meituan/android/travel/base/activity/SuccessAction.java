/*
 * Routes the success side of a page load back to PullRefreshScrollPage. fetchData passes an
 * instance as the first subscribe callback. call forwards each emitted item, with its owner, to
 * the static handleSuccess, which ends in deliverResult(item, null).
 */
package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SuccessAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The page this action reports to; it is fixed when the action is built.
     */
    private final PullRefreshScrollPage owner;

    public SuccessAction(PullRefreshScrollPage pullRefreshScrollPage) {
        this.owner = pullRefreshScrollPage;
    }

    /**
     * fetchData calls this once per fetch, so each subscription gets a new action bound to the
     * page, unless PatchProxy supplies another Action1.
     */
    public static Action1 create(PullRefreshScrollPage pullRefreshScrollPage) {
        return PatchProxy.isSupport(new Object[]{pullRefreshScrollPage}, null, changeQuickRedirect, true, "9ee1a99b6bfc846c8d37f937372d7bb7", 4611686018427387904L, new Class[]{PullRefreshScrollPage.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{pullRefreshScrollPage}, null, changeQuickRedirect, true, "9ee1a99b6bfc846c8d37f937372d7bb7", new Class[]{PullRefreshScrollPage.class}, Action1.class) : new SuccessAction(pullRefreshScrollPage);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "53fff856a22183e59f16c6daa2f91e49", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "53fff856a22183e59f16c6daa2f91e49", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Runs once per emitted item; deliverResult treats a null item as an empty result, not
            // as content.
            PullRefreshScrollPage.handleSuccess(this.owner, obj);
        }
    }
}
