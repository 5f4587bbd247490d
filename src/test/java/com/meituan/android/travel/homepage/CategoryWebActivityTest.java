package com.meituan.android.travel.homepage;

import android.content.Intent;
import android.net.Uri;

import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.travel.homepage.block.category.CategoryWebActivity;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.CategoryJumpRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A homepage category whose page is on the web opens the category web page with the page's url
 * (tagged with the category and the chosen city); a url to a host not allowed is not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryWebActivityTest {

    private static String loadedUrl(String categoryPage) {
        CityControllerProvider.getInstance().setCityId(10L);
        String link = CategoryJumpRouter.buildCategoryUrl(categoryPage, 5L);
        CategoryWebActivity activity = Robolectric.buildActivity(CategoryWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        KNBFragment page = (KNBFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return Shadows.shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void categoryLinkLoadsTheCategoryPage() {
        assertEquals("https://i.meituan.com/travel/cate?id=5&catkey=trip.category.park&cityId=10",
                loadedUrl("https://i.meituan.com/travel/cate?id=5"));
    }

    @Test
    public void aPageOnAHostNotAllowedIsNotLoaded() {
        assertNull(loadedUrl("https://evil.example/cate?id=5"));
    }
}
