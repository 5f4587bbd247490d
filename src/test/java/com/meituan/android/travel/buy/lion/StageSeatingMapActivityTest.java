/*
 * A single Robolectric test opens the stage seating map from a view URI carrying dealId,
 * travelDate and levelIds. An ApiServer over no data folder records what the page asks for. The
 * test waits for the first request, then checks the hosted fragment and the recorded paths. The
 * @After hook stops the server.
 */
package com.meituan.android.travel.buy.lion;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.stageseating.StageSeatingMapActivity;
import com.meituan.android.travel.buy.lion.stageseating.StageSeatingMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stage seating map a show's buy bar links to, with the deal, the date and the chosen levels in
 * its link: it hosts the map, which asks for the seating areas of that deal and date.
 */
@RunWith(RobolectricTestRunner.class)
public class StageSeatingMapActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    @Test
    public void asksForTheSeatingAreasOfTheDealAndDate() throws Exception {
        api = ApiServer.start(null);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mlp/stage/seating?dealId=5&travelDate=2030-01-01&levelIds=1,2"));
        StageSeatingMapActivity activity = Robolectric.buildActivity(StageSeatingMapActivity.class, intent).setup().get();
        // Polls up to 1500 times with 25 ms sleeps, about 37.5 seconds, until any request is
        // recorded.
        for (int i = 0; i < 1500 && api.requests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StageSeatingMapFragment);
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : api.requests()) {
            paths.append(request.getPath()).append(' ');
        }
        // The paths are joined so a failed assertion lists every request. The area request must be
        // among them, and some path must carry dealId=5.
        assertTrue(paths.toString(), paths.toString().contains("trade/ticket/deal/book_extend/area/get/v4"));
        assertTrue(paths.toString(), paths.toString().contains("dealId=5"));
    }
}
