/*
 * Row of dot images that mirrors a ViewPager: one ImageView per adapter page, optional Space gaps
 * between them, and the dot at the current index drawn with selectedImageRes while the rest use
 * unselectedImageRes. setViewPager needs a pager that already has an adapter; it registers this
 * view as the pager's page listener and builds the dots. Page changes come in through
 * onPageSelected and go to setCurrentItem, which also moves the pager. Set the spacing before
 * binding, since it is only read when dots are built.
 */
package com.meituan.android.travel.widgets;

import android.support.annotation.Px;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomepageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    private ImageView[] indicators;
    private int selectedImageRes;
    private int unselectedImageRes;
    private int spacing;
    /**
     * Last selected index; it survives rebuilds, where rebuildIndicators clamps it into the new
     * page range.
     */
    private int currentItem;

    protected HomepageIndicator() {
        super(null);
    }

    public void setIndicatorSpacing(@Px int spacing) {
        this.spacing = spacing;
    }

    public void setViewPager(ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "6a3033959cf59483fc677eed3df3c994", 4611686018427387904L, new Class[]{ViewPager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "6a3033959cf59483fc677eed3df3c994", new Class[]{ViewPager.class}, Void.TYPE);
            return;
        }
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            // Detaches from the old pager so its page changes stop reaching this view.
            this.viewPager.setOnPageChangeListener(null);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        // setOnPageChangeListener holds a single listener, so this replaces any listener set that
        // way before.
        viewPager.setOnPageChangeListener(this);
        rebuildIndicators();
    }

    public final void rebuildIndicators() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d937c1170dda45788c74bd2a953dfa82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d937c1170dda45788c74bd2a953dfa82", new Class[0], Void.TYPE);
            return;
        }
        removeAllViews();
        indicators = null;
        // The dot count is read once here; after the adapter's count changes, rebuildIndicators
        // must run again.
        int count = viewPager.getAdapter().getCount();
        indicators = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicators[i] = imageView;
            // Gaps go only between dots: 3 pages with spacing 8 give dot, 8 px gap, dot, 8 px gap,
            // dot, which is five children.
            if (spacing > 0 && i != count - 1) {
                addView(new Space(getContext()), new ViewGroup.LayoutParams(spacing, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Clamps the kept index: 5 with 3 pages becomes 2; with 0 pages, 0 becomes -1 and stays
        // there, since the next check needs count > 0.
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        if (currentItem < 0 && count > 0) {
            currentItem = 0;
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        boolean selected;
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "3b9402215974e638afbb6d394b650722", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "3b9402215974e638afbb6d394b650722", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = index;
        viewPager.setCurrentItem(index);
        // count is read from the adapter again, so it must still equal the length of indicators
        // built at the last rebuild.
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // For index 1 of 3, dot 1 gets selectedImageRes and dots 0 and 2 get
            // unselectedImageRes.
            selected = i == index;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e8587cbc71beb7592ee05c61aab4265b", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e8587cbc71beb7592ee05c61aab4265b", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                indicators[i].setImageResource(selected ? selectedImageRes : unselectedImageRes);
            }
        }
    }

    /**
     * Scroll progress is ignored; the dots change only through onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8cc8ce091eb3a748aa29c2bbfe815fb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8cc8ce091eb3a748aa29c2bbfe815fb", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
