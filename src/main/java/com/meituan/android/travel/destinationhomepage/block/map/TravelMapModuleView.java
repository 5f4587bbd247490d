/*
 * Builds the destination page's map module as a stack: a 180dp picture across the full width, with
 * a padded column pinned to its bottom edge. The column holds a vertical card of POI rows above a
 * horizontal row of equal-width filter entries. setPoiViewAttrList or setPoiViewAttr fills the
 * card, and setFilterItemViewAttrList fills the row; each call clears the container it fills, so
 * repeated calls replace content. Every row or entry gets a click handler that reads the shared
 * clickListener at tap time and passes it the tapped view, its index and its data. show and hide
 * fade only the POI card, and release cancels that fade, empties both containers and drops the
 * listener.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.destinationhomepage.data.TravelDeatinationMapModuleData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The map module of the destination page: the map picture, over it a card of POIs (or one
 * default line) and a row of filter entries. A tap on a POI or a filter goes to the listener.
 */
public class TravelMapModuleView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private LinearLayout poiView;
    private LinearLayout filterView;
    /**
     * 10dp in pixels, worked out once in the constructor and read back through getFilterTopMargin.
     */
    private int filterTopMargin;
    /**
     * Read when a tap happens rather than when a row is built, so a listener set after the rows
     * exist still gets their taps; while it is null, taps are dropped.
     */
    private OnMapModuleViewClickListener clickListener;

    /**
     * The two overloads are told apart by the type of the first argument, so a POI tap and a
     * filter tap land in different methods.
     */
    public interface OnMapModuleViewClickListener {
        void onItemClick(TravelMapPoiView view, int position, TravelMapPoiView.PoiData data);

        void onItemClick(FilterItemView view, int position, FilterItemView.FilterItemData data);
    }

    public TravelMapModuleView(Context context) {
        super(context);
        // When PatchProxy.isSupport returns true, accessDispatch runs and the constructor returns
        // after super(context) with none of the child views made, leaving these fields null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e9b3d7f1a4c6e8a0c2f4b6d8f0a2c4e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e9b3d7f1a4c6e8a0c2f4b6d8f0a2c4e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.iconView = new ImageView(context);
        this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fixed at 180dp tall across the full width; CENTER_CROP fills that box and crops whatever
        // of the picture overflows it.
        addView(this.iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 180.0f)));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels, used as padding on all four sides of the column that holds the card and
        // the filters.
        int margin = DisplayUtils.dp2px(context, 12.0f);
        column.setPadding(margin, margin, margin, margin);
        this.poiView = new LinearLayout(context);
        this.poiView.setOrientation(LinearLayout.VERTICAL);
        column.addView(this.poiView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.filterView = new LinearLayout(context);
        this.filterView.setOrientation(LinearLayout.HORIZONTAL);
        this.filterTopMargin = DisplayUtils.dp2px(context, 10.0f);
        column.addView(this.filterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gravity.BOTTOM pins the column to the frame's bottom edge, so the card and filters sit
        // over the lower part of the picture.
        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnMapModuleViewClickListener(OnMapModuleViewClickListener listener) {
        // No patch check here; this one listener serves every POI row and every filter entry.
        this.clickListener = listener;
    }

    /** One row per POI; a tap reports the POI and its row. */
    public void setPoiViewAttrList(List<TravelMapPoiView.PoiData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6f0c4e8a2b5d7f9b1d3a5c7e9b1d3f5f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6f0c4e8a2b5d7f9b1d3a5c7e9b1d3f5f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first makes a second call replace the rows instead of adding to them; a null
        // list then leaves the card empty.
        this.poiView.removeAllViews();
        if (list == null) {
            return;
        }
        // The list index becomes the position reported on a tap, so the first POI is 0; elements
        // must not be null, since addPoi calls bind on each.
        for (int i = 0; i < list.size(); i++) {
            addPoi(list.get(i), i);
        }
    }

    /** The single default line shown when the module has no POI list. */
    public void setPoiViewAttr(TravelMapPoiView.PoiData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7a1d5f9b3c6e8a0c2e4b6d8f0b2d4f6a", 4611686018427387904L, new Class[]{TravelMapPoiView.PoiData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7a1d5f9b3c6e8a0c2e4b6d8f0b2d4f6a", new Class[]{TravelMapPoiView.PoiData.class}, Void.TYPE);
            return;
        }
        // Drops any rows from an earlier call, so the card holds at most this one line, reported
        // at position 0.
        this.poiView.removeAllViews();
        if (data != null) {
            addPoi(data, 0);
        }
    }

    private void addPoi(final TravelMapPoiView.PoiData data, final int position) {
        final TravelMapPoiView view = new TravelMapPoiView(getContext());
        // The data fills its own row view through bind before the row is added to the card.
        data.bind(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // When no patch claims the tap, the listener is looked up now; view, position and
                // data are the values captured when this row was built.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8b2e6a0c4d7f9b1d3f5c7e9a1c3e5a7b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8b2e6a0c4d7f9b1d3f5c7e9a1c3e5a7b", new Class[]{View.class}, Void.TYPE);
                } else if (TravelMapModuleView.this.clickListener != null) {
                    TravelMapModuleView.this.clickListener.onItemClick(view, position, data);
                }
            }
        });
        // Rows are appended in call order, so they stack top to bottom in list order.
        this.poiView.addView(view);
    }

    /** One entry per filter, sharing the row's width; a tap reports the filter and its index. */
    public void setFilterItemViewAttrList(List<FilterItemView.FilterItemData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9c3f7b1d5e8a0c2e4a6d8f0b2e4a6c8c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9c3f7b1d5e8a0c2e4a6d8f0b2e4a6c8c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Cleared first so a new list replaces the old entries; a null list leaves the row empty.
        this.filterView.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Copied into finals so each click handler keeps its own index and data instead of the
            // loop's later values.
            final int position = i;
            final FilterItemView.FilterItemData data = list.get(i);
            final FilterItemView itemView = new FilterItemView(getContext());
            itemView.setData(data);
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0d4a8c2e6f9b1d3f5b7e9a1c3f5b7d9d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0d4a8c2e6f9b1d3f5b7e9a1c3f5b7d9d", new Class[]{View.class}, Void.TYPE);
                    } else if (TravelMapModuleView.this.clickListener != null) {
                        TravelMapModuleView.this.clickListener.onItemClick(itemView, position, data);
                    }
                }
            });
            // Zero width with weight 1 gives every entry an equal share: four filters in a
            // 360px-wide row get 90px each.
            this.filterView.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    /** Shows the POI card again once the list stops scrolling. */
    public void show() {
        // Only the POI card fades; the filter row stays visible. A new alpha animation on the same
        // view takes over from one still running, so quick hide and show calls end at the last
        // requested value.
        this.poiView.animate().alpha(1.0f).setDuration(200L).start();
    }

    /** Fades the POI card while the list scrolls. */
    public void hide() {
        // At alpha 0 the card still takes its space in the layout.
        this.poiView.animate().alpha(0.0f).setDuration(200L).start();
    }

    /** Drops the POI and filter views and their listeners. */
    public void release() {
        // Cancelling first stops a running fade from going on after the rows are gone; alpha stays
        // wherever the cancel left it.
        this.poiView.animate().cancel();
        this.poiView.removeAllViews();
        this.filterView.removeAllViews();
        this.clickListener = null;
    }

    /**
     * These static accessors hand out the given instance's private views and margin; each
     * dereferences its argument, so a null view throws NullPointerException.
     */
    public static View getPoiView(TravelMapModuleView view) {
        return view.poiView;
    }

    public static View getFilterView(TravelMapModuleView view) {
        return view.filterView;
    }

    public static int getFilterTopMargin(TravelMapModuleView view) {
        return view.filterTopMargin;
    }

    public static ImageView getIconView(TravelMapModuleView view) {
        return view.iconView;
    }

    /**
     * What the module shows, built from the map module's data by TravelMapBlockPresenter.
     */
    public static class ModuleViewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IconTitleArrowView.ArrowViewData headerData;
        public String backgroundImageUrl;
        public boolean showPoi;
        public boolean hasPoiList;
        public List<TravelMapPoiView.PoiData> poiDataList;
        public TravelMapPoiView.PoiData defaultPoiData;
        public boolean showFilter;
        public List<FilterItemView.FilterItemData> filterItemDataList;
        public boolean showModule;

        /**
         * One POI line from a cell; null for a cell without a title. The default line shows the
         * title only. The cell's link goes into extraText, which a tap opens.
         */
        public static TravelMapPoiView.PoiData createPoiData(TravelDeatinationMapModuleData.CellData cellData, String searchIcon, String searchDesc, boolean isDefault) {
            // The static patch check passes null as the target, as no instance is involved.
            if (PatchProxy.isSupport(new Object[]{cellData, searchIcon, searchDesc, new Byte(isDefault ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e5b9d3f7a0c2e4a6c8f0b2d4a6c8e0e", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.CellData.class, String.class, String.class, Boolean.TYPE}, TravelMapPoiView.PoiData.class)) {
                return (TravelMapPoiView.PoiData) PatchProxy.accessDispatch(new Object[]{cellData, searchIcon, searchDesc, new Byte(isDefault ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e5b9d3f7a0c2e4a6c8f0b2d4a6c8e0e", new Class[]{TravelDeatinationMapModuleData.CellData.class, String.class, String.class, Boolean.TYPE}, TravelMapPoiView.PoiData.class);
            }
            // TextUtils.isEmpty is true for both a null and an empty title, so no line is ever
            // built without a title.
            if (cellData == null || TextUtils.isEmpty(cellData.title)) {
                return null;
            }
            // For example, a reviewScore of 45 gives a rating of 4.5 on the five-star bar.
            TravelMapPoiView.PoiData poiData = new TravelMapPoiView.PoiData();
            poiData.title = cellData.title;
            // Review scores come out of 50; the bar shows five stars.
            poiData.rating = cellData.reviewScore / 10.0f;
            poiData.review = cellData.reviewInfo;
            poiData.distance = cellData.distanceInfo;
            // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty distance takes no space in
            // the line.
            poiData.distanceVisibility = TextUtils.isEmpty(cellData.distanceInfo) ? 8 : 0;
            // The search icon and description come from the caller, so every line built with the
            // same arguments shares them.
            poiData.iconUrl = searchIcon;
            poiData.desc = searchDesc;
            poiData.titleMode = isDefault;
            poiData.extraText = cellData.uri;
            return poiData;
        }
    }

    /**
     * One filter entry: its icon over its title.
     */
    public static class FilterItemView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView iconView;
        private TextView titleView;

        public FilterItemView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2f6c0e4a8b1d3f5b7d9a1c3e5b7d9f1f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2f6c0e4a8b1d3f5b7d9a1c3e5b7d9f1f", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // Icon above title, both centred; the icon is a fixed 24dp square.
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int size = DisplayUtils.dp2px(context, 24.0f);
            this.iconView = new ImageView(context);
            addView(this.iconView, new LinearLayout.LayoutParams(size, size));
            this.titleView = new TextView(context);
            this.titleView.setGravity(Gravity.CENTER);
            addView(this.titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public final void setData(FilterItemData data) {
            // A null item leaves whatever text and icon the entry already shows.
            if (data == null) {
                return;
            }
            this.titleView.setText(data.title);
            CollectionUtils2.loadImage(getContext(), data.iconUrl, this.iconView);
        }

        public static class FilterItemData {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String title;
            public String iconUrl;
            /**
             * Not shown by the entry; it reaches the listener inside the data on a tap.
             */
            public String uri;
        }
    }
}
