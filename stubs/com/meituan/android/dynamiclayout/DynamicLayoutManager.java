// Stand-in for the larger app's dynamic layout engine (a JS layout host, not rebuilt): it would
// run a layout's script with its data to make a view. The script engine is not here, so no view
// is made: the callback is told so (with null) on the main thread, after the call returns.
package com.meituan.android.dynamiclayout;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DynamicLayoutManager {

    private static DynamicLayoutManager instance;

    private DynamicLayoutManager() {
    }

    public static synchronized DynamicLayoutManager getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicLayoutManager();
        }
        return instance;
    }

    public void createPicassoView(Activity activity, String jsName, String layoutData, final PicassoViewCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPicassoViewCreated(null));
    }
}
