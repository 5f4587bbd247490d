/*
 * Checks that the screen, run only through create, forwards the poiid of its data URI as poiId in
 * a VIEW intent for the "poiscenic" component and finishes. It must also finish without starting
 * anything when poiid is empty or the intent has no data at all.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The scenic introduction screen hands the POI over to its React Native page and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiScenicActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TravelPoiScenicActivity open(Uri data) {
        Intent intent = new Intent(app, TravelPoiScenicActivity.class).setData(data);
        // Only create runs, which is enough for a screen that hands off and finishes during
        // creation.
        return Robolectric.buildActivity(TravelPoiScenicActivity.class, intent).create().get();
    }

    @Test
    public void opensTheScenicPageOfThePoiAndFinishes() {
        TravelPoiScenicActivity activity = open(Uri.parse("imeituan://www.meituan.com/?poiid=123"));
        // The next started activity is read from the application's shadow.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("poiscenic", next.getData().getQueryParameter("mrn_component"));
        assertEquals("123", next.getData().getQueryParameter("poiId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPoiIdOrWithoutDataItOnlyFinishes() {
        // Both cases share the one application shadow, so the single null check below covers
        // starts from either screen.
        assertTrue(open(Uri.parse("imeituan://www.meituan.com/?poiid=")).isFinishing());
        assertTrue(open(null).isFinishing());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
