/*
 * Shows a single-column list as a dialog and reports which row the user taps. onAttach reads the
 * preselected row from the arguments and finds a host to notify. onViewCreated fills the list from
 * the subclass's createAdapter, checks the preselected row once the list's queue runs, and makes
 * the block_filter view close the dialog. A row tap calls ItemSelectListener.onItemSelected with
 * the row position, if a listener was found, and then always dismisses. Every method first asks
 * PatchProxy.isSupport and, when it answers true, hands the call to PatchProxy.accessDispatch
 * instead of running its own body.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;

/**
 * 单列表选择列表.
 */
public abstract class TravelAbstractListSelectorDialogFragment<T> extends TravelAbsoluteDialogFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Static hook that PatchProxy.isSupport reads in every method of this class; the anonymous
     * classes below each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    protected ListView listView;
    /**
     * Preselected row, read from the "currentSortItem" argument; Bundle.getLong returns 0 when the
     * key is absent, so the first row is checked by default.
     */
    private long currentSortItem;

    /**
     * Receives tap callbacks; null until onAttach finds a host and again after onDetach.
     */
    public ItemSelectListener selectListener;

    public TravelAbstractListSelectorDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ff0501f3477663499d4de23c6438a57", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ff0501f3477663499d4de23c6438a57", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2ffdb4a57289f18b4f70dfa8b8f1e81f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2ffdb4a57289f18b4f70dfa8b8f1e81f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // getArguments() is dereferenced directly, so this fragment expects arguments to be set
        // before it attaches.
        this.currentSortItem = getArguments().getLong("currentSortItem");
        // The first match wins, in this order: parent fragment, then target fragment, then
        // activity; if none implements the interface, the listener keeps its current value.
        if (getParentFragment() instanceof ItemSelectListener) {
            selectListener = (ItemSelectListener) getParentFragment();
        } else if (getTargetFragment() instanceof ItemSelectListener) {
            selectListener = (ItemSelectListener) getTargetFragment();
        } else if (activity instanceof ItemSelectListener) {
            selectListener = (ItemSelectListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36cba89aadbda8764489937508dc8330", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36cba89aadbda8764489937508dc8330", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Dropping the host here stops a late tap from calling into a detached activity or
        // fragment.
        selectListener = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8cc0a12fe414dc6c2f9ec10e87175bd8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8cc0a12fe414dc6c2f9ec10e87175bd8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup,
                             android.os.Bundle savedInstanceState) {
        // Inflates filter_single_list without a parent, so the dialog layout's root sets its own
        // size.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, savedInstanceState}, this, changeQuickRedirect, false, "77380d3f3981c54d79a5ac6ca4922109", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, savedInstanceState}, this, changeQuickRedirect, false, "77380d3f3981c54d79a5ac6ca4922109", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.filter_single_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a69edee725d512dd118db43056f95b19", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a69edee725d512dd118db43056f95b19", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.filter_list);
        listView.setOnItemClickListener(this);
        // The click listener and the adapter are set before the deferred task below, so that task
        // checks a row in a list that already has its data.
        listView.setAdapter(createAdapter());

        // Checking the row is deferred to the list's message queue; if the fragment is removed
        // before the task runs, the isAdded guard skips it.
        listView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0683a6a700bf93b799aff7faccf14d2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0683a6a700bf93b799aff7faccf14d2b", new Class[0], Void.TYPE);
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // The long is narrowed to an int position, for example 2L checks the third row.
                listView.setItemChecked((int) currentSortItem, true);
            }
        });

        // Tapping block_filter closes the dialog without reporting any selection.
        view.findViewById(R.id.block_filter).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "87c60025a460e47c6342994a8152365c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "87c60025a460e47c6342994a8152365c", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismissFragment();
                }
            }
        });
    }

    /**
     * @return 列表使用的 adapter
     */
    public abstract BaseListAdapter<T> createAdapter();

    /**
     * The listener receives the adapter position, not the row id, and the dialog closes even when
     * no listener is set.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9c7659c06fb82f9fc11916e056ad6397", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9c7659c06fb82f9fc11916e056ad6397", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (selectListener != null) {
            selectListener.onItemSelected(this, position);
        }
        dismissFragment();
    }

    /**
     * Implemented by the parent fragment, target fragment or activity to learn which position was
     * picked.
     */
    public interface ItemSelectListener {
        void onItemSelected(TravelAbstractListSelectorDialogFragment dialogFragment, int position);
    }
}
