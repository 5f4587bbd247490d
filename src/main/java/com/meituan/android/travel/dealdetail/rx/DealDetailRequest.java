/*
 * Holds the options for one deal-detail request and turns them into the full URL that
 * DealDetailRetrofit passes to DealDetailService.getDealDetail. Callers set the public fields
 * after construction and before calling buildUrl. useCommonApi chooses between two endpoints with
 * different URL shapes. sort, position and promotionSource add optional query parameters.
 */
package com.meituan.android.travel.dealdetail.rx;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealDetailRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and written into the URL in decimal.
     */
    private long dealId;
    public String position;
    public String promotionSource;
    public String sort;
    /**
     * Starts false, so the list endpoint is used unless a caller turns this on.
     */
    public boolean useCommonApi;

    public DealDetailRequest(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "e8fa020829b7bae87ae9177e6bca7232", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "e8fa020829b7bae87ae9177e6bca7232", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.useCommonApi = false;
        this.dealId = dealId;
    }

    public final String buildUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "674451e642c149ceeca6e73e7059c81b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "674451e642c149ceeca6e73e7059c81b", new Class[0], String.class);
        }
        // the common API takes the deal id as a query parameter, the list API as a path segment
        Uri.Builder buildUpon = Uri.parse(this.useCommonApi ? "http://api.travel.example/common/api/" : "http://api.travel.example/volga/api").buildUpon();
        if (this.useCommonApi) {
            buildUpon.appendEncodedPath("v1/deal/detail");
            buildUpon.appendQueryParameter("dealId", String.valueOf(this.dealId));
        } else {
            buildUpon.appendEncodedPath("v2/trip/deal/list");
            buildUpon.appendEncodedPath(String.valueOf(this.dealId));
        }
        // Only the two known sort values are sent, and any other non-empty value adds nothing. For
        // example, sort "distance" with an empty position adds neither mypos nor sort. Sort
        // "rating" adds sort=rating whatever position holds.
        if (!TextUtils.isEmpty(this.sort)) {
            if ("distance".equals(this.sort) && !TextUtils.isEmpty(this.position)) {
                buildUpon.appendQueryParameter("mypos", this.position);
                buildUpon.appendQueryParameter("sort", this.sort);
            }
            if ("rating".equals(this.sort)) {
                buildUpon.appendQueryParameter("sort", this.sort);
            }
        }
        // An empty or null promotionSource is left off instead of being sent as an empty
        // parameter.
        if (!TextUtils.isEmpty(this.promotionSource)) {
            buildUpon.appendQueryParameter("promotionSource", this.promotionSource);
        }
        return buildUpon.build().toString();
    }
}
