package com.meituan.android.travel.buy.grouptour;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-tour order page a deal's buy bar opens (imeituan://www.meituan.com/mtp/group/tour/order
 * ?dealId=..&bookDate=..): it needs a signed-in user and a deal id, then hosts the order form,
 * which asks for the deal's order data.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourOrderActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
        if (api != null) {
            api.shutdown();
        }
    }

    private static GroupTourOrderActivity start(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/group/tour/order?" + query));
        return Robolectric.buildActivity(GroupTourOrderActivity.class, intent).setup().get();
    }

    private static void signIn() {
        User user = new User();
        user.id = 42L;
        user.token = "t";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
    }

    @Test
    public void aSignedInUserGetsTheOrderFormOfTheDeal() throws Exception {
        api = ApiServer.start(null);
        signIn();

        GroupTourOrderActivity activity = start("dealId=5&bookDate=1893456000000&poiId=9");
        for (int i = 0; i < 1500 && api.requests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.group_tour_order_container) instanceof GroupTourOrderFragment);
        boolean askedForTheDeal = false;
        for (RecordedRequest request : api.requests()) {
            askedForTheDeal |= request.getPath().contains("5");
        }
        assertTrue(askedForTheDeal);
    }

    @Test
    public void withNobodySignedInThePageCloses() {
        assertTrue(start("dealId=5").isFinishing());
    }

    @Test
    public void withoutAUsableDealIdThePageCloses() {
        signIn();

        assertTrue(start("dealId=abc").isFinishing());
    }
}
