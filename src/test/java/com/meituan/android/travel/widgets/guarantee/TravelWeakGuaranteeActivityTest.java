/*
 * Robolectric tests for the weak-guarantee screen: each test builds the intent the way
 * guaranteeIntent does, starts the activity on it, and checks the title, the url loaded into the
 * WebView and which taps or inputs finish the activity.
 */
package com.meituan.android.travel.widgets.guarantee;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelWeakGuaranteeActivityTest {

    // As the deal pages build it: the guarantee's title and jump url as extras.
    private static Intent guaranteeIntent(String url) {
        return new UriUtils.Builder("travel/weakguarantee").add("title", "Guarantee").add("url", url).toIntent();
    }

    private static TravelWeakGuaranteeActivity start(Intent intent) {
        return Robolectric.buildActivity(TravelWeakGuaranteeActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGuaranteePageWithItsTitleAndClosesOnClose() {
        Intent intent = guaranteeIntent("https://i.meituan.com/travel/guarantee?id=3");
        // Resolving the intent through the package manager checks that the manifest routes it to
        // this activity, so a changed intent filter fails here and not in the app.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(TravelWeakGuaranteeActivity.class.getName(), target.activityInfo.name);

        TravelWeakGuaranteeActivity activity = start(intent);

        assertEquals("Guarantee", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The WebView is expected as the first child of realContent; any view placed before it
        // would break this cast.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.realContent)).getChildAt(0);
        assertEquals("https://i.meituan.com/travel/guarantee?id=3", Shadows.shadowOf(page).getLastLoadedUrl());
        // This is checked first so that the later isFinishing shows the close click, not setup,
        // ended the activity.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOutsideThePageCloses() {
        TravelWeakGuaranteeActivity activity = start(guaranteeIntent("https://i.meituan.com/travel/guarantee"));

        activity.findViewById(R.id.space).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAUrlTheScreenClosesAtOnce() {
        // An empty url finishes the activity during setup, with no tap needed.
        TravelWeakGuaranteeActivity activity = start(guaranteeIntent(""));

        assertTrue(activity.isFinishing());
    }
}
