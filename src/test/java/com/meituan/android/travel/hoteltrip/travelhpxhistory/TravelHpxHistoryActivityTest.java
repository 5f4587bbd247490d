/*
 * Opens the hotel-and-travel browsing history against a local ApiServer that serves the hpxhistory
 * resources. One test checks that the served deal shows under its day header and that the list
 * loads with a single POST and no further page. It also checks that a tap on the deal cell starts
 * the deal link with its stid. The other test stores two deals in the local TravelDealDao, one
 * seen twenty days ago and one now. It then reads the first request body to see that only the
 * recent id is sent.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.hoteltrip.list.JJDealCellNewView;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.db.TravelDealDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The browsing history of hotel-and-travel deals: a guest's history comes from the server under day headers, a tapped deal opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelHpxHistoryActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void showsTheSeenDealsAndOpensTheTappedOne() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/hoteltrip/hpxhistory").toURI()));
        TravelHpxHistoryActivity activity = Robolectric.buildActivity(TravelHpxHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TravelHpxHistoryActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null);
        assertTrue(find(root, "Seen today") != null);
        // the deal's name beside its image, and the page's title in its bar
        Shown.assertShown(find(root, "Lake hotel with park tickets"));
        Shown.assertShown(activity.findViewById(R.id.actionbar_title));
        // The history is fetched by POST, and its body carries the deal ids, as the second test
        // reads.
        assertEquals("POST", api.requests().get(0).getMethod());
        // every seen deal is on the first page: no next page is asked for
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, api.requests().size());

        View cell = find(root, "Lake hotel with park tickets");
        // Climbs to the JJDealCellNewView that holds the title, the view that takes the tap.
        while (!(cell instanceof JJDealCellNewView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Deal 12 and stid s9 both come from the served history.
        assertEquals("imeituan://www.meituan.com/hotel/packagedeal?dealId=12&stid=s9", next.getDataString());
    }

    @Test
    public void sendsOnlyTheDealsSeenInTheLastFifteenDays() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/hoteltrip/hpxhistory").toURI()));
        TravelDealDao dao = new TravelDealDao(RuntimeEnvironment.getApplication());
        TravelDealLocalData old = new TravelDealLocalData();
        old.dealId = 9001;
        // Twenty days back is 20 × 24 × 60 × 60 × 1000 = 1,728,000,000 ms earlier, past the
        // fifteen days the test name sets; the other deal is stamped now.
        old.time = ServerTime.currentTimeMillis() - 20L * 24 * 60 * 60 * 1000;
        dao.insert(old);
        TravelDealLocalData recent = new TravelDealLocalData();
        recent.dealId = 9002;
        recent.time = ServerTime.currentTimeMillis();
        dao.insert(recent);
        dao.close();

        Robolectric.buildActivity(TravelHpxHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TravelHpxHistoryActivity.class)).setup();
        waitFor(() -> !api.requests().isEmpty());
        // Only the first request's body is read, and the ids are matched as plain text in it.
        String body = api.requests().get(0).getBody().readUtf8();
        assertTrue(body, body.contains("9002"));
        assertFalse(body, body.contains("9001"));
    }
}
