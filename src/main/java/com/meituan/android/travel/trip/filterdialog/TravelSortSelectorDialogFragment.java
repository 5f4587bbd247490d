/*
 * Shows a single-choice list of sort options for travel deals, taking the option labels from
 * string-array resources chosen by where the list is shown and by category. newInstance packs the
 * current sort item, the around flag and the category id into the fragment arguments. onCreate
 * reads the last two back into fields, and getSortArray uses them when createAdapter builds the
 * list data. onViewCreated styles the list from the base class, and the adapter draws each label
 * in a checkable row. Each method first asks PatchProxy whether a replacement is registered and,
 * if so, dispatches to it instead of running its own body.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.travel.TravelToolBarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;

import java.util.Arrays;
import java.util.List;

public class TravelSortSelectorDialogFragment extends TravelAbstractListSelectorDialogFragment<String> {
    /**
     * Redirect hook read by the PatchProxy checks below; while it routes a method elsewhere, that
     * method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the list is shown for a fixed location; it then takes precedence over the category
     * when labels are chosen.
     */
    private boolean isAround;
    /**
     * Category id tested in turn by getSortArray; it stays 0 when the arguments lack it.
     */
    private long cateId;

    /**
     * Only the patch check runs here; the fragment's settings come from the arguments that
     * newInstance attaches.
     */
    public TravelSortSelectorDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34dd9c79ccdb89601473bfa14833595c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34dd9c79ccdb89601473bfa14833595c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores its inputs as fragment arguments rather than fields, so Android can rebuild the
     * fragment with the same values; the isAround and cateId keys must match the ones onCreate
     * reads.
     */
    public static TravelSortSelectorDialogFragment newInstance(long currentSortItem, boolean isAround, long cateId) {
        TravelSortSelectorDialogFragment fragment;
        // The boolean is passed as a Byte of 1 or 0 and the longs are boxed, because the dispatch
        // takes an Object array.
        if (PatchProxy.isSupport(new Object[]{new Long(currentSortItem), new Byte(isAround ? (byte)1 : (byte)0), new Long(cateId)}, (Object)null, changeQuickRedirect, true, "72f578759059c65a1fdb769995977e14", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Long.TYPE}, TravelSortSelectorDialogFragment.class)) {
            fragment = (TravelSortSelectorDialogFragment)PatchProxy.accessDispatch(new Object[]{new Long(currentSortItem), new Byte(isAround ? (byte)1 : (byte)0), new Long(cateId)}, (Object)null, changeQuickRedirect, true, "72f578759059c65a1fdb769995977e14", new Class[]{Long.TYPE, Boolean.TYPE, Long.TYPE}, TravelSortSelectorDialogFragment.class);
        } else {
            fragment = new TravelSortSelectorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("currentSortItem", currentSortItem);
            bundle.putBoolean("isAround", isAround);
            bundle.putLong("cateId", cateId);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5c6b8ae51fbc739821f8ed7b24df4446", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5c6b8ae51fbc739821f8ed7b24df4446", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Assumes arguments were attached, as newInstance does.
            Bundle args = this.getArguments();
            // The containsKey checks leave a field at its default of false or 0 when a key is
            // missing; a false isAround sends getSortArray to its category branch.
            if (args.containsKey("isAround")) {
                this.isAround = args.getBoolean("isAround");
            }

            if (args.containsKey("cateId")) {
                this.cateId = args.getLong("cateId");
            }

        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19a639d43dc841ccdd4d455fd143dac2", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19a639d43dc841ccdd4d455fd143dac2", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Clears any padding on the root view before the list is styled.
            view.setPadding(0, 0, 0, 0);
            // 1 is ListView.CHOICE_MODE_SINGLE, so at most one sort option stays checked at a
            // time.
            this.listView.setChoiceMode(1);
            this.listView.setBackgroundColor(this.getResources().getColor(R.color.trip_travel__white));
        }
    }

    @Override
    public final BaseListAdapter<String> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13b2d1fe9cf84d3c967c282f190cc217", 4611686018427387904L, new Class[0], BaseListAdapter.class)) {
            return (BaseListAdapter<String>)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13b2d1fe9cf84d3c967c282f190cc217", new Class[0], BaseListAdapter.class);
        } else {
            // The items come from getSortArray, which reads the isAround and cateId fields that
            // onCreate fills in; Arrays.asList gives a fixed-size list backed by that array.
            List<String> datas = Arrays.asList(this.getSortArray());
            return new BaseListAdapter<String>(this.getActivity(), datas) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final View getView(int position, View convertView, ViewGroup parent) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "acbe25462050b61093ed2b4e2f62ada5", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                        return (View)PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "acbe25462050b61093ed2b4e2f62ada5", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                    } else {
                        // Rows are recycled: only a fresh row inflates the item layout into a new
                        // CategoryCheckableLayout, attached directly because the third argument is
                        // true; reused rows just get new text.
                        if (convertView == null) {
                            convertView = new CategoryCheckableLayout(this.mContext);
                            this.mInflater.inflate(R.layout.trip_travel__sort_item, (ViewGroup)convertView, true);
                        }

                        // The label view is looked up in the row each time and set from the item
                        // at this position.
                        TextView sortName = (TextView)convertView.findViewById(R.id.sort_name);
                        sortName.setText((CharSequence)this.getItem(position));
                        ((CategoryCheckableLayout)convertView).addStatesFromChildren();
                        return convertView;
                    }
                }
            };
        }
    }

    /**
     * A location-based list wins over any category; otherwise the first category check that
     * matches, in the order line, ticket, visa, group, picks the array, and a category matching
     * none keeps the general deal sort array. For example, with isAround false and a cateId that
     * isTicketCategory accepts but isLineCategory rejects, the ticket sort array is returned.
     */
    private String[] getSortArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fef6b819380648a96ea17f3329d3f7f", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[])PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fef6b819380648a96ea17f3329d3f7f", new Class[0], String[].class);
        } else {
            String[] result;
            if (this.isAround) {
                result = this.getResources().getStringArray(R.array.trip_travel__index_deal_sort_array_for_fixed_location);
            } else {
                int arrayId = R.array.trip_travel__index_deal_sort_array;
                if (TravelToolBarFragment.isLineCategory(this.cateId)) {
                    arrayId = R.array.trip_travel__index_deal_line_sort_array;
                } else if (TravelToolBarFragment.isTicketCategory(this.cateId)) {
                    arrayId = R.array.trip_travel__index_deal_ticket_sort_array;
                } else if (TravelToolBarFragment.isVisaCategory(this.cateId)) {
                    arrayId = R.array.trip_travel__index_deal_visa_sort_array;
                } else if (TravelToolBarFragment.isGroupCategory(this.cateId)) {
                    arrayId = R.array.trip_travel__index_deal_group_sort_array;
                }

                result = this.getResources().getStringArray(arrayId);
            }

            return result;
        }
    }
}
