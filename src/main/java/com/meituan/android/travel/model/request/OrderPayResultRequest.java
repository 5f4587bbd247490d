/*
 * Builds the payment-result query for one order and adjusts the HTTP request the base class
 * produces from it. getUrl supplies the address with the order id, token, source and client.
 * getHttpUriRequest then hands the request method and the URI path to TourRequestHeaders and
 * installs whatever that returns.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Queries the payment outcome of one order. Every request carries the headers built by
 * TourRequestHeaders.
 */
public final class OrderPayResultRequest extends BlobRequestBase<OrderPayResult> {

    /**
     * orderId is set once in the constructor and sent as is, so an id of 0 would still be queried.
     * A patched constructor leaves it at 0.
     */
    public static ChangeQuickRedirect changeQuickRedirect; private long orderId;

    public OrderPayResultRequest(Context context, long orderId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderId)}, this, changeQuickRedirect, false, "bf0e346a608808d178c4387094954880", 6917529027641081856L, new Class[]{Context.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderId)}, this, changeQuickRedirect, false, "bf0e346a608808d178c4387094954880", new Class[]{Context.class, long.class}, Void.TYPE);
            return;
        }
        this.orderId = orderId;
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f7de8c2130cf0ab1255c99cf4f88015", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f7de8c2130cf0ab1255c99cf4f88015", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("https://apitrip.travel.example/meilv").buildUpon();
        // The token is read from the inherited accountProvider on each call; source is always mt
        // and client is always android.
        buildUpon.appendEncodedPath("trade/ticket/user/order/pay_result/query/v4").appendQueryParameter("orderId", String.valueOf(this.orderId)).appendQueryParameter("token", this.accountProvider.getToken()).appendQueryParameter("source", "mt").appendQueryParameter("client", "android");
        return buildUpon.build().toString();
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5f2523232d793ecf0ef04ca7fe8c92c", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5f2523232d793ecf0ef04ca7fe8c92c", new Class[0], HttpUriRequest.class);
        }
        HttpUriRequest httpUriRequest = super.getHttpUriRequest();
        // setHeaders replaces every header already on the request, so any header the base class
        // added is dropped. Only the path feeds the header builder, without host or query string;
        // for example, a URL ending in ...?orderId=5 passes a path ending in pay_result/query/v4.
        httpUriRequest.setHeaders(TourRequestHeaders.buildHeaders(httpUriRequest.getMethod(), httpUriRequest.getURI().getPath()));
        return httpUriRequest;
    }
}
