/*
 * Holds the URL rules that the hybrid web screens check against: fixed lists of allowed schemes,
 * web schemes and allowed hosts, each built once in the static initializer as an unmodifiable
 * list, plus a shared HybridHelper. It also has a helper that reads a whole stream into a string.
 * Each list can come from a patch dispatch instead. If the patch takes over the whole initializer,
 * all four fields are null, so callers such as TravelWebViewActivity.isAllowedUrl check them for
 * null before use.
 */
package com.meituan.android.travel.hybrid;

import com.meituan.android.base.hybrid.HybridHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public final class HybridUrlRules {
    /**
     * Every method and initializer here first asks PatchProxy, through this field, whether a patch
     * handles it; if one does, the dispatched result is used instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is unmodifiable, so callers cannot add schemes at runtime; any attempt to modify it
     * throws UnsupportedOperationException.
     */
    public static final List<String> allowedSchemes;
    private static final HybridHelper hybridHelper;
    public static final List<String> webSchemes;
    /**
     * TravelWebViewActivity.isAllowedUrl matches a lowercased host against these entries, either
     * exactly or as a dot-separated suffix, so each entry must be a lowercase bare domain with no
     * scheme or port.
     */
    public static final List<String> allowedHosts;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0a4c02c85cdee065b9a5605e59ef15b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0a4c02c85cdee065b9a5605e59ef15b8", new Class[0], Void.TYPE);
            // When the patch takes over, the fields keep their default null
            allowedSchemes = null;
            webSchemes = null;
            allowedHosts = null;
            hybridHelper = null;
        } else {
            // Each list is chosen on its own, so a patch may supply one list while the others keep
            // their built-in values.
            allowedSchemes = PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8cf0d19c373e286444e38e12402e0cb7", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8cf0d19c373e286444e38e12402e0cb7", new Class[0], List.class) : Collections.unmodifiableList(Arrays.asList("tel", "geo", "mailto", "imeituan", "meituanpayment"));
            webSchemes = PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8391a8fb1679c443ccec191197346bc", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8391a8fb1679c443ccec191197346bc", new Class[0], List.class) : Collections.unmodifiableList(Arrays.asList("http", "https"));
            allowedHosts = PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ea5d5b1c5b0a49662a54204e4e500ab", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ea5d5b1c5b0a49662a54204e4e500ab", new Class[0], List.class) : Collections.unmodifiableList(Arrays.asList("meituan.com", "sankuai.com", "dianping.com", "drarevel.com"));
            hybridHelper = HybridHelper.getInstance();
        }
    }

    public HybridUrlRules() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7890b600c4e574f1d6137351112aa6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7890b600c4e574f1d6137351112aa6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads the stream as UTF-8 and returns its full text, or an empty string when the stream has
     * no content. The stream is always closed afterwards, so callers must not reuse it. A failure
     * while closing is only printed, and the text already read is still returned.
     */
    public static String readStreamToString(InputStream inputStream) {
        String next;
        if (PatchProxy.isSupport(new Object[]{inputStream}, null, changeQuickRedirect, true, "d9031ddc0fb1780b8644e67e186aa95d", 4611686018427387904L, new Class[]{InputStream.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputStream}, null, changeQuickRedirect, true, "d9031ddc0fb1780b8644e67e186aa95d", new Class[]{InputStream.class}, String.class);
        }
        // "\\A" matches only the start of input, so the whole stream is read as one token
        Scanner useDelimiter = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
        // hasNext is false only for an empty stream, which gives "" instead of a
        // NoSuchElementException.
        next = useDelimiter.hasNext() ? useDelimiter.next() : "";
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return next;
        }
        return next;
    }
}
