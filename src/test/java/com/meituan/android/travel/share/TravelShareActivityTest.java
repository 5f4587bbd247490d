/*
 * Checks the share screen built from the extra named extra_share_data: which channel rows it lists
 * and what each channel's share bean holds. rows reads the first child of the content view as the
 * list and casts each of its children to a TextView, so the layout must have that shape. Channels
 * are looked up by integer code through getShareBean; the destination test reads codes 128 and 1,
 * and the advert test reads 256. The last test starts from a plain activity, lets the advert
 * popup's share listener start this screen, and then builds the screen from that very intent.
 */
package com.meituan.android.travel.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.travel.advert.ShareButtonListener;
import com.meituan.android.travel.advert.TravelAdvertSharePopup;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.model.request.DestInfo;
import com.sankuai.android.share.bean.ShareBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelShareActivityTest {

    /**
     * cityId and selectCityId differ, so the share link can be checked to carry each under its own
     * parameter name.
     */
    private static DestInfo destination() {
        DestInfo destInfo = new DestInfo();
        destInfo.cityId = 10;
        destInfo.selectCityId = 20;
        destInfo.cityName = "Hangzhou";
        destInfo.image = "http://img.example/hz.jpg";
        return destInfo;
    }

    private static List<TextView> rows(TravelShareActivity activity) {
        // Takes the first child of the content view as the container of channel rows; an empty
        // container gives an empty list.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void aDestinationIsOfferedOnEveryChannelWithItsCityAndLink() {
        Intent intent = new Intent().putExtra("extra_share_data", destination());
        TravelShareActivity activity = Robolectric.buildActivity(TravelShareActivity.class, intent).setup().get();

        List<TextView> rows = rows(activity);
        // A destination gets five channels, and the first row's text is the channel key
        // weixin_friend.
        assertEquals(5, rows.size());
        assertEquals("weixin_friend", rows.get(0).getText().toString());

        ShareBaseBean friend = activity.getShareBean(128);
        assertEquals("Hangzhou", friend.getTitle());
        // The URL is passed as the failure message, so a wrong link shows in the test output.
        assertTrue(friend.getUrl(), friend.getUrl().contains("travelCityId=10&selectedCityId=20"));
        // Weibo carries no title: the city goes into the text.
        ShareBaseBean weibo = activity.getShareBean(1);
        assertNull(weibo.getTitle());
        assertTrue(weibo.getContent(), weibo.getContent().contains("Hangzhou"));
    }

    @Test
    public void tappingAChannelSharesAndClosesTheScreen() {
        Intent intent = new Intent().putExtra("extra_share_data", destination());
        TravelShareActivity activity = Robolectric.buildActivity(TravelShareActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        // Index 2 is the third channel row; clicking it must share and finish the screen.
        View qq = rows(activity).get(2);
        qq.performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataOfAnotherKindGivesNoChannels() {
        // A String under the same key must give zero rows rather than a crash.
        Intent intent = new Intent().putExtra("extra_share_data", "just text");
        TravelShareActivity activity = Robolectric.buildActivity(TravelShareActivity.class, intent).setup().get();

        assertEquals(0, rows(activity).size());
    }

    @Test
    public void theAdvertPopupsShareButtonOpensThisScreenWithTheAdvertsLink() {
        // A bare Activity hosts the popup; only its next started intent is read.
        Activity payResult = Robolectric.buildActivity(Activity.class).setup().get();
        TravelAdvert advert = new Gson().fromJson("{\"redirectUrl\":\"https://i.meituan.com/travel/advert?id=5\"}", TravelAdvert.class);
        // The listener is clicked directly with a null view, so its click handling must not need
        // the view.
        new ShareButtonListener(new TravelAdvertSharePopup(payResult, null, 5L), advert).onClick(null);

        Intent started = Shadows.shadowOf(payResult).getNextStartedActivity();
        // Resolving the intent through the package manager checks that it reaches the share
        // screen, however it names its target.
        ResolveInfo target = payResult.getPackageManager().resolveActivity(started, 0);
        assertEquals(TravelShareActivity.class.getName(), target.activityInfo.name);
        TravelShareActivity activity = Robolectric.buildActivity(TravelShareActivity.class, started).setup().get();

        // An advert offers two channels, against five for a destination.
        assertEquals(2, rows(activity).size());
        assertTrue(activity.getShareBean(256).getUrl(), activity.getShareBean(256).getUrl().contains("i.meituan.com/travel/advert"));
    }
}
