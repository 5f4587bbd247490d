/*
 * Checks whether the app holds a location permission and, when it does not, shows a dialog that
 * can send the user to the app's system settings page to grant it. hasLocationPermission builds on
 * hasPermission, trying fine location first and coarse second. showLocationPermissionDialog is
 * what a caller can show after a negative answer, and its request code is the one the settings
 * screen reports back with. Every method and initializer first offers its call to PatchProxy
 * through the shared changeQuickRedirect field, and runs its own body only when no replacement
 * takes the call.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationPermissionUtils {
    /**
     * Shared patch hook: each member passes it to PatchProxy.isSupport, and when that returns
     * true, accessDispatch handles the call and the member's own body in that branch does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fine and coarse location names, in that order. It is filled only by the static initializer's
     * own branch, so it stays null if that initializer is redirected.
     */
    public static String[] locationPermissions;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b717c5aa1f97ef8d90341dc146d0c888", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b717c5aa1f97ef8d90341dc146d0c888", new Class[0], Void.TYPE);
        } else {
            locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
    }

    /**
     * Does no work beyond the patch check; every useful member is static.
     */
    public LocationPermissionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fded9f60dc40223dee9faa6f5b790d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fded9f60dc40223dee9faa6f5b790d4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Answers for one permission name. A null context gives false without asking the system;
     * otherwise the result is compared with 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "d9801623459d24fbf5004a025d95941f", 4611686018427387904L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "d9801623459d24fbf5004a025d95941f", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        if (context == null) {
            return false;
        }
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, str) == 0;
    }

    /**
     * True when either location permission is granted. Fine is checked first and coarse only when
     * fine is missing: a user who allowed only approximate location gets false, then true, so the
     * result is true. A null context makes both checks false.
     */
    public static boolean hasLocationPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b4c4e7098b0f7ec3ed20732d615f62c4", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b4c4e7098b0f7ec3ed20732d615f62c4", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (!hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            return hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
        }
        return true;
    }

    /**
     * Shows a two-button dialog explaining the need for location. The positive button opens the
     * app's settings page with i as the request code, and the negative button reaches
     * onCancelListener. Nothing is shown for a null activity or for one that is finishing.
     */
    public static void showLocationPermissionDialog(Activity activity, int i, DialogInterface.OnCancelListener onCancelListener) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(i), onCancelListener}, null, changeQuickRedirect, true, "92e082f0d00c81491a60c3814ba7f103", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(i), onCancelListener}, null, changeQuickRedirect, true, "92e082f0d00c81491a60c3814ba7f103", new Class[]{Activity.class, Integer.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE);
        } else if (activity != null) {
            // Copied into a final local because onClick's own parameter i shadows the outer i, and
            // the anonymous listener needs the caller's value.
            final int requestCode = i;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back presses and outside touches do not dismiss the dialog, so the user must pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setMessage(activity.getString(R.string.trip_travel__permission_location_message));
            builder.setPositiveButton(R.string.trip_travel__permission_btn_ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "571016715f6fac9975ae179fee6d2322", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "571016715f6fac9975ae179fee6d2322", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Opens this app's details page in system settings, where permissions can be
                    // granted by hand. Any result comes back with the caller's request code.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            builder.setNegativeButton(R.string.trip_travel__permission_btn_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "014e90defd866b7b3b997133097e2ba7", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "014e90defd866b7b3b997133097e2ba7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Declining is routed to the same listener as a cancel, so callers handle
                        // both outcomes in one place.
                        onCancelListener.onCancel(dialogInterface);
                    }
                }
            });
            // Also registered as the dialog's cancel listener, so any cancel of the dialog reports
            // through the same callback as the negative button.
            builder.setOnCancelListener(onCancelListener);
            // Showing a window for a finishing activity can fail with a bad-token error, so the
            // show is skipped then; no listener is called in that case.
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        }
    }
}
