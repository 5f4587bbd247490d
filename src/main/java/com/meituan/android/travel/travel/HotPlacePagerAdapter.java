/*
 * Builds ViewPager pages on demand. Each page is a horizontal LinearLayout of equally weighted
 * items, and each item is a 70dp image loaded through Picasso above the city's name. getCount
 * rounds the number of places up to whole pages, and instantiateItem takes the matching slice of
 * the list. The page view is also the key that is returned, so isViewFromObject compares identity
 * and destroyItem removes that same view. Each item takes the clickListener held when its page is
 * built, so set the listener before the pager asks for pages.
 */
package com.meituan.android.travel.travel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUtils;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the homepage's further hot destinations, four to a page (the first two are shown large
 * above the pager). Each place's view carries a HotPlaceTag, numbered after those two, and shares
 * clickListener.
 */
public class HotPlacePagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final int PAGE_SIZE = 4;
    private final Context context;
    private final List<Place> places;
    View.OnClickListener clickListener;

    public HotPlacePagerAdapter(Context context, List<Place> places) {
        this.context = context;
        // A null list becomes empty, so getCount gives 0 pages.
        this.places = places == null ? new ArrayList<Place>() : places;
    }

    @Override
    public int getCount() {
        // Rounds up: 9 places give (9 + 3) / 4 = 3 pages, the last holding one place.
        return (this.places.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        LinearLayout pageView = new LinearLayout(this.context);
        pageView.setOrientation(LinearLayout.HORIZONTAL);
        // The slice is capped at the list's end: page 2 of 9 places covers only index 8.
        for (int i = page * PAGE_SIZE; i < Math.min((page + 1) * PAGE_SIZE, this.places.size()); i++) {
            Place place = this.places.get(i);
            LinearLayout item = new LinearLayout(this.context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(this.context);
            // ImageUtils.getImageUrl turns place.image into the address that Picasso loads.
            ImageUtils.loadImage(this.context, PicassoSingleton.getInstance(), ImageUtils.getImageUrl(place.image), 0, image);
            item.addView(image, new LinearLayout.LayoutParams(BaseConfig.dp2px(70), BaseConfig.dp2px(70)));
            TextView name = new TextView(this.context);
            name.setText(place.cityName);
            item.addView(name);
            // The number is the list index plus 3, so index 0 gets 3 and index 5 gets 8.
            item.setTag(new TravelHomeHotPlaceBlock.HotPlaceTag(i + 3, place));
            item.setOnClickListener(this.clickListener);
            // Zero width with weight 1 splits the page among the items present, so a page holding
            // a single place gives that place the full width.
            pageView.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        // The pager expects instantiateItem to add the view to the container itself.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        // Removes the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
