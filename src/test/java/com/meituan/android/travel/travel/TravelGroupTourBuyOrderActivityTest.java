/*
 * Runs the group-tour order activity under Robolectric against a local ApiServer, then checks
 * three outcomes. With a fixture that refuses the booking, the server's message appears in a
 * dialog. With no fixture, the data-error dialog appears, and its positive button finishes the
 * activity. With a dealId of "abc", the activity finishes during setup. The helpers poll the main
 * looper until the expected dialog text appears, because responses come back asynchronously. The
 * api field is shut down after each test, so no server carries over between tests.
 */
package com.meituan.android.travel.travel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour order form opened from a deal's calendar
 * (imeituan://www.meituan.com/mtp/group/tour/order/buy?dealId=..&bookDate=..): it hosts
 * TravelGroupTourBuyOrderFragment and loads the deal's booking requirements; a refusal from the
 * server is shown as its message.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelGroupTourBuyOrderActivityTest {
    /**
     * Set by the two tests that need a server; it stays null in withoutADealTheFormCloses.
     */
    private ApiServer api;

    /**
     * Runs after every test; the null check covers the test that never starts a server.
     */
    @After
    public void stop() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    /**
     * Depth-first search of a view tree for a TextView whose text contains the given string; it
     * returns true at the first hit and false for a leaf that is neither a matching TextView nor a
     * ViewGroup.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the activity from a VIEW intent carrying dealId 5 and a fixed bookDate, and runs it
     * through setup so it is created, started and resumed before the test inspects it.
     */
    private static TravelGroupTourBuyOrderActivity start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/group/tour/order/buy?dealId=5&bookDate=1893456000000"));
        return Robolectric.buildActivity(TravelGroupTourBuyOrderActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 1500 rounds, 25 ms apart (at most about 37.5 seconds of sleeping). It stops once
     * the latest dialog is showing and contains the text. On timeout it still returns the latest
     * dialog, possibly null or another dialog, so the caller's assertions report the failure.
     */
    private static Dialog dialogShowing(String text) throws InterruptedException {
        Dialog dialog = null;
        for (int i = 0; i < 1500; i++) {
            // Idling runs work posted to the main thread, so a response delivered there can build
            // and show the dialog before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                break;
            }
            Thread.sleep(25);
        }
        return dialog;
    }

    @Test
    public void aRefusedBookingShowsTheServersMessage() throws Exception {
        // The fixture directory is resolved from the test classpath and handed to ApiServer as the
        // source of its responses.
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/grouptourbuy").toURI()));
        TravelGroupTourBuyOrderActivity activity = start();

        Dialog dialog = dialogShowing("该团期已售完");

        // The activity hosts its form fragment in R.id.content.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(com.meituan.android.travel.R.id.content));
        boolean askedForTheBooking = false;
        // Every request path is collected so that a failed assertion prints all the requests made.
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : api.requests()) {
            paths.append(request.getPath()).append(' ');
            // The |= keeps the flag true once any request path starts with the booking-params path
            // for deal 5, the dealId from the deep link.
            askedForTheBooking |= request.getPath().startsWith("/meilv/trade/api/params/group_travel/v1/5");
        }
        assertTrue(paths.toString(), askedForTheBooking);
        assertTrue(paths.toString(), dialog != null && shows(dialog.getWindow().getDecorView(), "该团期已售完"));
    }

    @Test
    public void whenTheDealCannotBeLoadedTheDataErrorIsShownAndConfirmingClosesTheForm() throws Exception {
        // The server is started with null in place of a fixture directory; the test expects the
        // deal load to end in the data-error message.
        api = ApiServer.start(null);
        TravelGroupTourBuyOrderActivity activity = start();
        // The expected text is read from the app's own string resource rather than written out, so
        // it follows any change to that resource.
        String text = activity.getString(com.meituan.android.travel.R.string.trip_travel__data_error);

        Dialog dialog = dialogShowing(text);

        assertTrue(dialog != null && shows(dialog.getWindow().getDecorView(), text));
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button click run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutADealTheFormCloses() {
        // The deep link has a non-numeric dealId and no bookDate; the activity is expected to
        // finish during setup without any server.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/group/tour/order/buy?dealId=abc"));
        TravelGroupTourBuyOrderActivity activity = Robolectric.buildActivity(TravelGroupTourBuyOrderActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
