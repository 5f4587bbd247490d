/*
 * Turns a relative API path into the path part of a URL on a fixed dpack host. One leading slash
 * is stripped, and the path goes under "/dpack/" unless it already begins with "dpack".
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DpackUrlBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DpackUrlBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c58a5c02a8d9ab05d6001daa1815e89", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c58a5c02a8d9ab05d6001daa1815e89", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for null or empty input and for a lone "/". Otherwise the path is appended
     * without further encoding by appendEncodedPath.
     */
    public static String buildDpackPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "b5da5ce497be344d8be527b712f63928", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "b5da5ce497be344d8be527b712f63928", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("/")) {
            if (path.length() <= 1) {
                return null;
            }
            path = path.substring(1);
        }
        // Paths already starting with "dpack" resolve against the host root, all others under "/dpack/"
        Uri.Builder builder = Uri.parse(path.startsWith("dpack") ? "http://api-dpack.example/" : "http://api-dpack.example/dpack/").buildUpon().appendEncodedPath(path);
        if (builder == null) {
            return null;
        }
        Uri uri = builder.build();
        // Only the URI path is returned. For example, "/order/list" loses its slash, takes the
        // "/dpack/" base and yields "/dpack/order/list", while "dpack/x" yields "/dpack/x".
        return uri == null ? null : uri.getPath();
    }
}
