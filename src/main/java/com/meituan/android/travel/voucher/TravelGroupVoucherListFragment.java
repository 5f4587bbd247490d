/*
 * Shows a list of vouchers handed in through the fragment arguments and keeps at most one row
 * checked while singleChoice is true. newInstance packs the preselected voucher, the list as JSON
 * and a deal id into a Bundle, onCreate unpacks them, and onActivityCreated builds the adapter,
 * re-checks the preselected voucher by code and shows the list. Each checked state lives in two
 * places, the ListView and each VoucherInfo's own flag, and clicks keep the two in step because
 * getSelectedVoucher reads only the adapter flags. A host activity that implements
 * OnVoucherSelectListener is told when the list is loaded and when a row's checked state changes.
 */
package com.meituan.android.travel.voucher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfo;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.voucher.newlist.VoucherEventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListFragment;
import com.sankuai.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TravelGroupVoucherListFragment extends BaseListFragment {

    /**
     * Passed to every PatchProxy.isSupport check below; when that check succeeds, the call goes to
     * PatchProxy.accessDispatch and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Voucher to check when the list is first shown; rows are matched to it by code, not by object
     * identity, because the list is rebuilt from JSON.
     */
    private Voucher selectedVoucher;
    /**
     * Stays null when the arguments held no list JSON, and then onActivityCreated sets no adapter
     * at all.
     */
    private List<Voucher> voucherList;
    /**
     * Package-visible so a caller can switch it off between newInstance and attaching the
     * fragment; when false, the adapter is not checkable, restoreSelection does nothing and clicks
     * only reach the superclass.
     */
    boolean singleChoice;
    /**
     * Used only for click tracking; -1 when the argument is absent.
     */
    private long dealId;

    public TravelGroupVoucherListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "182193569c04d33a908a3607dee49756", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "182193569c04d33a908a3607dee49756", new Class[0], Void.TYPE);
        } else {
            // Runs only when the constructor is not dispatched to PatchProxy, so true is the
            // normal default.
            this.singleChoice = true;
        }
    }

    @Override
    public final ListAdapter getListAdapter() {
        // Goes through getAdapter, which reads super.getListAdapter, so this override does not
        // call itself.
        return getAdapter();
    }

    /**
     * The voucher goes in as a Serializable and may be null. A null list leaves out the
     * "voucher_list" key, so onCreate leaves voucherList null and no rows are ever shown.
     */
    public static TravelGroupVoucherListFragment newInstance(Voucher voucher, List<Voucher> list, long j) {
        if (PatchProxy.isSupport(new Object[]{voucher, list, new Long(j)}, null, changeQuickRedirect, true, "a57ac375bdb96f3544c4e03d23bed476", 4611686018427387904L, new Class[]{Voucher.class, List.class, Long.TYPE}, TravelGroupVoucherListFragment.class)) {
            return (TravelGroupVoucherListFragment) PatchProxy.accessDispatch(new Object[]{voucher, list, new Long(j)}, null, changeQuickRedirect, true, "a57ac375bdb96f3544c4e03d23bed476", new Class[]{Voucher.class, List.class, Long.TYPE}, TravelGroupVoucherListFragment.class);
        }
        TravelGroupVoucherListFragment travelGroupVoucherListFragment = new TravelGroupVoucherListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_voucher", voucher);
        if (list != null) {
            bundle.putString("voucher_list", JsonUtils.toJson(list));
        }
        bundle.putLong("deal_id", j);
        travelGroupVoucherListFragment.setArguments(bundle);
        return travelGroupVoucherListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "01d87fd9a1ecd0fa8e434f176e5edecc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "01d87fd9a1ecd0fa8e434f176e5edecc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.selectedVoucher = (Voucher) arguments.getSerializable("selected_voucher");
            String string = arguments.getString("voucher_list");
            if (!TextUtils.isEmpty(string)) {
                // The anonymous TypeToken subclass keeps the generic type List<Voucher>, so the
                // elements are parsed as Voucher objects rather than as plain maps.
                this.voucherList = (List) JsonUtils.fromJson(string, new TypeToken<List<Voucher>>() {
                }.getType());
                if (this.voucherList == null) {
                    // Returning here skips reading "deal_id", so dealId keeps its field default of
                    // 0 instead of -1.
                    return;
                }
            }
            this.dealId = arguments.getLong("deal_id", -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d381d5a6f1b0267c3f7b5cdec5176805", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d381d5a6f1b0267c3f7b5cdec5176805", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Nothing below runs without a parsed list, so the adapter stays unset.
        if (this.voucherList != null) {
            if (getActivity() instanceof OnVoucherSelectListener) {
                OnVoucherSelectListener onVoucherSelectListener = (OnVoucherSelectListener) getActivity();
                if (onVoucherSelectListener != null) {
                    // The listener gets the parsed list itself, before the adapter is built.
                    onVoucherSelectListener.onVoucherListLoaded(this.voucherList);
                }
            }
            // The adapter gets its own copy of the list, so it does not share the voucherList
            // object.
            List arrayList = new ArrayList(this.voucherList);
            VoucherListAdapter voucherListAdapter = new VoucherListAdapter(getActivity(), arrayList);
            voucherListAdapter.checkable = this.singleChoice;
            // restoreSelection reads getAdapter() and the ListView's checked rows, so it has to
            // run after the adapter is set.
            setListAdapter(voucherListAdapter);
            restoreSelection();
            setListShown(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "62e9d0e3062fc68fa9fe188118c3a45b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "62e9d0e3062fc68fa9fe188118c3a45b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // 2 is ListView.CHOICE_MODE_MULTIPLE; the single-choice rule is applied by hand in
        // onListItemClick through checkOnly.
        getListView().setChoiceMode(2);
        int horizontalPadding = DisplayUtils.dp2px(getActivity(), 15.0f);
        int bottomPadding = DisplayUtils.dp2px(getActivity(), 40.0f);
        getListView().setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        // setDivider resets the divider height, so the 10dp height has to be set after it; with no
        // drawable this leaves 10dp of empty space between rows.
        getListView().setDivider(null);
        int dividerHeight = DisplayUtils.dp2px(getActivity(), 10.0f);
        getListView().setDividerHeight(dividerHeight);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "f3b0a37534ddfbcc7a30f3cb39da33ae", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "f3b0a37534ddfbcc7a30f3cb39da33ae", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(listView, view, i, j);
        if (this.singleChoice) {
            int i2;
            VoucherInfo voucherInfo = getAdapter().getItem(i);
            // The position is reported 1-based: tapping the first row reports 1.
            VoucherEventTracker.reportTicketClick(this.dealId, voucherInfo.getCode(), i + 1);
            // In multiple-choice mode the ListView has already toggled the tapped row by the time
            // this runs. More than one checked id means a second row was tapped while another
            // stayed checked; for example, row 0 is checked and row 2 is tapped, so checkOnly(2)
            // clears row 0. This path returns without notifying the listener.
            if (getListView().getCheckedItemIds().length > 1) {
                checkOnly(i);
                return;
            }
            // 1 when this tap checked the row, 0 when it unchecked it.
            if (getListView().isItemChecked(i)) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            // Mirrors the ListView state into the item, since getSelectedVoucher looks only at
            // these flags.
            voucherInfo.setChecked(i2 != 0);
            // Patch hook for notifying the activity of the checked state
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) i2)}, this, changeQuickRedirect, false, "607563ea59fc55148be362bd0e6e2117", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte) i2)}, this, changeQuickRedirect, false, "607563ea59fc55148be362bd0e6e2117", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            FragmentActivity activity = getActivity();
            // The checked-state callback fires only when the host implements the interface.
            if (activity instanceof OnVoucherSelectListener) {
                OnVoucherSelectListener onVoucherSelectListener = (OnVoucherSelectListener) activity;
                if (onVoucherSelectListener != null) {
                    onVoucherSelectListener.onVoucherCheckedChanged(i2 != 0);
                }
            }
        }
    }

    /**
     * Visits every row and sets both the item flag and the ListView check to (row == i), so only
     * row i is left checked in both places.
     */
    private void checkOnly(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3e8df5f9af8aae4b1be4002a9acf31d2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3e8df5f9af8aae4b1be4002a9acf31d2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i2 = 0; i2 < getAdapter().getCount(); i2++) {
            boolean z;
            if (i == i2) {
                z = true;
            } else {
                z = false;
            }
            getAdapter().getItem(i2).setChecked(z);
            getListView().setItemChecked(i2, z);
        }
    }

    /**
     * Casts whatever adapter the list holds; an adapter of any other type would throw
     * ClassCastException here.
     */
    public final VoucherListAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0390597ce1e87cc39cf87b120d8d22b", 4611686018427387904L, new Class[0], VoucherListAdapter.class)) {
            return (VoucherListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0390597ce1e87cc39cf87b120d8d22b", new Class[0], VoucherListAdapter.class);
        }
        return (VoucherListAdapter) super.getListAdapter();
    }

    /**
     * Builds the empty-state view: a "no usable voucher" message and a help link that opens the
     * voucher help URL titled with the voucher_help string.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7cbf5c5bffb07f3ce94e5adcf8fab44", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7cbf5c5bffb07f3ce94e5adcf8fab44", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.voucher_list_empty, null);
        ((TextView) inflate.findViewById(R.id.empty)).setText(R.string.no_usable_voucher);
        inflate.findViewById(R.id.how_to_get_voucher).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "79763e7e9e5c45ae5d06e1a73bbe6021", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "79763e7e9e5c45ae5d06e1a73bbe6021", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the outer fragment's activity and resources, because this is the listener
                // object's own method.
                TravelNavigator.openUrlWithTitle(TravelGroupVoucherListFragment.this.getActivity(), TravelVoucherVerifyActivity.getVoucherHelpUrl(), TravelGroupVoucherListFragment.this.getString(R.string.voucher_help));
            }
        });
        return inflate;
    }

    /**
     * Only runs in single-choice mode. Each row whose code equals the preselected voucher's code
     * gets checked in both the item and the ListView, and the listener is told true once per
     * matching row; with no preselected voucher nothing changes.
     */
    private void restoreSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa066a740c1dd9eea6f6de3a96474621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa066a740c1dd9eea6f6de3a96474621", new Class[0], Void.TYPE);
        } else if (this.singleChoice) {
            FragmentActivity activity = getActivity();
            OnVoucherSelectListener onVoucherSelectListener = null;
            if (activity instanceof OnVoucherSelectListener) {
                onVoucherSelectListener = (OnVoucherSelectListener) activity;
            }
            if (this.selectedVoucher != null) {
                for (int i = 0; i < getAdapter().getCount(); i++) {
                    if (getAdapter().getItem(i).getCode().equals(this.selectedVoucher.getCode())) {
                        getAdapter().getItem(i).setChecked(true);
                        getListView().setItemChecked(i, true);
                        if (onVoucherSelectListener != null) {
                            onVoucherSelectListener.onVoucherCheckedChanged(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first adapter item whose checked flag is set, cast to Voucher, or null when no
     * item is checked; it never reads the ListView's checked state.
     */
    public final Voucher getSelectedVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f32547635d4a161fb272c89022a786ae", 4611686018427387904L, new Class[0], Voucher.class)) {
            return (Voucher) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f32547635d4a161fb272c89022a786ae", new Class[0], Voucher.class);
        }
        Iterator iterator = getAdapter().getData().iterator();
        while (iterator.hasNext()) {
            VoucherInfo voucherInfo = (VoucherInfo) iterator.next();
            if (voucherInfo.isChecked()) {
                return (Voucher) voucherInfo;
            }
        }
        return null;
    }

    /**
     * onVoucherListLoaded fires once from onActivityCreated; onVoucherCheckedChanged fires from
     * click toggles and from restoreSelection matches, but not when checkOnly replaces the checked
     * row.
     */
    public interface OnVoucherSelectListener {
        void onVoucherListLoaded(List<Voucher> list);

        void onVoucherCheckedChanged(boolean checked);
    }
}
