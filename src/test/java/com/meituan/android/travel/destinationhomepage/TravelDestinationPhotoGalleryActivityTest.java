/*
 * Opens the photo gallery activity for city 50 against a local ApiServer over the
 * /destination/photos resources, waits for the title the loaded data gives, then builds the first
 * data row from the list adapter. Tapping that row's second picture must start an intent that the
 * package manager resolves to the album activity, carrying every picture and the tapped index.
 */
package com.meituan.android.travel.destinationhomepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The destination's photo gallery: it loads the photos of the city its URI names, shows each
 * sight with its pictures under the gallery's title, and a tapped picture opens the album of those
 * pictures at the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDestinationPhotoGalleryActivityTest {

    @Test
    public void showsTheSightsOfTheCityAndATappedPictureOpensTheAlbum() throws Exception {
        ApiServer api = ApiServer.start(new File(getClass().getResource("/destination/photos").toURI()));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/destination/photos?destinationcityid=50"))
                    .setClassName("com.meituan.android.travel", TravelDestinationPhotoGalleryActivity.class.getName());
            TravelDestinationPhotoGalleryActivity activity = Robolectric.buildActivity(TravelDestinationPhotoGalleryActivity.class, intent).setup().get();
            ListView list = null;
            // Polls up to 1500 rounds of 20 ms, draining the main looper, until the title becomes
            // the loaded one; on time-out the loop just ends and the checks below catch it.
            for (int i = 0; i < 1500 && !"Hangzhou in pictures".contentEquals(activity.getTitle()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            list = activity.findViewById(android.R.id.list);
            // The adapter must hold at least one row beyond its headers, since header rows take
            // the first positions.
            if (list == null || list.getAdapter() == null || list.getAdapter().getCount() <= list.getHeaderViewsCount()) {
                fail("gallery not shown");
            }
            assertEquals("Hangzhou in pictures", activity.getTitle().toString());
            assertEquals("50", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("cityId"));
            // The first data row sits at position getHeaderViewsCount(), e.g. position 1 when the
            // list has one header.
            View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
            assertEquals("West Lake", ((TextView) row.findViewById(R.id.gallery_poi_name)).getText().toString());
            row.findViewById(R.id.gallery_photo2).performClick();
            // The album is opened by its URI: the manifest resolves it.
            Intent album = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.meituan.android.travel.poi.TravelPoiAlbumPicActivity",
                    activity.getPackageManager().resolveActivity(album, 0).activityInfo.name);
            String pics = album.getStringExtra("pics");
            // pics is a single string that must contain all three picture URLs and the sight's
            // name; assertTrue shows it as the message when it fails.
            assertTrue(pics, pics.contains("http://img.example/1.jpg") && pics.contains("http://img.example/2.jpg")
                    && pics.contains("http://img.example/3.jpg") && pics.contains("West Lake"));
            // Index 1 is the zero-based position of the second picture, the one tapped through
            // gallery_photo2.
            assertEquals(1, album.getIntExtra("position", -1));
        } finally {
            api.shutdown();
        }
    }
}
