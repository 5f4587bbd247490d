/*
 * Tests the insurance picker screen against a local API server that serves fixture responses. Each
 * test starts the server through open, builds the activity from a view intent, and polls the main
 * looper until the progress view stops showing. It then checks the request the screen sent, the
 * rows it drew, and what a tap on them does. The api field holds the server of the latest open
 * call, which stopApi shuts down after each test.
 */
package com.meituan.android.travel.insurance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.insurance.activity.BuyInsuranceActivity;
import com.meituan.android.travel.insurance.activity.InsuranceExplainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ticket order's insurance picker: started from its URI with the deal and date, it lists the
 * deal's insurance packages and a "no insurance" row, and a tapped package goes back to the order;
 * the package the order had chosen shows its explanation, which a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyInsuranceActivityTest {
    /**
     * Deal id 77 and the travel date ride in the query; the first test checks that they come back
     * out as the dealId and travelDate parameters of the server request.
     */
    private static final Uri URI = Uri.parse("imeituan://www.meituan.com/travel/buy/insurance?key_deal_id=77&key_travel_date=2026-12-20");
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        // Stops whichever server the last open call started; every test here calls open, so api is
        // set by the time this runs.
        api.shutdown();
    }

    /** Opens the picker and waits until its loading view is gone. */
    private BuyInsuranceActivity open(String data) throws Exception {
        return open(data, URI);
    }

    /**
     * A null data path starts the server with no fixture directory, which the last test uses to
     * make the load fail. The loop caps the wait at 1500 rounds of 20 ms, about 30 seconds, and
     * idles the main looper each round so posted UI work runs; on timeout it still returns and
     * leaves the failure to the asserts.
     */
    private BuyInsuranceActivity open(String data, Uri uri) throws Exception {
        api = ApiServer.start(data == null ? null : new File(getClass().getResource(data).toURI()));
        BuyInsuranceActivity activity = Robolectric.buildActivity(BuyInsuranceActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        for (int i = 0; i < 1500 && activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsTheDealsInsuranceAndReturnsTheTappedPackage() throws Exception {
        // First proves that the manifest routes the picker's URI to this activity, so the link
        // itself opens the screen.
        assertEquals(BuyInsuranceActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, URI), 0).activityInfo.name);
        BuyInsuranceActivity activity = open("/buy-ticket/insurance");
        ViewGroup rows = activity.findViewById(R.id.insurance_list);
        // The server records requests in order, so index 0 is the list request the screen sent on
        // start.
        Uri request = Uri.parse(api.requests().get(0).getPath());
        assertEquals("77", request.getQueryParameter("dealId"));
        assertEquals("2026-12-20", request.getQueryParameter("travelDate"));
        assertEquals("Travel insurance", ((TextView) activity.findViewById(R.id.insurance_list_title)).getText().toString());
        assertEquals(2, rows.getChildCount());
        assertEquals("Up to 100000 per person", ((TextView) rows.getChildAt(0).findViewById(R.id.explain)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.price)).getText().toString().contains("5"));

        // Tapping row 0 finishes the picker with RESULT_OK and the package as a JSON string under
        // key_insurance_selected; the check only looks for its packageId of 5.
        rows.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("key_insurance_selected").contains("\"packageId\":5"));
    }

    @Test
    public void theOrdersChosenPackageShowsItsExplanationWhichATapOpens() throws Exception {
        // The prior choice goes in as JSON under the same key the result uses, and package id 5
        // matches the fixture's package, so its explanation is shown.
        BuyInsuranceActivity activity = open("/buy-ticket/insurance",
                URI.buildUpon().appendQueryParameter("key_insurance_selected", "{\"packageId\":5}").build());
        View explain = activity.findViewById(R.id.insurance_explain);
        assertTrue(explain.isShown());

        explain.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsuranceExplainActivity.class.getName(), next.getComponent().getClassName());
        // The explanation page gets a URL carrying the chosen package id as id=5.
        assertEquals("https://i.meituan.com/travel/insurance/explain?id=5", next.getStringExtra("url"));
    }

    @Test
    public void aDealWithoutInsuranceShowsTheEmptyViewAndAFailedLoadTheErrorView() throws Exception {
        assertEquals(View.VISIBLE, open("/buy-ticket/insurance-none").findViewById(R.id.empty).getVisibility());
        // open replaces the api field, so the first server is stopped here; the @After then stops
        // the second one that open(null) starts.
        api.shutdown();
        assertEquals(View.VISIBLE, open(null).findViewById(R.id.error).getVisibility());
    }
}
