/*
 * Builds ViewPager pages of hot-sale deals on demand. Each page is a horizontal row of equally
 * weighted items, and each item shows a 100×75dp image, the deal's title and its formatted price.
 * getCount rounds the number of deals up to whole pages, and instantiateItem slices the list by
 * page. The page view itself is the key that destroyItem removes. Each item's tag is its index in
 * the whole list, so a click handler can pass it to getDeal. clickListener must be set before
 * pages are built.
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
import com.meituan.android.base.util.PriceFormatter;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelHotSaleDeal;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the homepage's hot-sale deals, three deals to a page. Each deal's view carries its
 * position in the list as its tag and shares clickListener.
 */
public class HotSalePagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final int PAGE_SIZE = 3;
    private final Context context;
    private final List<TravelHotSaleDeal> deals;
    View.OnClickListener clickListener;

    public HotSalePagerAdapter(Context context, List<TravelHotSaleDeal> deals) {
        this.context = context;
        // A null list becomes empty, giving 0 pages.
        this.deals = deals == null ? new ArrayList<TravelHotSaleDeal>() : deals;
    }

    public TravelHotSaleDeal getDeal(int position) {
        // An index outside the list gives null rather than an exception.
        return position >= 0 && position < this.deals.size() ? this.deals.get(position) : null;
    }

    @Override
    public int getCount() {
        // Rounds up: 7 deals give (7 + 2) / 3 = 3 pages, the last holding one deal.
        return (this.deals.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        LinearLayout pageView = new LinearLayout(this.context);
        pageView.setOrientation(LinearLayout.HORIZONTAL);
        // Page 1 of 7 deals covers indices 3 to 5, and page 2 covers only index 6.
        for (int i = page * PAGE_SIZE; i < Math.min((page + 1) * PAGE_SIZE, this.deals.size()); i++) {
            TravelHotSaleDeal deal = this.deals.get(i);
            LinearLayout item = new LinearLayout(this.context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(this.context);
            // ImageUtils.getImageUrl builds the address from deal.imageUrl before Picasso loads
            // it.
            ImageUtils.loadImage(this.context, PicassoSingleton.getInstance(), ImageUtils.getImageUrl(deal.imageUrl), 0, image);
            item.addView(image, new LinearLayout.LayoutParams(BaseConfig.dp2px(100), BaseConfig.dp2px(75)));
            TextView title = new TextView(this.context);
            title.setText(deal.title);
            item.addView(title);
            TextView price = new TextView(this.context);
            // PriceFormatter.format renders the price, and the string resource wraps it in its
            // display format.
            price.setText(this.context.getString(R.string.trip_travel__deal_listitem_price_format, PriceFormatter.format(deal.price)));
            item.addView(price);
            // The tag is the list index, not the slot on the page: the deal at index 4 on page 1
            // is tagged 4, matching getDeal(4).
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(this.clickListener);
            // Zero width with weight 1 shares the row among the deals present, so a shorter last
            // page spreads its items wider.
            pageView.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        // The pager expects the page to be added to the container here.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        // Removes the page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }
}
