/*
 * Tests the departure-city list fragment inside a minimal host activity, against a local API
 * server holding place fixtures. The fragment asks for the hot cities and for all cities of
 * category 7. loaded polls the main looper until both requests are made and the list has rows past
 * its headers. The list then has a location header at 0, the hot-city row at 1, and after the
 * headers each initial letter followed by its cities, which rowTexts reads in order. A tapped
 * city, in the list or in the hot row, finishes the host with the place as its result.
 */
package com.meituan.android.travel.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.sankuai.android.spawn.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The departure-city page: hot cities in a row, then every city by pinyin under its initial; the
 * tapped city goes back to the caller as the place to leave from.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPlaceListFragmentTest {

    /** A screen holding the list, as TravelPlaceListActivity does. */
    public static class Host extends BaseActivity {
        /**
         * The fragment is committed with commitNow, so it is attached and its view exists when
         * onCreate returns.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The container gets the same id that the fragment is later looked up by.
            content.setId(R.id.content);
            setContentView(content);
            // Category 7 is what the hot-city requests must carry.
            getSupportFragmentManager().beginTransaction().add(R.id.content, TravelPlaceListFragment.newInstance(7L)).commitNow();
        }
    }

    private ApiServer api;
    private Host host;

    @Before
    public void start() throws Exception {
        // The server is started before the host so that the requests the fragment sends on
        // creation reach it.
        api = ApiServer.start(new File(getClass().getResource("/triplist/place").toURI()));
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * The fragment's root view is the ListView itself.
     */
    private ListView list() {
        return (ListView) host.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** Runs the main looper until the whole list (three headers and the rows) is there. */
    private ListView loaded() throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The two requests are the hot-city and all-city calls; rows past the three headers
            // show that their data has been bound.
            if (list().getCount() > 3 && api.requests().size() >= 2) {
                // One more idle runs work posted by the last bind before the list is returned.
                shadowOf(Looper.getMainLooper()).idle();
                return list();
            }
            Thread.sleep(25);
        }
        // After 1500 rounds of 25 ms, about 37 seconds, the load counts as failed.
        throw new AssertionError("the city list did not load");
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        // Reading starts past the headers, so entry 0 of the result is the first row after them.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = (TextView) row.findViewById(R.id.citylist_textview);
            // Initial-letter rows have no city text view, so their letter view is read instead.
            if (text == null) {
                text = (TextView) row.findViewById(R.id.citylist_letter_textview);
            }
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void asksForTheHotCitiesAndForAllOfThemOfTheCategory() throws Exception {
        loaded();

        List<String> paths = new ArrayList<>();
        for (RecordedRequest request : api.requests()) {
            paths.add(request.getPath());
        }
        // The hot-city call asks for 16 cities with containAll=0; the full list uses containAll=1
        // and no count; both send fromCityId=0. The path list is the failure message.
        assertTrue(paths.toString(), paths.contains("/volga-grouptravel/api/v3/trip/country/hotcity?cateId=7&containAll=0&count=16&fromCityId=0&client=android"));
        assertTrue(paths.toString(), paths.contains("/volga-grouptravel/api/v3/trip/country/hotcity?cateId=7&containAll=1&fromCityId=0&client=android"));
    }

    @Test
    public void showsTheHotCitiesInARowAndAllCitiesUnderTheirInitials() throws Exception {
        ListView list = loaded();

        // Position 1 is the hot-city row, just after the location header.
        LinearLayout hotRow = (LinearLayout) list.getAdapter().getView(1, null, list);
        assertEquals(host.getString(R.string.trip_travel__place_list_hot_city), ((TextView) hotRow.findViewById(R.id.citylist_title)).getText().toString());
        // The row holds six children, with the city 上海 at index 1.
        assertEquals(6, hotRow.getChildCount());
        assertEquals("上海", ((TextView) hotRow.getChildAt(1).findViewById(R.id.citylist_textview)).getText().toString());
        // A city without pinyin is a hot city but has no place in the list by initials.
        assertEquals("[B, 北京, C, 成都, H, 杭州, S, 上海]", rowTexts(list).toString());
    }

    @Test
    public void aTappedCityGoesBackAsTheDeparturePlace() throws Exception {
        ListView list = loaded();
        // indexOf counts from the first row after the headers, so the header count is added to get
        // the list position.
        int hangzhou = list.getHeaderViewsCount() + rowTexts(list).indexOf("杭州");

        // The adapter's item id is passed as a real tap would pass it.
        list.performItemClick(list.getAdapter().getView(hangzhou, null, list), hangzhou, list.getAdapter().getItemId(hangzhou));

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        Intent result = shadowOf(host).getResultIntent();
        // 50 is the id the fixture gives that city.
        assertEquals(50L, ((Place) result.getSerializableExtra("place")).cityId);
        // The type comes back as FROM even though newInstance was given only the category.
        assertEquals(RequestTypes.RequestType.FROM, result.getSerializableExtra("type"));
    }

    @Test
    public void aTappedHotCityGoesBackToo() throws Exception {
        ListView list = loaded();
        LinearLayout hotRow = (LinearLayout) list.getAdapter().getView(1, null, list);

        // Child 2 of the hot row is a city view with its own click handling, not a list item.
        hotRow.getChildAt(2).performClick();

        // 1 is the id of that city in the fixture.
        assertEquals(1L, ((Place) shadowOf(host).getResultIntent().getSerializableExtra("place")).cityId);
    }

    @Test
    public void withoutALocationTheHeaderSaysSo() throws Exception {
        ListView list = loaded();

        // Position 0 is the location header.
        View header = list.getAdapter().getView(0, null, list);
        // With no location available in the test, the header shows the locate-failure string and
        // its refresh image is visible.
        assertEquals(host.getString(R.string.locate_ana_addr_fail), ((TextView) header.findViewById(R.id.locate)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.refresh_image).getVisibility());
    }
}
