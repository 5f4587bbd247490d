package com.meituan.android.travel.seen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The recently seen page of a guest counts the POIs seen on this device first: with none seen, no
 * list request goes out and the list stays empty.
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
    public void nothingSeenSendsNoRequest() throws Exception {
        Activity activity = open(null);
        waitFor(() -> true);
        assertNull(findText(activity.getWindow().getDecorView(), "景山公园"));
        assertTrue(api.requests().isEmpty());
    }
}
