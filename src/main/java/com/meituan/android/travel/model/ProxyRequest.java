/*
 * Wraps an ApiRequest so that it can be used where a CachedRequest is expected. The URL, the HTTP
 * request, the JSON-to-data conversion and the result type are each taken from the wrapped
 * request. The constructor stores the delegate. Each of the four overrides forwards to it unless
 * PatchProxy reports a redirect for that method, in which case PatchProxy.accessDispatch supplies
 * the result instead.
 */
package com.meituan.android.travel.model;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.client.methods.HttpUriRequest;

public class ProxyRequest<DATA> extends CachedRequest<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped request answers every forwarded call. Only the constructor's normal branch
     * assigns it, and nothing later replaces it.
     */
    private ApiRequest<DATA> delegate;

    public ProxyRequest(ApiRequest apiRequest) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs in its
        // place and the delegate is not assigned here.
        if (PatchProxy.isSupport(new Object[]{apiRequest}, this, changeQuickRedirect, false, "2d21621162351c03eab2e5a1ce485ece", 6917529027641081856L, new Class[]{ApiRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiRequest}, this, changeQuickRedirect, false, "2d21621162351c03eab2e5a1ce485ece", new Class[]{ApiRequest.class}, Void.TYPE);
        } else {
            this.delegate = apiRequest;
        }
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        // Each call asks the delegate for its request afresh, so whatever the delegate builds is
        // what the caller receives.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "074ee5ee85ab52a5e69cb1cbcc442b7f", 4611686018427387904L, new Class[0], HttpUriRequest.class) ? (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "074ee5ee85ab52a5e69cb1cbcc442b7f", new Class[0], HttpUriRequest.class) : this.delegate.getHttpUriRequest();
    }

    @Override
    public String getUrl() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ffebfc77bc6d6ce28eed847bd9bd672", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ffebfc77bc6d6ce28eed847bd9bd672", new Class[0], String.class) : this.delegate.getUrl();
    }

    @Override
    public DATA convert(JsonElement jsonElement) throws IOException {
        // The delegate is an ApiRequest<DATA>, so the normal path already returns DATA. The cast
        // only matters for the redirected path, and any IOException from the delegate passes
        // through unchanged.
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "738d2b6c32fd186c49dfb957b95c8a91", 4611686018427387904L, new Class[]{JsonElement.class}, Object.class) ? (DATA) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "738d2b6c32fd186c49dfb957b95c8a91", new Class[]{JsonElement.class}, Object.class) : this.delegate.convert(jsonElement);
    }

    @Override
    public Type getType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44480bb3800ff56513689d19b98ce072", 4611686018427387904L, new Class[0], Type.class) ? (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44480bb3800ff56513689d19b98ce072", new Class[0], Type.class) : this.delegate.getType();
    }
}
