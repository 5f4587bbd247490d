/*
 * Fetches the detail of one group-tour order by its order id. The constructor stores the id.
 * getUrl combines it with the app version and the account's user id and token into an HTTPS URL.
 * getHttpUriRequest wraps that URL in an HttpGet and gives it headers that TourRequestHeaders
 * builds from the request's method and path. The four cache hooks report no local copy, return
 * null from local() and discard whatever store receives.
 */
package com.meituan.android.travel.model.request;

import android.net.Uri;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.RequestBase;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class GroupTourDetailRequest extends RequestBase<GroupTourDetailData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long orderId;

    @Override
    public final Uri getDataUri() {
        return null;
    }

    @Override
    public final boolean isLocalValid() {
        return false;
    }

    @Override
    public final void store(GroupTourDetailData data) {
    }

    @Override
    public final GroupTourDetailData local() throws IOException {
        return null;
    }

    public GroupTourDetailRequest(long j) {
        // When a Robust patch is registered for this constructor, the dispatch runs instead of the
        // assignment, so orderId keeps its default of 0 and the URL will carry orderid=0.
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "75c7fc37e2722b6778e5b83c7c5a9bb1", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "75c7fc37e2722b6778e5b83c7c5a9bb1", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.orderId = j;
        }
    }

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d585caef8fdbbc6b10cd53e4b32efec", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d585caef8fdbbc6b10cd53e4b32efec", new Class[0], String.class);
        }
        // Example: orderId 123 gives the path /meilv/trade/api/detail, because appendEncodedPath
        // adds its segment after the base path. The query becomes
        // client=android&version=…&orderid=123&userid=…&token=…, with each value encoded by
        // appendQueryParameter. accountProvider is inherited and is dereferenced twice here, so it
        // must be set before the URL is built.
        return Uri.parse("https://api.travel.example/meilv").buildUpon().appendEncodedPath("trade/api/detail").appendQueryParameter("client", "android").appendQueryParameter("version", BaseConfig.versionName).appendQueryParameter("orderid", String.valueOf(this.orderId)).appendQueryParameter("userid", String.valueOf(this.accountProvider.getUserId())).appendQueryParameter("token", this.accountProvider.getToken()).build().toString();
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "522d43e616afe1ac332826df147cf890", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "522d43e616afe1ac332826df147cf890", new Class[0], HttpUriRequest.class);
        }
        HttpUriRequest httpUriRequest = new HttpGet(getUrl());
        // setHeaders replaces every header already on the request, so the tour headers are the
        // only ones sent. They are computed from the method GET and the bare path
        // /meilv/trade/api/detail, so the query string, including token and orderid, takes no part
        // in them.
        httpUriRequest.setHeaders(TourRequestHeaders.buildHeaders(httpUriRequest.getMethod(), httpUriRequest.getURI().getPath()));
        return httpUriRequest;
    }
}
