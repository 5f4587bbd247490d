package com.meituan.android.travel.model;

import android.net.Uri;

/**
 * A travel order request whose URL is built from a service base: the path is added by the
 * subclass, and the client parameter by buildUrl.
 */
public abstract class TravelBaseRequest<T> extends OrderInfoRequest<T> {
    protected Uri.Builder createUriBuilder(String base) {
        return Uri.parse(base).buildUpon();
    }

    protected String buildUrl(Uri.Builder builder) {
        return builder.appendQueryParameter("client", "android").build().toString();
    }
}
