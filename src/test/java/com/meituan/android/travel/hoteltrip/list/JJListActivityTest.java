/*
 * Opens the hotel-and-travel list the way the trip list helper does. A plain host activity asks
 * TripListHelper to open it for a JjDataBean city, and the intent that host started is built into
 * a JJListActivity. A local ApiServer serves either the bundled resource directory or a temporary
 * folder that a test fills with its own list page or filter menu. Tests find views by their text
 * and act on them with touches dispatched at their centres. They then check both the screen and
 * the requests the server recorded: the path and the poiId, freeCancel, days and offset
 * parameters.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.jjdata.JjDataBean;
import com.meituan.hotel.android.compat.template.base.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

/**
 * The hotel-and-travel list, opened as the trip list opens it for a city, shows the city's deals and opens the tapped one;
 * its 筛选 tab shows the served filter menu, and a chosen filter asks the list again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class JJListActivityTest {
    /**
     * Fresh for each test; tests that need their own answers write JSON files under it and start
     * the server on its root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer api;

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Serves the bundled list data; a non-null sourcePoiId makes the list ask for one place's
     * deals rather than the city's.
     */
    private JJListActivity open(String sourcePoiId) throws Exception {
        return open(new File(getClass().getResource("/hoteltrip/jjlist").toURI()), sourcePoiId);
    }

    private JJListActivity open(File data, String sourcePoiId) throws Exception {
        api = ApiServer.start(data);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JjDataBean bean = new JjDataBean();
        bean.cateId = 378;
        bean.cityId = 10;
        bean.cityName = "Hangzhou";
        bean.sourcePoiId = sourcePoiId;
        // The intent the helper started is taken rather than built by hand, so the extras the
        // helper puts in are part of the test; city 10 shows up in the city/10 request path and
        // Hangzhou in the title.
        TripListHelper.openHotelTripList(host, null, bean, 0, null);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(JJListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDealsOfTheCityAndOpensTheTappedOne() throws Exception {
        JJListActivity activity = open(null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null);

        // the deal's name beside its image, and the city in the title bar
        Shown.assertShown(find(root, "Lake hotel with park tickets"));
        Shown.assertShown(find(root, "Hangzhou"));
        View cell = find(root, "Lake hotel with park tickets");
        // Climbs from the text view to the nearest ancestor with a click listener, the view that
        // handles a tap on the cell.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The data string is the failure message, so a mismatch shows the link that was actually
        // started; deal 12 comes from the served list.
        assertTrue(next.getDataString(), next.getDataString().startsWith("imeituan://www.meituan.com/hotel/packagedeal?dealId=12&did=12&"));
    }

    @Test
    public void fromAPlaceItListsThePlacesDeals() throws Exception {
        JJListActivity activity = open("7");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Pier inn with boat tickets") != null);
        // The poi path with poiId=7 shows that the place id, not the city, chose the request.
        assertTrue(api.requests().stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals("/dpack/v3/trip/deal/select/poi")
                && "7".equals(r.getRequestUrl().queryParameter("poiId"))));
    }

    @Test
    public void aTappedFilterShowsItsChoicesAndAChosenOneAsksTheListAgain() throws Exception {
        JJListActivity activity = open(null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null);

        // taps as a user makes them (a disabled tab takes none), again until the served menu has come in:
        // its choices open below the tabs
        waitFor(() -> {
            touch(root, find(root, "筛选"));
            return find(root, "可免费取消") != null;
        });
        Shown.assertShown(find(root, "可免费取消"));
        // A chosen value takes effect only after 确定; the check below looks for freeCancel=1 on the
        // city-10 path.
        touch(root, find(root, "可免费取消"));
        touch(root, find(root, "确定"));
        waitFor(() -> api.requests().stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals("/dpack/v3/trip/deal/select/city/10")
                && "1".equals(r.getRequestUrl().queryParameter("freeCancel"))));
    }

    @Test
    public void theEndOfAFullPageAsksForTheDealsAfterIt() throws Exception {
        // Placed under the folder at the same path as the city-10 list request the other tests
        // check, with a .json ending.
        File page = new File(folder.getRoot(), "dpack/v3/trip/deal/select/city/10.json");
        page.getParentFile().mkdirs();
        StringBuilder deals = new StringBuilder();
        // Builds twenty entries with ids 1 to 20 and titles Deal 1 to Deal 20, comma-joined with
        // none before the first; the page nests them under data.data.
        for (int i = 1; i <= 20; i++) {
            deals.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"Deal ").append(i).append("\",\"price\":99}");
        }
        Files.write(page.toPath(), ("{\"data\":{\"data\":[" + deals + "]}}").getBytes("UTF-8"));
        JJListActivity activity = open(folder.getRoot(), null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Deal 1") != null);
        // The pull-to-refresh wrapper holds the RecyclerView that actually scrolls.
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // scrolled to the end of the first 20 deals, the list asks for the deals from the 21st on
        waitFor(() -> {
            // The scroll to the last adapter position is repeated on each check; any request whose
            // offset is present and not 0 ends the wait.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return api.requests().stream().anyMatch(r -> r.getRequestUrl().queryParameter("offset") != null
                    && !"0".equals(r.getRequestUrl().queryParameter("offset")));
        });
        // The next page must start at offset 20, the number of deals on the first page.
        assertTrue(api.requests().stream().anyMatch(r -> "20".equals(r.getRequestUrl().queryParameter("offset"))));
    }

    @Test
    public void aLongChoiceOfAFilterTakesAWholeRow() throws Exception {
        // A menu with one checklist filter of two values keyed 2 and 3, whose texts differ in
        // length; key 3 is the one expected below as days=3.
        File menu = new File(folder.getRoot(), "dpack/v1/deal/select/menu.json");
        menu.getParentFile().mkdirs();
        Files.write(menu.toPath(), ("{\"data\": {\"siftMenu\": [{\"key\": \"days\", \"name\": \"行程天数\", \"type\": \"checklist\", \"values\": "
                + "{\"2\": \"两日游含早餐自选门票\", \"3\": \"三日游含早餐自选门票与往返大巴接送\"}}]}}").getBytes("UTF-8"));
        File page = new File(folder.getRoot(), "dpack/v3/trip/deal/select/city/10.json");
        page.getParentFile().mkdirs();
        // The bundled city-10 page is copied beside the custom menu so the list still has its
        // deals.
        Files.copy(new File(getClass().getResource("/hoteltrip/jjlist/dpack/v3/trip/deal/select/city/10.json").toURI()).toPath(), page.toPath());
        JJListActivity activity = open(folder.getRoot(), null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "Lake hotel with park tickets") != null);
        waitFor(() -> {
            touch(root, find(root, "筛选"));
            return find(root, "三日游含早餐自选门票与往返大巴接送") != null;
        });
        // the longest choice has a button no narrower than a shorter one's
        View longer = (View) find(root, "三日游含早餐自选门票与往返大巴接送").getParent();
        View shorter = (View) find(root, "两日游含早餐自选门票").getParent();
        Shown.assertShown(longer);
        assertTrue(longer.getWidth() + " < " + shorter.getWidth(), longer.getWidth() >= shorter.getWidth());
        // the filter's title says nothing is chosen; a tapped choice is shown chosen, the title drops 不限,
        // and 确定 asks the list again with it
        Shown.assertShown(find(root, "行程天数：不限"));
        touch(root, find(root, "三日游含早餐自选门票与往返大巴接送"));
        // Selection is read on the same two buttons; only the tapped one is selected.
        assertTrue(longer.isSelected() && !shorter.isSelected());
        Shown.assertShown(find(root, "行程天数："));
        touch(root, find(root, "确定"));
        waitFor(() -> api.requests().stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals("/dpack/v3/trip/deal/select/city/10")
                && "3".equals(r.getRequestUrl().queryParameter("days"))));
    }

    /**
     * Sends a down and an up at the view's centre in window coordinates through the decor view, so
     * the tap meets the same hit-testing a finger would. For example, a view at (40, 100) sized
     * 200 by 60 is touched at (140, 130).
     */
    private static void touch(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the down time; the up event is stamped 50 ms later.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the click posted before the caller looks at the screen.
        ShadowLooper.idleMainLooper();
    }
}
