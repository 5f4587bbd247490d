/*
 * Opens the destination map activity for city 50 against a local ApiServer over the
 * /destination/map resources and polls the window until the sight West Lake is visible. The shown
 * helper here also searches a ListView's adapter rows while the list has no children, so rows are
 * found before layout. The test checks the first request's cityId, the title bar, the sight row's
 * price and the page it opens, then the layout of the two filter chips, and that tapping the
 * second one sends a second request with types food.
 */
package com.meituan.android.travel.destinationmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The destination map: it asks for the sights around the city its URI names, lists them over the
 * map with their prices, and a tapped sight opens its page; its filter chips ask for the places of
 * a tapped type.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDestinationMapActivityTest {

    /**
     * Visible-only depth-first search: a subtree whose root is not VISIBLE is skipped, and a list
     * that has children is searched through those children alone.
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
    public void listsTheSightsOfTheCityAndATappedSightOpensItsPage() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/map").toURI()));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination/map?destinationcityid=50"))
                    .setClassName("com.meituan.android.travel", TravelDestinationMapActivity.class.getName());
            TravelDestinationMapActivity activity = Robolectric.buildActivity(TravelDestinationMapActivity.class, intent).setup().get();
            TextView sight = null;
            // Up to 1500 rounds of 20 ms, about 30 s, each draining the main looper before the
            // search.
            for (int i = 0; i < 1500 && sight == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                sight = shown(activity.getWindow().getDecorView(), "West Lake");
            }
            if (sight == null) {
                fail("sight not shown");
            }
            // The first recorded request must carry the city id 50 from the opening URI; its path
            // holds the query string, so cityId is read from it.
            assertEquals("50", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("cityId"));
            // the title bar is a row over the map: its search title shows
            Shown.assertShown(activity.findViewById(R.id.destination_titleBar).findViewById(R.id.title));
            // Walks up from the sight's name to the nearest ancestor with a click listener, taken
            // as the sight's row; the price must be a visible text inside that row.
            View row = sight;
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            assertNotNull("the sight shows no price", shown(row, "80"));
            row.performClick();
            // The row opens the POI page with id 7, not a page keyed by the city id 50.
            assertEquals("imeituan://www.meituan.com/travel/poi?id=7", shadowOf(activity).getNextStartedActivity().getDataString());

            // the filter chips show in a row; a tapped one asks for the places of its type
            TextView sights = shown(activity.getWindow().getDecorView(), "看景点");
            // Both chips are searched from the decor view and must be visible.
            TextView food = shown(activity.getWindow().getDecorView(), "寻美食");
            Shown.assertShown(sights);
            Shown.assertShown(food);
            // Each text's offset in its parent plus the parent's offset gives its place one level
            // up; the second chip must start after the first one ends, so the two lie side by side
            // rather than stacked.
            assertTrue(food.getLeft() + ((View) food.getParent()).getLeft() > sights.getRight() + ((View) sights.getParent()).getLeft());
            // ... above the list drawer, not under it
            int[] chip = new int[2];
            int[] list = new int[2];
            // Screen coordinates of the second chip and of the list drawer's map heading; index 1
            // holds the vertical position.
            food.getLocationOnScreen(chip);
            shown(activity.getWindow().getDecorView(), "Hangzhou map").getLocationOnScreen(list);
            // The chip's bottom must be at or above the heading's top, e.g. a chip at y 100 that
            // is 40 high needs the heading at y 140 or lower.
            assertTrue(chip[1] + food.getHeight() <= list[1]);
            ((View) food.getParent()).performClick();
            // The chip's parent takes the click; the loop waits until a second request has been
            // recorded.
            for (int i = 0; i < 1500 && api.requests().size() < 2; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The second request is the filtered one, and its types parameter must be food for the
            // tapped chip.
            assertEquals("food", Uri.parse(api.requests().get(1).getPath()).getQueryParameter("types"));
        } finally {
            api.shutdown();
        }
    }
}
