/*
 * Opens the package detail activity through its own start method from a host activity, passing ids
 * 66 and 5, a start day and a source. The intent that host started is then built into the
 * activity. With the packagedetail data served, one test checks the request for package 5 on the
 * given day, the reserve button's text, and that a tap on it starts the booking link. The other
 * checks that with no day the page finishes.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.activity;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The package detail sheet loads the package of a deal for a day and books it from its reserve bar.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelXPackageDetailActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private HotelXPackageDetailActivity open(String data, String startDate) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request checked below uses the second id, 5, in its path
        // /dpack/v2/deal/package/5/detail.
        HotelXPackageDetailActivity.start(host, 66L, 5L, startDate, "travel");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HotelXPackageDetailActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; it
     * returns null when nothing matches or the view is null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsThePackageAndTheReserveButtonOpensTheBooking() throws Exception {
        HotelXPackageDetailActivity activity = open("/hoteltrip/packagedetail", "2026-12-20");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake room with boat tickets") != null);
        // RecordedRequest.getPath includes the query, so this prefix checks both the package id
        // and startDate=2026-12-20 as passed to open.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/dpack/v2/deal/package/5/detail?startDate=2026-12-20")));
        TextView reserve = (TextView) activity.findViewById(R.id.reserve_button);
        assertEquals(activity.getString(R.string.trip_travel__hoteltrip_booking_now), reserve.getText().toString());
        // the notes scroll above the booking bar
        Shown.assertShown(reserve);

        reserve.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getDataString().contains("hotel/package/buy"));
    }

    @Test
    public void withoutADayThePageCloses() throws Exception {
        // With both data and day null, the page finishes straight after setup.
        HotelXPackageDetailActivity activity = open(null, null);
        assertTrue(activity.isFinishing());
    }
}
