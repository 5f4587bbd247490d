/*
 * One test reaches the review list the way the POI detail page does. ReviewNavigator starts it
 * from a bare host activity, the package manager must resolve the captured intent to
 * FatherReviewListActivity, and that intent then builds the screen. The test polls until the tab
 * host holds two tabs, then checks the API request path and poiId and the tab titles against the
 * canned data.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;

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
import static org.junit.Assert.fail;

/**
 * The reviews of a scenic spot and the spots that belong to it: one tab per spot that has reviews,
 * loaded from the API for the spot given as referid.
 */
@RunWith(RobolectricTestRunner.class)
public class FatherReviewListActivityTest {
    /**
     * Shut down after the test by stopApi.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void showsOneTabPerSpotWithReviews() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/fatherreview").toURI()));
        // As the POI detail page's rating tap opens it: the link resolves through the manifest.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 5 passed here is the spot id the request must carry as poiId.
        ReviewNavigator.openPoiReviewList(host, 5, 0);
        // Robolectric records the start instead of performing it, so the intent is taken from the
        // host's shadow.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FatherReviewListActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FatherReviewListActivity activity = Robolectric.buildActivity(FatherReviewListActivity.class, intent).setup().get();
        TabHost tabs = null;
        // About 30 seconds of polling; the tab host and its widget are checked for null each round
        // before the tab count is read.
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            tabs = activity.findViewById(R.id.father_review_list_tab_host);
            if (tabs != null && tabs.getTabWidget() != null && tabs.getTabWidget().getTabCount() == 2) {
                break;
            }
            Thread.sleep(20);
        }
        // Covers both a loop that ran out and one that broke out early, failing unless exactly two
        // tabs are present.
        if (tabs == null || tabs.getTabWidget().getTabCount() != 2) {
            fail("tabs not shown");
        }
        assertEquals("/volga/api/v1/trip/poi/review/list", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("5", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("Main gate", ((TextView) tabs.getTabWidget().getChildTabViewAt(0).findViewById(R.id.father_review_title)).getText().toString());
        assertEquals("Tower", ((TextView) tabs.getTabWidget().getChildTabViewAt(1).findViewById(R.id.father_review_title)).getText().toString());
    }
}
