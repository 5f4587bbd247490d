package com.meituan.android.travel.buy.lion;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.SessionActivity;
import com.meituan.android.travel.buy.lion.session.SessionFragment;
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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session (show date and ticket level) page of a show ticket, opened from its deal
 * (imeituan://www.meituan.com/mlp/session/select?dealId=..): for a signed-in user it hosts the
 * session form, which asks for the deal's booking data and calendar stock.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {
    private ApiServer api;

    @After
    public void stop() throws Exception {
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
        if (api != null) {
            api.shutdown();
        }
    }

    private static SessionActivity start(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mlp/session/select?" + query));
        return Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
    }

    @Test
    public void aSignedInUserGetsTheSessionFormWhichAsksForTheDealsBookingData() throws Exception {
        api = ApiServer.start(null);
        User user = new User();
        user.id = 42L;
        user.token = "t";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);

        SessionActivity activity = start("dealId=5");
        for (int i = 0; i < 1500 && api.requests().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SessionFragment);
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : api.requests()) {
            paths.append(request.getPath()).append(' ');
        }
        assertTrue(paths.toString(), paths.toString().contains("trade/ticket/deal/book_extend/base/get/v4"));
    }

    @Test
    public void withoutADealThePageCloses() {
        assertTrue(start("dealId=0").isFinishing());
    }
}
