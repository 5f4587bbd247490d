/*
 * Builds travel screens under Robolectric with no city chosen and checks which ones close. The
 * homepage forwards to city selection and finishes, the compat screen stays open, and the
 * authenticated screen closes unless UserCenter has a logged-in user. The city and the login are
 * reset after each test so they do not carry into the next.
 */
package com.meituan.android.travel.base.activity;

import android.content.Intent;
import android.net.Uri;

import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.travel.city.TripCityActivity;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.homepage.TripHomepageActivity;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The base screens every travel page extends: the city check of the pages that need a city and the
 * sign-in check of the screens that need a user.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelBaseActivitiesTest {

    @After
    public void reset() {
        // Singletons outlive a single test in the same process, so the city is set back to -1, the
        // value the tests use for none chosen.
        CityControllerSingleton.getInstance().setCityId(-1L);
        if (UserCenter.getInstance().isLogin()) {
            UserCenter.getInstance().logout();
        }
    }

    @Test
    public void aPageThatNeedsACityGoesToCitySelectionWhenNoneIsChosen() throws Exception {
        // The homepage still builds its page before it closes: its requests get no data.
        ApiServer api = ApiServer.start(null);
        CityControllerSingleton.getInstance().setCityId(-1L);
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/home"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), TripHomepageActivity.class);

        // Only create runs, so the redirect and the finish must already have happened in onCreate
        // for the checks below to see them.
        TripHomepageActivity activity = Robolectric.buildActivity(TripHomepageActivity.class, home).create().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TripCityActivity.class.getName(), next.getComponent().getClassName());
        // The homepage intent rides along as the target_activity extra, with its URI intact.
        assertEquals(home.getData(), ((Intent) next.getParcelableExtra("target_activity")).getData());
        assertTrue(activity.isFinishing());
        api.shutdown();
    }

    @Test
    public void otherPagesOpenWithoutACity() {
        CityControllerSingleton.getInstance().setCityId(-1L);

        // Built with no intent data and no city, and still not finishing.
        TravelCompatActivity activity = Robolectric.buildActivity(TravelCompatActivity.class).setup().get();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aScreenThatNeedsAUserClosesWhenNobodySignsIn() {
        TravelAuthenticatedActivity activity = Robolectric.buildActivity(TravelAuthenticatedActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserKeepsTheScreenOpen() {
        // A user with an id and a token is enough for login here; reset logs it out again after
        // the test.
        User user = new User();
        user.id = 7L;
        user.token = "token";
        UserCenter.getInstance().login(user);

        TravelAuthenticatedActivity activity = Robolectric.buildActivity(TravelAuthenticatedActivity.class).setup().get();

        assertFalse(activity.isFinishing());
    }
}
