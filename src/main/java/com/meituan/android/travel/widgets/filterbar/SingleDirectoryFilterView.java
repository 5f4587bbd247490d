/*
 * Shows a one-level list of filter choices from a SingleDirectoryFilterData, one row per entry of
 * its dataList, and reports row taps to a listener. setData stores the data and asks the inner
 * adapter to redraw. The adapter reads the outer view's data field for its count and rows, and
 * calls isSelected while binding each row to choose the selected or normal look. A tap first marks
 * the adapter's data as changed, then hands the view, the tapped row, the whole data object and
 * the row position to the registered listener. Subclasses can override isSelected to take the
 * selection from somewhere else.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dianping.imagemanager.DPNetworkImageView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * a single directory list view.
 */
public class SingleDirectoryFilterView extends ListView {
    /**
     * Read by PatchProxy. Whenever PatchProxy.isSupport reports a replacement for a method, that
     * method forwards to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Current list and selection. It is null until setData runs, and the adapter then reports zero
     * rows.
     */
    private SingleDirectoryFilterData data;

    private DirectoryAdapter adapter;

    /**
     * May be null, in which case a tap only requests a redraw.
     */
    private SingleDirectoryItemClickListener<SingleDirectoryFilterData> itemClickListener;

    public SingleDirectoryFilterView(final Context context) {
        super(context);
        // When a replacement constructor is dispatched, all the setup below is skipped and the
        // adapter stays unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d32c83cb83f091f129ca9da13290c48d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d32c83cb83f091f129ca9da13290c48d", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948e59223a57cdc09e50041c2249be38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948e59223a57cdc09e50041c2249be38", new Class[0], Void.TYPE);
        } else {
            // The ListView divider is turned off because each row inflates its own divider view,
            // which getView shows, hides and colours.
            setDivider(null);
            this.adapter = new DirectoryAdapter();
            setOnItemClickListener(new OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i), new Long(l)}, this, changeQuickRedirect, false, "36277635e6578928b8000d4225e9cac6", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(i), new Long(l)}, this, changeQuickRedirect, false, "36277635e6578928b8000d4225e9cac6", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else {
                        // The redraw is requested before the listener runs. ListView rebinds rows
                        // on its next layout pass, so a selection the listener changes during this
                        // call is still what isSelected sees when the rows are redrawn.
                        adapter.notifyDataSetChanged();
                        if (itemClickListener != null) {
                            // Passes the whole data object and the raw position i. The id l is
                            // ignored, since every row reports id 0.
                            itemClickListener.onItemClick(SingleDirectoryFilterView.this, view, data, i);
                        }
                    }
                }
            });
            setAdapter(adapter);
        }
    }

    public void setData(final SingleDirectoryFilterData singleDirectoryFilterData) {
        if (PatchProxy.isSupport(new Object[]{singleDirectoryFilterData}, this, changeQuickRedirect, false, "26a165e858eed0ef8c6bde2402bb7602", 4611686018427387904L, new Class[]{SingleDirectoryFilterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{singleDirectoryFilterData}, this, changeQuickRedirect, false, "26a165e858eed0ef8c6bde2402bb7602", new Class[]{SingleDirectoryFilterData.class}, Void.TYPE);
            return;
        }
        // Stores the reference, not a copy, so later edits to the same object appear only after
        // another notifyDataSetChanged.
        this.data = singleDirectoryFilterData;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null turns callbacks off.
     */
    public void setOnSingleFilterItemClickListener(final SingleDirectoryItemClickListener<SingleDirectoryFilterData> singleDirectoryItemClickListener) {
        this.itemClickListener = singleDirectoryItemClickListener;
    }

    /**
     * Returns whether the given item is the selected one.
     */
    public boolean isSelected(final SingleDirectoryFilterItemData Itemdata) {
        // Compares by reference, so an equal but distinct item object does not count as selected.
        // It expects setData to have been called first.
        return data.selectedData == Itemdata;
    }

    /**
     * Cached in each row's tag so that a reused row skips the findViewById lookups.
     */
    private static final class ItemHolder {
        public TextView title;
        public View divider;
        public DPNetworkImageView icon;
    }

    private final class DirectoryAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Object getItem(final int position) {
            return getItemData(position);
        }

        @Override
        public final long getItemId(final int position) {
            return 0;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43ccd50411867ada769ae5e40fce6b1e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43ccd50411867ada769ae5e40fce6b1e", new Class[0], Integer.TYPE);
            }
            // Zero when either the data or its list is missing; a list of 3 entries gives 3.
            return (data == null || data.dataList == null) ? 0 : data.dataList.size();
        }

        public final SingleDirectoryFilterItemData getItemData(final int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1f155bb50ccf2ea40d375d30aaedaf4c", 4611686018427387904L, new Class[]{Integer.TYPE}, SingleDirectoryFilterItemData.class)) {
                return (SingleDirectoryFilterItemData) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1f155bb50ccf2ea40d375d30aaedaf4c", new Class[]{Integer.TYPE}, SingleDirectoryFilterItemData.class);
            }
            // Out-of-range positions return null instead of throwing; for example, position 3 with
            // 3 rows gives null.
            if (position < 0 || position >= getCount()) {
                return null;
            }
            final SingleDirectoryFilterData singleDirectoryFilterData = data;
            return singleDirectoryFilterData.dataList.get(position);
        }

        @Override
        public final View getView(final int n, View item, final ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(n), item, viewGroup}, this, changeQuickRedirect, false, "31f5dd2a174523208e71b2aba3f05cd3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(n), item, viewGroup}, this, changeQuickRedirect, false, "31f5dd2a174523208e71b2aba3f05cd3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final SingleDirectoryFilterItemData itemData = getItemData(n);
            ItemHolder itemHolder;
            if (item != null) {
                // A row recycled by ListView already carries the holder that was attached when it
                // was inflated.
                itemHolder = (ItemHolder) item.getTag();
            } else {
                // Inflated against the parent to get layout params but not attached to it (false),
                // because ListView adds the row itself.
                item = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__single_directory_list_item, viewGroup, false);
                itemHolder = new ItemHolder();
                itemHolder.divider = item.findViewById(R.id.divider);
                itemHolder.title = (TextView) item.findViewById(R.id.title);
                itemHolder.icon = (DPNetworkImageView) item.findViewById(R.id.icon);
                item.setTag(itemHolder);
            }
            itemHolder.title.setText(itemData.desc);
            // Only the last row hides its divider; with 3 rows, n == 2 is the one that gets GONE.
            if (n == getCount() - 1) {
                itemHolder.divider.setVisibility(View.GONE);
            } else {
                itemHolder.divider.setVisibility(View.VISIBLE);
            }
            // The icon is shown only for a non-empty URL and is otherwise GONE. Both branches set
            // visibility because a recycled row keeps its previous state.
            if (!TextUtils.isEmpty(itemData.icon)) {
                itemHolder.icon.setVisibility(View.VISIBLE);
                itemHolder.icon.setImageUrl(itemData.icon);
            } else {
                itemHolder.icon.setVisibility(View.GONE);
            }
            // Both branches set the text colour, divider colour and background, since a recycled
            // row may still carry the other state.
            if (isSelected(itemData)) {
                itemHolder.title.setTextColor(getResources().getColor(R.color.trip_travel__filter_blue));
                itemHolder.divider.setBackgroundResource(R.color.trip_travel__filter_blue);
                item.setBackgroundResource(R.color.trip_travel__white);
            } else {
                itemHolder.title.setTextColor(getResources().getColor(R.color.black));
                itemHolder.divider.setBackgroundResource(R.color.trip_travel__click_gray);
                item.setBackgroundResource(R.drawable.trip_travel__single_directory_list_item_selector);
            }
            return item;
        }

        public DirectoryAdapter() {
            // Nothing follows the dispatch because the constructor has no body of its own.
            if (PatchProxy.isSupport(new Object[]{SingleDirectoryFilterView.this}, this, changeQuickRedirect, false, "9e216a760d88ed3dede6446928299d89", 6917529027641081856L, new Class[]{SingleDirectoryFilterView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SingleDirectoryFilterView.this}, this, changeQuickRedirect, false, "9e216a760d88ed3dede6446928299d89", new Class[]{SingleDirectoryFilterView.class}, Void.TYPE);
            }
        }
    }
}
