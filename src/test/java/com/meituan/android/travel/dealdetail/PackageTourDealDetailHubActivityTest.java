/*
 * Robolectric tests for the order hub page. Both tests share a helper that opens the hub on an
 * order link with oid 123, against an ApiServer, and waits until the hub finishes. The helper also
 * checks that the first request carries orderid 123, then returns the finished hub. One test
 * serves the /dealdetail/hub resources and expects the group tour deal page to start with deal id
 * 456; the other passes no data directory and expects nothing to start.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub a group-tour order links to: it looks the order up and opens the deal page of its deal,
 * closing itself either way.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageTourDealDetailHubActivityTest {

    private static PackageTourDealDetailHubActivity open(String data) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/packagetour/order?oid=123"))
                .setClassName("com.meituan.android.travel", PackageTourDealDetailHubActivity.class.getName());
        // The failure test passes null here instead of a resource directory.
        ApiServer api = ApiServer.start(data == null ? null : new File(PackageTourDealDetailHubActivityTest.class.getResource(data).toURI()));
        try {
            PackageTourDealDetailHubActivity hub = Robolectric.buildActivity(PackageTourDealDetailHubActivity.class, intent).setup().get();
            // Waits for at most 1500 rounds of 20 ms for the hub to finish; the hub must finish on
            // success and on failure alike.
            for (int i = 0; i < 1500 && !hub.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(hub.isFinishing());
            // The oid from the link becomes the orderid query parameter of the first request.
            assertEquals("123", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("orderid"));
            return hub;
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void opensTheDealPageOfTheOrdersDeal() throws Exception {
        Intent next = shadowOf(open("/dealdetail/hub")).getNextStartedActivity();
        assertEquals(GroupTourDealDetailActivity.class.getName(), next.getComponent().getClassName());
        // The deal id is read as a long extra; the default 0 comes back if the extra is missing.
        assertEquals(456L, next.getLongExtra("extra_key_deal_id", 0));
    }

    @Test
    public void anOrderThatCannotBeLoadedOpensNothing() throws Exception {
        assertNull(shadowOf(open(null)).getNextStartedActivity());
    }
}
