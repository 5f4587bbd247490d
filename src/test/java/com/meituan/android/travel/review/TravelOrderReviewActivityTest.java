/*
 * Drives TravelOrderReviewActivity through Robolectric with review deep links and checks the
 * add-review intent it starts next, reading the referid and refertype query parameters, and
 * whether the activity is finishing. Each test first signs a user into the process-wide UserCenter
 * singleton, and the @After logout clears that shared state again. The last test follows one order
 * through three hops. It goes from the more-orders fragment to the dispatcher activity and then to
 * the review activity. Each built activity gets the intent the previous one started.
 */
package com.meituan.android.travel.review;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.sankuai.meituan.model.dao.Order;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The old order review entry: for a signed-in user it hands the order over to the review page
 * (group-tour orders with their own refer type) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderReviewActivityTest {

    /**
     * UserCenter is a singleton that outlives a single test, so without this logout a signed-in
     * user would carry over into every later test in the same process.
     */
    @After
    public void signOut() {
        UserCenter.getInstance().logout();
    }

    /**
     * Appends the query after "?" on the review link and pins the intent to the activity class, so
     * nothing has to resolve the link. Only onCreate runs, and the tests read the redirect and
     * finishing state right after it.
     */
    private static TravelOrderReviewActivity open(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/order/review?" + query))
                .setClass(RuntimeEnvironment.getApplication(), TravelOrderReviewActivity.class);
        return Robolectric.buildActivity(TravelOrderReviewActivity.class, intent).create().get();
    }

    /**
     * A minimal user with an id and a token, logged into the shared UserCenter; signOut undoes it
     * after each test.
     */
    private static void signIn() {
        User user = new User();
        user.id = 1;
        user.token = "t1";
        UserCenter.getInstance().login(user);
    }

    @Test
    public void aGroupTourOrderGoesToTheReviewPageWithItsReferType() {
        signIn();
        TravelOrderReviewActivity activity = open("oid=42&orderType=gty");
        // getNextStartedActivity returns the first intent the activity started that has not been
        // read yet, here the add-review link.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/addreview", next.getData().getPath());
        assertEquals("42", next.getData().getQueryParameter("referid"));
        // The orderType value gty is the case that yields refertype 106, while oid 42 passes
        // through unchanged as referid.
        assertEquals("106", next.getData().getQueryParameter("refertype"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherOrdersAndUnreadableIdsGoWith105AndMinusOne() {
        signIn();
        // The test expects that "x" cannot be read as an order id, so referid falls back to -1,
        // and that without orderType the refer type is 105.
        Intent next = Shadows.shadowOf(open("oid=x")).getNextStartedActivity();
        assertEquals("-1", next.getData().getQueryParameter("referid"));
        assertEquals("105", next.getData().getQueryParameter("refertype"));
    }

    @Test
    public void anOrderOfATravelDealReachesTheReviewPageThroughTheDispatcher() {
        signIn();
        // As the review-success page's more-orders list sends an order of a travel deal (category 78).
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty order list and a null second argument are enough to create the fragment; it
        // only has to exist in a host for startReview.
        TravelReviewMoreOrderViewFragment orders = TravelReviewMoreOrderViewFragment.newInstance(Collections.emptyList(), null);
        // commitNow attaches the fragment synchronously, so the fragment has its host before
        // startReview starts an activity.
        host.getSupportFragmentManager().beginTransaction().add(orders, null).commitNow();
        // The deal is a JSON string nested inside the order JSON, hence the double escaping: order
        // id 42, deal id 7, categoryIds "78".
        Order order = new Gson().fromJson("{\"id\":42,\"dealJson\":\"{\\\"id\\\":7,\\\"categoryIds\\\":\\\"78\\\"}\"}", Order.class);
        TravelReviewMoreOrderViewFragment.startReview(orders, order);
        // The fragment starts activities through its host, so the intent is read from the host
        // activity's shadow.
        Intent toDispatcher = Shadows.shadowOf(host).getNextStartedActivity();
        // Resolving through the package manager shows which activity the intent would reach,
        // whether it names a class or carries only a link.
        assertEquals(TravelOrderViewDispatcherActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toDispatcher, 0).activityInfo.name);
        // Each hop is built from the intent the previous one started, and the review activity's
        // own started intent is the add-review link.
        TravelOrderViewDispatcherActivity dispatcher = Robolectric.buildActivity(TravelOrderViewDispatcherActivity.class, toDispatcher).create().get();
        Intent toReview = Shadows.shadowOf(dispatcher).getNextStartedActivity();
        TravelOrderReviewActivity review = Robolectric.buildActivity(TravelOrderReviewActivity.class, toReview).create().get();
        Intent next = Shadows.shadowOf(review).getNextStartedActivity();
        assertEquals("/addreview", next.getData().getPath());
        assertEquals("42", next.getData().getQueryParameter("referid"));
        // An order of a travel deal carries no group-tour order type here, so it gets refertype
        // 105.
        assertEquals("105", next.getData().getQueryParameter("refertype"));
    }
}
