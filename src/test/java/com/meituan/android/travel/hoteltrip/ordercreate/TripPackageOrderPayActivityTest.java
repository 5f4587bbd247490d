/*
 * Starts the order pay activity from an intent whose data link carries the order id in oid,
 * against a local ApiServer that serves the pay resources or nothing. One test follows a loaded
 * order to the started pay page and its order_result extra. Another checks that an empty server
 * brings up the data error dialog and that its button finishes the screen. The last checks that
 * oid=0 finishes the screen before any request is made.
 */
package com.meituan.android.travel.hoteltrip.ordercreate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paying an unpaid hotel package order loads its pay information and goes on to the order's pay page;
 * an error answer shows the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPackageOrderPayActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        // api stays null only if open throws before the server starts, such as when a resource
        // lookup fails.
        if (api != null) {
            api.shutdown();
        }
    }

    private TripPackageOrderPayActivity open(String data, String uri) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripPackageOrderPayActivity.class).setData(Uri.parse(uri));
        return Robolectric.buildActivity(TripPackageOrderPayActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePayInformationAndOpensThePayPage() throws Exception {
        TripPackageOrderPayActivity activity = open("/hoteltrip/orderpay", "imeituan://www.meituan.com/?oid=12");
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // Only the first recorded request is checked; its path carries order id 12 from the link.
        assertEquals("/dpack/order/orderPayDetail/12/v1", api.requests().get(0).getRequestUrl().encodedPath());

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/hotel/package/buy", next.getData().toString());
        // The pay page gets the order as JSON text in order_result; tn12 is the trade number in
        // the served data.
        assertTrue(next.getStringExtra("order_result").contains("\"tradeNo\":\"tn12\""));
    }

    @Test
    public void anErrorAnswerShowsTheErrorDialogWhoseButtonCloses() throws Exception {
        TripPackageOrderPayActivity activity = open(null, "imeituan://www.meituan.com/?oid=12");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.trip_travel__hoteltrip_get_data_error), Shadows.shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before checking that the activity is finishing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOrderIdTheScreenCloses() throws Exception {
        TripPackageOrderPayActivity activity = open(null, "imeituan://www.meituan.com/?oid=0");
        assertTrue(activity.isFinishing());
        // An empty request list shows the screen closed before it loaded anything.
        assertTrue(api.requests().isEmpty());
    }
}
