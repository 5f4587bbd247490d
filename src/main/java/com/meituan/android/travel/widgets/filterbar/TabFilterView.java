/*
 * Builds a tab strip with a content panel beneath it from a CompositeFilterData: one equal-width
 * tab per entry of its dataList, and under them the filter list of the selected entry. setData
 * stores the composite and hands its list to a TabAdapter. Whenever that adapter notifies its
 * DataSetObserver, refresh throws away every child view and rebuilds the tabs and the panel from
 * scratch. Tapping a tab writes its index into the composite's selectedIndex, reports it, and
 * notifies the adapter, which triggers that rebuild. The panel is a SingleDirectoryFilterView or
 * DoubleDirectoryFilterView whose selection is read from the composite and whose clicks are
 * reported against it.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.filterbar.data.CompositeFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.FilterData;
import com.meituan.android.travel.widgets.filterbar.data.FilterItemData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * a tab filter view
 */
public class TabFilterView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter over the composite's dataList. Its getView draws a tab and its getDropDownView
     * builds the panel, and both read selectedTab.
     */
    private TabAdapter tabAdapter;

    /**
     * The composite being shown. Its selectedIndex (which tab is active) and selectedData (which
     * item is chosen) are shared with the tab and panel views, which read them every time they
     * bind.
     */
    private CompositeFilterData selectedTab;

    /**
     * Horizontal row of tabs, kept across refreshes and re-added as the first child on each
     * rebuild.
     */
    private LinearLayout tabContainer;

    /**
     * Registered on the adapter; a change and an invalidation both lead to a full rebuild.
     */
    private DataSetObserver dataObserver;

    /**
     * May be null, in which case the panel views get no click listener at all.
     */
    private TabItemClickListener<CompositeFilterData> clickListener;

    public TabFilterView(final Context context) {
        super(context);
        // When a replacement constructor is dispatched, none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "44f8c929cbd937836e1f8cda4db37c8e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "44f8c929cbd937836e1f8cda4db37c8e", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43bcc4e33c7f7d9ec0d4e96d29fe84b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43bcc4e33c7f7d9ec0d4e96d29fe84b6", new Class[0], Void.TYPE);
        } else {
            // Vertical layout so the tabs sit on top and the panel below them.
            setOrientation(LinearLayout.VERTICAL);
            setBackgroundColor(Color.WHITE);
            tabContainer = new LinearLayout(getContext());
            tabContainer.setOrientation(LinearLayout.HORIZONTAL);
            dataObserver = new DataSetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dedb68f08cfcecf6094602c6349f8011", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dedb68f08cfcecf6094602c6349f8011", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onChanged();
                    // Rebuilds on every notification, including the ones raised by tab taps.
                    refresh();
                }

                @Override
                public final void onInvalidated() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca4adcd53f407c10edf3179f7dd71f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca4adcd53f407c10edf3179f7dd71f7", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onInvalidated();
                    refresh();
                }
            };
            tabAdapter = new TabAdapter();
            // This registration is the only path from the adapter to refresh; without it nothing
            // is ever drawn.
            tabAdapter.registerDataSetObserver(dataObserver);
        }
    }

    public void setData(final CompositeFilterData selectedTab) {
        if (PatchProxy.isSupport(new Object[]{selectedTab}, this, changeQuickRedirect, false, "f9270c86f20de73a309b5abc151823df", 4611686018427387904L, new Class[]{CompositeFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedTab}, this, changeQuickRedirect, false, "f9270c86f20de73a309b5abc151823df", new Class[]{CompositeFilterData.class}, Void.TYPE);
        } else {
            // Stored before the list is handed over, so any rebuild the adapter triggers already
            // reads the new composite.
            this.selectedTab = selectedTab;
            tabAdapter.setDataList(selectedTab.dataList);
        }
    }

    public void setOnTabFilterItemClickListener(final TabItemClickListener<CompositeFilterData> clickListener) {
        // The listener is read when the panel is built, so one set later takes effect at the next
        // rebuild.
        this.clickListener = clickListener;
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71b4ca161aab17e77b575ceb6db36f52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71b4ca161aab17e77b575ceb6db36f52", new Class[0], Void.TYPE);
            return;
        }
        // Detaches tabContainer along with the old panel. It must lose its parent here, or the
        // addView at the end would fail because a view can have only one parent.
        removeAllViews();
        // An empty adapter leaves the whole view blank, with no tabs and no panel.
        if (tabAdapter == null || tabAdapter.isEmpty()) {
            return;
        }
        // Removing the container from this layout does not remove its own children, so its old
        // tabs are cleared separately.
        tabContainer.removeAllViews();
        final int count = tabAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            if (i != 0) {
                final TabAdapter tabAdapter = this.tabAdapter;
            }
            // Passing null makes every tab a fresh view, so nothing but selectedTab survives a
            // refresh.
            final View view = tabAdapter.getView(i, null, this);
            // The index is stored in the tag so the shared click code knows which tab was tapped;
            // the third tab, for example, carries 2.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1ad634980205f72111724eca2fbe9659", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1ad634980205f72111724eca2fbe9659", new Class[]{View.class}, Void.TYPE);
                    } else {
                        final int intValue = (Integer) view.getTag();
                        // Writes straight into the shared composite; selectedData is left
                        // unchanged.
                        selectedTab.selectedIndex = intValue;
                        if (clickListener != null) {
                            // Passes -1 for both inner indices because a tab was tapped, not an
                            // item.
                            clickListener.onItemClick(TabFilterView.this, view, selectedTab, intValue, -1, -1);
                        }
                        // The notification reaches dataObserver, which calls refresh, redrawing
                        // the underlines and swapping in the panel for the new index.
                        tabAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Each tab then gets weight 1, so the tabs split the row width equally; with 4 tabs
            // each takes a quarter. The cast works because the tab was inflated against this
            // LinearLayout and so carries LinearLayout.LayoutParams.
            tabContainer.addView(view);
            ((LayoutParams) view.getLayoutParams()).weight = 1.0f;
        }
        addView(tabContainer);
        // The panel for selectedIndex is added below the tabs at full width, with its height
        // wrapping its content.
        addView(tabAdapter.getDropDownView(selectedTab.selectedIndex, null, this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Attached as each tab's tag, though tabs are always inflated fresh, so it is never looked up
     * again here.
     */
    public static final class TabHolder {
        public TextView title;
        public View bottomLine;
    }

    public final class TabAdapter extends BaseFilterAdapter<FilterData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View getView(final int n, final View view, final ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(n), null, viewGroup}, this, changeQuickRedirect, false, "26f76b2b8b8229aeb512889dc088e67e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(n), null, viewGroup}, this, changeQuickRedirect, false, "26f76b2b8b8229aeb512889dc088e67e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final FilterData filterData = getItem(n);
            // Always inflates a new view and ignores the one passed in; refresh passes null
            // anyway.
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__tabs_fiter_item, viewGroup, false);
            final TabHolder tabHolder = new TabHolder();
            tabHolder.title = (TextView) inflate.findViewById(R.id.title);
            tabHolder.bottomLine = inflate.findViewById(R.id.bottom_line);
            inflate.setTag(tabHolder);
            tabHolder.title.setText(filterData.title);
            // The selected tab gets a blue underline and every other tab a gray one.
            if (selectedTab.selectedIndex == n) {
                tabHolder.bottomLine.setBackgroundResource(R.color.trip_travel__filter_blue);
            } else {
                tabHolder.bottomLine.setBackgroundResource(R.color.trip_travel__line_gray);
            }
            return inflate;
        }

        @Override
        public final View getDropDownView(final int n, final View view, final ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(n), null, viewGroup}, this, changeQuickRedirect, false, "c945d6b358b8aa4f791f0dff8189384b", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(n), null, viewGroup}, this, changeQuickRedirect, false, "c945d6b358b8aa4f791f0dff8189384b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final FilterData filterData = getItem(n);
            View view2 = null;
            // The panel type is chosen by the runtime class of the entry; any other FilterData
            // type yields null.
            if (filterData instanceof SingleDirectoryFilterData) {
                SingleDirectoryFilterView view3 = new SingleDirectoryFilterView(getContext()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean isSelected(final SingleDirectoryFilterItemData singleDirectoryFilterItemData) {
                        if (PatchProxy.isSupport(new Object[]{singleDirectoryFilterItemData}, this, changeQuickRedirect, false, "e734d0c9f03c2778f779f8af3f38d416", 4611686018427387904L, new Class[]{SingleDirectoryFilterItemData.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{singleDirectoryFilterItemData}, this, changeQuickRedirect, false, "e734d0c9f03c2778f779f8af3f38d416", new Class[]{SingleDirectoryFilterItemData.class}, Boolean.TYPE);
                        }
                        if (selectedTab.selectedData == singleDirectoryFilterItemData) {
                            return true;
                        }
                        return false;
                    }
                };
                // The callback is attached only if a listener exists when the panel is built.
                if (clickListener != null) {
                    view3.setOnSingleFilterItemClickListener(new SingleDirectoryItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onItemClick(final SingleDirectoryFilterView singleDirectoryFilterView, final View view, final Object o, final int dataSetIndex) {
                            final SingleDirectoryFilterData singleDirectoryFilterData = (SingleDirectoryFilterData) o;
                            if (PatchProxy.isSupport(new Object[]{singleDirectoryFilterView, view, singleDirectoryFilterData, Integer.valueOf(dataSetIndex)}, this, changeQuickRedirect, false, "c0ba19ea330165f74ab5b3b1a9b6077d", 4611686018427387904L, new Class[]{SingleDirectoryFilterView.class, View.class, SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{singleDirectoryFilterView, view, singleDirectoryFilterData, Integer.valueOf(dataSetIndex)}, this, changeQuickRedirect, false, "c0ba19ea330165f74ab5b3b1a9b6077d", new Class[]{SingleDirectoryFilterView.class, View.class, SingleDirectoryFilterData.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Re-maps the inner callback onto the composite: indexOf gives this
                            // entry's tab index, dataSetIndex is the tapped row, and -1 marks that
                            // there is no second level.
                            clickListener.onItemClick(TabFilterView.this, view, selectedTab, selectedTab.indexOf(singleDirectoryFilterData), dataSetIndex, -1);
                        }
                    });
                }
                // setData comes after the listener is attached, and it asks the panel's adapter to
                // redraw.
                view3.setData((SingleDirectoryFilterData) filterData);
                view2 = view3;
            } else if (filterData instanceof DoubleDirectoryFilterData) {
                final DoubleDirectoryFilterView view4 = new DoubleDirectoryFilterView(getContext()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean isSelected(final FilterItemData filterItemData) {
                        if (PatchProxy.isSupport(new Object[]{filterItemData}, this, changeQuickRedirect, false, "04945e6c77859d8d23422f40d41d2737", 4611686018427387904L, new Class[]{FilterItemData.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{filterItemData}, this, changeQuickRedirect, false, "04945e6c77859d8d23422f40d41d2737", new Class[]{FilterItemData.class}, Boolean.TYPE);
                        }
                        if (TabFilterView.this.selectedTab.selectedData == filterItemData) {
                            return true;
                        }
                        return false;
                    }
                };
                if (clickListener != null) {
                    view4.setOnFilterDoubleItemClickListener(new DoubleDirectoryItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onItemClick(final DoubleDirectoryFilterView doubleDirectoryFilterView, final View view, final Object o, final int dataSetIndex, final int secondIndex) {
                            final DoubleDirectoryFilterData doubleDirectoryFilterData = (DoubleDirectoryFilterData) o;
                            if (PatchProxy.isSupport(new Object[]{doubleDirectoryFilterView, view, doubleDirectoryFilterData, Integer.valueOf(dataSetIndex), Integer.valueOf(secondIndex)}, this, changeQuickRedirect, false, "061be5766232007c71d599c1128d991a", 4611686018427387904L, new Class[]{DoubleDirectoryFilterView.class, View.class, DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{doubleDirectoryFilterView, view, doubleDirectoryFilterData, Integer.valueOf(dataSetIndex), Integer.valueOf(secondIndex)}, this, changeQuickRedirect, false, "061be5766232007c71d599c1128d991a", new Class[]{DoubleDirectoryFilterView.class, View.class, DoubleDirectoryFilterData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Forwards both levels: dataSetIndex for the first column and
                            // secondIndex for the second.
                            clickListener.onItemClick(TabFilterView.this, view, selectedTab, selectedTab.indexOf(doubleDirectoryFilterData), dataSetIndex, secondIndex);
                        }
                    });
                }
                view4.setData((DoubleDirectoryFilterData) filterData);
                view2 = view4;
            }
            return view2;
        }

        @Override
        public final View getEmptyView(final View view, final ViewGroup viewGroup) {
            // No placeholder view is supplied, so an empty list relies on refresh leaving the
            // layout blank.
            return null;
        }

        public TabAdapter() {
            // Nothing follows the dispatch because the constructor has no body of its own.
            if (PatchProxy.isSupport(new Object[]{TabFilterView.this}, this, changeQuickRedirect, false, "38175cf0482588bac3062879597a47f9", 6917529027641081856L, new Class[]{TabFilterView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TabFilterView.this}, this, changeQuickRedirect, false, "38175cf0482588bac3062879597a47f9", new Class[]{TabFilterView.class}, Void.TYPE);
            }
        }
    }
}
