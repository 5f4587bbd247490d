/*
 * Robolectric tests cover the show-session page, which opens from a view URI carrying a dealId.
 * The first three tests go through open, which writes JSON responses into a temporary folder,
 * starts an ApiServer over it, signs user 42 in and starts the page. The tests then pump the main
 * looper until a date label appears. They tap it by climbing to its nearest clickable ancestor,
 * and read back the recorded requests and visible texts. The @After hook signs the user out and
 * stops the server, and the texts and find helpers do the view searching.
 */
package com.meituan.android.travel.buy.lion;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.SessionActivity;
import com.meituan.android.travel.buy.lion.session.SessionFragment;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session (show date and ticket level) page of a show ticket, opened from its deal
 * (imeituan://www.meituan.com/mlp/session/select?dealId=..): for a signed-in user it hosts the
 * session form, which asks for the deal's booking data and calendar stock; a tapped date loads its
 * levels and lists them with their prices.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {
    /**
     * Holds the response files the ApiServer serves. JUnit creates a fresh folder for each test
     * and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Stays null in withoutADealThePageCloses, which starts no server, hence the null check in
     * stop.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        // The user that open signs in is signed out here, so a later test does not start signed
        // in.
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
        if (api != null) {
            api.shutdown();
        }
    }

    private static SessionActivity start(String query) {
        // The query is appended to the session-select URI, so start("dealId=5") opens the page for
        // deal 5.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/mlp/session/select?" + query));
        return Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
    }

    @Test
    public void aSignedInUserGetsTheSessionFormAndADateTapListsItsLevelsWithPrices() throws Exception {
        // the deal has one level (the seat) with two options; the bookable day is five days from now
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        // Maximum 4, option size 2, and two options. The details price Front row at 28000 cents
        // and Back row at 12000, which the page should list as ¥280 and ¥120.
        SessionActivity activity = open(day, "4", "2", "{\"levelId\":\"1\",\"label\":\"Front row\"},{\"levelId\":\"2\",\"label\":\"Back row\"}",
                "{\"levelId\":\"1\",\"label\":\"Front row\",\"stock\":5,\"priceByCent\":28000},{\"levelId\":\"2\",\"label\":\"Back row\",\"stock\":5,\"priceByCent\":12000}");
        View root = activity.getWindow().getDecorView();
        // substring(5) drops the year and dash from the yyyy-MM-dd day, leaving the MM-dd date
        // label. The loop idles for up to 1500 rounds of 20 ms until that label appears.
        for (int i = 0; i < 1500 && find(root, day.substring(5)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The page hosts its form as a SessionFragment in the R.id.content container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SessionFragment);
        // All recorded paths are joined into one string, so a failing assertion prints every
        // request made.
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : api.requests()) {
            paths.append(request.getPath()).append(' ');
        }
        assertTrue(paths.toString(), paths.toString().contains("trade/ticket/deal/book_extend/base/get/v4"));

        View date = find(root, day.substring(5));
        // The label may be a plain TextView whose click handler sits on an ancestor, so the walk
        // climbs parents until one is clickable.
        while (!date.isClickable()) {
            date = (View) date.getParent();
        }
        date.performClick();
        List<String> shown = new ArrayList<>();
        // ¥120 belongs to the last level, so once it appears both levels are listed. The text list
        // is cleared and rebuilt from the visible views every round.
        for (int i = 0; i < 1500 && !shown.contains("¥120"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown.clear();
            texts(root, shown);
        }
        // Tapping the day must fetch that day's details, with dealId 5 and the full yyyy-MM-dd day
        // as travelDate.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/deal/book_extend/detail/get/v4?dealId=5&travelDate=" + day)));
        int front = shown.indexOf("Front row");
        // In view order each label is followed directly by its price in whole yuan; 28000 cents
        // gives ¥280 and 12000 gives ¥120.
        assertEquals(Arrays.asList("Front row", "¥280", "Back row", "¥120"), shown.subList(front, front + 4));
        // The most recent dialog must no longer be showing once the levels are listed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoMaximumAPickedLevelCanBeBoughtOneAtATime() throws Exception {
        // maximum 0 sets no cap (its tip is hidden), so the picked level's stock of 5 bounds the count
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        // A single option at 26000 cents, so one ticket later totals 260.
        SessionActivity activity = open(day, "0", "1", "{\"levelId\":\"1\",\"label\":\"Front row\"}",
                "{\"levelId\":\"1\",\"label\":\"Front row\",\"stock\":5,\"priceByCent\":26000}");
        View root = activity.getWindow().getDecorView();
        // the day, then (once its levels are priced) the level
        for (String[] step : new String[][]{{day.substring(5), day.substring(5)}, {"¥260", "Front row"}}) {
            // Each step waits for step[0] to appear, then taps step[1]. The first step waits for
            // and taps the day label. The second waits for ¥260, which shows the level is priced,
            // and then taps Front row.
            for (int i = 0; i < 1500 && find(root, step[0]) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View tapped = find(root, step[1]);
            while (!tapped.isClickable()) {
                tapped = (View) tapped.getParent();
            }
            tapped.performClick();
            // One idle after each tap lets the selection apply before the next step or the count
            // check.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // one ticket is counted and the buy bar totals it
        List<String> count = new ArrayList<>();
        // Only visible, non-empty texts under R.id.quantity_count are gathered, so a count of one
        // gives exactly ["1"].
        texts(root.findViewById(R.id.quantity_count), count);
        assertEquals(Arrays.asList("1"), count);
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        // The total is read as the text just after the 多张合计 label in view order: 1 × 26000 cents
        // gives 260.
        assertEquals("260", shown.get(shown.indexOf("多张合计") + 1));
    }

    @Test
    public void aDealWithoutLevelsTakesATappedDaysStockWithoutACrash() throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        // Null options leave the levels array empty, and an empty details string gives an empty
        // optionDetails array, so the deal has no levels at all.
        SessionActivity activity = open(day, "4", "0", null, "");
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 1500 && find(root, day.substring(5)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View date = find(root, day.substring(5));
        while (!date.isClickable()) {
            date = (View) date.getParent();
        }
        // The handler catches any exception that reaches it during the tap and the looper work
        // that follows. The exception is kept in a one-element array because the lambda may only
        // write through an effectively final reference.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            date.performClick();
            // The loop ends once the latest dialog stops showing, or after about 30 seconds.
            for (int i = 0; i < 1500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            // The previous handler is restored in finally, so the capture does not outlast this
            // test even if the tap throws.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // No exception may have reached the handler during the tap or the work after it.
        assertEquals(null, crash[0]);
    }

    /**
     * Serves a deal with one seat level (its maximum, option count and options; no level for null options) bookable on the
     * day with the given option details, signs a user in and opens its session page.
     */
    private SessionActivity open(String day, String maximum, String optionSize, String options, String optionDetails) throws Exception {
        // Each response file sits at a request path plus .json, matching the paths the tests look
        // for among the recorded requests.
        File data = folder.getRoot();
        // maximum and optionSize are spliced in unquoted as JSON numbers; with options null the
        // levels array stays empty.
        write(data, "meilv/trade/ticket/deal/book_extend/base/get/v4.json", "{\"status\":0,\"data\":{\"title\":\"Lake concert\",\"dateTitle\":\"Show date\","
                + "\"minimum\":1,\"maximum\":" + maximum + ",\"dealExtendInfo\":{\"levels\":[" + (options == null ? "" : "{\"levelNo\":1,\"optionSize\":" + optionSize + ",\"label\":\"Seat level\","
                + "\"options\":[" + options + "]}") + "]}}}");
        // The price calendar offers only the given day, with stock 10 at 28000 cents.
        write(data, "meilv/trade/ticket/api/price_stock/query/v6.json", "{\"status\":0,\"data\":{\"dealId\":5,\"priceStocks\":[{\"date\":\"" + day
                + "\",\"status\":1,\"stock\":10,\"priceByCent\":28000,\"showPriceByCent\":28000}]}}");
        write(data, "meilv/trade/ticket/deal/book_extend/detail/get/v4.json", "{\"status\":0,\"data\":{\"travelDate\":\"" + day + "\",\"optionDetails\":["
                + optionDetails + "]}}");
        // The server starts only after all three files are written.
        api = ApiServer.start(data);
        User user = new User();
        user.id = 42L;
        user.token = "t";
        // User 42 with token t is signed in before the activity starts, so the page opens for a
        // signed-in user.
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        return start("dealId=5");
    }

    private static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
        // The nested folders named by the path are created first, then the JSON is written as
        // UTF-8.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    private static void texts(View view, List<String> out) {
        // Hidden views are skipped with their whole subtrees, so only visible texts are listed,
        // and empty TextViews add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutADealThePageCloses() {
        // A dealId of 0 should leave the page finishing right after setup; no server or user is
        // set up.
        assertTrue(start("dealId=0").isFinishing());
    }
}
