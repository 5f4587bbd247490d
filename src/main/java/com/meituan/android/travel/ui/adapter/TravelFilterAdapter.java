/*
 * Filter list adapter that builds each row from the filter at that position, picking a view
 * generator by the filter's type string: checkbox, rangeselect, checklist or laylist. getItem and
 * getFilterAt both go through a bounds check. Unmatched or missing filters give a placeholder
 * view.
 */
package com.meituan.android.travel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ui.filter.FilterAdapter;
import com.meituan.android.travel.widgets.CheckboxFilterViewGenerator;
import com.meituan.android.travel.widgets.GridFilterViewGenerator;
import com.meituan.android.travel.widgets.GridItemClickHandler;
import com.meituan.android.travel.widgets.RangeFilterViewGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

public final class TravelFilterAdapter extends FilterAdapter
{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object getItem(final int n) {
        // Returns null for out-of-range positions instead of throwing, because getFilterAt checks
        // bounds first.
        return this.getFilterAt(n);
    }

    public TravelFilterAdapter(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[] { context }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "118d605dd668cc7952f7afb648500fdb", 6917529027641081856L, new Class[] { Context.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "118d605dd668cc7952f7afb648500fdb", new Class[] { Context.class }, Void.TYPE);
        }
    }

    @Override
    public View getView(final int n, final View view, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[] { n, view, viewGroup }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "54438ac14fc55e54bbab8bcb67862656", 4611686018427387904L, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { n, view, viewGroup }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "54438ac14fc55e54bbab8bcb67862656", new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
        }
        // A new generator is built on every getView call, each given the adapter's queryFilter and
        // the reused view.
        final Filter filterAt = this.getFilterAt(n);
        if (filterAt != null) {
            // Types are compared with the literal first, so a null type matches nothing and falls
            // to the placeholder.
            if ("checkbox".equals(filterAt.getType())) {
                return new CheckboxFilterViewGenerator(this.mContext, filterAt, this.queryFilter).viewGenerator(view, viewGroup);
            }
            if ("rangeselect".equals(filterAt.getType())) {
                // Only the range generator gets an extra flag, passed as true.
                return new RangeFilterViewGenerator(this.mContext, filterAt, this.queryFilter, true).viewGenerator(view, viewGroup);
            }
            if ("checklist".equals(filterAt.getType())) {
                return new GridFilterViewGenerator(this.mContext, filterAt, this.queryFilter).viewGenerator(view, viewGroup);
            }
            if ("laylist".equals(filterAt.getType())) {
                return new GridItemClickHandler(this.mContext, filterAt, this.queryFilter).viewGenerator(view, viewGroup);
            }
        }
        // A null filter or an unknown type ends here: a reused view is returned unchanged, and
        // otherwise a bare View.
        if (view == null) {
            return new View(this.mContext);
        }
        return view;
    }

    public final Filter getFilterAt(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "0b916a971f1eae7b3f4e93e4faa267a7", 4611686018427387904L, new Class[] { Integer.TYPE }, Filter.class)) {
            return (Filter)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, TravelFilterAdapter.changeQuickRedirect, false, "0b916a971f1eae7b3f4e93e4faa267a7", new Class[] { Integer.TYPE }, Filter.class);
        }
        // Calls super.getItem, since this class's getItem delegates back here and would recurse.
        // For example, with 3 filters, n = 3 or n = -1 gives null.
        return (n >= 0 && n < this.getCount()) ? (Filter)super.getItem(n) : null;
    }
}
