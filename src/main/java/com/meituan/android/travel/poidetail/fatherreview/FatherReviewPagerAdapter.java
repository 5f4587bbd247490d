/*
 * Supplies ViewPager pages from a list that callers fill: each PageHolder wraps one Fragment,
 * getItem returns the fragment at a position and getCount reports the list size, so pages appear
 * in list order. The list starts empty, so the pager shows no pages until holders are added, and
 * changes after the pager has read the count follow the usual PagerAdapter rule of calling
 * notifyDataSetChanged.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class FatherReviewPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so owners can fill it directly; the holder at index i is page i.
     */
    public List<PageHolder> pageHolders;

    public FatherReviewPagerAdapter(FragmentManager mVar) {
        super(mVar);
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead of the normal
        // body, so the list is created only in the else branch.
        if (PatchProxy.isSupport(new Object[]{mVar}, this, changeQuickRedirect, false, "f14908cfcc4c2bc9800c0b2d73f1a2b6", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mVar}, this, changeQuickRedirect, false, "f14908cfcc4c2bc9800c0b2d73f1a2b6", new Class[]{FragmentManager.class}, Void.TYPE);
        } else {
            this.pageHolders = new ArrayList();
        }
    }

    @Override
    public final Fragment getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "85b78ab443c7f93ebeaa4f93f4efbd99", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "85b78ab443c7f93ebeaa4f93f4efbd99", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // Throws IndexOutOfBoundsException for i outside 0..size-1; the pager asks only for
        // positions below getCount.
        return this.pageHolders.get(i).fragment;
    }

    @Override
    public final int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b75462153ebd6c28c9220a63dc1c05ec", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b75462153ebd6c28c9220a63dc1c05ec", new Class[0], Integer.TYPE)).intValue() : this.pageHolders.size();
    }

    /**
     * Pairs a page with its Fragment, which is fixed at construction.
     */
    public static final class PageHolder {
        public final Fragment fragment;

        public PageHolder(Fragment fragment2) {
            this.fragment = fragment2;
        }
    }
}
