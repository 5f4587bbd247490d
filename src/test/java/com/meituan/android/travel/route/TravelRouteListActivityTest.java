/*
 * Opens TravelRouteListActivity through a deep link carrying config, param and destinationcityid
 * against a local ApiServer on the triplist/route resource folder. The server is started and shut
 * down around the test. The test polls the main looper until the route list has an adapter. It
 * then checks the title, the number of cells from the canned answer, and how the link's parameters
 * were mapped onto the schedule request.
 */
package com.meituan.android.travel.route;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.HttpUrl;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The routes of a destination: opened with the destination, the layout script and its parameter,
 * it asks the server for the destination's routes and lays out one cell per route.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRouteListActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/route").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void asksForTheDestinationsRoutesAndShowsACellEach() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelRouteListActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/route/list?config=route_cell&param=days5&destinationcityid=10"));
        TravelRouteListActivity activity = Robolectric.buildActivity(TravelRouteListActivity.class, intent).setup().get();

        RecyclerView list = null;
        // Looks the list up again each round, since it may not be in the tree until the routes
        // arrive. The loop stops once it has an adapter or after 1500 rounds of 25 ms; if that
        // never happens, list stays null and the count assertion throws.
        for (int i = 0; i < 1500 && (list == null || list.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = (RecyclerView) activity.findViewById(R.id.route_content_list);
            Thread.sleep(25);
        }
        assertEquals(activity.getString(R.string.trip_travel__route_list_title), activity.getTitle().toString());
        // The canned answer holds two routes, one cell each.
        assertEquals(2, list.getAdapter().getItemCount());
        HttpUrl url = api.requests().get(0).getRequestUrl();
        assertEquals("/common/api/v1/destination/travel/schedule", url.encodedPath());
        // destinationcityid is sent as selectedCityId, param as moduleParam, and from is fixed to
        // DestinationListPage.
        assertEquals("10", url.queryParameter("selectedCityId"));
        assertEquals("days5", url.queryParameter("moduleParam"));
        assertEquals("DestinationListPage", url.queryParameter("from"));
    }
}
