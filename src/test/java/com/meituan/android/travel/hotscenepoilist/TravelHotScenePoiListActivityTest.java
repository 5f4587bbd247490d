/*
 * Opens the hot scenic spot list for destination city 10 from a deep link, against a local
 * ApiServer started before each test with the hotscene resources. The rows arrive asynchronously
 * and need a size to be laid out, so the test polls. Each round it idles the main looper, measures
 * and lays out the decor view at 1080 by 4000, and gathers every HotScenePoiView until two are
 * found. It then checks the served title, spot names and price, and the list request's city
 * parameter. Finally it opens the area filter's popup and checks the link the second row starts.
 */
package com.meituan.android.travel.hotscenepoilist;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.android.travel.widgets.filterbar.FilterBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot scenic spots of a destination: opened with the destination city, it lists the spots
 * the server gives with their prices, titled as the server says, under the server's filters; a
 * tapped filter opens its options and a tapped spot opens its own link.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelHotScenePoiListActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        // Started in the @Before method, so every test has a server and stop never sees null.
        api = ApiServer.start(new File(getClass().getResource("/triplist/hotscene").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Collects every HotScenePoiView in child order without searching inside a found row; other
     * views are walked only when they are ViewGroups.
     */
    private static void rows(View view, List<HotScenePoiView> found) {
        if (view instanceof HotScenePoiView) {
            found.add((HotScenePoiView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void listsTheDestinationsHotSpotsAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelHotScenePoiListActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/hotscene/poilist?destinationcityid=10"));
        TravelHotScenePoiListActivity activity = Robolectric.buildActivity(TravelHotScenePoiListActivity.class, intent).setup().get();

        List<HotScenePoiView> rows = new ArrayList<>();
        // Up to 1500 rounds of about 25 ms each, at most about 37.5 s of sleeping; the loop stops
        // once two rows are collected, and if they never come the get calls below fail.
        for (int i = 0; i < 1500 && rows.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // An exact 1080 by 4000 size lets the rows lay out without a real window; the tall
            // height leaves room for both rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            // Cleared before each walk so rows from an earlier round are not counted twice.
            rows.clear();
            rows(root, rows);
            Thread.sleep(25);
        }
        assertEquals("北京热门景点", activity.getTitle().toString());
        assertEquals("故宫", ((TextView) rows.get(0).findViewById(R.id.title)).getText().toString());
        assertEquals("天坛", ((TextView) rows.get(1).findViewById(R.id.title)).getText().toString());
        assertEquals("60", ((TextView) rows.get(0).findViewById(R.id.price_val)).getText().toString());
        assertTrue(rows.get(0).findViewById(R.id.price_val).isShown());
        // Scans every recorded request for the poi list path with selectedCityId=10, the city from
        // the link's destinationcityid.
        boolean asked = false;
        for (okhttp3.mockwebserver.RecordedRequest request : api.requests()) {
            asked |= "/common/api/v1/destination/poi/list".equals(request.getRequestUrl().encodedPath())
                    && "10".equals(request.getRequestUrl().queryParameter("selectedCityId"));
        }
        assertTrue(asked);

        FilterBar filterBar = activity.findViewById(R.id.hot_scene_filter_bar);
        View area = null;
        // Polls again for the area filter text, which may appear later than the rows.
        for (int i = 0; i < 1500 && area == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            area = find(filterBar, "全部区域");
            Thread.sleep(20);
        }
        assertTrue("the filter bar is not shown", area != null && filterBar.isShown());
        // laid out again at the window's size, which the rows' large layout above left
        filterBar.requestLayout();
        Shown.assertShown(find(filterBar, "智能排序"));
        // Climbs to the ancestor that handles the click, as the text view itself may not.
        while (!area.hasOnClickListeners()) {
            area = (View) area.getParent();
        }
        area.performClick();
        assertTrue("the tapped filter did not open", filterBar.popupWindow.isShowing());
        assertTrue(filterBar.findViewById(R.id.indicator).isShown());
        // Dismissed after the checks so the popup does not cover the row tapped next.
        filterBar.popupWindow.dismiss();

        rows.get(1).performClick();
        // Row 1 starts the link for poi 6, the one served for that spot.
        assertEquals("imeituan://www.meituan.com/travel/poi?id=6", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
