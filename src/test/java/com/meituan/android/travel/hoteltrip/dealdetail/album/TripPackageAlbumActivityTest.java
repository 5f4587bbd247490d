/*
 * Opens the package album for deal 66 against a local ApiServer and checks the order of its
 * requests. The deal's places come first, then the photos of the first place, then those of a
 * tapped tab. open starts the server from a fixture folder, or with none for the error case, and
 * builds the activity from an album URI; stop shuts the server down after each test. find searches
 * for a TextView with exactly the given text, and asked tests whether any request had exactly the
 * given encoded path.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.album;

import android.content.Intent;
import android.net.Uri;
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

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The package's photo album shows a tab per place of the deal and loads the photos of the tapped place.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPackageAlbumActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private TripPackageAlbumActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/hoteltrip/albumlist?deal_id=66"));
        return Robolectric.buildActivity(TripPackageAlbumActivity.class, intent).setup().get();
    }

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

    private boolean asked(String path) {
        // encodedPath excludes the query, so this matches the endpoint whatever its parameters
        // are.
        return api.requests().stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals(path));
    }

    @Test
    public void showsATabPerPlaceAndLoadsThePhotosOfTheTappedOne() throws Exception {
        TripPackageAlbumActivity activity = open("/hoteltrip/album");
        View content = activity.findViewById(R.id.content);
        waitFor(() -> find(content, "Boat pier") != null);
        // The first request must be the list of places.
        assertEquals("/dpack/v2/deal/66/pois", api.requests().get(0).getRequestUrl().encodedPath());
        // The photos of place 1 are asked for without any tap.
        waitFor(() -> asked("/dpack/v2/deal/66/poi/1/imgs"));

        // In the fixture, the Boat pier tab is place 2.
        find(content, "Boat pier").performClick();

        waitFor(() -> asked("/dpack/v2/deal/66/poi/2/imgs"));
    }

    @Test
    public void withoutPlacesTheErrorViewRetriesOnTap() throws Exception {
        TripPackageAlbumActivity activity = open(null);
        View error = activity.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // it says so, and a tap on the words retries
        View retry = find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__recommend_error));
        Shown.assertShown(retry);
        retry.performClick();

        // Two requests: the failed places request and the retry.
        waitFor(() -> api.requests().size() == 2);
    }
}
