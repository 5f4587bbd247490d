/*
 * Wraps a Retrofit service interface so the destination homepage can fetch each of its blocks as
 * an RxJava Observable. Most methods read the current city id from a Context and turn it into a
 * string. They place it, the caller's strings and the fixed "mt" source tag in the positional
 * order the service interface expects, then subscribe on the io scheduler. Two service roots are
 * used: the MDCOMMON one held in mdCommonType, and FREE_TOUR for the calendar and trip banners.
 * Every method and constructor first asks PatchProxy whether a redirect is registered on
 * changeQuickRedirect. If so, it returns the dispatched result instead of running its own body.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.destinationhomepage.bean.TripNewRankGroupData;
import com.meituan.android.travel.destinationhomepage.block.highlight.HighLightData;
import com.meituan.android.travel.destinationhomepage.block.hotrecommendblock.TripHomepageHotRecommendData;
import com.meituan.android.travel.destinationhomepage.block.journey.DestinationJourneyData;
import com.meituan.android.travel.destinationhomepage.block.traffic.TrafficData;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.data.TravelCalendarData;
import com.meituan.android.travel.destinationhomepage.data.TravelDeatinationMapModuleData;
import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationFoodShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHeaderAndCategoryData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHotelShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialFooterData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialStrategyData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationSpecialityShelfData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * All behaviour lives in static methods, so callers never need an instance; the public constructor
 * does nothing beyond its patch check.
 */
public final class DestinationHomepageApi {
    /**
     * Shared by every PatchProxy check in this class; each method's own body runs only when
     * isSupport reports false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Service root read by getBaseService and buildTitleBarUrl; it is written once, by the static
     * initializer, and nowhere else in this class.
     */
    private static ServiceType mdCommonType;

