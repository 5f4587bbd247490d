/*
 * Builds the right-hand city list as an AnchorListAdapter whose rows are AnchorItem objects. Each
 * item's view type, 0 to 6, chooses both the item subclass it is cast to and the view that renders
 * it: a title row, normal, hot, location, surround and hot-label rows, or an empty spacer. getView
 * recycles by type and creates a view only when none is passed in. It hands the shared
 * rightItemClickListener to the rows that report city clicks, and also gives
 * requestLocationListener to the location row. The spacer's height comes from getEmptyHeight,
 * using the parent's height and its last child; any other type falls back to super.getView.
 */
package com.meituan.android.travel.destinationcitylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.item.CellListItem;
import com.meituan.android.travel.destinationcitylist.item.CityGroupItem;
import com.meituan.android.travel.destinationcitylist.item.EmptyItem;
import com.meituan.android.travel.destinationcitylist.item.PrimaryCellItem;
import com.meituan.android.travel.destinationcitylist.item.SecondaryCellItem;
import com.meituan.android.travel.destinationcitylist.item.SimpleCellItem;
import com.meituan.android.travel.destinationcitylist.item.SingleCellItem;
import com.meituan.android.travel.destinationcitylist.view.HotView;
import com.meituan.android.travel.destinationcitylist.view.LocationView;
import com.meituan.android.travel.destinationcitylist.view.NormalView;
import com.meituan.android.travel.destinationcitylist.view.SurroundView;
import com.meituan.android.travel.destinationcitylist.view.TravelDestinationCityListHotLabView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.AnchorListAdapter;
import com.meituan.widget.anchorlistview.data.AnchorItem;

/**
 * 右侧城市列表适配器
 */
public final class RightCityAdapter extends AnchorListAdapter {
    /**
     * Patch redirect slot checked by each guarded method below, as in the left adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read each time the location row is bound, so it must be assigned before that row first
     * appears; a later assignment takes effect only on the next bind.
     */
    public LocationView.OnRequestLocationListener requestLocationListener;
    /**
     * Holds the most recently bound location row; every type 3 bind overwrites it, whether the
     * view is new or recycled.
     */
    private LocationView locationView;
    /**
     * Shared by every clickable row type and set only in the constructor.
     */
    private ListReactionWithAnchorGroup.CityClickListener rightItemClickListener;


