/*
 * Tests the older group-tour pay result screen, with no user signed in. open starts the local API
 * server on a fixture, has the screen's static starter build an intent on a host activity, and
 * builds the screen from it. waitFor then polls until the success status is shown, and the tests
 * check the request, the shown fields and the order detail that the button starts.
 */
package com.meituan.android.travel.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.order.MtpGtyOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The group-tour pay result loads the order's pay result and leaves for the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourPayResultActivityTest {
    /**
     * Assigned by open in every test, then shut down after it.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private GroupTourPayResultActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Order id 5 is what the request and the detail link carry; the third argument is null.
        GroupTourPayResultActivity.start(host, 5L, null);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(GroupTourPayResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaidOrderAndOpensItsDetail() throws Exception {
        GroupTourPayResultActivity activity = open("/hoteltrip/grouptourpayold");
        // The null check keeps the lookup from failing before the status view exists; its text
        // must then equal the success string resource.
        waitFor(() -> activity.findViewById(R.id.status) != null && activity.getString(R.string.trip_travel__group_tour_pay_suc).equals(text(activity, R.id.status)));
        assertEquals("/meilv/trade/order/mobile/pay/result", api.requests().get(0).getRequestUrl().encodedPath());
        // The query's order id is the 5 passed to the starter.
        assertEquals("5", api.requests().get(0).getRequestUrl().queryParameter("orderId"));
        assertEquals("The agency confirms within a day", text(activity, R.id.note));
        assertEquals("No shopping stops", text(activity, R.id.promise1));
        // The adult count is shown followed by the unit character the screen appends.
        assertEquals("2人", text(activity, R.id.adult_count));
        assertEquals("Lake Travel", text(activity, R.id.provider));
        assertEquals(activity.getString(R.string.trip_travel__check_order), text(activity, R.id.actionButton));

        // Tapping the button opens the detail and closes this screen.
        activity.findViewById(R.id.actionButton).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The detail is started by class name, with the order id as the oid query of its data.
        assertEquals(MtpGtyOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getData().getQueryParameter("oid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAResultTheStatusStaysEmpty() throws Exception {
        GroupTourPayResultActivity activity = open(null);
        // Even with no fixture the request goes out; the idle after it lets the empty response be
        // handled.
        waitFor(() -> !api.requests().isEmpty());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.status));
    }
}
