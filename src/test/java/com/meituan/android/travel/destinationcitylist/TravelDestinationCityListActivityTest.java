/*
 * Drives the destination city list activity under Robolectric against a local ApiServer started
 * over the /destination/citylist test resources, opening it with a view intent for city 50. The
 * row helper polls the list's adapter, building each row off-screen and searching it with the
 * recursive shown finder, until the text appears or about thirty seconds pass. Each test then
 * checks what the screen shows, the city id in the first recorded request and the intent the
 * activity starts. The @After hook shuts the server down, so every test must call open first.
 */
package com.meituan.android.travel.destinationcitylist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsearch.DestinationSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The destination city list: it loads the destinations of the city its URI names, shows each tab
 * with its cities under the page title, a tapped city opens its page, and the search box opens
 * the destination search for that city.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDestinationCityListActivityTest {
    /**
     * Set by open and read by stopApi; it stays null if a test never calls open.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * The server starts before the activity is built, so it is already running when the activity
     * first loads.
     */
    private Activity open() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/destination/citylist").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination/citylist?destinationcityid=50"))
                .setClassName("com.meituan.android.travel", TravelDestinationCityListActivity.class.getName());
        return Robolectric.buildActivity(TravelDestinationCityListActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text, checking the view itself
     * before its children; unlike the helpers in the other tests it does not skip hidden views,
     * and it returns null when nothing matches.
     */
    private static TextView shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the city list that shows the text. */
    private static TextView row(Activity activity, String text) throws InterruptedException {
        // Up to 1500 rounds with a 20 ms sleep each, about 30 s, draining the main looper every
        // round so posted results reach the list; the list or its adapter may still be null early
        // on.
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ListView list = activity.findViewById(R.id.anchorList_destination_city_list);
            ListAdapter adapter = list == null ? null : list.getAdapter();
            for (int p = 0; adapter != null && p < adapter.getCount(); p++) {
                // Rows are built from the adapter rather than read from the list's children, so a
                // row is found even before the list has laid it out.
                TextView found = shown(adapter.getView(p, null, list), text);
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(20);
        }
        // fail throws, so the return after it is never reached and only satisfies the compiler.
        fail(text + " not shown");
        return null;
    }

    @Test
    public void showsTheDestinationsOfTheCityAndATappedCityOpensItsPage() throws Exception {
        Activity activity = open();
        assertNotNull(row(activity, "Hot destinations"));
        TextView city = row(activity, "Suzhou");
        assertEquals("Choose a destination", activity.getTitle().toString());
        // The recorded path carries its query string, so parsing it as a URI yields the cityId
        // sent, which must be the destinationcityid 50 from the opening URI.
        assertEquals("50", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("cityId"));

        city.performClick();
        assertTrue(activity.isFinishing());
        // The city row leads to the homepage of city 80, an id that differs from the 50 in the
        // opening URI.
        assertEquals("imeituan://www.meituan.com/travel/destination?destinationcityid=80",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSearchBoxOpensTheDestinationSearchOfTheCity() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.destination_city_list_search_box).performClick();
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        // The search screen is started by explicit class name, with the list's city id passed on
        // as a string extra.
        assertEquals(DestinationSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("50", search.getStringExtra("cityId"));
    }
}
