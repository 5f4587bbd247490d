/*
 * Drives the group-tour browsing history under Robolectric, with an ApiServer fed from the history
 * resource folder and restarted around each test. The first test polls, idling the main looper and
 * forcing a layout, until a known deal title shows. It then checks the heading, the kind label,
 * the paging of the first request, and the link a tapped row starts. The second test writes one
 * 20-day-old row and one current row through the local dao before the page opens, then checks
 * which of their ids the first request body carries.
 */
package com.meituan.android.travel.deallist.dealhistory;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealLocalData;
import com.meituan.android.travel.deallist.dealhistory.db.TravelDealLocalDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour browsing history: it lists the deals the server keeps for the visitor, under
 * their kind's heading; a tapped deal opens the deal's own link.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDealHistoryActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        // The history folder answers the recent-deals request.
        api = ApiServer.start(new File(getClass().getResource("/triplist/history").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Collects, depth first, every TextView with non-empty text; empty ones are skipped so
     * placeholders do not crowd the search.
     */
    private static void texts(View view, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Returns the first view whose whole text equals the given string, or null, so a partial match
     * does not count.
     */
    private static TextView find(List<TextView> views, String text) {
        for (TextView view : views) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void listsTheSeenDealsUnderTheirKindAndOpensTheTappedOne() throws Exception {
        TravelDealHistoryActivity activity = Robolectric.buildActivity(TravelDealHistoryActivity.class).setup().get();

        List<TextView> views = new ArrayList<>();
        // The loop stops once the second deal's title is found, and the list is rebuilt from a
        // fresh layout each round.
        for (int i = 0; i < 1500 && find(views, "长城一日游") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.findViewById(R.id.content);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            views.clear();
            texts(root, views);
            Thread.sleep(25);
        }
        assertEquals("浏览历史", ((TextView) activity.findViewById(R.id.history_title)).getText().toString());
        assertTrue(find(views, "周边游") != null);
        assertTrue(find(views, "北京三日游") != null);
        // The first request must ask for offset 0 and limit 20. The path is also the message, so a
        // mismatch shows what was sent.
        assertTrue(api.requests().get(0).getPath(), api.requests().get(0).getPath().startsWith("/volga-grouptravel/api/gty/v1/recent/deals/get?offset=0&limit=20"));

        View card = find(views, "长城一日游");
        // Climbs to the first ancestor with a click listener, stopping at the view root.
        while (!card.hasOnClickListeners() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        assertEquals("imeituan://www.meituan.com/deal?did=10", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sendsOnlyTheLocalRowsOfTheLastFifteenDays() throws Exception {
        // Rows go straight into the local store through the dao before the activity exists, so
        // they are present when the page gathers them.
        TravelDealLocalDao dao = new TravelDealLocalDao(RuntimeEnvironment.getApplication());
        TravelDealLocalData old = new TravelDealLocalData();
        old.dealId = 9001;
        // 20 × 24 × 60 × 60 × 1000 = 1,728,000,000 ms, which places this row 20 days back, outside
        // a fifteen-day window. The L suffix makes the product long arithmetic.
        old.time = ServerTime.currentTimeMillis() - 20L * 24 * 60 * 60 * 1000;
        dao.insert(old);
        TravelDealLocalData recent = new TravelDealLocalData();
        recent.dealId = 9002;
        // This row uses the current ServerTime, so it falls inside the window.
        recent.time = ServerTime.currentTimeMillis();
        dao.insert(recent);
        // The dao is closed before the page is built, so the writes are finished before the page
        // reads the store.
        dao.close();

        // Only the first request matters here, so the wait ends once any request is recorded.
        Robolectric.buildActivity(TravelDealHistoryActivity.class).setup();
        for (int i = 0; i < 1500 && api.requests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The request body is read as UTF-8. It must hold the recent id 9002 and must not hold the
        // old id 9001.
        String body = api.requests().get(0).getBody().readUtf8();
        assertTrue(body, body.contains("9002"));
        assertFalse(body, body.contains("9001"));
    }
}
