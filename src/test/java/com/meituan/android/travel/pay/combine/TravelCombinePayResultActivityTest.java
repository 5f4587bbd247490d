/*
 * Tests the combined hotel-and-ticket pay result screen, built from an intent with orderId and
 * dealId extras. open starts the local API server on a fixture and builds the screen, and waitFor
 * polls until the status title shows the fetched result. The tests check the request and the shown
 * fields, that the status button opens the order by the link from the result, and that back opens
 * it by id. They also check that an order id of 0 closes the screen at once.
 */
package com.meituan.android.travel.pay.combine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The combined (hotel and tickets) pay result loads the order's result and leaves for its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCombinePayResultActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * dealId is fixed at 8; orderId varies so that the closing case at 0 can be reached.
     */
    private TravelCombinePayResultActivity open(String data, long orderId) throws Exception {
        // The server is started even for the zero-id test, so stop can shut it down.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelCombinePayResultActivity.class)
                .putExtra("orderId", orderId).putExtra("dealId", 8L);
        return Robolectric.buildActivity(TravelCombinePayResultActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultAndTheButtonOpensTheOrder() throws Exception {
        TravelCombinePayResultActivity activity = open("/hoteltrip/combinepay", 21L);
        // The null check guards the lookup until the status view exists.
        waitFor(() -> activity.findViewById(R.id.status_title) != null && "Payment done".equals(text(activity, R.id.status_title)));
        assertEquals("/combine/api/dpack/api/order/pay/result", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("21", api.requests().get(0).getRequestUrl().queryParameter("orderId"));
        assertEquals("Tickets are on the way", text(activity, R.id.status_subtitle));
        assertEquals("View order", text(activity, R.id.status_button));
        assertEquals("Lake hotel", text(activity, R.id.package_title));
        assertEquals("Booked", text(activity, R.id.package_status));
        assertEquals("Lake hotel and boat tickets", text(activity, R.id.combine_title));
        // The completion text must be shown in the action bar's custom view; find is the helper
        // shared from the deal detail tests.
        Shown.assertShown(find(activity.getSupportActionBar().getCustomView(), activity.getString(R.string.trip_travel__mtp_order_pay_result_complete)));

        // Tapping the button opens the order detail and finishes this screen.
        activity.findViewById(R.id.status_button).performClick();

        Uri next = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/tvl/mpplus/orderDetail", next.getPath());
        // The order link comes from the result fixture and is passed on as the orderUrl query.
        assertEquals("https://i.example/order/21", next.getQueryParameter("orderUrl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesToTheOrderByItsId() throws Exception {
        TravelCombinePayResultActivity activity = open(null, 21L);
        // Waiting for the request ensures the screen has finished loading, with no data, before
        // back is pressed.
        waitFor(() -> !api.requests().isEmpty());

        activity.onBackPressed();

        // With no result, back opens the order by its id, 21.
        Uri next = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("21", next.getQueryParameter("orderId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOrderIdTheScreenCloses() throws Exception {
        // With orderId 0 the screen finishes during setup, so no request needs to be waited for.
        TravelCombinePayResultActivity activity = open(null, 0L);
        assertTrue(activity.isFinishing());
    }
}
