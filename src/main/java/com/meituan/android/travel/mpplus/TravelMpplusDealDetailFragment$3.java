package com.meituan.android.travel.mpplus;

import android.os.Bundle;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.hotel.android.compat.template.rx.RxLoaderCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Loader callbacks for the fragment's deal request. The deal does not come from a request made
 * here: it comes through the deal subject that the fragment holds.
 */
public class TravelMpplusDealDetailFragment$3 implements RxLoaderCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelMpplusDealDetailFragment fragment;

    public TravelMpplusDealDetailFragment$3(TravelMpplusDealDetailFragment travelMpplusDealDetailFragment) {
        this.fragment = travelMpplusDealDetailFragment;
    }

    public final Object getDefaultData() {
        return null;
    }

    /**
     * Each call stores a new value from rx.subjects.PublishSubject.create() as the fragment's deal subject, which
     * replaces the previous one.
     */
    public final rx.Observable<MpplusDeal> createObservable(Object bundle) {
        if (PatchProxy.isSupport(new Object[]{null}, this, changeQuickRedirect, false, "c1708a936c62b6770f88a909c484b766", 4611686018427387904L, new Class[]{Bundle.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{null}, this, changeQuickRedirect, false, "c1708a936c62b6770f88a909c484b766", new Class[]{Bundle.class}, rx.Observable.class);
        }
        // The new subject is stored first and read back on the next line, so the returned stream
        // always comes from the one just created.
        TravelMpplusDealDetailFragment.setDealSubject(this.fragment, rx.subjects.PublishSubject.create());
        return TravelMpplusDealDetailFragment.getDealSubject(this.fragment).asObservable().doOnSubscribe(DealDetailCompleteAction.create(this));
    }

    @Override
    public final void onObservableReady(rx.Observable observable) {
    }

    /**
     * Posts only the event key for MpplusRecommendEvent on the fragment's ripper event bus.
     * Listeners get a signal with no payload.
     */
    public static void postDealEvent(TravelMpplusDealDetailFragment$3 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, "4844ace81fbcc88f4f910ed265d78bda", 4611686018427387904L, new Class[]{TravelMpplusDealDetailFragment$3.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, "4844ace81fbcc88f4f910ed265d78bda", new Class[]{TravelMpplusDealDetailFragment$3.class}, Void.TYPE);
        } else {
            TravelMpplusDealDetailFragment.getRipper(callback.fragment).getBlockHelper().putValue(Event.getKey(MpplusRecommendEvent.class), null);
        }
    }

    /**
     * Unchecked cast. A value that is not a MpplusDeal throws ClassCastException, and null passes
     * through.
     */
    public final Object transform(Object value) {
        return (MpplusDeal) value;
    }
}
