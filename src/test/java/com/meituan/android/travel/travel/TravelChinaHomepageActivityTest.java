/*
 * Opens the domestic travel homepage with a url parameter, then checks the page URL given to the
 * KNBFragment in R.id.content and the city label in the custom action bar. locate sets the current
 * city to id 10 named 上海 before each test; the page URL takes departCityId, departCityName and
 * notitlebar from it when the url does not set them. Tapping the label starts the city list for a
 * result with request code 1, and the tests feed that result back with receiveResult.
 */
package com.meituan.android.travel.travel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The domestic travel homepage: a web page opened for the departure city under a native bar that
 * shows the city and the search box and lets the user pick another city.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelChinaHomepageActivityTest {

    @Before
    public void locate() {
        // The controller is a singleton, so its city is set again before every test.
        CityControllerSingleton.getInstance().setCityId(10L);
        CityControllerSingleton.getInstance().setCityName("上海");
    }

    private static TravelChinaHomepageActivity start(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/china/home?url=" + page));
        return Robolectric.buildActivity(TravelChinaHomepageActivity.class, intent).setup().get();
    }

    private static Uri pageUrl(TravelChinaHomepageActivity activity) {
        // The fragment's url argument is the page address after the city parameters are added.
        KNBFragment page = (KNBFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        return Uri.parse(page.getArguments().getString("url"));
    }

    private static TextView cityLabel(TravelChinaHomepageActivity activity) {
        // The label lives in the action bar's custom view, not in the activity layout.
        return (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_change_city);
    }

    @Test
    public void opensThePageForTheLocatedCityAndAPickedCityReplacesIt() {
        TravelChinaHomepageActivity activity = start("https://i.meituan.com/travel/china");

        Uri url = pageUrl(activity);
        assertEquals("/travel/china", url.getPath());
        assertEquals("10", url.getQueryParameter("departCityId"));
        assertEquals("上海", url.getQueryParameter("departCityName"));
        // notitlebar=true is added when the page does not set it.
        assertEquals("true", url.getQueryParameter("notitlebar"));
        assertEquals("上海", cityLabel(activity).getText().toString());
        Shown.assertShown(find(activity.getSupportActionBar().getCustomView(), activity.getString(R.string.trip_travel__travel_home_search_hint)));

        cityLabel(activity).performClick();
        // The label click must start the city list for a result rather than with a plain start.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.parse("imeituan://www.meituan.com/travel/holiday/city/list"), pick.intent.getData());
        assertEquals(1, pick.requestCode);

        // A RESULT_OK answer carrying cityId 20 and cityName 北京 replaces the label text.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("cityId", 20L).putExtra("cityName", "北京"));
        assertEquals("北京", cityLabel(activity).getText().toString());
    }

    @Test
    public void aPageThatNamesItsDepartureCityKeepsItAndACancelledPickChangesNothing() {
        TravelChinaHomepageActivity activity = start("https://i.meituan.com/travel/china?departCityId=30&departCityName=x&notitlebar=false");

        Uri url = pageUrl(activity);
        // A departCityId of 30 and notitlebar=false already in the url are kept over the located
        // city and the default.
        assertEquals("30", url.getQueryParameter("departCityId"));
        assertEquals("false", url.getQueryParameter("notitlebar"));
        // Only the located city has a known name.
        assertEquals("", cityLabel(activity).getText().toString());

        cityLabel(activity).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().putExtra("cityName", "北京"));
        // RESULT_CANCELED leaves the label empty even though the answer carries a city name.
        assertEquals("", cityLabel(activity).getText().toString());
    }
}
