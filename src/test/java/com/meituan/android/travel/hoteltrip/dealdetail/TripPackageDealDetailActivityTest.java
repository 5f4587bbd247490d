/*
 * Opens the hotel-and-travel deal page for deal 12 against a local ApiServer. It checks the base
 * info, the map panel, the picture and title bar, a recreated activity and the error view. open
 * builds the page's intent with UriUtils.Builder on the hotel/packagedeal path and starts the
 * server from a fixture folder, or with no fixtures when given null. The api field that open sets
 * is shut down after each test. find and tap search the decor view for a text and click the
 * nearest ancestor that listens for clicks.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.hoteltrip.dealdetail.map.HotelTripMTMapActivity;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.android.travel.widgets.travel.ImagePager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hotel-and-travel deal page, opened as the recommend list opens it, shows the deal's base info and its map opens the places.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPackageDealDetailActivityTest {
    /**
     * Set by open or by the recreate test; stop assumes one of them ran.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private TripPackageDealDetailActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        UriUtils.Builder builder = new UriUtils.Builder("hotel/packagedeal");
        // dealId 12 appears as the path segment of the /dpack/v2/deal/12/base request that the
        // tests check for.
        builder.appendParam("dealId", 12L);
        builder.appendParam("stid", "s1");
        return Robolectric.buildActivity(TripPackageDealDetailActivity.class, builder.toIntent()).setup().get();
    }

    /**
     * Depth-first search for a TextView with exactly this text, ignoring visibility; it returns
     * the first match in child order, or null.
     */
    public static TextView find(View view, String text) {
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

    private static void tap(View view) {
        // Relies on some ancestor having a click listener, because the climb has no stop at the
        // top of the hierarchy.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void showsTheDealAndItsMapOpensThePlaces() throws Exception {
        TripPackageDealDetailActivity activity = open("/hoteltrip/packagedeal");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null && find(root, "Two places on the lake") != null);
        assertTrue(api.requests().stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals("/dpack/v2/deal/12/base")));

        Shown.assertShown(find(root, "Two places on the lake"));
        tap(find(root, "Two places on the lake"));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelTripMTMapActivity.class.getName(), next.getComponent().getClassName());
        // The map page receives the deal's places as a serializable PoiInfoData whose first place
        // is the hotel.
        assertEquals("Lake hotel", ((PoiInfoData) next.getSerializableExtra("extra_key_poiinfo")).getPoiInfos().get(0).title);
    }

    /**
     * Position of the view's top-left corner in window coordinates, with x at index 0 and y at
     * index 1.
     */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void thePictureShowsUnderTheBarOpensTheAlbumAndBackCloses() throws Exception {
        TripPackageDealDetailActivity activity = open("/hoteltrip/packagedeal");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null);

        // the bar lies over the deal's picture, not over its name
        ImagePager picture = activity.findViewById(R.id.top_images);
        View bar = activity.findViewById(R.id.title_bar);
        Shown.assertShown(picture);
        // The name's top must be at or below the bar's bottom; with the bar at y 0 and 48 px high,
        // the name must start at y 48 or lower.
        assertTrue(at(find(root, "Lake hotel with park tickets"))[1] >= at(bar)[1] + bar.getHeight());
        // The pager's first child is the shown picture, and a tap on it opens the album for the
        // same deal.
        tap(picture.getViewPager().getChildAt(0));
        Intent album = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/hoteltrip/albumlist", album.getData().getPath());
        assertEquals("12", album.getData().getQueryParameter("deal_id"));

        // back and More are on the bar, and a finger on back goes back
        Shown.assertShown(activity.findViewById(R.id.commonmenu_itemview));
        View back = activity.findViewById(R.id.title_back);
        Shown.assertShown(back);
        Shown.touch(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turnedThePageKeepsOneDealFragmentThatShowsTheDeal() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/hoteltrip/packagedeal").toURI()));
        UriUtils.Builder builder = new UriUtils.Builder("hotel/packagedeal");
        builder.appendParam("dealId", 12L);
        ActivityController<TripPackageDealDetailActivity> controller = Robolectric.buildActivity(TripPackageDealDetailActivity.class, builder.toIntent()).setup();
        // recreate destroys and rebuilds the activity as on a configuration change, restoring its
        // fragments.
        TripPackageDealDetailActivity activity = controller.recreate().get();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Lake hotel with park tickets") != null);
        // Exactly one deal fragment means the rebuilt activity did not add a second one on top of
        // the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TripPackageDealDetailFragment).count());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void withoutTheDealTheErrorViewRetriesOnTap() throws Exception {
        // With no fixtures, the base request fails and the error view shows.
        TripPackageDealDetailActivity activity = open(null);
        View error = activity.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // it says so, and a tap on the words retries
        View retry = find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__recommend_error));
        Shown.assertShown(retry);
        retry.performClick();

        // The retry shows the progress view at once, and a second base request shows it really
        // asked again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        waitFor(() -> api.requests().stream().filter(r -> r.getRequestUrl().encodedPath().equals("/dpack/v2/deal/12/base")).count() == 2);
    }
}
