/*
 * Requests the scenic-map image link for one deal, with BlobRequestBase typed to
 * ImageLinkModuleBean. getUrl builds a plain HTTP URL from the deal id and a fixed source value.
 * getHttpUriRequest takes the request the base class builds for that URL and swaps its headers for
 * the ones TourRequestHeaders computes from the method and path.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.ImageLinkModuleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import org.apache.http.client.methods.HttpUriRequest;

public final class ScenicMapImageRequest extends BlobRequestBase<ImageLinkModuleBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long dealId;

    public ScenicMapImageRequest(Context context, long j) {
        super(context);
        // If a Robust patch handles this constructor, the super call still runs but dealId is
        // never assigned and stays 0.
        if (PatchProxy.isSupport(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "9fc054bdb3944a51df6afe1e763f0451", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "9fc054bdb3944a51df6afe1e763f0451", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = j;
        }
    }

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c2be8fd405eb666c8d6d9f8a2df1a02", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c2be8fd405eb666c8d6d9f8a2df1a02", new Class[0], String.class);
        }
        // Example: dealId 42 gives the path /common/api/v1/scenic/map with the query
        // dealId=42&source=mt on the base host. The base has no path of its own, so
        // appendEncodedPath supplies the leading slash.
        return Uri.parse("http://api.travel.example").buildUpon().appendEncodedPath("common/api/v1/scenic/map").appendQueryParameter("dealId", String.valueOf(this.dealId)).appendQueryParameter("source", "mt").build().toString();
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8dd3e12572f002892223e51338f518a8", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8dd3e12572f002892223e51338f518a8", new Class[0], HttpUriRequest.class);
        }
        HttpUriRequest httpUriRequest = super.getHttpUriRequest();
        // setHeaders overwrites all existing headers, so any the base class put on the request are
        // dropped. The replacements depend only on the method and /common/api/v1/scenic/map, not
        // on the dealId query.
        httpUriRequest.setHeaders(TourRequestHeaders.buildHeaders(httpUriRequest.getMethod(), httpUriRequest.getURI().getPath()));
        return httpUriRequest;
    }
}
