/*
 * Opens the package review list for deal 66 against a local ApiServer and checks its tabs and its
 * error view. open starts the server from a fixture folder, or with none so the request fails, and
 * builds the activity from TripPackageReviewListActivity.createIntent; stop shuts the server down
 * after each test. shows walks the tree for a TextView with exactly the given text. The retry text
 * is located with the find method shared from the deal page test.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The package's review list shows one tab per place of the package, from the deal's review list.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPackageReviewListActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private TripPackageReviewListActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // createIntent(66) leads to the /dpack/deal/66/ugcList request that is checked below.
        return Robolectric.buildActivity(TripPackageReviewListActivity.class, TripPackageReviewListActivity.createIntent(66L)).setup().get();
    }

    /**
     * The same search as find, but it answers only whether a match exists, ignoring visibility.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsATabPerPlaceOfThePackage() throws Exception {
        TripPackageReviewListActivity activity = open("/hoteltrip/reviewlist");
        View content = activity.findViewById(R.id.content);
        // The content must be VISIBLE and hold the first place's tab before the checks run.
        waitFor(() -> content.getVisibility() == View.VISIBLE && shows(content, "Lakeside Inn"));
        assertEquals("/dpack/deal/66/ugcList", api.requests().get(0).getRequestUrl().encodedPath());
        assertTrue(shows(content, "Boat pier"));
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void withoutReviewsTheErrorViewRetriesOnTap() throws Exception {
        TripPackageReviewListActivity activity = open(null);
        View error = activity.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // While the error shows, the content is GONE, so only the error is on screen.
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());

        // it says so, and a tap on the words retries
        View retry = find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__recommend_error));
        Shown.assertShown(retry);
        retry.performClick();

        // Two requests: the failed one and the retry.
        waitFor(() -> api.requests().size() == 2);
    }
}
