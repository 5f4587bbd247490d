/*
 * Shows a FilterAdapter's list inside a dialog with reset and confirm buttons, and reports the
 * chosen QueryFilter to a FilterListener. onCreateView builds the list with a height taken from
 * the "height" argument and queues a one-time layout pass that shrinks it to a maximum.
 * onViewCreated then attaches the adapter and the click handlers, so adapter has to be set before
 * the view is created for the list to have rows. Reset clears the adapter's filter in place, and
 * confirm hands adapter.getQueryFilter() to the listener and dismisses. The listener is picked in
 * onAttach and dropped in onDetach.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.filter.FilterAdapter;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;

public class TravelFilterDialogFragment extends TravelAbsoluteDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from outside this class; onViewCreated, limitListHeight, reset and confirm all read
     * it.
     */
    public FilterAdapter adapter;
    /**
     * Set in onAttach from a parent fragment, a target fragment or the activity, and cleared in
     * onDetach. The field is public, so it can also be assigned directly.
     */
    public FilterListener listener;

    public interface FilterListener {
        void onFilterSelected(QueryFilter queryFilter);
    }

    public TravelFilterDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "693d56bd0f8c02384b1a416403085119", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "693d56bd0f8c02384b1a416403085119", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, accessDispatch runs it and its
        // result replaces the body. The void methods below return right after their dispatch.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7aa43fa6b53cef4b5af6df23aa0a59b5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7aa43fa6b53cef4b5af6df23aa0a59b5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.trip_travel__fragment_filter_dialog, container, false);
        View listViewWrapper = inflater.inflate(R.layout.layout_filter_list, container, false);
        final ListView listView = (ListView) listViewWrapper.findViewById(R.id.list);
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT and is used when there are no arguments or
        // no "height" key.
        int height = getArguments() == null ? -2 : getArguments().getInt("height", -2);
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // This runs after the first layout, once the list has a width, and needs adapter set.
        // With no adapter or an empty one, the height from the line above stays as it is.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measuring runs only once; setLayoutParams in
                // limitListHeight starts a new layout pass that would otherwise call back again.
                listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                limitListHeight(listView);
            }
        });
        ((FrameLayout) view.findViewById(R.id.content)).addView(listViewWrapper);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "1db77e60f1fc6d55bba5047f68c56c22", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "1db77e60f1fc6d55bba5047f68c56c22", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Finds the same ListView that onCreateView placed inside listViewWrapper.
        ListView listView = (ListView) view.findViewById(R.id.list);
        // A null adapter leaves the list empty and makes limitListHeight do nothing.
        listView.setAdapter(this.adapter);
        listView.setPadding(BaseConfig.dp2px(4), BaseConfig.dp2px(4), BaseConfig.dp2px(4), BaseConfig.dp2px(4));
        listView.setDivider(getResources().getDrawable(R.drawable.trip_travel__package_filter_transparent_divider));
        listView.setBackgroundColor(getResources().getColor(R.color.trip_travel__gray_divider));
        view.findViewById(R.id.root).setOnClickListener(this);
        view.findViewById(R.id.bottom_reset).setOnClickListener(this);
        view.findViewById(R.id.bottom_confirm).setOnClickListener(this);
        view.findViewById(R.id.block_filter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6d7b7fad5c877460d6d2f96bf0d57765", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6d7b7fad5c877460d6d2f96bf0d57765", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        // bottom_reset clears the filter, bottom_confirm reports it and closes, and block_filter
        // only closes. A click on root reaches the last branch and does nothing.
        if (id == R.id.bottom_reset) {
            reset();
        } else if (id == R.id.bottom_confirm) {
            confirm();
        } else if (id == R.id.block_filter) {
            dismissFragment();
        } else if (id == R.id.root) {
        }
    }

    private void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1eaa21ce02ea14743be89fc0aca1522d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1eaa21ce02ea14743be89fc0aca1522d", new Class[0], Void.TYPE);
            return;
        }
        // adapter is used here without a null check, so it must be set. The dialog stays open, and
        // the listener hears nothing until confirm.
        this.adapter.setQueryFilter(null);
        this.adapter.notifyDataSetChanged();
    }

    private void confirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "075a41bdd2f458de02d0a306b8c7dc11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "075a41bdd2f458de02d0a306b8c7dc11", new Class[0], Void.TYPE);
            return;
        }
        // With no listener or no adapter nothing is reported, but the dialog is still dismissed.
        if (this.listener != null && this.adapter != null) {
            this.listener.onFilterSelected(this.adapter.getQueryFilter());
        }
        dismissFragment();
    }

    // Caps the list at 338dp when its measured content is taller.
    public final void limitListHeight(ListView listView) {
        if (PatchProxy.isSupport(new Object[]{listView}, this, changeQuickRedirect, false, "ec833429fcdbe11dfe993fc9f987ea68", 4611686018427387904L, new Class[]{ListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView}, this, changeQuickRedirect, false, "ec833429fcdbe11dfe993fc9f987ea68", new Class[]{ListView.class}, Void.TYPE);
            return;
        }
        ListAdapter adapter = this.adapter;
        if (adapter != null && !adapter.isEmpty() && listView != null) {
            // Integer.MIN_VALUE is the MeasureSpec.AT_MOST mode, so each row may be at most as
            // wide as the list's current width.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), Integer.MIN_VALUE);
            View view = null;
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // The previous row view is passed back as convertView, so one view is reused and
                // re-measured for every position.
                view = adapter.getView(i, view, listView);
                if (view != null) {
                    if (i == 0) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // A height spec of 0 is MeasureSpec.UNSPECIFIED, which lets each row report
                    // its full natural height.
                    view.measure(desiredWidth, 0);
                    totalHeight += view.getMeasuredHeight();
                }
            }
            // Example: 10 rows of 48px, 1px dividers and 8px of top and bottom padding give 480 +
            // 9 + 16 = 505px. At density 2, 338dp is 676px, so the height is left alone.
            int listHeight = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
            int maxHeight = BaseConfig.dp2px(338);
            // The height only ever shrinks; a shorter list keeps the height set in onCreateView.
            if (listHeight > maxHeight) {
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                lp.height = maxHeight;
                listView.setLayoutParams(lp);
                listView.requestLayout();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "3eca468eb19c56da110a0dda19976778", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "3eca468eb19c56da110a0dda19976778", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // A parent fragment wins over a target fragment, which wins over the activity. If none of
        // them implements FilterListener, listener keeps its current value.
        if (getParentFragment() instanceof FilterListener) {
            this.listener = (FilterListener) getParentFragment();
        } else if (getTargetFragment() instanceof FilterListener) {
            this.listener = (FilterListener) getTargetFragment();
        } else if (activity instanceof FilterListener) {
            this.listener = (FilterListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0649207c129da5dfc085ddd7821debf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0649207c129da5dfc085ddd7821debf1", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Cleared so the fragment holds no reference to its former host after detaching.
        this.listener = null;
    }
}
