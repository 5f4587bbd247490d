/*
 * Drives the screen through one Intent carrying poiid=5 and a local ApiServer that serves a canned
 * answer, or no answer at all. open() starts that server, and its shutdown runs after each test.
 * idleUntil pumps the main looper until the list or the error view appears. The first test then
 * binds the first project by hand, taps it, presses back and reads the result Intent. The second
 * test checks the error view after a request that gets no answer.
 */
package com.meituan.android.travel.bee;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;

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
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The "recommend a project" screen of a scenic spot: the projects come from the API; the ones the
 * visitor praises go back to the caller when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRecommendBeeActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private TravelRecommendBeeActivity open(String data) throws Exception {
        // A null name starts the server with no data file, which the error-view test relies on;
        // otherwise files are served from the /poidetail/<name> test resource folder.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource("/poidetail/" + data).toURI()));
        // The poiid=5 in this link is what the first test expects to see again as the poiId query
        // parameter of the API request.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/recommendbee?poiid=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelRecommendBeeActivity.class);
        return Robolectric.buildActivity(TravelRecommendBeeActivity.class, intent).setup().get();
    }

    /**
     * Searches depth-first and returns the first RecyclerView it meets, or null when the tree
     * holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Allows up to 1500 rounds of idling the main looper and then sleeping 20 ms, about 30 s in
     * all, before failing; the condition is checked after each idle, so work posted by network
     * callbacks gets its chance to run first.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    @Test
    public void listsTheProjectsOfThePoiAndReturnsThePraisedOnes() throws Exception {
        TravelRecommendBeeActivity activity = open("bee");
        View root = activity.findViewById(R.id.content);
        // Waits until the list exists, has an adapter and holds exactly the 2 projects of the
        // "bee" data.
        idleUntil(() -> findList(root) != null && findList(root).getAdapter() != null && findList(root).getAdapter().getItemCount() == 2);
        assertEquals("5", api.requests().get(0).getRequestUrl().queryParameter("poiId"));
        RecyclerView list = findList(root);
        // The first row's holder is created and bound through the adapter directly, so its title
        // can be read without a laid-out child view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Zipline", ((TextView) holder.itemView.findViewById(R.id.recommend_bee_cell_title)).getText().toString());

        // Tapping the row praises it; idling lets the posted click handling finish before back is
        // pressed.
        holder.itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Closing the screen is what hands the praised projects back to the caller as RESULT_OK.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(Shadows.shadowOf(activity).getResultIntent().getStringArrayListExtra("extra_key_selected_tags").contains("Zipline"));
    }

    @Test
    public void withoutAnAnswerTheErrorViewShows() throws Exception {
        TravelRecommendBeeActivity activity = open(null);
        idleUntil(() -> !api.requests().isEmpty() && activity.findViewById(R.id.error) != null
                && activity.findViewById(R.id.error).getVisibility() == View.VISIBLE);
    }
}
