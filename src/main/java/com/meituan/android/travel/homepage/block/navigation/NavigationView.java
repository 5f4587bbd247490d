/*
 * Draws the horizontal navigation bar and reports taps to one OnItemClickListener. The constructor
 * fixes a full-width, 48dp-high bar and registers view tracking, and setData rebuilds one
 * equal-width icon-and-label item per cell through createItem. A tap on an item with a non-empty
 * URL reports that URL. A tap on the first item without one reports jump_to_guesslike and
 * jump_to_top in turn, flipping the shared atTop field, which survives later setData calls.
 */
package com.meituan.android.travel.homepage.block.navigation;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NavigationView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored for creating child views and converting dp sizes in setData and createItem.
     */
    Context context;
    private Picasso picasso;
    /**
     * Null until setOnNavigationItemClickListener is called, and while it is null, taps do
     * nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Decides which scroll name the first tab sends next: false sends jump_to_guesslike and true
     * sends jump_to_top. It flips after each such tap, and neither setData nor removeAllViews
     * resets it.
     */
    private boolean atTop = false;

    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null stops
     * click reports.
     */
    public void setOnNavigationItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public NavigationView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "962504be7afe322fa42b0fc3281fa01c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "962504be7afe322fa42b0fc3281fa01c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a55aa9fddfa594c7ad42985ffda2560", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a55aa9fddfa594c7ad42985ffda2560", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        this.context = context;
        picasso = Picasso.with(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this.context, 48.0f)));
        setBackgroundColor(0xF2FFFFFF);

        // The bar itself is registered for view tracking, and each item gets its own click
        // tracking in setData.
        IcebergTracker.viewEvent(this).bid("b_xkkuxn7m");
        IcebergTracker.bindTag(this, "trip_homepage_new_navigation_tab_tag");
        IcebergTracker.extras(this).apply();
    }

    public void setData(NavigationDataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "41b9b1a3ec8c3d643a70a84e8d9d7a02", 4611686018427387904L, new Class[]{NavigationDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "41b9b1a3ec8c3d643a70a84e8d9d7a02", new Class[]{NavigationDataBean.class}, Void.TYPE);
            return;
        }
        // A null bean or an empty cell list hides the bar and returns before removeAllViews, so
        // earlier items stay attached but hidden.
        if (data == null || CollectionUtils2.isEmpty(data.getNavigationCellList())) {
            setVisibility(GONE);
            return;
        }

        // Clearing first keeps repeated setData calls from stacking a second set of items onto the
        // bar.
        removeAllViews();
        setVisibility(VISIBLE);
        List<NavigationDataBean.NavigationCellListBean> cellList = data.getNavigationCellList();
        int iconSize = DensityUtils.dpToPx(context, 32.0f);
        // Every item shares these params: width 0 with weight 1 splits the bar evenly, so four
        // cells each get a quarter of the width.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        itemParams.weight = 1.0f;
        // One 32dp square params object is reused for every icon.
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(iconSize, iconSize);
        for (int i = 0; i < cellList.size(); i++) {
            final NavigationDataBean.NavigationCellListBean cell = cellList.get(i);
            // Only the first item is drawn with the selected text colour.
            LinearLayout item = createItem(cell, itemParams, iconParams, i == 0);
            // the first item is the special jump-to-top / jump-to-guesslike tab
            item.setTag(Boolean.valueOf(i == 0));
            item.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c3a843f59b75cdfa0ee824428a62e2fc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c3a843f59b75cdfa0ee824428a62e2fc", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A non-empty URL wins, even on the first item, so a first cell with a URL
                    // never sends a scroll name. Example: with atTop false, tapping a URL-less
                    // first item sends jump_to_guesslike and sets atTop to true. The next tap
                    // sends jump_to_top and sets it back to false.
                    if (itemClickListener != null && !TextUtils.isEmpty(cell.getUrl())) {
                        itemClickListener.onItemClick(cell.getUrl());
                    } else if (itemClickListener != null && view.getTag() instanceof Boolean && (Boolean) view.getTag()) {
                        String action = atTop ? "jump_to_top" : "jump_to_guesslike";
                        itemClickListener.onItemClick(action);
                        atTop = !atTop;
                    }
                }
            });
            IcebergTracker.bindTag(item, "trip_homepage_new_navigation_tag");
            IcebergTracker.clickEvent(item).bid("b_4tx7iz9f");
            // The tracking extras record the cell text and its position i in the list.
            IcebergTracker.extras(item).setTitle(cell.getText()).setIndex(i);
            addView(item);
        }
    }

    /**
     * Builds one vertical item: a fixed-size icon above a 10sp centred label, with 4dp bottom
     * padding. It returns the item unattached, and setData adds it to the bar.
     */
    private LinearLayout createItem(NavigationDataBean.NavigationCellListBean cell, LinearLayout.LayoutParams itemParams, ViewGroup.LayoutParams iconParams, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{cell, itemParams, iconParams, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6acd1829a0b86119d90b8a9fad162846", 4611686018427387904L, new Class[]{NavigationDataBean.NavigationCellListBean.class, LinearLayout.LayoutParams.class, ViewGroup.LayoutParams.class, boolean.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{cell, itemParams, iconParams, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6acd1829a0b86119d90b8a9fad162846", new Class[]{NavigationDataBean.NavigationCellListBean.class, LinearLayout.LayoutParams.class, ViewGroup.LayoutParams.class, boolean.class}, LinearLayout.class);
        }

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(itemParams);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        TextView title = new TextView(context);
        title.setTextSize(10.0f);
        title.setText(cell.getText());
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The selected item reads getSelectedColor and the others read getColor. Each string is
        // parsed by TravelCompatUtils.parseColor, with the given constant passed as the fallback
        // argument.
        if (selected) {
            title.setTextColor(TravelCompatUtils.parseColor(cell.getSelectedColor(), 0xFF1C8FEA));
        } else {
            title.setTextColor(TravelCompatUtils.parseColor(cell.getColor(), 0xFF626566));
        }
        CollectionUtils2.loadImage(getContext(), cell.getIcon(), R.color.white, icon);
        item.addView(icon);
        item.addView(title);
        item.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 4.0f));
        return item;
    }
}
