/*
 * Keeps a static map from non-empty keys to growing StringBuilders, where appendBuffer creates a
 * key's builder on first use and appends text to it, and removeBuffer drops that builder. The
 * static initializer, the constructor and each method first ask PatchProxy.isSupport about
 * changeQuickRedirect. When it returns true, the call goes to PatchProxy.accessDispatch and the
 * body below is skipped.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class LogBuffer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each caller-chosen key to one builder that collects every string appended under that
     * key, in call order.
     */
    private static HashMap<String, StringBuilder> builders;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            // The map is only created when the dispatch branch is not taken, so appendBuffer
            // checks it for null again before use.
            builders = new HashMap<>();
        }
    }

    public LogBuffer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static void removeBuffer(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(key) && builders.containsKey(key)) {
            builders.remove(key);
        }
    }

    public static void appendBuffer(String key, String info) {
        if (PatchProxy.isSupport(new Object[]{key, info}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, info}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(key)) {
            if (builders == null) {
                builders = new HashMap<>();
            }
            // Swapping null for an empty string makes the append add nothing, instead of the four
            // characters "null" that StringBuilder.append writes for a null String.
            if (info == null) {
                info = "";
            }
            // Example: appendBuffer("k", "a") followed by appendBuffer("k", "b") creates the
            // builder on the first call and leaves "ab" under "k".
            if (!builders.containsKey(key)) {
                StringBuilder startBuilder = new StringBuilder();
                builders.put(key, startBuilder);
            }
            StringBuilder sb = builders.get(key);
            if (sb != null) {
                sb.append(info);
                builders.put(key, sb);
            }
        }
    }

}
