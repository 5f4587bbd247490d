/*
 * Serves a list of title and view pairs to a pager. Each page is the pair's view itself: it is
 * added to the pager when instantiated, removed when destroyed, and titled with the pair's string.
 * Because the object returned for a page is that view, isViewFromObject is a plain identity test.
 * The list is kept as given, not copied, so every method reads its current contents.
 */
package com.meituan.android.travel.widgets.tab;

import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TabPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry pairs a page title with its page view; null makes getCount report 0, while the
     * other methods index the list and need it non-null with the position inside it.
     */
    private List<Pair<String, View>> tabs;

    public TabPagerAdapter(List<Pair<String, View>> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d427735ab87abac04415e783d8689b49", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d427735ab87abac04415e783d8689b49", new Class[]{List.class}, Void.TYPE);
        } else {
            this.tabs = list;
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e61843ef50e99d101fe6ac003f0c0e7f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e61843ef50e99d101fe6ac003f0c0e7f", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.tabs != null) {
            return this.tabs.size();
        }
        return 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1b7609ad7d6e3d673a5cfb8fcf6e4727", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1b7609ad7d6e3d673a5cfb8fcf6e4727", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Each view is reused, not rebuilt, so it must have no parent when it is added;
        // destroyItem removing it first keeps that true.
        View view = this.tabs.get(i).second;
        // Added at index 0 and given its position as id, so the view for page 2 gets id 2.
        viewGroup.addView(view, 0);
        view.setId(i);
        return view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "41c7411cff40e4f64b010680dbd0e7a8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "41c7411cff40e4f64b010680dbd0e7a8", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // Finds the view by position rather than by obj; both are the same view because
            // instantiateItem returned it.
            viewGroup.removeView(this.tabs.get(i).second);
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public CharSequence getPageTitle(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "66f0570e375610dcb17d3057ebdcb0ab", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "66f0570e375610dcb17d3057ebdcb0ab", new Class[]{Integer.TYPE}, CharSequence.class);
        }
        return this.tabs.get(i).first;
    }
}
