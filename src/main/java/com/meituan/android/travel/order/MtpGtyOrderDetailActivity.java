/*
 * Shows a group tour order detail as a web page. start puts the order id into the launch intent as
 * "oid", and getArgumentsFromIntent turns that into the detail page address with the page type,
 * stid and, when someone is logged in, their token. onNewIntent reloads the page already open for
 * a new intent, and after the reload it broadcasts "mtp_order_refresh", which MtpOrderListActivity
 * listens for to rebuild its list. Each method except start first asks PatchProxy whether
 * changeQuickRedirect holds a replacement; if so it dispatches there and skips its own body.
 */
package com.meituan.android.travel.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.UrlConstants;

public class MtpGtyOrderDetailActivity extends TravelWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FingerprintManager fingerprintManager;
    private UserCenter userCenter;

    public MtpGtyOrderDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60543a0c34a776c97dbe8d64b7115b0a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60543a0c34a776c97dbe8d64b7115b0a", new Class[0], Void.TYPE);
            return;
        }
        // Both singletons are fetched once per instance. A redirected constructor returns before
        // this point and leaves them null.
        this.fingerprintManager = FingerprintManagerProvider.getInstance();
        this.userCenter = UserCenterProvider.getInstance();
    }

    /**
     * Opens the group tour order detail for the order, passed as the "oid" the page reads.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, MtpGtyOrderDetailActivity.class);
        // For orderId 123 the data URI carries oid=123, which getArgumentsFromIntent reads back as
        // a string through UriUtils.Parser.
        intent.setData(UriUtils.uriBuilder().appendQueryParameter("oid", String.valueOf(orderId)).build());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9bfc6d9b06f397b89e26f83d05336a4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9bfc6d9b06f397b89e26f83d05336a4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4db6b4cd11b0c0cc161a62aa45226804", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4db6b4cd11b0c0cc161a62aa45226804", new Class[0], Bundle.class);
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // The id stays a string. If getParam returns null, String.valueOf below writes the text
        // "null" as orderId.
        String orderId = parser.getParam("oid");
        Uri.Builder tempUrl = Uri.parse(UrlConstants.BASE_URL).buildUpon();
        tempUrl.appendEncodedPath("jiudian/lvyou/order/detail").appendQueryParameter("orderId", String.valueOf(orderId));
        tempUrl.appendQueryParameter("mtpType", "gty");
        tempUrl.appendQueryParameter("stid", BaseConfig.stid);
        // The token is added only for a logged-in user. When nobody is logged in, the query ends
        // at stid.
        if (this.userCenter.getUser() != null) {
            tempUrl.appendQueryParameter("token", this.userCenter.getUser().token);
        }
        Bundle bundle = new Bundle();
        String returnUrl = tempUrl.build().toString();
        // CollectionUtils2 post-processing runs only when its switch is on. It runs after the
        // token is appended, so processUrl sees the full query.
        if (CollectionUtils2.isUrlProcessEnabled()) {
            returnUrl = CollectionUtils2.processUrl(this, returnUrl);
        }
        bundle.putString("url", returnUrl);
        return bundle;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "e89fe561f972c41bb926b596b84a1133", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "e89fe561f972c41bb926b596b84a1133", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // The page is reloaded only when the web fragment and its handler both exist. Otherwise
        // the intent only reaches super, and no refresh broadcast is sent.
        if (this.knbFragment != null && this.knbFragment.getWebHandler() != null) {
            // Starting from the current page URL means an intent with no data, or with neither url
            // nor oid, reloads the same page.
            String url = this.knbFragment.getWebView().getUrl();
            Uri data = intent.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getQueryParameter("url"))) {
                    url = data.getQueryParameter("url");
                }
                // oid is checked after url, so when both are present the order id wins. A
                // non-numeric oid parses to -1 and is still used to build the address.
                if (!TextUtils.isEmpty(data.getQueryParameter("oid"))) {
                    url = buildOrderUrl(NumberParser.parseLong(data.getQueryParameter("oid"), -1L));
                }
            }
            if (CollectionUtils2.isUrlProcessEnabled()) {
                url = CollectionUtils2.processUrl(this, url);
            }
            this.knbFragment.getWebView().loadUrl(url);
            // This is sent after every reload so that an open order list rebuilds itself with
            // fresh data.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("mtp_order_refresh"));
        }
    }

    /**
     * Builds the same address as getArgumentsFromIntent, but from a numeric id. For orderId 42
     * with nobody logged in, the path is
     * jiudian/lvyou/order/detail?orderId=42&mtpType=gty&stid=<stid>. It does not call processUrl
     * itself; onNewIntent does that after it returns.
     */
    private String buildOrderUrl(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "23818239107e7c228d70f5a4ea43b296", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "23818239107e7c228d70f5a4ea43b296", new Class[]{Long.TYPE}, String.class);
        }
        Uri.Builder tempUrl = Uri.parse(UrlConstants.BASE_URL).buildUpon();
        tempUrl.appendEncodedPath("jiudian/lvyou/order/detail").appendQueryParameter("orderId", String.valueOf(orderId));
        tempUrl.appendQueryParameter("mtpType", "gty");
        tempUrl.appendQueryParameter("stid", BaseConfig.stid);
        if (this.userCenter.getUser() != null) {
            tempUrl.appendQueryParameter("token", this.userCenter.getUser().token);
        }
        return tempUrl.build().toString();
    }
}
