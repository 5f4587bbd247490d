/*
 * Runs the group-tour order page against ApiServer data from test resources, or from a temporary
 * folder when a test rewrites the deal mid-run. start() builds the page from a link query, and
 * signIn() logs in user 42 with token t. Because the page reloads when a sign-in happens, calling
 * signIn() a second time is how tests force a reload. Each test waits on requests the server has
 * recorded, using sent() or waitFor, before it reads the views found by text or by hint. stop()
 * signs out and shuts the server down when a test started one.
 */
package com.meituan.android.travel.buy.grouptour;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.buy.grouptour.block.header.HeaderView;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour order page a deal's buy bar opens (imeituan://www.meituan.com/mtp/group/tour/order
 * ?dealId=..&bookDate=..): it needs a signed-in user and a deal id, then hosts the order form,
 * which loads the deal's order data and shows it, with its 提交订单 button.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourOrderActivityTest {
    /**
     * Used only by the reload test, which needs deal files it can overwrite while the page is
     * open.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer api;

    @After
    public void stop() throws Exception {
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
        // The two closing-page tests never start a server, so api can still be null here.
        if (api != null) {
            api.shutdown();
        }
    }

    /**
     * Only the link is given, with no component set; the page reads dealId, bookDate and poiId
     * from its query.
     */
    private static GroupTourOrderActivity start(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/group/tour/order?" + query));
        return Robolectric.buildActivity(GroupTourOrderActivity.class, intent).setup().get();
    }

    private static void signIn() {
        User user = new User();
        user.id = 42L;
        user.token = "t";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
    }

    @Test
    public void aSignedInUserGetsTheOrderFormOfTheDeal() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/grouptourorder").toURI()));
        signIn();

        GroupTourOrderActivity activity = start("dealId=5&bookDate=1893456000000&poiId=9");
        // The promotion query is the last request the first load sends, so the test waits for it
        // before reading the form; the loop allows about 1500 rounds of idle and 25 ms sleep.
        for (int i = 0; i < 1500 && api.requests().stream().noneMatch(r -> r.getPath().startsWith("/meilv/trade/promotion/v1/query?")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.group_tour_order_container);
        assertTrue(fragment instanceof GroupTourOrderFragment);
        // The deal id 5 becomes the path segment, and the bookDate from the link becomes the
        // date=2030-01-01 query parameter of the params request.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/api/params/group_travel/v2/5?date=2030-01-01")));
        // the order form shows the deal, its day and the count of adults from the data
        View form = fragment.getView();
        assertEquals("Lake tour, 3 days", ((TextView) form.findViewById(R.id.title)).getText().toString());
        assertTrue(form.findViewById(R.id.title).isShown());
        // The buy bar sits outside the fragment, so its price is looked up on the activity.
        assertEquals("总价: ¥1000", ((TextView) activity.findViewById(R.id.group_tour_buy_price)).getText().toString());
        Shown.assertShown(find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__buy_order_submit)));
        // the default selection asks for its promotions as the signed-in user
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/promotion/v1/query?userid=42&token=t&")));
        // the adults' count stepper sits beside its label, not over it
        TextView adults = find(activity.getWindow().getDecorView(), "Adults ¥1000元/人");
        View adultCount = ((View) adults.getParent()).findViewById(R.id.goods_num);
        Shown.assertShown(adults);
        Shown.assertShown(adultCount);
        Rect label = new Rect();
        Rect count = new Rect();
        adults.getGlobalVisibleRect(label);
        adultCount.getGlobalVisibleRect(count);
        // The two rectangles are included in the failure message, so an overlap shows where each
        // view was drawn.
        assertFalse(label + " / " + count, Rect.intersects(label, count));
        // the header's fee link opens the fee popup with the deal's fees, on a panel the page does not show through
        View root = activity.getWindow().getDecorView();
        TextView feeLink = find(root, "费用说明");
        Shown.assertShown(feeLink);
        feeLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Shown.assertShown(find(root, "Coach both ways"));
        Shown.assertShown(find(root, "Lunch on day 2"));
        // An opaque background on the popup's content view is what keeps the page from showing
        // through the panel.
        Drawable panel = HeaderView.getFeeNoticePopupWindow((HeaderView) feeLink.getParent()).getContentView().getBackground();
        assertTrue(panel != null && panel.getOpacity() == PixelFormat.OPAQUE);
        // a sign-in on the open page reloads the visitor list as that user
        signIn();
        for (int i = 0; i < 1500 && api.requests().stream().filter(r -> r.getPath().startsWith("/meilv/trade/ticket/user/visitor/all/v2?")).count() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Every visitor-list request, the one from before this sign-in included, must carry user
        // 42 and its token.
        assertTrue(api.requests().stream().filter(r -> r.getPath().startsWith("/meilv/trade/ticket/user/visitor/all/v2?"))
                .allMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/user/visitor/all/v2?userid=42&token=t&")));
    }

    /** Signing in on the open page reloads the deal; a refund rule and tags that are now empty show none of the old ones. */
    @Test
    public void aReloadedDealWithoutRefundTermsOrTagsDropsTheOldOnes() throws Exception {
        File given = new File(getClass().getResource("/buy-tour/grouptourorder").toURI());
        File params = new File(folder.getRoot(), "meilv/trade/api/params/group_travel/v2/5.json");
        File stock = new File(folder.getRoot(), "meilv/trade/api/price_stock/v1/5.json");
        params.getParentFile().mkdirs();
        stock.getParentFile().mkdirs();
        // The stock answer is copied unchanged; only the deal params file is rewritten between the
        // two loads.
        Files.copy(new File(given, "meilv/trade/api/price_stock/v1/5.json").toPath(), stock.toPath());
        String deal = new String(Files.readAllBytes(new File(given, "meilv/trade/api/params/group_travel/v2/5.json").toPath()), "UTF-8");
        // The rule is inserted at the start of dealInfo, so the rest of the given deal stays as it
        // was.
        Files.write(params.toPath(), deal.replace("\"dealInfo\":{", "\"dealInfo\":{\"refundRule\":{\"label\":\"Refund\",\"list\":[\"Full refund up to 7 days before\"]},").getBytes("UTF-8"));
        api = ApiServer.start(folder.getRoot());
        signIn();
        GroupTourOrderActivity activity = start("dealId=5&bookDate=1893456000000&poiId=9");
        waitFor(() -> sent("/meilv/trade/promotion/v1/query?"));
        View root = activity.getWindow().getDecorView();
        Shown.assertShown(find(root, "Full refund up to 7 days before"));
        Shown.assertShown(find(root, "Small group"));

        // The second answer has a refund rule with an empty list and drops the "Small group" tag
        // string.
        Files.write(params.toPath(), deal.replace("\"dealInfo\":{", "\"dealInfo\":{\"refundRule\":{\"label\":\"No refund\",\"list\":[]},")
                .replace("\"Small group\"", "").getBytes("UTF-8"));
        // The sign-in makes the page fetch the rewritten deal; the new "No refund" label shows
        // that the reload has been drawn.
        signIn();
        waitFor(() -> find(root, "No refund") != null);

        // find returns null when no view shows the text, so the old rule line and tag must be gone
        // from the whole window.
        assertEquals(null, find(root, "Full refund up to 7 days before"));
        assertEquals(null, find(root, "Small group"));
    }

    /** A name and a mobile number typed into the contact form go out with the order; the cashier gets its trade number. */
    @Test
    public void aTypedContactIsSentWithTheOrder() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/grouptourorder").toURI()));
        signIn();
        GroupTourOrderActivity activity = start("dealId=5&bookDate=1893456000000&poiId=9");
        waitFor(() -> sent("/meilv/trade/promotion/v1/query?"));

        View root = activity.getWindow().getDecorView();
        // The contact fields are found by their hint text, the name field first and then the
        // mobile field.
        field(root, "填写姓名").append("张三");
        EditText mobile = field(root, "填写手机号");
        // Each character is appended separately, with the looper idled after it, so the work
        // posted for each text change runs before the next character arrives.
        for (char c : "13912345678".toCharArray()) {
            mobile.append(String.valueOf(c));
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.group_tour_buy_order_button).performClick();
        // First the commit request must be recorded, then a cashier launch with the trade number
        // tn77 from the commit answer.
        waitFor(() -> sent("/meilv/trade/order/mobile/commit/pay/v1?"));
        waitFor(() -> CashierLauncher.launches().stream().anyMatch(l -> "tn77".equals(l.tradeNo)));

        // The body of the first commit request must contain both the typed number and the typed
        // name.
        String body = api.requests().stream().filter(r -> r.getPath().startsWith("/meilv/trade/order/mobile/commit/pay/v1?")).findFirst().get().getBody().readUtf8();
        assertTrue(body, body.contains("13912345678") && body.contains("张三"));
        assertEquals("tn77", CashierLauncher.launches().get(CashierLauncher.launches().size() - 1).tradeNo);
    }

    /** One adult and one child are a party of two, short of the day's least of three: the order is not sent. */
    @Test
    public void aPartyUnderTheDaysLeastIsNotOrdered() throws Exception {
        // A separate data set whose chosen day has a least party size of three.
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/grouptourorder-least").toURI()));
        signIn();
        GroupTourOrderActivity activity = start("dealId=5&bookDate=1893456000000&poiId=9");
        waitFor(() -> sent("/meilv/trade/promotion/v1/query?"));

        View root = activity.getWindow().getDecorView();
        ((View) find(root, "Children ¥500元/人").getParent()).findViewById(R.id.increase_goods_num).performClick();
        field(root, "填写姓名").append("张三");
        field(root, "填写手机号").append("13912345678");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.group_tour_buy_order_button).performClick();
        // Waits for either the least-size warning or a commit request, so the test ends whichever
        // one happens, and then asserts that no commit was sent.
        waitFor(() -> find(root, "最少应该购买3个人") != null || sent("/meilv/trade/order/mobile/commit/pay/v1?"));

        assertFalse(sent("/meilv/trade/order/mobile/commit/pay/v1?"));
    }

    /**
     * Searches depth-first for the EditText whose hint equals the given text; a null hint becomes
     * "null" through String.valueOf, so it matches no real hint.
     */
    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Prefix match on the recorded request paths, so the query string after "?" does not need to
     * be given.
     */
    private boolean sent(String path) {
        return api.requests().stream().anyMatch(r -> r.getPath().startsWith(path));
    }

    @Test
    public void withNobodySignedInThePageCloses() {
        // Without a sign-in the page finishes during setup, before any request is made.
        assertTrue(start("dealId=5").isFinishing());
    }

    @Test
    public void withoutAUsableDealIdThePageCloses() {
        signIn();

        // A dealId that cannot be read as a number closes the page even for a signed-in user.
        assertTrue(start("dealId=abc").isFinishing());
    }
}
