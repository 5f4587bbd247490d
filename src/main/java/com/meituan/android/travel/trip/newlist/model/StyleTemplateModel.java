/*
 * Publishes a map of TripListTemplate values keyed by string, using a SharedPreferences cache plus
 * a remote refresh. loadData parses the JSON stored under trip_list_template and publishes it when
 * it is non-empty, recording that in cacheHit. It then requests the configuration through
 * TemplateService on the io scheduler and handles the reply on the main thread. The reply callback
 * reads cacheHit to decide whether to publish, and writes any non-empty reply back to the same key
 * for the next load. cancel unsubscribes the request held in subscription.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.template.TripListTemplateHelper;
import com.meituan.android.travel.trip.template.bean.TripListTemplate;
import com.meituan.android.travel.trip.template.rx.TemplateRxUtils;
import com.meituan.android.travel.trip.template.rx.TemplateResponseMapper;
import com.meituan.android.travel.trip.template.rx.TemplateService;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class StyleTemplateModel extends BaseModel<Map<String, TripListTemplate>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by loadData before the request starts and read by its callback on the main thread;
     * it decides whether the remote reply is published or only cached.
     */
    private boolean cacheHit;
    private SharedPreferences preferences;
    /**
     * Holds the request started by the latest loadData; each call replaces it, and cancel acts
     * only on the one stored.
     */
    private Subscription subscription;

    public StyleTemplateModel(Context context, Lifecycle lifecycle) {
        super("style_template", lifecycle);
        if (PatchProxy.isSupport(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "729fc342d1bbd345dd0f35a7eb129aea", 6917529027641081856L, new Class[]{Context.class, Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "729fc342d1bbd345dd0f35a7eb129aea", new Class[]{Context.class, Lifecycle.class}, Void.TYPE);
            return;
        }
        // Only this app reads the cached templates.
        this.preferences = context.getSharedPreferences("Template", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean checkArgs(Bundle newParams, Bundle oldParams) {
        // loadData ignores its Bundle, so the arguments are never inspected here; compareArgs
        // likewise answers true for any pair.
        return false;
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdb9808152df7e46268921efd40a3d68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdb9808152df7e46268921efd40a3d68", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final void loadData(Bundle params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "8a9d1c0921f8d1ef9258a614dc6a7d44", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "8a9d1c0921f8d1ef9258a614dc6a7d44", new Class[]{Bundle.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab091c97fee816d686e4fcda4713cadf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab091c97fee816d686e4fcda4713cadf", new Class[0], Void.TYPE);
        } else {
            // Cached templates are published at once; the remote result is published only without a cache, but always refreshes it.
            Map<String, TripListTemplate> cache = null;
            // A missing key yields the empty default, which leaves cache null and counts as a
            // miss.
            String system = this.preferences.getString("trip_list_template", "");
            if (!TextUtils.isEmpty(system)) {
                // The anonymous TypeToken subclass keeps the full generic type so Gson builds
                // TripListTemplate values; malformed stored JSON makes Gson throw out of loadData
                // before any request starts.
                cache = GsonProvider.getGson().fromJson(system, new TypeToken<Map<String, TripListTemplate>>() {
                }.getType());
            }
            if (CollectionUtils.isMapEmpty(cache)) {
                // cacheHit is reset on every load, so a hit from an earlier call cannot suppress
                // publishing now.
                this.cacheHit = false;
            } else {
                this.cacheHit = true;
                // Cached templates are set before the request is even started.
                setData(cache);
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "451aab0c688387a39ce07dc928f47462", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "451aab0c688387a39ce07dc928f47462", new Class[0], Void.TYPE);
            } else {
                // onErrorReturn sits after the mapper, so a failure in either the request or
                // TemplateResponseMapper reaches the callback as a null map rather than an error,
                // which is why only an onNext action is given. subscribeOn(io) keeps the network
                // call off the main thread, and observeOn(mainThread) delivers the reply where
                // cacheHit and setData are used.
                this.subscription = (PatchProxy.isSupport(new Object[0], null, TemplateRxUtils.changeQuickRedirect, true, "4c939d1cdf51cdb3862a9c56983a203e", 4611686018427387904L, new Class[0], Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[0], null, TemplateRxUtils.changeQuickRedirect, true, "4c939d1cdf51cdb3862a9c56983a203e", new Class[0], Observable.class)
                        : (PatchProxy.isSupport(new Object[0], null, TemplateRxUtils.changeQuickRedirect, true, "03496e4e7adbd332215b2b785b3a7214", 4611686018427387904L, new Class[0], TemplateService.class)
                        ? (TemplateService) PatchProxy.accessDispatch(new Object[0], null, TemplateRxUtils.changeQuickRedirect, true, "03496e4e7adbd332215b2b785b3a7214", new Class[0], TemplateService.class)
                        : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TemplateService.class)).getConfigruations().map(TemplateResponseMapper.getInstance()))
                        .onErrorReturn(ErrorFallbackFunc.getInstance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, TripListTemplate>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Map<String, TripListTemplate> map) {
                        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "e53d20ec60b367663e25bc8eaaa8b687", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "e53d20ec60b367663e25bc8eaaa8b687", new Class[]{Map.class}, Void.TYPE);
                            return;
                        }
                        // Example: with {A} cached, cacheHit is true, so a reply of {A, B} is not
                        // published now but is stored, and the next loadData publishes {A, B}.
                        // With no cache and a failed request, the default templates are published
                        // and nothing is stored.
                        if (!StyleTemplateModel.this.cacheHit) {
                            // Without a cache, an empty or missing remote result still publishes
                            // TripListTemplateHelper, so observers get data on the first launch.
                            StyleTemplateModel.this.setData(CollectionUtils.isMapEmpty(map) ? TripListTemplateHelper.getDefaultTemplates() : map);
                        }
                        // Only a non-empty reply is stored, so an empty or failed reply never
                        // overwrites a good cache.
                        if (!CollectionUtils.isMapEmpty(map)) {
                            String json = GsonProvider.getGson().toJson((Object) map);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background.
                            StyleTemplateModel.this.preferences.edit().putString("trip_list_template", json).apply();
                        }
                    }
                });
            }
        }
    }

    /**
     * Ignores the throwable and returns null, which the loadData callback treats as an empty
     * reply.
     */
    public static Map<String, TripListTemplate> errorFallback(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "46615b4887efae1135f2217f3b6acb1b", 4611686018427387904L, new Class[]{Throwable.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "46615b4887efae1135f2217f3b6acb1b", new Class[]{Throwable.class}, Map.class);
        }
        return null;
    }

    @Override
    public final boolean compareArgs(Bundle newParams, Bundle oldParams) {
        return true;
    }
}
