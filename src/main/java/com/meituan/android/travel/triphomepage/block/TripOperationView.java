/*
 * Shows up to six operation entries as two-item rows separated by thin dividers. setData stores
 * the list, clears the old children, hands the first 2×rows items to TripOperationAdapter and
 * calls addRow once per row. addRow asks the adapter's getView for the item views at positions 2r
 * and 2r+1 and lays them side by side. Each item view binds its title, subtitle, colors and image
 * from a TripOperation, and on click forwards the position and item to whatever listener is set at
 * that moment.
 */
package com.meituan.android.travel.triphomepage.block;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.BaseListAdapter;
import com.meituan.android.travel.data.TripOperation;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TripOperationView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Holds the last list passed to setData, so calling setData again with the same non-null list
     * does nothing.
     */
    private List<TripOperation> data;
    /**
     * The click handler reads this at click time through getOnItemClickListener, so a listener set
     * after setData still reaches views already built.
     */
    private OnItemClickListener<TripOperation> onItemClickListener;
    private TripOperationAdapter adapter;

    /**
     * Each item view stores its holder as its tag, so a recycled view can rebind without calling
     * findViewById again.
     */
    final class TripOperationItemHolder {
        public TextView title;
        public TextView subTitle;
        public ImageView image;

        public TripOperationItemHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.title);
            this.subTitle = (TextView) view.findViewById(R.id.sub_title);
            this.image = (ImageView) view.findViewById(R.id.image);
        }
    }

    private final class TripOperationAdapter extends BaseListAdapter<TripOperation> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TripOperationView outerView;
        private Context context;

        @Override
        public final View getView(int position, View view, ViewGroup group) {
            View itemView;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, group}, this, changeQuickRedirect, false, "68f2685696a829350f693de2873fff0f", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                itemView = (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, group}, this, changeQuickRedirect, false, "68f2685696a829350f693de2873fff0f", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                TripOperationItemHolder holder;
                // A null view means there is nothing to reuse, so a new item is inflated, given a
                // holder and tagged. Otherwise the tag gives back the holder. addRow always passes
                // null, so it always takes the inflate branch.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.trip_travel__around_homepage_operation_item, group, false);
                    holder = this.outerView.new TripOperationItemHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (TripOperationItemHolder) view.getTag();
                }
                // The position indexes the sublist passed to adapter.setData, and addRow keeps it
                // below 2 × rowCount.
                final TripOperation operation = (TripOperation) getItem(position);
                holder.title.setText(operation.title.getText());
                holder.title.setMaxLines(operation.itemTitleMaxLine);
                holder.title.setEllipsize(operation.itemTitleEnd);
                // The color string from the item is parsed with the black1 resource color as the
                // second argument. The subtitle uses the same pattern.
                holder.title.setTextColor(ToastUtils.parseColor(operation.itemTitleColor, context.getResources().getColor(R.color.trip_travel__black1)));
                holder.subTitle.setText(operation.subTitle.getText());
                holder.subTitle.setMaxLines(operation.itemSubMaxLine);
                holder.subTitle.setEllipsize(operation.itemSubEnd);
                holder.subTitle.setTextColor(ToastUtils.parseColor(operation.itemSubTitleColor, context.getResources().getColor(R.color.trip_travel__black1)));
                CollectionUtils2.loadImage(this.outerView.getContext(), operation.imageUrl, holder.image);
                // Each bind installs a new listener that captures this position and operation. If
                // no listener is set when the view is clicked, the click is ignored.
                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View clickedView) {
                        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "60fa53c2aa8a00ee6d3e57f5110d4ffa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "60fa53c2aa8a00ee6d3e57f5110d4ffa", new Class[]{View.class}, Void.TYPE);
                        } else if (TripOperationView.getOnItemClickListener(TripOperationAdapter.this.outerView) != null) {
                            TripOperationView.getOnItemClickListener(TripOperationAdapter.this.outerView).onItemClick(clickedView, position, operation);
                        }
                    }
                });
                itemView = view;
            }
            return itemView;
        }
    }

    protected TripOperationView() {
        super(null);
        // One adapter serves every row for the whole life of the view; setData replaces its items,
        // not the adapter.
        this.adapter = new TripOperationAdapter();
        this.adapter.outerView = this;
        this.adapter.context = this.context;
    }

    public static OnItemClickListener getOnItemClickListener(TripOperationView view) {
        return view.onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<TripOperation> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Returns a full-width strip (-1 is MATCH_PARENT), 1 pixel high, filled with the given color
     * resource.
     */
    private View createDivider(int colorRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorRes)}, this, changeQuickRedirect, false, "cb98546ca9027e65bd5839c71cbb4dff", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(colorRes)}, this, changeQuickRedirect, false, "cb98546ca9027e65bd5839c71cbb4dff", new Class[]{Integer.TYPE}, View.class);
        }
        View divider = new View(this.context);
        divider.setLayoutParams(new LayoutParams(-1, 1));
        divider.setBackgroundColor(getResources().getColor(colorRes));
        return divider;
    }

    @Override
    public View getRootView() {
        // Returns this view itself instead of walking up to the top of the hierarchy as
        // View.getRootView does.
        return this;
    }

    public void setData(List<TripOperation> operations) {
        if (PatchProxy.isSupport(new Object[]{operations}, this, changeQuickRedirect, false, "5912d2bfd99c8c4f19c5a72a40409e54", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operations}, this, changeQuickRedirect, false, "5912d2bfd99c8c4f19c5a72a40409e54", new Class[]{List.class}, Void.TYPE);
        } else if (operations == null || this.data != operations) {
            this.data = operations;
            removeAllViews();
            if (TravelCompatUtils.isCollectionEmpty(operations)) {
                setVisibility(View.GONE);
                return;
            }
            // Items are shown two per row, at most three rows.
            int rowCount = Math.min(operations.size() / 2, 3);
            // Integer division drops an odd last item, and the cap limits the grid to six items.
            // For example, 5 items give rowCount 2 (four shown) and 9 items give 3 (six shown). A
            // single item gives 0, so no rows are added and the adapter is not updated, yet the
            // view is still set visible below.
            if (rowCount > 0) {
                // Only the items that will be shown reach the adapter.
                this.adapter.setData(operations.subList(0, 2 * rowCount));
            }
            switch (rowCount) {
                case 1:
                    addRow(0);
                    break;
                case 2:
                    addRow(0);
                    addView(createDivider(R.color.trip_travel__gray3));
                    addRow(1);
                    break;
                case 3:
                    addRow(0);
                    addView(createDivider(R.color.trip_travel__gray3));
                    addRow(1);
                    addView(createDivider(R.color.trip_travel__gray3));
                    addRow(2);
                    break;
                default:
                    break;
            }
            setVisibility(View.VISIBLE);
        }
    }

    private void addRow(int row) {
        if (PatchProxy.isSupport(new Object[]{new Integer(row)}, this, changeQuickRedirect, false, "d90167e5273a2f95d1ff74aa2ddee3ed", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(row)}, this, changeQuickRedirect, false, "d90167e5273a2f95d1ff74aa2ddee3ed", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Builds a horizontal row. setShowDividers(2) is SHOW_DIVIDER_MIDDLE, so divider2 is drawn
        // only between the two items.
        LinearLayout rowLayout = new LinearLayout(this.context);
        rowLayout.setOrientation(0);
        rowLayout.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.trip_travel__divider2));
        rowLayout.setShowDividers(2);
        // Converts the row index into the first item's position: row 2 gives positions 4 and 5.
        row *= 2;
        // rowLayout is passed as the parent only for layout parameters, since getView inflates
        // with attach set to false. The row adds the returned view itself.
        rowLayout.addView(this.adapter.getView(row, null, rowLayout));
        rowLayout.addView(this.adapter.getView(row + 1, null, rowLayout));
        addView(rowLayout);
    }
}
