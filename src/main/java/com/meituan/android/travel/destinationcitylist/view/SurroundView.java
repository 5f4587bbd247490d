/*
 * Shows up to three nearby destinations for a SecondaryCellItem, each as a tappable block holding
 * a city name and a distance. The constructor inflates the layout and caches, for each of the
 * three slots, the container and its name and distance text views. setData binds mainCell, subCell
 * and extraCell to slots one to three, in order. The container, not the text, is both the click
 * target and the part hidden when a cell is missing. A tap passes the cell's uri, tabName and
 * destinationId to the listener from setItemClickListener, which is read at tap time, so the
 * setter may be called before or after setData.
 */
package com.meituan.android.travel.destinationcitylist.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean.ItemsBean.DestinationCellsBean;
import com.meituan.android.travel.destinationcitylist.item.SecondaryCellItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SurroundView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Container of slot one. It takes the visibility and the click listener for the whole slot.
     */
    private View cityLayout1;
    private View cityLayout2;
    private View cityLayout3;
    /**
     * Name text inside cityLayout1. The numbers 1 to 3 line up across the layout, name and
     * distance groups.
     */
    private TextView cityNameView1;
    private TextView cityNameView2;
    private TextView cityNameView3;
    /**
     * Shows the cell's distance string as given; no formatting is applied here.
     */
    private TextView distanceView1;
    private TextView distanceView2;
    private TextView distanceView3;
    /**
     * Taps are ignored while this is null.
     */
    private ListReactionWithAnchorGroup.CityClickListener itemClickListener;

    /**
     * Goes through the two-argument constructor to the three-argument one, so the layout is always
     * inflated. This constructor's patch check runs after that chain returns.
     */
    public SurroundView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "998f5d8055043271e1b6daaac5d0aeca", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "998f5d8055043271e1b6daaac5d0aeca", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SurroundView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "354703b6f7fd71e14d016c0965eec073", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "354703b6f7fd71e14d016c0965eec073", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * If PatchProxy reports a patch, the call is dispatched to it and returns before inflate,
     * leaving all nine view fields unassigned.
     */
    public SurroundView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "873656ae9b288f386681ba2e57673f19", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "873656ae9b288f386681ba2e57673f19", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.trip_travel__destination_city_list_surround_view, this);
        this.cityLayout1 = findViewById(R.id.linearCity1);
        this.cityLayout2 = findViewById(R.id.linearCity2);
        this.cityLayout3 = findViewById(R.id.linearCity3);
        this.cityNameView1 = (TextView) findViewById(R.id.textCity1);
        this.cityNameView2 = (TextView) findViewById(R.id.textCity2);
        this.cityNameView3 = (TextView) findViewById(R.id.textCity3);
        this.distanceView1 = (TextView) findViewById(R.id.textDistance1);
        this.distanceView2 = (TextView) findViewById(R.id.textDistance2);
        this.distanceView3 = (TextView) findViewById(R.id.textDistance3);
    }

    /**
     * A null item is ignored, and the slots keep the previous binding. Each cell is handled on its
     * own. With mainCell set and subCell and extraCell null, only slot one shows, while slots two
     * and three keep their space but are invisible.
     */
    public void setData(SecondaryCellItem secondaryCellItem) {
        if (PatchProxy.isSupport(new Object[]{secondaryCellItem}, this, changeQuickRedirect, false, "d4a02a39d5b453b40b15219c8db58a89", 4611686018427387904L, new Class[]{SecondaryCellItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondaryCellItem}, this, changeQuickRedirect, false, "d4a02a39d5b453b40b15219c8db58a89", new Class[]{SecondaryCellItem.class}, Void.TYPE);
        } else if (secondaryCellItem != null) {
            bindCity(this.cityLayout1, this.cityNameView1, this.distanceView1, secondaryCellItem.mainCell);
            bindCity(this.cityLayout2, this.cityNameView2, this.distanceView2, secondaryCellItem.subCell);
            bindCity(this.cityLayout3, this.cityNameView3, this.distanceView3, secondaryCellItem.extraCell);
        }
    }

    /**
     * Takes a slot's container, name view and distance view together, so the three views passed in
     * one call must belong to the same slot.
     */
    private void bindCity(View view, TextView textView, TextView textView2, final DestinationCellsBean destinationCellsBean) {
        if (PatchProxy.isSupport(new Object[]{view, textView, textView2, destinationCellsBean}, this, changeQuickRedirect, false, "e64e71bbadcac1413f907f0c4498b46e", 4611686018427387904L, new Class[]{View.class, TextView.class, TextView.class, DestinationCellsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, textView, textView2, destinationCellsBean}, this, changeQuickRedirect, false, "e64e71bbadcac1413f907f0c4498b46e", new Class[]{View.class, TextView.class, TextView.class, DestinationCellsBean.class}, Void.TYPE);
        } else if (destinationCellsBean == null) {
            // Hiding the container hides both of its texts. They keep their old values, which the
            // next non-null bind overwrites. INVISIBLE, unlike GONE, keeps the slot's space in the
            // row.
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(null);
        } else {
            textView.setText(destinationCellsBean.name);
            textView2.setText(destinationCellsBean.distance);
            // Set again because an earlier bind with a null cell may have hidden this container.
            view.setVisibility(View.VISIBLE);
            // The listener captures this cell, so a tap reports the cell bound at that time.
            // Rebinding the slot replaces the listener.
            view.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "1426320cb46d17185c82043d7711d10c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "1426320cb46d17185c82043d7711d10c", new Class[]{View.class}, Void.TYPE);
                    } else if (SurroundView.this.itemClickListener != null) {
                        // The last argument is always -1 for taps from this view.
                        SurroundView.this.itemClickListener.onCityClicked(destinationCellsBean.uri, destinationCellsBean.tabName, destinationCellsBean.destinationId, -1);
                    }
                }
            });
        }
    }

    /**
     * Passing null keeps the bound listeners on the containers but makes their taps do nothing.
     */
    public void setItemClickListener(@Nullable ListReactionWithAnchorGroup.CityClickListener cityClickListener) {
        this.itemClickListener = cityClickListener;
    }
}
