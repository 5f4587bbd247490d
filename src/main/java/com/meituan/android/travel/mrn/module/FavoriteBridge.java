/*
 * Gives JavaScript read and toggle access to favorites for an item named by a type string and a
 * numeric id. isFavorite asks the shared FavoriteConfig directly, while changeFavorite hands the
 * work to a FavoriteToggleTask that settles the promise. setDeal and setPoi parse JSON into Deal
 * and Poi fields that stay on the module. Each later changeFavorite copies whichever of them is
 * set onto its task, so they must be called first to take effect.
 */
package com.meituan.android.travel.mrn.module;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.singleton.FavoriteConfigSingleton;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.mrn.task.FavoriteToggleTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteConfig;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;

import java.lang.ref.WeakReference;

public final class FavoriteBridge extends ReactContextBaseJavaModule {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from FavoriteConfigSingleton in the constructor; it is null if that returns null or
     * the constructor was redirected, and isFavorite then returns early.
     */
    private FavoriteConfig favoriteConfig;
    /**
     * A WeakReference does not by itself keep the React application context alive, so get() may
     * return null once that context is gone.
     */
    private WeakReference<Context> contextRef;

    /**
     * Hold the last non-empty values from setDeal and setPoi. Nothing in this class resets them,
     * so one item's data stays attached to later changeFavorite calls until it is replaced.
     */
    private Deal deal;
    private Poi poi;

    public FavoriteBridge(ReactApplicationContext context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d2bafa108d34ef01460c6e0db68a5eab", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d2bafa108d34ef01460c6e0db68a5eab", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        } else {
            contextRef = new WeakReference<Context>(context);
            favoriteConfig = FavoriteConfigSingleton.getInstance();
        }
    }

    @Override
    public String getName() {
        return "TravelFavoriteBridge";
    }

    @ReactMethod
    /**
     *  @path TravelFavoriteBridge.isFavorite
     */
    public void isFavorite(ReadableMap options, Promise promise) {

        if (PatchProxy.isSupport(new Object[]{options, promise}, this, changeQuickRedirect, false, "1416d58e49c6a982546ae4a81e1fccda", 4611686018427387904L, new Class[]{ReadableMap.class, Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options, promise}, this, changeQuickRedirect, false, "1416d58e49c6a982546ae4a81e1fccda", new Class[]{ReadableMap.class, Promise.class}, Void.TYPE);
            return;
        }

        if (null == options) {
            return;
        }
        String type = options.getString("type");
        String id = options.getString("id");

        if (favoriteConfig == null) {
            return;
        }
        try {
            // id must be a decimal string: "123" becomes 123L, while "abc" makes Long.parseLong
            // throw and the promise is rejected with that exception.
            promise.resolve(favoriteConfig.isFavorite(Long.parseLong(id), type, false));
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }

    @ReactMethod
    /**
     *  @path TravelFavoriteBridge.changeFavorite
     */
    public void changeFavorite(ReadableMap options, Promise promise) {

        if (PatchProxy.isSupport(new Object[]{options, promise}, this, changeQuickRedirect, false, "ea121146cdcb144a1aa741a4ecd19519", 4611686018427387904L, new Class[]{ReadableMap.class, Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options, promise}, this, changeQuickRedirect, false, "ea121146cdcb144a1aa741a4ecd19519", new Class[]{ReadableMap.class, Promise.class}, Void.TYPE);
            return;
        }
        if (null == options) {
            return;
        }
        String type = options.getString("type");
        String id = options.getString("id");

        long itemId;
        // Parsing happens before the task exists, so a bad id rejects the promise without building
        // or running a task; "42" becomes 42L.
        try {
            itemId = Long.parseLong(id);
        } catch (NumberFormatException ex) {
            promise.reject(ex);
            return;
        }

        // The task receives whatever the weak reference still holds, and the promise is settled by
        // the task unless the id cannot be parsed.
        FavoriteToggleTask task = new FavoriteToggleTask(contextRef.get(), type,
                itemId, promise);
        // The fields are copied only when set, leaving those task fields untouched otherwise.
        if (deal != null) {
            task.deal = deal;
        }
        if (poi != null) {
            task.poi = poi;
        }

        task.exe();
    }

    @ReactMethod
    /**
     * Set deal data to favorite module.
     */
    public void setDeal(String deal) {
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "b7317e0ad90e142b714ec2a3b91f9a19", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "b7317e0ad90e142b714ec2a3b91f9a19", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty JSON leaves any earlier deal in place instead of clearing it; otherwise
        // Gson replaces it with the parsed Deal.
        if (!TextUtils.isEmpty(deal)) {
            this.deal = TravelGsonHelper.getGsonProvider().get().fromJson(deal, Deal.class);
        }
    }

    @ReactMethod
    /**
     * Set poi data to favorite module.
     */
    public void setPoi(String poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "52764faaafb062ab49132960a1ed5f5a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "52764faaafb062ab49132960a1ed5f5a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // As with setDeal, empty input keeps the previous poi, and a non-empty string replaces it
        // with the parsed Poi.
        if (!TextUtils.isEmpty(poi)) {
            this.poi = TravelGsonHelper.getGsonProvider().get().fromJson(poi, Poi.class);
        }

    }
}
