/*
 * Shows one page of surrounding areas as a FlowLayout of tiles, set up with three columns and at
 * most two lines. setData rebuilds the page from a list of SurroundingAreaInfo.SurroundingAreaItem
 * entries. It hides the page when the list is empty; otherwise it clears the old tiles and builds
 * a new DestinationSurroundingAreaItemContentView for each item. Each tile gets the item's
 * ready-made visibility, single-line, ellipsize and text values, two images, tracking data and a
 * click listener built from the item. DestinationSurroundingAreaView calls setData with a slice of
 * at most six items for each page.
 */
package com.meituan.android.travel.destinationhomepage.block.destinationsurrounding;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.flowlayout.FlowLayout;

import java.util.List;

public class DestinationSurroundingAreaPageItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the tiles. It is looked up once in the constructor, then emptied and refilled on each
     * setData call.
     */
    private FlowLayout flowLayout;

    public DestinationSurroundingAreaPageItemView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "45c1606c9a1f3c877b5868c9b0ed5476", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "45c1606c9a1f3c877b5868c9b0ed5476", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaPageItemView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "a4071f1b5316602771f39485e67fac9d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "a4071f1b5316602771f39485e67fac9d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaPageItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "d6f28e559c62cb09143664230abefdaf", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "d6f28e559c62cb09143664230abefdaf", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ccbde20a842ff67a077ff42dac41e434", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ccbde20a842ff67a077ff42dac41e434", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The layout is inflated into this view first so that findViewById can find the flow
        // layout among its children.
        inflate(context, R.layout.trip_travel__surrounding_area_pager_item, this);
        this.flowLayout = (FlowLayout) findViewById(R.id.fl_surrounding_layout);
        // Three columns by two lines matches the six items per page that
        // DestinationSurroundingAreaView slices out. For example, page 1 receives items 6 to 11.
        this.flowLayout.setColumns(3);
        this.flowLayout.setMaxLines(2);
        // Gaps are given in dp and converted to pixels, so spacing scales with screen density.
        this.flowLayout.setHorizontalSpacing(DisplayUtils.dpToPx(context, 6.0f));
        this.flowLayout.setVerticalSpacing(DisplayUtils.dpToPx(context, 6.0f));
    }

    public void setData(List<SurroundingAreaInfo.SurroundingAreaItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1eabcc7f44c1be9d85eb23c5f95d1299", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1eabcc7f44c1be9d85eb23c5f95d1299", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // An empty list hides this page and returns before removeAllViews, so tiles from an
        // earlier call stay attached but are not shown.
        if (TravelCompatUtils.isCollectionEmpty(list)) {
            setVisibility(View.GONE);
            return;
        }
        // Visibility is restored because an earlier empty call may have hidden the page.
        setVisibility(View.VISIBLE);
        // Clearing first stops a repeated setData call from stacking new tiles after the old ones.
        this.flowLayout.removeAllViews();
        for (SurroundingAreaInfo.SurroundingAreaItem surroundingAreaItem : list) {
            // A new tile is built for every item on every call; tiles are never reused across
            // calls.
            DestinationSurroundingAreaItemContentView destinationSurroundingAreaItemContentView = new DestinationSurroundingAreaItemContentView(getContext());
            // This binding step is guarded by the item class's own changeQuickRedirect. If it is
            // dispatched, none of the field setup below runs, but the bare tile is still added to
            // the layout.
            if (PatchProxy.isSupport(new Object[]{destinationSurroundingAreaItemContentView}, surroundingAreaItem, SurroundingAreaInfo.SurroundingAreaItem.changeQuickRedirect, false, "735d09f0b577c56b2a4cae363368eda7", 4611686018427387904L, new Class[]{DestinationSurroundingAreaItemContentView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{destinationSurroundingAreaItemContentView}, surroundingAreaItem, SurroundingAreaInfo.SurroundingAreaItem.changeQuickRedirect, false, "735d09f0b577c56b2a4cae363368eda7", new Class[]{DestinationSurroundingAreaItemContentView.class}, Void.TYPE);
            } else {
                // Visibility, single-line and ellipsize values come precomputed on the item, so
                // they are applied as they are, with no decisions made here.
                destinationSurroundingAreaItemContentView.areaTextView.setVisibility(surroundingAreaItem.areaVisibility);
                destinationSurroundingAreaItemContentView.areaTextView.setText(surroundingAreaItem.areaName);
                destinationSurroundingAreaItemContentView.areaTextView.setSingleLine(surroundingAreaItem.areaSingleLine);
                destinationSurroundingAreaItemContentView.areaTextView.setEllipsize(surroundingAreaItem.areaEllipsize);
                destinationSurroundingAreaItemContentView.distanceTextView.setVisibility(surroundingAreaItem.distanceVisibility);
                destinationSurroundingAreaItemContentView.distanceTextView.setText(surroundingAreaItem.distanceText);
                destinationSurroundingAreaItemContentView.distanceTextView.setSingleLine(surroundingAreaItem.distanceSingleLine);
                destinationSurroundingAreaItemContentView.distanceTextView.setEllipsize(surroundingAreaItem.distanceEllipsize);
                destinationSurroundingAreaItemContentView.tagTextView.setVisibility(surroundingAreaItem.tagVisibility);
                destinationSurroundingAreaItemContentView.tagTextView.setSingleLine(surroundingAreaItem.tagSingleLine);
                destinationSurroundingAreaItemContentView.tagTextView.setEllipsize(surroundingAreaItem.tagEllipsize);
                destinationSurroundingAreaItemContentView.tagTextView.setText(surroundingAreaItem.tagText);
                // tagColor goes through ToastUtils.parseColor before it is used as the tag's text
                // color.
                destinationSurroundingAreaItemContentView.tagTextView.setTextColor(ToastUtils.parseColor(surroundingAreaItem.tagColor));
                // Both images use the image context derived from the item's info; the mask image
                // loads into maskedGlassView of the same tile.
                CollectionUtils2.loadImage(SurroundingAreaInfo.getImageContext(surroundingAreaItem.info), surroundingAreaItem.areaImageUrl, destinationSurroundingAreaItemContentView.areaImage);
                CollectionUtils2.loadImage(SurroundingAreaInfo.getImageContext(surroundingAreaItem.info), surroundingAreaItem.maskImageUrl, destinationSurroundingAreaItemContentView.maskedGlassView);
                // Marks the tile for IcebergTracker as a click event with a fixed bid and the
                // travel channel. The extras add the destination city from item.info and the area
                // name.
                IcebergTracker.clickEvent(destinationSurroundingAreaItemContentView).bid("c_T4Bsg_1212d").channel("travel");
                IcebergTracker.extras(destinationSurroundingAreaItemContentView).put("destination_city", surroundingAreaItem.info.destinationCity).put("name", surroundingAreaItem.areaName);
                // The listener is built from this item, so each tile's click carries its own item.
                destinationSurroundingAreaItemContentView.setOnClickListener(new SurroundingAreaInfo.SurroundingAreaItem.ItemClickListener(surroundingAreaItem));
            }
            // The tile is added outside the if/else, so it is attached whether the binding ran
            // here or was dispatched.
            this.flowLayout.addView(destinationSurroundingAreaItemContentView);
        }
    }
}
