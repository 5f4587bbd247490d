/*
 * Tests open the POI introduction from a deep link carrying id=5, with an ApiServer started either
 * from canned data or with null. They then poll until the list or the error view becomes visible.
 * The success test checks the request path and poiId, the title and subtitle of the action bar,
 * the adapter's rows, and the link a title tap starts. The failure test checks that progress and
 * list are hidden, then taps the error view and expects a second request.
 */
package com.meituan.android.travel.poidetail.desc;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The introduction of a POI: its tabs' units loaded by the POI's id, the names in the title bar,
 * and a tap on a unit's title opens the unit's link.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiDescActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in open by each test and shut down by stopApi.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private TravelPoiDescActivity open(File data) throws Exception {
        api = ApiServer.start(data);
        Intent intent = new Intent(app, TravelPoiDescActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/poi/desc?id=5"));
        return Robolectric.buildActivity(TravelPoiDescActivity.class, intent).setup().get();
    }

    /**
     * Up to 1500 rounds of draining the main looper and sleeping 20 ms, about 30 seconds; fails if
     * the view never becomes visible.
     */
    private static void waitFor(TravelPoiDescActivity activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (activity.findViewById(viewId).getVisibility() == View.VISIBLE) {
                return;
            }
            Thread.sleep(20);
        }
        fail("state not shown");
    }

    /**
     * Unit rows are view groups with the title at child 0 and the value at child 1.
     */
    private static TextView text(View row, int index) {
        return (TextView) ((ViewGroup) row).getChildAt(index);
    }

    @Test
    public void showsTheUnitsOfThePoiAndATitleTapOpensItsLink() throws Exception {
        TravelPoiDescActivity activity = open(new File(getClass().getResource("/poidetail/desc").toURI()));
        waitFor(activity, R.id.list_view);
        assertEquals("/volga/api/v3/trip/poi/info/desc", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("5", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("West Lake", activity.getSupportActionBar().getTitle());
        assertEquals("Xihu", activity.getSupportActionBar().getSubtitle());

        AnchorListView list = activity.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        // a spacer row goes before each unit but the first of the first tab
        assertEquals(3, adapter.getCount());
        View textUnit = adapter.getView(0, null, list);
        assertEquals("Opening hours", text(textUnit, 0).getText().toString());
        assertEquals("Open all day", text(textUnit, 1).getText().toString());
        // Row 1 is the spacer between the two units, so row 2 is the second unit and its child 1
        // holds the phone value.
        assertEquals("0571-1234", text(adapter.getView(2, null, list), 1).getText().toString());

        text(textUnit, 0).performClick();
        // The started intent is only recorded by the shadow, so its path can be read without
        // launching anything.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/poi/hours", next.getData().getPath());
    }

    @Test
    public void aPoiTheApiDoesNotKnowShowsTheErrorView() throws Exception {
        TravelPoiDescActivity activity = open(null);
        waitFor(activity, R.id.error);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // The list's parent is the container that is hidden along with the list when the error
        // shows.
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.list_view).getParent()).getVisibility());

        activity.findViewById(R.id.error).performClick();
        // Waits up to about 2 seconds (100 × 20 ms) for the reload that the error tap triggers.
        for (int i = 0; i < 100 && api.requests().size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, api.requests().size());
    }
}
