/*
 * Fetches popular ranking data for the destination homepage as an RxJava Observable from an
 * ITravelDestinationHomepageFreetourService built on the FREE_TOUR Retrofit instance. The single
 * static method creates the service inline. It sends the caller's strings with the current city id
 * and the "mt" tag, and subscribes on the io scheduler.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import android.content.Context;

import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class PopularRankApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PopularRankApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8860766c7b8edde576207eb1b6bfa70b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8860766c7b8edde576207eb1b6bfa70b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Two patch checks are nested. The outer one can replace the whole call, while the inner one,
     * with its own key, can replace just the service lookup and still let the request below run.
     * The argument order is str, city id, "mt", str2, str3, so city 10 with a, b, c sends
     * ("a","10","mt","b","c").
     */
    public static Observable<PopularRankData> getPopularRankData(Context context, String str, String str2, String str3) {
        return PatchProxy.isSupport(new Object[]{context, str, str2, str3}, null, changeQuickRedirect, true, "b878938f1048180f5e5925d28f4befb0", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2, str3}, null, changeQuickRedirect, true, "b878938f1048180f5e5925d28f4befb0", new Class[]{Context.class, String.class, String.class, String.class}, Observable.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "71a9944e38237f7ae449aed22cf48232", 4611686018427387904L, new Class[0], ITravelDestinationHomepageFreetourService.class) ? (ITravelDestinationHomepageFreetourService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "71a9944e38237f7ae449aed22cf48232", new Class[0], ITravelDestinationHomepageFreetourService.class) : RetrofitFactory.getRetrofit(ServiceType.FREE_TOUR).create(ITravelDestinationHomepageFreetourService.class)).getTravelDestinationPopularRankData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt", str2, str3).subscribeOn(Schedulers.io());
    }
}
