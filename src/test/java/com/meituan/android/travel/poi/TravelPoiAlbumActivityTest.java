/*
 * Drives the album screen under Robolectric against a local ApiServer and checks three things:
 * what the screen requests, what its grid shows, and which screen a tap starts. Each test builds
 * the screen through open, which starts the server and keeps it in the api field that stopApi
 * shuts down afterwards, so open runs once per test. Checks poll with waitForGrid, which runs the
 * main looper's queued work between short sleeps until the grid's adapter holds the expected
 * count.
 */
package com.meituan.android.travel.poi;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The album of a scenic spot: loaded from the API by the spot's id (or handed over as JSON), shown
 * as a grid whose pictures open the large-picture screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiAlbumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        // Runs after every test and calls shutdown on api without a null check, so each test must
        // have started a server through open first.
        api.shutdown();
    }

    private TravelPoiAlbumActivity open(String uri, String albumJson) throws Exception {
        // Serves the album fixtures found under /poidetail/album on the test classpath.
        return open(uri, albumJson, new File(getClass().getResource("/poidetail/album").toURI()));
    }

    private TravelPoiAlbumActivity open(String uri, String albumJson, File data) throws Exception {
        api = ApiServer.start(data);
        Intent intent = new Intent(app, TravelPoiAlbumActivity.class).setData(Uri.parse(uri));
        // A null albumJson leaves the poi_album extra off, so nothing is handed over; setup()
        // takes the activity through create, start and resume before it is returned.
        if (albumJson != null) {
            intent.putExtra("poi_album", albumJson);
        }
        return Robolectric.buildActivity(TravelPoiAlbumActivity.class, intent).setup().get();
    }

    private static GridView waitForGrid(TravelPoiAlbumActivity activity, int count) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.albumGrid);
        // Tries up to 1500 times, 20 ms apart, so it gives up after roughly 30 seconds plus looper
        // work; the count must match exactly, so a grid holding more items also keeps waiting.
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (grid.getAdapter() != null && grid.getAdapter().getCount() == count) {
                return grid;
            }
            Thread.sleep(20);
        }
        fail("album not shown");
        // fail always throws AssertionError, so this return is never reached; it only satisfies
        // the return type.
        return null;
    }

    @Test
    public void loadsTheAlbumOfThePoiAndATapOpensTheLargePictures() throws Exception {
        TravelPoiAlbumActivity activity = open("imeituan://www.meituan.com/travel/poi/album?id=7&source=poi_detail", null);
        GridView grid = waitForGrid(activity, 3);
        assertEquals("/volga/api/v1/trip/poi/photo", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("7", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("http://p0.example/c.jpg", ((PoiClassAlbum.ImgeUnit) grid.getAdapter().getItem(2)).url);
        // With source=poi_detail the entry to the poi page is hidden; the next test expects it
        // visible for source=destination.
        assertEquals(View.GONE, activity.findViewById(R.id.enter_poi_detail_page).getVisibility());

        // Clicks position 1 with id 1, so the started intent must carry position 1 and the id
        // taken from the URI.
        grid.performItemClick(grid, 1, 1);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/poi/picture/album", next.getData().getPath());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("7", next.getStringExtra("poiId"));
    }

    @Test
    public void anAlbumHandedOverIsShownWithoutAskingTheApiAndFromADestinationLeadsToThePoi() throws Exception {
        TravelPoiAlbumActivity activity = open("imeituan://www.meituan.com/travel/poi/album?id=9&source=destination",
                "[{\"url\":\"http://p0.example/x.jpg\"}]");
        waitForGrid(activity, 1);
        // The handed-over JSON alone fills the grid: the server records no request at all.
        assertTrue(api.requests().isEmpty());

        View enter = activity.findViewById(R.id.enter_poi_detail_page);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/poi", next.getData().getPath());
        assertEquals("9", next.getData().getQueryParameter("id"));
    }

    @Test
    public void anAlbumTheApiDoesNotKnowLeavesTheGridEmpty() throws Exception {
        // Passes null as the server's data, so the server has no album for poi 404.
        TravelPoiAlbumActivity activity = open("imeituan://www.meituan.com/travel/poi/album?id=404", null, null);
        // Waits at most 50 × 20 ms, about a second, for the request to arrive, then runs the main
        // looper once before checking for exactly one request and a grid that never got an
        // adapter.
        for (int i = 0; i < 50 && api.requests().isEmpty(); i++) {
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, api.requests().size());
        assertEquals(null, ((GridView) activity.findViewById(R.id.albumGrid)).getAdapter());
    }
}
