package com.meituan.android.travel.poidetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.meituan.android.travel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * The POI detail screen, opened by imeituan://www.meituan.com/travel/poi?id=..: it asks the API
 * which page the poi gets and, for any strategy but "a", hands the screen to the king page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPoiDetailNewActivityTest {
    private ApiServer api;

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void asksWhichPageThePoiGetsAndHandsItToTheKingPage() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/poi").toURI()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/poi?id=5&ct_poi=ct5"))
                .setClass(RuntimeEnvironment.getApplication(), TravelPoiDetailNewActivity.class);
        TravelPoiDetailNewActivity activity = Robolectric.buildActivity(TravelPoiDetailNewActivity.class, intent).setup().get();
        Fragment page = null;
        for (int i = 0; i < 1500 && !(page instanceof TravelPoiDetailKingFragment); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            Thread.sleep(20);
        }
        if (!(page instanceof TravelPoiDetailKingFragment)) {
            fail("the king page did not take over: " + page);
        }
        RecordedRequest verify = null;
        for (RecordedRequest request : api.requests()) {
            if (request.getRequestUrl().encodedPath().endsWith("/scenic/ultimate/verify")) {
                verify = request;
            }
        }
        assertNotNull(verify);
        assertEquals("5", verify.getRequestUrl().queryParameter("poiId"));
        assertEquals(5L, page.getArguments().getLong("poiId"));
    }
}
