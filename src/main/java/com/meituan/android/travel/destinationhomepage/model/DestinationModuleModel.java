/*
 * Loads the destination homepage modules that need special handling here and passes every other
 * module name to the parent model. The IndividuationRecommend module is built by loadGuessLike.
 * That method assembles query parameters, requests on the io scheduler, and parses the JSON there
 * into a GuessLikeData.GuessLike seeded with cached tab info. On the main thread it then hands the
 * result to GuessLikeAction, or the error to an inline handler, and both report through
 * setModuleResult. A bottom-of-list load-more event arrives as JSON in a Bundle and re-enters
 * loadGuessLike with the event's tab ids. The LimitAndTopic module marks itself unloaded in
 * moduleLoadStatus until OperationDataAction or OperationErrorAction marks it done.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeLoadMoreEvent;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageServiceFactory;
import com.meituan.android.travel.destinationhomepage.retrofit.ITravelDestinationHomepageService;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 列表滑到底部时刷新猜你喜欢block
 */
public final class DestinationModuleModel extends DestinationHomepageModel {
    /**
     * Patch hook read by every PatchProxy check in this class, including those inside the
     * anonymous callbacks through their own static field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static bridge that lets GuessLikeResultRunnable, a separate class, reach the private
     * loadGuessLike; the raw tabIds list is passed on as the List<String> that method expects.
     */
    public static void dispatchGuessLike(DestinationModuleModel model, List tabIds,
                                         TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        model.loadGuessLike(tabIds, moduleInfo);
    }

