/*
 * Tests TravelScenicMapActivity against a local ApiServer whose items answer is written per test
 * into a temporary folder. open copies the items.json resource, applies the given text swaps in
 * pairs, and fills the @PICTURE@ marker with the map picture address. It then starts the server on
 * that folder and opens the map link for area 3 in city 50. waitForText idles the looper, lays out
 * the window and searches the view tree for visible text. The tests cover the item tabs and the
 * search icon, an empty picture address, a recreated activity, and an empty tab list.
 */
package com.meituan.android.travel.scenicmap;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The map of a scenic area: its item tabs loaded by the area's id; the search icon opens the map
 * search for the same area.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelScenicMapActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in open; every test calls open, which stopApi relies on.
     */
    private ApiServer api;
    /**
     * Each test gets its own folder, deleted afterwards, so a swapped items answer never reaches
     * another test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Depth-first search that returns on the first TextView whose text matches exactly and that
     * isShown, meaning it and all its ancestors are visible and attached.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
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

    private static void waitForText(TravelScenicMapActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out the window at a fixed 1080 by 1920 each round brings views
            // added since the last round, such as rows built during layout, into the tree.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (shows(activity.getWindow().getDecorView(), text)) {
                return;
            }
            Thread.sleep(20);
        }
        fail(text + " not shown");
    }

    /** Opens the map of area 3 with the given items answer, its map picture at the given address. */
    private TravelScenicMapActivity open(String picture, String... swap) throws Exception {
        // The path matches the items endpoint the first test expects the activity to call.
        File items = new File(data.getRoot(), "common/api/v1/scenic/map/items.json");
        items.getParentFile().mkdirs();
        String json = new String(Files.readAllBytes(new File(getClass().getResource("/maps-mrn/scenicmap/items.json").toURI()).toPath()), "UTF-8");
        // swap holds pairs, each text to find followed by its replacement. An odd count makes the
        // last lookup of swap[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < swap.length; i += 2) {
            json = json.replace(swap[i], swap[i + 1]);
        }
        // The marker is filled after the swaps, so an empty picture string gives an answer whose
        // map picture address is empty.
        Files.write(items.toPath(), json.replace("@PICTURE@", picture).getBytes("UTF-8"));
        api = ApiServer.start(data.getRoot());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/scenicmap?poiid=3&selectedCityId=50"))
                .setClass(app, TravelScenicMapActivity.class);
        return Robolectric.buildActivity(TravelScenicMapActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheItemTabsOfTheAreaOnItsMapAndTheSearchIconOpensTheMapSearch() throws Exception {
        // The picture is served from a test resource URL, so the map can load without the network.
        TravelScenicMapActivity activity = open(getClass().getResource("/maps-mrn/scenicmap/map.png").toString());

        waitForText(activity, "Viewpoints");
        waitForText(activity, "Toilets");
        // The first recorded request is the items load, carrying poiid 3 as poiId and city 50 as
        // selectedCityId.
        assertEquals("/common/api/v1/scenic/map/items", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("3", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("50", api.requests().get(0).getRequestUrl().queryParameter("selectedCityId"));

        activity.findViewById(R.id.search_icon).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The search screen is started directly by class, with the area's poiid passed on as a
        // string extra.
        assertEquals(TravelScenicMapSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("poiid"));
    }

    @Test
    public void anAreaWithoutAMapPictureLeavesTheLoadingForTheErrorView() throws Exception {
        TravelScenicMapActivity activity = open("");
        View loading = ((TravelScenicMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).getLoadingView();
        // Polls while the loading view is visible, up to 1500 rounds of 20 ms.
        for (int i = 0; i < 1500 && loading.getVisibility() == View.VISIBLE; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(false, activity.findViewById(R.id.project_item).isShown());
    }

    @Test
    public void aRecreatedMapHoldsOneMapFragment() throws Exception {
        // Opens once only to get the intent, then builds a second activity from it and recreates
        // it. Recreation restores saved fragments, so a map fragment added again in onCreate would
        // make the count two.
        Intent intent = open(getClass().getResource("/maps-mrn/scenicmap/map.png").toString()).getIntent();
        ActivityController<TravelScenicMapActivity> controller = Robolectric.buildActivity(TravelScenicMapActivity.class, intent).setup().recreate();
        waitForText(controller.get(), "Viewpoints");
        int maps = 0;
        for (Object fragment : controller.get().getSupportFragmentManager().getFragments()) {
            maps += fragment instanceof TravelScenicMapFragment ? 1 : 0;
        }
        assertEquals(1, maps);
    }

    @Test
    public void anAreaWithNoItemTabsOpensWithoutACrash() throws Exception {
        // The handler stores any exception handed to the current thread's uncaught handler in
        // crash[0]. The finally block restores the previous handler so later tests keep it.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Replacing "itemTabVOList":[ with "itemTabVOList":[],"unused":[ empties the tab list
            // and moves its elements under another key, so the JSON stays valid.
            open(getClass().getResource("/maps-mrn/scenicmap/map.png").toString(), "\"itemTabVOList\":[", "\"itemTabVOList\":[],\"unused\":[");
            // 50 rounds of 20 ms, about one second, to let the items answer arrive and be applied
            // before checking for a crash.
            for (int i = 0; i < 50; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(null, crash[0]);
    }
}
