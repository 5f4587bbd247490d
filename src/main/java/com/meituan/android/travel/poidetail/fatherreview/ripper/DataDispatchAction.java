/*
 * Adapts the presenter's static handleData into an RxJava Action1 so that
 * FatherReviewPresenter.setBlock can pass it to subscribeType for review data: each emitted object
 * is cast to PoiFatherReviewData and handed to handleData together with the stored presenter.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel.PoiFatherReviewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DataDispatchAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose view model receives the data; it is fixed for the life of the action.
     */
    private final FatherReviewPresenter presenter;

    public DataDispatchAction(FatherReviewPresenter fatherReviewPresenter) {
        this.presenter = fatherReviewPresenter;
    }

    /**
     * Used by setBlock; it returns a new action on each call unless PatchProxy redirects the call.
     */
    public static Action1 create(FatherReviewPresenter fatherReviewPresenter) {
        return PatchProxy.isSupport(new Object[]{fatherReviewPresenter}, null, changeQuickRedirect, true, "af6313ab478a4e1b7ad909696d56d7d5", 4611686018427387904L, new Class[]{FatherReviewPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fatherReviewPresenter}, null, changeQuickRedirect, true, "af6313ab478a4e1b7ad909696d56d7d5", new Class[]{FatherReviewPresenter.class}, Action1.class) : new DataDispatchAction(fatherReviewPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fd1e6d0ca22e6ea2c96859891e3cf1a5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fd1e6d0ca22e6ea2c96859891e3cf1a5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException for objects of another type; null passes the cast,
        // and handleData then marks noData.
        FatherReviewPresenter.handleData(this.presenter, (PoiFatherReviewData) obj);
    }
}
