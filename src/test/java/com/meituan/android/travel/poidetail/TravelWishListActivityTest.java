/*
 * Robolectric tests for the wish-list screen, run against a local ApiServer, fill the phone,
 * people and content fields, tap commit, and then read the alert dialog the screen raises and the
 * requests the server recorded. open starts the server from a resource directory, or with null for
 * the refused-wish cases. It then builds the intent through WishListUri with poiId 42 and a
 * TravelWishListInfo, and takes the activity through setup. Every test sets the api field before
 * anything else, and stopApi shuts that server down after each test.
 */
package com.meituan.android.travel.poidetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelWishListInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The wish list, opened from the POI detail's wish block with the POI and the texts of the block,
 * sends the visitor's wish to the API and says whether it was taken.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelWishListActivityTest {
    /**
     * Assigned by open or directly by a test; stopApi calls shutdown on it unconditionally, so a
     * test that never starts a server would fail in teardown.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private TravelWishListActivity open(String data) throws Exception {
        // The name picks a directory under /poidetail on the test classpath; null skips the
        // resource lookup and passes null straight to ApiServer.start.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource("/poidetail/" + data).toURI()));
        TravelWishListInfo info = new TravelWishListInfo();
        info.describeText = "Tell us where you want to go";
        info.bottomText = "We call you back within a day";
        TravelWishListActivity.WishListUri uri = TravelWishListActivity.WishListUri.create();
        // The first test checks that this poiId of 42 reaches the request body as poiId=42, and
        // that the two info texts land in the description and explain views.
        Intent intent = uri.builder.appendParam("poiId", 42L).add("wishlist", info).toIntent();
        return Robolectric.buildActivity(TravelWishListActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 1500 times with 20 ms sleeps, roughly 30 seconds. Each round drains the main
     * looper so that a network reply handled off the main thread can post its dialog before the
     * next check.
     */
    private static AlertDialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return after it only satisfies the compiler.
        fail("no dialog");
        return null;
    }

    /**
     * Only the phone varies between tests because the screen checks it before sending; the people
     * count is always "3", which the body must carry as dealCount=3.
     */
    private static void fill(TravelWishListActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.wish_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.wish_people)).setText("3");
        ((EditText) activity.findViewById(R.id.wish_content)).setText("A night tour");
        activity.findViewById(R.id.wish_commit).performClick();
    }

    @Test
    public void showsTheBlockTextsAndSendsTheWishThenClosesOnOk() throws Exception {
        TravelWishListActivity activity = open("wish");
        assertEquals("Tell us where you want to go", ((TextView) activity.findViewById(R.id.wish_description)).getText().toString());
        assertEquals("We call you back within a day", ((TextView) activity.findViewById(R.id.wish_explain)).getText().toString());

        fill(activity, "13800138000");
        AlertDialog dialog = waitForDialog();
        // Index 0 is the first request the server recorded, which here is the only one.
        RecordedRequest request = api.requests().get(0);
        assertEquals("/volga/api/v1/trip/poi/wish", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The body is passed as the assertion message, so a failure prints exactly what was sent.
        assertTrue(body, body.contains("poiId=42") && body.contains("phone=13800138000") && body.contains("dealCount=3"));
        assertEquals(activity.getString(R.string.trip_travel__poi_opt_wish_commit_success), Shadows.shadowOf(dialog).getMessage().toString());

        // The click handler only runs once the looper is drained, so isFinishing is read after
        // idling.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedWishSaysSoAndKeepsTheScreen() throws Exception {
        // With no canned data the server refuses the wish; the screen must show the error text and
        // stay open after OK.
        TravelWishListActivity activity = open(null);
        fill(activity, "13800138000");
        AlertDialog dialog = waitForDialog();
        assertEquals(activity.getString(R.string.trip_travel__poi_opt_wish_commit_error), Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWishSentTwiceOpensNoDialogOnceTheScreenIsClosed() throws Exception {
        // Built by hand instead of through open so the test keeps the ActivityController and can
        // later pause, stop and destroy the activity; the info passed is empty.
        api = ApiServer.start(new File(getClass().getResource("/poidetail/wish").toURI()));
        Intent intent = TravelWishListActivity.WishListUri.create().builder.appendParam("poiId", 42L).add("wishlist", new TravelWishListInfo()).toIntent();
        ActivityController<TravelWishListActivity> controller = Robolectric.buildActivity(TravelWishListActivity.class, intent).setup();
        fill(controller.get(), "13800138000");
        // The second tap on commit sends the same filled form again.
        controller.get().findViewById(R.id.wish_commit).performClick();
        // Waits up to about 30 seconds, until the server has recorded both sends.
        for (int i = 0; i < 1500 && api.requests().size() < 2; i++) {
            Thread.sleep(20);
        }
        controller.pause().stop().destroy();
        // After destroy, the replies get about half a second (25 × 20 ms), with the looper drained
        // each round; neither reply may open a dialog on the closed screen.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, api.requests().size());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNumberThatIsNoMobileSendsNothing() throws Exception {
        TravelWishListActivity activity = open(null);
        // "010-1234" is not a mobile number, so the screen must stop before any request is made or
        // any dialog is opened.
        fill(activity, "010-1234");
        // Idling first lets any posted work run, so the empty checks below are not passing merely
        // because nothing has run yet.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api.requests().isEmpty());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
