/*
 * Shows surrounding areas as a ViewPager of DestinationSurroundingAreaPageItemView pages holding
 * six items each, with a RadioGroup of small bars marking the current page. setData acts only on a
 * new SurroundingAreaInfo object whose visibility is VISIBLE. It then builds ceil(totalCount / 6)
 * pages, fills each with its slice of items through populatePage, builds the indicator, and
 * installs a fresh adapter and page listener. The internal listener syncs the indicator, refills
 * the selected page and forwards the selection to the optional listener set through
 * setOnPageChangeListener. The static accessors give the anonymous listener and runnable access to
 * private members.
 */
package com.meituan.android.travel.destinationhomepage.block.destinationsurrounding;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DestinationSurroundingAreaView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageId;
    /**
     * Holds one view per page. It is filled by setPageData, and this same list object is handed to
     * PageItemsAdapter, so clearing it also empties the view list of whichever adapter holds it.
     */
    private List<DestinationSurroundingAreaPageItemView> pageItems;
    /**
     * Holds the last object passed to setData. It is compared by reference to skip rebinding the
     * same object, and populatePage reads its items to cut each page's slice.
     */
    private SurroundingAreaInfo areaData;
    private PageItemsAdapter pagerAdapter;
    private ViewPager contentPager;
    /**
     * Optional listener from outside, possibly null; only onPageSelected is forwarded to it.
     */
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener;
    /**
     * Kept so the previous internal listener can be removed before a new one is added on the next
     * rebind.
     */
    private ViewPager.SimpleOnPageChangeListener pagerSelectionListener;
    /**
     * Equals ceil(totalCount / 6); it sets how many indicator buttons are built.
     */
    private int pageCount;
    private RadioGroup pageIndicator;

    /**
     * These static accessors let the anonymous classes in setData reach private fields and
     * populatePage through plain method calls.
     */
    public static RadioGroup getPageIndicator(DestinationSurroundingAreaView view) {
        return view.pageIndicator;
    }

    public static void accessPopulatePage(DestinationSurroundingAreaView view, int pageNum) {
        view.populatePage(pageNum);
    }

    public static ViewPager.SimpleOnPageChangeListener getOnPageChangeListener(DestinationSurroundingAreaView view) {
        return view.onPageChangeListener;
    }

    public static ViewPager getContentPager(DestinationSurroundingAreaView view) {
        return view.contentPager;
    }

    public DestinationSurroundingAreaView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b663af70d6f0360b40d03e926df799ff", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b663af70d6f0360b40d03e926df799ff", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "34ed226e242792ccb0967a73f2c98b67", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "34ed226e242792ccb0967a73f2c98b67", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "ebd587e2b547ead155b4bc5c0de82861", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "ebd587e2b547ead155b4bc5c0de82861", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d8234b1c37e23f53016cf352c5ca432", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d8234b1c37e23f53016cf352c5ca432", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        inflate(context, R.layout.trip_travel__destination_surrounding_area_view, this);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
        this.contentPager = (ViewPager) findViewById(R.id.content_pager);
        this.pageIndicator = (RadioGroup) findViewById(R.id.page_indicator);
        // The list starts empty; each visible setData clears it and refills it.
        this.pageItems = new ArrayList();
    }

    public void setData(SurroundingAreaInfo surroundingAreaInfo) {
        if (PatchProxy.isSupport(new Object[]{surroundingAreaInfo}, this, changeQuickRedirect, false, "577b845cc4075a41352d3a6482276bba", 4611686018427387904L, new Class[]{SurroundingAreaInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surroundingAreaInfo}, this, changeQuickRedirect, false, "577b845cc4075a41352d3a6482276bba", new Class[]{SurroundingAreaInfo.class}, Void.TYPE);
            return;
        }
        // Because this is a reference check, passing the same SurroundingAreaInfo again does
        // nothing, even if its contents changed in place.
        if (this.areaData != surroundingAreaInfo) {
            this.areaData = surroundingAreaInfo;
            // 0 is View.VISIBLE. For any other value the pages, adapter and listener are left
            // unchanged, and only the setVisibility at the end applies.
            if (surroundingAreaInfo.visibility == 0) {
                // setPageData appends to the list, so it must be cleared first or old pages would
                // remain ahead of the new ones.
                this.pageItems.clear();
                // The page count comes from totalCount, not items.size(). For example, totalCount
                // 8 gives 2 pages; if items holds only 5 entries, page 1 gets an empty slice and
                // hides itself.
                setPageData(surroundingAreaInfo.totalCount);
                // Zero pages, from a totalCount of 0 or less, hides the whole view. The return
                // skips the final setVisibility, which would otherwise show the view again.
                if (TravelCompatUtils.isCollectionEmpty(this.pageItems)) {
                    setVisibility(View.GONE);
                    return;
                }
                // The adapter shares the pageItems list rather than copying it.
                this.pagerAdapter = new PageItemsAdapter(this.pageItems);
                setUpIndicator(this.pageCount);
                this.contentPager.setAdapter(this.pagerAdapter);
                // Adds a 6 dp gap between neighbouring pages while swiping.
                this.contentPager.setPageMargin(DimenUtils.dp2px(getContext(), 6.0f));
                // Removing the old listener keeps a rebind from leaving two listeners that would
                // each react to every selection.
                if (this.pagerSelectionListener != null) {
                    this.contentPager.removeOnPageChangeListener(this.pagerSelectionListener);
                }
                this.pagerSelectionListener = new ViewPager.SimpleOnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPageSelected(int i) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "745251c0702da27786125cd56ea07d35", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "745251c0702da27786125cd56ea07d35", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Checks exactly the button at position i and unchecks the rest. With
                        // fewer than two pages the indicator has no children, so this loop does
                        // nothing.
                        int childCount = DestinationSurroundingAreaView.getPageIndicator(DestinationSurroundingAreaView.this).getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            if (i2 != i) {
                                ((RadioButton) DestinationSurroundingAreaView.getPageIndicator(DestinationSurroundingAreaView.this).getChildAt(i2)).setChecked(false);
                            } else {
                                ((RadioButton) DestinationSurroundingAreaView.getPageIndicator(DestinationSurroundingAreaView.this).getChildAt(i2)).setChecked(true);
                            }
                        }
                        // Refills the selected page from areaData. Every page was already filled
                        // in setPageData, so this rebuilds its tiles again.
                        DestinationSurroundingAreaView.accessPopulatePage(DestinationSurroundingAreaView.this, i);
                        // The external listener is read at each selection, so it can be set before
                        // or after setData.
                        if (DestinationSurroundingAreaView.getOnPageChangeListener(DestinationSurroundingAreaView.this) != null) {
                            DestinationSurroundingAreaView.getOnPageChangeListener(DestinationSurroundingAreaView.this).onPageSelected(i);
                        }
                    }
                };
                this.contentPager.addOnPageChangeListener(this.pagerSelectionListener);
                // Posted so it runs after the current layout pass. If the pager still has zero
                // height by then, it is measured again and a new layout is requested.
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57a7f7a3ea4f22ee856d311e5f45eda7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57a7f7a3ea4f22ee856d311e5f45eda7", new Class[0], Void.TYPE);
                        } else if (DestinationSurroundingAreaView.getContentPager(DestinationSurroundingAreaView.this) != null && DestinationSurroundingAreaView.getContentPager(DestinationSurroundingAreaView.this).getHeight() == 0) {
                            // Integer.MIN_VALUE is a MeasureSpec of AT_MOST with size 0, and 0 is
                            // UNSPECIFIED.
                            DestinationSurroundingAreaView.getContentPager(DestinationSurroundingAreaView.this).measure(Integer.MIN_VALUE, 0);
                            DestinationSurroundingAreaView.getContentPager(DestinationSurroundingAreaView.this).requestLayout();
                        }
                    }
                });
            }
            // Runs after the pages are built when the info is visible, or on its own for any other
            // visibility value.
            setVisibility(surroundingAreaInfo.visibility);
        }
    }

    /**
     * Appends pageCount new page views to pageItems and fills each one at once. pageItems is
     * expected to have been cleared first.
     */
    private void setPageData(int count) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "d73b568778b7e70e72b2d80b033a9c4b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "d73b568778b7e70e72b2d80b033a9c4b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // six items per page
        this.pageCount = (int) Math.ceil(count / 6.0f);
        // The loop runs pageCount times. For example, count 13 gives 13 / 6.0f = 2.17, which
        // rounds up to 3 pages, while count 12 gives exactly 2.
        while (true) {
            int i2 = i;
            if (i2 < this.pageCount) {
                List<DestinationSurroundingAreaPageItemView> list = this.pageItems;
                DestinationSurroundingAreaPageItemView pageItemView;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f47ddb4c62899d5cdf220ecace09b25a", 4611686018427387904L, new Class[0], DestinationSurroundingAreaPageItemView.class)) {
                    pageItemView = (DestinationSurroundingAreaPageItemView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f47ddb4c62899d5cdf220ecace09b25a", new Class[0], DestinationSurroundingAreaPageItemView.class);
                } else {
                    pageItemView = new DestinationSurroundingAreaPageItemView(getContext());
                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                    pageItemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                }
                list.add(pageItemView);
                // populatePage looks up pageItems.get(i2), so it must come after the add.
                populatePage(i2);
                i = i2 + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Fewer than two pages shows no indicator. Otherwise it builds one radio button per page, with
     * the first one checked, to match the pager's starting page 0.
     */
    private void setUpIndicator(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "a0af49904ceb04715ca29938776e8fbf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "a0af49904ceb04715ca29938776e8fbf", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The old buttons are removed before the count check, so stale buttons from earlier data
        // disappear even when the indicator is hidden.
        this.pageIndicator.removeAllViews();
        if (count < 2) {
            this.pageIndicator.setVisibility(View.GONE);
            return;
        }
        this.pageIndicator.setVisibility(View.VISIBLE);
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = new RadioButton(getContext());
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setBackgroundResource(R.drawable.trip_travel__surrounding_new_indicator_selector);
            // A transparent button drawable hides the radio circle, leaving the selector
            // background as the only visible mark, sized 10 by 2 dp with 2 dp side margins.
            radioButton.setButtonDrawable(android.R.color.transparent);
            // Buttons are not clickable, so apart from the initial check here, only the pager
            // listener changes which one is checked.
            radioButton.setClickable(false);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DisplayUtils.dpToPx(getContext(), 10.0f), DisplayUtils.dpToPx(getContext(), 2.0f));
            layoutParams.setMargins(DisplayUtils.dpToPx(getContext(), 2.0f), 0, DisplayUtils.dpToPx(getContext(), 2.0f), 0);
            this.pageIndicator.addView(radioButton, layoutParams);
            radioButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnPageChangeListener(ViewPager.SimpleOnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Fills page pageNum with the items from index pageNum * 6 up to pageNum * 6 + 6, clipped to
     * the size of areaData.items. For example, with 8 items, page 1 gets items 6 and 7. pageNum
     * must be below pageItems.size().
     */
    private void populatePage(int pageNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, "d490df2456fa25f704b0a04ed56a30de", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, "d490df2456fa25f704b0a04ed56a30de", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (TravelCompatUtils.isCollectionEmpty(this.pageItems)) {
            // With no pages at all, the whole view is hidden.
            setVisibility(View.GONE);
        } else {
            DestinationSurroundingAreaPageItemView destinationSurroundingAreaPageItemView = this.pageItems.get(pageNum);
            ArrayList arrayList = new ArrayList();
            int i = pageNum * 6;
            List<SurroundingAreaInfo.SurroundingAreaItem> list = this.areaData.items;
            // An empty item list passes an empty slice, and the page view then hides itself.
            if (!TravelCompatUtils.isCollectionEmpty(list)) {
                int i2 = i;
                while (i2 < list.size() && i2 < i + 6) {
                    arrayList.add(list.get(i2));
                    i2++;
                }
            }
            // Each call passes a new list, so the page never holds on to an earlier slice.
            destinationSurroundingAreaPageItemView.setData(arrayList);
        }
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Serves the prebuilt page views directly. instantiateItem adds the view at position i and
     * returns that view as the page key, and destroyItem removes it again. Pages are never rebuilt
     * here, so a page keeps its tiles when it leaves and re-enters the pager.
     */
    public final class PageItemsAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shares the list that the outer view owns, so later clears and refills there show up in
         * getCount.
         */
        private List<DestinationSurroundingAreaPageItemView> pageItems;

        public PageItemsAdapter(List<DestinationSurroundingAreaPageItemView> list) {
            if (PatchProxy.isSupport(new Object[]{DestinationSurroundingAreaView.this, list}, this, changeQuickRedirect, false, "bae27d8540ba7d9ca3b97083dab07b4e", 6917529027641081856L, new Class[]{DestinationSurroundingAreaView.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DestinationSurroundingAreaView.this, list}, this, changeQuickRedirect, false, "bae27d8540ba7d9ca3b97083dab07b4e", new Class[]{DestinationSurroundingAreaView.class, List.class}, Void.TYPE);
            } else {
                this.pageItems = list;
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b64e3686b5318236f5f3a093d77bba", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b64e3686b5318236f5f3a093d77bba", new Class[0], Integer.TYPE)).intValue();
            }
            // Reports zero pages while the shared list is empty.
            if (TravelCompatUtils.isCollectionEmpty(this.pageItems)) {
                return 0;
            }
            return this.pageItems.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            // The key returned by instantiateItem is the view itself, so comparing identity is
            // enough.
            return view == obj;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "24f3352338bb685f2bfb2a875dc5471b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "24f3352338bb685f2bfb2a875dc5471b", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                viewGroup.removeView((View) obj);
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5afb4bda5f5f89ec73e0ea6f9702899b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5afb4bda5f5f89ec73e0ea6f9702899b", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            if (TravelCompatUtils.isCollectionEmpty(this.pageItems)) {
                return null;
            }
            // The same view object is added and returned, which is what the identity check in
            // isViewFromObject relies on.
            viewGroup.addView(this.pageItems.get(i));
            return this.pageItems.get(i);
        }
    }
}
