package com.meituan.android.travel.utils;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanUriHelper {

    public static final Uri baseUri;
    /**
     * Maps links of that authority to integer codes; it is constructed with -1 as the root's code,
     * the same value as UriMatcher.NO_MATCH.
     */
    private static final UriMatcher uriMatcher;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Uri uri = null;
        UriMatcher matcher = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff8c556344223cc541fdf7ad0702cfc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff8c556344223cc541fdf7ad0702cfc3", new Class[0], Void.TYPE);
        } else {
            uri = new Uri.Builder().scheme("iexampleapp").authority("www.exampleapp.example").build();
            matcher = new UriMatcher(-1);
            // A link whose path is homeinn/reserveinfo matches with code 1.
            matcher.addURI("www.exampleapp.example", "homeinn/reserveinfo", 1);
        }
        baseUri = uri;
        uriMatcher = matcher;
    }

    public MeituanUriHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d0b77e3b8e92481d960fadbb04734a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d0b77e3b8e92481d960fadbb04734a6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Mutable builder: appendParam and putExtra change this instance and return it, so calls can
     * be chained. The build methods read its current state and can be called repeatedly.
     */
    public static class UriIntentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Intent intent;
        private Uri.Builder uriBuilder;

        public UriIntentBuilder(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f8c945c8f77483f124426262764284e7", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f8c945c8f77483f124426262764284e7", new Class[]{String.class}, Void.TYPE);
                return;
            }
            this.uriBuilder = new Uri.Builder();
            this.uriBuilder.scheme("iexampleapp");
            this.uriBuilder.authority("www.exampleapp.example");
            this.uriBuilder.appendEncodedPath(str);
            this.intent = new Intent();
            this.intent.addCategory("android.intent.category.DEFAULT");
            this.intent.setAction("android.intent.action.VIEW");
        }

        /**
         * Starts from the parts of an existing Uri, keeping its scheme, path and query, so new
         * parameters are appended after the ones it already has.
         */
        public UriIntentBuilder(Uri uri) {
            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "ab7bf19ee0a976b68054e8fb30a1f6f5", 6917529027641081856L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "ab7bf19ee0a976b68054e8fb30a1f6f5", new Class[]{Uri.class}, Void.TYPE);
                return;
            }
            this.intent = new Intent();
            this.intent.addCategory("android.intent.category.DEFAULT");
            this.intent.setAction("android.intent.action.VIEW");
            this.uriBuilder = uri.buildUpon();
        }

        public final UriIntentBuilder appendParam(String str, Object obj) {
            if (PatchProxy.isSupport(new Object[]{str, obj}, this, changeQuickRedirect, false, "35b22467dfc39721ff099c1ffc861c0d", 4611686018427387904L, new Class[]{String.class, Object.class}, UriIntentBuilder.class)) {
                return (UriIntentBuilder) PatchProxy.accessDispatch(new Object[]{str, obj}, this, changeQuickRedirect, false, "35b22467dfc39721ff099c1ffc861c0d", new Class[]{String.class, Object.class}, UriIntentBuilder.class);
            }
            // The value is turned into text with String.valueOf, so a null value becomes the text
            // "null"; appending the same name twice yields two entries.
            this.uriBuilder.appendQueryParameter(str, String.valueOf(obj));
            return this;
        }

        public final UriIntentBuilder putExtra(String str, String str2) {
            if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "ddb4b5130c4690edd3de5baba395a9fa", 4611686018427387904L, new Class[]{String.class, String.class}, UriIntentBuilder.class)) {
                return (UriIntentBuilder) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "ddb4b5130c4690edd3de5baba395a9fa", new Class[]{String.class, String.class}, UriIntentBuilder.class);
            }
            // Extras travel only on the Intent; buildUri does not include them.
            this.intent.putExtra(str, str2);
            return this;
        }

        public final Intent buildIntent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da9f03819295661fb413010555caa92d", 4611686018427387904L, new Class[0], Intent.class)) {
                return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da9f03819295661fb413010555caa92d", new Class[0], Intent.class);
            }
            // Sets the data on the builder's single Intent and returns that same object, so a
            // second call returns the same Intent with its data replaced.
            return this.intent.setData(this.uriBuilder.build());
        }

        public final Uri buildUri() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbb75779beec39cdd986533eb0c0a811", 4611686018427387904L, new Class[0], Uri.class)) {
                return (Uri) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbb75779beec39cdd986533eb0c0a811", new Class[0], Uri.class);
            }
            return this.uriBuilder.build();
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00e6f722b3d47beeb8f3e00d65fead82", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00e6f722b3d47beeb8f3e00d65fead82", new Class[0], String.class);
            }
            return this.uriBuilder.toString();
        }
    }

    /**
     * Read-only view of one Uri. uri is null when the wrapper was built from a null Intent or from
     * an Intent without data, and the getters then fall back to their empty results.
     */
    public static final class UriQuery {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Uri uri;

        public UriQuery(Intent intent) {
            if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "8fadab4a9d78cc56bf4f4b5243c37789", 6917529027641081856L, new Class[]{Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "8fadab4a9d78cc56bf4f4b5243c37789", new Class[]{Intent.class}, Void.TYPE);
            } else {
                this.uri = intent == null ? null : intent.getData();
            }
        }

        public UriQuery(Uri uri) {
            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "0f6321dcf55944a76b0f310871783bd4", 6917529027641081856L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "0f6321dcf55944a76b0f310871783bd4", new Class[]{Uri.class}, Void.TYPE);
            } else {
                this.uri = uri;
            }
        }

        public final boolean hasQueryParameter(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fc855c5153ecb091559a2453a5194865", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fc855c5153ecb091559a2453a5194865", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else if (this.uri == null || TextUtils.isEmpty(this.uri.getQueryParameter(str))) {
                return false;
            } else {
                return true;
            }
        }

        public final String getQueryParameter(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6506d7636841bb065af79393f9a9452e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6506d7636841bb065af79393f9a9452e", new Class[]{String.class}, String.class);
            } else if (hasQueryParameter(str)) {
                // Whitespace is trimmed after the presence check, so a value made only of spaces
                // counts as present yet comes back as "".
                return this.uri.getQueryParameter(str).trim();
            } else {
                // Returns "" rather than null, so callers can use the result without a null check.
                return "";
            }
        }

        /**
         * A present value is trimmed and passed to PriceUtils.parseLongOrDefault with 0 as the
         * fallback, so " 42 " gives 42. A missing or empty parameter also yields 0, which means a
         * stored 0 cannot be told apart from an absent value.
         */
        public final long getLongQueryParameter(String str) {
            Class[] clsArr = {String.class};
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a98f75af094b100438f7f6fe4cf15a81", 4611686018427387904L, clsArr, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a98f75af094b100438f7f6fe4cf15a81", new Class[]{String.class}, Long.TYPE)).longValue();
            }
            Class[] clsArr2 = {String.class, Long.TYPE};
            if (PatchProxy.isSupport(new Object[]{str, new Long(0)}, this, changeQuickRedirect, false, "e3d990496cf821e719ed2761f266ffdd", 4611686018427387904L, clsArr2, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{str, new Long(0)}, this, changeQuickRedirect, false, "e3d990496cf821e719ed2761f266ffdd", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
            } else if (hasQueryParameter(str)) {
                return PriceUtils.parseLongOrDefault(this.uri.getQueryParameter(str).trim(), 0L);
            } else {
                return 0;
            }
        }
    }
}
