/*
 * Builds the GET request that fetches the ad configuration list for one ad id, as a RequestBase
 * with no local caching. getUrl assembles the URL from AdRequestParams plus the signed-in account,
 * and getHttpUriRequest wraps that URL in an HttpGet. The local, isLocalValid, store and
 * getDataUri overrides return nothing or do nothing, so no result is read from or written to a
 * local store here.
 */
package com.meituan.android.travel.widgets.ad;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.RequestBase;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class AdConfigRequest extends RequestBase<List<AdConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdRequestParams params;

    public AdConfigRequest(AdRequestParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{AdRequestParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "", new Class[]{AdRequestParams.class}, Void.TYPE);
            return;
        }

        this.params = params;
    }

    @Override
    public final String getUrl() {
        String res = "";
        // A redirected call supplies the URL. Otherwise a URL is built only when both params and
        // accountProvider are present; if either is null, res keeps its initial value.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
            res = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        } else if (params != null && accountProvider != null) {
            String path = String.format("https://travel-api.example/volga/api/v1/trip/ads/%s", params.adId);
            Uri.Builder builder = Uri.parse(path).buildUpon();
            String u = String.valueOf(accountProvider.getUserId());
            String t = accountProvider.getToken();
            // Without both a user id and a token, the request goes out as userId -1 and carries no
            // token.
            if (TextUtils.isEmpty(u) || TextUtils.isEmpty(t)) {
                builder.appendQueryParameter("userId", "-1");
            } else {
                builder.appendQueryParameter("userId", u).appendQueryParameter("token", t);
            }
            // These three parameters are always appended. For example, adId 42 and cityId 10 with
            // the defaults kept give the ads/42 path with platform=1, the source value 2 and
            // cityId=10.
            builder.appendQueryParameter("platform", String.valueOf(params.platform))
                    .appendQueryParameter("", String.valueOf(params.source))
                    .appendQueryParameter("cityId", String.valueOf(params.cityId));
            // myPos is skipped when it is null or empty, while query below is skipped only when it
            // is null, so an empty query string is still sent.
            if (!TextUtils.isEmpty(params.myPos)) {
                builder.appendQueryParameter("myPos", String.valueOf(params.myPos));

            }
            if (params.query != null) {
                builder.appendQueryParameter("query", String.valueOf(params.query));

            }
            res = builder.toString();
        }
        return res;
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], HttpUriRequest.class);
        }
        // getUrl is called afresh here, so changes to params made after construction show up in
        // the request.
        return new HttpGet(getUrl());
    }

    @Override
    public final Uri getDataUri() {
        return null;
    }

    @Override
    public final Object local() throws IOException {
        return null;
    }

    @Override
    public final boolean isLocalValid() {
        return false;
    }

    @Override
    public final void store(List<AdConfig> data) {
    }

    /**
     * Public mutable fields that the caller fills in before creating the request. platform and
     * source start at 1 and 2, and query starts null, which leaves it out of the URL.
     */
    public static class AdRequestParams {
        public long adId;
        public int platform = 1;
        public int source = 2;
        public int cityId;
        public String myPos;
        public String query = null;
    }
}
