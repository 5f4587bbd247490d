/*
 * Builds a single checkbox row for one deal filter option and keeps a shared QueryFilter in step
 * with it. viewGenerator inflates the row, labels it with the filter name, and sets its checked
 * state from whether the query filter already holds the filter's key. A click then removes that
 * key or writes a value for it before flipping the checkbox. Both dealFilter and queryFilter must
 * be set through the three-argument constructor before viewGenerator runs, and every click mutates
 * that same QueryFilter instance.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import com.meituan.android.base.ui.filter.FilterViewGenerator;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.Map;

public final class CheckboxFilterViewGenerator extends FilterViewGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckboxFilterViewGenerator(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is handed to it;
        // nothing else follows either way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CheckboxFilterViewGenerator(Context context, Filter filter, QueryFilter queryFilter) {
        this(context);

        // On a redirect the method returns before the two fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{context, filter, queryFilter}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, Filter.class, QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, filter, queryFilter}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Filter.class, QueryFilter.class}, Void.TYPE);
            return;
        }
        this.dealFilter = filter;
        this.queryFilter = queryFilter;
    }

    @Override
    public final View viewGenerator(View filterView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{filterView, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{filterView, parent}, this, changeQuickRedirect, false, "", new Class[]{View.class, ViewGroup.class}, View.class);
        }

        // A new row is inflated on every call and the filterView argument is overwritten, so no
        // passed-in view is reused; the parent is used for layout params but the row is not
        // attached to it.
        filterView = mInflater.inflate(R.layout.trip_travel__listitem_filter_checkbox, parent, false);
        final CheckedTextView filterSwitch = (CheckedTextView) filterView.findViewById(R.id.filterSwitch);
        filterSwitch.setText(dealFilter.getName());
        // The checked state mirrors the query: the box is checked exactly when queryFilter already
        // contains this filter's key, for example a key that an earlier click put in.
        filterSwitch.setChecked(queryFilter.containsKey(dealFilter.getKey()));
        filterSwitch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // isChecked is read before toggle, so it reports the state shown before this
                // click; a checked box means this click turns the filter off.
                if (((Checkable) v).isChecked()) {
                    queryFilter.remove(dealFilter.getKey());
                } else {
                    // Each value entry that passes the comparison writes its map key under the
                    // filter key. With several matches, later entries overwrite earlier ones, so
                    // the last one iterated wins.
                    for (Map.Entry<String, String> filterValue : dealFilter.getValues().entrySet()) {
                        if (TextUtils.equals("", filterValue.getValue())) {
                            queryFilter.put(dealFilter.getKey(), filterValue.getKey());
                        }
                    }
                }

                // Toggling after the query update keeps the view's state equal to the state the
                // next click will read.
                filterSwitch.toggle();
            }
        });

        return filterView;
    }

}
