// Stand-in for the larger app's URI helpers: builds imeituan://www.meituan.com/<path> URIs and the
// intents that open them (query params and extras), and reads them back from an intent's data.
package com.meituan.android.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public final class UriUtils {

    public static final String URI_SCHEME = "imeituan";
    public static final String URI_HOST = "www.meituan.com";
    public static final String URI_PREFIX = URI_SCHEME + "://" + URI_HOST;

    private UriUtils() {
    }

    /** A builder at imeituan://www.meituan.com, for the caller to add the path and params. */
    public static Uri.Builder uriBuilder() {
        return new Uri.Builder().scheme(URI_SCHEME).authority(URI_HOST);
    }

    /** Adds the city id as "cityId" unless the URI already has one or the id is not positive. */
    public static Uri tryAddCityId(Uri uri, long cityId) {
        if (uri == null || cityId <= 0 || uri.isOpaque() || uri.getQueryParameter("cityId") != null
                || uri.getQueryParameter("city_id") != null) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter("cityId", String.valueOf(cityId)).build();
    }

    /** Opens the URI with a view intent; false when the URI is empty or nothing handles it. */
    public static boolean openUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    static Intent viewIntent(Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null && !extras.isEmpty()) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static class Builder {

        private final Uri.Builder uriBuilder;
        private final Bundle extras = new Bundle();

        /** A path under imeituan://www.meituan.com, like "travel/poi". */
        public Builder(String path) {
            String p = path == null ? "" : path;
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            this.uriBuilder = uriBuilder().appendEncodedPath(p);
        }

        /** Starts from a whole URI (imeituan or another scheme). */
        public Builder(Uri uri) {
            this.uriBuilder = uri == null ? uriBuilder() : uri.buildUpon();
        }

        public Builder appendParam(String key, Object value) {
            if (key != null && value != null) {
                uriBuilder.appendQueryParameter(key, String.valueOf(value));
            }
            return this;
        }

        /** Adds the id as the "id" query param, which {@link Parser#getId()} reads. */
        public Builder appendId(long id) {
            uriBuilder.appendQueryParameter("id", String.valueOf(id));
            return this;
        }

        /** Adds an intent extra of the value's own type. */
        public Builder add(String key, Object value) {
            if (key == null) {
                return this;
            }
            if (value == null) {
                extras.putString(key, null);
            } else if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                extras.putFloat(key, (Float) value);
            } else if (value instanceof Bundle) {
                extras.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else {
                extras.putString(key, String.valueOf(value));
            }
            return this;
        }

        public Uri build() {
            return uriBuilder.build();
        }

        public Intent toIntent() {
            return viewIntent(build(), extras);
        }

        @Override
        public String toString() {
            return build().toString();
        }
    }

    /** Reads the query params of a URI, or of an intent's data. */
    public static class Parser {

        private final Uri uri;

        public Parser(Intent intent) {
            this(intent == null ? null : intent.getData());
        }

        public Parser(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        public String getParam(String key) {
            if (uri == null || key == null || uri.isOpaque()) {
                return null;
            }
            return uri.getQueryParameter(key);
        }

        public boolean containsKey(String key) {
            return getParam(key) != null;
        }

        /** The "id" query param; else a numeric last path segment; else -1. */
        public long getId() {
            String id = getParam("id");
            if (TextUtils.isEmpty(id) && uri != null && !uri.isOpaque()) {
                id = uri.getLastPathSegment();
            }
            try {
                return id == null ? -1L : Long.parseLong(id.trim());
            } catch (NumberFormatException e) {
                return -1L;
            }
        }
    }

    /** Builds a view intent for a whole URI. */
    public static class UriIntentBuilder {

        private final Uri uri;

        public UriIntentBuilder(Uri uri) {
            this.uri = uri;
        }

        public Intent buildIntent() {
            return viewIntent(uri, null);
        }
    }

    /** Tells which query params a URI has. */
    public static class UriQueryChecker {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final Uri uri;

        public UriQueryChecker(Uri uri) {
            this.uri = uri;
        }

        public boolean hasQueryParam(String name) {
            return uri != null && !uri.isOpaque() && name != null && uri.getQueryParameter(name) != null;
        }
    }
}
