/*
 * Drives the search activity under Robolectric against a local ApiServer loaded from a test
 * resource folder, then reads what the screen shows and which intent it starts. Each test calls
 * open first, which starts the server and stores it in api so that stopApi can shut it down after
 * the test. A test that opens the screen twice must shut the first server itself, because open
 * overwrites the field. Recorded requests show what was asked, and the next started activity shows
 * where Enter or a tap leads.
 */
package com.meituan.android.travel.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.search.TravelSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import server.ApiServer;

import static com.meituan.android.travel.homepage.TripHomepageActivityTest.findText;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.tapTarget;
import static com.meituan.android.travel.homepage.TripHomepageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The search page: the typed word goes to the suggestion API and what comes back is listed;
 * Enter opens the result page for the word; an empty box searches the hint word, or nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSearchActivityTest {
    /**
     * Assigned only by open, so every test must call open before stopApi runs.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * When data is null the server is started with no data folder; otherwise the resource path is
     * resolved on the test classpath. The link carries cityId=10, which the result-page checks
     * expect back in the started intent.
     */
    private Activity open(String data) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // As the homepage's search box and category links open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/search?cityId=10"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the activity through create, start and resume before the test reads its
        // views.
        return Robolectric.buildActivity(TravelSearchActivity.class, intent).setup().get();
    }

    /**
     * Sends a full down-then-up pair, as a real key press would, so a listener that acts on either
     * action sees the key.
     */
    private static void pressEnter(EditText edit) {
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void typedWordListsTheSuggestionsAndEnterOpensItsResults() throws Exception {
        Activity activity = open("/search/typed");
        View root = activity.getWindow().getDecorView();
        EditText edit = (EditText) root.findViewById(R.id.search_edit);
        // The suggestion request checked below must carry exactly this word as its input
        // parameter.
        edit.setText("故宫");
        // Waits on the drawn row rather than on the request, so the answer has arrived and been
        // shown before the request list is read.
        waitFor(() -> findText(root, "故宫博物院") != null);
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().contains("v2/smartbox/suggest")
                && r.getRequestUrl().queryParameter("input").equals("故宫")));
        TextView row = findText(root, "故宫博物院");
        assertTrue(row.isShown());

        // Enter submits the typed text, not the suggestion row: q must equal the word, and cityId
        // is copied from the opening link.
        pressEnter(edit);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        Uri uri = next.getData();
        assertEquals("/travel/optimization/search/result", uri.getPath());
        assertEquals("故宫", uri.getQueryParameter("q"));
        assertEquals("10", uri.getQueryParameter("cityId"));
    }

    @Test
    public void emptyBoxSearchesTheHintWordOrNothing() throws Exception {
        Activity activity = open("/search/typed");
        View root = activity.getWindow().getDecorView();
        EditText edit = (EditText) root.findViewById(R.id.search_edit);
        // The hint appears only after the API answers, so the test waits for it before pressing
        // Enter on the still empty box.
        waitFor(() -> "长城".equals(String.valueOf(edit.getHint())));
        pressEnter(edit);
        assertEquals("长城", Shadows.shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("q"));
        // Shut down here because the next open replaces api, and stopApi stops only the last
        // server.
        api.shutdown();

        // Without hot words the box keeps no hint, and Enter on an empty box opens nothing.
        Activity bare = open(null);
        EditText bareEdit = (EditText) bare.getWindow().getDecorView().findViewById(R.id.search_edit);
        // Waiting for any request shows that the screen has made its startup call before Enter is
        // pressed, so the missing hint is not just late.
        waitFor(() -> !api.requests().isEmpty());
        pressEnter(bareEdit);
        assertNull(Shadows.shadowOf(bare).getNextStartedActivity());
    }

    @Test
    public void clearingTheBoxShowsTheHotWordsAgain() throws Exception {
        Activity activity = open("/search/typed");
        View root = activity.getWindow().getDecorView();
        EditText edit = (EditText) root.findViewById(R.id.search_edit);
        waitFor(() -> findText(root, "颐和园") != null);
        edit.setText("故宫");
        // The hot-word row stays in the view tree while suggestions are listed, so the check is on
        // isShown rather than on the row being gone.
        waitFor(() -> findText(root, "故宫博物院") != null && !findText(root, "颐和园").isShown());
        edit.setText("");
        waitFor(() -> findText(root, "颐和园").isShown());
    }

    @Test
    public void aDamagedStoredHistoryStillOpensThePage() throws Exception {
        // Stores a truncated JSON array as the history before the page opens; the test passes only
        // if the hot words still appear despite it.
        RuntimeEnvironment.getApplication().getSharedPreferences("travel_search", 0).edit()
                .putString("travel_history", "[{\"word\":\"故宫\"").commit();
        View root = open("/search/typed").getWindow().getDecorView();
        waitFor(() -> findText(root, "颐和园") != null);
    }

    @Test
    public void hotWordTapOpensTheResultsForThatWord() throws Exception {
        Activity activity = open("/search/typed");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "颐和园") != null);
        tapTarget(findText(root, "颐和园")).performClick();
        Uri uri = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        // The started intent's q must be the tapped hot word itself.
        assertEquals("颐和园", uri.getQueryParameter("q"));
    }
}
