/*
 * Drives the group-tour deal list of a spot under Robolectric, with an ApiServer started before
 * and shut down after each test, fed from the deallist resource folder. The test first checks that
 * the package manager maps the list link to this activity. It then polls, idling the main looper
 * and forcing a layout, until two deal titles exist, and taps the second row. Last, it waits for
 * the quick-query bar's tags, checks the sort text and the first tag, and taps that tag until a
 * filtered request is recorded.
 */
package com.meituan.android.travel.deallist;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.deallist.widget.TravelDealQuickQueryView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour deal list of a scenic spot: opened from its link with the spot's id, it lists the
 * spot's deals from the server; its quick-query bar shows the server's sort name and tags, and a
 * tapped tag asks for the deals again under that tag; a tapped deal opens the deal's own link.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDealListActivityTest {

    /**
     * Set in start and shut down in stop, so each test gets a fresh server and a fresh request
     * log.
     */
    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/deallist").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Collects, depth first, every TextView carrying the deal-title id, so the list follows the
     * order the rows sit in the tree.
     */
    private static void titles(View view, List<TextView> found) {
        if (view instanceof TextView && view.getId() == R.id.group_tour_deal_item_title) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void listsTheSpotsDealsAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/group/tour/deal/list?poiId=77"));
        // The link carries no class name, so resolving it through the package manager checks that
        // the manifest routes it to this activity.
        assertEquals(TravelDealListActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        TravelDealListActivity activity = Robolectric.buildActivity(TravelDealListActivity.class, intent).setup().get();

        List<TextView> rows = new ArrayList<>();
        // The list is rebuilt from scratch each round, because rows can be rebound between
        // layouts. The loop stops once two titles are found.
        for (int i = 0; i < 1500 && rows.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.findViewById(R.id.content);
            // Each round measures and lays out the content at 1080 by 4000 pixels, since rows that
            // are bound during layout are not in the tree until a layout has run.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            rows.clear();
            titles(root, rows);
            Thread.sleep(25);
        }
        assertEquals("北京三日游", rows.get(0).getText().toString());
        assertEquals("长城一日游", rows.get(1).getText().toString());
        // Compares encodedPath, which leaves out any query string, against the select path ending
        // in the spot's id 77 from the link.
        assertTrue(api.requests().stream().anyMatch(r -> "/volga-grouptravel/api/v1/trip/deal/select/poi/77".equals(r.getRequestUrl().encodedPath())));

        View card = rows.get(1);
        // Climbs from the title to the first ancestor with a click listener, which is the row's
        // tap target. The getParent check stops at the view root, since that parent is not a View.
        while (!card.hasOnClickListeners() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        assertEquals("imeituan://www.meituan.com/deal?did=10", shadowOf(activity).getNextStartedActivity().getDataString());

        TravelDealQuickQueryView bar = activity.findViewById(R.id.deal_quick_query);
        ViewGroup tags = bar.findViewById(R.id.quick_query_sift_tag_container);
        // Tags are added to the container after the rows appear, so this wait is on the container
        // having children.
        for (int i = 0; i < 1500 && tags.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the quick-query bar is not shown", bar.isShown());
        assertEquals("智能排序", ((TextView) bar.findViewById(R.id.quick_query_sort_menu_text)).getText().toString());
        assertEquals(2, tags.getChildCount());
        CheckBox dayTrip = tags.getChildAt(0).findViewById(R.id.sift_button_checkbox);
        assertEquals("一日游", dayTrip.getText().toString());
        // performClick toggles the checkbox and runs its listener, which must ask for the deals
        // again.
        dayTrip.performClick();
        boolean filtered = false;
        for (int i = 0; i < 1500 && !filtered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A match needs siftTags=12 on a request whose path still ends with the spot's select
            // path. The loop ends as soon as one such request is recorded.
            filtered = api.requests().stream().anyMatch(r -> "12".equals(r.getRequestUrl().queryParameter("siftTags"))
                    && r.getRequestUrl().encodedPath().endsWith("/deal/select/poi/77"));
            Thread.sleep(20);
        }
        assertTrue("a tapped tag sent no filtered request", filtered);
    }
}
