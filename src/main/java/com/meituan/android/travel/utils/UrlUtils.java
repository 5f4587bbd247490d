/*
 * Checks whether a string is an http or https web address. Each test needs a full match of
 * Android's Patterns.WEB_URL plus a case-insensitive scheme prefix, and isValidUrl accepts either
 * scheme.
 */
package com.meituan.android.travel.utils;

import android.util.Patterns;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UrlUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "584dd35fe41916561badfa25454029d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "584dd35fe41916561badfa25454029d6", new Class[0], Void.TYPE);
        }
    }

    public static boolean isValidUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "9fa1143e6847775a825764a6127b05f9", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "9fa1143e6847775a825764a6127b05f9", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // The https test runs first, and the || stops at the first true result.
        return isHttpsUrl(url) || isHttpUrl(url);
    }

    public static boolean isHttpUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "1701c00ce74a16a8f6d018edf97de87a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "1701c00ce74a16a8f6d018edf97de87a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (url == null || !Patterns.WEB_URL.matcher(url).matches() || url.length() <= 6 || !url.substring(0, 7).equalsIgnoreCase("http://")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isHttpsUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "41682a08b315af4e95cb9ef1c531f4a1", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "41682a08b315af4e95cb9ef1c531f4a1", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (url == null || !Patterns.WEB_URL.matcher(url).matches() || url.length() <= 7 || !url.substring(0, 8).equalsIgnoreCase("https://")) {
            return false;
        } else {
            return true;
        }
    }
}
