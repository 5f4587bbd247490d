/*
 * Opens the places map of a hotel-and-travel deal with a PoiInfoData built in the test, and checks
 * the first place's card, the route button and the empty case. open lets
 * HotelTripMTMapActivity.start build the intent from a plain host activity. It then takes that
 * intent from the host's shadow and launches the map with it, so the extras are packed just as
 * start packs them. poi gives every place the same coordinates, so only titles and addresses
 * differ.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.map;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The places map of a hotel-and-travel deal, opened from the deal page's map panel: the first place's card shows, the route button asks a map app.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelTripMTMapActivityTest {

    private static HotelTripPoiInfo poi(String title, String address) {
        HotelTripPoiInfo poi = new HotelTripPoiInfo();
        poi.title = title;
        poi.address = address;
        poi.lat = 30.25f;
        poi.lng = 120.15f;
        return poi;
    }

    private static HotelTripMTMapActivity open(PoiInfoData info) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, starting an activity only records the intent on the host; the map
        // itself is built from it on the next lines.
        HotelTripMTMapActivity.start(host, info);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HotelTripMTMapActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFirstPlaceAndTheRouteButtonLooksForAMapApp() throws Exception {
        PoiInfoData info = new PoiInfoData();
        info.setPoiInfos(Arrays.asList(poi("Lake hotel", "1 Lake road"), poi("Boat pier", "2 Lake road")));
        HotelTripMTMapActivity activity = open(info);
        TextView title = (TextView) activity.findViewById(R.id.title);
        // The card must show the first of the two places.
        waitFor(() -> "Lake hotel".equals(title.getText().toString()));
        assertEquals("1 Lake road", ((TextView) activity.findViewById(R.id.address)).getText().toString());

        activity.findViewById(R.id.btn_route).performClick();

        // The route button leads to a message text, and the test waits until it appears in the
        // tree.
        waitFor(() -> find(activity.getWindow().getDecorView(), "没有检测到其他地图") != null);
    }

    @Test
    public void withoutPlacesThePageCloses() {
        // An empty PoiInfoData makes the map close itself during setup.
        assertTrue(open(new PoiInfoData()).isFinishing());
    }
}
