/*
 * Opens two result screens by class name against one ApiServer folder and checks that each lists a
 * POI and opens it. row climbs from a found text to the direct child of its ListView. tap turns
 * that child into a position and performs the list's item click, so the screen's item listener
 * runs as on a real tap. showsThePoiAndOpensIt holds the shared checks; the tests differ in the
 * link and in the request path they expect.
 */
package com.meituan.android.travel.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.travel.search.searchresult.TravelSearchResultActivity;
import com.meituan.android.travel.search.searchresult.TravelSearchResultListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search result page and its "more" list ask the API for the typed word in the city and list
 * the POIs that come back; a POI row opens the POI's own link, the result's "more" row the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSearchResultActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private Activity open(Class<? extends Activity> screen, String link) throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/search/result").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.meituan.android.travel", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Walks up parents until the next one is a ListView, so the text must sit inside a list row.
     */
    private View row(View root, String text) {
        View row = findText(root, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private Uri tap(Activity activity, View row) {
        ListView list = (ListView) row.getParent();
        // getPositionForView needs the list's direct child, which is why row stops one level below
        // the ListView; the id comes from the adapter at the same position.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return Shadows.shadowOf(activity).getNextStartedActivity().getData();
    }

    private void showsThePoiAndOpensIt(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "景山公园") != null);
        // Only the path prefix is matched, so extra segments or parameters are allowed; pkw must
        // hold the decoded word.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith(path)
                && "景山".equals(r.getRequestUrl().queryParameter("pkw"))));
        Uri next = tap(activity, row(root, "景山公园"));
        assertEquals("/travel/poi", next.getPath());
        assertEquals("7", next.getQueryParameter("id"));
    }

    @Test
    public void resultListsThePoisOfTheWordAndItsMoreRowOpensTheList() throws Exception {
        Activity activity = open(TravelSearchResultActivity.class,
                "imeituan://www.meituan.com/travel/optimization/search/result?q=%E6%99%AF%E5%B1%B1&source=1&cityId=10");
        // The result page must ask the homepage search path, with the city id 10 from the link.
        showsThePoiAndOpensIt(activity, "/volga/api/v1/search/homepage/10");
        // The more row sits in the same list as the POIs, so it is found and clicked the same way.
        Uri more = tap(activity, row(activity.getWindow().getDecorView(), "更多景点"));
        assertEquals("/travel/poideal/search/result", more.getPath());
        assertEquals("景山", more.getQueryParameter("search_key"));
        assertEquals("poi", more.getQueryParameter("type"));
    }

    @Test
    public void moreListListsThePoisOfTheWord() throws Exception {
        // The list screen is checked against the "all" search path instead, with the same POI and
        // word.
        showsThePoiAndOpensIt(open(TravelSearchResultListActivity.class,
                "imeituan://www.meituan.com/travel/poideal/search/result?search_key=%E6%99%AF%E5%B1%B1&cityId=10&ste=_b1&type=poi&is_deal=false"),
                "/volga/api/v1/search/all/10");
    }
}
