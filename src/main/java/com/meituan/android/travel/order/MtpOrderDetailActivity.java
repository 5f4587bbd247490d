/*
 * Shows a travel order detail in the web view and decides where the back button leads.
 * startOrderDetail and startOrderDetailFromUrl launch an app URI on the
 * "travel/product/orderdetail" path with an order id or an order page address.
 * getArgumentsFromIntent picks the page to load from that URI's parameters and stores whether back
 * should open the order center list. onNewIntent reloads the open page and broadcasts
 * "mtp_order_refresh" for MtpOrderListActivity. onBackPressed runs through an AspectJ
 * around-advice that clears the framework fragment manager's saved-state flag before the back
 * logic in onBackPressed_aroundBody0 runs.
 */
package com.meituan.android.travel.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MtpOrderDetailActivity extends TravelWebViewActivity {
    /**
     * Static join-point descriptor for onBackPressed, filled by ajc$preClinit. If the static
     * initializer is redirected through PatchProxy, it stays null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is true only when the launch URI had backOrderList=true. onBackPressed_aroundBody0 uses
     * it and then clears it.
     */
    private boolean backOrderList;
    public UserCenter userCenter;

    private static final void onBackPressed_aroundBody1$advice(MtpOrderDetailActivity activity, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets the framework FragmentManager's mStateSaved flag before running the original method
        try {
            Field stateSavedField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            stateSavedField.setAccessible(true);
            // The flag is set on getFragmentManager(), the framework manager, not the support one.
            // Any reflection failure is caught and ignored, and the back press still runs.
            stateSavedField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        // The join point's arguments are not passed on. The body needs only the activity.
        onBackPressed_aroundBody0(activity, proceedingJoinPoint);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8c68589dca2b10ea726392d673ae4c1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8c68589dca2b10ea726392d673ae4c1c", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MtpOrderDetailActivity.java", MtpOrderDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.order.MtpOrderDetailActivity", "", "", "", "void"), 120);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd2a6f1c768f7e3423946ab6eae9b241", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd2a6f1c768f7e3423946ab6eae9b241", new Class[0], Void.TYPE);
            return;
        }
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        // The join point wraps this activity, so the advice's getThis() cast to FragmentActivity
        // reaches this instance.
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    public MtpOrderDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bacbcd85643d5da244334e47a021f1f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bacbcd85643d5da244334e47a021f1f", new Class[0], Void.TYPE);
            return;
        }
        this.backOrderList = false;
        this.userCenter = UserCenterProvider.getInstance();
    }

    public static void startOrderDetail(Context ctx, long orderId, boolean backOrderList) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Long(orderId), new Byte(backOrderList ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5de973d9eb4809c6895dacaf24393a03", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, new Long(orderId), new Byte(backOrderList ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5de973d9eb4809c6895dacaf24393a03", new Class[]{Context.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For orderId 7 and backOrderList true, the URI query becomes
        // orderId=7&backOrderList=true, which getArgumentsFromIntent reads back.
        Uri.Builder builder = new UriUtils.Builder("travel/product/orderdetail").build().buildUpon();
        builder.appendQueryParameter("orderId", String.valueOf(orderId));
        builder.appendQueryParameter("backOrderList", String.valueOf(backOrderList));
        ctx.startActivity(new Intent("android.intent.action.VIEW", builder.build()));
    }

    public static void startOrderDetailFromUrl(Context ctx, String orderUrl) {
        if (PatchProxy.isSupport(new Object[]{ctx, orderUrl}, null, changeQuickRedirect, true, "04319437249504cb60c80aa348e42e0a", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, orderUrl}, null, changeQuickRedirect, true, "04319437249504cb60c80aa348e42e0a", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (ctx != null && !TextUtils.isEmpty(orderUrl)) {
            Uri.Builder builder = buildOrderDetailUri(orderUrl);
            ctx.startActivity(new Intent("android.intent.action.VIEW", builder.build()));
        }
    }

    private static Uri.Builder buildOrderDetailUri(String paramString) {
        Uri.Builder builder;
        if (PatchProxy.isSupport(new Object[]{paramString}, null, changeQuickRedirect, true, "23a093b5c4692db33266f4323ec318d8", 4611686018427387904L, new Class[]{String.class}, Uri.Builder.class)) {
            return (Uri.Builder) PatchProxy.accessDispatch(new Object[]{paramString}, null, changeQuickRedirect, true, "23a093b5c4692db33266f4323ec318d8", new Class[]{String.class}, Uri.Builder.class);
        } else if (paramString.startsWith("iexample")) {
            try {
                paramString = URLDecoder.decode(paramString, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.parse(paramString);
            String notitlebar = uri.getQueryParameter("notitlebar");
            String query = uri.getQuery();
            // Everything after the first "url=" in the raw query becomes orderUrl, including any
            // later parameters. For a query of notitlebar=1&url=x?y=2, orderUrl is x?y=2.
            query = query.substring(query.indexOf("url=") + 4);
            builder = new UriUtils.Builder("travel/product/orderdetail").build().buildUpon();
            builder.appendQueryParameter("notitlebar", notitlebar);
            builder.appendQueryParameter("orderUrl", query);
            return builder;
        } else {
            builder = new UriUtils.Builder("travel/product/orderdetail").build().buildUpon();
            // Any other address is passed through whole as orderUrl, with no notitlebar.
            builder.appendQueryParameter("orderUrl", String.valueOf(paramString));
            return builder;
        }
    }

    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf502a331c49271f26ef7750f9153970", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf502a331c49271f26ef7750f9153970", new Class[0], Bundle.class);
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        String sOrderId = parser.getParam("orderId");
        String sBackOrderList = parser.getParam("backOrderList");
        String orderUrl = parser.getParam("orderUrl");
        String notitlebar = parser.getParam("notitlebar");
        // The page address is chosen in this order: orderUrl, then url, then an address built from
        // orderId. A missing or non-numeric orderId gives -1.
        if (TextUtils.isEmpty(orderUrl)) {
            orderUrl = parser.getParam("url");
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, and false for null
        // or any other text.
        this.backOrderList = Boolean.parseBoolean(sBackOrderList);
        Bundle bundle = new Bundle();
        String url = TextUtils.isEmpty(orderUrl) ? buildOrderUrl(NumberParser.parseLong(sOrderId, -1L)) : orderUrl;
        if (CollectionUtils2.isUrlProcessEnabled()) {
            url = CollectionUtils2.processUrl(this, url);
        }
        bundle.putString("url", url);
        // notitlebar is copied only when it is present and non-empty.
        if (!TextUtils.isEmpty(notitlebar)) {
            bundle.putString("notitlebar", notitlebar);
        }
        return bundle;
    }

    private static final void onBackPressed_aroundBody0(MtpOrderDetailActivity activity, JoinPoint joinPoint) {
        if (activity.backOrderList) {
            if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "97178f1ae6b9c44c88b7408ed870c752", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "97178f1ae6b9c44c88b7408ed870c752", new Class[0], Void.TYPE);
            } else {
                // The order center list is opened only when the URI builder produces an intent.
                // The activity finishes either way.
                Intent intent = new UriUtils.Builder("ordercenterlist").toIntent();
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
            activity.finish();
            activity.backOrderList = false;
        }
        // super.onBackPressed still runs after finish when the flag was set.
        activity.super$onBackPressed();
    }

    /**
     * Unlike the group tour version, this uses a fixed host and adds neither mtpType nor stid. The
     * token is added only for a logged-in user.
     */
    private String buildOrderUrl(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "4a40bd26d46f7c430d7337af4d31f1a2", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "4a40bd26d46f7c430d7337af4d31f1a2", new Class[]{Long.TYPE}, String.class);
        }
        Uri.Builder tempUrl = Uri.parse("https://i.travel.example").buildUpon();
        tempUrl.appendEncodedPath("jiudian/lvyou/order/detail").appendQueryParameter("orderId", String.valueOf(orderId));
        if (this.userCenter.getUser() != null) {
            tempUrl.appendQueryParameter("token", this.userCenter.getUser().token);
        }
        return tempUrl.build().toString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f7ad0c0a3193ffa06c056d13333a077e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f7ad0c0a3193ffa06c056d13333a077e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Only the fragment is checked here, not its web handler.
        if (this.knbFragment != null) {
            String url = this.knbFragment.getWebView().getUrl();
            Uri data = intent.getData();
            if (data != null) {
                // url takes priority over orderUrl, and an orderId overrides both. For
                // url=A&orderId=5, the page loads the address built for order 5.
                if (!TextUtils.isEmpty(data.getQueryParameter("url"))) {
                    url = data.getQueryParameter("url");
                } else if (!TextUtils.isEmpty(data.getQueryParameter("orderUrl"))) {
                    url = data.getQueryParameter("orderUrl");
                }
                if (!TextUtils.isEmpty(data.getQueryParameter("orderId"))) {
                    url = buildOrderUrl(NumberParser.parseLong(data.getQueryParameter("orderId"), -1L));
                }
            }
            if (CollectionUtils2.isUrlProcessEnabled()) {
                url = CollectionUtils2.processUrl(this, url);
            }
            this.knbFragment.getWebView().loadUrl(url);
            // This is broadcast after every reload so that MtpOrderListActivity replaces its list
            // fragment.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("mtp_order_refresh"));
        }
    }

    /**
     * A static method cannot call super, so this gives onBackPressed_aroundBody0 a way to reach
     * the superclass back handling.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
