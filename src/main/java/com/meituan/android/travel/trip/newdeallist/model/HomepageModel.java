/*
 * Loads the homepage section of the deal list: loadData reads a category id and a city id from the
 * argument Bundle, requests the data on the io scheduler, maps the response through
 * HomepageDataMapper and hands the result to setData on the main thread. A failed request is
 * folded into null by HomepageErrorFallback, which calls back into onErrorFallback here, and the
 * error callback also stores null, so listeners receive null rather than an exception. The
 * Subscription of the latest load is kept so cancel can stop it. Each method first asks PatchProxy
 * whether a replacement is registered and, if so, runs that instead of its body.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import android.os.Bundle;

import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHomepageData;
import com.meituan.android.travel.trip.newdeallist.retrofit.GtyDealListServiceProvider;
import com.meituan.android.travel.trip.newdeallist.retrofit.HomepageDataMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.functions.Action1;

public final class HomepageModel extends com.meituan.android.hplus.ripper2.model.BaseModel<GtyDealListHomepageData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every loadData call that gets a non-null Bundle, so cancel only reaches the
     * request started last.
     */
    private Subscription subscription;

    public HomepageModel(final com.meituan.android.hplus.ripper2.lifecycle.Lifecycle owner) {
        // The string passed to BaseModel is this model's key; the patch check has to follow super,
        // so it runs after the base class is built.
        super("gty_list_homepage", owner);
        if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "64944ca407c248c3e91a2cf9f4785595", 6917529027641081856L, new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "64944ca407c248c3e91a2cf9f4785595", new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class}, void.class);
            return;
        }
    }

    @Override
    public final void loadData(final Bundle arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "c107e32e85ca791b1d53cf61c3fbd087", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "c107e32e85ca791b1d53cf61c3fbd087", new Class[]{Bundle.class}, void.class);
            return;
        }
        // A null Bundle starts no request and leaves both the subscription and the current data as
        // they were.
        if (arg != null) {
            // Each id falls back on its own: a Bundle holding only fromCityId = 10 requests
            // category 20126 for city 10, and an empty Bundle requests category 20126 for city 1.
            long categoryId = arg.getLong("cateId", 20126L);
            // Whichever Observable the service patch hook or the real service yields below, the
            // ternary is wrapped in parentheses, so the same error fallback, thread switch and
            // subscribe apply to both.
            long cityId = arg.getLong("fromCityId", 1L);

            // The service request goes through its own patch hook before the real call
            this.subscription = (PatchProxy.isSupport(new Object[]{new Long(categoryId), new Long(cityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "3299d9f8802b200a74e5c4575391bcfd", 4611686018427387904L, new Class[]{long.class, long.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), new Long(cityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "3299d9f8802b200a74e5c4575391bcfd", new Class[]{long.class, long.class}, rx.Observable.class)
                    : GtyDealListServiceProvider.getService()
                    .getHomePageData(categoryId, cityId)
                    .map(new HomepageDataMapper()))
                    .onErrorReturn(HomepageErrorFallback.getInstance())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<GtyDealListHomepageData>() {
                           // The success action receives the mapped data, or null when
                           // onErrorReturn has replaced a failure.
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public void call(final GtyDealListHomepageData gtyDealListHomepageData) {
                               if (PatchProxy.isSupport(new Object[]{gtyDealListHomepageData}, this, changeQuickRedirect, false, "ae1bb6bb66f9f5e2ca043133499c992b", 4611686018427387904L, new Class[]{GtyDealListHomepageData.class}, void.class)) {
                                   PatchProxy.accessDispatch(new Object[]{gtyDealListHomepageData}, this, changeQuickRedirect, false, "ae1bb6bb66f9f5e2ca043133499c992b", new Class[]{GtyDealListHomepageData.class}, void.class);
                                   return;
                               }
                               // Runs on the main thread because observeOn comes before subscribe,
                               // so listeners of the model are updated there.
                               setData(gtyDealListHomepageData);
                           }
                       },
                            new Action1<Throwable>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void call(final Throwable throwable) {
                                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "2a02d73025dc2e3dec180caa33e9f6db", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "2a02d73025dc2e3dec180caa33e9f6db", new Class[]{Throwable.class}, void.class);
                                        return;
                                    }
                                    // An error that still reaches this callback clears the data to
                                    // null, matching what the fallback emits for a failed request.
                                    setData(null);
                                }
                            });
        }
    }

    @Override
    public final boolean checkArgs(Bundle arg, Bundle bundle) {
        // Every argument pair is accepted; a null Bundle is not rejected here but simply ignored
        // by loadData.
        return true;
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "850452f7b806783d5ce71119579f659a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "850452f7b806783d5ce71119579f659a", new Class[0], void.class);
            return;
        }
        // The null check covers cancel before any load, and the isUnsubscribed check skips a
        // subscription that has already ended or been cancelled.
        if (this.subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(Bundle o1, Bundle o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "9964fa1e41a59c38ef28f2485d6ca5de", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "9964fa1e41a59c38ef28f2485d6ca5de", new Class[]{Bundle.class, Bundle.class}, boolean.class)).booleanValue();
        }
        // Whether two argument Bundles count as the same request is left entirely to
        // BundleUtils.isEqual.
        return com.meituan.android.hplus.ripper2.util.BundleUtils.isEqual(o1, o2);
    }

    // Any request error is turned into null data
    public static GtyDealListHomepageData onErrorFallback(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "ee6f3825d8863568a39904131fab3907", 4611686018427387904L, new Class[]{Throwable.class}, GtyDealListHomepageData.class)) {
            return (GtyDealListHomepageData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "ee6f3825d8863568a39904131fab3907", new Class[]{Throwable.class}, GtyDealListHomepageData.class);
        }
        // The Throwable is dropped without logging or rethrowing, and this null becomes the value
        // emitted in place of the error.
        return null;
    }
}
