/*
 * Tests the ticket pay result screen, opened the way the ticket order pages open it: by a view
 * intent whose link carries orderId 31 and dealId 7. A user with token tok3 is signed in before
 * each test. open starts the local API server on a fixture and builds the screen from that link,
 * and waitFor polls until the status text shows the fetched result. Tests cover a result with and
 * without a poi, and back with no data.
 */
package com.meituan.android.travel.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.order.MtpOrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ticket pay result, opened by the link the ticket order pages build, loads the order's result.
 */
@RunWith(RobolectricTestRunner.class)
public class MtpPayResultActivityTest {
    private ApiServer api;

    @Before
    public void signIn() {
        User user = new User();
        user.id = 3L;
        user.token = "tok3";
        UserCenter.getInstance().login(user);
    }

    @After
    public void stop() throws Exception {
        UserCenter.getInstance().logout();
        api.shutdown();
    }

    /**
     * A null fixture starts the server without data, as the back test uses it.
     */
    private MtpPayResultActivity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // The link's orderId and dealId are what the screen reads to build its request.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mtp/order/pay/result?orderId=31&dealId=7"));
        return Robolectric.buildActivity(MtpPayResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultOfTheOrder() throws Exception {
        MtpPayResultActivity activity = open("/hoteltrip/mtppay");
        // The null check guards the lookup until the status view is there.
        waitFor(() -> activity.findViewById(R.id.status_text) != null && "Tickets booked".equals(text(activity, R.id.status_text)));
        // anyMatch allows other requests besides the result query, and startsWith lets further
        // query parameters follow the order id.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/user/order/pay_result/query/v4?orderId=31&")));
        assertEquals("Show the code at the gate", text(activity, R.id.prompt_note));
        // The carry-on button must be visible once the result is bound.
        Shown.assertShown(activity.findViewById(R.id.carryon_button));
    }

    @Test
    public void showsTheResultOfAnOrderWithoutAPoi() throws Exception {
        // This fixture returns a result without poi data; the status and the prompt must still be
        // bound.
        MtpPayResultActivity activity = open("/hoteltrip/mtppaynopoi");
        waitFor(() -> activity.findViewById(R.id.status_text) != null && "Tickets booked".equals(text(activity, R.id.status_text)));
        assertEquals("Show the code at the gate", text(activity, R.id.prompt_note));
    }

    @Test
    public void backWithoutAnOrderLinkGoesBackToBuying() throws Exception {
        // Back is pressed at once, without waiting for any load.
        MtpPayResultActivity activity = open(null);

        activity.onBackPressed();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Back starts the buy link with a true back extra and closes this screen.
        assertEquals("/buy", next.getData().getPath());
        assertTrue(next.getBooleanExtra("back", false));
        assertTrue(activity.isFinishing());
    }
}
