/*
 * Builds the ticket booking screens and reads the URL argument handed to the detail screen's web
 * page. setStid puts a known stid into BaseConfig before each test, and the expected URLs end with
 * it. signOut logs out after each test, so a login does not carry into later tests. The URL gains
 * token and userid only when a user is signed in.
 */
package com.meituan.android.travel.ticket;

import android.content.Intent;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The ticket booking screens kept for old links: the booking and result pages show their layouts,
 * and the booking detail page opens the order's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketBookScreensTest {

    @Before
    public void setStid() {
        // BaseConfig.stid is static, so it is set before every test.
        BaseConfig.stid = "s1";
    }

    @After
    public void signOut() {
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void bookingAndResultPagesShowTheirLayouts() {
        TicketBookActivity book = Robolectric.buildActivity(TicketBookActivity.class).setup().get();
        // Only checks that each layout contains R.id.content.
        assertNotNull(book.findViewById(R.id.content));
        TicketBookResultActivity result = Robolectric.buildActivity(TicketBookResultActivity.class).setup().get();
        assertNotNull(result.findViewById(R.id.content));
    }

    @Test
    public void detailPageOpensTheOrderPageOfItsOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketBookDetailActivity.class).putExtra("orderId", 123L);

        TicketBookDetailActivity activity = Robolectric.buildActivity(TicketBookDetailActivity.class, intent).setup().get();

        // The fragment in R.id.content gets the order URL as its url argument, with orderId and
        // then stid as query parameters.
        assertEquals("http://i.travel.example/trip/lvyou/order/groupdetail?orderId=123&stid=s1",
                activity.getSupportFragmentManager().findFragmentById(R.id.content).getArguments().getString("url"));
    }

    @Test
    public void aSignedInUserIsPassedToTheOrderPage() {
        User user = new User();
        user.id = 42L;
        user.token = "t0k";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketBookDetailActivity.class).putExtra("orderId", 7L);

        // Only get() is called, without setup(), so the URL is built from the intent without the
        // activity being created.
        String url = Robolectric.buildActivity(TicketBookDetailActivity.class, intent).get().getArgumentsFromIntent().getString("url");

        // With user 42 and token t0k signed in, token and userid follow stid in that order.
        assertEquals("http://i.travel.example/trip/lvyou/order/groupdetail?orderId=7&stid=s1&token=t0k&userid=42", url);
    }
}
