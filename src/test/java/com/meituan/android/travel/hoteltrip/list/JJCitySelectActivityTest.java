/*
 * Drives the city picker activity with Robolectric against a local ApiServer that serves a
 * resource directory, or no directory when given null. Each test opens the picker from a deep-link
 * intent that carries a session id and name. One test waits for the list to fill, then checks the
 * letter and city rows and the result a tapped row sets. The other checks that an empty answer
 * leaves nothing to pick. The list is found by walking the view tree under the fragment container,
 * since the test holds no direct reference to it.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The city picker of the hotel-and-travel list shows the cities by letter and returns the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class JJCitySelectActivityTest {
    /**
     * Each call to open replaces it, and it is shut down after every test; both tests call open,
     * so stop never sees it unset.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    private JJCitySelectActivity open(String data) throws Exception {
        // A null path starts the server with no data directory, which the empty-list test relies
        // on; otherwise the resource directory is turned into a File.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/jj/selectcity"))
                .putExtra("sessionId", "1").putExtra("sessionName", "Beijing");
        return Robolectric.buildActivity(JJCitySelectActivity.class, intent).setup().get();
    }

    private static ListView list(JJCitySelectActivity activity) {
        return find(activity.findViewById(R.id.city_select_fragment));
    }

    /**
     * Depth-first search that returns the first ListView met in child order, or null. A null view
     * fails both instanceof checks, so a missing container ends in null rather than an exception.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheCitiesAndReturnsTheTappedOne() throws Exception {
        JJCitySelectActivity activity = open("/hoteltrip/jjcity");
        // The list is looked up again on each check because it may not exist until the fragment
        // has loaded; four items cover the letter and city rows asserted below.
        waitFor(() -> list(activity) != null && list(activity).getAdapter() != null && list(activity).getAdapter().getCount() >= 4);
        ListView list = list(activity);
        int header = list.getHeaderViewsCount();
        // Below the current city: B, Beijing, S, Shanghai.
        assertEquals("B", list.getAdapter().getItem(header).toString());
        // Adding 3 past the header views skips B, Beijing and S to reach Shanghai; with one header
        // view that is adapter position 4.
        Object shanghai = list.getAdapter().getItem(header + 3);
        assertEquals("Shanghai", ((com.sankuai.meituan.model.dao.City) shanghai).name);

        // A user sees the row and a finger on its middle picks it (the alphabet bar is beside it).
        View row = list.getChildAt(header + 3 - list.getFirstVisiblePosition());
        Shown.assertShown(row);
        Shown.touch(row);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the tapped city's id from the served data along with its name.
        assertEquals("10", shadow.getResultIntent().getStringExtra("selectedId"));
        assertEquals("Shanghai", shadow.getResultIntent().getStringExtra("selectedName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCitiesNothingCanBePicked() throws Exception {
        JJCitySelectActivity activity = open(null);
        // Two recorded requests, then a looper idle, let the work queued after those requests run
        // before the list is checked.
        waitFor(() -> api.requests().size() >= 2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = list(activity);
        // Any of three states counts as nothing to pick: no list view, no adapter, or an empty
        // adapter.
        assertTrue(list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }
}