    public RightCityAdapter(Context context, ListReactionWithAnchorGroup.CityClickListener rightItemClickListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, rightItemClickListener}, this, changeQuickRedirect, false, "bcb182f3065dcafd908e203d7708b164", 6917529027641081856L, new Class[]{Context.class, ListReactionWithAnchorGroup.CityClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, rightItemClickListener}, this, changeQuickRedirect, false, "bcb182f3065dcafd908e203d7708b164", new Class[]{Context.class, ListReactionWithAnchorGroup.CityClickListener.class}, Void.TYPE);
            return;
        }
        this.rightItemClickListener = rightItemClickListener;
    }

    /**
     * Only position 0 counts as first; the item and its type are never consulted.
     */
    public final boolean isFirstItem(int position) {
        if (position == 0) return true;
        return false;
    }

    @Override
    public final int getViewTypeCount() {
        // ListView requires every getItemViewType result to be below this count, so types 0 to 6
        // fit; adding a type means raising this number.
        return 7;
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "157827ded566d25d57f05e1998ffab87", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "157827ded566d25d57f05e1998ffab87", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The type comes straight from the anchor item, so ListView only passes getView a recycled
        // view of the same type, and the casts below depend on that.
        return getAnchorItem(position).getViewType();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "36dce0869db107f528263a4e0f8e8060", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "36dce0869db107f528263a4e0f8e8060", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        AnchorItem anchorItem = getAnchorItem(position);

        // Each case casts the item, and a recycled view, to the classes its type uses, so this
        // mapping must stay aligned with the items' view types.
        switch (anchorItem.getViewType()) {
            case 0:
                TitleViewHolder hld;
                CityGroupItem item = (CityGroupItem) anchorItem;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.trip_travel__destination_cell_right_title_item, parent, false);
                    // The background color and its 230/255 alpha (about 90% opaque) are applied
                    // only when the row is inflated, while the title text and text color are
                    // applied again on every bind.
                    view.setBackgroundColor(TravelCompatUtils.parseColor(item.group.listTitle.bgColor, context.getResources().getColor(android.R.color.white)));
                    view.getBackground().setAlpha(230);
                    hld = new TitleViewHolder(view);
                    view.setTag(hld);
                } else {
                    hld = (TitleViewHolder) view.getTag();
                }
                hld.titleView.setText(item.group.listTitle.text);
                hld.titleView.setTextColor(TravelCompatUtils.parseColor(item.group.listTitle.color, context.getResources().getColor(R.color.trip_travel__black5)));
                break;
            case 2:
                SingleCellItem singleCellItem = (SingleCellItem) anchorItem;
                HotView hotView;
                if (view == null) {
                    hotView = new HotView(context);
                    view = hotView;
                    // A hot row gets the click listener once, at creation; a recycled hot row
                    // keeps the listener it already has.
                    hotView.setOnRightItemClickListener(rightItemClickListener);
                } else {
                    hotView = (HotView) view;

                }
                //下一项仍是热门城市时不留底部间距
                if (position + 1 < getCount() && getItemViewType(position + 1) == 2) {
                    hotView.setPadding(0, 0, 0, 0);
                } else {
                    hotView.setPadding(0, 0, 0, CollectionUtils2.dp2px(2));
                }

                hotView.setData(singleCellItem);
                break;
            case 1:
                NormalView normalView;
                if (view == null) {
                    normalView = new NormalView(context);
                    view = normalView;
                } else {
                    normalView = (NormalView) view;
                }
                normalView.setData((PrimaryCellItem) anchorItem);
                // Normal and surround rows get the listener again on every bind, unlike hot rows.
                normalView.setItemClickListener(rightItemClickListener);
                break;
            case 4:
                SurroundView surroundView;
                if (view == null) {
                    surroundView = new SurroundView(context);
                    view = surroundView;
                } else {
                    surroundView = (SurroundView) view;
                }
                surroundView.setData((SecondaryCellItem) anchorItem);
                surroundView.setItemClickListener(rightItemClickListener);
                break;
            case 3:
                if (view == null) {
                    // A new location row is set to vertical orientation and given list layout
                    // params that fill the width and wrap the height.
                    locationView = new LocationView(context);
                    view = locationView;
                    locationView.setOrientation(LinearLayout.VERTICAL);
                    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT);
                    locationView.setLayoutParams(lp);
                } else {
                    locationView = (LocationView) view;
                }
                locationView.setData((CellListItem) anchorItem);
                locationView.setOnRightItemClickListener(rightItemClickListener);
                // Both listeners are applied again on each bind, so a replaced
                // requestLocationListener reaches the row the next time it is bound.
                locationView.setOnRequestLocationListener(requestLocationListener);

                break;

            case 6:
                SimpleCellItem cellItem = (SimpleCellItem) anchorItem;
                TravelDestinationCityListHotLabView hotLabView;
                if (view == null) {
                    hotLabView = new TravelDestinationCityListHotLabView(context);
                    view = hotLabView;
                    hotLabView.setOnRightItemClickListener(rightItemClickListener);
                } else {
                    hotLabView = (TravelDestinationCityListHotLabView) view;
                }
                // Only the item's cell field is passed to the view.
                hotLabView.setData(cellItem.cell);
                break;
            case 5:
                EmptyItem emptyItem = (EmptyItem) anchorItem;
                // The spacer's height is computed only when the view is first created; a recycled
                // spacer keeps its earlier height.
                if (view == null) {
                    view = new View(context);
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, getEmptyHeight(emptyItem, position, parent)));
                }
                break;

            default:
                // Types outside the handled cases fall back to the base adapter's view.
                view = super.getView(position, view, parent);
                break;
        }
        return view;
    }

    /**
     * Returns a nonzero height only for the last list position, and only once the parent already
     * has children; in every other case it returns 0, giving a zero-height spacer.
     */
    private int getEmptyHeight(EmptyItem emptyItem, int position, ViewGroup parent) {

        if (PatchProxy.isSupport(new Object[]{emptyItem, new Integer(position), parent}, this, changeQuickRedirect, false, "ccce1e2a2b9ae9fcea14f738442ad8af", 4611686018427387904L, new Class[]{EmptyItem.class, Integer.TYPE, ViewGroup.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{emptyItem, new Integer(position), parent}, this, changeQuickRedirect, false, "ccce1e2a2b9ae9fcea14f738442ad8af", new Class[]{EmptyItem.class, Integer.TYPE, ViewGroup.class}, Integer.TYPE);
        }

        int emptyHeight = 0;
        //是最后一项
        if (position == getCount() - 1 && parent.getChildCount() > 0) {
            View lastView = parent.getChildAt(parent.getChildCount() - 1);
            // Divides emptyItem.viewType by three, rounding up: 6 gives 2, 7 gives 3, 0 gives 0.
            int count = (emptyItem.viewType % 3 == 0) ? emptyItem.viewType / 3 : emptyItem.viewType / 3 + 1;
            int titleItemHeight = context.getResources().getDimensionPixelSize(
                    R.dimen.trip_travel__destination_city_list_title_item_height);
            // The parent's last child height is used as the height of each counted row. For
            // example, a 1000 px parent, count 3, a 200 px last child and an 80 px title give 1000
            // - 600 - 80 = 320; a negative result is clamped to 0.
            emptyHeight = Math.max(parent.getHeight() - count * lastView.getHeight() - titleItemHeight, 0);
        }
        return emptyHeight;
    }

    /**
     * Static, so it holds no adapter reference; the title TextView is looked up once for each
     * inflated title row.
     */
    private static final class TitleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView titleView;
        private View itemView;

        public TitleViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "2de64e3339013e3eb39f4c3ff8547829", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "2de64e3339013e3eb39f4c3ff8547829", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.textItemTitle);
        }
    }
}
