/*
 * Sends a body built by the caller to the recentpoi delete endpoint as a POST, with the token in
 * the query when one is set. Unlike the add and get requests, it does no serialising of its own.
 * It always attaches the body through createPost. Its result type is TravelSeenResult.
 */
package com.meituan.android.travel.seen.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import org.apache.http.client.methods.HttpUriRequest;

public final class TravelSeenDeleteRequest extends BlobRequestBase<TravelSeenResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Arrives already formatted. This class neither inspects nor encodes it.
     */
    private String body;
    public String token;

    public TravelSeenDeleteRequest(Context context, String body) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, body}, this, changeQuickRedirect, false, "04b6f691318024a56b310d8502bf2790", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, body}, this, changeQuickRedirect, false, "04b6f691318024a56b310d8502bf2790", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            this.body = body;
        }
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6253a11526fb70b18007bea2c514d571", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6253a11526fb70b18007bea2c514d571", new Class[0], String.class);
        }
        // Uses the same base as the add and get requests; only the last path segment differs.
        Uri.Builder appendEncodedPath = Uri.parse("https://apitrip.example/volga/api").buildUpon().appendEncodedPath("v1/recentpoi/delete");
        if (!TextUtils.isEmpty(this.token)) {
            appendEncodedPath.appendQueryParameter("token", this.token);
        }
        return appendEncodedPath.build().toString();
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f7cb39d5370ae663819fe476b296ae", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f7cb39d5370ae663819fe476b296ae", new Class[0], HttpUriRequest.class);
        }
        // There is no empty-body check here, so an empty string still produces a POST with a
        // zero-length UTF-8 entity.
        return TravelSeenGetRequest.createPost(getUrl(), this.body);
    }
}
