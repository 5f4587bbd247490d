/*
 * Exercises the poi detail screen under Robolectric against a local ApiServer, on both pages it
 * can show: the king page that the verify answer hands it to, and the strategy "a" page. Tests use
 * a fixture directory as is, copy one without some files, or copy the king page's fixtures and
 * overwrite one response through kingPageDataWith. Each test polls, running the main looper
 * between 20 ms sleeps, until a view or request appears, then taps views and reads the intents the
 * shadows record. Text is checked in two ways: find walks the view tree for a shown view, and
 * drawnAt reads what a view draws on a canvas.
 */
package com.meituan.android.travel.poidetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.MPCellView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.NMPCellView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.sputag.SpuTagView;
import com.meituan.android.travel.poidetail.blocks.PoiDetailWishListBlock;
import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageView;
import com.meituan.android.travel.qa.DetailQAView;
import com.meituan.android.travel.utils.TextMetrics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The POI detail screen, opened by imeituan://www.meituan.com/travel/poi?id=..: it asks the API
 * which page the poi gets; for strategy "a" it shows the poi and its blocks itself, for any other
 * it hands the screen to the king page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiDetailNewActivityTest {
    /**
     * Holds the current test's server; tests that start two servers shut the first one down
     * themselves, leaving the last to stopApi.
     */
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void asksWhichPageThePoiGetsAndHandsItToTheKingPage() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poi").toURI()));
        // The ct_poi parameter rides along in the URI but is never asserted.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5&ct_poi=ct5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        TravelPoiDetailNewActivity activity = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get();
        Fragment page = null;
        // Polls up to 1500 times and stops as soon as the fragment in R.id.content is the king
        // fragment.
        for (int i = 0; i < 1500 && !(page instanceof TravelPoiDetailKingFragment); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            Thread.sleep(20);
        }
        if (!(page instanceof TravelPoiDetailKingFragment)) {
            fail("the king page did not take over: " + page);
        }
        RecordedRequest verify = null;
        // Scans every recorded request and keeps the last one whose path ends with
        // /scenic/ultimate/verify.
        for (RecordedRequest request : api.requests()) {
            if (request.getRequestUrl().encodedPath().endsWith("/scenic/ultimate/verify")) {
                verify = request;
            }
        }
        assertNotNull(verify);
        assertEquals("5", verify.getRequestUrl().queryParameter("poiId"));
        // The king fragment receives the URI's id as a long poiId argument.
        assertEquals(5L, page.getArguments().getLong("poiId"));

        // The king page shows its blocks; the lineup popup, once handled, is not asked for again.
        View root = page.getView();
        View name = null;
        // Waits for the poi's name inside the king fragment's own view, not the whole window.
        for (int i = 0; i < 1500 && name == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            name = find(root, "Lake Garden");
            Thread.sleep(20);
        }
        assertNotNull("the base info block shows no data", name);
        assertNotNull(find(root, "1 Lake Road"));
        // The preference is read with a default of true, so false proves the screen stored false
        // under lineup_popup_ispolling_key.
        assertFalse(activity.getSharedPreferences("lineup_popup_key", 0).getBoolean("lineup_popup_ispolling_key", true));
    }

    @Test
    public void theShelfsDealsDrawTheirDetailsBelowTheTitleAndTheSecondTabDropsTheFirstTabsDetails() throws Exception {
        // the king page's data with a shelf of two tabs: a deal with a detail line, then one without
        api = ApiServer.start(kingPageDataWith("common/api/v3/scenic/shelf/full.json", "{\"data\":{\"shelfProductVOs\":[{\"productName\":\"Tickets\",\"shelfUnitVOs\":[{\"shelfUnitName\":\"Entry\",\"defaultOpen\":true,\"spuItems\":["
                + "{\"spuTag\":{\"id\":1,\"title\":\"Day\"},\"dealResults\":[{\"id\":11,\"title\":\"Day ticket\",\"price\":50,\"cellShowType\":1,\"detailList\":[\"Free refund\"]}]},"
                + "{\"spuTag\":{\"id\":2,\"title\":\"Night\"},\"dealResults\":[{\"id\":12,\"title\":\"Night ticket\",\"price\":30,\"cellShowType\":1}]}]}]}]}}"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        View root = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get().getWindow().getDecorView();
        SpuTagView tabs = null;
        for (int i = 0; i < 1500 && tabs == null; i++) {
            // idleMainLooper with 50 ms also advances the looper clock, so delayed posts become
            // due as well, unlike the plain idle() used elsewhere.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // find returns only a shown SpuTagView, so the wait also covers the shelf becoming
            // visible.
            tabs = find(root, SpuTagView.class);
            Thread.sleep(20);
        }
        assertNotNull("the shelf shows no tabs", tabs);
        // the tabs as drawn; the first tab's deal draws its detail line below its title, not over it
        View bar = tabs.getChildAt(0);
        // The tab bar is drawn once into a bitmap of its own size before its last tab is tapped;
        // the tap point below is derived from this bar's width.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        MPCellView cell = find(root, MPCellView.class);
        // drawnAt returns baselines. The detail's baseline plus TextMetrics.top12 must be at or
        // below the title's baseline plus TextMetrics.bottom14: with, say, 60 and -11 against 40
        // and 4, the check is 49 >= 44 and passes.
        assertTrue("the detail line is drawn over the title", drawnAt(cell, "Free refund") + TextMetrics.top12 >= drawnAt(cell, "Day ticket") + TextMetrics.bottom14);
        // a tap on the last tab, "Night"
        float x = bar.getWidth() - SpuTagView.getEdgeMargin() - SpuTagView.getItemPadding();
        float y = SpuTagView.getTabHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down followed by an up at the same point makes the tap; both events share now as down
        // time, and the up's event time is 50 ms later.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper a full second so the tab switch's posted and delayed work is done
        // before the cells are searched again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // find returns the first shown MPCellView, which after the switch must draw the Night
        // deal's title; drawnAt throws if it does not.
        assertTrue(drawnAt(find(root, MPCellView.class), "Night ticket") > 0);
    }

    @Test
    public void aRecommendedDealWhosePreTitleTakesItsTitleOntoASecondLineKeepsItsDetailsInTheCell() throws Exception {
        // the king page's data with a recommended deal whose title fits one line, and with its pre-title does not
        StringBuilder words = new StringBuilder();
        // Twenty repeats of "Lake " give 100 characters; the title appends "ticket" to them, and
        // the pre-title is the same 100 characters.
        for (int i = 0; i < 20; i++) {
            words.append("Lake ");
        }
        api = ApiServer.start(kingPageDataWith("common/api/v2/scenic/shelf/recommend.json", "{\"data\":{\"icon\":\"http://p0.example/i.png\",\"dealResults\":[{\"id\":21,"
                + "\"title\":\"" + words + "ticket\",\"preTitle\":{\"text\":\"" + words + "\"},\"price\":50,\"detailList\":[\"Free refund\"]}]}}"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        View root = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get().getWindow().getDecorView();
        NMPCellView cell = null;
        // Polls for the first shown NMPCellView, advancing the looper clock 50 ms each time as in
        // the shelf test.
        for (int i = 0; i < 1500 && cell == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            cell = find(root, NMPCellView.class);
            Thread.sleep(20);
        }
        assertNotNull("the recommended deal is not shown", cell);
        // the title takes two lines as drawn, so the cell is tall enough for the details below them
        assertTrue("the details are drawn below the cell's bottom", drawnAt(cell, "Free refund") + TextMetrics.bottom10 <= cell.getHeight());
    }

    @Test
    public void strategyAShowsThePoiAndItsBlocksAndTapsOnTheQuestionsAndTheWishListOpenThem() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poia").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        TravelPoiDetailNewActivity activity = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get();
        // Every lookup in this test searches under R.id.pull_to_zoom rather than the whole window.
        View root = activity.findViewById(R.id.pull_to_zoom);
        View question = null;
        for (int i = 0; i < 1500 && question == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            question = find(root, "Is parking free?");
            Thread.sleep(20);
        }
        assertNotNull("the questions block shows no data", question);
        // the name under the front image, which shows
        Shown.assertShown(find(root, "Lake Garden"));
        Shown.assertShown(root.findViewById(R.id.trip_travel_image_view));
        assertNotNull(find(root, "1 Lake Road"));
        assertNotNull(find(root, "Yes, all day."));
        View bee = null;
        // The bee block's text is polled for separately, with the same 1500 × 20 ms limit.
        for (int i = 0; i < 1500 && bee == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            bee = find(root, "Boat ride");
            Thread.sleep(20);
        }
        assertNotNull("the bee block shows no data", bee);
        View qaView = question;
        // Climbs from the question's text view through its parents to the enclosing DetailQAView,
        // whose click opens the questions page.
        while (!(qaView instanceof DetailQAView)) {
            qaView = (View) qaView.getParent();
        }
        qaView.performClick();
        // The started intent is read from the application's shadow and must be exactly the
        // questions URI with poiId=5.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("imeituan://www.meituan.com/travel/qa?poiId=5", opened.getDataString());

        // The poi has a front image and a wish list; a tap on the wish entry opens the wish list.
        View wish = find(root, "Make a wish");
        assertNotNull("the wish list entry is not shown", wish);
        // Climbs the same way from the wish text to the enclosing PoiDetailWishListBlock.
        while (!(wish instanceof PoiDetailWishListBlock)) {
            wish = (View) wish.getParent();
        }
        wish.performClick();
        opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The wish intent is resolved through the package manager, so the check is on the activity
        // it lands on, TravelWishListActivity, and on its poiId query parameter.
        assertEquals(TravelWishListActivity.class.getName(),
                activity.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals("5", opened.getData().getQueryParameter("poiId"));
    }

    @Test
    public void theMoreMenusErrorReportShowsItsOptionsAndSendsTheChosenOne() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poia").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        TravelPoiDetailNewActivity activity = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get();
        View more = null;
        for (int i = 0; i < 1500 && more == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Searches the whole decor view, since the more button sits in the action bar rather
            // than in the content.
            more = activity.getWindow().getDecorView().findViewById(R.id.commonmenu_more_btn);
            Thread.sleep(20);
        }
        assertNotNull("the action bar has no more menu", more);
        more.performClick();
        // Takes the popup menu Robolectric recorded last; its first item must be the error report
        // entry.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem report = menu.getMenu().getItem(0);
        assertEquals(activity.getString(R.string.trip_travel__poi__detail_error_report), report.getTitle().toString());
        // Calls the menu's item click listener directly, the same path a tap on that item follows.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(report);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The options read their words; the closed one asks to confirm, and the confirm sends the report.
        View closed = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商家已倒闭");
        assertNotNull("the error report shows no options", closed);
        Shown.assertShown(closed);
        closed.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.assertShown(find(alert, "提示"));
        Shown.assertShown(find(alert, "确认该商家已经关门歇业？"));
        View confirm = find(alert, "确定");
        Shown.assertShown(confirm);
        confirm.performClick();
        RecordedRequest sent = null;
        // Polls up to 1500 times for a request to exactly /report/api/, keeping the last such
        // request.
        for (int i = 0; i < 1500 && sent == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (RecordedRequest request : api.requests()) {
                if (request.getRequestUrl().encodedPath().equals("/report/api/")) {
                    sent = request;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("no report was sent", sent);
        // The report body is JSON: poiId must be 5, from the URI, and closeStatus 1 for the option
        // chosen above.
        JsonObject body = new JsonParser().parse(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(5, body.get("poiId").getAsInt());
        assertEquals(1, body.get("closeStatus").getAsInt());
    }

    @Test
    public void aPoiTheApiDoesNotKnowShowsTheErrorViewWhoseTapAsksAgain() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poiagone").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        TravelPoiDetailNewActivity activity = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.error);
        // Polls until R.id.error is shown, meaning it and all its ancestors are visible.
        for (int i = 0; i < 1500 && !error.isShown(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no error view", error.isShown());
        assertFalse(activity.findViewById(R.id.pull_to_zoom).isShown());
        // Requests made so far are counted, so only those made after the tap count as asking
        // again.
        int asked = api.requests().size();
        error.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        boolean askedAgain = false;
        for (int i = 0; i < 1500 && !askedAgain; i++) {
            Thread.sleep(20);
            int n = 0;
            for (RecordedRequest request : api.requests()) {
                // n++ is the left operand of &&, so it advances for every request and n tracks
                // each request's index. With asked = 3, only requests at index 3 or later whose
                // path ends with the verify path set askedAgain.
                askedAgain |= n++ >= asked && request.getRequestUrl().encodedPath().endsWith("/scenic/ultimate/verify");
            }
        }
        assertTrue("the tap did not ask again", askedAgain);
    }

    @Test
    public void bothPagesShowThePoiWhenItsVoucherRequestFails() throws Exception {
        // Runs both fixture sets in turn, each with its own temporary copy and its own server.
        for (String data : new String[]{"poia", "poi"}) {
            // the data without the voucher's file, so its request gets 404
            Path from = Paths.get(getClass().getResource("/poidetail/" + data).toURI());
            Path to = Files.createTempDirectory(data);
            try (Stream<Path> files = Files.walk(from)) {
                // Copies every regular file whose path lacks advert, keeping its path relative to
                // the fixture root. The stream's iterator is cast to Iterable so a for-each loop
                // can use it, and the try closes the walk's stream.
                for (Path file : (Iterable<Path>) files.filter(f -> Files.isRegularFile(f) && !f.toString().contains("advert"))::iterator) {
                    Files.createDirectories(to.resolve(from.relativize(file).toString()).getParent());
                    Files.copy(file, to.resolve(from.relativize(file).toString()));
                }
            }
            api = ApiServer.start(to.toFile());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                    .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
            View root = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get().getWindow().getDecorView();
            View name = null;
            for (int i = 0; i < 1500 && name == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                name = find(root, "Lake Garden");
                Thread.sleep(20);
            }
            assertNotNull(data + ": the poi is not shown", name);
            if (data.equals("poia")) {
                // The first server is shut down before api is replaced; the last is left to
                // stopApi.
                api.shutdown();
            }
        }
    }

    @Test
    public void aTapOnTheAddressOfEitherBaseInfoBlockOpensTheMapWithThePoi() throws Exception {
        // the king page's base info with a place; strategy "a" shows it in the new block, "b" in the other
        for (String strategy : new String[]{"a", "b"}) {
            // Both passes write the same base info into a king page copy, differing only in
            // strategy, which picks the block that shows it.
            api = ApiServer.start(kingPageDataWith("common/api/v1/scenic/poi/detail/info.json", "{\"data\":{\"poiId\":\"5\",\"name\":\"Lake Garden\","
                    + "\"address\":\"1 Lake Road\",\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"strategy\":\"" + strategy + "\"}}"));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                    .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
            View root = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get().getWindow().getDecorView();
            View address = null;
            for (int i = 0; i < 1500 && address == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                address = find(root, "1 Lake Road");
                Thread.sleep(20);
            }
            assertNotNull(strategy + ": the address is not shown", address);
            // Climbs from the address text to its nearest clickable ancestor, the view that takes
            // the touch.
            while (!address.isClickable()) {
                address = (View) address.getParent();
            }
            Shown.touch(address);
            Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.meituan.android.intent.action.poi_map", opened.getAction());
            // The map intent carries the poi as a string extra that must include the poi's name.
            assertNotNull(strategy + ": the map gets no poi", opened.getStringExtra("poi"));
            assertTrue(opened.getStringExtra("poi").contains("Lake Garden"));
            if (strategy.equals("a")) {
                api.shutdown();
            }
        }
    }

    /** A copy of the king page's data, with the file at the path. */
    private File kingPageDataWith(String path, String json) throws Exception {
        // Copies every regular file of /poidetail/poi into a fresh temporary directory, keeping
        // relative paths. It then writes json at path, creating the directories; Files.write
        // truncates a copied file already there, so the given JSON replaces it.
        Path from = Paths.get(getClass().getResource("/poidetail/poi").toURI());
        Path to = Files.createTempDirectory("poi");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Files.createDirectories(to.resolve(from.relativize(file).toString()).getParent());
                Files.copy(file, to.resolve(from.relativize(file).toString()));
            }
        }
        Files.createDirectories(to.resolve(path).getParent());
        Files.write(to.resolve(path), json.getBytes("UTF-8"));
        return to.toFile();
    }

    /** The baseline at which the view, drawn, writes the text. */
    private static float drawnAt(View view, String text) {
        // Draws the view onto a canvas of its own size so the canvas shadow can record the text it
        // draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = Shadows.shadowOf(canvas);
        // The canvas shadow records each drawText call; the first event whose text equals the
        // whole string wins, and its y, the baseline passed to drawText, is returned.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            if (text.equals(drawn.getDrawnTextEvent(i).text)) {
                return drawn.getDrawnTextEvent(i).y;
            }
        }
        // Throwing AssertionError fails the calling test when the text was never drawn, instead of
        // returning a position.
        throw new AssertionError(text + " is not drawn");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order, depth-first search: the view itself is tested before each child in order, so
        // the first shown match in that order is returned and hidden matches are passed over.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition guards the cast, so a view without children
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Matches only a shown TextView whose whole text equals text, searching in the same order
        // as the type overload; null when none is found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTapOnAHeaderImageOfTheKingPageOpensThePoisAlbum() throws Exception {
        // the king page's data, with a header of two images
        api = ApiServer.start(kingPageDataWith("volga/api/v5/trip/poi/photo.json", "{\"data\":{\"imgInfo\":{\"urls\":[\"http://p0.example/a.jpg\",\"http://p0.example/b.jpg\"]}}}"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        View root = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get().getWindow().getDecorView();
        View count = null;
        for (int i = 0; i < 1500 && count == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Polls for the label the header shows for its two images, then climbs from it to the
            // enclosing HeaderImageView.
            count = find(root, "共2张");
            Thread.sleep(20);
        }
        assertNotNull("the header shows no images", count);
        View header = count;
        while (!(header instanceof HeaderImageView)) {
            header = (View) header.getParent();
        }
        // a tap on one of the images
        ((ViewGroup) header.findViewById(R.id.poi_detail_header_img_view_pager)).getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        // The opened URI names the album component through mrn_component and carries poi id 5.
        assertEquals("albumlist", opened.getData().getQueryParameter("mrn_component"));
        assertEquals("5", opened.getData().getQueryParameter("poiId"));
    }
}
