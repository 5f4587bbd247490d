/*
 * Request for the current user's voucher list that always goes to the network: local() and
 * getDataUri() return null, isLocalValid() is false and store() keeps nothing. getHttpUriRequest
 * builds a GET from getUrl. getUrl puts the user id in the path and adds userId and token query
 * parameters. It falls back to the path id -1 when there is no account provider, no token or an
 * empty id.
 */
package com.meituan.android.travel.widgets.ad;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.RequestBase;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class VoucherRequest extends RequestBase<List<Voucher>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Object local() throws IOException {
        return null;
    }

    @Override
    public final void store(List<Voucher> obj) {
    }

    public VoucherRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c690a207027ff39410f5068b791ec15", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c690a207027ff39410f5068b791ec15", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final Uri getDataUri() {
        return null;
    }

    @Override
    public final boolean isLocalValid() {
        return false;
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        // Unless redirected, returns a plain GET to whatever getUrl produces.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c47afc010a28a8b7b679a345e8bd14ef", 4611686018427387904L, new Class[0], HttpUriRequest.class) ? (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c47afc010a28a8b7b679a345e8bd14ef", new Class[0], HttpUriRequest.class) : new HttpGet(getUrl());
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fcc8942ebf4d5d1d0a2173d1285a34c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fcc8942ebf4d5d1d0a2173d1285a34c", new Class[0], String.class);
        } else if (this.accountProvider == null) {
            return String.format("https://apitrip.example/volga/api/v1/trip/voucher/%s", "-1");
        } else {
            String userId = String.valueOf(this.accountProvider.getUserId());
            // A null token stays null rather than becoming the text "null", so the emptiness check
            // below rejects it.
            String token = this.accountProvider.getToken() == null ? null : String.valueOf(this.accountProvider.getToken());
            // Example: user id 42 with token abc gives the voucher path ending in 42 plus
            // ?userId=42&token=abc; a null token gives the path ending in -1 with no query.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                Uri.Builder builder = Uri.parse(String.format("https://apitrip.example/volga/api/v1/trip/voucher/%s", userId)).buildUpon();
                // Uri.Builder encodes the query values, so characters such as & or = in the token
                // do not split the query.
                builder.appendQueryParameter("userId", userId).appendQueryParameter("token", token);
                return builder.toString();
            }
            return String.format("https://apitrip.example/volga/api/v1/trip/voucher/%s", "-1");
        }
    }
}
