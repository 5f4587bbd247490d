/*
 * Checks and prepares two image sets described by JSON: a splash animation and a pull-to-refresh
 * decoration. The check methods parse the JSON with the shared Gson instance and ask an
 * ImageProvider to load each referenced image, reporting whether the required ones loaded. The
 * load methods parse the same JSON again, fetch bitmaps with getBitmap, and copy the parsed parts
 * into the caller's bean only when every required bitmap is usable. The static splashCacheReady
 * flag links the splash pair: checkSplashEmotion sets it from
 * EmotionManager.isNewerThemeAvailable, and loadSplashBitmaps just returns true while it is false.
 * Exceptions from parsing and loading are printed and reported as false.
 */
package com.meituan.android.travel.homepage.emotion;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.travel.TravelAppHolder;
import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.android.travel.homepage.emotion.iabstract.ImageProvider;
import com.meituan.android.travel.homepage.emotion.impl.EmotionManager;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TripEmotionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all calls. It starts true, is overwritten by each checkSplashEmotion call that
     * reaches the version test, and gates loadSplashBitmaps.
     */
    private static boolean splashCacheReady;

    static {
        // Robust hot-patch hook, repeated in every member here: if a patch is installed for this
        // member, it runs instead and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ca8990d85c47573ef6dca6e1f7135c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ca8990d85c47573ef6dca6e1f7135c9", new Class[0], Void.TYPE);
        } else {
            splashCacheReady = true;
        }
    }

    public TripEmotionHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e14d4a13aa3eabb312ab7dc18a7735c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e14d4a13aa3eabb312ab7dc18a7735c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills bean only if each animation item's image is available as a non-recycled bitmap; on any
     * failure bean is left untouched. For example, with two items where the second image is
     * missing, the first bitmap is attached only to the parsed copy, the loop breaks, and false is
     * returned.
     */
    public static boolean loadSplashBitmaps(ImageProvider provider, JsonElement json, TripSplashEmotionBean bean) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{provider, json, bean}, null, changeQuickRedirect, true, "c9206fd0609406d4a124fe06239ea5b8", 4611686018427387904L, new Class[]{ImageProvider.class, JsonElement.class, TripSplashEmotionBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{provider, json, bean}, null, changeQuickRedirect, true, "c9206fd0609406d4a124fe06239ea5b8", new Class[]{ImageProvider.class, JsonElement.class, TripSplashEmotionBean.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            // While the flag is false the body is skipped and z is still true, so the method
            // reports success without filling bean.
            if (splashCacheReady) {
                TripSplashEmotionBean success = GsonProvider.gson.fromJson(json, TripSplashEmotionBean.class);
                Iterator<TripSplashEmotionBean.TripSplashEmotionItem> it = success.animations.iterator();
                // Reset so that an empty animations list yields false; a missing list or a null
                // parse result throws and is caught below.
                z = false;
                while (it.hasNext()) {
                    TripSplashEmotionBean.TripSplashEmotionItem item = it.next();
                    Bitmap img = provider.getBitmap(item.image);
                    if (img == null || img.isRecycled()) {
                        z = false;
                        break;
                    }
                    item.imageBitmap = img;
                    z = true;
                }
                // All four fields are copied together, so bean never mixes values from two
                // configs.
                if (z) {
                    bean.animations = success.animations;
                    bean.count = success.count;
                    bean.splashTime = success.splashTime;
                    bean.trace = success.trace;
                }
                return z;
            }
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        return z;
    }

    /**
     * Same all-or-nothing copy for the pull-to-refresh config. The background's image must
     * resolve, its bgImage is optional, and a present foreground needs a non-empty list in which
     * every image resolves.
     */
    public static boolean loadPullRefreshBitmaps(ImageProvider provider, JsonElement json, TripPullRefreshBean bean) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{provider, json, bean}, null, changeQuickRedirect, true, "d0e0291b1b15b2e02905267d1a40364a", 4611686018427387904L, new Class[]{ImageProvider.class, JsonElement.class, TripPullRefreshBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{provider, json, bean}, null, changeQuickRedirect, true, "d0e0291b1b15b2e02905267d1a40364a", new Class[]{ImageProvider.class, JsonElement.class, TripPullRefreshBean.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            TripPullRefreshBean success = GsonProvider.gson.fromJson(json, TripPullRefreshBean.class);
            boolean bgSuccess = true;
            if (success.background != null) {
                TripPullRefreshBean.BackgroundBean backgroundBean = success.background;
                Bitmap backgroundImage = provider.getBitmap(backgroundBean.image);
                if (backgroundImage == null || backgroundImage.isRecycled()) {
                    bgSuccess = false;
                } else {
                    backgroundBean.imageBitmap = backgroundImage;
                }
                // A missing or recycled bgImage leaves bgImageBitmap unset but does not fail the
                // load.
                Bitmap bgImage = provider.getBitmap(backgroundBean.bgImage);
                if (!(bgImage == null || bgImage.isRecycled())) {
                    backgroundBean.bgImageBitmap = bgImage;
                }
            }
            boolean fgSuccess = true;
            if (success.foreground != null) {
                TripPullRefreshBean.ForegroundBean foregroundBean = success.foreground;
                // A foreground with no images counts as a failure, while an absent foreground
                // counts as success.
                if (TravelCompatUtils.isCollectionEmpty(foregroundBean.image)) {
                    fgSuccess = false;
                } else {
                    List<Bitmap> bitmaps = new ArrayList();
                    for (String url : foregroundBean.image) {
                        Bitmap bm = provider.getBitmap(url);
                        if (bm == null || bm.isRecycled()) {
                            fgSuccess = false;
                            break;
                        }
                        bitmaps.add(bm);
                    }
                    // Assigned even after a break, but only on the parsed copy, which is discarded
                    // when fgSuccess is false.
                    foregroundBean.imageBitmaps = bitmaps;
                }
            }
            if (!bgSuccess || !fgSuccess) {
                z = false;
            }
            // If both background and foreground are absent, both flags stay true and nulls are
            // copied into bean.
            if (z) {
                bean.background = success.background;
                bean.foreground = success.foreground;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Preloads the splash images when EmotionManager.isNewerThemeAvailable accepts emotionTypeId
     * and the config's count, and records that answer in splashCacheReady. Returns false for null
     * arguments, unparseable JSON or a failed load, and true when the manager answers no.
     */
    public static boolean checkSplashEmotion(ImageProvider provider, JsonElement json, String emotionTypeId) {
        if (PatchProxy.isSupport(new Object[]{provider, json, emotionTypeId}, null, changeQuickRedirect, true, "b6d4ea0efa721f2a21d8995ada05b79e", 4611686018427387904L, new Class[]{ImageProvider.class, JsonElement.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{provider, json, emotionTypeId}, null, changeQuickRedirect, true, "b6d4ea0efa721f2a21d8995ada05b79e", new Class[]{ImageProvider.class, JsonElement.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean z = false;
        if (!(json == null || provider == null)) {
            try {
                TripSplashEmotionBean bean = GsonProvider.gson.fromJson(json, TripSplashEmotionBean.class);
                if (bean != null) {
                    EmotionManager emotionManager = EmotionManager.getInstance();
                    Application application;
                    if (PatchProxy.isSupport(new Object[0], null, TravelAppHolder.changeQuickRedirect, true, "187a2533af58fbd7a49c629666ca587d", 4611686018427387904L, new Class[0], Application.class)) {
                        application = (Application) PatchProxy.accessDispatch(new Object[0], null, TravelAppHolder.changeQuickRedirect, true, "187a2533af58fbd7a49c629666ca587d", new Class[0], Application.class);
                    } else {
                        // TravelAppHolder must be initialised first; otherwise the
                        // RuntimeException is caught below and the method returns false.
                        if (TravelAppHolder.application == null) {
                            throw new RuntimeException("you must call this after init");
                        }
                        application = TravelAppHolder.application;
                    }
                    // Set before any image is loaded, so a load failure below still leaves the
                    // flag true.
                    splashCacheReady = emotionManager.isNewerThemeAvailable(application, emotionTypeId, bean.count);
                    if (splashCacheReady) {
                        z = true;
                        // An empty animations list leaves z true; a null list throws and ends in
                        // false.
                        for (TripSplashEmotionBean.TripSplashEmotionItem item : bean.animations) {
                            // A null item or an empty image URL returns false at once, and images
                            // already loaded stay loaded.
                            if (item == null) {
                                return false;
                            }
                            if (TextUtils.isEmpty(item.image)) {
                                return false;
                            }
                            // The loop stops at the first failed load, so z ends as that failure;
                            // for example, with three items and the second failing, the third is
                            // never requested.
                            boolean success = provider.loadBitmap(item.image);
                            z = success;
                            if (!success) {
                                break;
                            }
                        }
                    } else {
                        // A negative version answer is not an error: the check passes, and the
                        // flag now makes loadSplashBitmaps skip its work.
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                z = false;
            }
        }
        return z;
    }

    /**
     * Asks the provider to load the pull-to-refresh images and reports whether the required ones
     * loaded. Unlike loadPullRefreshBitmaps, a config with no background fails here.
     */
    public static boolean checkPullRefreshResources(ImageProvider imageProvider, JsonElement json) {
        if (PatchProxy.isSupport(new Object[]{imageProvider, json}, null, changeQuickRedirect, true, "a2513d7c5fab031ceb252febd75f4d64", 4611686018427387904L, new Class[]{ImageProvider.class, JsonElement.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{imageProvider, json}, null, changeQuickRedirect, true, "a2513d7c5fab031ceb252febd75f4d64", new Class[]{ImageProvider.class, JsonElement.class}, Boolean.TYPE)).booleanValue();
        }
        boolean z = false;
        if (!(json == null || imageProvider == null)) {
            try {
                TripPullRefreshBean pullRefreshBean = GsonProvider.gson.fromJson(json, TripPullRefreshBean.class);
                if (pullRefreshBean != null) {
                    if (pullRefreshBean.background != null) {
                        TripPullRefreshBean.BackgroundBean backgroundBean = pullRefreshBean.background;
                        z = imageProvider.loadBitmap(backgroundBean.image);
                        // bgImage is loaded too, but does not affect the result
                        imageProvider.loadBitmap(backgroundBean.bgImage);
                    } else {
                        z = false;
                    }
                    // Foreground images are requested only after the background succeeded; an
                    // absent or empty foreground list leaves the background result as the answer.
                    if (z && pullRefreshBean.foreground != null) {
                        TripPullRefreshBean.ForegroundBean foregroundBean = pullRefreshBean.foreground;
                        if (!TravelCompatUtils.isCollectionEmpty(foregroundBean.image)) {
                            for (String url : foregroundBean.image) {
                                // Each load overwrites z and the first failure ends the loop, so z
                                // is true only if every foreground image loaded.
                                z = imageProvider.loadBitmap(url);
                                if (!z) {
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                z = false;
            }
        }
        return z;
    }
}
