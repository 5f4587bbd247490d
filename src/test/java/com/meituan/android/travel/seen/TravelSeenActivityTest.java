/*
 * Seeds the local store of seen POIs, opens the seen page by deep link, and checks what is posted
 * and listed. open starts the ApiServer, with no data folder when given null, and builds the
 * activity; stopApi shuts the server down, so open must run in each test. The first test saves one
 * POI id before opening, so the posted body can carry that id; the second saves nothing and
 * expects no request.
 */
package com.meituan.android.travel.seen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The recently seen page of a guest counts the POIs seen on this device first: the POIs seen are
 * posted to the API and listed from its answer, a row opens its POI; with none seen, no list
 * request goes out and the list stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSeenActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private Activity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/seen"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(TravelSeenActivity.class, intent).setup().get();
    }

    @Test
    public void poisSeenOnThisDeviceAreListedAndOpen() throws Exception {
        TravelSeenDao dao = new TravelSeenDao(RuntimeEnvironment.getApplication());
        // The first argument is the current time in seconds, hence the division by 1000; 7 is the
        // POI id that the body, the row and the opened link all carry.
        dao.save(new TravelSeenLocalData(System.currentTimeMillis() / 1000, 7L));
        dao.close();
        Activity activity = open("/seen/data");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "景山公园") != null);
        // Index 0 is the first recorded request, which must be the recent-POI call.
        RecordedRequest request = api.requests().get(0);
        assertTrue(request.getPath().startsWith("/volga/api/v1/recentpoi/get"));
        // Only checks that the digit 7 occurs somewhere in the posted body.
        assertTrue(request.getBody().readUtf8().contains("7"));
        View row = findText(root, "景山公园");
        // Climbs to the list's direct child, so getPositionForView and performItemClick get the
        // row itself.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Uri next = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/travel/poi", next.getPath());
        assertEquals("7", next.getQueryParameter("id"));
    }

    @Test
    public void nothingSeenSendsNoRequest() throws Exception {
        Activity activity = open(null);
        waitFor(() -> true);
        // The POI from the data folder must not be listed when nothing was seen.
        assertNull(findText(activity.getWindow().getDecorView(), "景山公园"));
        assertTrue(api.requests().isEmpty());
    }
}
