/*
 * Shows a two-column filter picker: a left ListView of categories and a right ListView of the
 * entries under the current category. Both adapters read live from the filterData given to
 * setData, which holds the left items in dataList, the current left position in curIndex, and the
 * chosen entry in selectedData. A left tap stores the new curIndex, reports the tap with a right
 * index of -1, and refreshes both lists, so the right list is rebuilt for the new category. A
 * right tap reports curIndex together with the tapped row. The view never writes selectedData
 * itself; the right list is refreshed after the callback returns, so a listener that changes it in
 * place sees the highlight move.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dianping.imagemanager.DPNetworkImageView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterLeftItemData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterRightItemData;
import com.meituan.android.travel.widgets.filterbar.data.FilterItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DoubleDirectoryFilterView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; both click handlers check for null before calling it, so taps without a listener
     * still update curIndex and refresh the lists.
     */
    private DoubleDirectoryItemClickListener<DoubleDirectoryFilterData> doubleItemClickListener;

    private ListView leftListView;

    private LeftListAdapter leftAdapter;

    private ListView rightListView;

    private RightListAdapter rightAdapter;

    /**
     * Null until setData is called; both adapters then report zero rows, so neither list shows
     * anything and no click can arrive.
     */
    private DoubleDirectoryFilterData filterData;

    /**
     * Per-row cache for the right list, stored in the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    public final class SingleItemHolder {
        public TextView title;

        public DPNetworkImageView icon;

        public View divider;
    }

    /**
     * Static accessors give the inner adapters and anonymous click listeners a path to the private
     * fields.
     */
    public static DoubleDirectoryFilterData getData(DoubleDirectoryFilterView doubleDirectoryFilterView) {
        return doubleDirectoryFilterView.filterData;
    }

    public static DoubleDirectoryItemClickListener<DoubleDirectoryFilterData> getClickListener(DoubleDirectoryFilterView doubleDirectoryFilterView) {
        return doubleDirectoryFilterView.doubleItemClickListener;
    }

    public static LeftListAdapter getLeftAdapter(DoubleDirectoryFilterView doubleDirectoryFilterView) {
        return doubleDirectoryFilterView.leftAdapter;
    }

    public static RightListAdapter getRightAdapter(DoubleDirectoryFilterView doubleDirectoryFilterView) {
        return doubleDirectoryFilterView.rightAdapter;
    }

    /**
     * If the first PatchProxy check succeeds, the whole construction is dispatched and no layout
     * is inflated here. Otherwise the second check guards the inflate-and-wire block.
     */
    public DoubleDirectoryFilterView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a84bdd1ae8d97a1cd7583f98ac0736bd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a84bdd1ae8d97a1cd7583f98ac0736bd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54af868b86a55ad06388e723857f7fca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54af868b86a55ad06388e723857f7fca", new Class[0], Void.TYPE);
        } else {
            // Inflates into this LinearLayout, so the two ListViews found next are its own
            // children.
            inflate(getContext(), R.layout.trip_travel__double_directory_filter_view, this);
            this.leftListView = (ListView) findViewById(R.id.left_listview);
            this.rightListView = (ListView) findViewById(R.id.right_listview);
            // A left row can only be tapped when getCount is above zero, which requires a non-null
            // filterData, so the handler reads it without a null check.
            this.leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "266d4e5f1dc36185587170e0fc276e4d", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "266d4e5f1dc36185587170e0fc276e4d", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // curIndex is written before the listener runs, so the listener and the
                    // refreshed adapters all see the new category.
                    DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).curIndex = i;
                    if (DoubleDirectoryFilterView.getClickListener(DoubleDirectoryFilterView.this) != null) {
                        // -1 is passed as the right index because no right entry has been chosen
                        // by this tap.
                        DoubleDirectoryFilterView.getClickListener(DoubleDirectoryFilterView.this).onItemClick(DoubleDirectoryFilterView.this, view, DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this), i, -1);
                    }
                    // The left list is refreshed to move the white highlight, and the right list
                    // to load the entries of the newly current category.
                    DoubleDirectoryFilterView.getLeftAdapter(DoubleDirectoryFilterView.this).notifyDataSetChanged();
                    DoubleDirectoryFilterView.getRightAdapter(DoubleDirectoryFilterView.this).notifyDataSetChanged();
                }
            });
            this.rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "5edf83f47f7b2fe303a277f3e06dc6de", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "5edf83f47f7b2fe303a277f3e06dc6de", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    if (DoubleDirectoryFilterView.getClickListener(DoubleDirectoryFilterView.this) != null) {
                        // Passes the stored curIndex as the left index, so the listener gets both
                        // coordinates of the tapped entry.
                        DoubleDirectoryFilterView.getClickListener(DoubleDirectoryFilterView.this).onItemClick(DoubleDirectoryFilterView.this, view, DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this), DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).curIndex, i);
                    }
                    // Only the right list is refreshed, because a right tap leaves curIndex, and
                    // so the left highlight, unchanged.
                    DoubleDirectoryFilterView.getRightAdapter(DoubleDirectoryFilterView.this).notifyDataSetChanged();
                }
            });
            // The adapters are created after the listeners are set; this is harmless because taps
            // can only arrive once rows exist.
            this.leftAdapter = new LeftListAdapter();
            this.leftListView.setAdapter(this.leftAdapter);
            this.rightAdapter = new RightListAdapter();
            this.rightListView.setAdapter(this.rightAdapter);
        }
    }

    /**
     * Replaces the reference, not the contents, and refreshes both lists. Passing null empties
     * both columns because each getCount treats null data as zero rows.
     */
    public void setData(DoubleDirectoryFilterData doubleDirectoryFilterData) {
        if (PatchProxy.isSupport(new Object[]{doubleDirectoryFilterData}, this, changeQuickRedirect, false, "af5fc389b0010ab59c76069b67914ef0", 4611686018427387904L, new Class[]{DoubleDirectoryFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{doubleDirectoryFilterData}, this, changeQuickRedirect, false, "af5fc389b0010ab59c76069b67914ef0", new Class[]{DoubleDirectoryFilterData.class}, Void.TYPE);
            return;
        }
        this.filterData = doubleDirectoryFilterData;
        this.leftAdapter.notifyDataSetChanged();
        this.rightAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one row per entry of filterData.dataList and marks the entry at curIndex as current.
     */
    public final class LeftListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Object getItem(int i) {
            return getLeftItem(i);
        }

        @Override
        public final long getItemId(int i) {
            // Every row reports the same id 0, so the id given to click handlers carries no
            // information; handlers use the position instead.
            return 0;
        }

        /**
         * The PatchProxy check has no return, but the body holds nothing else, so both paths end
         * the same.
         */
        public LeftListAdapter() {
            if (PatchProxy.isSupport(new Object[]{DoubleDirectoryFilterView.this}, this, changeQuickRedirect, false, "0439903003531e04f6ea4f051da54092", 6917529027641081856L, new Class[]{DoubleDirectoryFilterView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DoubleDirectoryFilterView.this}, this, changeQuickRedirect, false, "0439903003531e04f6ea4f051da54092", new Class[]{DoubleDirectoryFilterView.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e8971c4cc06a54d7f41647aae7051ca", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e8971c4cc06a54d7f41647aae7051ca", new Class[0], Integer.TYPE)).intValue();
            } else if (DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this) == null || DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).dataList == null) {
                return 0;
            } else {
                return DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).dataList.size();
            }
        }

        public final DoubleDirectoryFilterLeftItemData getLeftItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9a56e6c9b1adbf54bb65a4d7c25f9ed", 4611686018427387904L, new Class[]{Integer.TYPE}, DoubleDirectoryFilterLeftItemData.class)) {
                return (DoubleDirectoryFilterLeftItemData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9a56e6c9b1adbf54bb65a4d7c25f9ed", new Class[]{Integer.TYPE}, DoubleDirectoryFilterLeftItemData.class);
            } else if (i < 0 || i >= getCount()) {
                return null;
            } else {
                return DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).dataList.get(i);
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View view2;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "ca149d29fd828e1dab5b77428b42c80b", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "ca149d29fd828e1dab5b77428b42c80b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // ListView asks only for positions below getCount, so leftItem is not null here.
            DoubleDirectoryFilterLeftItemData leftItem = getLeftItem(i);
            LeftItemHolder leftItemHolder = null;
            // A recycled row already has its LeftItemHolder in its tag; a new row is inflated and
            // gets a holder stored the same way.
            if (view != null) {
                leftItemHolder = (LeftItemHolder) view.getTag();
                view2 = view;
            } else {
                view2 = LayoutInflater.from(DoubleDirectoryFilterView.this.getContext()).inflate(R.layout.trip_travel__travel_double_directory_filter_left_list_item, viewGroup, false);
                leftItemHolder = new LeftItemHolder();
                leftItemHolder.icon = (DPNetworkImageView) view2.findViewById(R.id.icon);
                leftItemHolder.title = (TextView) view2.findViewById(R.id.title);
                view2.setTag(leftItemHolder);
            }
            leftItemHolder.title.setText(leftItem.desc);
            // Visibility is set on both branches because a recycled row may still show the
            // previous item's icon.
            if (!TextUtils.isEmpty(leftItem.icon)) {
                leftItemHolder.icon.setVisibility(View.VISIBLE);
                leftItemHolder.icon.setImageUrl(leftItem.icon);
            } else {
                leftItemHolder.icon.setVisibility(View.GONE);
            }
            // the currently chosen left entry is highlighted
            if (DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).curIndex == i) {
                // The background is set for every row, not just the current one, since a recycled
                // row could otherwise keep an old highlight.
                view2.setBackgroundResource(R.color.trip_travel__white);
            } else {
                view2.setBackgroundResource(R.color.trip_travel__filter_gray);
            }
            return view2;
        }
    }

    public final class LeftItemHolder {

        public DPNetworkImageView icon;

        public TextView title;

        public LeftItemHolder() {
        }
    }

    /**
     * Binds the entries of the current left item, as returned by getCurItemData, and styles the
     * entry that matches selectedData.
     */
    public final class RightListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Object getItem(int i) {
            return getRightItem(i);
        }

        @Override
        public final long getItemId(int i) {
            return 0;
        }

        public RightListAdapter() {
            if (PatchProxy.isSupport(new Object[]{DoubleDirectoryFilterView.this}, this, changeQuickRedirect, false, "9ddec3bdf6aa1c9910d68531e02441b4", 6917529027641081856L, new Class[]{DoubleDirectoryFilterView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DoubleDirectoryFilterView.this}, this, changeQuickRedirect, false, "9ddec3bdf6aa1c9910d68531e02441b4", new Class[]{DoubleDirectoryFilterView.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ba58d9c535a744c67ee05771fe03fbe", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ba58d9c535a744c67ee05771fe03fbe", new Class[0], Integer.TYPE)).intValue();
            } else if (DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this) == null) {
                return 0;
            } else {
                // Zero rows result from null data, a null current item, or a current item without
                // a dataList; otherwise the count is the size of that dataList.
                DoubleDirectoryFilterLeftItemData curItemData = DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).getCurItemData();
                if (curItemData == null || curItemData.dataList == null) {
                    return 0;
                }
                return curItemData.dataList.size();
            }
        }

        public final DoubleDirectoryFilterRightItemData getRightItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "28b80008aba2a589e52fa406828584ab", 4611686018427387904L, new Class[]{Integer.TYPE}, DoubleDirectoryFilterRightItemData.class)) {
                return (DoubleDirectoryFilterRightItemData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "28b80008aba2a589e52fa406828584ab", new Class[]{Integer.TYPE}, DoubleDirectoryFilterRightItemData.class);
            } else if (i < 0 || i >= getCount()) {
                return null;
            } else {
                return DoubleDirectoryFilterView.getData(DoubleDirectoryFilterView.this).getCurItemData().dataList.get(i);
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "f325ec23dd37ebc612e3eb4ac2403141", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "f325ec23dd37ebc612e3eb4ac2403141", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            DoubleDirectoryFilterRightItemData rightItem = getRightItem(i);
            SingleItemHolder singleItemHolder = null;
            // Reuses the SingleItemHolder from a recycled row's tag; otherwise the row is inflated
            // and a holder is created and cached.
            if (view != null) {
                singleItemHolder = (SingleItemHolder) view.getTag();
            } else {
                view = LayoutInflater.from(DoubleDirectoryFilterView.this.getContext()).inflate(R.layout.trip_travel__single_directory_list_item, viewGroup, false);
                singleItemHolder = new SingleItemHolder();
                singleItemHolder.title = (TextView) view.findViewById(R.id.title);
                singleItemHolder.icon = (DPNetworkImageView) view.findViewById(R.id.icon);
                singleItemHolder.divider = view.findViewById(R.id.divider);
                view.setTag(singleItemHolder);
            }
            singleItemHolder.title.setText(rightItem.desc);
            // no divider under the last entry
            if (i == getCount() - 1) {
                // With five entries only position 4 hides its divider; the other branch makes it
                // visible again, because a recycled row may have been the last one before.
                singleItemHolder.divider.setVisibility(View.GONE);
            } else {
                singleItemHolder.divider.setVisibility(View.VISIBLE);
            }
            // The icon is shown only for a non-empty URL and hidden otherwise, resetting whatever
            // a recycled row showed.
            if (!TextUtils.isEmpty(rightItem.icon)) {
                singleItemHolder.icon.setVisibility(View.VISIBLE);
                singleItemHolder.icon.setImageUrl(rightItem.icon);
            } else {
                singleItemHolder.icon.setVisibility(View.GONE);
            }
            // Selection styling sets the text color, divider color and row background together, so
            // every field is reset on each bind.
            if (DoubleDirectoryFilterView.this.isSelected(rightItem)) {
                singleItemHolder.title.setTextColor(DoubleDirectoryFilterView.this.getResources().getColor(R.color.trip_travel__filter_blue));
                singleItemHolder.divider.setBackgroundResource(R.color.trip_travel__filter_blue);
                view.setBackgroundResource(R.color.trip_travel__white);
            } else {
                singleItemHolder.title.setTextColor(DoubleDirectoryFilterView.this.getResources().getColor(R.color.black));
                singleItemHolder.divider.setBackgroundResource(R.color.trip_travel__click_gray);
                // Unselected rows use a drawable resource in place of the flat white given to the
                // selected row.
                view.setBackgroundResource(R.drawable.trip_travel__single_directory_list_item_selector);
            }
            return view;
        }
    }

    /**
     * Replaces any earlier listener; null turns off the callbacks, but taps still update curIndex
     * and refresh the lists.
     */
    public void setOnFilterDoubleItemClickListener(DoubleDirectoryItemClickListener<DoubleDirectoryFilterData> listener) {
        this.doubleItemClickListener = listener;
    }

    /**
     * Compares by reference with ==, so only the very object held in selectedData matches; an
     * equal copy does not. It reads filterData without a null check and is only safe once data has
     * been set.
     */
    public boolean isSelected(FilterItemData filterItemData) {
        return this.filterData.selectedData == filterItemData;
    }
}
