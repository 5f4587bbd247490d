/*
 * Checks how each order detail screen is reached and which page it loads. A test calls the
 * screen's static starter on a plain host activity, and started then pops the intent and resolves
 * it through the package manager to confirm the manifest maps it to the expected activity.
 * loadedUrl builds that activity from the intent and reads the last URL its web view was given.
 * Tests compare the path and query of that URL, and the user is signed out after each test so a
 * token set by one test cannot reach the next.
 */
package com.meituan.android.travel.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meituan.android.travel.hoteltrip.orderdetail.TripPackageOrderDetailActivity;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order detail screens are web pages: each is opened by the link its callers build and loads
 * the order page for the order id of that link.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailScreensTest {

    /**
     * The Robolectric application, whose package manager resolves started intents against the
     * manifest.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the callers start from. */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void signOut() {
        UserCenter.getInstance().logout();
    }

    /** The intent the last call started, checked to open the given screen through the manifest. */
    private Intent started(Class<? extends Activity> screen) {
        // Reading the next started intent removes it from the host's queue, so each call sees the
        // intent of the latest start.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Comparing class names proves the intent reaches the screen under test and not another
        // handler of the same link.
        assertEquals(screen.getName(), info.activityInfo.name);
        return intent;
    }

    /**
     * The bound lets one helper serve every web-based screen, since each of them is a
     * TravelWebViewActivity.
     */
    private static <T extends com.meituan.android.travel.hybrid.TravelWebViewActivity> String loadedUrl(Class<T> screen, Intent intent) {
        // setup runs the full lifecycle, during which the screen loads its page.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The shadow web view records the last URL passed to it, so no network load is needed.
        return Shadows.shadowOf(activityWebView(activity)).getLastLoadedUrl();
    }

    private static android.webkit.WebView activityWebView(com.meituan.android.travel.hybrid.TravelWebViewActivity activity) {
        // The page lives in a KNB fragment placed in the content container; the cast to
        // FragmentActivity gives access to the support fragment manager.
        com.meituan.android.base.knb.KNBFragment fragment = (com.meituan.android.base.knb.KNBFragment)
                ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(com.meituan.android.travel.R.id.content);
        return fragment.getWebView();
    }

    @Test
    public void productOrderDetailLoadsTheOrderPageOfTheSignedInUser() {
        User user = new User();
        user.token = "tok9";
        // Signing in before the start lets the screen add the user's token to the page link.
        UserCenter.getInstance().login(user);
        // The false flag is the case not opened right after buying; the back test passes true.
        MtpOrderDetailActivity.startOrderDetail(host, 42L, false);

        String url = loadedUrl(MtpOrderDetailActivity.class, started(MtpOrderDetailActivity.class));

        Uri page = Uri.parse(url);
        assertEquals("/jiudian/lvyou/order/detail", page.getPath());
        assertEquals("42", page.getQueryParameter("orderId"));
        assertEquals("tok9", page.getQueryParameter("token"));
    }

    @Test
    public void productOrderDetailFromAnOrderLinkLoadsThatLink() {
        // A ready order link is loaded exactly as given, without the order page path or a token
        // being added.
        MtpOrderDetailActivity.startOrderDetailFromUrl(host, "https://i.meituan.com/order/7");

        assertEquals("https://i.meituan.com/order/7", loadedUrl(MtpOrderDetailActivity.class, started(MtpOrderDetailActivity.class)));
    }

    @Test
    public void backFromAProductOrderOpenedAfterBuyingGoesToTheOrderList() {
        // With the true flag, back leads to the order list.
        MtpOrderDetailActivity.startOrderDetail(host, 42L, true);
        MtpOrderDetailActivity activity = Robolectric.buildActivity(MtpOrderDetailActivity.class, started(MtpOrderDetailActivity.class)).setup().get();

        // Back both starts the order list link and finishes the detail screen.
        activity.onBackPressed();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/ordercenterlist", next.getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupTourOrderDetailLoadsTheGroupTourOrderPage() {
        // No user is signed in here, and the page link must carry no token query at all.
        MtpGtyOrderDetailActivity.start(host, 9L);

        Uri page = Uri.parse(loadedUrl(MtpGtyOrderDetailActivity.class, started(MtpGtyOrderDetailActivity.class)));

        assertEquals("9", page.getQueryParameter("orderId"));
        assertEquals("gty", page.getQueryParameter("mtpType"));
        assertFalse(page.getQueryParameterNames().contains("token"));
    }

    @Test
    public void groupTourRefundLoadsTheRefundPageOfTheOrder() {
        // The refund screen is built from a hand-made intent whose data link carries the order id
        // as the oid query.
        Intent intent = new Intent(app, MtpGtyOrderRefundActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/?oid=12"));

        Uri page = Uri.parse(loadedUrl(MtpGtyOrderRefundActivity.class, intent));

        assertEquals("/jiudian/lvyou/refund/detail", page.getPath());
        // The oid of the incoming link reaches the page as its orderId query.
        assertEquals("12", page.getQueryParameter("orderId"));
    }

    @Test
    public void combinedOrderDetailLoadsThePackageOrderPage() {
        TravelCombineOrderDetailActivity.openOrderDetail(host, 5L);

        Uri page = Uri.parse(loadedUrl(TravelCombineOrderDetailActivity.class, started(TravelCombineOrderDetailActivity.class)));

        assertEquals("/awp/h5/lvyou/order/package/detail.html", page.getPath());
        assertEquals("5", page.getQueryParameter("orderId"));
    }

    @Test
    public void hotelPackageOrderDetailLoadsTheHotelPackageOrderPage() {
        // Given only the order id, the hotel package screen loads the hotel-package page for order
        // 11.
        TripPackageOrderDetailActivity.openByOrderId(host, 11L);

        Uri page = Uri.parse(loadedUrl(TripPackageOrderDetailActivity.class, started(TripPackageOrderDetailActivity.class)));

        assertEquals("/awp/h5/trip/order/hotel-package/index.html", page.getPath());
        assertEquals("11", page.getQueryParameter("orderId"));
    }
}
