/*
 * Loads an emotion theme from its zip in the app cache, hands each config entry to the
 * EmotionHandlers registered for its type, and caches the screen-scaled bitmaps those handlers
 * request. unpackTheme runs first on the calling thread: it re-extracts the zip, reads config.json
 * and calls applyContent on the handlers. It then posts applyContents to the main thread, which
 * calls skipContent and ends with onComplete or onError. A failure in that main-thread pass
 * schedules releaseResources, also on the main thread. The handler, bitmap and matched-entry maps
 * are concurrent because both threads touch them.
 */
package com.meituan.android.travel.homepage.emotion.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meituan.android.travel.homepage.emotion.bean.EmotionType;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionCallback;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionHandler;
import com.meituan.android.travel.homepage.emotion.iabstract.ImageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 起到缓存作用，并统一处理情感化内容
 *
 */
public final class EmotionThemeLoader extends ImageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; every use in this file and in ThemeLoadTask checks for null first.
     */
    EmotionCallback callback;
    /**
     * Each config entry reaches only the handlers listed under its EmotionType, in list order.
     * Entries whose type has no list are skipped in both passes.
     */
    Map<EmotionType, List<EmotionHandler>> handlers;
    Thread loaderThread;

    /**
     * These static accessors let ThemeLoadTask read the loader's private name, context and
     * callback, and start unpacking.
     */
    public static String getThemeName(EmotionThemeLoader emotionThemeLoader) {
        return emotionThemeLoader.themeName;
    }

    public static boolean loadTheme(EmotionThemeLoader emotionThemeLoader, String themeName) {
        return emotionThemeLoader.unpackTheme(themeName);
    }

    public static Context getContext(EmotionThemeLoader emotionThemeLoader) {
        return emotionThemeLoader.context;
    }

    public static EmotionCallback getCallback(EmotionThemeLoader emotionThemeLoader) {
        return emotionThemeLoader.callback;
    }

    /**
     * Second pass, run on the main thread after unpackTheme has applied every entry. Entries with
     * an empty id or an unknown type are skipped. For example, with entries A and B, if a handler
     * of B returns false from skipContent, A has already passed, onError fires, release is queued
     * and onComplete is never called.
     */
    public static void applyContents(EmotionThemeLoader emotionThemeLoader, JsonArray jsonArray) {
        if (PatchProxy.isSupport(new Object[]{jsonArray}, emotionThemeLoader, changeQuickRedirect, false, "1667b8f10a65e2a423fc9e4e64078277", 4611686018427387904L, new Class[]{JsonArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonArray}, emotionThemeLoader, changeQuickRedirect, false, "1667b8f10a65e2a423fc9e4e64078277", new Class[]{JsonArray.class}, Void.TYPE);
            return;
        }

        for (JsonElement jsonElement : jsonArray) {
            try {
                final JsonObject dataElement = jsonElement.getAsJsonObject();
                String id = dataElement.get("id").getAsString();
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                // fromId gives null for ids with no matching type; such entries are ignored rather
                // than failing the theme.
                EmotionType emotionType = EmotionType.fromId(id);
                if (emotionType == null) {
                    continue;
                }
                List<EmotionHandler> emotionHandlerList = emotionThemeLoader.getHandlers(emotionType);
                if (emotionHandlerList != null && !emotionHandlerList.isEmpty()) {
                    for (EmotionHandler emotionHandler : emotionHandlerList) {
                        if (emotionHandler != null) {
                            // true moves on to the next handler; false aborts the whole pass.
                            if (emotionHandler.skipContent(emotionThemeLoader, emotionType, dataElement.get("content"))) {
                                continue;
                            } else {
                                if (emotionThemeLoader.callback != null) {
                                    emotionThemeLoader.callback.onError();
                                }
                                // Release is posted rather than run inline, so it runs after this
                                // pass returns and after anything already queued on the main
                                // thread.
                                emotionThemeLoader.scheduleRelease();
                                return;
                            }
                        }
                    }
                }
            } catch (JsonParseException jpe) {
                if (emotionThemeLoader.callback != null) {
                    emotionThemeLoader.callback.onError();
                }
                emotionThemeLoader.scheduleRelease();
                jpe.printStackTrace();
                return;
            }
        }
        // Reached only when no handler refused. An empty data array completes at once.
        if (emotionThemeLoader.callback != null) {
            emotionThemeLoader.callback.onComplete();
        }
    }

    /**
     * Handlers are released before any bitmap is recycled, so a handler can still read its bitmaps
     * through the loader during release. Afterwards, handlers, the bitmap cache and the matched
     * entries are all emptied.
     */
    public static void releaseResources(EmotionThemeLoader emotionThemeLoader) {
        if (PatchProxy.isSupport(new Object[0], emotionThemeLoader, changeQuickRedirect, false, "155b8597d2ff102218af2d8cb068adda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], emotionThemeLoader, changeQuickRedirect, false, "155b8597d2ff102218af2d8cb068adda", new Class[0], Void.TYPE);
            return;
        }
        // Any exception is printed and swallowed, so a failure partway leaves whatever had not yet
        // been released or cleared still in place.
        try {
            for (EmotionType emotionType : emotionThemeLoader.handlers.keySet()) {
                if (emotionType != null) {
                    List<EmotionHandler> emotionHandlerList = emotionThemeLoader.getHandlers(emotionType);
                    if (emotionHandlerList != null && !emotionHandlerList.isEmpty()) {
                        for (EmotionHandler emotionHandler : emotionHandlerList) {
                            if (emotionHandler != null) {
                                emotionHandler.release(emotionThemeLoader);
                            }
                        }
                    }
                }
            }
            emotionThemeLoader.handlers.clear();
            Set<Map.Entry<String, Bitmap>> bmEntry = emotionThemeLoader.bitmapCache.entrySet();

            // The loop walks a copy of the entries, so it sees a fixed set while the live cache
            // may still change.
            Set<Map.Entry<String, Bitmap>> bitmapEntries = new HashSet<Map.Entry<String, Bitmap>>();
            bitmapEntries.addAll(bmEntry);
            for (Map.Entry<String, Bitmap> entry : bitmapEntries) {
                // Bitmaps that are already recycled, for instance by a handler in its release, are
                // not recycled a second time.
                if (entry.getValue() != null && !entry.getValue().isRecycled()) {
                    entry.getValue().recycle();
                }
            }
            emotionThemeLoader.bitmapCache.clear();
            emotionThemeLoader.matchedElements.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Application context taken in the constructor.
     */
    private Context context;
    private String themeName;
    /**
     * Keyed by the exact name passed to loadBitmap. It only ever holds non-null, screen-scaled
     * bitmaps.
     */
    private Map<String, Bitmap> bitmapCache;
    /**
     * Holds the last entry per type that a handler accepted in applyContent. A later entry of the
     * same type replaces an earlier one.
     */
    private Map<EmotionType, JsonElement> matchedElements;

    public EmotionThemeLoader(Context context, String themeName) {
        if (PatchProxy.isSupport(new Object[]{context, themeName}, this, changeQuickRedirect, false, "f28a453908db3c77e7f4cc5b1a4a73be", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, themeName}, this, changeQuickRedirect, false, "f28a453908db3c77e7f4cc5b1a4a73be", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // ConcurrentHashMap also rejects null keys and values, which is why getBitmap checks for a
        // null name.
        this.handlers = new ConcurrentHashMap<>();
        this.bitmapCache = new ConcurrentHashMap<>();
        this.matchedElements = new ConcurrentHashMap<>();
        this.themeName = themeName;
        // Keeping only the application context means the loader does not hold a shorter-lived
        // context. A null context throws here.
        this.context = context.getApplicationContext();
    }

    /**
     * Never returns null unless patched. A type with no handlers yields a fresh empty list, and
     * that list is not stored, so adding to it registers nothing.
     */
    private List<EmotionHandler> getHandlers(EmotionType emotionType) {
        return PatchProxy.isSupport(new Object[]{emotionType}, this, changeQuickRedirect, false, "1413c999c92b9648ae3702157f056461", 4611686018427387904L, new Class[]{EmotionType.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{emotionType}, this, changeQuickRedirect, false, "1413c999c92b9648ae3702157f056461", new Class[]{EmotionType.class}, List.class) : this.handlers.get(emotionType) == null ? new ArrayList<EmotionHandler>() : this.handlers.get(emotionType);
    }

    /**
     * Returns false when a handler's applyContent refuses or the config is not valid JSON. In that
     * case no main-thread pass is posted. Returns true otherwise, including when the text read is
     * empty or null, or the top-level JSON is not an object; then nothing is posted and no
     * callback fires.
     */
    private boolean unpackTheme(String themeName) {
        if (PatchProxy.isSupport(new Object[]{themeName}, this, changeQuickRedirect, false, "61881473958eff560d8a043b0e5d9f3e", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{themeName}, this, changeQuickRedirect, false, "61881473958eff560d8a043b0e5d9f3e", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        File themeDir = new File(ThemePathUtils.getUnzipDir(context), themeName);
        // Deleting the old extract first keeps files from an earlier unpack of the same theme out
        // of the new one.
        FileUtils.deleteRecursively(themeDir);

        // The destination directory comes first, then the zip path.
        FileUtils.unzip(themeDir.getAbsolutePath(), ThemePathUtils.getZipPath(context, themeName));

        String json;
        if (PatchProxy.isSupport(new Object[]{themeName}, this, changeQuickRedirect, false, "5773ba56f434de75153b42b6a963ed89", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            json = (String) PatchProxy.accessDispatch(new Object[]{themeName}, this, changeQuickRedirect, false, "5773ba56f434de75153b42b6a963ed89", new Class[]{String.class}, String.class);
        } else {
            // getUnzipDir ends with a slash, so the theme name can be appended directly.
            // findExistingFile also finds config.json if the zip placed it one folder deeper.
            json = FileUtils.readFileToString(findExistingFile(ThemePathUtils.getUnzipDir(context)
                    + themeName + "/" + "config.json"));
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(json);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    final JsonArray data = jsonElement.getAsJsonObject().getAsJsonArray("data");
                    for (JsonElement dataElement : data) {
                        final JsonObject jsonObject = dataElement.getAsJsonObject();
                        String id = jsonObject.get("id").getAsString();
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        EmotionType emotionType = EmotionType.fromId(id);
                        if (emotionType == null) {
                            continue;
                        }
                        List<EmotionHandler> emotionHandlerList = getHandlers(emotionType);
                        if (emotionHandlerList == null || emotionHandlerList.isEmpty()) {
                            continue;
                        }
                        for (EmotionHandler emotionHandler : emotionHandlerList) {
                            if (emotionHandler != null) {
                                // Every handler of the type runs applyContent. The entry is
                                // recorded each time one accepts.
                                if (emotionHandler.applyContent(this, emotionType, jsonObject.get("content"))) {
                                    matchedElements.put(emotionType, dataElement);
                                } else {//如果有一个返回false，立即返回
                                    // Returning here means handlers later in this list, and all
                                    // later entries, are never applied.
                                    return false;
                                }
                            }
                        }
                    }
                    // Posted only after every entry has been applied, so no skipContent call
                    // starts before all applyContent calls have finished.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d5eeb7dde65a7f2608f9d674ecb1da7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d5eeb7dde65a7f2608f9d674ecb1da7", new Class[0], Void.TYPE);
                            } else {
                                applyContents(EmotionThemeLoader.this, data);
                            }
                        }
                    });
                }
            } catch (JsonParseException jpe) {
                jpe.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Falls back to looking one level down. For example, if "unzip/t/config.json" is missing, each
     * entry inside "unzip/t", such as "unzip/t/x", is tried as "unzip/t/x/config.json", and the
     * first hit wins. Because listFiles has no defined order, the result is undefined when several
     * entries contain the file.
     */
    private String findExistingFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "c05d256f15b066679e9c3dc214762bbd", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "c05d256f15b066679e9c3dc214762bbd", new Class[]{String.class}, String.class);
        } else {
            File exactFile = new File(path);
            if (!exactFile.exists()) {
                // 文件不存在时，在同级的各目录中查找同名文件
                File[] files = exactFile.getParentFile().listFiles();
                if (null != files) {
                    for (File parentFile : files) {
                        exactFile = new File(parentFile, exactFile.getName());
                        if (exactFile.exists()) {
                            return exactFile.getAbsolutePath();
                        }
                    }
                }
            }
            // When nothing matches, the original path is returned unchanged, and reading it then
            // fails in the caller.
            return path;
        }
    }

    @Override
    public final boolean loadBitmap(String bitmapName) {
        FileInputStream fis = null;
        if (PatchProxy.isSupport(new Object[]{bitmapName}, this, changeQuickRedirect, false, "c42bf1c23099d40b40f547cbf5b0a2d7", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bitmapName}, this, changeQuickRedirect, false, "c42bf1c23099d40b40f547cbf5b0a2d7", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        Bitmap currentBitmap = getBitmap(bitmapName);
        if (currentBitmap != null) {
            return true;
        }

        String path = new File(ThemePathUtils.getUnzipDir(context),
                themeName + "/" + bitmapName).getAbsolutePath();

        path = findExistingFile(path);
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four and drops any alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        File file = new File(path);
        try {
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
            if (bitmap != null) {
                // Both sides use the same widthPixels/750 factor, so the aspect ratio holds apart
                // from truncation. On a 1080-pixel-wide screen, a 750x300 image becomes 1080x432.
                int actualWidth = ThemePathUtils.scaleForScreen(context, bitmap.getWidth());
                int actualHeight = ThemePathUtils.scaleForScreen(context, bitmap.getHeight());
                Bitmap scaledBitmap;
                if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(actualWidth), new Integer(actualHeight)}, null, FileUtils.changeQuickRedirect, true, "418a5b1b5586cf63f828fd5afa666083", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
                    scaledBitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(actualWidth), new Integer(actualHeight)}, null, FileUtils.changeQuickRedirect, true, "418a5b1b5586cf63f828fd5afa666083", new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
                } else {
                    // 按屏幕宽度缩放bitmap
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) actualWidth / width, (float) actualHeight / height);
                    scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    // createBitmap can return its source unchanged. The original is recycled only
                    // when a new bitmap was made, so the cached bitmap is never recycled here.
                    if (bitmap != scaledBitmap) {
                        bitmap.recycle();
                    }
                }
                if (scaledBitmap != null) {
                    bitmapCache.put(bitmapName, scaledBitmap);
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached on a missing file, a failed decode or any exception; nothing is cached in these
        // cases.
        return false;
    }

    @Override
    public final Bitmap getBitmap(String name) {
        return PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "24995bed6d040167e532c80d1af607bf", 4611686018427387904L, new Class[]{String.class}, Bitmap.class) ? (Bitmap) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "24995bed6d040167e532c80d1af607bf", new Class[]{String.class}, Bitmap.class) : name != null ? bitmapCache.get(name) : null;
    }

    /**
     * Queues releaseResources on the main thread, so it runs after messages already posted there,
     * such as a pending applyContents.
     */
    public final void scheduleRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35233a0097c03751c07b0568195cd63e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35233a0097c03751c07b0568195cd63e", new Class[0], Void.TYPE);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c610df762a83946daee63137453f38a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c610df762a83946daee63137453f38a", new Class[0], Void.TYPE);
                    } else {
                        releaseResources(EmotionThemeLoader.this);
                    }
                }
            });
        }
    }
}
