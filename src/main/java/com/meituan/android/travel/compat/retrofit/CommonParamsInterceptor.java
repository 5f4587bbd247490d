/*
 * Adds shared query parameters to outgoing requests. intercept takes each request from the chain,
 * rewrites only its URL through appendCommonParams, and passes the rebuilt request on. The static
 * appendCommonParams can also be called directly on any URL string. Its values come from global
 * state: the app version, the current city's location and the signed-in user's token. The same URL
 * can therefore gain different parameters as that state changes.
 */
package com.meituan.android.travel.compat.retrofit;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.UserSingleton;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.GeoLocationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Appends the common query parameters that are missing from the request URL.
 */
public final class CommonParamsInterceptor implements Interceptor {
   
    /**
     * Redirect hook shared by the methods here. When PatchProxy.isSupport reports a replacement,
     * the call is dispatched to it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommonParamsInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26304f5ec33905622f241e644d525862", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26304f5ec33905622f241e644d525862", new Class[0], Void.TYPE);
        }
    }

    @Override 
  public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "7fd7a05d27d2d91f976c49c14c9b5fbe", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, RawResponse.class)) {
            return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "7fd7a05d27d2d91f976c49c14c9b5fbe", new Class[]{Interceptor.Chain.class}, RawResponse.class);
        }
        Request request = chain.request();
        String url = request.url();

        // Only the URL is replaced on the builder. The rebuilt request is then handed to the next
        // link in the chain, and its response is returned as is.
        return chain.proceed(request.newBuilder()
                .url(appendCommonParams(url))
                .build());
    }

    public static String appendCommonParams(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "b155c83645f66f54c6f9f65bf62a74fc", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "b155c83645f66f54c6f9f65bf62a74fc", new Class[]{String.class}, String.class);
        }
        // Each key is tested on the parsed original, not on the builder. A key counts as missing
        // when it is absent or empty. So "/p?source=web" gains client=android, mypos and version
        // but keeps source=web. "/p?client=" keeps its empty client and also gets client=android
        // appended.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (TextUtils.isEmpty(uri.getQueryParameter("client"))) {
            builder.appendQueryParameter("client", "android");
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("source"))) {
            builder.appendQueryParameter("source", "mt");
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("mypos"))) {
                builder.appendQueryParameter("mypos", CollectionUtils2.getMyPos());
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
            builder.appendQueryParameter("version", BaseConfig.versionName);
        }

        // Location is added only when both lat and lng are missing. A URL carrying just one of
        // them gets neither, and nothing is added if no location is found for the current city.
        if (TextUtils.isEmpty(uri.getQueryParameter("lat")) && TextUtils.isEmpty(uri.getQueryParameter("lng"))) {
            GeoLocation location = GeoLocationUtils.getLocation(CollectionUtils2.getCurrentCity());
            if (location != null) {
                builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()));
                builder.appendQueryParameter("lng", String.valueOf(location.getLongitude()));
            }
        }
        // The token is added only when the user singleton holds a non-empty one, so requests made
        // while signed out go out without it.
        if (TextUtils.isEmpty(uri.getQueryParameter("token"))) {
            String tk = UserSingleton.getInstance().token;
                if (!TextUtils.isEmpty(tk)) {
                    builder.appendQueryParameter("token", tk);
                }
        }
        return builder.build().toString();
    }
}