    static {
        // mdCommonType is assigned only when this check is false, so getBaseService and
        // buildTitleBarUrl rely on the initializer having taken that path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f2d66e39a5036217f8ca93468d4721e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f2d66e39a5036217f8ca93468d4721e", new Class[0], Void.TYPE);
        } else {
            mdCommonType = ServiceType.MDCOMMON;
        }
    }

    public DestinationHomepageApi() {
        // There are no instance fields to set up, so the body is only the patch check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04c9b96876d49a8aadd5178428765cee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04c9b96876d49a8aadd5178428765cee", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates a fresh ITravelDestinationHomepageBaseService proxy from the MDCOMMON Retrofit
     * instance on every call; nothing here holds on to it, so each API method below builds its
     * own.
     */
    public static ITravelDestinationHomepageBaseService getBaseService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ccf6762c40ab30212a116594f64bc701", 4611686018427387904L, new Class[0], ITravelDestinationHomepageBaseService.class) ? (ITravelDestinationHomepageBaseService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ccf6762c40ab30212a116594f64bc701", new Class[0], ITravelDestinationHomepageBaseService.class) : RetrofitFactory.getRetrofit(mdCommonType).create(ITravelDestinationHomepageBaseService.class);
    }

    /**
     * Same interface as getBaseService but created from the FREE_TOUR Retrofit instance instead of
     * MDCOMMON; only getCalendar and getTripBanners use it.
     */
    private static ITravelDestinationHomepageBaseService getFreeTourBaseService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "066b84aa4ff165df64fc9c389a64cca0", 4611686018427387904L, new Class[0], ITravelDestinationHomepageBaseService.class) ? (ITravelDestinationHomepageBaseService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "066b84aa4ff165df64fc9c389a64cca0", new Class[0], ITravelDestinationHomepageBaseService.class) : RetrofitFactory.getRetrofit(ServiceType.FREE_TOUR).create(ITravelDestinationHomepageBaseService.class);
    }

    /**
     * The current city id comes from the context and is sent as a string ahead of str. The fixed
     * "mt" source tag goes last. The returned observable has b(Schedulers.io()) applied, like most methods
     * below.
     */
    public static Observable<TravelDestinationHomepageModulesData> getHomepageModules(Context context, String str) {
        // subscribeOn moves the subscription, and so the network work, onto the io scheduler;
        // results arrive off the calling thread unless the subscriber adds observeOn.
        return PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "303409710097961304a3f6a60311084a", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "303409710097961304a3f6a60311084a", new Class[]{Context.class, String.class}, Observable.class) : getBaseService().getTravelDestinationModulesData(String.valueOf(CollectionUtils2.getCityId(context)), str, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * The service receives city id, str, str2, "mt" in that order. Because the interface
     * parameters are positional, swapping str and str2 here would send each to the other's slot;
     * with city 10, "a" and "b" the call is ("10","a","b","mt").
     */
    public static Observable<TravelDestinationShelfData> getShelfData(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "01f172750272e5cbcad2a00c6910e5c9", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "01f172750272e5cbcad2a00c6910e5c9", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationShelfData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Same city id, str, str2, "mt" layout as getShelfData, aimed at the speciality shelf call and
     * its own result type.
     */
    public static Observable<TravelDestinationSpecialityShelfData> getSpecialityShelf(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "28ba454848b8c96e8cdfe5ef79debfbf", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "28ba454848b8c96e8cdfe5ef79debfbf", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationSpecialityShelfData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Food shelf counterpart of getShelfData, with identical argument order and scheduling.
     */
    public static Observable<TravelDestinationFoodShelfData> getFoodShelf(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "4e2a3860325a6616f173cb7a061c09b3", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "4e2a3860325a6616f173cb7a061c09b3", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationFoodShelfData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    public static Observable<TravelDestinationHotelShelfData> getHotelShelf(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "62baefc0294777799b8c3b57a568b512", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "62baefc0294777799b8c3b57a568b512", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationHotelShelfData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Like the shelf methods, the city id leads and "mt" closes the argument list; only the
     * service call and the result type change.
     */
    public static Observable<TravelDestinationOfficialStrategyData> getOfficialStrategy(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "0b0fd64524ae39987b60cc97b87b3c7e", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "0b0fd64524ae39987b60cc97b87b3c7e", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationOfficialStrategyData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    public static Observable<TravelDestinationOfficialFooterData> getOfficialFooter(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "215f0666ba831b0771ab40e1734c7d0d", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "215f0666ba831b0771ab40e1734c7d0d", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationOfficialFooterData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Follows the shelf layout; the header and category result is fetched independently of the
     * module list from getHomepageModules.
     */
    public static Observable<TravelDestinationHeaderAndCategoryData> getHeaderAndCategory(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "6cccdcb45eb8b04bd0c9f09f7e3e1202", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "6cccdcb45eb8b04bd0c9f09f7e3e1202", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationHeaderAndCategoryData(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * The float ads come back as a List of FloatAdConfig rather than a wrapper object, but the
     * request uses the same city id, str, str2, "mt" layout.
     */
    public static Observable<List<FloatAdConfig>> getFloatAds(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "e151144a2628256591d09afa673ab886", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "e151144a2628256591d09afa673ab886", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelFloatAd(String.valueOf(CollectionUtils2.getCityId(context)), str, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * There is no context and no city id, and b(Schedulers.io()) is not applied. The observable is returned
     * exactly as the service produced it, so its threading differs from the neighbouring methods.
     */
    public static Observable<TripHomepageHotRecommendData> getHotRecommend(String str, String str2, String str3) {
        // The three strings pass through unchanged and in the same order, with no source tag
        // added.
        return PatchProxy.isSupport(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "27fc099f34ded9e8bdd5d0598ef0c0c7", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "27fc099f34ded9e8bdd5d0598ef0c0c7", new Class[]{String.class, String.class, String.class}, Observable.class) : getBaseService().getTripHotRecommendData(str, str2, str3);
    }

    /**
     * Here the city id is not first: the call gets str, str2, str3, str4, then the city id, then
     * str5, then "mt". With city 10 and strings a to e it sends ("a","b","c","d","10","e","mt").
     */
    public static Observable<TravelsListData> getDestinationTravels2(Context context, String str, String str2, String str3, String str4, String str5) {
        return PatchProxy.isSupport(new Object[]{context, str, str2, str3, str4, str5}, null, changeQuickRedirect, true, "eac3228d36068b791febe0002a868509", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2, str3, str4, str5}, null, changeQuickRedirect, true, "eac3228d36068b791febe0002a868509", new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : getBaseService().getDestinationTravels(str, str2, str3, str4, String.valueOf(CollectionUtils2.getCityId(context)), str5, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Order is str, city id, str2, "mt": the caller's str comes before the city id, unlike the
     * shelf methods above.
     */
    public static Observable<TravelStrategyData> getStrategyData(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "272cc5d3e60c6891ac11b9bf22e9658b", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "272cc5d3e60c6891ac11b9bf22e9658b", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getDestinationStrategyData(str, String.valueOf(CollectionUtils2.getCityId(context)), str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * i travels as an int, not a string, in the order str, city id, i, str2, "mt". For the patch
     * check it is boxed into an Integer and declared as Integer.TYPE, so the redirect sees the
     * primitive signature.
     */
    public static Observable<TravelBannerData> getDestinationBanners(Context context, String str, int i, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, new Integer(i), str2}, null, changeQuickRedirect, true, "ac12b13424538ca464d31e502fe230bc", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, new Integer(i), str2}, null, changeQuickRedirect, true, "ac12b13424538ca464d31e502fe230bc", new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Observable.class) : getBaseService().getDestinationBanner(str, String.valueOf(CollectionUtils2.getCityId(context)), i, str2, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * The context is not read on the unpatched path; only str and "mt" go to the calendar call of
     * the FREE_TOUR service.
     */
    public static Observable<TravelCalendarData> getCalendar(Context context, String str) {
        return PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "9587967d39f2e30a688963f87bc3d98a", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "9587967d39f2e30a688963f87bc3d98a", new Class[]{Context.class, String.class}, Observable.class) : getFreeTourBaseService().getTravelCalendar(str, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Here "mt" comes before str2: the order is str, city id, "mt", str2, so city 10 with "a" and
     * "b" sends ("a","10","mt","b").
     */
    public static Observable<TripNewRankGroupData> getRankData(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "1a62ff2cd5edca4bbc7363c3d7bb82ab", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "1a62ff2cd5edca4bbc7363c3d7bb82ab", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTravelDestinationRankData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt", str2).subscribeOn(Schedulers.io());
    }

    /**
     * Same str, city id, "mt", str2 order as getRankData, plus the fixed "DestinationHomePage"
     * string as a fifth argument.
     */
    public static Observable<DestinationJourneyData> getJourneyData2(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "0acbb2c2c3f895a4867bfc567fe53937", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "0acbb2c2c3f895a4867bfc567fe53937", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getJourneyData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt", str2, "DestinationHomePage").subscribeOn(Schedulers.io());
    }

    /**
     * Uses getRankData's str, city id, "mt", str2 layout; only the service call and result type
     * differ.
     */
    public static Observable<TrafficData> getTrafficData2(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "d2cf453e8eda2141cc4392515d8b08fb", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "d2cf453e8eda2141cc4392515d8b08fb", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getTrafficData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt", str2).subscribeOn(Schedulers.io());
    }

    /**
     * Shares getTrafficData2's argument layout and io scheduling, differing only in the service
     * call and result type.
     */
    public static Observable<HighLightData> getHighLightData2(Context context, String str, String str2) {
        return PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "ce62796e4831c6f9ff1f5755a6f9c881", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "ce62796e4831c6f9ff1f5755a6f9c881", new Class[]{Context.class, String.class, String.class}, Observable.class) : getBaseService().getHighLightData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt", str2).subscribeOn(Schedulers.io());
    }

    /**
     * Order matches getHomepageModules: city id, str, "mt". buildTitleBarUrl below puts the same
     * three values into a URL as cityId, selectedCityId and source.
     */
    public static Observable<DestinationTitleBarData> getTitleBarData(Context context, String str) {
        return PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "57c6d89dac60a5d6d0481b83dd1ebda8", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "57c6d89dac60a5d6d0481b83dd1ebda8", new Class[]{Context.class, String.class}, Observable.class) : getBaseService().getTravelDestinationTitleBarData(String.valueOf(CollectionUtils2.getCityId(context)), str, "mt").subscribeOn(Schedulers.io());
    }

    /**
     * Returns a URL string rather than an Observable; it is built synchronously on the caller's
     * thread and makes no request itself.
     */
    public static String buildTitleBarUrl(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "01f01d8008f8dfd470204d2f5c784089", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "01f01d8008f8dfd470204d2f5c784089", new Class[]{Context.class, String.class}, String.class);
        }
        // Starts from the url field of mdCommonType and extends it with a path and query.
        Uri.Builder buildUpon = Uri.parse(mdCommonType.url).buildUpon();
        // appendEncodedPath adds the text as already encoded, so its slashes stay path separators
        // instead of being escaped.
        buildUpon.appendEncodedPath("v1/destination/home/titlebar");
        // appendQueryParameter percent-encodes each value. With city 10 and str "20" the query
        // becomes cityId=10&selectedCityId=20&source=mt.
        buildUpon.appendQueryParameter("cityId", String.valueOf(String.valueOf(CollectionUtils2.getCityId(context))));
        buildUpon.appendQueryParameter("selectedCityId", str);
        buildUpon.appendQueryParameter("source", "mt");
        // The built URL goes through CommonParamsInterceptor.appendCommonParams, and whatever
        // string that returns is the method's result.
        return CommonParamsInterceptor.appendCommonParams(buildUpon.build().toString());
    }

    /**
     * The i argument is not used. The value 1 is always sent, and the patch dispatch also receives
     * 1 rather than i. No b(Schedulers.io()) is applied.
     */
    public static Observable<TripHomePageBanners> getTripBanners(String str, long j, int i) {
        // Uses the FREE_TOUR service. str and j pass through unchanged, and j is boxed into a Long
        // only for the patch check.
        return PatchProxy.isSupport(new Object[]{str, new Long(j), new Integer(1)}, null, changeQuickRedirect, true, "d4c1386788dfff585d1831e134540ebe", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{str, new Long(j), new Integer(1)}, null, changeQuickRedirect, true, "d4c1386788dfff585d1831e134540ebe", new Class[]{String.class, Long.TYPE, Integer.TYPE}, Observable.class) : getFreeTourBaseService().getBanners(str, j, 1);
    }

    /**
     * Order is str, city id, "mt", which puts str ahead of the city id, the reverse of
     * getTitleBarData.
     */
    public static Observable<TravelDeatinationMapModuleData> getMapModuleData(Context context, String str) {
        return PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "41df4ebab5a027665896574879bef667", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "41df4ebab5a027665896574879bef667", new Class[]{Context.class, String.class}, Observable.class) : getBaseService().getTravelDestinationMapModuleData(str, String.valueOf(CollectionUtils2.getCityId(context)), "mt").subscribeOn(Schedulers.io());
    }
}
