/*
 * Drives the ticket deal page under Robolectric against a local ApiServer that answers from the
 * files of a test resource folder. Each test builds the page from a deep-link intent with did=9,
 * then alternates short real sleeps with idling the main looper, so that work done off the main
 * thread can post its results and have them run. The server is shut down in a finally block before
 * the views are checked. The first test checks the first request, the shown texts and the order
 * link that buy starts; the second checks the phone picker on a device with no dialer.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.dealdetail.mpdeal.TravelMPDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ticket deal page (imeituan://www.meituan.com/travel/mp/deal/detail?did=): it loads the deal
 * from the common API, shows it, and its buy bar opens the ticket order for the deal.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelMPDealDetailActivityTest {

    @Test
    public void showsTheLoadedDealAndItsBuyBarOpensTheTicketOrder() throws Exception {
        // The class name makes the intent explicit, so the activity is opened directly rather than
        // found through the link. The did value is what the page must carry into its request and
        // its order link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/mp/deal/detail?did=9"))
                .setClassName("com.meituan.android.travel", TravelMPDealDetailActivity.class.getName());
        // The server starts before the activity is built, because setup runs the lifecycle through
        // resume and the first request may go out then.
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/mp").toURI()));
        TravelMPDealDetailActivity page;
        try {
            page = Robolectric.buildActivity(TravelMPDealDetailActivity.class, intent).setup().get();
            // Polls at most 1500 times at 20 ms, about 30 seconds, until the buy bar exists. The
            // sleep lets work off the main thread finish, and the idle runs what that work posted.
            for (int i = 0; i < 1500 && page.findViewById(R.id.buyBar) == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A fixed 25 more rounds, about half a second, let work posted after the buy bar first
            // appears run before the texts are read.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first recorded request must carry the link's did value of 9 under the name
            // dealId.
            assertEquals("9", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("dealId"));
        } finally {
            api.shutdown();
        }
        List<String> shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
        assertTrue(shown.contains("Safari park ticket"));
        // The merchant sits below the first screen: the page scrolls to it.
        Shown.assertShown(find(page.getWindow().getDecorView(), "Safari Park North Gate"));

        // The buy button is looked up inside the buy bar, so the button under that bar is the one
        // clicked.
        page.findViewById(R.id.buyBar).findViewById(R.id.buy).performClick();

        // getNextStartedActivity returns the intent the click started, and its data must be the
        // order path with the same dealId.
        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/mtp/order/buy", order.getPath());
        assertEquals("9", order.getQueryParameter("dealId"));
    }

    @Test
    public void pickingOneOfTheProvidersNumbersOnADeviceWithNoDialerClosesThePicker() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/mp/deal/detail?did=9"))
                .setClassName("com.meituan.android.travel", TravelMPDealDetailActivity.class.getName());
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/mp").toURI()));
        TravelMPDealDetailActivity page = Robolectric.buildActivity(TravelMPDealDetailActivity.class, intent).setup().get();
        View phone = null;
        try {
            // Waits until the phone row exists and has a click listener, because the view can
            // exist before its listener is set.
            for (int i = 0; i < 1500 && (phone == null || !phone.hasOnClickListeners()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                phone = page.findViewById(R.id.phone_layout);
            }
        } finally {
            api.shutdown();
        }
        // checkActivities(true) makes Robolectric throw when a started intent resolves to no
        // activity, which stands in for a device without a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        phone.performClick();
        // Tapping the first item of the first dialog opens a second dialog, and
        // getLatestAlertDialog then returns that second dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // the provider's "400-000-0001/400-000-0002" gives a pick list of its two numbers
        ShadowAlertDialog numbers = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("400-000-0002", numbers.getItems()[1].toString());
        numbers.clickOnItem(1);

        // The last pick tries to start a call that cannot resolve, so the only thing checked is
        // that the picker is no longer showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
