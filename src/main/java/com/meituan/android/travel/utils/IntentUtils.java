package com.meituan.android.travel.utils;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Intents that open a page of the app by its link imeituan://www.meituan.com/path?params.
 */
public final class IntentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IntentUtils() {
    }

    public static Intent fromUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Builds the link of a page path with its parameters.
     */
    public static class Builder {
        private final Uri.Builder builder;

        public Builder(String path) {
            this.builder = new Uri.Builder().scheme("imeituan").authority("www.meituan.com").appendEncodedPath(path);
        }

        public Builder put(String key, Object value) {
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
            return this;
        }

        public Intent build() {
            return fromUri(builder.build());
        }
    }
}
