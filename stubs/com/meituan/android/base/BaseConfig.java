// Stand-in for the larger app's base configuration: screen size, app version, device ids, the
// current statistics ids (stid, ct_poi, entrance) and the shared Gson.
package com.meituan.android.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.UUID;

public final class BaseConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Gson gson = new Gson();

    public static int width;
    public static int height;
    public static float density;
    public static String versionName;
    public static int versionCode;
    public static String channel;
    public static String deviceId;
    public static String uuid;
    public static String entrance;
    /** The host's statistics id; "0" until a page sets one. */
    public static String stid = "0";
    public static String ctPoi;
    /** Whether the host's map is usable; the map stand-in is there, so true. */
    public static boolean isMapValid = true;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
        Context context = ContextSingleton.getInstance();
        if (context != null) {
            init(context);
        }
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    private BaseConfig() {
    }

    /** Reads screen size, version and device id from the given context. */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            versionName = null;
        }
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static void setStid(String value) {
        stid = value;
    }

    public static void setCtPoi(String value) {
        ctPoi = value;
    }
}
