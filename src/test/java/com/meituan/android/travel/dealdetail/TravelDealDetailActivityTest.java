package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deal page opened by imeituan://www.meituan.com/deal: it loads the deal, shows it, and its
 * buy bar opens the order form for the deal; a deal of another channel goes to that channel's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDealDetailActivityTest {

    private static TravelDealDetailActivity open(String query) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/deal?" + query))
                .setClassName("com.meituan.android.travel", TravelDealDetailActivity.class.getName());
        ApiServer api = ApiServer.start(new File(TravelDealDetailActivityTest.class.getResource("/dealdetail/deal").toURI()));
        try {
            TravelDealDetailActivity page = Robolectric.buildActivity(TravelDealDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 1500 && !page.isFinishing() && page.deal == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return page;
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void showsTheLoadedDealAndItsBuyBarOpensTheOrderForm() throws Exception {
        TravelDealDetailActivity page = open("did=7");
        List<String> shown = GroupTourNoticeScreensTest.texts(page.findViewById(R.id.detailContent));
        assertTrue(shown.contains("West Lake boat ride"));

        page.findViewById(R.id.float_buy_bar).findViewById(R.id.buy).performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertTrue(order.getPath().endsWith("submitorder"));
        assertEquals("7", order.getQueryParameter("dealId"));
    }

    @Test
    public void aDealOfTheMpChannelGoesToTheMpDealPage() throws Exception {
        TravelDealDetailActivity page = open("did=7&channel=mp");
        assertTrue(page.isFinishing());
        Uri next = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/travel/mp/deal/detail", next.getPath());
    }
}
