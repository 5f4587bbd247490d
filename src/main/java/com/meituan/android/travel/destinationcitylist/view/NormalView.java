/*
 * Shows a row of up to three destination city buttons for a PrimaryCellItem and reports taps on
 * them. The constructor inflates the layout and caches the three buttons. setData binds mainCell,
 * subCell and extraCell to buttons one to three, in that order. Each bound button's click passes
 * that cell's uri, tabName and destinationId to the listener given to setItemClickListener. The
 * listener is read when the tap happens, not when the button is bound, so it may be set before or
 * after setData.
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
import com.meituan.android.travel.destinationcitylist.item.PrimaryCellItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NormalView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up once in the constructor from the inflated layout and reused by every later setData
     * call.
     */
    private TextView cityButton1;
    private TextView cityButton2;
    private TextView cityButton3;
    /**
     * Taps are ignored while this is null.
     */
    @Nullable
    private ListReactionWithAnchorGroup.CityClickListener itemClickListener;

    /**
     * Delegates through the two-argument constructor to the three-argument one, so the layout is
     * inflated in every case. This constructor's own patch check runs only after that chain has
     * finished.
     */
    public NormalView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2483e50786b7425632ea2f84980b056d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2483e50786b7425632ea2f84980b056d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NormalView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "962b8c9e0352e4e2547ab78a3b6252a6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "962b8c9e0352e4e2547ab78a3b6252a6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * When PatchProxy reports a patch for this constructor, the call is dispatched to it and
     * returns before inflate, so the three button fields are not assigned here.
     */
    public NormalView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "9f0edf42a0f796ab30ce44d59339359d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "9f0edf42a0f796ab30ce44d59339359d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflating with this view as the root attaches the layout's children to the frame itself,
        // which is why findViewById on this view finds the buttons on the next lines.
        inflate(getContext(), R.layout.trip_travel__destination_city_list_normal_view, this);
        this.cityButton1 = (TextView) findViewById(R.id.buttonCity1);
        this.cityButton2 = (TextView) findViewById(R.id.buttonCity2);
        this.cityButton3 = (TextView) findViewById(R.id.buttonCity3);
    }

    /**
     * A null item is ignored, and the buttons keep whatever the previous call bound. Each cell is
     * checked on its own. For example, an item with mainCell and subCell set but extraCell null
     * shows two buttons and leaves the third invisible.
     */
    public void setData(PrimaryCellItem primaryCellItem) {
        if (PatchProxy.isSupport(new Object[]{primaryCellItem}, this, changeQuickRedirect, false, "307653b118c047149c1a295e4a18fe2c", 4611686018427387904L, new Class[]{PrimaryCellItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{primaryCellItem}, this, changeQuickRedirect, false, "307653b118c047149c1a295e4a18fe2c", new Class[]{PrimaryCellItem.class}, Void.TYPE);
        } else if (primaryCellItem != null) {
            bindCity(this.cityButton1, primaryCellItem.mainCell);
            bindCity(this.cityButton2, primaryCellItem.subCell);
            bindCity(this.cityButton3, primaryCellItem.extraCell);
        }
    }

    /**
     * Both branches set the visibility and the listener, so whatever an earlier bind left on this
     * button is overwritten either way. That lets one view be rebound to different items.
     */
    private void bindCity(TextView textView, final DestinationCellsBean destinationCellsBean) {
        if (PatchProxy.isSupport(new Object[]{textView, destinationCellsBean}, this, changeQuickRedirect, false, "adbe0a152bb3e13e2e330aed97c1e8e4", 4611686018427387904L, new Class[]{TextView.class, DestinationCellsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, destinationCellsBean}, this, changeQuickRedirect, false, "adbe0a152bb3e13e2e330aed97c1e8e4", new Class[]{TextView.class, DestinationCellsBean.class}, Void.TYPE);
        } else if (destinationCellsBean == null) {
            // An INVISIBLE button keeps its width and the other buttons stay in
            // their columns. Clearing the listener stops a reused button from firing for an
            // earlier city.
            textView.setVisibility(View.INVISIBLE);
            textView.setOnClickListener(null);
        } else {
            textView.setText(destinationCellsBean.name);
            // It has to be set again because an earlier bind may have hidden
            // this button.
            textView.setVisibility(View.VISIBLE);
            // The anonymous listener captures this cell, so a tap reports the cell bound at that
            // moment. A later bind replaces this listener rather than adding another.
            textView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2259b27ede032a852909e4b336d7d383", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2259b27ede032a852909e4b336d7d383", new Class[]{View.class}, Void.TYPE);
                    } else if (NormalView.this.itemClickListener != null) {
                        // The last argument is always -1 for taps from this view.
                        NormalView.this.itemClickListener.onCityClicked(destinationCellsBean.uri, destinationCellsBean.tabName, destinationCellsBean.destinationId, -1);
                    }
                }
            });
        }
    }

    /**
     * Passing null keeps the bound listeners on the buttons but makes their taps do nothing.
     */
    public void setItemClickListener(@Nullable ListReactionWithAnchorGroup.CityClickListener cityClickListener) {
        this.itemClickListener = cityClickListener;
    }
}
