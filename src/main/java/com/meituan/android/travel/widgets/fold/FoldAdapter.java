/*
 * Abstract BaseAdapter whose count and items come from a FoldDataSource kept in a public field,
 * leaving getView to subclasses. Each method first asks PatchProxy.isSupport, and when that
 * returns true it hands the call to PatchProxy.accessDispatch and returns that result instead of
 * running its own body.
 */
package com.meituan.android.travel.widgets.fold;

import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FoldAdapter<DATA> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getCount and getItem use this without a null check, so it must be assigned before any list
     * or FoldContainer queries the adapter.
     */
    public FoldDataSource<DATA> dataSource;

    public FoldAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b33bd48ce9487e3da62f192d4d5954c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b33bd48ce9487e3da62f192d4d5954c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd0c02173f804acb2a6f88f75436a8c3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd0c02173f804acb2a6f88f75436a8c3", new Class[0], Integer.TYPE)).intValue() : dataSource.getCount();
    }

    @Override
    public DATA getItem(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b31c98676863474c36a299c34930587b", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? (DATA) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b31c98676863474c36a299c34930587b", new Class[]{Integer.TYPE}, Object.class) : dataSource.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids can't tell items apart.
        return 0;
    }
}
