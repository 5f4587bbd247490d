/*
 * Robolectric tests drive two activities of a show-ticket order. The first is a picture screen
 * that gets a title and a picture address as intent extras. The second is a seat screen that gets
 * a page address and title as query parameters of its intent data. Each test builds the activity
 * with Robolectric, then checks the title, the view tree, or the requests the local ApiServer
 * recorded. Only the picture-loading test starts that server, and the @After hook shuts it down.
 * Three static helpers are shared: waitFor pumps the main looper until a condition holds, and
 * shows and webView walk a view tree depth-first.
 */
package com.meituan.android.travel.buy.lion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The picture and seat screens of a show ticket (lion) order.
 */
@RunWith(RobolectricTestRunner.class)
public class LionScreensTest {
    /**
     * Null unless the picture-loading test started the server, so stopApi must skip the shutdown
     * for the other tests.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    /**
     * Runs queued main-looper work, then checks the condition, up to 1500 times with 20 ms sleeps
     * between. It therefore gives up after roughly 30 seconds and fails the test. Idling before
     * each check lets callbacks posted from background work run on the test thread.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Depth-first search for any TextView whose whole text equals the given string. Partial
     * matches do not count, and visibility is not checked, so hidden views still match.
     */
    static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first WebView met in a depth-first walk, or null if the tree holds none; the
     * seat test hands that result straight to shadowOf.
     */
    static WebView webView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePictureScreenShowsItsTitleAndLoadsItsPicture() throws Exception {
        api = ApiServer.start(null);
        // The server starts with no data folder and is only needed to record the picture request;
        // the url extra points the image load at its base address.
        Intent intent = new Intent().putExtra("title", "Seat map").putExtra("url", api.baseUrl() + "/lion/seat-map.png");

        LionPicActivity activity = Robolectric.buildActivity(LionPicActivity.class, intent).setup().get();

        assertEquals("Seat map", activity.getTitle().toString());
        assertTrue(activity.findViewById(android.R.id.content) != null);
        // The first child of the activity's content root must be an ImageView, where the picture
        // is shown.
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        // The picture request is made asynchronously, so the test waits for the first recorded
        // request before checking its path.
        waitFor(() -> !api.requests().isEmpty());
        assertTrue(api.requests().get(0).getRequestUrl().encodedPath().startsWith("/lion/seat-map.png"));
    }

    @Test
    public void withoutAPictureThePictureScreenCloses() {
        // No url extra is given, and the activity is expected to be finishing as soon as setup
        // returns.
        LionPicActivity activity = Robolectric.buildActivity(LionPicActivity.class, new Intent().putExtra("title", "Seat map")).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSeatScreenLoadsItsPageWarnsOfTheSeatLimitAndClosesWithOkOnceItOpensAnotherPage() {
        // as the stage seating map opens it for a tapped area
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatActivity.class).setData(new Uri.Builder()
                .appendQueryParameter("url", "https://i.meituan.com/seat?area=3&dealId=5").appendQueryParameter("title", "选座").build());
        // Unlike the picture screen, this screen reads url and title from query parameters of the
        // intent's data Uri, not from extras.
        SeatActivity activity = Robolectric.buildActivity(SeatActivity.class, intent).setup().get();
        // Idling lets work posted during setup reach the WebView, so its shadow has recorded the
        // loaded URL.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://i.meituan.com/seat?area=3&dealId=5", Shadows.shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
        // The seat-limit warning is the trip_travel__lion_max_seat_num string, matched as the
        // exact text of some TextView in the window.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(com.meituan.android.travel.R.string.trip_travel__lion_max_seat_num)));

        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/order/buy?dealId=5"));
        // Starting another activity from the seat screen, here the order URI, should both start it
        // and leave the seat screen finishing with RESULT_OK; the three assertions below check
        // each part.
        activity.startActivity(next);

        assertEquals(next, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
