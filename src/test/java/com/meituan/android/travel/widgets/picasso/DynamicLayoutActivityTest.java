/*
 * Robolectric tests that start DynamicLayoutActivity against a local ApiServer and poll the main
 * looper until the screen settles. The activity's request reaches that server through the mobile
 * API service, which keeps the path and query and swaps the host for the travel.api.baseUrl system
 * property. The service posts its answer back on the main looper, and waitFor drains that looper.
 */
package com.meituan.android.travel.widgets.picasso;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The dynamic layout screen loads the layout data at the url of its link, shows its title and
 * hands the data to the layout engine; a failed load shows the error view, whose tap loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLayoutActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /**
     * Polls up to 1500 times, 20 ms apart, so about 30 seconds before failing; each round drains
     * the main looper first, so posted responses run before the condition is checked.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private DynamicLayoutActivity open(String data) throws Exception {
        // A null data path starts the server with no layout file, which the second test uses to
        // make the load fail.
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        // appendQueryParameter encodes the values again, so the activity reads title back as
        // Museum%20hall and url still percent-encoded; the assertions (Museum hall, path
        // /travel/layout/museum) show the activity decodes each value once more.
        Uri link = Uri.parse("imeituan://www.meituan.com/travel/dynamiclayout").buildUpon()
                .appendQueryParameter("jsName", "museum_list")
                .appendQueryParameter("title", "Museum%20hall")
                .appendQueryParameter("url", "https%3A%2F%2Fapitrip.example%2Ftravel%2Flayout%2Fmuseum")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, link).setClass(org.robolectric.RuntimeEnvironment.getApplication(), DynamicLayoutActivity.class);
        return Robolectric.buildActivity(DynamicLayoutActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheLayoutDataOfItsLinkAndShowsIt() throws Exception {
        DynamicLayoutActivity activity = open("/core/picasso");

        assertEquals("Museum hall", activity.titleView.getText().toString());
        View error = activity.findViewById(R.id.error);
        waitFor(() -> activity.findViewById(R.id.error).getVisibility() == View.GONE
                && DynamicLayoutActivity.getContentLayout(activity).getParent() instanceof View
                && ((View) DynamicLayoutActivity.getContentLayout(activity).getParent()).getVisibility() == View.VISIBLE);
        assertTrue(api.requests().get(0).getPath().startsWith("/travel/layout/museum?"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndItsTapLoadsAgain() throws Exception {
        DynamicLayoutActivity activity = open(null);
        View error = activity.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        error.performClick();

        // The tap must send a second request; with still no data that request fails too, and the
        // error view stays shown.
        waitFor(() -> api.requests().size() == 2 && error.getVisibility() == View.VISIBLE);
        assertTrue(api.requests().get(1).getPath().startsWith("/travel/layout/museum"));
    }
}
