/*
 * Opens TravelScenicSearchResultActivity from its link and checks that it at once starts the
 * optimization search result link and is finishing. open starts an ApiServer on a resource folder,
 * or with null when no folder is given. It addresses the screen by class name in the travel
 * package and runs the full setup.
 */
package com.meituan.android.travel.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.travel.search.scenicsearchresult.TravelScenicSearchResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scenic search result page, started from its link, hands the search to the optimization
 * result page (the default outside AB group "a") and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelScenicSearchResultActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        // api is still null if open failed before the server started, and shutting down null would
        // hide the real failure.
        if (api != null) {
            api.shutdown();
        }
    }

    private <T extends Activity> T open(Class<T> screen, String data, String link) throws Exception {
        // A null data path starts the server with no folder; the hand-off test needs no canned
        // answers.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.meituan.android.travel", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void scenicResultHandsTheKeywordToTheOptimizationResult() throws Exception {
        // pkw holds the keyword percent-encoded as UTF-8, and source=1 is passed but not checked.
        Activity activity = open(TravelScenicSearchResultActivity.class, null,
                "imeituan://www.meituan.com/travel/scenic/search/result?pkw=%E6%99%AF%E5%B1%B1&cityId=10&source=1");
        Uri next = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/travel/optimization/search/result", next.getPath());
        // The keyword arrives decoded under the name q, while cityId keeps its name and value 10.
        assertEquals("景山", next.getQueryParameter("q"));
        assertEquals("10", next.getQueryParameter("cityId"));
        assertTrue(activity.isFinishing());
    }
}
