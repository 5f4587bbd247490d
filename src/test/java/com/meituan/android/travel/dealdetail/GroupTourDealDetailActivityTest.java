/*
 * A single Robolectric test of the group tour deal page. It opens the page on a deal link with did
 * 5, against an ApiServer serving the /dealdetail/grouptour resources, and polls until the tour
 * name appears among the visible texts. It then checks that the refund notes are on screen and
 * that the buy button inside the buy view starts the tour order for deal 5.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group tour deal page (imeituan://www.meituan.com/travel/packagetour/deal/?did=): it loads the
 * deal, shows its blocks, and its buy bar opens the tour order for the deal.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourDealDetailActivityTest {

    @Test
    public void showsTheLoadedTourAndItsBuyBarOpensTheTourOrder() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/packagetour/deal/?did=5&stid=s1"))
                .setClassName("com.meituan.android.travel", GroupTourDealDetailActivity.class.getName());
        // The server is shut down in finally, so a failed build or poll still frees it; the
        // asserts run after shutdown because they read only views already filled.
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/grouptour").toURI()));
        GroupTourDealDetailActivity page;
        List<String> shown = null;
        try {
            page = Robolectric.buildActivity(GroupTourDealDetailActivity.class, intent).setup().get();
            // Waits for at most 1500 rounds of a 20 ms sleep plus a looper idle. texts collects
            // only visible TextViews, so the title counts only once it shows.
            for (int i = 0; i < 1500 && (shown == null || !shown.contains("Yunnan six-day tour")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
        } finally {
            api.shutdown();
        }
        assertTrue(shown.contains("Yunnan six-day tour"));
        // The refund notes close the page, below the first screen: the page scrolls to them.
        Shown.assertShown(find(page.getWindow().getDecorView(), "Full refund seven days ahead"));

        // Scoping the lookup to the buy view picks that view's buy button, not the first view in
        // the window with the buy id.
        page.findViewById(R.id.group_deal_buy_view).findViewById(R.id.buy).performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/mtp/group/tour/order", order.getPath());
        // The did from the link becomes the order's dealId.
        assertEquals("5", order.getQueryParameter("dealId"));
    }
}
