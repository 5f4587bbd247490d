/*
 * Abstract source of the views and data for a tab's items. Subclasses report how many items there
 * are and supply each item's view and data object, along with a header view, a footer view and a
 * view type count. isEmpty is derived from getCount, so it is only as accurate as the subclass's
 * count. The loaded and expanded flags are package-private, so classes in this package can read
 * and set them directly.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TabItemProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    boolean loaded;
    boolean expanded;
    private int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public abstract int getCount();

    public final boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "909e860e580208f3e5ef93a368445a84", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "909e860e580208f3e5ef93a368445a84", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return getCount() == 0;
    }

    public abstract View getViewAt(int i);

    public abstract Object getItemAt(int i);

    public abstract View getHeaderView();

    public abstract View getFooterView();

    public abstract int getViewTypeCount();
}
