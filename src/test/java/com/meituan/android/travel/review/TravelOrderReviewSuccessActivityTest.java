/*
 * Tests TravelOrderReviewSuccessActivity against a local ApiServer started on the reviewsuccess
 * resource folder. open starts that server and stores a Query sorted by distance in
 * SessionSingleton. Unless the result is null, it also passes a parsed OrderReviewEditResult and
 * Order as extras. The tests then check the header tips, the recommend fragment and the recorded
 * recommendation request. waitFor is borrowed from the safeguard test to pump the main looper
 * until loaded data arrives.
 */
package com.meituan.android.travel.review;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.singleton.SessionSingleton;
import com.meituan.android.travel.R;
import com.sankuai.meituan.model.dao.Order;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.review.request.OrderReviewEditResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static com.meituan.android.travel.review.TravelSafeGuardRightV2ActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screen after a review is sent: it tells the reward of the review and recommends deals like
 * the reviewed one, which it asks the API for.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderReviewSuccessActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only in open, and every test calls open, which stopApi relies on to have a server
     * to shut down.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    private TravelOrderReviewSuccessActivity open(String result) throws Exception {
        // The server records the requests it gets, and the first test reads them back to check the
        // recommendation query.
        api = ApiServer.start(new File(getClass().getResource("/poidetail/reviewsuccess").toURI()));
        // The list the visitor came from: its sort goes with the recommendation request.
        Query query = new Query();
        query.setSort(Query.Sort.distance);
        SessionSingleton.getInstance().setQuery(query);
        Intent intent = new Intent(app, TravelOrderReviewSuccessActivity.class);
        // A null result leaves out both extras, the case in which the screen is expected to close.
        if (result != null) {
            intent.putExtra("suc_result", new Gson().fromJson(result, OrderReviewEditResult.class));
            // Order 5 with status 2 and its deal nested as a JSON string, with deal id 3 and
            // category "1". Deal id 3 is what the recommendation request sends as did.
            intent.putExtra("suc_order", new Gson().fromJson("{\"id\":5,\"status\":2,\"dealJson\":\"{\\\"id\\\":3,\\\"category\\\":\\\"1\\\"}\"}", Order.class));
        }
        // setup runs create, start and resume, so the screen is fully shown before assertions.
        return Robolectric.buildActivity(TravelOrderReviewSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void tellsTheRewardAndRecommendsDealsLikeTheReviewedOne() throws Exception {
        // The tips text has a %s placeholder and the highlight "20". The header shows them
        // combined as "You earned 20 points".
        TravelOrderReviewSuccessActivity activity = open("{\"tips\":{\"text\":\"You earned %s points\",\"highlight\":\"20\"}}");
        assertEquals("You earned 20 points", ((TextView) activity.findViewById(R.id.header_tips)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.header_share).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_review_layout).getVisibility());

        // The recommend fragment appears only after the recommendation answer is applied, so the
        // test pumps the looper until it is there.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.recommend) != null);
        Fragment recommend = activity.getSupportFragmentManager().findFragmentById(R.id.recommend);
        assertTrue(recommend instanceof TravelDealRecommendViewV4Fragment);
        // The deals reach the fragment as a string argument; the canned answer includes "Night
        // Safari".
        assertTrue(recommend.getArguments().getString("deals").contains("Night Safari"));
        RecordedRequest request = null;
        // Keeps the last recorded request whose path ends in the collaborative recommendation
        // endpoint. If none matches, request stays null and the next assertion throws.
        for (RecordedRequest r : api.requests()) {
            if (r.getRequestUrl().encodedPath().endsWith("/deal/recommend/collaborative")) {
                request = r;
            }
        }
        // did is the nested deal's id 3, scene is fixed to comment, and sort comes from the
        // session query set in open.
        assertEquals("3", request.getRequestUrl().queryParameter("did"));
        assertEquals("comment", request.getRequestUrl().queryParameter("scene"));
        assertEquals("distance", request.getRequestUrl().queryParameter("sort"));
    }

    @Test
    public void anEditedReviewSaysSoWithoutPoints() throws Exception {
        // editCount 1 marks the review as edited, so the header shows the modify-success string
        // instead of a points text.
        TravelOrderReviewSuccessActivity activity = open("{\"editCount\":1}");
        assertEquals(activity.getString(R.string.order_review_modify_success), ((TextView) activity.findViewById(R.id.header_tips)).getText().toString());
    }

    @Test
    public void withoutTheResultOfTheReviewTheScreenCloses() throws Exception {
        // Without the suc_result and suc_order extras the activity finishes during setup.
        assertTrue(open(null).isFinishing());
    }
}
