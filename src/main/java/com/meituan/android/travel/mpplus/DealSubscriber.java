/*
 * Stores each mapped deal in its DealFetcher, then emits it on the fragment's deal subject and
 * completes that subject.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success callback for DealFetcher.loadData.
 */
final class DealSubscriber implements Action1<MpplusDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealFetcher owner;

    DealSubscriber(DealFetcher owner) {
        this.owner = owner;
    }

    /**
     * Order matters: the data is stored before onNext. After onCompleted, the PublishSubject emits
     * nothing more, so the next load depends on createObservable installing a new subject.
     */
    public final void call(MpplusDeal mpplusDeal) {
        if(PatchProxy.isSupport(new Object[]{mpplusDeal}, this, changeQuickRedirect, false, "33e05ff54a9e0d409b7d74260469d4d1", 4611686018427387904L, new Class[]{MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpplusDeal}, this, changeQuickRedirect, false, "33e05ff54a9e0d409b7d74260469d4d1", new Class[]{MpplusDeal.class}, Void.TYPE);
        } else {
            DealFetcher.forwardResult(this.owner, mpplusDeal);
            if(TravelMpplusDealDetailFragment.getDealSubject(this.owner.fragment) != null) {
                TravelMpplusDealDetailFragment.getDealSubject(this.owner.fragment).onNext(mpplusDeal);
                TravelMpplusDealDetailFragment.getDealSubject(this.owner.fragment).onCompleted();
            }

        }
    }
}
