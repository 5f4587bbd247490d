/*
 * Checks the screen that lists a city's trip categories, served from a canned HTTP fixture. A
 * fresh fixture server starts before each test, and its recorded requests are checked against the
 * expected endpoint. open() launches the activity with city extras and polls the main looper until
 * the category response has built the grid. One test checks the requested URL, the group header,
 * the link text and a grid cell, then that tapping the cell starts a trip-list URI. The other
 * restarts the server on a fixture with an empty group and checks that the grid is still shown.
 */
package com.meituan.android.travel.trip;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All trip categories of a city, under a link to all around tours: each group from the server under its name with its
 * sub-categories in a grid; a tapped sub-category opens the trip list of that category.
 */
@RunWith(RobolectricTestRunner.class)
public class TripVirtualCategoryActivityTest {

    /**
     * Replaced in the second test, so stop() closes whichever server is current.
     */
    private ApiServer api;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, so index 0 of requests() is always that test's first
        // request.
        api = ApiServer.start(new File(getClass().getResource("/triplist/category").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void listsTheCitysCategoriesAndOpensTheTappedOnesList() throws Exception {
        TripVirtualCategoryActivity activity = open();
        // Only a prefix is compared, so other query parameters may follow cityId; the 1 echoes the
        // cityId extra put in open().
        assertTrue(api.requests().get(0).getPath(), api.requests().get(0).getPath().startsWith("/freetour/api/v69/trip/cate/all?cityId=1"));
        assertEquals("周边游", ((TextView) activity.findViewById(R.id.categor_father_item_text)).getText().toString());
        Shown.assertShown(find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__look_all_around_tour)));
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // The cell is built straight from the adapter at position 1, which does not depend on the
        // grid having been laid out; for this layout the cell is itself a TextView.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("农家乐", ((TextView) cell).getText().toString());

        // Robolectric records the started intent instead of launching it, so
        // getNextStartedActivity returns the intent the item click built.
        grid.performItemClick(cell, 1, 1);
        Uri next = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/trip/list", next.getPath());
        assertEquals("302", next.getQueryParameter("cateId"));
        assertEquals("农家乐", next.getQueryParameter("cateName"));
        // cityId is the launch extra carried through; cateId and cateName belong to the tapped
        // cell.
        assertEquals("1", next.getQueryParameter("cityId"));
    }

    @Test
    public void aGroupWithoutSubCategoriesLeavesTheGroupsAfterItShown() throws Exception {
        // The default server is closed before its replacement starts on the empty-group fixture,
        // and the @After hook then closes the replacement.
        api.shutdown();
        api = ApiServer.start(new File(getClass().getResource("/triplist/category-empty").toURI()));
        TripVirtualCategoryActivity activity = open();
        assertEquals("周边游", ((TextView) activity.findViewById(R.id.categor_father_item_text)).getText().toString());
        Shown.assertShown(activity.findViewById(R.id.grid));
    }

    /**
     * Passes a cityId of 1 and a cityName, then polls up to 1500 rounds of draining the main
     * looper and sleeping 25 ms (about 37.5 s at most) until the grid exists. It returns even if
     * the grid never appears, so a load that never finishes fails at the first assertion on the
     * grid rather than inside this helper.
     */
    private TripVirtualCategoryActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripVirtualCategoryActivity.class)
                .putExtra("cityId", 1L).putExtra("cityName", "北京");
        TripVirtualCategoryActivity activity = Robolectric.buildActivity(TripVirtualCategoryActivity.class, intent).setup().get();
        for (int i = 0; i < 1500 && activity.findViewById(R.id.grid) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return activity;
    }
}
