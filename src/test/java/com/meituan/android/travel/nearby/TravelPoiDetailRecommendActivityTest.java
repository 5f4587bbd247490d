/*
 * Tests the nearby recommendation page against a local API server, which the @Before starts with
 * the recommend fixture and the @After stops. open builds the page from its link intent, and rows
 * polls the main looper until a list under the recommend container holds at least one data row.
 * The test then reads the first row, checks the request the page sent, and taps the row to see
 * which spot it opens.
 */
package com.meituan.android.travel.nearby;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.nearby.activity.TravelPoiDetailRecommendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "more nearby" page of a scenic spot: opened with the spot's id, city and place, it lists the
 * spots the server recommends near it; a tap opens the tapped spot.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiDetailRecommendActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/recommend").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /** The page as the spot page's "more" link opens it: its query carries the spot. */
    private TravelPoiDetailRecommendActivity open(String query) {
        // The query goes onto the page's link unchanged, so each parameter reaches the page as it
        // would from the link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelPoiDetailRecommendActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/poi/recommend?" + query));
        return Robolectric.buildActivity(TravelPoiDetailRecommendActivity.class, intent).setup().get();
    }

    private static ListView rows(TravelPoiDetailRecommendActivity activity) throws InterruptedException {
        // Up to 1500 rounds of 25 ms, about 37 seconds; the list counts as loaded once its adapter
        // holds more items than its headers and footers, for example a count of 2 with one header
        // and no footer. It throws rather than returning null so the test fails with a clear
        // cause.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = find(activity.findViewById(R.id.travel__recommend_more_list));
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()) {
                return list;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no rows");
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, else the first ListView
     * found among the children in order, or null.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheSpotsNearbyAndOpensTheTappedOne() throws Exception {
        // Spot id 77, city 1, a percent-encoded title and the coordinates; the title parameter
        // becomes the page title checked below.
        TravelPoiDetailRecommendActivity activity = open("id=77&city=1&title=%E9%99%84%E8%BF%91&LATITUDE_TAG=39.9&LONGITUDE_TAG=116.4");

        ListView list = rows(activity);
        // Gives the list a size before its row is made and clicked.
        list.layout(0, 0, 1000, 4000);
        // Adapter positions count headers first, so the first data row sits at the header count;
        // with one header it is position 1.
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("颐和园", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("附近", activity.getTitle().toString());

        RecordedRequest request = api.requests().get(0);
        // The first request must hit the recommend list path and carry the spot id 77.
        assertTrue(request.getPath(), request.getPath().startsWith("/volga/api/v2/trip/poi/detail/recommend/look/list"));
        assertTrue(request.getPath(), request.getPath().contains("77"));

        // The position doubles as the item id; the tapped spot opens by its link, whose id and
        // ct_poi come from the fixture row.
        list.performItemClick(row, first, first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/travel/poi?id=501&cateId=0&cateType=-1&ct_poi=st501", next.getDataString());
    }
}
