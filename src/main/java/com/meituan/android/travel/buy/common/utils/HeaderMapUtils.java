/*
 * Converts the Header array that TourRequestHeaders.buildHeaders makes from a source and content
 * string into a HashMap from header name to header value. The PatchProxy check lets an installed
 * replacement supply the map instead.
 */
package com.meituan.android.travel.buy.common.utils;

import android.text.TextUtils;

import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public final class HeaderMapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderMapUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d93fa7d767b5ff18fc817839f59fd9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d93fa7d767b5ff18fc817839f59fd9f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null when content is null or empty, or when buildHeaders returns null; an empty
     * array gives an empty map. When two headers share a name, the later one overwrites the
     * earlier, so [(A,1),(A,2)] yields {A=2}. The map is newly built on each call.
     */
    public static Map<String, String> fetchHeaders(String source, String content) {
        if (PatchProxy.isSupport(new Object[]{source, content}, null, changeQuickRedirect, true, "7c435c3496c6cda6ac0113001be24218", 4611686018427387904L, new Class[]{String.class, String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{source, content}, null, changeQuickRedirect, true, "7c435c3496c6cda6ac0113001be24218", new Class[]{String.class, String.class}, Map.class);
        }
        Map<String, String> map = null;
        if (!TextUtils.isEmpty(content)) {
            Header[] headers = TourRequestHeaders.buildHeaders(source, content);
            if (headers != null) {
                map = new HashMap<>();
                for (Header header : headers) {
                    map.put(header.getName(), header.getValue());
                }
            }
            return map;
        }
        return null;
    }
}
