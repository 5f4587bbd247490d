/*
 * Checks the group-tour deal list end to end against a fixture server. The activity's static
 * start() builds the intent from a caller, and the test checks that the intent resolves to this
 * activity in the manifest, then builds it from that intent. It polls, laying out the window at a
 * fixed size, until a deal's brand label and a chart entry appear, and checks the entry's colours
 * and that the city's deal endpoint was called once. The test then clicks the brand's nearest
 * clickable ancestor and checks the deal link, and finally checks the action bar's city text and
 * the screens its city picker and search button open.
 */
package com.meituan.android.travel.trip.newdeallist;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour deal list opened from a recommended category of the trip list: it asks for the
 * city's deals, lists them (a row shows the deal's brand), and a tapped deal opens that deal.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourDealListActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        // Started before each test from the group-tour fixture folder and closed after it.
        api = ApiServer.start(new File(getClass().getResource("/triplist/grouptourdeallist").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Depth-first search that visits a view before its children, in child order. It returns the
     * first TextView whose text equals the argument exactly, or null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheCitysDealsAndOpensTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        // The category is passed as a Serializable extra together with city id 10 and its name.
        args.putSerializable("category", new TripListCategory(20126L, "周边跟团"));
        args.putLong("cityId", 10L);
        args.putString("cityName", "上海");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GroupTourDealListActivity.start(caller, args);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // resolveActivity goes through the manifest, so this fails if the intent's target is not
        // declared there.
        assertEquals(GroupTourDealListActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        GroupTourDealListActivity activity = Robolectric.buildActivity(GroupTourDealListActivity.class, intent).setup().get();

        TextView brand = null;
        // Up to 1500 rounds of 25 ms. Each round drains the looper, measures the window at exactly
        // 1080 x 4000 and lays it out, because list rows only become child views after a layout.
        for (int i = 0; i < 1500 && brand == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            brand = find(root, "千岛湖旅行社");
            Thread.sleep(25);
        }
        assertNotNull(brand);
        // the chart's third entry gives neither a title colour nor a background colour
        TextView entry = null;
        // This loop neither measures nor lays out, relying on the layout done while waiting for
        // the brand.
        for (int i = 0; i < 1500 && (entry = find(activity.getWindow().getDecorView(), "纯玩小团榜")) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(entry);
        // Both colours fall back to defaults, and the text colour must still differ from the
        // background's fill colour or the label would not show.
        assertNotEquals(((GradientDrawable) entry.getBackground()).getColor().getDefaultColor(), entry.getCurrentTextColor());
        // Counts matching requests rather than reading index 0, so other requests made by the
        // screen do not matter, while a second load of the deal list would.
        assertEquals(1, api.requests().stream().filter(r -> "/volga/api/v1/trip/deal/select/city/10".equals(r.getRequestUrl().encodedPath())).count());

        View card = brand;
        // Climbs from the brand label to the nearest ancestor that has a click listener, stopping
        // at the top of the view tree if none has one.
        while (!card.hasOnClickListeners() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String link = shadowOf(activity).getNextStartedActivity().getDataString();
        // The link must carry did=12 and channel=travel as its first query parameters.
        assertTrue(link, link.startsWith("imeituan://www.meituan.com/deal?did=12&channel=travel"));

        // the bar's city picker and search, in its row, open the departure cities and the search page
        activity.getWindow().getDecorView().requestLayout(); // laid out on the screen again, not 1080 wide
        shadowOf(Looper.getMainLooper()).idle();
        // The city picker and search live in the action bar's custom view, not in the content
        // view.
        View bar = activity.getSupportActionBar().getCustomView();
        assertEquals("上海", ((TextView) bar.findViewById(R.id.city_from)).getText().toString());
        Shown.assertShown(bar.findViewById(R.id.city_from));
        Shown.assertShown(bar.findViewById(R.id.city_arrow));
        // The click goes to the city_select container, while city_from and city_arrow are only
        // checked for visibility.
        bar.findViewById(R.id.city_select).performClick();
        assertEquals(TravelPlaceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Shown.assertShown(bar.findViewById(R.id.search));
        bar.findViewById(R.id.search).performClick();
        assertEquals("/travel/search", shadowOf(activity).getNextStartedActivity().getData().getPath());
    }
}
