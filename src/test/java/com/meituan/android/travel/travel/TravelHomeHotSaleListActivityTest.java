/*
 * Opens the hot-sale list activity from a deep link against a fixture-backed ApiServer and polls
 * until its list fragment has an adapter. It then checks the action bar title taken from the link,
 * the first request's path and query, the number of rows, and the text of the second row. Finally
 * it clicks that row and reads the deal-page intent the activity starts.
 */
package com.meituan.android.travel.travel;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot-sale deals of a city, opened from the homepage's "more" link
 * (imeituan://www.meituan.com/travel/hotsale/list?cityId=..&cityName=..&title=..): one row per deal,
 * and a tapped deal opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelHomeHotSaleListActivityTest {
    /**
     * Shut down in stop after the test.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    /**
     * Unlike the group-tour test's helper, this one matches the whole text exactly, so the
     * expected deal name must be the full text of a single TextView.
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
    public void showsTheCitysHotSaleDealsAndATappedDealOpensItsPage() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/hotsale").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/hotsale/list?cityId=10&cityName=上海&title=特卖"));
        TravelHomeHotSaleListActivity activity = Robolectric.buildActivity(TravelHomeHotSaleListActivity.class, intent).setup().get();
        TravelHomeHotSaleListFragment fragment = (TravelHomeHotSaleListFragment) activity.getSupportFragmentManager().findFragmentById(com.meituan.android.travel.R.id.content);
        // Waits up to 1500 rounds of 25 ms, idling the main looper each round, until the fragment
        // has set its adapter after the response arrives.
        for (int i = 0; i < 1500 && fragment.getListAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals("特卖", activity.getSupportActionBar().getTitle().toString());
        // Only the first recorded request is checked; its cityId of 10 comes from the deep link.
        assertTrue(api.requests().get(0).getPath().startsWith("/volga/api/v1/trip/home/hotsale/deals?cityId=10&ste=_btrp2more"));
        ListView list = fragment.getListView();
        assertEquals(2, fragment.getListAdapter().getCount());
        // Passing null as convertView makes the adapter build a fresh row for position 1, the
        // second deal.
        View row = fragment.getListAdapter().getView(1, null, list);
        assertTrue(shows(row, "丽江4日游"));

        // The click goes through the list's item-click handling for position 1 with id 1; the
        // started intent then carries did 12 and stid s12, which come from the fixture.
        list.performItemClick(row, 1, 1);
        Intent deal = shadowOf(activity).getNextStartedActivity();
        assertEquals("/deal", deal.getData().getPath());
        assertEquals("12", deal.getData().getQueryParameter("did"));
        assertEquals("s12", deal.getData().getQueryParameter("stid"));
    }
}
