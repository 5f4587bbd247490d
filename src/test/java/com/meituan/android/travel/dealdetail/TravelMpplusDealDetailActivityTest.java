/*
 * Drives the mp-plus deal page under Robolectric against a local ApiServer fed from the mpplus
 * resource folder. The test opens the page from its link with did and dealId both set to 31. It
 * then sleeps and idles the main looper until the deal title and a review text are both shown, and
 * shuts the server down. After that it checks the texts, the review rows and the order link
 * started by the buy button.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.mpplus.TravelMpplusDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mp-plus deal page (imeituan://www.meituan.com/travel/mpplus/deal/detail?did=&dealId=, as the
 * deal page forwards it): it loads the deal from the combine API and its reviews, shows them, and its
 * buy button opens the mp-plus order for the deal.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelMpplusDealDetailActivityTest {

    @Test
    public void showsTheLoadedDealAndItsBuyButtonOpensTheOrder() throws Exception {
        // did and dealId are both 31, and the order link is later expected to carry 31 as dealId.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/mpplus/deal/detail?did=31&dealId=31"))
                .setClassName("com.meituan.android.travel", TravelMpplusDealDetailActivity.class.getName());
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/mpplus").toURI()));
        TravelMpplusDealDetailActivity page;
        List<String> shown = new ArrayList<>();
        try {
            page = Robolectric.buildActivity(TravelMpplusDealDetailActivity.class, intent).setup().get();
            // The wait ends only when both the title and a review text show, because the reviews
            // can arrive after the deal. shown is re-read from the whole window each round.
            for (int i = 0; i < 1500 && !(shown.contains("Lake cruise and tea house") && shown.contains("Calm water, fine tea.")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
        } finally {
            api.shutdown();
        }
        // The list is passed as the message, so a timeout prints every text that was seen.
        assertTrue(shown.toString(), shown.contains("Lake cruise and tea house"));
        assertTrue(shown.contains("Sold 58"));
        // The merchants and the reviews sit below the first screen: the page scrolls to them.
        Shown.assertShown(find(page.getWindow().getDecorView(), "Dragon Well tea house"));
        // The review list is searched on its own. Three of its texts must be present, and a later
        // review must become visible by scrolling.
        RecyclerView rows = page.findViewById(R.id.comments);
        assertTrue(GroupTourNoticeScreensTest.texts(rows).containsAll(Arrays.asList("Lin", "Calm water, fine tea.", "Wu")));
        Shown.assertShown(find(rows, "Worth the boat."));

        // The buy button is looked up inside its container before the click.
        page.findViewById(R.id.buy_container).findViewById(R.id.buy).performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/travel/mpplus/submitOrder", order.getPath());
        assertEquals("31", order.getQueryParameter("dealId"));
    }
}
