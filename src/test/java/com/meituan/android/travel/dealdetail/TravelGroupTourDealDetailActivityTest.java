/*
 * A single Robolectric test of the package tour deal page. It starts the page with deal id 8 and
 * stid s2 as extras, serves the /dealdetail/tour resources from an ApiServer, and polls until the
 * price 1999 is among the visible texts. It then checks that the refund notes are shown and that
 * the buy button starts the tour order for deal 8.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.dealdetail.grouptour.TravelGroupTourDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The package tour deal page, started with the deal id extra: it loads the deal, shows it, and
 * its buy bar opens the tour order for the deal.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelGroupTourDealDetailActivityTest {

    @Test
    public void showsTheLoadedTourAndItsBuyBarOpensTheTourOrder() throws Exception {
        // The deal id goes as a long extra under the same key the hub test reads from the intent
        // that starts the group tour page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelGroupTourDealDetailActivity.class)
                .putExtra("extra_key_deal_id", 8L).putExtra("extra_key_deal_stid", "s2");
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/tour").toURI()));
        TravelGroupTourDealDetailActivity page;
        List<String> shown = null;
        try {
            page = Robolectric.buildActivity(TravelGroupTourDealDetailActivity.class, intent).setup().get();
            // Waits on the price text, for at most 1500 rounds of a 20 ms sleep plus a looper
            // idle.
            for (int i = 0; i < 1500 && (shown == null || !shown.contains("1999")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
        } finally {
            // The server is shut down before the asserts, which read only views already filled.
            api.shutdown();
        }
        assertTrue(shown.contains("1999"));
        // The refund notes close the page, below the first screen: the page scrolls to them.
        Shown.assertShown(find(page.getWindow().getDecorView(), "Full refund three days ahead"));

        // Here the buy id is looked up across the whole page, which returns the first view with
        // that id.
        page.findViewById(R.id.buy).performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/mtp/group/tour/order", order.getPath());
        // The deal id extra 8 becomes the order's dealId.
        assertEquals("8", order.getQueryParameter("dealId"));
    }
}
