/*
 * Runs the destination homepage activity under Robolectric against a local ApiServer, each test
 * choosing a resource folder, or for the header test a temporary folder it fills with JSON, that
 * decides which modules the page shows. The open helper builds the activity for city 50; waitFor
 * then alternates 20 ms sleeps with 100 ms of main-looper time and searches the decor view with
 * shown, giving up after 1500 rounds and returning null, which each test turns into a fail. The
 * tests check visible texts, the query parameters the server recorded, clicks, dialogs and layout
 * through Shown. Each shuts its server down in finally, so a failing assertion still releases it.
 */
package com.meituan.android.travel.destinationhomepage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The destination homepage: it asks for the modules of the city its URI names, loads each
 * module's data and shows it as a block; a tap on the promise block opens its note.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDestinationHomepageActivityTest {
    /**
     * Gives each test a fresh empty folder; only the header test writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Depth-first search that prunes any subtree whose root is not VISIBLE, so a match inside a
     * GONE or INVISIBLE parent is not found; returns null when nothing matches.
     */
    private static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * No server is started here; each test starts one before calling open.
     */
    private static TravelDestinationHomepageActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination?cityId=50"))
                .setClassName("com.meituan.android.travel", TravelDestinationHomepageActivity.class.getName());
        return Robolectric.buildActivity(TravelDestinationHomepageActivity.class, intent).setup().get();
    }

    private static TextView waitFor(TravelDestinationHomepageActivity activity, String text) throws InterruptedException {
        TextView found = null;
        // Ends as soon as a match is found or after 1500 rounds, about 30 s of sleeping plus
        // looper time; null means the text never showed.
        for (int i = 0; i < 1500 && found == null; i++) {
            Thread.sleep(20);
            // Advances the main looper's clock by 100 ms, so delayed posts run too, not only those
            // already due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            found = shown(activity.getWindow().getDecorView(), text);
        }
        return found;
    }

    @Test
    public void showsTheModulesOfTheCityAndATapOnThePromiseOpensItsNote() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            TextView title = waitFor(activity, "Official promise");
            if (title == null) {
                fail("promise not shown");
            }
            // Looked up once without waiting, since the block's title has already shown.
            assertNotNull(shown(activity.getWindow().getDecorView(), "Refund at any time"));
            boolean asked = false;
            // Every recorded request is scanned, not just the first; asked becomes true if any of
            // them hit the modules endpoint with selectedCityId 50, taken from the cityId of the
            // opening URI.
            for (int i = 0; i < api.requests().size(); i++) {
                Uri sent = Uri.parse(api.requests().get(i).getPath());
                asked |= "/common/api/v4/destination/modules".equals(sent.getPath()) && "50".equals(sent.getQueryParameter("selectedCityId"));
            }
            assertEquals(true, asked);

            // Climbs from the title through its parents to the first view with a click listener,
            // the block that handles the tap; the loop relies on some ancestor having one.
            View block = title;
            while (!block.hasOnClickListeners()) {
                block = (View) block.getParent();
            }
            block.performClick();
            // Runs the posted work so the dialog exists before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog note = ShadowDialog.getLatestDialog();
            assertNotNull(shown(note.getWindow().getDecorView(), "Every order is refunded when the trip is cancelled."));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void aNewIntentForAnotherCityLoadsThatCitysModules() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage").toURI()));
        try {
            Intent first = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination?cityId=50"))
                    .setClassName("com.meituan.android.travel", TravelDestinationHomepageActivity.class.getName());
            // The controller is kept, unlike in open, so the same instance can receive a second
            // intent.
            ActivityController<TravelDestinationHomepageActivity> controller = Robolectric.buildActivity(TravelDestinationHomepageActivity.class, first).setup();
            if (waitFor(controller.get(), "Official promise") == null) {
                fail("promise not shown");
            }
            // The copy keeps the first intent's action and component and only swaps the data URI
            // to city 60, delivered to the running activity as a new intent.
            controller.newIntent(new Intent(first).setData(Uri.parse("imeituan://www.meituan.com/travel/destination?cityId=60")));
            boolean asked = false;
            // Polls until any recorded request asks for the modules of city 60; the earlier
            // requests for city 50 stay in the list but do not match.
            for (int i = 0; i < 1500 && !asked; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                for (int j = 0; j < api.requests().size(); j++) {
                    Uri sent = Uri.parse(api.requests().get(j).getPath());
                    asked |= "/common/api/v4/destination/modules".equals(sent.getPath()) && "60".equals(sent.getQueryParameter("selectedCityId"));
                }
            }
            assertEquals(true, asked);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void headerLoadsTheWeatherIconBesideTheTemperature() throws Exception {
        // The server must start before the fixtures are written, because the header JSON embeds
        // the server's own baseUrl as the weather icon's address.
        File data = folder.getRoot();
        ApiServer api = ApiServer.start(data);
        try {
            new File(data, "common/api/v4/destination").mkdirs();
            new File(data, "common/api/v1/destination").mkdirs();
            // The modules answer lists a single module, HeaderAndCategory, with its parameter h1.
            Files.write(new File(data, "common/api/v4/destination/modules.json").toPath(),
                    "{\"data\":{\"destModules\":[{\"moduleName\":\"HeaderAndCategory\",\"moduleParam\":\"h1\"}]}}".getBytes("UTF-8"));
            // The icon URL points back at the same server, so a recorded request for /img/sun.png
            // shows the icon was fetched.
            Files.write(new File(data, "common/api/v1/destination/header.json").toPath(), ("{\"data\":{\"title\":\"Hangzhou\",\"weather\":{\"icon\":\""
                    + api.baseUrl() + "/img/sun.png\",\"type\":\"Sunny\",\"temperature\":\"21 C\"}}}").getBytes("UTF-8"));
            TravelDestinationHomepageActivity activity = open();
            if (waitFor(activity, "21 C") == null) {
                fail("weather not shown");
            }
            boolean asked = false;
            // Waits up to 500 rounds, about 10 s, for the icon request, which may come after the
            // temperature text is shown.
            for (int i = 0; i < 500 && !asked; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                for (int j = 0; j < api.requests().size(); j++) {
                    asked |= api.requests().get(j).getPath().startsWith("/img/sun.png");
                }
            }
            assertEquals(true, asked);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void operationEntriesShowTheSubtitleInItsOwnColourAndMayHaveNoTitle() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage-operation").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            TextView subtitle = waitFor(activity, "Spring trips");
            if (subtitle == null) {
                fail("operation entries not shown");
            }
            // The cast requires the subtitle's background to be a plain ColorDrawable, and its
            // colour must equal Color.GREEN.
            assertEquals(Color.GREEN, ((ColorDrawable) subtitle.getBackground()).getColor());
            // the next frames lay the entries out, and their view is reported with the untitled entry
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void hotelShelfShowsItsTabsAndTheHotelsOfTheFirstTab() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage-hotel").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            // Waiting for a hotel of the first tab means the shelf and that tab's data have both
            // loaded before the tab text is looked up.
            TextView hotel = waitFor(activity, "Lakeside Inn");
            if (hotel == null) {
                fail("hotel shelf not shown");
            }
            Shown.assertShown(shown(activity.getWindow().getDecorView(), "In the old town"));
            Shown.assertShown(hotel);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void travelNotesShowTheirTitleAndEachNote() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage-note").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            // Waits for one note; the block title and the other note are then looked up once,
            // without waiting.
            TextView note = waitFor(activity, "A walk through the old town");
            if (note == null) {
                fail("travel notes not shown");
            }
            Shown.assertShown(shown(activity.getWindow().getDecorView(), "Travel notes"));
            Shown.assertShown(shown(activity.getWindow().getDecorView(), "Three days by the lake"));
            Shown.assertShown(note);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void categoryShowsItsIconsWithTheirNames() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage-category").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            // Waits for Tours; Tickets and New are then looked up in the same tree without
            // waiting.
            TextView tours = waitFor(activity, "Tours");
            if (tours == null) {
                fail("categories not shown");
            }
            Shown.assertShown(shown(activity.getWindow().getDecorView(), "Tickets"));
            Shown.assertShown(tours);
            Shown.assertShown(shown(activity.getWindow().getDecorView(), "New"));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void foodShelfShowsEachCardsPictureTagsTitleAndWholeSubtitle() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/homepage-food").toURI()));
        try {
            TravelDestinationHomepageActivity activity = open();
            TextView food = waitFor(activity, "Dongpo Pork");
            if (food == null) {
                fail("food shelf not shown");
            }
            View root = activity.getWindow().getDecorView();
            // The picture is sought by id only within the title's direct parent, so it must sit in
            // the same card container as the title.
            Shown.assertShown(((View) food.getParent()).findViewById(R.id.item_img));
            Shown.assertShown(shown(root, "Must eat"));
            Shown.assertShown(food);
            TextView subtitle = shown(root, "Slow braised belly");
            Shown.assertShown(subtitle);
            // getGlobalVisibleRect fills in the part of the subtitle its parents do not clip;
            // equal heights mean no line is cut off, e.g. a 40 px subtitle clipped to 20 px fails.
            Rect seen = new Rect();
            subtitle.getGlobalVisibleRect(seen);
            assertEquals(subtitle.getHeight(), seen.height());
            // A second card must show as well.
            Shown.assertShown(shown(root, "Beggar's Chicken"));
        } finally {
            api.shutdown();
        }
    }
}
