/*
 * Builds the url of a paged search around a position, adding mypos and type as query parameters
 * when they are non-empty. Both fields are public and are read on each getUrl call, so they must
 * be set before the url is built. Null and empty strings are both left out. The constructor and
 * getUrl may each be dispatched through PatchProxy.accessDispatch instead of running.
 */
package com.meituan.android.travel.search.searchresult.rx;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.model.CachedRequest;
import com.meituan.android.travel.model.PagedRequest;
import com.meituan.android.travel.model.TotalProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchPosRequest<DATA extends TotalProvider> extends PagedRequest<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String myPos;
    public String type;

    public TravelSearchPosRequest(CachedRequest cachedRequest) {
        super(cachedRequest);
        if (PatchProxy.isSupport(new Object[]{cachedRequest}, this, changeQuickRedirect, false, "60c1982d006165eb3986bce0cbbea31b", 6917529027641081856L, new Class[]{CachedRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cachedRequest}, this, changeQuickRedirect, false, "60c1982d006165eb3986bce0cbbea31b", new Class[]{CachedRequest.class}, Void.TYPE);
        }
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cedecc882d713dd744f505597274d8bd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cedecc882d713dd744f505597274d8bd", new Class[0], String.class);
        }
        // Example: myPos "p" and type "" add only mypos=p after the parameters already in the
        // parent's url.
        Uri.Builder uriBuilder = toUriBuilder(super.getUrl());
        if (!TextUtils.isEmpty(this.myPos)) {
            uriBuilder.appendQueryParameter("mypos", this.myPos);
        }
        if (!TextUtils.isEmpty(this.type)) {
            uriBuilder.appendQueryParameter("type", this.type);
        }
        return toUrlString(uriBuilder);
    }
}
