/*
 * Wraps another ApiRequest for paged loading. Callers set offset and limit. getUrl appends each
 * one that is not -1 as a query parameter to the URL from ProxyRequest. convert records the total
 * from each parsed response, so getTotal can answer after the first page, which is why DATA must
 * implement TotalProvider.
 */
package com.meituan.android.travel.model;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.pager.PageRequest;

import java.io.IOException;

public class PagedRequest<DATA extends TotalProvider> extends ProxyRequest<DATA> implements PageRequest<DATA> {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as long although the setters take int, and widening keeps every int value.
     */
    private long limit;
    private long offset;
    /**
     * Each successful convert overwrites this, so it holds the latest page's total or a value
     * given to setTotal.
     */
    private int total;


    public PagedRequest(ApiRequest request) {
        // The wrapped request goes to ProxyRequest first, because Java requires the super call
        // before the patch check.
        super(request);
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "1f299eb7f2bc394775acb5663213d0e0", 6917529027641081856L, new Class[]{ApiRequest.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "1f299eb7f2bc394775acb5663213d0e0", new Class[]{ApiRequest.class}, void.class);
        } else {
            // -1 means unset. getUrl leaves an unset parameter out, and getTotal returns -1 until
            // a response arrives or setTotal sets it.
            offset = -1;
            limit = -1;
            total = -1;
        }
    }

    @Override
    public DATA convert(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c4e56efa224d294643c3861ec5b554b9", 4611686018427387904L, new Class[]{JsonElement.class}, TotalProvider.class)) {
            return (DATA) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c4e56efa224d294643c3861ec5b554b9", new Class[]{JsonElement.class}, TotalProvider.class);
        }
        // The parsed result is cast to TotalProvider to read its total, then returned unchanged as
        // DATA.
        TotalProvider totalProvider = (TotalProvider) super.convert(jsonElement);
        this.total = totalProvider.getTotal();
        return (DATA) totalProvider;
    }

    @Override
    public final void setLimit(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "09df63a0ed461ee42a88a9554af36a15", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "09df63a0ed461ee42a88a9554af36a15", new Class[]{int.class}, void.class);
        } else {
            // Sent as the limit parameter on the next getUrl; setting -1 removes it again.
            limit = i;
        }
    }

    @Override
    public final void setTotal(int total) {
        // Has no patch hook, and a later convert replaces this value.
        this.total = total;
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2df34b2151b7c8e53110a401fe6740da", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2df34b2151b7c8e53110a401fe6740da", new Class[0], String.class);
        }
        Uri.Builder uriBuilder = toUriBuilder(super.getUrl());
        // Example: offset 20 and limit -1 on base "list" give "list?offset=20". Offset 0 is still
        // sent, because only -1 counts as unset.
        if (-1 != offset) {
            uriBuilder.appendQueryParameter("offset", String.valueOf(offset));
        }
        if (-1 != limit) {
            uriBuilder.appendQueryParameter("limit", String.valueOf(limit));
        }
        return toUrlString(uriBuilder);
    }

    public final void setOffset(int offset1) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset1)}, this, changeQuickRedirect, false, "47226a445df404d37550bedc8a41cfda", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset1)}, this, changeQuickRedirect, false, "47226a445df404d37550bedc8a41cfda", new Class[]{int.class}, void.class);
        } else {
            offset = offset1;
        }
    }
}
