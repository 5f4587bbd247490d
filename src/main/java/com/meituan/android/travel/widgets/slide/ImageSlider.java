/*
 * Abstract carousel: a FrameLayout that pages through a list of items, with subclasses building
 * each page view in createItemView. The inner ImagePagerAdapter maps pager positions onto list
 * indices by modulo, offers either one extra page or Integer.MAX_VALUE pages depending on
 * changeStyle, and keeps built views in viewCache keyed by pager position. The slider listens to
 * its own ViewPager. On each selection it records currentPosition, updates the optional indicator
 * ItemRenderer, folds the pager back into the first cycle, reschedules autoplay and then forwards
 * the event to an outside listener. As the primary page changes, GIF drawables on that page are
 * started and those on its neighbours stopped; reset() detaches the pager and leaves viewPager
 * null.
 */
package com.meituan.android.travel.widgets.slide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.PicassoGifDrawable;

import java.util.List;

public abstract class ImageSlider<T> extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Handed to PatchProxy in each guard below; the nested classes declare their own field of the
     * same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applied in pixels to every corner of the drawables built by createIndicatorDrawable.
     */
    private static final float CORNER_RADIUS = 96f;

    /**
     * Paging modes read by getCount; any other changeStyle value makes getCount return 0 for lists
     * of two or more items.
     */
    private static final int CHANGE_INFINITE = 1;
    private static final int CHANGE_FINITE = 0;

    public ViewPager viewPager;
    public View maskView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Keyed by pager position, not list index, so one item can own several cached views; entries
     * survive destroyItem and are reused when a page comes back.
     */
    public SparseArray<View> viewCache;
    public Runnable autoPlayRunnable;

    private int changeStyle;
    /**
     * Last selected pager position; nextPosition pre-increments it for autoplay, and
     * onPageSelected overwrites it with the real selection.
     */
    public int currentPosition;
    /**
     * Read by onPageSelected to fold the pager back into the first cycle; reset() sets it to 0,
     * which turns that folding off.
     */
    public int realCount;
    public int offScreenLimit;
    public boolean isLoopEnabled;
    public boolean autoPlay; //是否自动播放
    public long intervalMillis;
    /**
     * When true, onPageSelected does not reschedule autoplay and setPrimaryItem does not start the
     * current page's GIF.
     */
    public boolean paused;

    private String normalColor;
    private String selectedColor;
    private int indicatorSize;
    private int indicatorMargin;
    private int indicatorBottomMargin;
    public boolean needIndicator;

    /**
     * Receives each selection through renderItem when non-null.
     */
    public ItemRenderer indicator;

    /**
     * Id looked up inside each page view to find the ImageView whose GIF drawable is started or
     * stopped.
     */
    public abstract int getImageViewId();

    /**
     * 创建轮播中某一项的视图
     *
     * @param item 数据项
     * @param pos  数据项在列表中的位置
     * @return 该项的视图
     */
    public abstract View createItemView(T item, int pos);

    /**
     * 获取被选中的图片的位置
     *
     * @return is selected position.
     */
    public int getSelectedPosition() {
        // When PatchProxy.isSupport reports a redirect, the result comes from
        // PatchProxy.accessDispatch and the body is skipped; the same guard opens many methods in
        // these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e180f1db25fba4abeb2fa1aafb3df03", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e180f1db25fba4abeb2fa1aafb3df03", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns -1 while no adapter is set, otherwise the list index; e.g. 3 items with pager
        // item 7 gives 7 % 3 = 1.
        return viewPager.getAdapter() == null ? -1 : ((ImagePagerAdapter) viewPager.getAdapter()).toRealPosition(viewPager.getCurrentItem());
    }

    public ImageSlider(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2870a95d1d72ee076c20e038c7125a61", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2870a95d1d72ee076c20e038c7125a61", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        needIndicator = true;
        indicator = null;
        // Sizes are pixels truncated from density; at density 1.5 they come to 6 (6.75), 3 and 13
        // (13.5).
        indicatorSize = (int) (getResources().getDisplayMetrics().density * 4.5f);
        indicatorMargin = (int) (getResources().getDisplayMetrics().density * 2f);
        indicatorBottomMargin = (int) (getResources().getDisplayMetrics().density * 9f);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ef91657c9aeb57ff3266a380943f9a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ef91657c9aeb57ff3266a380943f9a0", new Class[0], Void.TYPE);
            return;
        }
        // The pager fills this layout and reports page events to this slider, which forwards them
        // to pageChangeListener.
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(this);

        maskView = new View(getContext());
        maskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackground(getResources().getDrawable(R.drawable.trip_travel__homepage_banner_mask));
        // Each run moves one page forward with animation; the resulting onPageSelected posts this
        // runnable again, which forms the autoplay loop. The null check covers a run after
        // reset().
        autoPlayRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91153228b66ecff7b74e9871ffe62e76", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91153228b66ecff7b74e9871ffe62e76", new Class[0], Void.TYPE);
                } else if (viewPager != null) {
                    viewPager.setCurrentItem(nextPosition(ImageSlider.this), true);
                }
            }
        };
    }

    /**
     * Expects CHANGE_INFINITE or CHANGE_FINITE; the value is read on every getCount call.
     */
    public void setChangeStyle(int style) {
        this.changeStyle = style;
    }

    public void setOffScreenLimits(int limits) {
        this.offScreenLimit = limits;
    }

    public void setIndicator(ItemRenderer indicator) {
        this.indicator = indicator;
    }

    public void setNeedIndicator(boolean needIndicator) {
        this.needIndicator = needIndicator;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setIndicatorSize(int size) {
        this.indicatorSize = size;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener changeListener) {
        this.pageChangeListener = changeListener;
    }

    /**
     * Inner, non-static class, so it reads the enclosing slider's changeStyle, viewCache and
     * viewPager.
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<T> items;

        public ImagePagerAdapter(List<T> items) {
            if (PatchProxy.isSupport(new Object[]{ImageSlider.this, items}, this, changeQuickRedirect, false, "9a48975fd2c55d541a5b8be091a04fa2", 6917529027641081856L, new Class[]{ImageSlider.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageSlider.this, items}, this, changeQuickRedirect, false, "9a48975fd2c55d541a5b8be091a04fa2", new Class[]{ImageSlider.class, List.class}, Void.TYPE);
            } else {
                this.items = items;
            }
        }

        /**
         * Returns null outside [0, getCount()). With 3 items in finite mode the count is 4, so
         * position 3 maps to items[0] and position 4 gives null.
         */
        public final T getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "49310632785541048880b9bc1177fc2e", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "49310632785541048880b9bc1177fc2e", new Class[]{Integer.TYPE}, Object.class);
            }
            if (position >= 0 && position < getCount()) {
                if (position >= items.size()) {
                    position %= items.size();
                }
                return items.get(position);
            }
            return null;
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged, so
         * pages are destroyed and instantiated again, then served from viewCache.
         */
        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "9037952f5886fcdbdc09dc63f3480e1c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "9037952f5886fcdbdc09dc63f3480e1c", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Only detaches the view; viewCache still holds it for reuse.
                container.removeView((View) object);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cb69a1a873a8a7d581e075dfd56fd09", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cb69a1a873a8a7d581e075dfd56fd09", new Class[0], Integer.TYPE)).intValue();
            }
            int count = items.size();
            // An empty or single-item list gets no extra pages, so one item never loops.
            if (count == 1 || count == 0) {
                return count;
            }
            // Finite mode adds one trailing page that shows items[0] again; 3 items give pages 0
            // to 3.
            switch (changeStyle) {
                case CHANGE_INFINITE:
                    return Integer.MAX_VALUE;
                case CHANGE_FINITE:
                    return count + 1;
                default:
                    return 0;
            }
        }

        public final int getRealCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10286b8120ae1d702ff79c0b2c951dcb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10286b8120ae1d702ff79c0b2c951dcb", new Class[0], Integer.TYPE)).intValue();
            }
            return items == null ? 0 : items.size();
        }

        /**
         * Returns -1 for an empty list; e.g. with 3 items, position 2 stays 2 and position 7
         * becomes 1.
         */
        public final int toRealPosition(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "aca7cbb4c56fef2044ac8ce37230bfd8", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "aca7cbb4c56fef2044ac8ce37230bfd8", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            int count = getRealCount();
            if (count <= 0) {
                return -1;
            }
            return position < items.size() ? position : position % items.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "b5f3c88999eaac77ea7ae794bc0d4637", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "b5f3c88999eaac77ea7ae794bc0d4637", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            int count = getRealCount();
            // With no items, no view is added and null is returned as the page object.
            if (count == 0) {
                return null;
            }
            View view;
            T item;
            if (count == 1) {
                item = items.get(0);
            } else {
                // Position equal to count gives items[0], the same as the modulo would; e.g. with
                // count 3, position 5 gives items[2].
                if (position == count)
                    item = items.get(0);
                else
                    item = items.get(position % count);
            }

            // A page seen before reuses its cached view. A new view is tagged with its item so
            // setPrimaryItem can find neighbour pages through findViewWithTag, which matches tags
            // by equals.
            if (viewCache != null && viewCache.get(position) != null) {
                view = viewCache.get(position);
            } else {
                // the view is built with the real data position but cached under the pager position
                int realPosition = toRealPosition(position);
                view = createItemView(item, realPosition);
                view.setTag(item);
                viewCache.put(position, view);
            }

            // A cached view may still be attached to the container, and addView throws
            // IllegalStateException for a view that already has a parent, so it is removed first.
            container.removeView(view);
            container.addView(view);

            return view;
        }

        /**
         * ViewPager calls this with the current page. It plays that page's GIF unless paused and
         * stops GIFs in the views tagged with the items at position - 1 and position + 1. With 3
         * items in finite mode and position 2, the neighbours are pages 1 and 3, and page 3 holds
         * items[0].
         */
        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "2adb326bd1c34633f283c24d099e50ef", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "2adb326bd1c34633f283c24d099e50ef", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            super.setPrimaryItem(container, position, object);

            // The instanceof test also rejects a null page object.
            if ((object instanceof View) && !paused) {
                dispatchGifState(ImageSlider.this, (View) object, true);
            }

            // findViewWithTag returns the first view whose tag equals the item, or null;
            // setGifPlaying ignores null.
            if (getItem(position - 1) != null) {
                View viewTemp = viewPager.findViewWithTag(getItem(position - 1));
                dispatchGifState(ImageSlider.this, viewTemp, false);
            }

            if (getItem(position + 1) != null) {
                View viewTemp = viewPager.findViewWithTag(getItem(position + 1));
                dispatchGifState(ImageSlider.this, viewTemp, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, "cab181f7687a724069f51daaf00f3088", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, "cab181f7687a724069f51daaf00f3088", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Steps run in order: record the position, update the indicator, fold back into the first
     * cycle, reschedule autoplay, then notify the outside listener, which therefore sees
     * currentPosition already updated.
     */
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b8a3436b6dd2dfe0048ede83817bbef8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b8a3436b6dd2dfe0048ede83817bbef8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        currentPosition = position;
        final int realCount = ((ImagePagerAdapter) viewPager.getAdapter()).getRealCount();
        // The dot index is the position modulo the adapter's item count; e.g. 3 items and position
        // 5 give dot 2. The item comes from getItem(position), which is null when position is at
        // or past getCount().
        if (indicator != null && realCount > 0) {
            indicator.renderItem(position % realCount, ((ImagePagerAdapter) viewPager.getAdapter()).getItem(position));
        }
        // Uses the realCount field, not the adapter count. With the field at 3 and current item 4,
        // the pager jumps to 1 without animation, which fires onPageSelected again for that page;
        // with the field at 0 or 1 nothing moves.
        if (this.realCount > 1 && viewPager.getCurrentItem() >= this.realCount) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() % this.realCount, false);
        }

        // Removing the pending run first keeps at most one autoplay step queued, and every
        // selection, manual ones included, restarts the full interval.
        if (autoPlay && !paused) {
            viewPager.removeCallbacks(autoPlayRunnable);
            viewPager.postDelayed(autoPlayRunnable, intervalMillis);
        }
        if (pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "89d95e1cd489193b10e50c3a3ea82691", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "89d95e1cd489193b10e50c3a3ea82691", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }

    /**
     * Acts only when the view contains an ImageView with id getImageViewId() that holds a
     * PicassoGifDrawable; a null view or any other drawable is ignored.
     */
    public void setGifPlaying(View view, boolean isPlay) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(isPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e216cf1f0fd286676754b0f6477cc662", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e216cf1f0fd286676754b0f6477cc662", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (view == null)
            return;
        View icon = view.findViewById(getImageViewId());

        if (icon instanceof ImageView) {
            Drawable drawable = ((ImageView) icon).getDrawable();
            if (drawable != null && drawable instanceof PicassoGifDrawable) {
                // The drawable is marked visible before it starts, and stopped before it is
                // hidden.
                if (isPlay) {
                    ((PicassoGifDrawable) drawable).setVisible(true, false);
                    ((PicassoGifDrawable) drawable).start();
                } else {
                    ((PicassoGifDrawable) drawable).stop();
                    ((PicassoGifDrawable) drawable).setVisible(false, false);
                }
            }
        }
    }

    /**
     * Static, so its guard passes a null target. The result is a filled rectangle in color with
     * intrinsic size width by height.
     */
    public static Drawable createIndicatorDrawable(int color, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color), new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "08681770871ece44a4c2168ffb6ba501", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(color), new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "08681770871ece44a4c2168ffb6ba501", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // Eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners.
        drawable.setCornerRadii(new float[]{CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS});
        drawable.setSize(width, height);
        return drawable;
    }

    /**
     * Static accessors expose private state to the autoplay runnable and other classes;
     * getViewPager returns null after reset().
     */
    public static ViewPager getViewPager(ImageSlider slider) {
        return slider.viewPager;
    }

    /**
     * Clears the container and adds one plain ImageView per list entry; dot backgrounds are set
     * later by IndicatorBinder.bindItem. At density 2, each dot gets 4 px of margin on both sides,
     * so neighbours sit 8 px apart, with 18 px below.
     */
    public static View buildIndicators(ImageSlider slider, LinearLayout container, List list) {
        if (PatchProxy.isSupport(new Object[]{container, list}, slider, changeQuickRedirect, false, "9317965c9c41b13584947b4ccb616774", 4611686018427387904L, new Class[]{LinearLayout.class, List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, list}, slider, changeQuickRedirect, false, "9317965c9c41b13584947b4ccb616774", new Class[]{LinearLayout.class, List.class}, View.class);
        }
        container.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView indicatorDot = new ImageView(slider.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            /*int left, int top, int right, int bottom*/
            params.setMargins(slider.indicatorMargin, 0, slider.indicatorMargin, slider.indicatorBottomMargin);
            container.addView(indicatorDot, params);
        }
        return container;
    }

    public static void dispatchGifState(ImageSlider slider, View item, boolean play) {
        slider.setGifPlaying(item, play);
    }

    /**
     * Pre-increments: currentPosition 4 becomes 5, and 5 is returned as the autoplay target.
     */
    public static int nextPosition(ImageSlider slider) {
        return ++slider.currentPosition;
    }

    public static int getChangeStyle(ImageSlider slider) {
        return slider.changeStyle;
    }

    public static boolean isPaused(ImageSlider slider) {
        return slider.paused;
    }

    public static SparseArray getViewCache(ImageSlider slider) {
        return slider.viewCache;
    }

    /**
     * Autoplay callbacks are removed through the pager, so that step has to run before the pager
     * reference is dropped. The adapter and this listener are then detached. viewCache is emptied
     * but kept, so a later adapter can refill it.
     */
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3daf148c7bd9722f9f468c999c583fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3daf148c7bd9722f9f468c999c583fa", new Class[0], Void.TYPE);
            return;
        }
        realCount = 0;
        if (viewPager != null) {
            viewPager.removeCallbacks(autoPlayRunnable);
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }

        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
