/*
 * Drives the order list screen against a local API server fed from fixture files, and checks what
 * the screen requests, shows and starts. Each test starts the server and builds the activity. It
 * then polls with waitFor, which idles the main looper between short sleeps until the asynchronous
 * load has reached the list. Started screens are read back from the activity's shadow as intents,
 * so taps are checked by link path and query rather than by opening the next screen.
 */
package com.meituan.android.travel.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The order list loads the user's orders page by page and opens an order, or its review, on tap.
 */
@RunWith(RobolectricTestRunner.class)
public class MtpOrderListActivityTest {
    /**
     * Set by open, or directly by a test; every test must assign it, since stopApi shuts it down
     * without a check.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Shared with the pay result tests, which import it statically. It polls up to 1500 times with
     * 20 ms sleeps, so it waits about 30 seconds before the test fails.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            // Idling runs the main-thread work queued so far, such as the delivery of a server
            // response, before the condition is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The sleep gives the request's background work time to finish between idles.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private MtpOrderListActivity open(String data) throws Exception {
        // A null fixture starts the server without data, which the empty-result case uses.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // setup drives the activity through create, start and resume, so the first page request
        // has been issued on return.
        return Robolectric.buildActivity(MtpOrderListActivity.class).setup().get();
    }

    private static ListView list(MtpOrderListActivity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    @Test
    public void showsTheOrdersAndOpensTheTappedOne() throws Exception {
        MtpOrderListActivity activity = open("/hoteltrip/orders");
        ListView list = list(activity);
        // The fixture holds at least two orders; waiting for both rows means the response has been
        // bound to the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // The first recorded request must be the order list call.
        assertEquals("/volga/api/v2/order/get/all", api.requests().get(0).getRequestUrl().encodedPath());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Lake cruise for two", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("数量：2", ((TextView) first.findViewById(R.id.count)).getText().toString());
        assertEquals("Paid", ((TextView) first.findViewById(R.id.status)).getText().toString());

        // Position 0 with id 0 stands for a tap on the first row.
        list.performItemClick(first, 0, 0);

        // Reading the next started intent also takes it off the shadow's queue.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/product/orderdetail", next.getData().getPath());
        // 42 is the id of the first order in the fixture.
        assertEquals("42", next.getData().getQueryParameter("orderId"));
    }

    @Test
    public void theReviewButtonOfAnOrderOpensItsReview() throws Exception {
        MtpOrderListActivity activity = open("/hoteltrip/orders");
        ListView list = list(activity);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // The second order offers no review, so its button is hidden while the first one's is
        // shown.
        assertEquals(View.GONE, second.findViewById(R.id.action).getVisibility());
        // Visibility is checked on the row the ListView actually laid out, while the click below
        // uses the freshly built view.
        Shown.assertShown(list.getChildAt(0).findViewById(R.id.action));

        first.findViewById(R.id.action).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/order/review/travel", next.getData().getPath());
        assertEquals("42", next.getData().getQueryParameter("oid"));
        // 7 is the deal id of that order in the fixture.
        assertEquals("7", next.getData().getQueryParameter("dealId"));
    }

    @Test
    public void aRefreshWhileTheListIsStoppedReloadsItsOrders() throws Exception {
        // The server is started directly because this test needs the controller to step through
        // the lifecycle.
        api = ApiServer.start(new File(getClass().getResource("/hoteltrip/orders").toURI()));
        ActivityController<MtpOrderListActivity> controller = Robolectric.buildActivity(MtpOrderListActivity.class).setup();
        // Waiting for the first request ensures the initial load has started before the screen is
        // stopped.
        waitFor(() -> api.requests().size() == 1);
        // State is saved between pause and stop, the order Android uses when a screen goes to the
        // background.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The refresh signal goes through the local broadcast manager while the screen is stopped.
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(new Intent("mtp_order_refresh"));
        // Idling delivers the broadcast to any receiver that is registered.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        // The test passes only once a second request has been made and the list holds rows again,
        // whichever lifecycle step issues that request.
        waitFor(() -> api.requests().size() >= 2 && list(controller.get()).getAdapter() != null && list(controller.get()).getAdapter().getCount() >= 2);
    }

    @Test
    public void withoutOrdersFromTheServerTheListStaysEmpty() throws Exception {
        MtpOrderListActivity activity = open(null);
        // Even with no fixture the screen still sends its request; the test waits for it before
        // checking.
        waitFor(() -> !api.requests().isEmpty());
        // An extra idle lets the handling of the empty response run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(activity);
        // The adapter may never be set, or may be set with no rows; both count as empty.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }
}
