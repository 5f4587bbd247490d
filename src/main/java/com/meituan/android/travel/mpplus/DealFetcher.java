/*
 * A ripper model that loads one deal for the fragment's dealId and passes the outcome both to its
 * own stored data and to the fragment's deal subject. loadData creates the COMBINE Retrofit
 * service, requests the deal with the client-source string, maps the response through
 * MpplusDealResultMapper, subscribes on the io scheduler and observes on the Android main thread.
 * A success goes to DealSubscriber, which calls forwardResult; a failure goes to the action from
 * DealDetailErrorAction.create. forwardError clears the stored data and forwards the Throwable to
 * the subject when one exists.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusDealService;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public class DealFetcher extends RipperModel<MpplusDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so DealSubscriber can reach the fragment's deal subject.
     */
    final TravelMpplusDealDetailFragment fragment;
    public static void forwardResult(DealFetcher owner, Object result) {
        // The cast throws ClassCastException for any non-null result that is not an MpplusDeal.
        owner.setData((MpplusDeal) result);
    }

    /**
     * The fragment passes the MpplusRecommendEvent key and itself as the block.
     */
    public DealFetcher(TravelMpplusDealDetailFragment fragment, String qualifiedEventName,RipperBlock block) {
        super(qualifiedEventName,block);
        this.fragment = fragment;
    }

    @Override
    public final void loadData() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "144e9d0dcfff6b9b814a64399272b5c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "144e9d0dcfff6b9b814a64399272b5c2", new Class[0], Void.TYPE);
        } else {
            // dealId and the client-source string are read when the request is built, so this
            // needs dealId to be set first. onCreate sets it from the arguments.
            RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.COMBINE).create(MpplusDealService.class).getMpplusDeal(this.fragment.dealId, this.fragment.getString(R.string.trip_travel__client_source)).map(MpplusDealResultMapper.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getHost().avoidStateLoss()).subscribe(new DealSubscriber(this), DealDetailErrorAction.create(this));
        }
    }

    public static void forwardError(DealFetcher owner, Throwable e) {
        if(PatchProxy.isSupport(new Object[]{owner, e}, (Object)null, changeQuickRedirect, true, "c83ab5d5a18f3e965556fb4b79816775", 4611686018427387904L, new Class[]{DealFetcher.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, e}, (Object)null, changeQuickRedirect, true, "c83ab5d5a18f3e965556fb4b79816775", new Class[]{DealFetcher.class, Throwable.class}, Void.TYPE);
        } else {
            // The data is cleared before the subject is checked, so a failure resets the model
            // even when no subject exists yet.
            owner.setData(null);
            // The subject stays null until DealLoaderCallbacks.createObservable has run. Until
            // then the error is not forwarded anywhere else.
            if(TravelMpplusDealDetailFragment.getDealSubject(owner.fragment) != null) {
                TravelMpplusDealDetailFragment.getDealSubject(owner.fragment).onError(e);
            }

        }
    }
}
