/*
 * Opens the spot description screen for poiid 6 and city 50 against an ApiServer and waits for its
 * texts with a local poll. collect walks the view tree depth first and keeps only TextViews that
 * are shown, so waitForText ignores hidden ones. waitForText idles the main looper, scans and
 * sleeps 20 ms, up to 1500 times, then fails. The test then checks the ids in the first request
 * and that a tap on a place opens the POI page.
 */
package com.meituan.android.travel.spotdesc;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The description of a scenic spot: its text and its places, both loaded by the spot's id; a tap
 * on a place opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSpotDescActivityTest {
    /**
     * The Robolectric application, used as the context of the explicit intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * The TextView branch is tested first, so a TextView that is also a ViewGroup is kept without
     * its children being searched.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView waitForText(TravelSpotDescActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            // Idling runs whatever is queued on the main thread before each scan, so answers that
            // have arrived are drawn.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            List<TextView> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            for (TextView view : texts) {
                // Only an exact match of the whole text counts.
                if (text.equals(view.getText().toString())) {
                    return view;
                }
            }
            // 1500 rounds of 20 ms give about 30 seconds before fail.
            Thread.sleep(20);
        }
        fail(text + " not shown");
        // fail throws, so this return is only there to end the method.
        return null;
    }

    @Test
    public void showsTheSpotsTextAndPlacesAndAPlaceTapOpensIt() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/spotdesc").toURI()));
        Intent intent = new Intent(app, TravelSpotDescActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/spotdesc?poiid=6&destinationcityid=50"));
        TravelSpotDescActivity activity = Robolectric.buildActivity(TravelSpotDescActivity.class, intent).setup().get();

        waitForText(activity, "About the temple");
        Shown.assertShown(waitForText(activity, "Founded in 328 by the monk Huili."));
        waitForText(activity, "Places nearby");
        TextView place = waitForText(activity, "Feilai Peak");
        Shown.assertShown(place);
        // At least two requests, because the text and the places are loaded separately.
        assertTrue(api.requests().size() >= 2);
        // The first request must carry poiId and cityId, taken from poiid and destinationcityid in
        // the link.
        assertEquals("6", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("50", api.requests().get(0).getRequestUrl().queryParameter("cityId"));

        ((View) place.getParent().getParent()).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The place's id 8 differs from the spot's 6, so the link must come from the tapped place,
        // not the page.
        assertEquals("/travel/poi", next.getData().getPath());
        assertEquals("8", next.getData().getQueryParameter("id"));
    }
}
