/*
 * Tests the newer group-tour pay result screen against a local API server. A user with token tok3
 * is signed in before each test. open starts the server with a fixture, starts the screen through
 * its static starter on a host activity, and builds it from the intent that start produced. Tests
 * then poll with waitFor until the fetched result is bound, check the request and the shown
 * fields, and read taps back as started intents.
 */
package com.meituan.android.travel.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Before;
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
 * The group-tour pay result (new form) loads the paid order of the signed-in user and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourNewPayResultActivityTest {
    /**
     * Assigned by open, which every test calls, so stop can shut it down.
     */
    private ApiServer api;

    /**
     * The user must be signed in before open, since the request built during setup carries the
     * user's token.
     */
    @Before
    public void signIn() {
        User user = new User();
        user.id = 3L;
        user.token = "tok3";
        UserCenter.getInstance().login(user);
    }

    @After
    public void stop() throws Exception {
        // Signing out keeps this user from reaching other tests that share UserCenter.
        UserCenter.getInstance().logout();
        api.shutdown();
    }

    private GroupTourNewPayResultActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Order id 5 is what the request and the order link must carry; the third argument is
        // null.
        GroupTourNewPayResultActivity.start(host, 5L, null);
        // The starter's intent is taken from the host and replayed, so the screen gets exactly the
        // extras the starter puts in.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(GroupTourNewPayResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaidOrderAndTheButtonOpensTheOrder() throws Exception {
        GroupTourNewPayResultActivity activity = open("/hoteltrip/grouptourpay");
        // The status text changes only once the response is bound, so it marks the end of the
        // load.
        waitFor(() -> "Payment done".equals(text(activity, R.id.status)));
        assertEquals("/meilv/trade/order/pay/result/v2", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("5", api.requests().get(0).getRequestUrl().queryParameter("orderId"));
        // The token query comes from the user signed in by signIn.
        assertEquals("tok3", api.requests().get(0).getRequestUrl().queryParameter("token"));
        assertEquals("Your guide will call you", text(activity, R.id.note));
        assertEquals("Three lakes in two days", text(activity, R.id.title));
        // The total is shown as a bare number, with no currency sign or decimals.
        assertEquals("598", text(activity, R.id.total_price));
        assertEquals("Li Lei", text(activity, R.id.travel_contact));
        // An empty room text hides its row.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_room).getVisibility());
        assertEquals(activity.getString(R.string.trip_travel__new_check_order), text(activity, R.id.actionClick));

        // The button opens the group-tour order detail link for the same order id.
        activity.findViewById(R.id.actionClick).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/grouptour/order/detail?orderId=5", next.getData().toString());
    }

    @Test
    public void theOrderTitleOpensTheDeal() throws Exception {
        GroupTourNewPayResultActivity activity = open("/hoteltrip/grouptourpay");
        // Waiting on the title ensures the row holds its data before it is tapped.
        waitFor(() -> "Three lakes in two days".equals(text(activity, R.id.title)));

        activity.findViewById(R.id.layout_order_title).performClick();

        // 7 is the deal id of the paid order in the fixture.
        assertEquals("imeituan://www.meituan.com/travel/deal?did=7", Shadows.shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void withoutAResultNothingIsShown() throws Exception {
        GroupTourNewPayResultActivity activity = open(null);
        // The request goes out even with no fixture; the test waits for it, then idles so the
        // empty response is handled.
        waitFor(() -> !api.requests().isEmpty());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.status));
        // A null next intent means the screen started nothing on its own.
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity() == null);
    }
}
