/*
 * Checks, explains and requests location access on Android. The check methods treat fine or coarse
 * location as enough, so hasLocationPermission and shouldShowLocationPermissionRationale each
 * combine two per-permission answers with OR. allPermissionsGranted inspects an array of grant
 * results, such as the one onRequestPermissionsResult receives. When access is denied,
 * showLocationPermissionDialog offers the app's settings page and passes on the request code it is
 * given, and locationPermissions holds the two permission names for a request call.
 */
package com.meituan.android.travel.city.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationPermissionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fine then coarse location, filled in by the static initializer; public and non-final, so any
     * caller can replace the array or its entries.
     */
    public static String[] locationPermissions;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10206c869f719196e3f0d58f7b9e0d3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10206c869f719196e3f0d58f7b9e0d3e", new Class[0], Void.TYPE);
        } else {
            locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
    }

    public LocationPermissionHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dedee235120a50a7f138c01c36a1eeeb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dedee235120a50a7f138c01c36a1eeeb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only if the array is non-empty and every entry equals 0, which is
     * PackageManager.PERMISSION_GRANTED; denied entries are -1. For {0, 0} it returns true, for
     * {0, -1} it stops at the second entry and returns false, and null or {} returns false, so an
     * empty result never counts as granted.
     */
    public static boolean allPermissionsGranted(int[] iArr) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{iArr}, null, changeQuickRedirect, true, "a802f574c5b4b26afa2209a853b15657", 4611686018427387904L, new Class[]{int[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{iArr}, null, changeQuickRedirect, true, "a802f574c5b4b26afa2209a853b15657", new Class[]{int[].class}, Boolean.TYPE)).booleanValue();
        } else if (iArr == null || iArr.length <= 0) {
            return false;
        } else {
            for (int i : iArr) {
                if (i != 0) {
                    return false;
                }
            }
            return z;
        }
    }

    /**
     * Either permission is enough: with only coarse granted, the fine check fails and the coarse
     * check returns true.
     */
    public static boolean hasLocationPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "18eb208ad2934ed133a76a36c513bbf1", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "18eb208ad2934ed133a76a36c513bbf1", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (hasPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION") || hasPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasPermissionGranted(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "c2329cdc27fee7d2908dd5e5819cdf85", 4611686018427387904L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "c2329cdc27fee7d2908dd5e5819cdf85", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (context == null) {
            // A null context counts as not granted instead of reaching ContextCompat.
            return false;
        } else {
            // checkSelfPermission returns 0 for granted, so any other value, such as -1 for
            // denied, yields false.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * True when the system advises showing a rationale for either location permission.
     */
    public static boolean shouldShowLocationPermissionRationale(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "6577ef901e9861751aedb8f33a11b520", 4611686018427387904L, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "6577ef901e9861751aedb8f33a11b520", new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")) {
            return true;
        } else {
            return false;
        }
    }

    // The positive button opens the app's system settings page so the user can grant location access.
    public static void showLocationPermissionDialog(final Activity activity, int i, final DialogInterface.OnCancelListener onCancelListener) {
        // Unless a PatchProxy redirect takes the call, a null activity makes the method do
        // nothing: no dialog is shown and no callback is made.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(i), onCancelListener}, null, changeQuickRedirect, true, "1962a3878b0bdd53d6f40e78a19a1e6d", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(i), onCancelListener}, null, changeQuickRedirect, true, "1962a3878b0bdd53d6f40e78a19a1e6d", new Class[]{Activity.class, Integer.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE);
        } else if (activity != null) {
            // Copied to a differently named final local because the onClick parameter i would
            // otherwise shadow it inside the listener.
            final int requestCode = i;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so back presses and outside touches leave the dialog up and the user
            // has to choose a button.
            builder.setCancelable(false);
            builder.setMessage(activity.getString(R.string.trip_travel__permission_location_message));
            builder.setPositiveButton(R.string.trip_travel__permission_btn_ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d6fd77c044429475d96f00fd1d84fe94", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d6fd77c044429475d96f00fd1d84fe94", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI built from the activity's own package name points the
                    // settings screen at this app.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // The caller's request code is what the activity's onActivityResult receives
                    // when the user comes back from settings.
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            builder.setNegativeButton(R.string.trip_travel__permission_btn_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8d83a9c65abc3d4e14e58ad87cca2cc6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8d83a9c65abc3d4e14e58ad87cca2cc6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // The cancel button is routed to the same listener as a dialog cancel, so
                        // callers handle both through one onCancel path.
                        onCancelListener.onCancel(dialogInterface);
                    }
                }
            });
            // With setCancelable(false), this listener fires only when the dialog is cancelled
            // from code, not from back presses or outside touches.
            builder.setOnCancelListener(onCancelListener);
            // Skips showing when the activity is finishing, because a dialog attached to a closing
            // window can throw when shown.
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        }
    }
}
