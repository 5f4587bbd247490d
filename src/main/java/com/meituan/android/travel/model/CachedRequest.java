/*
 * Base for JSON requests that parse with the shared travel Gson and route cache calls to a
 * LocalStore. The constructor sets the inherited gson field and picks the store. isLocalValid,
 * local and store all forward to that store, and with the default NoOpLocalStore nothing is
 * cached. toUriBuilder and toUrlString let a subclass parse a base URL, append query parameters
 * and turn it back into a string, as PagedRequest does.
 */
package com.meituan.android.travel.model;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.RequestBase;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.client.methods.HttpUriRequest;

public abstract class CachedRequest<DATA> extends RequestBase<DATA> implements ApiRequest<DATA> {


    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chosen once in the constructor and not replaced by this class. All three cache methods
     * delegate to it.
     */
    private LocalStore<DATA> localStore;

    public CachedRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45306d6856e1a645264b28cc6f61bbe5", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45306d6856e1a645264b28cc6f61bbe5", new Class[0], void.class);
        } else {
            // Replaces the gson field inherited from RequestBase with the shared travel instance.
            this.gson = TravelGsonHelper.getGson();
            // Two patch hooks are tried in turn, and either may supply the store. Without a patch
            // a new NoOpLocalStore is used, so isLocalValid returns false and local returns null.
            this.localStore = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "115520e52c3e9bd753080873cea6cc2f", 4611686018427387904L, new Class[0], LocalStore.class)
                    ? (LocalStore) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "115520e52c3e9bd753080873cea6cc2f", new Class[0], LocalStore.class)
                    : PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "598b853f7b8cbf0502ed04d21f68b245", 4611686018427387904L, new Class[0], LocalStore.class)
                    ? (LocalStore) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "598b853f7b8cbf0502ed04d21f68b245", new Class[0], LocalStore.class)
                    : new NoOpLocalStore<>();
        }
    }

    @Override
    public boolean isLocalValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee2931d111b3c9a6967d4ad1cd2d5c42", 4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee2931d111b3c9a6967d4ad1cd2d5c42", new Class[0], boolean.class)).booleanValue();
        }
        // With NoOpLocalStore this is always false.
        return this.localStore.isLocalValid();
    }

    @Override
    public void store(DATA data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "02c5ccee591e130eca5526c78bf4757d", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "02c5ccee591e130eca5526c78bf4757d", new Class[]{Object.class}, void.class);
        } else {
            // With NoOpLocalStore the data is dropped after a log line.
            this.localStore.store(data);
        }
    }

    @Override
    public DATA local() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3884a5429a14b54811fa0caed8e67b1", 4611686018427387904L, new Class[0], Object.class)) {
            return (DATA) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3884a5429a14b54811fa0caed8e67b1", new Class[0], Object.class);
        }
        // May return null, which NoOpLocalStore does after logging.
        return this.localStore.local();
    }

    @Override
    public Uri getDataUri() {
        // This request offers no content URI.
        return null;
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d858f2c2f562a88b8c8ed8a2800a3c9a", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            // Without a patch this always throws, so a caller cannot get an HttpUriRequest from a
            // CachedRequest.
            throw new UnsupportedOperationException();
        }
        return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d858f2c2f562a88b8c8ed8a2800a3c9a", new Class[0], HttpUriRequest.class);
    }

    @Override
    public DATA convert(JsonElement jsonElement) throws IOException {
        // Delegates to RequestBase and casts the result to DATA. The cast is unchecked, so a
        // mismatched type fails only where the value is later used.
        return (DATA) super.convert(jsonElement);
    }

    @Override
    public Type getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2565bc3abc3bcacb719e4d99870b5dd", 4611686018427387904L, new Class[0], Type.class)) {
            return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2565bc3abc3bcacb719e4d99870b5dd", new Class[0], Type.class);
        }
        return super.getType();
    }

    public final Uri.Builder toUriBuilder(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "843b1ef680d61fc794c200b182743af5", 4611686018427387904L, new Class[]{String.class}, Uri.Builder.class)) {
            return (Uri.Builder) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "843b1ef680d61fc794c200b182743af5", new Class[]{String.class}, Uri.Builder.class);
        }
        // Starts a builder from the parsed string, so the existing path and query stay and new
        // parameters go after them. For example, "list?city=1" plus offset 0 gives
        // "list?city=1&offset=0".
        return Uri.parse(str).buildUpon();
    }

    public final String toUrlString(Uri.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "494169673bc6031939cf0b9a22b08eb5", 4611686018427387904L, new Class[]{Uri.Builder.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "494169673bc6031939cf0b9a22b08eb5", new Class[]{Uri.Builder.class}, String.class);
        }
        // Builds the Uri and returns its string form, completing the round trip that toUriBuilder
        // begins.
        return builder.build().toString();
    }
}
