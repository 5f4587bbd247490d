/*
 * Feeds a filter bar from a list of FilterData items. For each item, getView builds the tab title,
 * getEmptyView builds a thin vertical image, and getDropDownView builds the panel that opens for
 * the item. getDropDownView picks the panel class from the item's runtime type and attaches the
 * matching listener from the public fields. Those fields are read only when a panel is built, so
 * they must be assigned before panels are requested; a later change does not reach panels that
 * already exist. The two add*Params helpers turn the current selections of one-level and two-level
 * items into key/value pairs appended to a caller's list.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.filterbar.BaseFilterAdapter;
import com.meituan.android.travel.widgets.filterbar.DoubleDirectoryFilterView;
import com.meituan.android.travel.widgets.filterbar.DoubleDirectoryItemClickListener;
import com.meituan.android.travel.widgets.filterbar.GroupFilterView;
import com.meituan.android.travel.widgets.filterbar.GroupViewBinder;
import com.meituan.android.travel.widgets.filterbar.SingleDirectoryFilterView;
import com.meituan.android.travel.widgets.filterbar.SingleDirectoryItemClickListener;
import com.meituan.android.travel.widgets.filterbar.TabFilterView;
import com.meituan.android.travel.widgets.filterbar.TabItemClickListener;
import com.meituan.android.travel.widgets.filterbar.data.CompositeFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterLeftItemData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterRightItemData;
import com.meituan.android.travel.widgets.filterbar.data.FilterData;
import com.meituan.android.travel.widgets.filterbar.data.GroupFilterData;
import com.meituan.android.travel.widgets.filterbar.data.KeyValueData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FilterBarAdapter extends BaseFilterAdapter<FilterData> {
    /**
     * Patch hook checked at the start of each method; when a patch is present, its result replaces
     * the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to each DoubleDirectoryFilterView built by getDropDownView; a null value is passed on
     * as it stands.
     */
    public DoubleDirectoryItemClickListener<DoubleDirectoryFilterData> doubleItemClickListener;
    /**
     * Passed to each GroupFilterView panel through setOnGroupFilterItemClickListener.
     */
    public GroupViewBinder<GroupFilterData, SelectLabelData> groupItemClickListener;
    /**
     * Passed to each SingleDirectoryFilterView panel when it is built.
     */
    public SingleDirectoryItemClickListener<SingleDirectoryFilterData> singleItemClickListener;
    /**
     * Passed to each TabFilterView panel built for a CompositeFilterData item.
     */
    public TabItemClickListener<CompositeFilterData> tabItemClickListener;
    /**
     * Used to inflate or create every view this adapter returns, so it is held for the adapter's
     * whole life.
     */
    private Context context;

    public FilterBarAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dfceeba2ce4251f1596236b0d49af5db", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dfceeba2ce4251f1596236b0d49af5db", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Stored only when no patch takes over the constructor.
            this.context = context;
        }
    }

    /**
     * Builds the title cell for position i. A fresh layout is inflated on every call and the
     * passed-in view is not reused, so each call returns a new view.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), null, viewGroup}, this, changeQuickRedirect, false, "8b9b58c6fb912f7ff91b4ecbbb1ebb80", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), null, viewGroup}, this, changeQuickRedirect, false, "8b9b58c6fb912f7ff91b4ecbbb1ebb80", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        FilterData filterData = getItem(i);
        // attachToRoot is false, so the parent's layout params are applied but the caller adds the
        // view itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__filter_bar_title_item, viewGroup, false);
        TitleViewHolder titleViewHolder = new TitleViewHolder();
        titleViewHolder.titleView = (TextView) viewInflate.findViewById(R.id.title);
        titleViewHolder.arrowView = (ImageView) viewInflate.findViewById(R.id.arrow);
        // The holder is stored as the view's tag so its child views can be reached later without
        // another findViewById.
        viewInflate.setTag(titleViewHolder);
        titleViewHolder.titleView.setText(filterData.title);
        // The title's selected state mirrors filterData.isSelected() each time the cell is built.
        titleViewHolder.titleView.setSelected(filterData.isSelected());
        return viewInflate;
    }

    /**
     * Returns an image 2 pixels wide and 20 dp tall, centred vertically. The width is raw pixels
     * while the height is converted from dp, so only the height scales with screen density.
     */
    @Override
    public final View getEmptyView(View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{null, viewGroup}, this, changeQuickRedirect, false, "dbbf72ff078df45985f17bf9fda9bfc8", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{null, viewGroup}, this, changeQuickRedirect, false, "dbbf72ff078df45985f17bf9fda9bfc8", new Class[]{View.class, ViewGroup.class}, View.class);
        }
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(R.drawable.trip_travel__filter_divider);
        // These are LinearLayout params, so the gravity set below only takes effect when the
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2, DisplayUtils.dpToPx(this.context, 20.0f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // FIT_XY stretches the drawable to fill the 2-pixel by 20 dp box, whatever its own size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Builds the drop-down panel for position i, choosing its class from the item's type.
     */
    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), null, viewGroup}, this, changeQuickRedirect, false, "ac557fc9f6d6b76e74c8f162f28adca4", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), null, viewGroup}, this, changeQuickRedirect, false, "ac557fc9f6d6b76e74c8f162f28adca4", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        FilterData filterData = getItem(i);
        // reset(true) runs on the item before each panel is built, so every panel is set up from
        // the state reset leaves behind.
        filterData.reset(true);
        // Types are tested in this order, so an item that matches more than one check gets the
        // first matching panel.
        if (filterData instanceof SingleDirectoryFilterData) {
            SingleDirectoryFilterData singleDirectoryFilterData = (SingleDirectoryFilterData) filterData;
            SingleDirectoryFilterView singleDirectoryFilterView = new SingleDirectoryFilterView(this.context);
            singleDirectoryFilterView.setOnSingleFilterItemClickListener(this.singleItemClickListener);
            singleDirectoryFilterView.setData(singleDirectoryFilterData);
            return singleDirectoryFilterView;
        }
        if (filterData instanceof DoubleDirectoryFilterData) {
            DoubleDirectoryFilterData doubleDirectoryFilterData = (DoubleDirectoryFilterData) filterData;
            DoubleDirectoryFilterView doubleDirectoryFilterView = new DoubleDirectoryFilterView(this.context);
            doubleDirectoryFilterView.setOnFilterDoubleItemClickListener(this.doubleItemClickListener);
            doubleDirectoryFilterView.setData(doubleDirectoryFilterData);
            return doubleDirectoryFilterView;
        }
        if (filterData instanceof CompositeFilterData) {
            CompositeFilterData compositeFilterData = (CompositeFilterData) filterData;
            TabFilterView tabFilterView = new TabFilterView(this.context);
            tabFilterView.setOnTabFilterItemClickListener(this.tabItemClickListener);
            tabFilterView.setData(compositeFilterData);
            return tabFilterView;
        }
        // Any other FilterData type gets no panel, and null is returned.
        if (!(filterData instanceof GroupFilterData)) {
            return null;
        }
        GroupFilterData groupFilterData = (GroupFilterData) filterData;
        GroupFilterView groupFilterView = new GroupFilterView(this.context);
        groupFilterView.setOnGroupFilterItemClickListener(this.groupItemClickListener);
        groupFilterView.setData(groupFilterData);
        return groupFilterView;
    }

    /**
     * Appends (key, selectedData.id) when the item has a non-empty key and a selection; otherwise
     * the list is left untouched. The list must be non-null and accept add.
     */
    public void addSingleDirectoryParams(List<KeyValueData<String, String>> list, SingleDirectoryFilterData singleDirectoryFilterData) {
        if (PatchProxy.isSupport(new Object[]{list, singleDirectoryFilterData}, this, changeQuickRedirect, false, "57dca7b559ad7843b012643dc6e48301", 4611686018427387904L, new Class[]{List.class, SingleDirectoryFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, singleDirectoryFilterData}, this, changeQuickRedirect, false, "57dca7b559ad7843b012643dc6e48301", new Class[]{List.class, SingleDirectoryFilterData.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(singleDirectoryFilterData.key) && singleDirectoryFilterData.selectedData != null) {
            list.add(new KeyValueData<>(singleDirectoryFilterData.key, singleDirectoryFilterData.selectedData.id));
        }
    }

    /**
     * Appends the first-level pair and, when possible, a second pair for the child. Example: item
     * key k, selected item id 5 whose own key is s, selected child id 12 gives (k, 5) then (s,
     * 12). If s is empty or no child is selected, only (k, 5) is added.
     */
    public void addDoubleDirectoryParams(List<KeyValueData<String, String>> list, DoubleDirectoryFilterData doubleDirectoryFilterData) {
        if (PatchProxy.isSupport(new Object[]{list, doubleDirectoryFilterData}, this, changeQuickRedirect, false, "9354ec49975a9bd288d0f320f227d662", 4611686018427387904L, new Class[]{List.class, DoubleDirectoryFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, doubleDirectoryFilterData}, this, changeQuickRedirect, false, "9354ec49975a9bd288d0f320f227d662", new Class[]{List.class, DoubleDirectoryFilterData.class}, Void.TYPE);
            return;
        }
        // Both selections are read up front, but the child is used only after the parent checks
        // below pass.
        DoubleDirectoryFilterLeftItemData selectedItem = doubleDirectoryFilterData.getSelectedItem();
        DoubleDirectoryFilterRightItemData selectedChildItem = doubleDirectoryFilterData.getSelectedChildItem();
        if (TextUtils.isEmpty(doubleDirectoryFilterData.key) || selectedItem == null) {
            return;
        }
        list.add(new KeyValueData<>(doubleDirectoryFilterData.key, selectedItem.id));
        // The second pair is keyed by the selected first-level item's own key, not by the filter's
        // key.
        if (TextUtils.isEmpty(selectedItem.key) || selectedChildItem == null) {
            return;
        }
        list.add(new KeyValueData<>(selectedItem.key, selectedChildItem.id));
    }

    /**
     * Holds the title and arrow views of one title cell; getView stores it as that view's tag.
     */
    private static final class TitleViewHolder {
        public TextView titleView;
        public ImageView arrowView;
    }
}
