/*
 * Robolectric tests for the deal page opened by a deal link. All tests go through one helper that
 * builds the link from a query, serves the /dealdetail/deal resources from an ApiServer, and polls
 * until the page has a deal or has finished. The first test reads the loaded content and waits for
 * the scroll content to be tall enough. It then scrolls just past the top image, fires the scroll
 * listeners by hand and clicks the floating buy button. The other tests check the redirect of an
 * mp-channel deal and that a non-JSON optional_attrs value is tolerated.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deal page opened by imeituan://www.meituan.com/deal: it loads the deal, shows it, and its
 * floating buy bar, shown once the page is scrolled past its top image, opens the order form for
 * the deal; a deal of another channel goes to that channel's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDealDetailActivityTest {

    private static TravelDealDetailActivity open(String query) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/deal?" + query))
                .setClassName("com.meituan.android.travel", TravelDealDetailActivity.class.getName());
        ApiServer api = ApiServer.start(new File(TravelDealDetailActivityTest.class.getResource("/dealdetail/deal").toURI()));
        try {
            TravelDealDetailActivity page = Robolectric.buildActivity(TravelDealDetailActivity.class, intent).setup().get();
            // Stops as soon as the page's deal field is set or the page finishes, so the redirect
            // case returns without waiting for a deal.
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

        ScrollView scroll = ((TripPullToRefreshScrollView) page.findViewById(R.id.pull_to_refresh)).getScrollView();
        // One pixel past the top image's bottom edge is the smallest scroll that takes the page
        // past it.
        int past = page.findViewById(R.id.topimage_block).getBottom() + 1;
        // ScrollView.scrollTo clamps to the scrollable range, which is child height minus scroll
        // height. The loop therefore waits with idleFor, which also advances the looper clock,
        // until that range reaches past. After 500 rounds the scroll may fall short, and the buy
        // bar check then fails.
        for (int i = 0; i < 500 && scroll.getChildAt(0).getHeight() - scroll.getHeight() < past; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        scroll.scrollTo(0, past);
        // A frame's draw tells the scroll listeners; Robolectric draws no frame, so tell them as it does.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        View buy = page.findViewById(R.id.float_buy_bar).findViewById(R.id.buy);
        Shown.assertShown(buy);
        buy.performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        // Only the end of the path is checked, so the form of the link's host does not matter.
        assertTrue(order.getPath().endsWith("submitorder"));
        assertEquals("7", order.getQueryParameter("dealId"));
    }

    @Test
    public void aDealOfTheMpChannelGoesToTheMpDealPage() throws Exception {
        TravelDealDetailActivity page = open("did=7&channel=mp");
        // The mp channel makes the page finish and start the mp deal page instead of showing the
        // deal.
        assertTrue(page.isFinishing());
        Uri next = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/travel/mp/deal/detail", next.getPath());
    }

    @Test
    public void aLinkWhoseOptionalAttrsAreNotJsonShowsTheDeal() throws Exception {
        // The value abc cannot be parsed as JSON, yet the page must still show the deal rather
        // than finish.
        TravelDealDetailActivity page = open("did=7&optional_attrs=abc");
        assertTrue(!page.isFinishing());
        assertTrue(GroupTourNoticeScreensTest.texts(page.findViewById(R.id.detailContent)).contains("West Lake boat ride"));
    }
}
