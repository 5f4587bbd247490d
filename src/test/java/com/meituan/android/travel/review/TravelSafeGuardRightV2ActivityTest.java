/*
 * Runs TravelSafeGuardRightV2Activity against a local ApiServer started fresh before each test on
 * the review resource folder and shut down after. open goes through the activity's own static
 * start helper and replays the intent it produced, so the feedback id arrives the same way it
 * would in the app. waitFor polls the main looper until a condition holds and is shared with the
 * review-success test in this package. The tests cover the first open date and its time slots, the
 * failure tip when no dates come back, and closing when no feedback id is given.
 */
package com.meituan.android.travel.review;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The safeguard claim screen, opened for a feedback id, loads the dates and slots open for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSafeGuardRightV2ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/review").toURI()));
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Each round idles the main looper first so posted results run, then checks the condition,
     * then sleeps so background threads can progress. 1500 rounds of 20 ms allow about 30 seconds
     * before failing.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private TravelSafeGuardRightV2Activity open(String feedbackId) {
        // Started with the application as context, so the intent is read from the application's
        // shadow rather than an activity's.
        TravelSafeGuardRightV2Activity.start(app, feedbackId);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(TravelSafeGuardRightV2Activity.class, intent).setup().get();
    }

    @Test
    public void showsTheFirstAvailableDateOfTheFeedbackAndItsSlotsOnTap() throws Exception {
        TravelSafeGuardRightV2Activity activity = open("fb7");
        TextView date = activity.findViewById(R.id.date);
        // Waiting for this exact date label means the dates answer has been loaded and applied.
        waitFor(() -> "5月2日 周四".equals(date.getText().toString()));
        // get(0) is the first recorded request, the dates load, which carries the feedback id fb7
        // as feedbackId.
        assertEquals("fb7", api.requests().get(0).getRequestUrl().queryParameter("feedbackId"));
        // Until a slot is picked, the period line shows the choose tip.
        assertEquals(activity.getString(R.string.review_safe_guard_choose_tip), ((TextView) activity.findViewById(R.id.period)).getText().toString());

        activity.findViewById(R.id.time_hot_spot).performClick();
        // The click posts the dialog's fragment transaction; idling runs it so the lookup by tag
        // "time" finds the chooser.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("time");
        assertNotNull(chooser);
        // The first slot label of the chosen date, as served by the canned answer.
        assertEquals("14:00-17:30", ((TravelSafeGuardRightV2Activity.SafeGuardRightDateChooserTimeDialogFragment) chooser).getItemLabel(0).toString());
    }

    @Test
    public void aFeedbackWithoutOpenDatesShowsTheFailureTip() throws Exception {
        // Replaces the server from startApi with one started without a data folder. The activity
        // then finds no open dates and adds the fragment tagged ava_date_tip.
        api.shutdown();
        api = ApiServer.start(null);
        TravelSafeGuardRightV2Activity activity = open("fb8");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ava_date_tip") != null);
    }

    @Test
    public void withoutAFeedbackIdTheScreenCloses() {
        Intent intent = new Intent(app, TravelSafeGuardRightV2Activity.class);
        // The intent has no feedback id extra, and create alone is enough for the activity to
        // finish.
        assertTrue(Robolectric.buildActivity(TravelSafeGuardRightV2Activity.class, intent).create().get().isFinishing());
    }
}
