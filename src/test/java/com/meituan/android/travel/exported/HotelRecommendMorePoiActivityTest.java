/*
 * Checks the hotel "more nearby sights" screen against a local ApiServer. The URI must resolve to
 * HotelRecommendMorePoiActivity through the manifest, the first request must carry the URI's ids,
 * and tapping a row must open that sight. Both tests poll by idling the main looper and sleeping
 * 20 ms, for up to 1500 rounds, so the server's replies have time to arrive. The second test
 * builds its own fixture folder under the TemporaryFolder rule and checks which endpoint a point
 * given by latitude and longitude sends its first request to.
 */
package com.meituan.android.travel.exported;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.exported.activity.HotelRecommendMorePoiActivity;
import com.meituan.android.travel.exported.fragment.HotelRecommendMorePoiFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel pages' "more nearby sights" list: started from its URI with the poi ids, it loads
 * those sights, lists them, and a tap opens the sight's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelRecommendMorePoiActivityTest {
    /**
     * A fresh empty folder for each test, removed afterwards; the second test copies the near-hot
     * reply into it.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void listsTheSightsOfTheIdsAndATapOpensTheSight() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/maps-mrn/morepoi").toURI()));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/hotelrecommend/morepoi?id=11,12"));
            assertEquals(HotelRecommendMorePoiActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
            HotelRecommendMorePoiActivity activity = Robolectric.buildActivity(HotelRecommendMorePoiActivity.class, intent).setup().get();
            HotelRecommendMorePoiFragment list = (HotelRecommendMorePoiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.travel__recommend_more_list);
            ListView listView = null;
            // Stops as soon as the fragment's list has an adapter holding at least the two sights.
            // If 1500 rounds pass without that, the check after the loop fails the test.
            for (int i = 0; i < 1500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                listView = list.getListView();
                if (listView != null && listView.getAdapter() != null && listView.getAdapter().getCount() >= 2) {
                    break;
                }
                Thread.sleep(20);
            }
            if (listView == null || listView.getAdapter() == null || listView.getAdapter().getCount() < 2) {
                fail("sights not listed");
            }
            assertEquals("11,12", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("poiIds"));
            // Adapter positions on the list count its header views first, so the second sight sits
            // at the header count plus one; with one header, that is position 2.
            int first = listView.getHeaderViewsCount();
            View row = listView.getAdapter().getView(first + 1, null, listView);
            assertEquals("Lingyin Temple", ((TextView) row.findViewById(R.id.name)).getText().toString());
            // performItemClick takes the same header-inclusive position, so the click goes to the
            // sight with id 12.
            listView.performItemClick(row, first + 1, 0);
            Uri opened = shadowOf(activity).getNextStartedActivity().getData();
            assertEquals("/travel/poi", opened.getPath());
            assertEquals("12", opened.getQueryParameter("id"));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void aSouthernAndEasternPointAsksForTheSightsNearIt() throws Exception {
        // The reply is stored under the name hotelDetailNearHot so the server can answer that
        // endpoint; it is the only file in the folder.
        File near = new File(data.getRoot(), "volga/api/v1/trip/hotelDetailNearHot.json");
        near.getParentFile().mkdirs();
        Files.copy(new File(getClass().getResource("/maps-mrn/morepoi/volga/api/v1/trip/hotelListNearHot.json").toURI()).toPath(), near.toPath());
        ApiServer api = ApiServer.start(data.getRoot());
        try {
            // Latitude -33.86 lies south of the equator and longitude 151.21 east of the prime
            // meridian, so both coordinate signs differ from the northern-western case.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/hotelrecommend/morepoi?id=11,12&LATITUDE_TAG=-33.86&LONGITUDE_TAG=151.21"));
            Robolectric.buildActivity(HotelRecommendMorePoiActivity.class, intent).setup();
            // Waits only for the first request; the content of the reply is not checked.
            for (int i = 0; i < 1500 && api.requests().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("/volga/api/v1/trip/hotelDetailNearHot", Uri.parse(api.requests().get(0).getPath()).getPath());
        } finally {
            api.shutdown();
        }
    }
}
