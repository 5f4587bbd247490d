/*
 * Fetches the surrounding-map data for a city and a selected city, downloads every icon and
 * background image that the response names, and hands the combined result to publish. load builds
 * one Rx chain. The service call is subscribed on an io thread. The response is mapped on io into
 * a SurroundingMapDataHolder that holds bitmaps keyed by URL. Delivery then returns to the main
 * thread through host.avoidStateLoss(). The constructor stores the Context and both city ids,
 * which load reads each time it runs, and each call to load makes a new request and a new
 * subscription.
 */
package com.meituan.android.travel.destinationsurroundingmap.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.BaseRipperModel;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.android.travel.destinationsurroundingmap.data.TravelDestinationSurroundingMapNetData;
import com.meituan.android.travel.destinationsurroundingmap.retrofit.TravelDestinationSurroundingMapRetrofit;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Surrounding map loader
 */
public final class SurroundingMapLoader extends BaseRipperModel<Object> {
    /**
     * PatchProxy consults this in every method of the class; when isSupport reports a redirect,
     * the arguments go to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only inside the map step, on an io thread, to load each bitmap.
     */
    private Context context;
    /**
     * Both ids go out unchanged as the cityId and selectedCityId query values; nothing here checks
     * them for null or empty.
     */
    private String cityId;
    private String selectedCityId;

