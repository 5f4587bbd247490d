/*
 * Shows a combined order's detail page in a web view, reached through an in-app link on the path
 * tvl/mpplus/orderDetail. The two static openers put either an orderId or a ready orderUrl on that
 * link. getArgumentsFromIntent and onNewIntent turn the link's query into the page URL, falling
 * back to buildOrderUrl. On first launch a given URL wins over the orderId, but on a new intent
 * the orderId wins. The passport obtained at construction adds a token to built URLs.
 */
package com.meituan.android.travel.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelCombineOrderDetailActivity extends TravelWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by buildOrderUrl, which adds no token when it is null; a dispatched constructor leaves
     * it null.
     */
    public PassportAccount passport;

    public TravelCombineOrderDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da13b69309921ce849529c2d953ac3ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da13b69309921ce849529c2d953ac3ce", new Class[0], Void.TYPE);
        } else {
            this.passport = PassportManager.getPassport(this);
        }
    }

    public static void openOrderDetail(Context context, long orderId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderId)}, (Object) null, changeQuickRedirect, true, "e5466344bf6c6f066f3f944d17bab102", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderId)}, (Object) null, changeQuickRedirect, true, "e5466344bf6c6f066f3f944d17bab102", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The link carries only the orderId; getArgumentsFromIntent builds the page URL from it
        // later.
        Uri.Builder builder = new MeituanUriHelper.UriIntentBuilder("tvl/mpplus/orderDetail").buildUri().buildUpon();
        builder.appendQueryParameter("orderId", String.valueOf(orderId));
        context.startActivity(new Intent("android.intent.action.VIEW", builder.build()));
    }

    public static void openOrderDetailByUrl(Context context, String orderUrl) {
        if (PatchProxy.isSupport(new Object[]{context, orderUrl}, (Object) null, changeQuickRedirect, true, "3e96d31805ef7400cd2422489c4e7be6", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderUrl}, (Object) null, changeQuickRedirect, true, "3e96d31805ef7400cd2422489c4e7be6", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        Uri.Builder builder = new MeituanUriHelper.UriIntentBuilder("tvl/mpplus/orderDetail").buildUri().buildUpon();
        // The page URL travels as orderUrl, which getArgumentsFromIntent prefers over any orderId.
        builder.appendQueryParameter("orderUrl", String.valueOf(orderUrl));
        context.startActivity(new Intent("android.intent.action.VIEW", builder.build()));
    }

    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7289b50c4a4bf8af5f75e0ea5b5dbfc5", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7289b50c4a4bf8af5f75e0ea5b5dbfc5", new Class[0], Bundle.class);
        }
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(getIntent());
        String orderIdQuery = uriQuery.getQueryParameter("orderId");
        String urlQuery = uriQuery.getQueryParameter("orderUrl");
        // Priority is orderUrl first, then url; only when both are empty is the URL built from
        // orderId.
        if (TextUtils.isEmpty(urlQuery)) {
            urlQuery = uriQuery.getQueryParameter("url");
        }
        Bundle intentArgs = new Bundle();
        if (!TextUtils.isEmpty(urlQuery)) {
            intentArgs.putString("url", urlQuery);
        } else {
            // A missing or unparseable orderId becomes -1, so a URL is still built, carrying
            // orderId=-1.
            intentArgs.putString("url", buildOrderUrl(PriceUtils.parseLongOrDefault(orderIdQuery, -1L)));
        }
        return intentArgs;
    }

    private String buildOrderUrl(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "da68f03cad447185231fb092c1a687d4", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "da68f03cad447185231fb092c1a687d4", new Class[]{Long.TYPE}, String.class);
        }
        Uri.Builder targetUri = Uri.parse("http://i.app.example").buildUpon();
        // Parameters are appended in a fixed order; orderId 42, for example, gives
        // detail.html?utm_medium=android&version_name=<app version>&orderId=42&source=mt, with the
        // token appended after it.
        targetUri.appendEncodedPath("awp/h5/lvyou/order/package/detail.html").appendQueryParameter("utm_medium", "android").appendQueryParameter("version_name", AppConfig.getInstance().getVersionName()).appendQueryParameter("orderId", String.valueOf(orderId)).appendQueryParameter("source", "mt");
        if (this.passport != null) {
            // The token is read from the passport each time a URL is built.
            targetUri.appendQueryParameter("token", this.passport.getToken(this));
        }
        return targetUri.build().toString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "42dbf31cd842583e5789202ead827014", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "42dbf31cd842583e5789202ead827014", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Starts from the URL the web view shows now, or an empty string when there is no web
        // fragment; that value is kept if the new intent carries no usable query.
        String url = PatchProxy.isSupport(new Object[0], this, TravelWebViewActivity.changeQuickRedirect, false, "73feee7a6875eadbc9f97ac75416e6e5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, TravelWebViewActivity.changeQuickRedirect, false, "73feee7a6875eadbc9f97ac75416e6e5", new Class[0], String.class) : this.knbFragment != null ? this.knbFragment.getWebView().getUrl() : "";
        Uri data = intent.getData();
        // url beats orderUrl, and a non-empty orderId overrides both; for example, a link with url
        // set and orderId=5 reloads the URL built for order 5.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQueryParameter("url"))) {
                url = data.getQueryParameter("url");
            } else if (!TextUtils.isEmpty(data.getQueryParameter("orderUrl"))) {
                url = data.getQueryParameter("orderUrl");
            }
            if (!TextUtils.isEmpty(data.getQueryParameter("orderId"))) {
                url = buildOrderUrl(PriceUtils.parseLongOrDefault(data.getQueryParameter("orderId"), -1L));
            }
        }
        // The new URL is loaded into the existing web view; when there is no web fragment, nothing
        // is loaded.
        if (PatchProxy.isSupport(new Object[]{url}, this, TravelWebViewActivity.changeQuickRedirect, false, "12dd54aad355c482b70f90322aa8a5c7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, TravelWebViewActivity.changeQuickRedirect, false, "12dd54aad355c482b70f90322aa8a5c7", new Class[]{String.class}, Void.TYPE);
        } else if (this.knbFragment != null) {
            this.knbFragment.getWebView().loadUrl(url);
        }
    }
}
