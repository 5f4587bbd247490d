/*
 * Adapts HeaderImagePresenter.onHeaderImageLoaded into an RxJava Action1, so the presenter can
 * subscribe it to HeaderImageBean values; each delivered item is cast and handed, with the
 * captured presenter, to that static method.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HeaderBeanCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImagePresenter presenter;

    public HeaderBeanCallback(HeaderImagePresenter headerImagePresenter) {
        this.presenter = headerImagePresenter;
    }

    public static Action1 create(HeaderImagePresenter headerImagePresenter) {
        // PatchProxy.isSupport asks the Robust patch system whether a patch replaces this factory;
        // if so, accessDispatch produces the result instead of the constructor.
        return PatchProxy.isSupport(new Object[]{headerImagePresenter}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImagePresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{headerImagePresenter}, null, changeQuickRedirect, true, "", new Class[]{HeaderImagePresenter.class}, Action1.class) : new HeaderBeanCallback(headerImagePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null item casts without error and reaches onHeaderImageLoaded, which then clears
            // the model status; an item of any other type throws ClassCastException here.
            HeaderImagePresenter.onHeaderImageLoaded(presenter, (HeaderImageBean) obj);
        }
    }
}
