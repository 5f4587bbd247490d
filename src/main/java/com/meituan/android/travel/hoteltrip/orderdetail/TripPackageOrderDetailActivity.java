/*
 * Opens a hotel-package order page inside a web view, from either a numeric order id or a
 * ready-made order URL. The two static openers build a "hotel/package/order" link that carries
 * orderId or orderUrl and fire a VIEW intent with it. On launch, getArgumentsFromIntent turns
 * those query parameters into a single "url" argument. onNewIntent makes the same choice to reload
 * the web view that is already showing. Both fall back to buildOrderUrl, which builds an H5
 * address from the order id plus the logged-in user's token, and both pass the result through
 * CollectionUtils2.processUrl when that is enabled.
 */
package com.meituan.android.travel.hoteltrip.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.UrlConfig;

public class TripPackageOrderDetailActivity extends TravelWebViewActivity {
    /**
     * Each method passes this field to PatchProxy.isSupport. When that returns true,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public UserCenter userCenter;

    public TripPackageOrderDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4adb26197e9449bbd3af119f21d6c19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4adb26197e9449bbd3af119f21d6c19", new Class[0], Void.TYPE);
            return;
        }
        // Set at construction so that buildOrderUrl can read the current user whenever an intent
        // is handled.
        this.userCenter = UserCenterProvider.getInstance();
    }

    public static void openByOrderId(Context context, long j) {
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(j)}, null, changeQuickRedirect, true, "5d335a8a919a11d19b7ff93355e78f88", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(j)}, null, changeQuickRedirect, true, "5d335a8a919a11d19b7ff93355e78f88", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The intent names no class, so Android resolves it by the URI built here and its VIEW
        // action.
        Uri.Builder buildUpon = new UriUtils.Builder("hotel/package/order").build().buildUpon();
        buildUpon.appendQueryParameter("orderId", String.valueOf(j));
        context.startActivity(new Intent("android.intent.action.VIEW", buildUpon.build()));
    }

    public static void openByOrderUrl(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "e474d9816d82e3bee828996b6fd8a183", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "e474d9816d82e3bee828996b6fd8a183", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        Uri.Builder buildUpon = new UriUtils.Builder("hotel/package/order").build().buildUpon();
        // String.valueOf turns a null str into the four-character text "null" rather than omitting
        // the parameter.
        buildUpon.appendQueryParameter("orderUrl", String.valueOf(str));
        context.startActivity(new Intent("android.intent.action.VIEW", buildUpon.build()));
    }

    @Override
    public final Bundle getArgumentsFromIntent() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d4bdc65b9f133a2afc1fa3420310859", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d4bdc65b9f133a2afc1fa3420310859", new Class[0], Bundle.class);
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // Precedence is orderUrl, then url, then a URL built from orderId. For example,
        // "?orderId=42" with neither URL parameter set gives buildOrderUrl(42).
        String param = parser.getParam("orderId");
        String param2 = parser.getParam("orderUrl");
        if (TextUtils.isEmpty(param2)) {
            param2 = parser.getParam("url");
        }
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(param2)) {
            // A missing or unparseable orderId reaches buildOrderUrl as the fallback -1, so the
            // page is still requested, with orderId=-1.
            str = buildOrderUrl(NumberParser.parseLong(param, -1L));
        } else {
            str = param2;
        }
        // Applied after the choice is made, so a given URL and a built URL are rewritten alike.
        if (CollectionUtils2.isUrlProcessingEnabled()) {
            str = CollectionUtils2.processUrl(this, str);
        }
        bundle.putString("url", str);
        return bundle;
    }

    /**
     * For order 42 this yields the H5 base followed by
     * awp/h5/trip/order/hotel-package/index.html?utm_medium=android&version_name=…&orderId=42&source=mt,
     * and &token=… is added only when getUser() is non-null. appendEncodedPath adds the path as
     * written, while appendQueryParameter encodes each value.
     */
    private String buildOrderUrl(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "c9451d88dc75f6f6d67673c86226d950", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "c9451d88dc75f6f6d67673c86226d950", new Class[]{Long.TYPE}, String.class);
        }
        Uri.Builder buildUpon = Uri.parse(UrlConfig.H5_BASE_URL).buildUpon();
        buildUpon.appendEncodedPath("awp/h5/trip/order/hotel-package/index.html").appendQueryParameter("utm_medium", "android").appendQueryParameter("version_name", com.meituan.hotel.android.compat.config.AppConfig.getInstance().getVersionName()).appendQueryParameter("orderId", String.valueOf(j)).appendQueryParameter("source", "mt");
        if (userCenter.getUser() != null) {
            buildUpon.appendQueryParameter("token", userCenter.getUser().token);
        }
        return buildUpon.build().toString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "3a239f798a27c5cee5e78d63cfa17dda", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "3a239f798a27c5cee5e78d63cfa17dda", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Nothing is reloaded when knbFragment is null. Otherwise the current page URL is the
        // starting value and is kept when the new intent has no data or none of the three
        // parameters.
        super.onNewIntent(intent);
        if (this.knbFragment != null) {
            String url = this.knbFragment.getWebView().getUrl();
            Uri data = intent.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getQueryParameter("url"))) {
                    url = data.getQueryParameter("url");
                } else if (!TextUtils.isEmpty(data.getQueryParameter("orderUrl"))) {
                    url = data.getQueryParameter("orderUrl");
                }
                // Precedence here differs from getArgumentsFromIntent: a non-empty orderId
                // overrides url and orderUrl. Among the URL parameters, url beats orderUrl.
                if (!TextUtils.isEmpty(data.getQueryParameter("orderId"))) {
                    url = buildOrderUrl(NumberParser.parseLong(data.getQueryParameter("orderId"), -1L));
                }
            }
            if (CollectionUtils2.isUrlProcessingEnabled()) {
                url = CollectionUtils2.processUrl(this, url);
            }
            this.knbFragment.getWebView().loadUrl(url);
        }
    }
}
