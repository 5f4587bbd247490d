/*
 * Checks TripDealListActivity in two ways. An intent built by UriUtils for trip/list must resolve
 * to it; it must request the category's POIs once, list them, and open a tapped POI with its id
 * and cateId; and its bar search and map must start their pages. For the group-tour and hotel
 * categories, the activity must instead finish at once and start another list, which forwarded
 * captures for the assertions. A fresh fixture server is started before every test and shut down
 * after it.
 */
package com.meituan.android.travel.trip;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip list of a category in a city, opened by trip/list as the pay result's "more" link
 * builds it: it asks for the category's POIs in the city, lists them, and a tapped row opens that
 * POI. Group-tour and hotel-and-scenic categories are handed on to their own lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDealListActivityTest {

    /**
     * Started in start for every test, including the forwarding test, which makes no request
     * assertions.
     */
    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/triplist").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Exact-text depth-first search that returns the first matching TextView, or null when none
     * matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheCategorysPoisAndOpensTheTappedOne() throws Exception {
        Intent intent = new UriUtils.Builder("trip/list").appendParam("cityId", 1L).appendParam("cateId", 296L).appendParam("cityName", "北京").toIntent();
        // Checks that the package manager resolves the built intent to this activity, so the link
        // and the manifest's intent filter agree.
        assertEquals(TripDealListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        TripDealListActivity activity = Robolectric.buildActivity(TripDealListActivity.class, intent).setup().get();

        TextView name = null;
        // Polls up to 1500 rounds of 20 ms until the POI name appears.
        for (int i = 0; i < 1500 && name == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Each round measures and lays out the decor view at 1080×4000, because a list creates
            // its row views only during a layout pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            name = find(root, "雁栖湖农家院");
            Thread.sleep(20);
        }
        assertNotNull(name);
        // Exactly one POI request must carry cateId 296 and selectedCityId 1, both taken from the
        // intent.
        assertEquals(1, api.requests().stream().filter(r -> r.getPath().startsWith("/volga/api/v4/trip/poi/select/city?")
                && r.getRequestUrl().queryParameter("cateId").equals("296") && r.getRequestUrl().queryParameter("selectedCityId").equals("1")).count());

        View row = name;
        // Walks up from the name to the nearest ancestor with a click listener, the row itself.
        // The walk stops at the top of the tree if none is found.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read from the application's shadow.
        Uri poi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("/travel/poi", poi.getPath());
        // The POI id 77 comes from the fixture; cateId is carried over from the list.
        assertEquals("77", poi.getQueryParameter("id"));
        assertEquals("296", poi.getQueryParameter("cateId"));

        // the bar's search and map, in its row, open the search page and the map
        activity.getWindow().getDecorView().requestLayout(); // laid out on the screen again, not 1080 wide
        // Lets the requested layout run before the bar's buttons are checked as shown.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.getSupportActionBar().getCustomView();
        Shown.assertShown(bar.findViewById(R.id.search));
        bar.findViewById(R.id.search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The search page is started with ACTION_SEARCH as well as the /travel/search path.
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("/travel/search", search.getData().getPath());
        Shown.assertShown(bar.findViewById(R.id.map));
        bar.findViewById(R.id.map).performClick();
        assertEquals("/map", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
    }

    /**
     * Builds the activity from a trip/list deep link with the given query and expects it to finish
     * during setup. It returns the intent it started in its place.
     */
    private Intent forwarded(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/trip/list?" + query));
        TripDealListActivity activity = Robolectric.buildActivity(TripDealListActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void groupTourAndHotelCategoriesGoOnToTheirOwnLists() {
        // The percent-encoded cityName arrives decoded in the extras. The category extra is a
        // TripListCategory carrying id 20126.
        Intent group = forwarded("cateId=20126&cityId=10&cityName=%E4%B8%8A%E6%B5%B7");
        assertEquals("/trip/grouptour/deallist", group.getData().getPath());
        assertEquals(20126L, ((TripListCategory) group.getSerializableExtra("category")).id);
        assertEquals("上海", group.getStringExtra("cityName"));

        // The same category with a poiId goes to the POI's deal list instead, passing poiId and
        // siftTags on in the URI.
        Uri poiDeals = forwarded("cateId=20126&cityId=10&poiId=5&siftTags=t1").getData();
        assertEquals("/group/tour/deal/list", poiDeals.getPath());
        assertEquals("5", poiDeals.getQueryParameter("poiId"));
        assertEquals("t1", poiDeals.getQueryParameter("siftTags"));

        // as the hotel shelf of a scenic spot opens it
        Intent hotel = forwarded("cateId=20175&poiId=12&startDate=2026-12-20&type=1&cityId=10");
        // For cateId 20175 the query values are passed on as extras, with cateId and startDate as
        // strings and type as the int 1.
        assertEquals("/triphotel/jj", hotel.getData().getPath());
        assertEquals("20175", hotel.getStringExtra("cateId"));
        assertEquals("2026-12-20", hotel.getStringExtra("startDate"));
        assertEquals(1, hotel.getIntExtra("type", 0));
    }
}
