/*
 * One test drives TravelScenicMapSearchActivity with poiid, lat and lng extras against a local
 * ApiServer on the scenicmapsearch resource folder. Typing a word into the search box is enough to
 * send the search. The test polls the main looper until the list holds rows and checks the
 * request's path and parameters. It then lays out the window so the first row view exists and
 * clicks it. Finally it expects the activity to finish with result code 200 and the place's id in
 * the result intent.
 */
package com.meituan.android.travel.scenicmap;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The search of a scenic area's map: each typed word is searched in the area, the places found
 * are listed, and a tap hands the place's id back to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelScenicMapSearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started inside the test; stopApi shuts it down after.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void listsThePlacesFoundForTheWordAndATapHandsThePlaceBack() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/maps-mrn/scenicmapsearch").toURI()));
        Intent intent = new Intent(app, TravelScenicMapSearchActivity.class)
                .putExtra("poiid", "3").putExtra("lat", 30.24).putExtra("lng", 120.15);
        TravelScenicMapSearchActivity activity = Robolectric.buildActivity(TravelScenicMapSearchActivity.class, intent).setup().get();
        // Lets work posted during setup run before the text is typed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.science_map_search_edit_box)).setText("bridge");
        RecyclerView list = activity.findViewById(R.id.scenic_map_search_recycle_view);
        // Polls while the adapter is missing or empty, up to 1500 rounds of 20 ms.
        for (int i = 0; i < 1500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The canned answer for "bridge" holds one place.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("/common/api/v1/scenic/map/search", api.requests().get(0).getRequestUrl().encodedPath());
        assertEquals("3", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        assertEquals("bridge", api.requests().get(0).getRequestUrl().queryParameter("input"));
        assertEquals("30.24", api.requests().get(0).getRequestUrl().queryParameter("lat"));

        // The RecyclerView creates row views only during layout, so without this getChildAt(0)
        // would return null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Broken Bridge", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // The distance of the place is shown as "300m".
        assertEquals("300m", ((TextView) row.findViewById(R.id.tv_distance_text)).getText().toString());

        row.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(200, shadow.getResultCode());
        // getIntExtra returns -1 when itemId is missing, so 11 proves the tapped place's id was
        // handed back.
        assertEquals(11, shadow.getResultIntent().getIntExtra("itemId", -1));
    }
}
