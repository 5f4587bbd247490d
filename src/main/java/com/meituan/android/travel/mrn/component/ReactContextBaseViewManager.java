/*
 * Base for React Native view managers that keeps the ReactApplicationContext passed at
 * construction, so subclasses can reach the host Activity through getActivity. It stays abstract:
 * subclasses still supply the view type T, view creation and the component name that
 * SimpleViewManager requires.
 */
package com.meituan.android.travel.mrn.component;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ReactContextBaseViewManager<T extends View> extends SimpleViewManager<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReactApplicationContext reactContext;

    public ReactContextBaseViewManager(ReactApplicationContext reactContext) {
        // When a patch is registered in changeQuickRedirect for this method, PatchProxy runs it in
        // place of the body, so the context field is only set on the unpatched path.
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "f792643e786340e6d92b1643aa1322ef", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "f792643e786340e6d92b1643aa1322ef", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        } else {
            this.reactContext = reactContext;
        }
    }

    /**
     * Get react context activity.
     *
     * @return activity
     */
    @Nullable
    public final Activity getActivity() {
        // Reads the current activity at each call rather than caching it, so the result follows
        // the context's current Activity and is null when none is attached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8330313a1b052b6969a2f21739fee47e", 4611686018427387904L, new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8330313a1b052b6969a2f21739fee47e", new Class[0], Activity.class) : reactContext.getCurrentActivity();
    }
}
