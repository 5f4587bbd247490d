/*
 * Opens the destination search activity with an explicit intent carrying cityId 10 and locatedId
 * 1, against an ApiServer over /destination/search or, for the failure test, one started with a
 * null folder. Typing into the box triggers a suggest request; the tests poll with waitFor, then
 * check the request's path and parameters, the list's contents and layout, and what a touch or the
 * return button does to the activity's result. Every test must call open, since the @After hook
 * shuts down the server it sets.
 */
package com.meituan.android.travel.destinationsearch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The destination search: it asks for the suggestions of what is typed, lists them with their
 * titles, and a tapped suggestion opens its page and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationSearchActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Drains the main looper before each check so queued results are applied; after 1500 rounds of
     * 20 ms, about 30 s, the test fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private Activity open(String data) throws Exception {
        // A null data path starts the server with no folder, which the second test pairs with a
        // failed search.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // As the destination city list starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DestinationSearchActivity.class)
                .putExtra("cityId", "10").putExtra("locatedId", "1");
        return Robolectric.buildActivity(DestinationSearchActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheSuggestionsOfTheTypedTextAndATapOpensItsPage() throws Exception {
        Activity activity = open("/destination/search");
        ListView list = activity.findViewById(R.id.distination_city_search_listView);
        EditText box = activity.findViewById(R.id.destination_city_search_box);
        box.setText("h");
        // The list counts as filled only when it is visible, has an adapter and has laid out at
        // least one child, so getChildAt(0) below returns a row.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getChildCount() > 0);
        // The last recorded request is checked as the latest one sent for the typed text.
        Uri sent = Uri.parse(api.requests().get(api.requests().size() - 1).getPath());
        assertEquals("/freetour/v1/dest/smartbox/suggest", sent.getPath());
        assertEquals("h", sent.getQueryParameter("input"));
        assertEquals("10", sent.getQueryParameter("cityId"));
        // The adapter holds two suggestions for h, while only the first row's title is checked.
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getChildAt(0).findViewById(R.id.destination_search_item_text);
        assertEquals("Hangzhou", title.getText().toString());

        // A user sees the box and, below it, the suggestion, and a finger on it opens its page.
        Shown.assertShown(box);
        Shown.assertShown(title);
        int[] boxAt = new int[2];
        int[] at = new int[2];
        box.getLocationInWindow(boxAt);
        title.getLocationInWindow(at);
        // Index 1 is the vertical position in the window; the title's top must be at or below the
        // box's bottom, e.g. a box at y 50 that is 48 high needs the title at y 98 or lower.
        assertTrue("the suggestion is below the box", at[1] >= boxAt[1] + box.getHeight());
        Shown.touch(title);
        assertTrue(activity.isFinishing());
        // The screen finishes with RESULT_OK and also starts the homepage of the suggestion's city
        // 50, not the searched city 10.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("imeituan://www.meituan.com/travel/destination?destinationcityid=50",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedSearchShowsNeitherListNorNoResultAndCancelCloses() throws Exception {
        Activity activity = open(null);
        ((EditText) activity.findViewById(R.id.destination_city_search_box)).setText("h");
        // Waits only until the request is recorded, then sleeps 200 ms and drains the looper again
        // so the failed answer is handled before the visibility checks.
        waitFor(() -> api.requests().size() > 0);
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.distination_city_search_listView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.distination_city_search_no_found).getVisibility());

        // The return button must close the screen with RESULT_CANCELED.
        activity.findViewById(R.id.destination_city_search_return).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}