    /**
     * The parent constructor always runs first; the patch check afterwards can only add work,
     * because nothing follows it to skip.
     */
    public DestinationModuleModel(Context context, String key, RipperBlock ripperBlock) {
        super(context, key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, key, ripperBlock}, this, changeQuickRedirect, false, "959417953782fd7a6926ad0f48dae74b", 6917529027641081856L	, new Class[]{Context.class, String.class, RipperBlock.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{context, key, ripperBlock}, this, changeQuickRedirect, false, "959417953782fd7a6926ad0f48dae74b", new Class[]{Context.class, String.class, RipperBlock.class}, void.class);
        }
    }

    /**
     * Decodes the load-more event and reloads guess-like data for the module named by
     * event.eventKey, using the event's tab ids. A null bundle, a missing or empty string, or a
     * missing ripperBlock or dataProvider ends in handleEmptyLoadMore. For example, a null bundle
     * gives eventStr null, TextUtils.isEmpty is true, and the empty path runs.
     */
    @Override
    public final void handleLoadMoreEvent(Bundle bundle) {
        // When a patch is installed, the call is forwarded to it and the body below is skipped;
        // the same pattern guards each method in these files.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7d8c4025a3dc8712c96c1ad5461dcbfa", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7d8c4025a3dc8712c96c1ad5461dcbfa", new Class[]{Bundle.class}, void.class);
            return;
        }
        String eventStr = bundle != null ? bundle.getString("gusss_like_load_more_event_key") : null;
        if (!TextUtils.isEmpty(eventStr)
                && ripperBlock != null && ripperBlock.dataProvider != null) {

            // Gson builds the event from the JSON string; its eventKey picks the module info and
            // its tabIDList becomes the tab filter.
            GuessLikeLoadMoreEvent event = TravelGsonHelper.getGson().fromJson(eventStr, GuessLikeLoadMoreEvent.class);
            loadGuessLike(event.tabIDList, ripperBlock.dataProvider.getModuleInfoData(event.eventKey));
        } else {
            super.handleEmptyLoadMore();
        }
    }

    /**
     * Chooses a loader by moduleName, ignoring case, so "banner" also matches "Banner". The string
     * literal is the receiver of each comparison, so a null moduleName makes every test false and
     * the module goes to super.loadModule.
     */
    @Override
    public final void loadModule(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        if (PatchProxy.isSupport(new Object[]{moduleInfo}, this, changeQuickRedirect, false, "b2de9b03439e72097d7b058d310a7612", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{moduleInfo}, this, changeQuickRedirect, false, "b2de9b03439e72097d7b058d310a7612", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class);
            return;
        }
        if ("IndividuationRecommend".equalsIgnoreCase(moduleInfo.moduleName)) {
            // The block gets the module info before the first request, which is made with null tab
            // ids. That leaves the tabIds parameter out and lets GuessLikeAction follow up with
            // the tab ids the server returns.
            ripperBlock.setModuleInfo(moduleInfo);
            loadGuessLike(null, moduleInfo);
        } else if ("Banner".equalsIgnoreCase(moduleInfo.moduleName)) {
            loadBanner(moduleInfo);
        } else if ("LimitAndTopic".equalsIgnoreCase(moduleInfo.moduleName)) {//特价 + 话题icon模块
            // A second patch check covers only the operation-module path; when patched, it returns
            // before moduleLoadStatus is touched.
            if (PatchProxy.isSupport(new Object[]{moduleInfo}, this, changeQuickRedirect, false, "2c4655a1c7e754b9c8488177f172cf57", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfo}, this, changeQuickRedirect, false, "2c4655a1c7e754b9c8488177f172cf57", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class);
                return;
            }
            // The module stays marked not loaded under moduleParam until OperationDataAction or
            // OperationErrorAction writes true under the same key.
            moduleLoadStatus.put(moduleInfo.moduleParam, false);
            ripperBlock.setModuleInfo(moduleInfo);
            long cityId = CollectionUtils2.getCurrentCityId(context);
            Observable operationObservable;
            // A patched factory method supplies the observable; otherwise the request carries the
            // current city, the app versionName and the platform string "android".
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "a4736769ededaa78359d79e12edc197f", 4611686018427387904L, new Class[]{long.class}, Observable.class)) {
                operationObservable = (Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "a4736769ededaa78359d79e12edc197f", new Class[]{long.class}, Observable.class);
            } else {
                operationObservable = DestinationHomepageServiceFactory.getService().getOperationData(cityId, BaseConfig.versionName, "android");
            }
            // The request runs on the io scheduler and delivers on the main thread through
            // lifecycleHelper.avoidStateLoss(). Both the success and the error action hold this
            // model and moduleInfo, so their reports go back to the same module.
            operationObservable
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(lifecycleHelper.avoidStateLoss())
                    .subscribe(new OperationDataAction(this, moduleInfo), new OperationErrorAction(this, moduleInfo));
        } else
            super.loadModule(moduleInfo);
    }

    /**
     * Builds and sends one guess-like request. moduleInfo must be non-null because its moduleParam
     * is read unconditionally. A null tabIds marks a first load; a non-empty list narrows the
     * request to those tabs.
     */
    private void loadGuessLike(final List<String> tabIds,
                               final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        if (PatchProxy.isSupport(new Object[]{tabIds, moduleInfo}, this, changeQuickRedirect, false, "09dcfa14c9e5bbba6f5446900943cb38", 4611686018427387904L, new Class[]{List.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tabIds, moduleInfo}, this, changeQuickRedirect, false, "09dcfa14c9e5bbba6f5446900943cb38", new Class[]{List.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, void.class);
            return;
        }
        // The map always holds cityId, lCityId, query_id and from; tabIds and mypos are added only
        // when present.
        final Map<String, String> map = new HashMap<>();
        map.put("cityId", getCityId());
        map.put("lCityId", String.valueOf(CollectionUtils2.getLocalCityId(context)));
        if (!CollectionUtils2.isEmpty(tabIds)) {
            // Tab ids are comma-joined, so ["a","b"] becomes "a,b"; an empty or null list leaves
            // the key out.
            map.put("tabIds", Strings.join(",", tabIds));
        }
        map.put("query_id", IcebergTracker.getQueryId());
        TravelLatLng latLng = TravelHelper.getCurrentLocation(context);
        if (latLng != null) {
            // Locale.US keeps the decimal separator a dot whatever the device locale, and %f gives
            // six decimals: lat 31.2 and lng 121.5 become "31.200000,121.500000".
            map.put("mypos", String.format(Locale.US, "%f,%f", latLng.lat, latLng.lng));
        }
        map.put("from", "Destination");
        // The module's moduleParam is sent separately as the referrer argument of the request.
        String referrerSource = moduleInfo.moduleParam;
        Observable guessLikeObservable;
        if (PatchProxy.isSupport(new Object[]{map, referrerSource}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "e3617c9187759bddc2d641b1f8d0d83f", 4611686018427387904L, new Class[]{Map.class, String.class}, Observable.class)) {
            guessLikeObservable = (Observable) PatchProxy.accessDispatch(new Object[]{map, referrerSource}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "e3617c9187759bddc2d641b1f8d0d83f", new Class[]{Map.class, String.class}, Observable.class);
        } else {
            ITravelDestinationHomepageService service;
            // The service comes from a patched factory method if one is installed; otherwise it is
            // created from the Retrofit instance built with the application context.
            if (PatchProxy.isSupport(new Object[0], null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "4810c21a62b855b067335d815c2cfc62", 4611686018427387904L, new Class[0], ITravelDestinationHomepageService.class)) {
                service = (ITravelDestinationHomepageService) PatchProxy.accessDispatch(new Object[0], null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "4810c21a62b855b067335d815c2cfc62", new Class[0], ITravelDestinationHomepageService.class);
            } else {
                service = (ITravelDestinationHomepageService) RetrofitFactory.getRetrofit(TravelHelper.getAppContext())
                        .create(ITravelDestinationHomepageService.class);
            }
            guessLikeObservable = service.getTravelGuessLikeData(map, referrerSource, "mt");
        }
        guessLikeObservable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<JsonElement, GuessLikeData.GuessLike>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final GuessLikeData.GuessLike call(JsonElement s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "8c33e414dc9248830b56d4cc01e0b920", 4611686018427387904L, new Class[]{JsonElement.class}, GuessLikeData.GuessLike.class)) {
                            return (GuessLikeData.GuessLike) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "8c33e414dc9248830b56d4cc01e0b920", new Class[]{JsonElement.class}, GuessLikeData.GuessLike.class);
                        }
                        try {
                            GuessLikeData guessLikeData = new GuessLikeData();
                            // Only a cached GuessLike for this module is used; any other cached
                            // type, or no block, counts as no cache.
                            Object cachedDat = ripperBlock != null ? ripperBlock.getCachedData(moduleInfo) : null;
                            GuessLikeData.GuessLike cachedGuessLike = null;
                            if (cachedDat instanceof GuessLikeData.GuessLike) {
                                cachedGuessLike = (GuessLikeData.GuessLike) cachedDat;
                            }

                            // Cached tab infos, when there are any, seed the new data so the parse
                            // keeps the tabs the user already has; otherwise init gets null.
                            if (cachedGuessLike != null && !CollectionUtils2.isEmpty(cachedGuessLike.tabInfos))
                                guessLikeData.init(tabIds, cachedGuessLike.tabInfos);
                            else
                                guessLikeData.init(tabIds, null);
                            return guessLikeData.parse(s);

                        } catch (IOException ignore) {
                            return null;
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(lifecycleHelper.avoidStateLoss())
                .subscribe(new GuessLikeAction(this, moduleInfo, tabIds),
                        new Action1<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a605fc0e39d53ccea0c3092be6c08407", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a605fc0e39d53ccea0c3092be6c08407", new Class[]{Throwable.class}, void.class);
                                    return;
                                }
                                // On failure, an existing cached GuessLike is kept and re-reported
                                // with the throwable attached, so earlier content survives;
                                // without a cache, the bare throwable is reported.
                                Object cachedDat = ripperBlock != null ? ripperBlock.getCachedData(moduleInfo) : null;
                                if (cachedDat instanceof GuessLikeData.GuessLike) {
                                    GuessLikeData.GuessLike cachedGuessLike = (GuessLikeData.GuessLike) cachedDat;
                                    cachedGuessLike.throwable = throwable;
                                    setModuleResult(moduleInfo, cachedGuessLike);
                                } else {
                                    setModuleResult(moduleInfo, throwable);
                                }
                            }
                        });
    }
}
