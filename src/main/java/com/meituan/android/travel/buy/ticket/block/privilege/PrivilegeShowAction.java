/*
 * Adapts the RxJava Action1 callback to PrivilegePresenter.showPrivilege. It holds the presenter
 * captured at creation, so each emitted item is routed to that presenter.
 */
package com.meituan.android.travel.buy.ticket.block.privilege;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PrivilegeShowAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final PrivilegePresenter presenter;

    public PrivilegeShowAction(PrivilegePresenter privilegePresenter) {
        this.presenter = privilegePresenter;
    }

    /**
     * Factory called from PrivilegePresenter.setBlock; it returns a new action on each call unless
     * a patch supplies one.
     */
    public static Action1 create(PrivilegePresenter privilegePresenter) {
        Object[] args = {privilegePresenter};
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b6eb969cc16b330dacd9966d23c5a59b", 4611686018427387904L, new Class[]{PrivilegePresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{privilegePresenter}, null, changeQuickRedirect, true, "b6eb969cc16b330dacd9966d23c5a59b", new Class[]{PrivilegePresenter.class}, Action1.class) : new PrivilegeShowAction(privilegePresenter);
    }

    public final void call(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "56553c34d5cbfc58d642841def070a9b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "56553c34d5cbfc58d642841def070a9b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Unchecked cast: a non-null value of another type throws ClassCastException here,
            // while null passes through and showPrivilege ignores it.
            PrivilegePresenter.showPrivilege(this.presenter, (PrimaryZipResponseData) obj);
        }
    }
}
