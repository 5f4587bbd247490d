/*
 * Opens the district page from a takepage deep link against a fixture-backed ApiServer and waits,
 * through the homepage test's helpers, until a spot name is rendered. It then checks that the
 * district name and another spot are shown. It also checks that a district-detail request carried
 * cityId and locationId taken from the link's destinationcityid and locationid. Finally, tapping a
 * spot must start a /travel/poi page.
 */
package com.meituan.android.travel.traveltakepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.tapTarget;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A district's page asks the API for the district of the city and lists its scenic spots under the
 * district's name; a spot opens its own link.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTakePageActivityTest {
    /**
     * Assigned at the start of the test and shut down in stopApi.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void districtPageListsItsSpots() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/homepage/takepage").toURI()));
        // The explicit class name gives the intent a component inside the travel package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/takepage?destinationcityid=1&locationid=2"))
                .setClassName("com.meituan.android.travel", TravelTakePageActivity.class.getName());
        Activity activity = Robolectric.buildActivity(TravelTakePageActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "景山公园") != null);
        assertTrue(findText(root, "东城区").isShown());
        Shown.assertShown(findText(root, "竹海"));
        // The query parameters are read from the parsed request URL, so their order in the path
        // does not matter.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/freetour/api/v1/trip/home/districts/detail")
                && "1".equals(r.getRequestUrl().queryParameter("cityId")) && "2".equals(r.getRequestUrl().queryParameter("locationId"))));
        tapTarget(findText(root, "景山公园")).performClick();
        // The started intent is read from the activity's shadow right after the click.
        Uri next = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/travel/poi", next.getPath());
    }
}
