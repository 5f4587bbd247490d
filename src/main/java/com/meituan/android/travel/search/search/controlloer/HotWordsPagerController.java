/*
 * Holds the views and data for a paged hot-words section and builds one TravelHotWordsFragment per
 * page of grouped words. Only context is set by the constructor. The layout, pager, indicator,
 * title and data fields are public and filled from outside, and hideHotWords does nothing until
 * hotWordsLayout is assigned. The inner adapter reads its page groups and shared fragment settings
 * from its own public fields, which must be set before the ViewPager first asks it for pages.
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
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class HotWordsPagerController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public TravelSearchHotWordResponseData hotWordData;
    public View hotWordsLayout;
    public HotWordsPagerAdapter pagerAdapter;
    public CirclePageIndicator pageIndicator;
    public View searchHistoryLayout;
    public TextView titleView;
    public ViewPager viewPager;

    public HotWordsPagerController(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6ef5e2db0ad4a0ad303ccd02de6597cd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6ef5e2db0ad4a0ad303ccd02de6597cd", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void hideHotWords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b54a11ef91fac453b802984b071592", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b54a11ef91fac453b802984b071592", new Class[0], Void.TYPE);
        } else if (this.hotWordsLayout != null) {
            this.hotWordsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This is an inner, non-static class, so each adapter keeps a reference to its controller. The
     * page count comes from hotWordGroups, while getItem also needs hotWords and fragmentParams to
     * be set.
     */
    public final class HotWordsPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Template whose common and extra settings are copied into every page's parameters.
         */
        public TravelHotWordsFragment.HotWordsParams fragmentParams;
        public List<TravelSearchHotWordResponseData.HotWord> hotWords;
        /**
         * One inner list per page; the outer size is the page count.
         */
        public List<List<TravelSearchHotWordResponseData.HotWord>> hotWordGroups;

        public HotWordsPagerAdapter(FragmentManager manager) {
            super(manager);
            if (PatchProxy.isSupport(new Object[]{HotWordsPagerController.this, manager}, this, changeQuickRedirect, false, "39a7480de5d6195a2199128444793412", 6917529027641081856L, new Class[]{HotWordsPagerController.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HotWordsPagerController.this, manager}, this, changeQuickRedirect, false, "39a7480de5d6195a2199128444793412", new Class[]{HotWordsPagerController.class, FragmentManager.class}, Void.TYPE);
            }
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public final Fragment getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "46d1dcd6442f53e956f09adc7b7922be", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "46d1dcd6442f53e956f09adc7b7922be", new Class[]{Integer.TYPE}, Fragment.class);
            } else if (this.fragmentParams == null || CollectionUtils2.isEmpty(this.hotWords)) {
                return null;
            } else {
                // Example: with 3 groups, getItem(1) builds params holding group 1's words,
                // pageIndex 1 and pageCount 3, plus the template's common and extra settings.
                TravelHotWordsFragment.HotWordsParams hotWordsParams = new TravelHotWordsFragment.HotWordsParams();
                // Without groups, pageHotWords is left unset; getCount is then 0, so the pager
                // requests no pages.
                if (this.hotWordGroups != null) {
                    hotWordsParams.pageHotWords = this.hotWordGroups.get(i);
                }
                hotWordsParams.commonParam = this.fragmentParams.commonParam;
                hotWordsParams.pageIndex = i;
                hotWordsParams.pageCount = getCount();
                hotWordsParams.extraParam = this.fragmentParams.extraParam;
                hotWordsParams.extraOption = this.fragmentParams.extraOption;
                hotWordsParams.extraSetting = this.fragmentParams.extraSetting;
                return TravelHotWordsFragment.newInstance(hotWordsParams);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9bc8b9ce5982bbfd9fb8498daa6c93", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9bc8b9ce5982bbfd9fb8498daa6c93", new Class[0], Integer.TYPE)).intValue();
            } else if (CollectionUtils2.isEmpty(this.hotWordGroups)) {
                return 0;
            } else {
                return this.hotWordGroups.size();
            }
        }
    }

    /**
     * Reads the same default hint resource as TravelSearchHotWordsView.getHintWord.
     */
    public final String getHintWord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4acadbab144d6d963225f2946869a3e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4acadbab144d6d963225f2946869a3e", new Class[0], String.class);
        }
        return this.context.getString(R.string.trip_travel__search_edit_hint_trip_default);
    }
}
