/*
 * Uploads locally recorded views to the recentpoi add endpoint and turns the reply into a status
 * code. The constructor keeps the list. getHttpUriRequest serialises it as a JSON object under the
 * key data, and getUrl adds the token if a caller set it before the request is built. convert
 * reads code from the reply's data object.
 */
package com.meituan.android.travel.seen.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public final class TravelSeenAddRequest extends BlobRequestBase<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the caller after construction. An empty token is left out of the URL.
     */
    public String token;
    private List<TravelSeenLocalData> localDataList;

    public final Object convert(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "edf56d75b154cccc865a554798d0b39a", 4611686018427387904L, new Class[]{JsonElement.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "edf56d75b154cccc865a554798d0b39a", new Class[]{JsonElement.class}, Integer.class);
        }
        // The reply must be an object whose data member is itself an object, or the Gson accessors
        // throw. A data object without code yields 1400, the same value TravelSeenDao.save returns
        // when its write fails.
        JsonObject asJsonObject = jsonElement.getAsJsonObject().get("data").getAsJsonObject();
        return Integer.valueOf(asJsonObject.has("code") ? asJsonObject.get("code").getAsInt() : 1400);
    }

    public TravelSeenAddRequest(Context context, List<TravelSeenLocalData> list) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "ce742edf7c59ef6db73eeb6605f59f8a", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "ce742edf7c59ef6db73eeb6605f59f8a", new Class[]{Context.class, List.class}, Void.TYPE);
        } else {
            // Only the reference is kept, so changes the caller makes to the list before the
            // request is built show up in the body.
            this.localDataList = list;
        }
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab98bfa4cee53eea3f485de5194b7b0a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab98bfa4cee53eea3f485de5194b7b0a", new Class[0], String.class);
        }
        Uri.Builder appendEncodedPath = Uri.parse("https://apitrip.example/volga/api").buildUpon().appendEncodedPath("v1/recentpoi/add");
        if (!TextUtils.isEmpty(this.token)) {
            appendEncodedPath.appendQueryParameter("token", this.token);
        }
        return appendEncodedPath.build().toString();
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        String body = "";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11aabe113acd8698aaf6f169a75fe855", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11aabe113acd8698aaf6f169a75fe855", new Class[0], HttpUriRequest.class);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2daeb6211b5c98a980f9212715a62285", 4611686018427387904L, new Class[0], String.class)) {
            body = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2daeb6211b5c98a980f9212715a62285", new Class[0], String.class);
        } else if (!ListUtils.isEmpty(this.localDataList)) {
            Map hashMap = new HashMap();
            hashMap.put("data", this.localDataList);
            // Produces a single object whose data member is an array, with one element per
            // TravelSeenLocalData.
            body = GsonProvider2.gson.toJson(hashMap);
        }
        if (TextUtils.isEmpty(body)) {
            return new HttpPost(getUrl());
        }
        // The body is sent as a UTF-8 string entity.
        return TravelSeenGetRequest.createPost(getUrl(), body);
    }
}
