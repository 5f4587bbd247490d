/*
 * Drives the surrounding-map screen in Robolectric against a local ApiServer fed from the
 * /destination/surrounding fixtures, and checks the request, the listed city and the page a tap
 * opens. The test starts the activity from a view intent whose URI carries destinationcityid=50.
 * It then alternates real sleeps, so the server's replies can arrive, with advances of the main
 * looper's clock, so posted work runs, until shown finds the city's text under the window's decor
 * view. The server is shut down in a finally block, so a failed assertion does not leave it
 * running.
 */
package com.meituan.android.travel.destinationsurroundingmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The surrounding map: it asks for the cities around the destination its URI names, lists them
 * with their distance over the map, and a tapped city opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDestinationSurroundingMapActivityTest {

    /**
     * Depth-first search for a visible TextView whose text equals the given string. A view that is
     * not VISIBLE ends its branch, so hidden rows and rows under hidden parents never match.
     * contentEquals compares against the CharSequence, so styled text still matches.
     */
    private static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // A list not laid out yet: its rows come from its adapter.
        if (view instanceof ListView && ((ListView) view).getChildCount() == 0 && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            // Each row is asked of the adapter with no view to reuse, so a list holding three
            // items is searched as three newly built rows without waiting for a layout pass.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView found = shown(list.getAdapter().getView(i, null, list), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheCitiesAroundTheDestinationAndATappedCityOpensItsPage() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/surrounding").toURI()));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination/surrounding?destinationcityid=50"))
                    .setClassName("com.meituan.android.travel", TravelDestinationSurroundingMapActivity.class.getName());
            TravelDestinationSurroundingMapActivity activity = Robolectric.buildActivity(TravelDestinationSurroundingMapActivity.class, intent).setup().get();
            TextView sight = null;
            // At most 1500 rounds, each of 20 ms of sleep plus 50 ms of looper time. The 300 ms
            // hand-off therefore needs six rounds after the reply arrives.
            for (int i = 0; i < 1500 && sight == null; i++) {
                Thread.sleep(20);
                // The page hands its data to the blocks 300 ms after it arrives.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                sight = shown(activity.getWindow().getDecorView(), "Wuzhen");
            }
            if (sight == null) {
                fail("sight not shown");
            }
            // The first recorded request must carry the destination from the URI as
            // selectedCityId.
            assertEquals("50", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("selectedCityId"));
            View row = sight;
            // Climbs from the text to the nearest ancestor with a click listener, which takes the
            // row's tap; this relies on such an ancestor existing.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            // In the fixture, the tapped city opens the destination page for city 60.
            assertEquals("imeituan://www.meituan.com/travel/destination?cityId=60", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            api.shutdown();
        }
    }
}
