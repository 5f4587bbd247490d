/*
 * Drives the destination city picker under Robolectric against a local ApiServer that each test
 * starts through open and stopApi shuts down. open builds the activity with a cateId extra, 78
 * unless given. Helpers reach into the picker's fragment to wait for its first tab's list, to find
 * a city's adapter position, and to check the result the activity returns. Tests cover listing
 * under initials, search filtering, the error view with a retry, and a category whose two tabs
 * come from deal-city requests.
 */
package com.meituan.android.travel.destination;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The destination city picker loads the mainland cities and the hot cities, lists them under
 * their initials, filters them by the search box and returns the tapped city to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationCitiesActivityTest {
    /**
     * Set by open, so each test must call open before stopApi runs.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Each try idles the main looper, checks the condition, then sleeps 20 ms. After 1500 tries,
     * about 30 seconds, the test fails. The idle comes first, so work posted by background threads
     * has run before the check.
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

    private Activity open(String data) throws Exception {
        // Without a category the picker is opened with cateId 78.
        return open(data, 78L);
    }

    private Activity open(String data, long cateId) throws Exception {
        // A null path is passed as null to ApiServer.start, and the failed-load test relies on
        // this to get no usable answers.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // As the hot-place block of the travel homepage starts it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.meituan.android.travel", DestinationCitiesActivity.class.getName());
        // cateId is a long extra, and category 343 changes which requests the picker sends.
        intent.putExtra("cateId", cateId);
        return Robolectric.buildActivity(DestinationCitiesActivity.class, intent).setup().get();
    }

    private static TravelDestinationCitiesFragment screen(Activity activity) {
        // The picker's screen is the fragment in the content container, and the cast expects
        // exactly that fragment type.
        return (TravelDestinationCitiesFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The list of the first tab, once its page is built. */
    private static ListView firstPage(Activity activity) throws Exception {
        TravelDestinationCitiesFragment screen = screen(activity);
        // Three checks must hold together: at least one page fragment exists, its view is created,
        // and its list has an adapter. Each is re-read every try, because the pages are not ready
        // right after setup.
        waitFor(() -> !TravelDestinationCitiesFragment.getFragments(screen).isEmpty()
                && TravelDestinationCitiesFragment.getFragments(screen).get(0).getView() != null
                && TravelDestinationCitiesFragment.getFragments(screen).get(0).getListView().getAdapter() != null);
        return TravelDestinationCitiesFragment.getFragments(screen).get(0).getListView();
    }

    /**
     * Returns the adapter position of the first Place whose cityName matches, or -1. Initial
     * headers are plain strings, so the instanceof check skips them.
     */
    private static int positionOf(ListView list, String city) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Place && city.equals(((Place) item).cityName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The activity must be finishing with RESULT_OK, and the place extra must be a serializable
     * PoiOrPlace whose name and id match.
     */
    private static void assertReturned(Activity activity, String city, long cityId) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        PoiOrPlace place = (PoiOrPlace) shadow.getResultIntent().getSerializableExtra("place");
        assertEquals(city, place.name);
        assertEquals(cityId, place.id);
    }

    @Test
    public void listsTheCitiesUnderTheirInitialsAndReturnsTheTappedOne() throws Exception {
        Activity activity = open("/destination/cities");
        ListView list = firstPage(activity);
        assertEquals("国内", TravelDestinationCitiesFragment.getPageTitles(screen(activity)).get(0));
        // Hangzhou must be past position 0, because its initial header sits before it.
        int hangzhou = positionOf(list, "Hangzhou");
        assertTrue(hangzhou > 0);
        // The initial comes right before its first city.
        assertEquals("H", list.getAdapter().getItem(hangzhou - 1));
        // Shanghai after Hangzhou checks the order of initials: H before S.
        assertTrue(positionOf(list, "Shanghai") > hangzhou);

        View row = list.getAdapter().getView(hangzhou, null, list);
        assertEquals("Hangzhou", ((TextView) row.findViewById(R.id.citylist_textview)).getText().toString());
        // performItemClick runs the list's item listener with a row built by the adapter, as a tap
        // would.
        list.performItemClick(row, hangzhou, 0);

        assertReturned(activity, "Hangzhou", 50);
    }

    @Test
    public void theSearchBoxListsTheMatchingCities() throws Exception {
        Activity activity = open("/destination/cities");
        firstPage(activity);
        EditText search = (EditText) activity.findViewById(R.id.citylist_search);
        ListView results = (ListView) activity.findViewById(R.id.search_result_list);

        // No wait follows setText, so the filter must update the results within the same call.
        // Here "sh" matches exactly one city.
        search.setText("sh");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("Shanghai", ((TextView) row.findViewById(R.id.citylist_textview)).getText().toString());

        // When nothing matches, the result list is gone and the no-city view shows.
        search.setText("xyz");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nocity).getVisibility());

        // The filter is set back to "sh" so that its single row can be tapped.
        search.setText("sh");
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertReturned(activity, "Shanghai", 10);
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetriesOnTap() throws Exception {
        // Opens with no data folder, so the load fails.
        Activity activity = open(null);
        View error = activity.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        // sent counts the requests made before the retry, so the first request of the retry sits
        // at index sent.
        int sent = api.requests().size();

        error.performClick();

        // The retry must send new requests and end in the error view again, since the server still
        // has no answers.
        waitFor(() -> api.requests().size() > sent && error.getVisibility() == View.VISIBLE);
        // The retry starts with the hot-city request.
        assertEquals("/volga-grouptravel/api/v1/trip/country/hotcity", api.requests().get(sent).getRequestUrl().encodedPath());
    }

    @Test
    public void theVisaCategoryAsksForTheDealCitiesAndShowsAbroadBeforeHongKongAndMacau() throws Exception {
        // Category 343 uses its own data folder and is expected to show two tabs.
        Activity activity = open("/destination/visacities", 343L);
        ListView abroad = firstPage(activity);
        assertEquals(java.util.Arrays.asList("境外", "港澳台"), TravelDestinationCitiesFragment.getPageTitles(screen(activity)));
        java.util.Set<String> paths = new java.util.HashSet<>();
        // Collects the distinct request paths, so a request that is sent more than once counts
        // once.
        for (int i = 0; i < api.requests().size(); i++) {
            paths.add(api.requests().get(i).getRequestUrl().encodedPath());
        }
        // The destination and hot-city requests are dropped for this category.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("/volga/api/v3/trip/deal/select/tocity", "/volga/api/v3/poi/deal/gat/type/city")), paths);
        // The abroad page shows its cities as a grid in the list header; a tap returns the city.
        android.widget.GridView grid = findGrid(abroad.getAdapter().getView(0, null, abroad));
        // A tap on the grid's first cell must return Tokyo with id 301.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertReturned(activity, "Tokyo", 301);
    }

    /**
     * Searches depth first for the first GridView in a view tree, returning null if there is none.
     */
    private static android.widget.GridView findGrid(View view) {
        if (view instanceof android.widget.GridView) {
            return (android.widget.GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.GridView grid = findGrid(group.getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
