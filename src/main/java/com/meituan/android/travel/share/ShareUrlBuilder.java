/*
 * Turns a page URL into a share link by appending utm_term, utm_source and utm_medium query
 * parameters. utm_term packs lettered segments for app version, share channel, module and a
 * tracking code. The tracking code joins a timestamp, the device uuid (or 64 zeros when none is
 * set) and three random digits. Each method first lets PatchProxy take over when its redirect
 * field supports it.
 */
package com.meituan.android.travel.share;

import android.net.Uri;

import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public final class ShareUrlBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * buildUpon keeps any query already on originUrl and appends after it. With versionName v,
     * shareType qq and module poi, the term begins AandroidBgroupCvDqqEpoiG, followed by the
     * tracking code.
     */
    public static String buildShareUrl(String originUrl, String shareType, String shareModule) {
        if (PatchProxy.isSupport(new Object[]{originUrl, shareType, shareModule}, null, changeQuickRedirect, true, "5bf34f0ff5d5945fbea0644160f0d970", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{originUrl, shareType, shareModule}, null, changeQuickRedirect, true, "5bf34f0ff5d5945fbea0644160f0d970", new Class[]{String.class, String.class, String.class}, String.class);
        }
        Uri.Builder builder = Uri.parse(originUrl).buildUpon();
        String version = "C" + BaseConfig.versionName;
        String source = "D" + shareType;
        String medium = "E" + shareModule;
        String tracking = "G" + buildTrackingCode();
        builder.appendQueryParameter("utm_term", "AandroidBgroup" + version + source + medium + tracking);
        builder.appendQueryParameter("utm_source", "appshare");
        builder.appendQueryParameter("utm_medium", "androidweb");
        return builder.toString();
    }

    public ShareUrlBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f72ab453136bcdf85933372cab62b86", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f72ab453136bcdf85933372cab62b86", new Class[0], Void.TYPE);
        }
    }

    /**
     * The result is 14 timestamp digits in the device's default time zone, plus the uuid, plus 3
     * digits. With a null or empty uuid that is 14 + 64 + 3 = 81 characters.
     */
    private static String buildTrackingCode() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f081c468e85864f79b42b873fc66b4b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f081c468e85864f79b42b873fc66b4b", new Class[0], String.class);
        }
        StringBuilder tracking = new StringBuilder();
        tracking.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        if (BaseConfig.uuid == null || BaseConfig.uuid.length() <= 0) {
            while (i < 64) {
                tracking.append("0");
                i++;
            }
        } else {
            tracking.append(BaseConfig.uuid);
        }
        return tracking.append(randomDigits()).toString();
    }

    /**
     * Produces three independent digits from 0 to 9, so values run from 000 to 999 with leading
     * zeros kept. A new Random is created on each call.
     */
    private static String randomDigits() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0dda278a0850e63b7fd290703a005b50", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0dda278a0850e63b7fd290703a005b50", new Class[0], String.class);
        }
        StringBuilder digits = new StringBuilder();
        Random rand = new Random();
        for (int i = 0; i < 3; i++) {
            digits.append(rand.nextInt(10));
        }
        return digits.toString();
    }
}
