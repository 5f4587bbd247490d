/*
 * Requests ad configurations for one fixed booth and for the city given to setCityId, and stores
 * the returned list, wrapped in an AdConfigHolder, as this model's data. load() does nothing
 * unless the weakly held Context is still alive. Otherwise it builds the request parameters and
 * subscribes a Subscriber that stores the result, or clears it on error, and then reports the load
 * state; after subscribing, load() calls refresh(). AdConfigHolder.isValid counts the data as
 * valid only for the yellow bar presenter and only when the list has entries. setCityId must be
 * called before load() for its city to be sent.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.yellowbar.YellowBarPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class YellowBarAdModel extends BaseLoadModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only in load(), where it is cast to int; it stays 0 until setCityId is called.
     */
    private long cityId;
    private WeakReference<Context> contextRef;
    /**
     * Holds the Subscriber of the latest load(); each load() replaces it with a new one.
     */
    private Subscriber subscription;

    /**
     * Data object passed to setData on success; its list is the request's result as given, empty
     * lists included.
     */
    public static class AdConfigHolder implements Validator {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AdConfig> adConfigs;

        public AdConfigHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e7a5d1cb84dd0062913d728332f23b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e7a5d1cb84dd0062913d728332f23b1", new Class[0], Void.TYPE);
            }
        }

        /**
         * A YellowBarPresenter with two configs gives true, and with an empty list gives false;
         * any other presenter gives false whatever the list holds.
         */
        @Override
        public boolean isValid(RipperBlock2 rb2) {
            if (PatchProxy.isSupport(new Object[]{rb2}, this, changeQuickRedirect, false, "aeab423fb81183ec452056c9b0d305dc", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{rb2}, this, changeQuickRedirect, false, "aeab423fb81183ec452056c9b0d305dc", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
            } else if (rb2.getPresenterLayer() instanceof YellowBarPresenter) {
                return !CollectionUtils2.isListEmpty(this.adConfigs);
            } else {
                return false;
            }
        }
    }

    /**
     * Ignores data and sets the model's data to null.
     */
    public static void clearAdData(YellowBarAdModel model, Object data) {
        model.setData(null);
    }

    /**
     * Stores data as given, without a type check; onNext passes an AdConfigHolder.
     */
    public static void applyAdData(YellowBarAdModel model, Object data) {
        model.setData(data);
    }

    public YellowBarAdModel(Context context, String tag, RipperBlock block) {
        super(tag, block);
        if (PatchProxy.isSupport(new Object[]{context, tag, block}, this, changeQuickRedirect, false, "99cb94d9f539258bed0b03da76e87be6", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, block}, this, changeQuickRedirect, false, "99cb94d9f539258bed0b03da76e87be6", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Skipped when a patch in changeQuickRedirect takes over the constructor. contextRef then stays
        // null, and load() returns without requesting anything.
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Only changes what the next load() sends; a request already started keeps the old city.
     */
    public final void setCityId(long cityId2) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId2)}, this, changeQuickRedirect, false, "937bd90677ea3a2578efe6b802261119", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId2)}, this, changeQuickRedirect, false, "937bd90677ea3a2578efe6b802261119", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cityId = cityId2;
        }
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55c5d04bc137d6c8cc4b186cd259c443", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55c5d04bc137d6c8cc4b186cd259c443", new Class[0], Void.TYPE);
        } else if (!(null == this.contextRef || null == this.contextRef.get())) {
            AdConfigRetrofit.AdConfigParams params = new AdConfigRetrofit.AdConfigParams();
            // The booth id is a fixed constant; only the city and the position change between
            // calls.
            params.boothId = 8004003L;
            // The narrowing cast keeps the low 32 bits, so a city id of 4294967297 would be sent
            // as 1.
            params.cityId = (int) this.cityId;
            String myPos = CollectionUtils2.getMyPos();
            // Without a position, params.myPos keeps whatever default AdConfigParams gives it.
            if (myPos != null) {
                params.myPos = myPos;
            }
            Observable<List<AdConfig>> observable = new AdConfigRetrofit(params).fetchAdConfigs();
            this.subscription = new Subscriber<List<AdConfig>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Left empty because onNext and onError already post the load state; a stream that
                // completes with no item therefore posts no state and leaves the data unchanged.
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "5f8fe159e4c7a14c7aa23eba7d41fc93", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "5f8fe159e4c7a14c7aa23eba7d41fc93", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // The data is cleared before the state is posted, so anything reacting to the
                    // error state sees null data.
                    YellowBarAdModel.clearAdData(YellowBarAdModel.this, null);
                    YellowBarAdModel.this.postLoadState(true, e);
                }

                @Override
                public final void onNext(List<AdConfig> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "699ef8b2007c5560075eda7b4c2b8645", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "699ef8b2007c5560075eda7b4c2b8645", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // Even an empty list is stored; postLoadState then gets true as its first
                    // argument, as it does in onError, and isValid returns false for that list.
                    AdConfigHolder adConfigHolder = new AdConfigHolder();
                    adConfigHolder.adConfigs = list;
                    YellowBarAdModel.applyAdData(YellowBarAdModel.this, adConfigHolder);
                    YellowBarAdModel.this.postLoadState(TravelCompatUtils.isCollectionEmpty(list), null);
                }
            };
            // The request runs on the io scheduler and the callbacks on the main thread.
            observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // avoidStateLoss is applied only when a host exists; without one, the result is
            // delivered with no such guard.
            if (this.host != null) {
                observable = observable.compose(this.host.avoidStateLoss());
            }
            observable.subscribe(this.subscription);
            // Called right after subscribing; it does not wait for the result.
            refresh();
        }
    }
}
