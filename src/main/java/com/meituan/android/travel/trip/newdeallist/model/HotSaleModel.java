/*
 * Loads the hot-sale section of the deal list: loadData takes a category id and a city id from the
 * argument Bundle, fetches the hot-sale data on the io scheduler, maps it through
 * HotSaleDataMapper and delivers it to setData on the main thread. Failures become null through
 * HotSaleErrorFallback, which calls onErrorFallback in this class, and the error callback stores
 * null as well, so listeners see null data rather than an exception. The Subscription of the
 * newest load is kept for cancel. Every method first checks PatchProxy and, when a replacement is
 * registered, runs it instead of its own body.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import android.os.Bundle;

import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.android.travel.trip.newdeallist.retrofit.GtyDealListServiceProvider;
import com.meituan.android.travel.trip.newdeallist.retrofit.HotSaleDataMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.functions.Action1;

public final class HotSaleModel extends com.meituan.android.hplus.ripper2.model.BaseModel<GtyDealListHotSaleData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten by each loadData call with a non-null Bundle, so cancel can stop only the most
     * recent request.
     */
    private Subscription subscription;

    public HotSaleModel(final com.meituan.android.hplus.ripper2.lifecycle.Lifecycle owner) {
        // The string given to BaseModel is this model's key; the patch check can only come after
        // super, so it runs once the base is constructed.
        super("gty_list_hot_sale", owner);
        if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "5890cda85ff79691b9cb6dfb98095c22", 6917529027641081856L, new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "5890cda85ff79691b9cb6dfb98095c22", new Class[]{com.meituan.android.hplus.ripper2.lifecycle.Lifecycle.class}, void.class);
            return;
        }
    }

    @Override
    public final void loadData(final Bundle arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "467785602b8f4d8829f9faf3bb0299a2", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "467785602b8f4d8829f9faf3bb0299a2", new Class[]{Bundle.class}, void.class);
            return;
        }
        // Without a Bundle no request starts, and the subscription and the current data stay
        // unchanged.
        if (arg != null) {
            // Missing keys get separate defaults: a Bundle with only cateId = 5 fetches category 5
            // for city 1, and an empty one fetches category 20126 for city 1.
            long categoryId = arg.getLong("cateId", 20126L);
            // The ternary below is parenthesized, so the patched Observable and the real service
            // call both get the same onErrorReturn, scheduler switch and subscriber.
            long cityId = arg.getLong("fromCityId", 1L);

            // The service request goes through its own patch hook before the real call
            this.subscription = (PatchProxy.isSupport(new Object[]{new Long(categoryId), new Long(cityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "1d61b88619a232089353a86d81ca6fab", 4611686018427387904L, new Class[]{long.class, long.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), new Long(cityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "1d61b88619a232089353a86d81ca6fab", new Class[]{long.class, long.class}, rx.Observable.class)
                    : GtyDealListServiceProvider.getService()
                    .getHotSaleData(categoryId, cityId)
                    .map(new HotSaleDataMapper()))
                    .onErrorReturn(HotSaleErrorFallback.getInstance())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<GtyDealListHotSaleData>() {
                           // The success action gets the mapped hot-sale data, or null when the
                           // fallback replaced a failed request.
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public void call(final GtyDealListHotSaleData gtyDealListHotSaleData) {
                               if (PatchProxy.isSupport(new Object[]{gtyDealListHotSaleData}, this, changeQuickRedirect, false, "6bddd73f8e0978627d222d8ecc43ce87", 4611686018427387904L, new Class[]{GtyDealListHotSaleData.class}, void.class)) {
                                   PatchProxy.accessDispatch(new Object[]{gtyDealListHotSaleData}, this, changeQuickRedirect, false, "6bddd73f8e0978627d222d8ecc43ce87", new Class[]{GtyDealListHotSaleData.class}, void.class);
                                   return;
                               }
                               // Called on the main thread, since observeOn precedes subscribe,
                               // which is where model listeners get the update.
                               setData(gtyDealListHotSaleData);
                           }
                       },
                            new Action1<Throwable>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void call(final Throwable throwable) {
                                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "154eb214673b986b32d0fee50f50a053", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "154eb214673b986b32d0fee50f50a053", new Class[]{Throwable.class}, void.class);
                                        return;
                                    }
                                    // Any error that still arrives here also sets the data to
                                    // null, the same outcome the fallback gives a failed request.
                                    setData(null);
                                }
                            });
        }
    }

    @Override
    public final boolean checkArgs(Bundle arg, Bundle bundle) {
        // All argument pairs pass this check; a null Bundle is not refused here and loadData
        // simply does nothing with it.
        return true;
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1143b726e7b01f70f552e08bb3e1cfe5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1143b726e7b01f70f552e08bb3e1cfe5", new Class[0], void.class);
            return;
        }
        // Skips cancel when no load has started yet or when the latest subscription has already
        // finished or been cancelled.
        if (this.subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(Bundle o1, Bundle o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "aba282aa19dddb2747a7f253b159d2ed", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "aba282aa19dddb2747a7f253b159d2ed", new Class[]{Bundle.class, Bundle.class}, boolean.class)).booleanValue();
        }
        // BundleUtils.isEqual alone decides whether two argument Bundles describe the same
        // request.
        return com.meituan.android.hplus.ripper2.util.BundleUtils.isEqual(o1, o2);
    }

    // Any request error is turned into null data
    public static GtyDealListHotSaleData onErrorFallback(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "183f7670f5482f88ea4bc1c2e737511a", 4611686018427387904L, new Class[]{Throwable.class}, GtyDealListHotSaleData.class)) {
            return (GtyDealListHotSaleData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "183f7670f5482f88ea4bc1c2e737511a", new Class[]{Throwable.class}, GtyDealListHotSaleData.class);
        }
        // The Throwable is discarded with no logging or rethrow, and this null is what the stream
        // emits in place of the error.
        return null;
    }


}
