/*
 * Robolectric tests cover the ticket order page, opened from the order-buy URI for deal 123. Every
 * test first calls start. It signs user 42 in, copies the booking-requirement and visitor
 * responses from test resources, and writes a price calendar with two bookable days. It then
 * starts the ApiServer over the temporary folder and waits for the deal title to load. start also
 * sets the day and later fields that the tests read. The tests then tap through day chips, the
 * count, the notes, the more-dates calendar, the visitor grid and packages. Response files for the
 * commit are written just before submitting.
 */
package com.meituan.android.travel.buy.ticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.buy.ticket.activity.TravelBuyTicketActivity;
import com.meituan.android.travel.contacts.activity.TravelContactsListActivity;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.widget.calendarcard.vertical.VerticalCalendar;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ticket order, opened from the URI the deal page builds: it loads the booking requirements and
 * the price calendar, shows the deal, the date chips with their prices and the count, and a tapped
 * bookable day is chosen and priced; the deal's notes open and close; the visitor grid's "more" cell opens the
 * contacts list.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelBuyTicketActivityTest {
    /**
     * Serves as the ApiServer's data folder. Tests add response files after start, as long as they
     * come before the tap that requests them.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer api;

    @After
    public void tearDown() throws Exception {
        // No null check is needed, because every test calls start, which starts the server.
        api.shutdown();
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /**
     * The first bookable day as yyyy-MM-dd, five days ahead; start sets it.
     */
    private String day;
    /**
     * The first day of the month after day, in China time; start sets it and the more-dates test
     * taps it in the calendar.
     */
    private Calendar later;

    private TravelBuyTicketActivity start() throws Exception {
        User user = new User();
        user.id = 42L;
        user.token = "tk";
        // The user is signed in before the page opens; the first test checks that the login layout
        // stays hidden.
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        // the requirements are given; the calendar's bookable day is five days from now
        File data = folder.getRoot();
        File form = new File(data, "meilv/trade/ticket/api/book_require/query/v5.json");
        form.getParentFile().mkdirs();
        // The requirements response is copied from test resources to the path the requirement
        // request is served from.
        Files.copy(new File(getClass().getResource("/buy-ticket/buy/meilv/trade/ticket/api/book_require/query/v5.json").toURI()).toPath(), form.toPath());
        File visitors = new File(data, "meilv/trade/ticket/user/visitor/all/v2.json");
        visitors.getParentFile().mkdirs();
        Files.copy(new File(getClass().getResource("/buy-ticket/buy/meilv/trade/ticket/user/visitor/all/v2.json").toURI()).toPath(), visitors.toPath());
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        // and a later one, the first of the next month, is offered under 更多日期
        later = Calendar.getInstance(DateUtils.chinaTimeZone);
        later.setTimeInMillis(System.currentTimeMillis() + 5 * 86400000L);
        later.add(Calendar.MONTH, 1);
        // The day five days ahead is moved on by one month, then set to the 1st. If that day falls
        // on the 28th of one month, this gives the 1st of the following month.
        later.set(Calendar.DAY_OF_MONTH, 1);
        // Shared tail of each calendar entry: status 1, stock 10, and a price of 8000 cents, which
        // shows as ¥80.
        String stock = "\",\"status\":1,\"stock\":10,\"priceByCent\":8000,\"showPriceByCent\":8000}";
        File calendar = new File(data, "meilv/trade/ticket/api/price_stock/query/v6.json");
        calendar.getParentFile().mkdirs();
        // day is formatted in the default zone, while the later day goes through
        // DateUtils.ymdFormatter from its China-zone Calendar.
        Files.write(calendar.toPath(), ("{\"status\":0,\"data\":{\"dealId\":123,\"priceStocks\":[{\"date\":\"" + day
                + stock + ",{\"date\":\"" + DateUtils.ymdFormatter.format(later.getTime()) + stock + "]}}").getBytes("UTF-8"));
        api = ApiServer.start(data);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/order/buy?dealId=123"));
        // Checks that the URI resolves through the manifest to this activity.
        assertEquals(TravelBuyTicketActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        TravelBuyTicketActivity activity = Robolectric.buildActivity(TravelBuyTicketActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.order_content).findViewById(R.id.title);
        // The title starts empty and fills once the requirements load; up to 1500 rounds of 20 ms
        // are allowed.
        for (int i = 0; i < 1500 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheOrderFormAndChoosesATappedDay() throws Exception {
        TravelBuyTicketActivity activity = start();
        View content = activity.findViewById(R.id.order_content);
        TextView title = content.findViewById(R.id.title);
        // The requirements request must carry the deal id taken from the URI.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/api/book_require/query/v5?") && r.getPath().contains("dealId=123")));
        assertEquals("Lake Park day ticket", title.getText().toString());
        assertEquals("Tickets", ((TextView) content.findViewById(R.id.quantity_label)).getText().toString());
        assertEquals("1", ((EditText) content.findViewById(R.id.goods_num)).getText().toString());
        Shown.assertShown(content.findViewById(R.id.goods_num));
        // signed in with a valid token: no login form
        assertEquals(View.GONE, ((ViewGroup) content.findViewById(R.id.unlogin_layout)).getChildAt(0).getVisibility());
        // the deal's notes open from 购买须知 and close by 关闭
        find(content, "购买须知").performClick();
        // The close button is searched from the whole window, not just the order content, because
        // the notes are shown outside it.
        View close = find(activity.getWindow().getDecorView(), activity.getString(R.string.close));
        Shown.assertShown(close);
        close.performClick();
        // Idling a full second of clock time lets work delayed after the close run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(close.isShown());

        RecyclerView chips = content.findViewById(R.id.recycler_view);
        // The bookable day is the third chip. Its label starts with the MM-dd part of day, and its
        // 8000 cents show as ¥80.
        View bookable = chips.getChildAt(2);
        assertTrue(((TextView) bookable.findViewById(R.id.desc)).getText().toString().startsWith(day.substring(5)));
        assertEquals("¥80", ((TextView) bookable.findViewById(R.id.price)).getText().toString());
        assertFalse(((Checkable) bookable).isChecked());
        bookable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Checkable) chips.getChildAt(2)).isChecked());
    }

    /** 更多日期 sits in the row beside the days; it opens the price calendar, and a later day picked there is chosen. */
    @Test
    public void aLaterDayIsChosenFromMoreDates() throws Exception {
        TravelBuyTicketActivity activity = start();
        View content = activity.findViewById(R.id.order_content);
        // The more-dates label is a TextView, and its parent takes the click.
        TextView more = find(content, activity.getString(R.string.trip_travel__more_date));
        Shown.assertShown(more);
        ((View) more.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VerticalCalendar calendar = activity.findViewById(R.id.calendar);
        // The calendar's first child holds the months; the last of them is the month the later day
        // is in.
        ViewGroup months = (ViewGroup) calendar.getChildAt(0);
        View month = months.getChildAt(months.getChildCount() - 1);
        // The tap goes to the middle of later's weekday column, with Sunday as column 0. For a
        // Wednesday, (4 - 1 + 0.5) × width / 7 puts x at 3.5/7 of the width. y = 2 targets the top
        // row, which holds the 1st.
        float x = (later.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 0.5f) * month.getWidth() / 7;
        // A down and an up at the same point make a tap on the month view.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 2, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View third = ((RecyclerView) content.findViewById(R.id.recycler_view)).getChildAt(2);
        // The third chip now shows the later day, labelled through DateUtils.monthDayFormatter,
        // and is checked.
        assertTrue(((TextView) third.findViewById(R.id.desc)).getText().toString().startsWith(DateUtils.monthDayFormatter.format(later.getTime())));
        assertTrue(((Checkable) third).isChecked());
    }

    @Test
    public void aTappedDayPricesTheTotalByTheCountAndTheOrderIsSubmitted() throws Exception {
        TravelBuyTicketActivity activity = start();
        View content = activity.findViewById(R.id.order_content);
        ((RecyclerView) content.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        View increase = content.findViewById(R.id.increase_goods_num);
        Shown.assertShown(increase);
        // One increase from the default count of 1 gives 2 tickets: 2 × 8000 cents = 16000, shown
        // as 160.
        increase.performClick();
        TextView total = activity.findViewById(R.id.total_price_value);
        // The total updates asynchronously, so the loop waits up to about 30 seconds for 160.
        for (int i = 0; i < 1500 && !"160".equals(total.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", ((EditText) content.findViewById(R.id.goods_num)).getText().toString());
        assertEquals("160", total.getText().toString());

        // the commit is taken and its pay status is asked for; then the cashier and the order open
        File commit = new File(folder.getRoot(), "meilv/trade/ticket/user/order/commit/v2.json");
        commit.getParentFile().mkdirs();
        // The commit response gives order 9 with orderConfirmPayStatus 3 and trade number tn9. The
        // pay-status response then reports status 1 for order 9. Both files are written before the
        // submit tap, so both are served.
        Files.write(commit.toPath(), "{\"status\":0,\"data\":{\"orderId\":9,\"dealId\":123,\"orderConfirmPayStatus\":3,\"tradeNo\":\"tn9\",\"payToken\":\"pt9\"}}".getBytes("UTF-8"));
        File payStatus = new File(folder.getRoot(), "meilv/trade/ticket/user/order/commit/paystatus/query/v1.json");
        payStatus.getParentFile().mkdirs();
        Files.write(payStatus.toPath(), "{\"status\":0,\"data\":{\"orderId\":9,\"orderConfirmPayStatus\":1}}".getBytes("UTF-8"));
        // the order is submitted by tapping the button a user reads 提交订单
        View submit = find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__buy_order_submit));
        Shown.assertShown(submit);
        submit.performClick();
        Intent next = null;
        // The loop ends when the page starts its next activity, after the commit and pay-status
        // requests.
        for (int i = 0; i < 1500 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecordedRequest sent = api.requests().stream().filter(r -> r.getPath().startsWith("/meilv/trade/ticket/user/order/commit/v2?")).findFirst().get();
        // The user's id and token travel in the commit path's query.
        assertTrue(sent.getPath(), sent.getPath().contains("userid=42&token=tk"));
        String body = sent.getBody().readUtf8();
        // The JSON body carries the count, the total in cents (2 × 8000 = 16000) and the day as
        // yyyy-MM-dd.
        assertTrue(body, body.contains("\"quantity\":2") && body.contains("\"totalPriceByCent\":16000") && body.contains("\"travelDate\":\"" + day + "\""));
        // The pay-status query carries the user and the order id 9 from the commit response.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/user/order/commit/paystatus/query/v1?userid=42&token=tk&orderId=9")));
        // The latest cashier launch must use the trade number from the commit response.
        assertEquals("tn9", CashierLauncher.launches().get(CashierLauncher.launches().size() - 1).tradeNo);
        // The started activity is the order detail for order 9, with backOrderList set.
        assertEquals("imeituan://www.meituan.com/travel/product/orderdetail?orderId=9&backOrderList=true", next.getDataString());
    }

    /** The saved visitor is offered in the visitor grid; its last cell, "more", says so and opens the contacts list. */
    @Test
    public void theVisitorGridsMoreCellOpensTheContactsList() throws Exception {
        TravelBuyTicketActivity activity = start();
        GridView grid = activity.findViewById(R.id.recommend_visitor_grid);
        // The grid fills after the visitor request returns. Two cells are expected: the saved
        // visitor and the more cell.
        for (int i = 0; i < 1500 && grid.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/user/visitor/all/v2?")));
        assertEquals(2, grid.getChildCount());
        View more = grid.getChildAt(1);
        assertTrue(more.isShown());
        assertEquals(activity.getString(R.string.trip_travel__text_more), ((TextView) more).getText().toString());

        // Clicking the adapter item at position 1 starts the contacts list for a result.
        grid.performItemClick(more, 1, grid.getAdapter().getItemId(1));
        ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TravelContactsListActivity.class.getName(), list.intent.getComponent().getClassName());
    }

    /** A package added to the order is sent with its count and its price. */
    @Test
    public void anAddedPackageIsSubmittedWithItsCountAndPrice() throws Exception {
        // This is the same five-days-ahead day that start will offer, computed here because the
        // package file must exist before start runs.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        File packages = new File(folder.getRoot(), "meilv/trade/ticket/api/package/query.json");
        packages.getParentFile().mkdirs();
        // Package deal 77 may be bought 1 to 5 at a time and is bookable on that date at 3000
        // cents.
        Files.write(packages.toPath(), ("{\"status\":0,\"data\":{\"packages\":[{\"baseInfo\":{\"dealId\":77,\"title\":\"Boat ride\",\"tags\":[]},"
                + "\"bookRule\":{\"bookCountRule\":{\"minCount\":1,\"maxCount\":5},\"visitorRule\":{\"type\":1}},\"priceStockInfo\":{\"priceStocks\":"
                + "[{\"date\":\"" + date + "\",\"status\":1,\"stock\":10,\"priceByCent\":3000,\"showPriceByCent\":3000}]}}]}}").getBytes("UTF-8"));
        TravelBuyTicketActivity activity = start();
        View content = activity.findViewById(R.id.order_content);
        ((RecyclerView) content.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        // getRootView climbs to the root of the window holding the package title, so the increase
        // button is found even outside the order content.
        View add = find(content, "Boat ride").getRootView().findViewById(R.id.package_count_increase);
        Shown.assertShown(add);
        // One tap adds a single package, matching quantity 1 in the body.
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File commit = new File(folder.getRoot(), "meilv/trade/ticket/user/order/commit/v2.json");
        commit.getParentFile().mkdirs();
        Files.write(commit.toPath(), "{\"status\":0,\"data\":{\"orderId\":9,\"dealId\":123,\"orderConfirmPayStatus\":3,\"tradeNo\":\"tn9\",\"payToken\":\"pt9\"}}".getBytes("UTF-8"));
        find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__buy_order_submit)).performClick();
        RecordedRequest sent = null;
        // Here the test waits only for the commit request to be recorded, for up to about 30
        // seconds.
        for (int i = 0; i < 1500 && sent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            sent = api.requests().stream().filter(r -> r.getPath().startsWith("/meilv/trade/ticket/user/order/commit/v2?")).findFirst().orElse(null);
        }
        String body = sent.getBody().readUtf8();
        // The package entry carries deal 77, count 1, the 3000-cent price and the chosen day.
        assertTrue(body, body.contains("\"packages\":[{\"dealId\":77,\"quantity\":1,\"sellPriceByCent\":3000,\"travelDate\":\"" + date + "\"}]"));
    }
}
