/*
 * Checks the read-only voucher list opened by a view URI, with the vouchers served by a fixture
 * server. loaded() polls the main looper until the list fragment's adapter has a row, then the
 * test reads the second row's title, code and check box and the first request's path. stop() shuts
 * the server only if the test started it.
 */
package com.meituan.android.travel.voucher;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's vouchers, read-only: loaded from the voucher API of the signed-in user (-1 when
 * nobody is signed in), one row per voucher with its title and code.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelVoucherShowListActivityTest {
    /**
     * Null until the test starts it, which is why stop() checks.
     */
    private ApiServer api;

    @After
    public void stop() throws Exception {
        if (api != null) {
            api.shutdown();
        }
    }

    /**
     * Polls up to 1500 rounds of 25 ms for the fragment at android.R.id.list to have an adapter
     * with at least one row, then returns that fragment's list. It throws an AssertionError if the
     * rounds run out.
     */
    private ListView loaded(TravelVoucherShowListActivity activity) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = activity.findViewById(android.R.id.list) instanceof ListView ? (ListView) activity.findViewById(android.R.id.list) : null;
            TravelGroupVoucherListFragment fragment = (TravelGroupVoucherListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.list);
            if (fragment != null && fragment.getListAdapter() != null && fragment.getListAdapter().getCount() > 0) {
                return fragment.getListView();
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the vouchers did not load");
    }

    @Test
    public void showsTheVouchersFromTheApiWithTheirCodesAndNoCheckBoxes() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/buy-tour/voucher").toURI()));
        // Opened by ACTION_VIEW on a URI, as a link would open it, with no extras.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/voucher/list"));
        TravelVoucherShowListActivity activity = Robolectric.buildActivity(TravelVoucherShowListActivity.class, intent).setup().get();

        ListView list = loaded(activity);

        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("跟团游券", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.voucher_code, "V200"), ((TextView) row.findViewById(R.id.code)).getText().toString());
        // In this read-only list the check box is GONE.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.checkbox).getVisibility());
        // A prefix check, so query parameters after the user id are allowed.
        assertTrue(api.requests().get(0).getPath().startsWith("/volga/api/v1/trip/voucher/-1"));
    }
}
