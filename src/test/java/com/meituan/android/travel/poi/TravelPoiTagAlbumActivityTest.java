/*
 * Checks the tagged album screen under Robolectric against a local ApiServer. It covers the v4
 * photo request by poiId, the rows of a one-tab album and the large-picture screen a row's image
 * opens, one tab per tag for a two-tab album, and the error view when the server has no data. open
 * starts the server in the api field, which stopApi shuts down after each test, and builds the
 * activity for a poi id. The checks then poll with waitFor.
 */
package com.meituan.android.travel.poi;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbumtag.TravelPoiTagAlbumActivity;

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
 * The tagged album of a scenic spot: its tabs of pictures come from the API; a picture opens the
 * large pictures of its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiTagAlbumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private TravelPoiTagAlbumActivity open(String data, long poiId) throws Exception {
        // data names a fixture directory under /poidetail on the classpath; null starts the server
        // with no data at all.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource("/poidetail/" + data).toURI()));
        Intent intent = new Intent(app, TravelPoiTagAlbumActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/poi/tagalbum?id=" + poiId));
        return Robolectric.buildActivity(TravelPoiTagAlbumActivity.class, intent).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs the main looper's queued work and tests the condition up to 1500 times, sleeping 20
        // ms after each miss, about 30 seconds in all, and then fails the test.
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    @Test
    public void aSingleTabAlbumListsItsPicturesAndATapOpensThem() throws Exception {
        TravelPoiTagAlbumActivity activity = open("tagalbum", 7);
        RecyclerView list = activity.findViewById(R.id.poi_tag_album_list);
        // The one-tab fixture holds two pictures, so the wait ends only when the adapter counts
        // exactly two.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("/volga/api/v4/trip/poi/photo", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("7", api.requests().get(0).getRequestUrl().queryParameter("poiId"));

        // Creates and binds the holder for position 1 directly, using the view type the adapter
        // reports, so the check does not depend on which rows the RecyclerView has laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("Lake", ((TextView) holder.itemView.findViewById(R.id.item_tag_album_tag)).getText().toString());
        holder.itemView.findViewById(R.id.item_tag_album_img).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/poi/picture/album", next.getData().getPath());
        // The tapped position is passed on as 1, and the pics extra is a string that must include
        // the second picture's URL.
        assertEquals(1, next.getIntExtra("position", -1));
        assertTrue(next.getStringExtra("pics").contains("http://p0.example/b.jpg"));
    }

    @Test
    public void anAlbumWithTwoTabsShowsATabForEach() throws Exception {
        TravelPoiTagAlbumActivity activity = open("tagalbumtabs", 7);
        TabHost tabs = activity.findViewById(R.id.poi_tag_album_tab_host);
        // Null-checks the tab widget before counting it, then waits for exactly two tabs, whose
        // titles follow the fixture's order.
        waitFor(() -> tabs.getTabWidget() != null && tabs.getTabWidget().getTabCount() == 2);
        assertEquals("All", ((TextView) tabs.getTabWidget().getChildTabViewAt(0).findViewById(R.id.tag_album_tab_title)).getText().toString());
        assertEquals("Lake", ((TextView) tabs.getTabWidget().getChildTabViewAt(1).findViewById(R.id.tag_album_tab_title)).getText().toString());
    }

    @Test
    public void anAlbumTheApiDoesNotHaveShowsTheErrorView() throws Exception {
        TravelPoiTagAlbumActivity activity = open(null, 8);
        View error = activity.findViewById(R.id.tag_album_net_error);
        // waitFor fails the test unless a request was recorded and the error view became visible,
        // so no separate assert follows.
        waitFor(() -> !api.requests().isEmpty() && error.getVisibility() == View.VISIBLE);
    }
}
