/*
 * Checks the category POI list screen under Robolectric against a local ApiServer. It covers the
 * request sent by city and category, the names in its cells, the poi a cell opens, the sort
 * choices, the place picker the title starts, and the empty-state text for a deal category with no
 * deal list. Each test starts its own server into the api field, which stopApi shuts down
 * afterwards. Views are found by walking the hierarchy: findList here, and find and waitFor
 * imported from other test classes.
 */
package com.meituan.android.travel.poi;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.place.TravelPlaceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The list of a category's POIs in a city: loaded by city and category, shown as POI cells; a
 * cell opens its POI, the city in the title bar opens the place picker.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        // Shuts down the server the test started; both tests assign api before anything can fail.
        api.shutdown();
    }

    /**
     * Depth-first, pre-order search: it returns the view itself when it is a ListView, otherwise
     * the first ListView among its descendants in child order, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void showsThePoisOfTheCityACellOpensItsPoiAndTheTitleThePlacePicker() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poilist").toURI()));
        Intent intent = new Intent(app, TravelPoiListActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/poi/list?cityId=50&cityName=Hangzhou&cateId=78"));
        TravelPoiListActivity activity = Robolectric.buildActivity(TravelPoiListActivity.class, intent).setup().get();

        // R.id.list may be the ListView itself or a view holding it; findList covers both cases.
        ListView list = findList(activity.findViewById(R.id.list));
        ListAdapter adapter = null;
        // Polls up to 1500 times, 20 ms apart, until the adapter exists, is not empty and ends
        // with a ShowPoi. The short-circuit order keeps getItem(count - 1) from running on an
        // empty adapter.
        for (int i = 0; i < 1500 && (adapter == null || adapter.getCount() == 0 || !(adapter.getItem(adapter.getCount() - 1) instanceof ShowPoi)); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            adapter = list.getAdapter();
            Thread.sleep(20);
        }
        // Only a missing adapter is failed here; any other unmet condition surfaces in the asserts
        // that follow.
        if (adapter == null) {
            fail("no list");
        }
        // The loop guarantees the last item is a ShowPoi; the fixture's last two POIs are expected
        // in this order.
        int last = adapter.getCount() - 1;
        TextView name = adapter.getView(last, null, list).findViewById(R.id.name);
        assertEquals("Leifeng Pagoda", name.getText().toString());
        assertEquals("Lingyin Temple", ((TextView) adapter.getView(last - 1, null, list).findViewById(R.id.name)).getText().toString());
        // The first recorded request is the list query; its cityId and cateId must match those in
        // the URI.
        assertEquals("/volga/api/v3/trip/poi/select/city", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("50", api.requests().get(0).getRequestUrl().queryParameter("cityId"));
        assertEquals("78", api.requests().get(0).getRequestUrl().queryParameter("cateId"));

        // performItemClick takes the row view, position and item id; 102 is the id the last POI
        // must open with.
        list.performItemClick(adapter.getView(last, null, list), last, adapter.getItemId(last));
        Intent poi = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/travel/poi", poi.getData().getPath());
        assertEquals("102", poi.getData().getQueryParameter("id"));

        // the tool bar's sort opens its choices under the bar
        activity.findViewById(R.id.sort).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The click's queued work has run, so the sort dialog is found as the fragment tagged
        // dialog and its list is searched out of the fragment's view.
        ListView sorts = findList(activity.getSupportFragmentManager().findFragmentByTag("dialog").getView());
        assertTrue(sorts.getCount() > 1);
        Shown.assertShown(sorts.getChildAt(0));

        // The tap on the action bar's custom view must start TravelPlaceListActivity with cateId
        // as a long extra, 78 from the URI.
        activity.getSupportActionBar().getCustomView().performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelPlaceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(78L, next.getLongExtra("cateId", -1));
    }

    @Test
    public void aDealCategoryWhosePageHasNoDealListSaysThereAreNone() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/nodeals").toURI()));
        // Sets the singleton's current city to the same id as the URI's cityId before the screen
        // is built.
        CityControllerSingleton.getInstance().setCityId(50L);
        Intent intent = new Intent(app, TravelPoiListActivity.class)
                .setData(Uri.parse("imeituan://www.meituan.com/travel/poi/list?cityId=50&cityName=Hangzhou&cateId=161"));
        View root = Robolectric.buildActivity(TravelPoiListActivity.class, intent).setup().get().getWindow().getDecorView();
        // Polls until the text is found anywhere in the decor view, then checks that the view
        // found is actually shown.
        waitFor(() -> find(root, "暂无数据") != null);
        Shown.assertShown(find(root, "暂无数据"));
    }
}
