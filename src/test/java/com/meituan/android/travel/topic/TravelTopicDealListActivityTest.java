/*
 * Starts the ApiServer from the topic resource folder before each test and stops it after. The
 * hot-deal screen is opened once with extras and once with a deep link. Each test polls the main
 * looper until the screen has done enough: the first until its list holds at least two deal rows,
 * the second until any request is recorded. list searches the view tree depth first and returns
 * the first ListView, or null.
 */
package com.meituan.android.travel.topic;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot deals of a city: opened as the travel homepage opens it (deal type 0 and the city), it
 * lists the city's hot deals, titled with their area; a tapped deal opens the deal page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTopicDealListActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/topic").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Returns the first ListView in pre-order, so one nested in an earlier sibling wins over a
     * later one.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheCitysHotDealsAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelTopicDealListActivity.class)
                .putExtra("deal_type", 0).putExtra("cityId", 1L);
        TravelTopicDealListActivity activity = Robolectric.buildActivity(TravelTopicDealListActivity.class, intent).setup().get();

        // Up to 1500 rounds of idling plus a 25 ms sleep, about 37 seconds; rows can still be null
        // if no list ever appears.
        ListView rows = null;
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows = list(activity.findViewById(R.id.content));
            // Headers and footers are subtracted from the adapter count, so that only deal rows
            // count; for example, a count of 5 with one header and one footer gives 3.
            if (rows != null && rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() >= 2) {
                break;
            }
            Thread.sleep(25);
        }
        assertEquals(activity.getString(R.string.trip_travel__hot_deal_activity_title), activity.getSupportActionBar().getTitle().toString());
        // The first deal row comes after the headers, so its adapter position equals the header
        // count.
        int first = rows.getHeaderViewsCount();
        // getView builds the row straight from the adapter, so the check does not depend on the
        // row being on screen.
        View row = rows.getAdapter().getView(first, null, rows);
        assertEquals("【东城】故宫门票", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // cityId 1 from the long extra must lead the query, and exactly one request is expected.
        assertTrue(api.requests().get(0).getPath(), api.requests().get(0).getPath().startsWith("/volga/api/v1/trip/deal/hot?cityId=1"));
        assertEquals(1, api.requests().size());

        // The position is also passed as the id, rather than the adapter's own id.
        rows.performItemClick(row, first, first);
        String next = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(next, next.startsWith("imeituan://www.meituan.com/deal?did=31"));
    }

    @Test
    public void aUriLaunchAsksForTheUrisCity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelTopicDealListActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/topicdeal?deal_type=0&cityId=57"));
        Robolectric.buildActivity(TravelTopicDealListActivity.class, intent).setup();
        // Polling stops as soon as the first request is recorded.
        for (int i = 0; i < 1500 && api.requests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The trailing & means cityId=57 must be followed by more parameters, so a longer id such
        // as 570 would not match.
        assertTrue(api.requests().get(0).getPath(), api.requests().get(0).getPath().startsWith("/volga/api/v1/trip/deal/hot?cityId=57&"));
    }
}
