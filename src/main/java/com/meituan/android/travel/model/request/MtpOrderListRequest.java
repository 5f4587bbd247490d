/*
 * Fetches one page of the account's orders and reads the total count that comes with them. A pager
 * drives it through PageRequest. It calls setOffset and setLimit before getUrl, which turns the
 * item offset into a page index. Once the response arrives, convert unpacks the data object and
 * stores totalCount in the same field that setTotal writes and getTotal reads. Each method first
 * defers to a PatchProxy replacement when one is registered.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.pager.PageRequest;

import java.io.IOException;
import java.util.List;

public final class MtpOrderListRequest extends BlobRequestBase<List<MtpOrder>> implements PageRequest<List<MtpOrder>> {

  public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * offset counts items and limit is the page size. Both stay 0 until set, and a limit of 0
     * turns paging off in getUrl.
     */
    private int offset;
    private int limit;
    private int totalCount;

    public MtpOrderListRequest(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1393872d62db8b54e588ed71f89a011f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1393872d62db8b54e588ed71f89a011f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4443cc3b069600b6b2d74a17783afa31", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4443cc3b069600b6b2d74a17783afa31", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("https://apitrip.travel.example/volga/api").buildUpon();
        // The token is read from the inherited accountProvider each time getUrl runs, not stored
        // in this request.
        buildUpon.appendEncodedPath("v2/order/get/all").appendQueryParameter("version", BaseConfig.versionName).appendQueryParameter("client", "android").appendQueryParameter("token", this.accountProvider.getToken());
        // With limit 0 the paging parameters are left out, which also avoids a division by zero.
        // Because the division is integer, offset 30 with limit 20 sends offset=1, the same page
        // as offset 20.
        if (this.limit != 0) {
            // the "offset" parameter carries the page index
            buildUpon.appendQueryParameter("offset", String.valueOf(this.offset / this.limit));
            buildUpon.appendQueryParameter("limit", String.valueOf(this.limit));
        }
        return buildUpon.build().toString();
    }

    @Override
    public final Object convert(JsonElement json_element1) throws IOException {
        List orderList = null;
        if (PatchProxy.isSupport(new Object[]{json_element1}, this, changeQuickRedirect, false, "9a5658b5f3649ce8112ae589bfcd0ae3", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json_element1}, this, changeQuickRedirect, false, "9a5658b5f3649ce8112ae589bfcd0ae3", new Class[]{JsonElement.class}, List.class);
        } else if (json_element1.isJsonObject()) {
            JsonObject jsonObject = json_element1.getAsJsonObject();
            String string = otherElementName();
            if (!(string == null || !jsonObject.has(string))) {
                convertOtherElement(jsonObject.get(string));
            }
            String string2 = dataElementName();
            if (jsonObject.has(string2)) {
                JsonElement dataJson = jsonObject.get(string2);

                // The data element must itself be an object, because getAsJsonObject throws for
                // other kinds. A totalCount found here replaces whatever setTotal stored.
                JsonObject dataJsonObject = dataJson.getAsJsonObject();
                if (dataJsonObject.has("totalCount")) {
                    this.totalCount = dataJsonObject.get("totalCount").getAsInt();
                }

                // If data has no orderList, null is returned rather than an empty list.
                if(dataJson.getAsJsonObject().has("orderList"))
                    orderList = (List) convertDataElement(dataJson.getAsJsonObject().get("orderList"));

                return orderList;
            } else if (jsonObject.has("error")) {
                convertErrorElement(jsonObject.get("error"));
            }
            throw new IOException("Fail to get data");
        } else {
            throw new JsonParseException("Root is not JsonObject");
        }
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public final void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getTotal() {
        return this.totalCount;
    }
}
