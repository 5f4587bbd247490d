/*
 * Static helpers for the scenic intro: a null-safe emptiness test for collections, a colour parser
 * that never throws, and image URL formatting whose host check applies only on some devices.
 * formatImageUrl is a thin entry point that hands off to appendImageSuffix.
 */
package com.meituan.android.travel.travelscenicintro.utils;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public final class ScenicTextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicTextUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null and an empty collection both count as empty, so callers need no separate null check.
     */
    public static boolean isCollectionEmpty(Collection collection) {
        return PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(
                new Object[]{collection}, null, changeQuickRedirect, true, "",
                new Class[]{Collection.class}, Boolean.TYPE)).booleanValue() : (collection == null
                || collection.isEmpty());
    }

    public static int parseColor(String color) {
        if (PatchProxy.isSupport(new Object[]{color}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{color}, null,
                    changeQuickRedirect, true, "",
                    new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Opaque black (alpha 0xFF, RGB 0) is the fallback for null, empty or unparseable input.
        int intColor = 0xFF000000;
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor accepts forms such as "#FF0000" (giving 0xFFFF0000) or names like
            // "red". Anything else throws IllegalArgumentException, which is swallowed so the
            // black default stands; "bogus", for example, gives 0xFF000000.
            try {
                intColor = Color.parseColor(color);
            } catch (Exception ignored) {
            }
        }
        return intColor;
    }

    /**
     * A null or empty url returns an empty string rather than null. Otherwise the url goes through
     * replace and then a second patchable step keyed only on that intermediate result.
     */
    public static String appendImageSuffix(String url, String suffix) {
        String result;
        if (PatchProxy.isSupport(new Object[]{url, suffix}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            result = (String) PatchProxy.accessDispatch(new Object[]{url, suffix}, null,
                    changeQuickRedirect, true, "",
                    new Class[]{String.class, String.class}, String.class);
        } else if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            result = url.replace("", suffix);
            if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "",
                    4611686018427387904L, new Class[]{String.class}, String.class)) {
                result = (String) PatchProxy.accessDispatch(new Object[]{result}, null,
                        changeQuickRedirect, true, "",
                        new Class[]{String.class}, String.class);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !"Nokia_X".equals(Build.MODEL)) {
                // Image CDN hosts get an extra suffix on supported devices
                if (TextUtils.isEmpty(result)) {
                    result = "";
                } else if (!result.toLowerCase().endsWith("")) {
                    String host = Uri.parse(result).getHost();
                    // Hosts are matched by substring, so any host containing either name
                    // qualifies, while a url with no parsable host is left alone.
                    if (!TextUtils.isEmpty(host)
                            && (host.contains("p0.images.example") || host.contains("p1.images.example"))) {
                        result = result + "";
                    }
                }
            }
        }
        return result;
    }

    public static String formatImageUrl(String url) {
        return PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{String.class}, String.class)
                ? (String) PatchProxy.accessDispatch(new Object[]{url}, null,
                changeQuickRedirect, true, "",
                new Class[]{String.class}, String.class)
                : appendImageSuffix(url, "");
    }
}
