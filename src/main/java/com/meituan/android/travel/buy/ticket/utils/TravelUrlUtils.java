/*
 * Maps a page path onto the travel site's path space and returns just the path part of the built
 * URI, without scheme or host.
 */
package com.meituan.android.travel.buy.ticket.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelUrlUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fb0ecfe071fe60ceaf9869b0bc2076c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fb0ecfe071fe60ceaf9869b0bc2076c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for an empty path. A path beginning with /meilv is appended to a base that has
     * no path, so the prefix is not doubled; any other path is appended under /meilv, so "deal/1"
     * becomes "/meilv/deal/1". The path is appended as already encoded, so its escapes are kept as
     * given.
     */
    public static String toLvyouPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "079a56f7701ccc7a9fc91b53f8c53686", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "079a56f7701ccc7a9fc91b53f8c53686", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(path)) {
            return null;
        }
        String host;
        if (path.startsWith("/meilv")) {
            host = "http://travel.example";
        } else {
            host = "http://travel.example/meilv";
        }
        Uri.Builder builder;
        if (!TextUtils.isEmpty(host) && (builder = Uri.parse(host).buildUpon().appendEncodedPath(path)) != null) {
            Uri uri = builder.build();
            return uri == null ? null : uri.getPath();
        }
        return null;
    }
}
