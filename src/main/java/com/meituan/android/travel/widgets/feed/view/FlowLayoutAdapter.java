/*
 * Base for adapters that give a FlowLayout its child views. The subclass builds each view in
 * getView, while this class holds the item list and answers getCount and getItem from it. Both
 * public methods first ask PatchProxy.isSupport and, when it is true, return the result of
 * PatchProxy.accessDispatch in place of their own.
 */
package com.meituan.android.travel.widgets.feed.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; getCount then reports 0, but getItem would throw.
     */
    private List<T> items;
    Marker2 marker;

    /**
     * Builds the view for position i, where t is the item at that position; parent is the
     * FlowLayout the view goes into.
     */
    public abstract View getView(FlowLayout flowLayout, int i, T t);

    public FlowLayoutAdapter(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ba0b487fc5d2cec17413dac9b2771264", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ba0b487fc5d2cec17413dac9b2771264", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items = list;
    }

    /**
     * A null list counts as empty, so a layout driven by this count asks for no views.
     */
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cae374f547fd1ff59f39cd1a63be275a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cae374f547fd1ff59f39cd1a63be275a", new Class[0], Integer.TYPE)).intValue();
        } else if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    /**
     * Delegates to List.get with no range check of its own; callers must stay within 0 to
     * getCount() - 1.
     */
    public T getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "288deb7921cff8402a755367193514fc", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "288deb7921cff8402a755367193514fc", new Class[]{Integer.TYPE}, Object.class);
        }
        return this.items.get(i);
    }

    interface Marker2 {
    }
}
