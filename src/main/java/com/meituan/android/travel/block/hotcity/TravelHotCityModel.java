/*
 * Fetches the hot-city list for one city id from the FREE_TOUR Retrofit service and publishes what
 * comes back. Each item the stream emits produces a NonEmptyCitiesValidator, completion publishes
 * another one, and an error publishes the Throwable itself. load clears the stored list before
 * each request, so the validator published on completion reflects only the current request. The
 * static requestHotCities does the network work and needs no model instance: it builds the
 * Observable, composes a ThreadSwitchFunc around the caller's transformer and subscribes the
 * caller's subscriber.
 */
package com.meituan.android.travel.block.hotcity;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.BaseRipperModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.ThreadSwitchFunc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Subscriber;

/**
 * 旅游热销城市model
 */
public final class TravelHotCityModel extends BaseRipperModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed unchanged to the request on every load; it is only set when the constructor is not
     * redirected.
     */
    private String cityId;
    /**
     * Result of the latest load; it is reset to null at the start of each load and replaced by
     * each onNext.
     */
    private List<TravelHotCityData> cities;

    public TravelHotCityModel(String id, RipperBlock block, String cityId) {
        super(id, block);
        if (PatchProxy.isSupport(new Object[]{id, block, cityId}, this, changeQuickRedirect, false, "d88ace7371c82b9e5c42be8eeda2c862", 6917529027641081856L, new Class[]{String.class, RipperBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, block, cityId}, this, changeQuickRedirect, false, "d88ace7371c82b9e5c42be8eeda2c862", new Class[]{String.class, RipperBlock.class, String.class}, Void.TYPE);
        } else {
            this.cityId = cityId;
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dc0ca1ff87da1192b25e44928103f3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dc0ca1ff87da1192b25e44928103f3a", new Class[0], Void.TYPE);
        } else {
            // Cleared first, so a stream that completes without any onNext publishes a validator
            // over null rather than the previous load's list.
            cities = null;
            // Always requests with the TRAVEL_HOME_PAGE label, whatever page the block is shown
            // on. host.avoidStateLoss() is passed as the mapper.
            requestHotCities(cityId, HotCityConfig.PageType.TRAVEL_HOME_PAGE, host.avoidStateLoss(), new rx.Subscriber<List<TravelHotCityData>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(List<TravelHotCityData> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1fa8a0fc76a6ac5a1eef1ca70c35c21b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1fa8a0fc76a6ac5a1eef1ca70c35c21b", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // Stored before publishing so that onCompleted, which publishes again,
                        // sees the same list; one successful response therefore yields two
                        // validators.
                        cities = list;
                        publish(new NonEmptyCitiesValidator(cities));
                    }
                }

                @Override
                public final void onCompleted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb59a6667d13ba6c4dfa5e9537fa3d13", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb59a6667d13ba6c4dfa5e9537fa3d13", new Class[0], Void.TYPE);
                    } else {
                        publish(new NonEmptyCitiesValidator(cities));
                    }
                }

                @Override
                public final void onError(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "878fe87fc65d8a22f4fafc96f15c9f7e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "878fe87fc65d8a22f4fafc96f15c9f7e", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Listeners receive the error object itself instead of a validator.
                        publish(throwable);
                    }
                }
            });
        }
    }

    /**
     * Results reach the caller only through the given subscriber, since nothing is returned;
     * labelBuilder supplies only its type field, which the request sends as the page label.
     */
    public static void requestHotCities(String cityId, HotCityConfig.PageType labelBuilder,
                                        rx.Observable.Transformer<List<TravelHotCityData>, List<TravelHotCityData>> mapper,
                                        Subscriber<List<TravelHotCityData>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{cityId, labelBuilder, mapper, subscriber}, null, changeQuickRedirect, true, "61d52539301ee203b00f80880612dc9b", 4611686018427387904L, new Class[]{String.class, HotCityConfig.PageType.class, rx.Observable.Transformer.class, Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityId, labelBuilder, mapper, subscriber}, null, changeQuickRedirect, true, "61d52539301ee203b00f80880612dc9b", new Class[]{String.class, HotCityConfig.PageType.class, rx.Observable.Transformer.class, Subscriber.class}, Void.TYPE);
            // Without this return the request would also be sent after the patched body ran.
            return;
        }
        (PatchProxy.isSupport(new Object[]{cityId, labelBuilder, mapper}, null, HotCityConfig.changeQuickRedirect, true, "d9708b15c5dea8ad6ffb4c21a47c119b", 4611686018427387904L, new Class[]{String.class, HotCityConfig.PageType.class, rx.Observable.Transformer.class}, rx.Observable.class)
                        ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{cityId, labelBuilder, mapper}, null, HotCityConfig.changeQuickRedirect, true, "d9708b15c5dea8ad6ffb4c21a47c119b", new Class[]{String.class, HotCityConfig.PageType.class, rx.Observable.Transformer.class}, rx.Observable.class)
                        : (RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.FREE_TOUR)
                        .create(ITravelHotCityRetrofit.class)).getTravelHotCityDataList(cityId, labelBuilder.type)
                        .compose(new ThreadSwitchFunc(mapper))).subscribe(subscriber);
    }
}
