/*
 * Wraps the mtpermission request builder to ask for one permission with a rationale, and maps the
 * outcome onto the small PermissionCallback interface. requestPermission builds and starts the
 * request, then returns. The result later arrives on the anonymous adapter, which forwards
 * onGranted and onDenied to the caller's callback.
 */
package com.meituan.android.travel.compat.utils;

import android.content.Context;

import com.meituan.android.mtpermission.PermissionRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Requests a single permission and reports whether it was granted or denied.
 */
public final class PermissionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PermissionHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc39ea7dbde983c9675f3caddae5fd1d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc39ea7dbde983c9675f3caddae5fd1d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static and stateless. Each call creates a fresh builder and adapter, so overlapping requests
     * share no state in this class.
     */
    public static void requestPermission(Context context, String permission, String rationale, final PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, permission, rationale, callback}, null, changeQuickRedirect, true, "42ae93e58f31d3291813f7491d166bd6", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, PermissionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, permission, rationale, callback}, null, changeQuickRedirect, true, "42ae93e58f31d3291813f7491d166bd6", new Class[]{Context.class, String.class, String.class, PermissionCallback.class}, Void.TYPE);
        } else {
            // The adapter captures the caller's callback. A null callback is allowed, and both
            // results are then dropped without effect.
            new PermissionRequestBuilder(context).setCallback(new com.meituan.android.mtpermission.PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override 
          public final void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "443cc83e2a9960206789a0c9802fc85d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "443cc83e2a9960206789a0c9802fc85d", new Class[0], Void.TYPE);
                    } else if (callback != null) {
                        callback.onGranted();
                    }
                }

                @Override 
                public final void onDenied(ArrayList<String> permissions) {
                    if (PatchProxy.isSupport(new Object[]{permissions}, this, changeQuickRedirect, false, "b2fe1ed64fae7f68627e36e3b46c88a1", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{permissions}, this, changeQuickRedirect, false, "b2fe1ed64fae7f68627e36e3b46c88a1", new Class[]{ArrayList.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onDenied();
                    }
                }
            }).setPermissions(new String[]{permission}).setRationale(rationale).request();
        }
    }

    /**
     * Reduced result interface that carries no data. onDenied gives no detail about which
     * permission was refused.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
