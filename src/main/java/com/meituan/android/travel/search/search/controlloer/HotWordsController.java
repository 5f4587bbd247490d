/*
 * Holds the search page's hot-words block: its views, the loaded hot-word data and a pager
 * adapter. The adapter cuts the word list into pages with HotWordUtils on demand. It builds one
 * fragment per page, copying city, category and source from a shared params object.
 */
package com.meituan.android.travel.search.search.controlloer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.search.search.TravelHotWordsFragment;
import com.meituan.android.travel.utils.HotWordUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * The search page's hot words: the block's views, the words shown and the pager that shows them a
 * page at a time. The views are created by the page.
 */
public final class HotWordsController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View rootView;
    public TextView titleView;
    public ViewPager viewPager;
    public CirclePageIndicator indicator;
    public View indicatorDivider;
    public HotWordsPagerAdapter adapter;
    public TravelSearchHotWordResponseData hotWordData;

    public HotWordsController(Context context) {
        this.context = context;
    }

    /**
     * The default hint text for the search box, read from resources.
     */
    public final String getDefaultHintWord() {
        return this.context.getString(R.string.trip_travel__search_edit_hint_trip_default);
    }

    /**
     * One TravelHotWordsFragment per page of hotWords, the pages cut as HotWordUtils packs the
     * words; params gives the page's city, category and source.
     */
    public final class HotWordsPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TravelSearchHotWordResponseData.HotWord> hotWords;
        public TravelHotWordsFragment.HotWordsParams params;
        /**
         * Set by the caller. getItem indexes the split list with positions below this count, so it
         * must not exceed the number of pages HotWordUtils produces.
         */
        public int pageCount;

        public HotWordsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            TravelHotWordsFragment.HotWordsParams pageParams = new TravelHotWordsFragment.HotWordsParams();
            // The words are split again on every call and the page at position is taken; if the
            // split gives three lists, position 1 gets the second.
            pageParams.hotWords = HotWordUtils.splitHotWords(this.hotWords).get(position);
            pageParams.searchPage = position;
            pageParams.pagesCount = this.pageCount;
            // Without params the page leaves its city, category and source fields unset.
            if (this.params != null) {
                pageParams.cityId = this.params.cityId;
                pageParams.cateId = this.params.cateId;
                pageParams.categoryName = this.params.categoryName;
                pageParams.fromDestination = this.params.fromDestination;
            }
            return TravelHotWordsFragment.newInstance(pageParams);
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every existing page as gone on
            // notifyDataSetChanged, so the pages are recreated for new words.
            return POSITION_NONE;
        }
    }
}
