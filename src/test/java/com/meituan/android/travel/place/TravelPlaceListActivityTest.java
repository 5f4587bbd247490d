/*
 * Opens the place picker the way the trip list's city bar does: with category 7, the FROM request
 * type and Beijing as the current departure, against a local API server holding place fixtures.
 * The test checks the title and polls the main looper until the city list has loaded. It then
 * finds the row of a given city, taps it, and reads the result the activity sets before finishing.
 */
package com.meituan.android.travel.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place picker as the list's city bar opens it for the departure city: titled with the current
 * city, it lists the cities of the category; the tapped one goes back as the new departure.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPlaceListActivityTest {

    private ApiServer api;

    @Before
    public void start() throws Exception {
        // The server starts before each test, so the list's requests on creation find it.
        api = ApiServer.start(new File(getClass().getResource("/triplist/place").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void theDeparturePickerListsTheCitiesAndReturnsTheTappedOne() throws Exception {
        // As the list's ActionBarTask builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelPlaceListActivity.class)
                .putExtra("cateId", 7L).putExtra("type", RequestTypes.RequestType.FROM).putExtra("from", new Place(1L, "北京"));
        // setup runs the full lifecycle, which adds the list fragment and sends its requests.
        TravelPlaceListActivity activity = Robolectric.buildActivity(TravelPlaceListActivity.class, intent).setup().get();

        // The title is the departure string resource formatted with the current city's name.
        assertEquals(activity.getString(R.string.trip_travel__fromplace_setoff, "北京"), activity.getTitle().toString());
        ListView list = null;
        // More than three items means rows beyond the headers have arrived; the loop ends on that,
        // or after 1500 rounds of 25 ms.
        for (int i = 0; i < 1500 && (list == null || list.getCount() <= 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment in the content container has the ListView as its root view.
            list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
            Thread.sleep(25);
        }
        // One more idle lets work posted by the last bind run.
        shadowOf(Looper.getMainLooper()).idle();
        int row = -1;
        // The search starts past the headers and skips rows without the city text view, such as
        // initial letters.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() && row < 0; i++) {
            android.widget.TextView text = (android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.citylist_textview);
            if (text != null && "成都".equals(text.getText().toString())) {
                row = i;
            }
        }
        // A row above 0 means the city was found among the rows.
        assertTrue(row > 0);

        // The adapter's item id is passed so the click reaches the list's item listener as a real
        // tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        assertTrue(activity.isFinishing());
        // The result code and the Place extra are what the caller reads back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("成都", ((Place) shadowOf(activity).getResultIntent().getSerializableExtra("place")).cityName);
    }
}
