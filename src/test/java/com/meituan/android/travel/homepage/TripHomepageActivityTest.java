/*
 * Starts the travel homepage the way the launcher does and checks, against a local ApiServer, the
 * requests it makes and the blocks it shows: categories, the top banner, the guess-like tabs, a
 * failed category request and a missing city. launch sets the chosen city, starts the server from
 * a fixture folder and builds the activity from the package's launch intent. The api field that
 * launch sets is shut down by stopApi after each test. waitFor alternates running the main
 * looper's queued work with real 20 ms sleeps, so server replies can come back. findText and
 * tapTarget locate a text and the view that takes its tap.
 */
package com.meituan.android.travel.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.city.TripCityActivity;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The program's start: the launcher opens the travel homepage, which asks the API for the order
 * of its modules and then for each module's data, and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class TripHomepageActivityTest {
    /**
     * Set by launch; it is null when a test fails before launching, which stopApi checks for.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1500 rounds of 20 ms give the condition about 30 seconds before the test fails.
        for (int i = 0; i < 1500; i++) {
            // Idling first runs any reply handlers already posted, so the condition sees their
            // effects.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Depth-first search over the tree for a TextView whose text equals the given string, whether
     * visible or not. String.valueOf turns null text into "null" instead of throwing.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view that takes the tap on a text: the text or its nearest parent with a click listener. */
    public static View tapTarget(View view) {
        // Stops at a view with a click listener, or at the top of the hierarchy, whose parent is
        // not a View. So it never throws, but it may return a view that has no listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Starts the launcher's screen; cityId is the city the user has picked (-1: none yet). */
    private Activity launch(String data, long cityId) throws Exception {
        // The homepage reads the chosen city when it starts, so the city is set before building;
        // -1 means none has been chosen.
        CityControllerProvider.getInstance().setCityId(cityId);
        // A null folder starts the server with no fixtures.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent must name the homepage, which ties this test to the
        // manifest's launcher entry.
        assertEquals(TripHomepageActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(TripHomepageActivity.class, launcher).setup().get();
    }

    private boolean requested(String path) {
        // Substring match against the request path, which includes the query string, so a fragment
        // like v3/trip/cate/home matches whatever parameters follow.
        return api.requests().stream().anyMatch(r -> r.getPath().contains(path));
    }

    @Test
    public void launcherShowsTheCategoriesFromTheApiAndATapOpensTheCategoryPage() throws Exception {
        Activity activity = launch("/homepage/home", 10L);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "周边游") != null);
        // The module order must be asked for with the chosen city, 10.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().contains("api/v1/trip/home/modules")
                && "10".equals(r.getRequestUrl().queryParameter("cityId"))));
        assertTrue(requested("v3/trip/cate/home"));
        TextView second = findText(root, "门票");
        Shown.assertShown(second);

        // The category cell opens the category's own link.
        tapTarget(findText(root, "周边游")).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getDataString(), next.getDataString().startsWith("imeituan://www.meituan.com/travel/search"));

        // The title bar's search box opens the travel search for the city.
        View search = activity.findViewById(R.id.search_layout);
        Shown.assertShown(search);
        search.performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, next.getAction());
        assertEquals("10", next.getData().getQueryParameter("cityId"));
    }

    @Test
    public void topBannerShowsTheAdReportsItsExposureAndATapOpensItsLink() throws Exception {
        // Clears events recorded before this test, so only this launch's exposures count.
        IcebergTracker.clearEvents();
        Activity activity = launch("/homepage/banner", 10L);
        waitFor(() -> activity.findViewById(R.id.slider_img) != null);
        View ad = tapTarget(activity.findViewById(R.id.slider_img));
        Shown.assertShown(ad);
        // The exposure must name booth resource 3 at position 0, which is the first slide.
        assertTrue(IcebergTracker.getEvents().stream().anyMatch(e -> IcebergTracker.TYPE_VIEW.equals(e.type)
                && "3".equals(e.values.get("booth_resource_id")) && Integer.valueOf(0).equals(e.values.get("position"))));

        ad.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/travel/destination?cityId=50", next.getDataString());
    }

    @Test
    public void guessLikeHeadsTakeTheHeightOfTheirOwnKindAndATabTapScrollsToItsHead() throws Exception {
        Activity activity = launch("/homepage/guesslike", 10L);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "猜你喜欢") != null);
        // The first tab's head has a title and wraps it.
        View head = (View) findText(root, "猜你喜欢").getParent().getParent();
        Shown.assertShown(head);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, head.getLayoutParams().height);

        // A tap on the second tab brings its head (after the first tab's four rows) onto the
        // screen; it has no title and keeps the tab height.
        RecyclerView list = (RecyclerView) head.getParent();
        // The second tab's head is five positions after the first head, past the head itself and
        // its four rows; with the first head at position 3, the second is at 8.
        int second = list.getChildAdapterPosition(head) + 5;
        findText(root, "跟团").performClick();
        // The layout manager only has a view for a position once it is scrolled near the screen,
        // so this waits for the scroll that the tab tap starts.
        waitFor(() -> list.getLayoutManager().findViewByPosition(second) != null);
        View untitled = list.getLayoutManager().findViewByPosition(second);
        Shown.assertShown(untitled);
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.trip_travel__guesslike_tab_height), untitled.getLayoutParams().height);
    }

    @Test
    public void categoryRequestThatFailsLeavesTheBlockEmpty() throws Exception {
        Activity activity = launch("/homepage/nocate", 10L);
        waitFor(() -> requested("v3/trip/cate/home"));
        // One more idle pass lets the failed reply be handled before the checks.
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        assertNull(findText(root, "周边游"));
        // A failed category request must not close the homepage.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withoutAPickedCityTheLauncherAsksForTheCityFirst() throws Exception {
        Activity activity = launch(null, -1L);
        // With cityId -1, the homepage starts the city picker during setup, passes its own
        // component as target_activity, and finishes.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TripCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TripHomepageActivity.class.getName(),
                ((Intent) next.getParcelableExtra("target_activity")).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