    public SurroundingMapLoader(Context context, String id, RipperBlock ripperBlock, String cityId, String selectedCityId) {
        super(id, ripperBlock);
        // When a redirect handles construction, the method returns before the assignments below,
        // so the three fields are left unset.
        if (PatchProxy.isSupport(new Object[]{context, id, ripperBlock, cityId, selectedCityId}, this, changeQuickRedirect, false, "56d22b86f656624d252793ce8e2e1518", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, id, ripperBlock, cityId, selectedCityId}, this, changeQuickRedirect, false, "56d22b86f656624d252793ce8e2e1518", new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.cityId = cityId;
        this.selectedCityId = selectedCityId;
    }

    /**
     * Returns nothing; the outcome arrives later through publish as a holder, as null, or as a
     * Throwable.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ea67fb448830eb21c5e330aa5d15590", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ea67fb448830eb21c5e330aa5d15590", new Class[0], Void.TYPE);
        } else {
            Observable<TravelDestinationSurroundingMapNetData> netDataObservable;
            // Checks the redirect registered on TravelDestinationSurroundingMapRetrofit; when
            // present it supplies the whole Observable for these two ids and skips building the
            // service below.
            if (PatchProxy.isSupport(new Object[]{cityId, selectedCityId}, null, TravelDestinationSurroundingMapRetrofit.changeQuickRedirect, true, "32db37841febc22b5d3f642b563d36fb", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                netDataObservable = (Observable) PatchProxy.accessDispatch(new Object[]{cityId, selectedCityId}, null, TravelDestinationSurroundingMapRetrofit.changeQuickRedirect, true, "32db37841febc22b5d3f642b563d36fb", new Class[]{String.class, String.class}, Observable.class);
            } else {
                TravelDestinationSurroundingMapRetrofit.ITravelDestinationSurroundingMapRetrofit service;
                if (PatchProxy.isSupport(new Object[0], null, TravelDestinationSurroundingMapRetrofit.changeQuickRedirect, true, "f247fa58c550d8e8b07d68d0e92b382b", 4611686018427387904L, new Class[0], TravelDestinationSurroundingMapRetrofit.ITravelDestinationSurroundingMapRetrofit.class)) {
                    service = (TravelDestinationSurroundingMapRetrofit.ITravelDestinationSurroundingMapRetrofit) PatchProxy.accessDispatch(new Object[0], null, TravelDestinationSurroundingMapRetrofit.changeQuickRedirect, true, "f247fa58c550d8e8b07d68d0e92b382b", new Class[0], TravelDestinationSurroundingMapRetrofit.ITravelDestinationSurroundingMapRetrofit.class);
                } else {
                    // A service proxy is created from the MDCOMMON retrofit on every load, since
                    // nothing caches it here.
                    service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelDestinationSurroundingMapRetrofit.ITravelDestinationSurroundingMapRetrofit.class);
                }
                // The fixed "mt" is sent as the source query parameter; the request is subscribed
                // on io and first observed on the main thread.
                netDataObservable = service.getTravelDestinationSurroundingMapNetData(cityId, selectedCityId, "mt").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            // This second observeOn moves the map step back onto an io thread, so the blocking
            // loadBitmap calls inside it stay off the main thread; the result is then moved to the
            // main thread again before host.avoidStateLoss() is applied.
            Observable<SurroundingMapDataHolder> observable = netDataObservable.observeOn(Schedulers.io()).map(new Func1<TravelDestinationSurroundingMapNetData, SurroundingMapDataHolder>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final SurroundingMapDataHolder call(TravelDestinationSurroundingMapNetData travelDestinationSurroundingMapNetData) {
                    if (PatchProxy.isSupport(new Object[]{travelDestinationSurroundingMapNetData}, this, changeQuickRedirect, false, "419624859343a237795d2f1abafe7a8e", 4611686018427387904L, new Class[]{TravelDestinationSurroundingMapNetData.class}, SurroundingMapDataHolder.class)) {
                        return (SurroundingMapDataHolder) PatchProxy.accessDispatch(new Object[]{travelDestinationSurroundingMapNetData}, this, changeQuickRedirect, false, "419624859343a237795d2f1abafe7a8e", new Class[]{TravelDestinationSurroundingMapNetData.class}, SurroundingMapDataHolder.class);
                    } else if (travelDestinationSurroundingMapNetData != null) {
                        SurroundingMapDataHolder surroundingMapDataHolder = new SurroundingMapDataHolder(travelDestinationSurroundingMapNetData);
                        // Only the current destination city adds its two icons; if it is absent
                        // they are simply skipped.
                        TravelDestinationSurroundingMapNetData.DestCityData destCityData = travelDestinationSurroundingMapNetData.currentDestCity;

                        // Resolve every icon and background image URL off the main thread, keyed by its URL
                        if (destCityData != null) {
                            String str = destCityData.currentCityUpIcon;
                            // TextUtils.isEmpty treats null and "" alike, so a missing URL is
                            // never loaded. Example: a cell with selectedIcon set and
                            // unSelectedIcon null gets one bitmap entry, for the selected icon
                            // only.
                            if (!TextUtils.isEmpty(str)) {
                                surroundingMapDataHolder.putBitmap(str, TravelCompatUtils.loadBitmap(context, str));
                            }

                            String str2 = destCityData.currentCityDownIcon;
                            if (!TextUtils.isEmpty(str2)) {
                                surroundingMapDataHolder.putBitmap(str2, TravelCompatUtils.loadBitmap(context, str2));
                            }
                        }

                        // A null or empty cityCells list skips the loop, which leaves the holder
                        // with at most the two city icons.
                        if (!TravelCompatUtils.isCollectionEmpty(travelDestinationSurroundingMapNetData.cityCells)) {
                            // Each cell adds up to four images. A URL repeated across cells is
                            // loaded again each time, because no lookup happens before loadBitmap;
                            // three cells that share one background URL cause three loads for that
                            // key.
                            for (TravelDestinationSurroundingMapNetData.CityCellData cityCellData : travelDestinationSurroundingMapNetData.cityCells) {
                                String str3 = cityCellData.selectedIcon;
                                if (!TextUtils.isEmpty(str3)) {
                                    surroundingMapDataHolder.putBitmap(str3, TravelCompatUtils.loadBitmap(context, str3));
                                }

                                String str4 = cityCellData.unSelectedIcon;
                                if (!TextUtils.isEmpty(str4)) {
                                    surroundingMapDataHolder.putBitmap(str4, TravelCompatUtils.loadBitmap(context, str4));
                                }

                                String str5 = cityCellData.selectedBgImgUrl;
                                if (!TextUtils.isEmpty(str5)) {
                                    surroundingMapDataHolder.putBitmap(str5, TravelCompatUtils.loadBitmap(context, str5));
                                }

                                String str6 = cityCellData.unSelectedBgImgUrl;
                                if (!TextUtils.isEmpty(str6)) {
                                    surroundingMapDataHolder.putBitmap(str6, TravelCompatUtils.loadBitmap(context, str6));
                                }
                            }
                        }

                        // Returned only after every load has finished, so publish fires once with
                        // all bitmaps already in the holder.
                        return surroundingMapDataHolder;
                    } else {
                        return null;
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss());

            // The Subscription returned here is not stored.
            observable.subscribe(new Subscriber<SurroundingMapDataHolder>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Completion needs no action, because the single result was already published by
                // onNext.
                @Override
                public final void onCompleted() {
                }

                // Any error raised upstream, whether in the request or in the map step, ends here
                // and is published as the Throwable itself rather than as a holder.
                @Override
                public final void onError(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a8d169434f6ea7b6a56d021afd2a0e3c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a8d169434f6ea7b6a56d021afd2a0e3c", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        SurroundingMapLoader.this.publish(th);
                    }
                }

                @Override
                public final void onNext(SurroundingMapDataHolder surroundingMapDataHolder) {
                    // Receives the filled holder, or null when the response itself was null.
                    if (PatchProxy.isSupport(new Object[]{surroundingMapDataHolder}, this, changeQuickRedirect, false, "33d63bb9590a173dc9082ebcfffbeb4a", 4611686018427387904L, new Class[]{SurroundingMapDataHolder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{surroundingMapDataHolder}, this, changeQuickRedirect, false, "33d63bb9590a173dc9082ebcfffbeb4a", new Class[]{SurroundingMapDataHolder.class}, Void.TYPE);
                    } else {
                        SurroundingMapLoader.this.publish(surroundingMapDataHolder);
                    }
                }
            });
        }
    }
}
