package com.meituan.android.travel.travel;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel homepage of the old channel, started by class: it loads the city's categories and hot
 * sale, shows the hot sale under its title (its 更多 opens the hot sale list), and its search box opens the search
 * screen (through TravelSearchFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelHomepageActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    @Test
    public void showsTheHotSaleAndTheSearchBoxOpensTheSearch() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/home").toURI()));
        TravelHomepageActivity activity = Robolectric.buildActivity(TravelHomepageActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.hotSale);
        for (int i = 0; i < 1500 && !"本周特卖".equals(title.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals("本周特卖", title.getText().toString());
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/volga/api/v1/trip/home/category?")));
        // the hot sale's 更多 opens the whole hot sale list
        View more = find(activity.findViewById(R.id.hotSaleLay), activity.getString(R.string.trip_travel__text_more));
        Shown.assertShown(more);
        more.performClick();
        assertEquals("/travel/hotsale/list", shadowOf(activity).getNextStartedActivity().getData().getPath());

        // the search box takes the title's place in the bar
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        Shown.assertShown(activity.getSupportActionBar().getCustomView().findViewById(R.id.search_edit));
        activity.getSupportActionBar().getCustomView().findViewById(R.id.search_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/search", search.getData().getPath());
        assertEquals("195", search.getData().getQueryParameter("cateId"));
    }
}
