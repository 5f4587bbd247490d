/*
 * Robolectric tests for two picture album pages. Each album is launched through its static start
 * method from a bare caller activity, and the intent the caller started is then used to build the
 * album. The first test opens the tour album on the third of three DealAlbum items and checks the
 * picture order, the count label, the storage permission asked for by download, and finishing on
 * close. The second test opens the group tour banner album on index 2 of three URLs and checks the
 * pager position and both labels.
 */
package com.meituan.android.travel.dealdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.grouptour.dealdetail.GroupDealBannerAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deal picture albums: opened on a chosen picture, they show it and count the pictures, and
 * the download button asks for storage access to save the picture, and the close button leaves
 * the album.
 */
@RunWith(RobolectricTestRunner.class)
public class DealAlbumScreensTest {

    @Test
    public void showsTheChosenPictureFirstDownloadsItAndClosesOnTheCloseButton() {
        // A bare activity serves only as the caller whose started intent is captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<DealAlbum> pictures = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            DealAlbum album = new DealAlbum();
            album.setPic("http://img.example/" + name + ".jpg");
            pictures.add(album);
        }
        // Index 2 is the zero-based position of picture c.
        TourDealImageAlbumActivity.start(caller, pictures, 2);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        TourDealImageAlbumActivity album = Robolectric.buildActivity(TourDealImageAlbumActivity.class, intent).setup().get();

        // With a, b, c and index 2, position 0 holds c and position 1 holds a, so the tour album
        // puts the chosen picture first.
        assertTrue(album.getImageUrl(0).contains("c.jpg"));
        assertTrue(album.getImageUrl(1).contains("a.jpg"));
        // The count label holds only the total, with a leading slash.
        assertEquals("/3", ((TextView) album.findViewById(R.id.count)).getText().toString());
        Shown.assertShown(album.findViewById(R.id.btn_download));
        album.findViewById(R.id.btn_download).performClick();
        // Download first asks for the write permission; Robolectric records the request instead of
        // showing a dialog.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(album).getLastRequestedPermission().requestedPermissions[0]);
        Shown.assertShown(album.findViewById(R.id.close));
        album.findViewById(R.id.close).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void theGroupTourBannerAlbumOpensOnTheTappedPicture() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The same index 2 as in the first test, but passed with plain URL strings instead of
        // DealAlbum items.
        GroupDealBannerAlbumActivity.start(caller, Arrays.asList("http://img.example/a.jpg", "http://img.example/b.jpg", "http://img.example/c.jpg"), 2);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GroupDealBannerAlbumActivity album = Robolectric.buildActivity(GroupDealBannerAlbumActivity.class, intent).setup().get();

        // Unlike the tour album, this album keeps the list order, moves the pager to the chosen
        // index and shows a one-based index: item 2 shows 3.
        assertEquals(2, ((ViewPager) album.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("3", ((TextView) album.findViewById(R.id.index)).getText().toString());
        assertEquals("/3", ((TextView) album.findViewById(R.id.count)).getText().toString());
        assertTrue(album.getImageUrl(2).contains("c.jpg"));
    }
}
