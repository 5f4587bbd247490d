package com.meituan.android.travel.homepage.emotion.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.meituan.android.travel.homepage.emotion.bean.EmotionType;
import com.meituan.android.travel.homepage.emotion.bean.SkinInfo;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionHandler;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class EmotionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static EmotionManager instance;
    public SharedPreferences preferences;

    static {
        // When a patch is registered, PatchProxy dispatches the call to it and the body below is
        // skipped; every method here starts this way.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2dd2d863ca7b4babf59c0843c5178a34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2dd2d863ca7b4babf59c0843c5178a34", new Class[0], Void.TYPE);
        } else {
            instance = null;
        }
    }

    public EmotionManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43aaa2bd90595e8017ebd0b8e75e074f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43aaa2bd90595e8017ebd0b8e75e074f", new Class[0], Void.TYPE);
        }
    }

    /**
     * The single instance is created on the first call and reused afterwards.
     */
    public static EmotionManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3e56755cce74e35436a5b71791f2dd4", 4611686018427387904L, new Class[0], EmotionManager.class)) {
            return (EmotionManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3e56755cce74e35436a5b71791f2dd4", new Class[0], EmotionManager.class);
        }
        if (instance ==
                null) {
            instance = new EmotionManager();
        }
        return instance;
    }

    public final boolean isNewerThemeAvailable(Context context, String themeKey, int themeId) {
        if (PatchProxy.isSupport(new Object[]{context, themeKey, Integer.valueOf(themeId)}, this, changeQuickRedirect, false, "2d8edc9f26ee7b2f61126d6bf28657bf", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, themeKey, Integer.valueOf(themeId)}, this, changeQuickRedirect, false, "2d8edc9f26ee7b2f61126d6bf28657bf", new Class[]{Context.class, String.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // A null context returns false without touching the preferences field.
        if (context != null) {
            // The handle is also kept in the public preferences field.
            this.preferences = context.getSharedPreferences("trip_emotion", Context.MODE_PRIVATE);
            // With nothing stored the baseline is 0, so only a positive themeId counts as newer;
            // with 3 stored under "new_theme_id" plus themeKey, themeId 4 returns true and 3
            // returns false.
            if (themeId > this.preferences.getInt("new_theme_id" + themeKey, 0)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds an EmotionThemeLoader for the skin, keyed by its id as a string, registers the
     * handlers and starts loading the package; the result is that loader typed as Object.
     */
    public final Object buildEmotionLoader(Context context, SkinInfo skinInfo, EmotionCallback callback, List<Pair<EmotionType, EmotionHandler>> list) {
        if (PatchProxy.isSupport(new Object[]{context, skinInfo, callback, list}, this, changeQuickRedirect, false, "31f0de41ac819a284958398c1c4292b9", 4611686018427387904L, new Class[]{Context.class, SkinInfo.class, EmotionCallback.class, List.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{context, skinInfo, callback, list}, this, changeQuickRedirect, false, "31f0de41ac819a284958398c1c4292b9", new Class[]{Context.class, SkinInfo.class, EmotionCallback.class, List.class}, Object.class);
        }
        // Null is returned, and no loader is built, when there are no handler pairs, no skin, or
        // an empty package URL.
        if (list == null || list.size() == 0 || skinInfo == null || TextUtils.isEmpty(skinInfo.getPackageUrl())) {
            return null;
        }
        EmotionThemeLoader emotionThemeLoader = new EmotionThemeLoader(context, String.valueOf(skinInfo.getId()));
        for (Pair<EmotionType, EmotionHandler> pair : list) {
            // Pairs with a null type or handler are skipped; handlers for the same type are kept
            // in list order, duplicates included.
            if (!(pair == null || pair.first == null || pair.second == null)) {
                EmotionType emotionType = pair.first;
                EmotionHandler handler = pair.second;
                if (PatchProxy.isSupport(new Object[]{emotionType, handler}, emotionThemeLoader, EmotionThemeLoader.changeQuickRedirect, false, "3a4841d891b53d8a9195025885ad4ec3", 4611686018427387904L, new Class[]{EmotionType.class, EmotionHandler.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emotionType, handler}, emotionThemeLoader, EmotionThemeLoader.changeQuickRedirect, false, "3a4841d891b53d8a9195025885ad4ec3", new Class[]{EmotionType.class, EmotionHandler.class}, Void.TYPE);
                } else if (emotionType != null) {
                    List<EmotionHandler> handlers = emotionThemeLoader.handlers.get(emotionType);
                    if (handlers == null) {
                        handlers = new ArrayList<>();
                        emotionThemeLoader.handlers.put(emotionType, handlers);
                    }
                    handlers.add(handler);
                }
            }
        }
        // The callback is assigned before the load thread starts below, so it is in place before
        // any package loading begins.
        emotionThemeLoader.callback = callback;
        String packageUrl = skinInfo.getPackageUrl();
        if (PatchProxy.isSupport(new Object[]{packageUrl}, emotionThemeLoader, EmotionThemeLoader.changeQuickRedirect, false, "2b8d70fa7b698e778dcadc5e76f932b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageUrl}, emotionThemeLoader, EmotionThemeLoader.changeQuickRedirect, false, "2b8d70fa7b698e778dcadc5e76f932b4", new Class[]{String.class}, Void.TYPE);
        } else if (emotionThemeLoader.loaderThread == null) {
            // The skin package is loaded once, on a background thread.
            emotionThemeLoader.loaderThread = new Thread(new ThemeLoadTask(emotionThemeLoader, packageUrl));
            emotionThemeLoader.loaderThread.start();
        }
        return emotionThemeLoader;
    }
}
