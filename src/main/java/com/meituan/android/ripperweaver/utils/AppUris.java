package com.meituan.android.ripperweaver.utils;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Uri BASE_URI;
    private static final UriMatcher uriMatcher;

    public static final class UriQueryChecker {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Uri uri;

        public UriQueryChecker(Uri uri) {
            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "dcac0c0c2e8fca46a868f13a7e0d4219", 6917529027641081856L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "dcac0c0c2e8fca46a868f13a7e0d4219", new Class[]{Uri.class}, Void.TYPE);
                return;
            }
            this.uri = uri;
        }

        /**
         * Returns true only when the Uri is set and the parameter has a non-empty value: for ?a=1
         * key a gives true, while ?a= or a missing a gives false. An opaque Uri such as mailto:x
         * makes getQueryParameter throw UnsupportedOperationException.
         */
        public final boolean hasQueryParam(String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "929f8cf24f90740dcf1ee423087a6ee0", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "929f8cf24f90740dcf1ee423087a6ee0", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            }
            if ((this.uri != null) && !TextUtils.isEmpty(this.uri.getQueryParameter(key))) {
                return true;
            }
            return false;
        }
    }

    static {
        // The fields stay null when a patch takes over the initialisation.
        Uri baseUri = null;
        UriMatcher matcher = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "15054c92494814f0e92d5a0d1190568b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "15054c92494814f0e92d5a0d1190568b", new Class[0], Void.TYPE);
        } else {
            baseUri = new Uri.Builder().scheme("exampleapp").authority("www.app.example").build();
            matcher = new UriMatcher(-1);
            matcher.addURI("www.app.example", "hotel/reserveinfo", 1);
        }
        BASE_URI = baseUri;
        uriMatcher = matcher;
    }

    public AppUris() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d6becf24b16d5eb924d3b17f786170f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d6becf24b16d5eb924d3b17f786170f", new Class[0], Void.TYPE);
        }
    }
}
