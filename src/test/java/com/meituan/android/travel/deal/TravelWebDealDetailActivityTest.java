/*
 * Robolectric tests for the web deal page. Each test uses an ApiServer serving canned replies from
 * the /triplist/webdeal resources, started before and shut down after every test. The first test
 * opens the page on a link with id 31, polls the main looper until the buy bar is visible, then
 * checks the request path, the price, the buy label and the order link that buying starts. The
 * second test drives the page's WebViewClient by hand through a start, an error and a finish for
 * the intro URL, and expects the error layout to stay visible.
 */
package com.meituan.android.travel.deal;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
 * A deal shown as its web intro: opened with the deal's id, it loads the deal and shows its buy
 * bar with the price; buying opens the order page of that deal.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelWebDealDetailActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        // A fresh server per test means the request list read at index 0 holds only this test's
        // requests.
        api = ApiServer.start(new File(getClass().getResource("/triplist/webdeal").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void showsTheDealsBuyBarAndBuyingOpensItsOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelWebDealDetailActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/webdeal?id=31"));
        TravelWebDealDetailActivity activity = Robolectric.buildActivity(TravelWebDealDetailActivity.class, intent).setup().get();

        // The deal loads off the main thread, so the loop alternates idling the main looper with
        // 25 ms sleeps, for at most 1500 rounds (37.5 seconds of sleep); if the bar never shows,
        // the asserts below fail.
        for (int i = 0; i < 1500 && activity.findViewById(R.id.buyBar).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The id from the link's query ends up in the API path.
        assertEquals("/volga/api/v2/trip/deal/list/31", api.requests().get(0).getRequestUrl().encodedPath());
        TextView price = (TextView) activity.findViewById(R.id.price);
        // The message argument puts the actual price text in the failure report, and contains
        // allows other characters around 88.
        assertTrue(price.getText().toString(), price.getText().toString().contains("88"));
        TextView buy = (TextView) activity.findViewById(R.id.buy);
        assertEquals(activity.getString(R.string.trip_travel__hoteltrip_booking_now), buy.getText().toString());

        buy.performClick();
        // getNextStartedActivity returns the intent the click started, or null if nothing was
        // started.
        String next = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(next, next.startsWith("imeituan://www.meituan.com/submitorder?dealId=31"));
    }

    @Test
    public void aPageThatFailsToLoadKeepsItsErrorShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelWebDealDetailActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/webdeal?id=31"));
        TravelWebDealDetailActivity activity = Robolectric.buildActivity(TravelWebDealDetailActivity.class, intent).setup().get();
        // One idle lets the page run the work posted during setup before its WebViewClient is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = "https://i.meituan.com/trip/lvyou/tripdetail/deal/31/intro";
        // The calls follow the order of a real failed load: start, error, finish. The check is
        // that the finish arriving after the error does not hide the error layout.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
    }
}
