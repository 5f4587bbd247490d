/*
 * Checks two search screens that are launched by explicit class name with a deep link as data,
 * each served by its own resource folder on an ApiServer. open starts the server, builds the
 * activity and stores it in the activity field, which tap reads, so tap works only after open in
 * the same test. Each test waits for a word from the answer and checks that the recorded request
 * carried the city id in its path and the search word as a query parameter. It then taps a text
 * and reads the link of the started activity.
 */
package com.meituan.android.travel.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meituan.android.travel.Shown;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultActivity;
import com.meituan.android.travel.search.searchmore.TravelScenicSearchMoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.tapTarget;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The trip search result (a city card for the word) and the scenic "more" list ask the API for the
 * word and show what comes back; a tap opens the link of the card or row.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSearchMoreScreensTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * setClassName fixes the exact screen, so the link only supplies parameters; the
     * percent-encoded word in the link must reach the request decoded.
     */
    private View open(Class<? extends Activity> screen, String data, String link) throws Exception {
        api = ApiServer.start(new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.meituan.android.travel", screen.getName());
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        return activity.getWindow().getDecorView();
    }

    private Activity activity;

    /**
     * Clicks the view that tapTarget gives for the text and returns the data of the next started
     * activity.
     */
    private Uri tap(View root, String text) {
        tapTarget(findText(root, text)).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void tripResultShowsTheCityOfTheWord() throws Exception {
        View root = open(TravelTripSearchResultActivity.class, "/search/trip",
                "imeituan://www.meituan.com/travel/trip/search/result?query=%E5%8C%97%E4%BA%AC&cityid=10");
        // Waiting for the city name ensures the answer has been drawn before the weather and tag
        // texts are checked.
        waitFor(() -> findText(root, "北京") != null);
        assertTrue(findText(root, "晴 5℃").isShown());
        Shown.assertShown(findText(root, "夜景"));
        // The city id 10 from cityid in the link ends up in the request path, while the word
        // travels as keyWord.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/freetour/api/v3/search/homepage/10")
                && "北京".equals(r.getRequestUrl().queryParameter("keyWord"))));
        assertEquals("/travel/destination", tap(root, "北京").getPath());
    }

    @Test
    public void scenicMoreListsThePoisOfTheWord() throws Exception {
        View root = open(TravelScenicSearchMoreActivity.class, "/search/more",
                "imeituan://www.meituan.com/travel/scenic/search/more?cityId=10&type=poi&pkw=%E6%99%AF%E5%B1%B1");
        waitFor(() -> findText(root, "景山公园") != null);
        // Here the parameter is keyword, in lower case, filled from pkw in the link; 10 comes from
        // cityId.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/volga/api/v1/scenic/search/all/10")
                && "景山".equals(r.getRequestUrl().queryParameter("keyword"))));
        Uri next = tap(root, "景山公园");
        assertEquals("/travel/poi", next.getPath());
        // The id 7 in the started link must come from the tapped row.
        assertEquals("7", next.getQueryParameter("id"));
    }
}
