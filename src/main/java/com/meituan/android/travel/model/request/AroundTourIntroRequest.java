/*
 * Fetches a per-city summary into Result: title, subtitle, description, icon URL, a POI count and
 * an int toHome value. The city id given to the constructor is formatted into the query string of
 * a fixed endpoint by getUrl. getHttpUriRequest wraps that URL in a plain GET. The local side does
 * nothing: local and getDataUri return null, store ignores its argument and isLocalValid is false.
 */
package com.meituan.android.travel.model.request;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;
import com.sankuai.model.RequestBase;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class AroundTourIntroRequest extends RequestBase<AroundTourIntroRequest.Result> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor. It is written with %d as a decimal long, so a city id of 10
     * ends the URL with cityId=10.
     */
    private long cityId;

    @NoProguard
    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String description;
        public String iconUrl;
        public int poiCount;
        public String subTitle;
        public String title;
        public int toHome;

        /**
         * Apart from the PatchProxy redirect check the constructor does nothing, so every field
         * starts as null or 0 until filled in.
         */
        public Result() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55657d690568624091bf36f61859e333", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55657d690568624091bf36f61859e333", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Returns null, and store below discards its argument, so this class neither reads nor writes
     * any stored Result.
     */
    public final Object local() throws IOException {
        return null;
    }

    public final void store(Result obj) {
    }

    public AroundTourIntroRequest(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "e0e39c5ef55db35a221f9cadb505afe9", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "e0e39c5ef55db35a221f9cadb505afe9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cityId = j;
        }
    }

    public final String getUrl() {
        // Formats cityId into the fixed query URL on every call. On the redirected path the
        // dispatched string is returned instead.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "217718789464bf898673e8c13a0d45b9", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "217718789464bf898673e8c13a0d45b9", new Class[0], String.class) : String.format("http://apitrip.example/volga/api/v1/trip/search/poi/count?cityId=%d", new Object[]{Long.valueOf(this.cityId)});
    }

    public final HttpUriRequest getHttpUriRequest() {
        // Builds a new HttpGet from getUrl on each call, so a redirected getUrl also changes where
        // the request goes.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b557dc878e656b045c9d0d0d0456696a", 4611686018427387904L, new Class[0], HttpUriRequest.class) ? (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b557dc878e656b045c9d0d0d0456696a", new Class[0], HttpUriRequest.class) : new HttpGet(getUrl());
    }

    public final Uri getDataUri() {
        return null;
    }

    /**
     * Always false, which, together with the null data URI, reports that no usable local copy
     * exists.
     */
    public final boolean isLocalValid() {
        return false;
    }
}
