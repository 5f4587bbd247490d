/*
 * Robolectric tests for the scenic notice page. A helper builds the intent the way the deal page's
 * notice block does: a parcelable list of notices under an extra key, with the notice link as its
 * data. The first test checks that the package manager resolves that link to this page, builds the
 * page from it, then reads the title, the rows added to the notice container and the close icon.
 * The second test starts the page with an empty intent and expects it to finish at once.
 */
package com.meituan.android.travel.deal;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scenic notices page of a deal: opened from the deal page's notice block with the deal's
 * notices, it shows each notice's place and text; the close icon leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDealNoticeActivtyTest {

    /** The intent TravelDealSenicNoticeBlock builds: the notice link with the notices as extras. */
    private static Intent noticeIntent(ArrayList<MpDeal.ScenicNotice> notices) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The notices travel as parcelables under this key, so the list must hold parcelable
        // ScenicNotice objects and the key must match the one the page reads.
        bundle.putParcelableArrayList("deal_senic_notice", notices);
        intent.putExtras(bundle);
        // The intent names no component, so the package manager in the first test can only match
        // the page through this data link against the page's intent filter.
        intent.setData(Uri.parse("iapp://www.travel.example/travel/dealdetail/notice").buildUpon().build());
        return intent;
    }

    /**
     * Builds a notice through Gson so fields can be set without setters; fields left out of the
     * JSON keep their defaults, such as the second notice's missing contentTitle.
     */
    private static MpDeal.ScenicNotice notice(String json) {
        return new Gson().fromJson(json, MpDeal.ScenicNotice.class);
    }

    @Test
    public void theNoticeLinkOpensThePageWithEachNotice() {
        ArrayList<MpDeal.ScenicNotice> notices = new ArrayList<>();
        notices.add(notice("{\"contentTitle\":\"入园须知\",\"poiName\":\"故宫\",\"content\":\"周一闭馆\"}"));
        notices.add(notice("{\"poiName\":\"景山\",\"content\":\"\",\"title\":\"全天开放\"}"));
        Intent intent = noticeIntent(notices);
        // Resolving before launching proves that the link alone reaches this page, not just that
        // the page can be built from any intent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(TravelDealNoticeActivty.class.getName(), target.activityInfo.name);

        TravelDealNoticeActivty activity = Robolectric.buildActivity(TravelDealNoticeActivty.class, intent).setup().get();

        // The page title comes from the first notice's contentTitle.
        assertEquals("入园须知", ((TextView) activity.findViewById(R.id.titile)).getText().toString());
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.notice_content);
        // There is one row per notice, and each row is a LinearLayout whose child 0 is the place
        // name and child 1 the text, as text() reads them.
        assertEquals(2, rows.getChildCount());
        assertEquals("故宫", text(rows, 0, 0));
        assertEquals("周一闭馆", text(rows, 0, 1));
        // An empty content falls back to the notice's title.
        assertEquals("景山", text(rows, 1, 0));
        assertEquals("全天开放", text(rows, 1, 1));

        // The icon must be on screen before the click, because performClick fires even on a hidden
        // view.
        Shown.assertShown(activity.findViewById(R.id.close_icon));
        activity.findViewById(R.id.close_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNoticesThePageClosesAtOnce() {
        // This intent carries neither extras nor data, so the page has no notices to show.
        TravelDealNoticeActivty activity = Robolectric.buildActivity(TravelDealNoticeActivty.class, new Intent()).setup().get();

        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the text of child line of row row in the notice container; an index past the end gives
     * a null child and a NullPointerException on getText.
     */
    private static String text(LinearLayout rows, int row, int line) {
        return ((TextView) ((LinearLayout) rows.getChildAt(row)).getChildAt(line)).getText().toString();
    }
}
