/*
 * Robolectric tests cover the combined-ticket order page, opened from the intent SubmitOrderHelper
 * builds once dealId 55 is appended to its config. The success test signs user 42 in and serves an
 * order form from test resources and a one-day price calendar. It waits for the progress view to
 * hide, checks the form request, labels and day chip, taps the day, and submits against a commit
 * response written just before. The failure test serves an empty folder and checks that the error
 * view replaces the content. The @After hook stops the server and signs out.
 */
package com.meituan.android.travel.buy.ticketcombine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.buy.ticketcombine.activity.TravelBuyTicketCombineActivity;
import com.meituan.android.travel.buy.ticketcombine.activity.helper.SubmitOrderHelper;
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
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The combined-ticket order, opened from the submit-order URI that the deal's buy bar builds: it
 * loads the order form (with the signed-in user's id and token) and the price calendar, shows the
 * deal, its bookable day with the price and the count, and a tapped day is chosen and priced; the
 * order is then submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelBuyTicketCombineActivityTest {
    /**
     * Data folder for the ApiServer; the commit response is added to it just before the submit
     * tap.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer api;

    @After
    public void tearDown() throws Exception {
        // Both tests start a server, so api is never null here.
        api.shutdown();
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void showsTheFormAndTheCalendarAndChoosesATappedDay() throws Exception {
        User user = new User();
        user.id = 42L;
        user.token = "tk";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        // the form is given; the calendar's bookable day is five days from now
        File data = folder.getRoot();
        File form = new File(data, "combine/api/dpack/api/order/form/query/v2.json");
        form.getParentFile().mkdirs();
        // The form response is copied from test resources to the path the form request is served
        // from.
        Files.copy(new File(getClass().getResource("/buy-ticket/combine/combine/api/dpack/api/order/form/query/v2.json").toURI()).toPath(), form.toPath());
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        File calendar = new File(data, "combine/api/dpack/api/order/priceCalendar/v1.json");
        calendar.getParentFile().mkdirs();
        // One bookable day with stock 10 and price 120. The chip shows this as ¥1.2, so the page
        // reads the price as cents.
        Files.write(calendar.toPath(), ("{\"status\":0,\"data\":{\"dealId\":55,\"priceStocks\":[{\"date\":\"" + day
                + "\",\"stock\":10,\"price\":120}]}}").getBytes("UTF-8"));
        api = ApiServer.start(data);

        // dealId 55 is appended to the helper's config before the intent is built, so the built
        // intent carries it.
        SubmitOrderHelper helper = SubmitOrderHelper.getInstance();
        helper.config.appendParam("dealId", 55L);
        Intent intent = helper.config.buildIntent();
        // Checks that the built intent resolves to this activity through the manifest.
        assertEquals(TravelBuyTicketCombineActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        TravelBuyTicketCombineActivity activity = Robolectric.buildActivity(TravelBuyTicketCombineActivity.class, intent).setup().get();
        View content = activity.findViewById(R.id.order_content);
        // The progress view stays visible until loading ends; up to 1500 rounds of 20 ms are
        // allowed.
        for (int i = 0; i < 1500 && activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The form request must carry the user's token and id and the deal id.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/combine/api/dpack/api/order/form/query/v2?")
                && r.getPath().contains("token=tk") && r.getPath().contains("userid=42") && r.getPath().contains("dealId=55")));
        assertEquals("Lake and Tower combo", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Visit date", ((TextView) content.findViewById(R.id.book_date_label)).getText().toString());
        assertEquals("Tickets", ((TextView) content.findViewById(R.id.quantity_label)).getText().toString());

        RecyclerView days = content.findViewById(R.id.book_date_layout);
        // The only served day is the first chip.
        View bookable = days.getChildAt(0);
        assertTrue(((TextView) bookable.findViewById(R.id.desc)).getText().toString().startsWith(day.substring(5)));
        assertEquals("¥1.2", ((TextView) bookable.findViewById(R.id.price)).getText().toString());
        assertFalse(((Checkable) bookable).isChecked());
        bookable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Checkable) days.getChildAt(0)).isChecked());
        // one ticket on the chosen day
        assertEquals("1.2", ((TextView) activity.findViewById(R.id.total_price_value)).getText().toString());

        // the order is committed with the form's values and the user; then the cashier and the order open
        File commit = new File(data, "dpack/api/order/submit/v1.json");
        commit.getParentFile().mkdirs();
        // Commit response for order 77 with trade number tn77, written at the submit path before
        // the tap.
        Files.write(commit.toPath(), "{\"status\":0,\"data\":{\"orderId\":77,\"dealId\":55,\"tradeNo\":\"tn77\",\"payToken\":\"pt77\"}}".getBytes("UTF-8"));
        View submit = find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__buy_order_submit));
        Shown.assertShown(submit);
        submit.performClick();
        Intent next = null;
        // Waits until the page starts its next activity after the submit.
        for (int i = 0; i < 1500 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecordedRequest sent = api.requests().stream().filter(r -> r.getPath().startsWith("/dpack/api/order/submit/v1?")).findFirst().get();
        assertTrue(sent.getPath(), sent.getPath().contains("userid=42&token=tk"));
        // The body keeps the raw price: one ticket at 120 gives totalPrice 120, together with deal
        // 55 and the chosen day.
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"quantity\":1") && body.contains("\"dealId\":55") && body.contains("\"travelDate\":\"" + day + "\"")
                && body.contains("\"totalPrice\":120"));
        assertEquals("tn77", CashierLauncher.launches().get(CashierLauncher.launches().size() - 1).tradeNo);
        // The started activity's data ends with the order detail path for order 77.
        assertTrue(next.getDataString(), next.getDataString().endsWith("/tvl/mpplus/orderDetail?orderId=77"));
    }

    /** Without an order form from the server the page shows its error view, which says so. */
    @Test
    public void aFailedFormShowsTheErrorView() throws Exception {
        // No response file is written to the folder, so no order form is served.
        api = ApiServer.start(folder.getRoot());
        SubmitOrderHelper helper = SubmitOrderHelper.getInstance();
        helper.config.appendParam("dealId", 55L);
        TravelBuyTicketCombineActivity activity = Robolectric.buildActivity(TravelBuyTicketCombineActivity.class, helper.config.buildIntent()).setup().get();
        // Waits for the progress view to hide, after which the error view should be showing.
        for (int i = 0; i < 1500 && activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        Shown.assertShown(find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__recommend_error)));
        // The order content stays hidden while the error view is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.order_content).getVisibility());
    }
}
