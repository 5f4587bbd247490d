/*
 * Starts the web view activity with Robolectric and checks what its KNB fragment receives and
 * loads. The url and title come from the query of the intent's data link or from extras, and other
 * extras such as notitlebar pass into the fragment's arguments. A url whose host is not allowed
 * reaches neither the arguments nor the web view, and an empty intent yields no fragment. The last
 * two tests check that a recreated activity holds one fragment, the same one knbFragment names,
 * and that back first steps back inside the web page.
 */
package com.meituan.android.travel.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.meituan.android.base.knb.KNBFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TravelWebViewActivityTest {

    private static TravelWebViewActivity start(Intent intent) {
        return Robolectric.buildActivity(TravelWebViewActivity.class, intent).setup().get();
    }

    /**
     * Reads the last URL the shadow WebView was asked to load, or null when nothing was loaded;
     * knbFragment must be set.
     */
    private static String loadedUrl(TravelWebViewActivity activity) {
        WebView webView = activity.knbFragment.getWebView();
        return Shadows.shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlOfItsLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("imeituan://www.meituan.com/web?url=https://i.meituan.com/travel/notice?id=7"));

        TravelWebViewActivity activity = start(intent);

        assertEquals("https://i.meituan.com/travel/notice?id=7", loadedUrl(activity));
        assertEquals("https://i.meituan.com/travel/notice?id=7", activity.knbFragment.getArguments().getString("url"));
    }

    @Test
    public void passesTheOtherParametersOfItsLinkAndItsExtras() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("imeituan://www.meituan.com/web?title=notice&url=https://www.meituan.com/a?b=c"))
                .putExtra("notitlebar", "1");

        TravelWebViewActivity activity = start(intent);

        assertEquals("https://www.meituan.com/a?b=c", loadedUrl(activity));
        assertEquals("notice", activity.knbFragment.getArguments().getString("title"));
        // notitlebar comes from an extra, not the link, yet lands in the same fragment arguments.
        assertEquals("1", activity.knbFragment.getArguments().getString("notitlebar"));
    }

    @Test
    public void aLinkToAHostNotAllowedIsNotLoaded() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("imeituan://www.meituan.com/web?title=x&url=https://evil.example/phish?a=b"));

        TravelWebViewActivity activity = start(intent);

        // Both null: the link was read, but its url reached neither the arguments nor the web
        // view.
        assertNull(activity.knbFragment.getArguments().getString("url"));
        assertNull(loadedUrl(activity));
    }

    @Test
    public void anEncodedLinkIsDecodedAsTheLinksQueryGettersDo() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("imeituan://www.meituan.com/web?url=https%3A%2F%2Fi.meituan.com%2Fa%3Fb%3Dc&title=%E9%80%89+%E5%BA%A7"));

        TravelWebViewActivity activity = start(intent);

        assertEquals("https://i.meituan.com/a?b=c", loadedUrl(activity));
        assertEquals(intent.getData().getQueryParameter("title"), activity.knbFragment.getArguments().getString("title"));
    }

    @Test
    public void withoutArgumentsNoPageIsShown() {
        // An empty intent carries neither a data link nor extras.
        TravelWebViewActivity activity = start(new Intent());

        assertNull(activity.knbFragment);
    }

    @Test
    public void aRecreatedScreenKeepsOnePage() {
        TravelWebViewActivity activity = Robolectric.buildActivity(TravelWebViewActivity.class,
                new Intent().putExtra("url", "https://i.meituan.com/first")).setup().recreate().get();

        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(activity.knbFragment, activity.getSupportFragmentManager().getFragments().get(0));
    }

    @Test
    public void backGoesBackInThePageFirst() {
        Intent intent = new Intent().putExtra("url", "https://i.meituan.com/first");
        TravelWebViewActivity activity = start(intent);
        WebView webView = activity.knbFragment.getWebView();
        webView.loadUrl("https://i.meituan.com/second");
        // Marks the web view as able to go back, the case where back should stay in the page.
        Shadows.shadowOf(webView).setCanGoBack(true);

        activity.onBackPressed();

        // One goBack call and a live activity show that the page took the back press.
        assertEquals(1, Shadows.shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
