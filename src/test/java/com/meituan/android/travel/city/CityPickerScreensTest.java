/*
 * Drives the holiday and travel city pickers against a local API server that answers from a
 * resource folder. Each test then waits on the main looper until the list fragment's adapter has
 * rows, and taps rows through their on-screen views. Before each test the recent-city history is
 * emptied and a fresh server is started, which the after hook shuts down. Tests that need other
 * answers restart the server on a temporary folder and write the JSON there. The helpers
 * loadedList, tap and shownText poll, scroll and search the view tree, so the assertions check
 * what a user would see.
 */
package com.meituan.android.travel.city;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.city.Memory.CityHistory;
import com.meituan.android.travel.holiday.HolidayCityListActivity;
import com.sankuai.meituan.model.dao.City;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The two city pickers: they load every city, list them under their pinyin initials, and a tap
 * hands the city back (holiday) or opens the page that sent the user to choose a city (travel).
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerScreensTest {
    /**
     * A new empty folder for each test. A test that restarts the server on it decides exactly
     * which JSON files exist, so leaving out the list file makes the city load fail.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    /**
     * Reassigned by tests that restart the server, so the after hook shuts down whichever instance
     * is current.
     */
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        // Cleared first so that the latest city id checked in the travel test can only come from
        // that test's own tap, not from an earlier test in the same run.
        CityHistory.clearRecentCities();
        // The holiday test expects the city list to be requested from this server at the path
        // /group/v1/city/list.
        api = ApiServer.start(new File(getClass().getResource("/destination/citypicker").toURI()));
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Polls up to 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper each
     * round so the load's callback can fill the adapter. Returns the fragment's ListView as soon
     * as the adapter has at least one row, and fails otherwise. The fragment must sit in
     * R.id.content and be a BaseCitySelectFragment.
     */
    private static ListView loadedList(Activity activity) throws InterruptedException {
        BaseCitySelectFragment screen = (BaseCitySelectFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (screen.adapter != null && screen.adapter.getCount() > 0) {
                return screen.getListView();
            }
            Thread.sleep(20);
        }
        fail("cities not shown");
        // fail always throws, so this return is never reached; Java still requires it.
        return null;
    }

    /** Touches the middle of the city's row on the screen (the alphabet bar is beside it), checking what it shows. */
    private static void tap(ListView list, String city) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Section letters come back from the adapter as Strings, so only City items are
            // compared, by exact name.
            if (item instanceof City && city.equals(((City) item).name)) {
                // Scrolls the row into view and idles the looper so layout runs. getChildAt needs
                // the index relative to the first visible position: for example, item 40 with item
                // 38 first on screen is child 2.
                list.setSelection(i);
                ShadowLooper.idleMainLooper();
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                // Reads the row's own text view, so a row bound to the wrong city fails here even
                // though the adapter item matched.
                assertEquals(city, ((TextView) row.findViewById(R.id.citylist_textview)).getText().toString());
                Shown.assertShown(row);
                Shown.touch(row);
                return;
            }
        }
        // Reached only when no City item in the adapter has this name.
        fail(city + " not listed");
    }

    @Test
    public void holidayPickerListsTheCitiesByInitialAndReturnsTheTappedOne() throws Exception {
        Intent intent = HolidayCityListActivity.createIntent();
        // Resolving the intent through the package manager proves that the manifest declares the
        // activity the intent names.
        assertEquals(HolidayCityListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(HolidayCityListActivity.class, intent).setup().get();
        ListView list = loadedList(activity);
        ListAdapter adapter = list.getAdapter();
        // Adapter positions count the list's header views, so the first section starts at index
        // headers: letter B, then Beijing, then letter H, from the served list.
        int headers = list.getHeaderViewsCount();
        assertEquals("B", adapter.getItem(headers));
        assertEquals("Beijing", ((City) adapter.getItem(headers + 1)).name);
        assertEquals("H", adapter.getItem(headers + 2));

        // Tapping Hangzhou must finish the picker with RESULT_OK and put the city's id, 50, and
        // its name in the cityId and cityName extras.
        tap(list, "Hangzhou");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(50L, shadow.getResultIntent().getLongExtra("cityId", 0));
        assertEquals("Hangzhou", shadow.getResultIntent().getStringExtra("cityName"));
        // Only the path is compared; parsing it with Uri drops any query parameters the request
        // carried.
        assertEquals("/group/v1/city/list", Uri.parse(api.requests().get(0).getPath()).getPath());
    }

    @Test
    public void travelPickerKeepsTheTappedCityAndOpensThePageThatAskedForIt() throws Exception {
        String homepage = "com.meituan.android.travel.homepage.TripHomepageActivity";
        // The target is given by class name only; the assertion at the end checks that the next
        // started activity has this same component name.
        Intent target = new Intent().setClassName(RuntimeEnvironment.getApplication(), homepage);
        // As TravelBaseActivity starts it when no city is chosen yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripCityActivity.class).putExtra("target_activity", target);
        Activity activity = Robolectric.buildActivity(TripCityActivity.class, intent).setup().get();

        // Picking Shanghai must store its id, 10, as the latest city, start the intent from the
        // target_activity extra, and finish.
        tap(loadedList(activity), "Shanghai");
        assertTrue(activity.isFinishing());
        assertEquals(10L, CityHistory.getLatestCityId());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(homepage, next.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapOnItLoadsAgain() throws Exception {
        api.shutdown();
        // Restarting on the still-empty temporary folder leaves no list file to serve, so the
        // first load fails.
        api = ApiServer.start(data.getRoot());
        Activity activity = Robolectric.buildActivity(HolidayCityListActivity.class, HolidayCityListActivity.createIntent()).setup().get();
        String failed = activity.getString(R.string.loading_fail_try_afterwhile);
        View error = null;
        // Sleeps first, then idles, for about 30 seconds, until a visible TextView showing the
        // loading-failure string appears anywhere in the window.
        for (int i = 0; i < 1500 && error == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            error = shownText(activity.getWindow().getDecorView(), failed);
        }
        assertNotNull(error);
        // Writing the real list into the folder the running server reads lets the retry succeed
        // without restarting the server.
        File list = new File(data.getRoot(), "group/v1/city/list.json");
        list.getParentFile().mkdirs();
        Files.copy(new File(getClass().getResource("/destination/citypicker/group/v1/city/list.json").toURI()).toPath(), list.toPath());
        // Clicking the error text itself starts the reload; loadedList then waits for rows, and
        // Beijing must come back with id 1.
        error.performClick();
        tap(loadedList(activity), "Beijing");
        assertEquals(1L, Shadows.shadowOf(activity).getResultIntent().getLongExtra("cityId", 0));
    }

    @Test
    public void aTouchOnALetterShowsItsSectionWhenACityHasNoPinyin() throws Exception {
        // One city with an empty pinyin plus 20 cities under each of b, h and s gives 61 cities.
        // That is more than a screen, so a jump to a section moves the first visible row.
        StringBuilder cities = new StringBuilder("{\"data\":[{\"id\":99,\"name\":\"Nowhere\",\"pinyin\":\"\",\"rank\":\"A\",\"isOpen\":true}");
        for (int i = 0; i < 20; i++) {
            cities.append(",{\"id\":").append(100 + i).append(",\"name\":\"Bcity").append(i).append("\",\"pinyin\":\"bcity").append(i).append("\",\"rank\":\"A\",\"isOpen\":true}");
            cities.append(",{\"id\":").append(200 + i).append(",\"name\":\"Hcity").append(i).append("\",\"pinyin\":\"hcity").append(i).append("\",\"rank\":\"A\",\"isOpen\":true}");
            cities.append(",{\"id\":").append(300 + i).append(",\"name\":\"Scity").append(i).append("\",\"pinyin\":\"scity").append(i).append("\",\"rank\":\"A\",\"isOpen\":true}");
        }
        File list = new File(data.getRoot(), "group/v1/city/list.json");
        list.getParentFile().mkdirs();
        // Written as UTF-8, then the server is restarted on this folder.
        Files.write(list.toPath(), cities.append("]}").toString().getBytes("UTF-8"));
        api.shutdown();
        api = ApiServer.start(data.getRoot());
        Activity activity = Robolectric.buildActivity(HolidayCityListActivity.class, HolidayCityListActivity.createIntent()).setup().get();
        ListView cityList = loadedList(activity);
        // The alphabet bar field of the CitySelectFragment in R.id.content, read directly.
        View bar = ((CitySelectFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content)).alphaBar;
        // Idled so the bar is laid out before it is checked and touched.
        ShadowLooper.idleMainLooper();
        Shown.assertShown(bar);
        // The bar shows B, H and S; its middle is H.
        Shown.touch(bar);
        ShadowLooper.idleMainLooper();
        // The first visible item must be the H section letter: the list jumped to that section
        // even though one city has no pinyin.
        assertEquals("H", cityList.getAdapter().getItem(cityList.getFirstVisiblePosition()));
    }

    @Test
    public void aSuggestionAnsweredAfterTheBoxIsClearedLeavesEveryCityListed() throws Exception {
        Activity activity = Robolectric.buildActivity(HolidayCityListActivity.class, HolidayCityListActivity.createIntent()).setup().get();
        ListView list = loadedList(activity);
        // The row count with an empty box, compared again after the late suggestion answer.
        int rows = list.getAdapter().getCount();
        CitySelectFragment screen = (CitySelectFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
        // The cast assumes the search box is the first child of the first child of searchBlock.
        EditText box = (EditText) ((ViewGroup) screen.searchBlock.getChildAt(0)).getChildAt(0);
        // Setting then clearing the text at once starts a suggestion request for Hang whose answer
        // arrives only after the box is empty.
        box.setText("Hang");
        box.setText("");
        // The suggestion request for "Hang" is answered after the box was cleared.
        for (int i = 0; i < 1500 && (api.requests().size() < 2 || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0); i++) {
            Thread.sleep(20);
        }
        assertEquals("/group/v1/area/search/Hang", Uri.parse(api.requests().get(1).getPath()).getPath());
        // Runs the queued answer. The list must still hold every row it had before, and Beijing
        // must still return id 1.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getCount());
        tap(list, "Beijing");
        assertEquals(1L, Shadows.shadowOf(activity).getResultIntent().getLongExtra("cityId", 0));
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given text. An invisible or
     * gone view ends the search down its branch, so text inside a hidden layout is not found.
     * Returns the first match, or null.
     */
    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
