/*
 * Builds the url of a paged filter search by adding optional query parameters to the url from
 * PagedRequest. The constructor marks sort, distance, cateId and areaId as unset with -1. getUrl
 * appends each of them only when it differs from -1, and appends mypos when it is non-empty. Both
 * methods can be taken over by PatchProxy.accessDispatch when PatchProxy.isSupport returns true. A
 * redirected constructor skips the -1 setup and leaves those fields at Java's default 0, which
 * getUrl treats as set.
 */
package com.meituan.android.travel.search.searchresult.rx;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.model.ApiRequest;
import com.meituan.android.travel.model.PagedRequest;
import com.meituan.android.travel.model.TotalProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchFilterRequest<DATA extends TotalProvider> extends PagedRequest<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int cateId;
    private long areaId;
    private long distance;
    public String myPos;
    private int sort;

    public TravelSearchFilterRequest(ApiRequest apiRequest) {
        super(apiRequest);
        if (PatchProxy.isSupport(new Object[]{apiRequest}, this, changeQuickRedirect, false, "d95a6970ea6bc70c60470373e294b4a0", 6917529027641081856L, new Class[]{ApiRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiRequest}, this, changeQuickRedirect, false, "d95a6970ea6bc70c60470373e294b4a0", new Class[]{ApiRequest.class}, Void.TYPE);
            return;
        }
        // -1 marks a filter that is not set and is left out of the url.
        this.sort = -1;
        this.distance = -1;
        this.cateId = -1;
        this.areaId = -1;
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8be1af25ab707316bb3de1a386f5c81", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8be1af25ab707316bb3de1a386f5c81", new Class[0], String.class);
        }
        // Parameters go after those already in the parent's url, in this order: mypos, sort,
        // distance, cateId, areaId. Example: myPos "p", sort 2 and the rest -1 add mypos=p&sort=2.
        // Since -1 means unset, a filter value of -1 can never be sent.
        Uri.Builder uriBuilder = toUriBuilder(super.getUrl());
        if (!TextUtils.isEmpty(this.myPos)) {
            uriBuilder.appendQueryParameter("mypos", this.myPos);
        }
        if (-1 != this.sort) {
            uriBuilder.appendQueryParameter("sort", String.valueOf(this.sort));
        }
        if (-1 != this.distance) {
            uriBuilder.appendQueryParameter("distance", String.valueOf(this.distance));
        }
        if (-1 != this.cateId) {
            uriBuilder.appendQueryParameter("cateId", String.valueOf(this.cateId));
        }
        if (-1 != this.areaId) {
            uriBuilder.appendQueryParameter("areaId", String.valueOf(this.areaId));
        }
        return toUrlString(uriBuilder);
    }
}
