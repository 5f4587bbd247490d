/*
 * Shows one highlighted destination as a card with an image, a name, a weather line and a
 * description, and reports taps on the card. The constructor inflates the layout, caches its views
 * and sets a single click listener on the card. setData stores the cell in hotCell and fills the
 * views. The click listener reads hotCell and rightItemClickListener only when the card is tapped,
 * and it checks neither for null. So setData and setOnRightItemClickListener both need to have
 * been called before the card can be tapped.
 */
package com.meituan.android.travel.destinationcitylist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean.ItemsBean.DestinationCellsBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDestinationCityListHotLabView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by CollectionUtils2.loadImage only when the cell has a non-empty image URL.
     */
    private ImageView labImage;
    /**
     * Card container. It is the only click target and the view collapsed when there is no image.
     */
    private LinearLayout labLayout;
    private TextView labNameView;
    private TextView labWeatherView;
    private TextView labDesView;
    /**
     * Cell from the latest setData. The click listener reads it at tap time, so a rebind changes
     * what the next tap reports without touching the listener.
     */
    private DestinationCellsBean hotCell;
    private ListReactionWithAnchorGroup.CityClickListener rightItemClickListener;

    /**
     * Delegates through the two-argument constructor to the three-argument one, so setup happens
     * in every case. Its own patch check runs after that.
     */
    public TravelDestinationCityListHotLabView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6fd86a9180e29cc4f4885af02ea91c25", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6fd86a9180e29cc4f4885af02ea91c25", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDestinationCityListHotLabView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "d2ebff288e2ea349d3db592d0768acf4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "d2ebff288e2ea349d3db592d0768acf4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Two patch checks guard setup: the first for this constructor with its arguments, the second
     * with no arguments. If either reports a patch, the call is dispatched to it, and none of the
     * views below are inflated or cached.
     */
    public TravelDestinationCityListHotLabView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "08fdefd4ae74c07b598903c2198286f3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "08fdefd4ae74c07b598903c2198286f3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c51748315af94f3c4c2bc53c545c071", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c51748315af94f3c4c2bc53c545c071", new Class[0], Void.TYPE);
        } else {
            inflate(getContext(), R.layout.trip_travel__destination_hot_head_lab, this);
            this.labImage = (ImageView) findViewById(R.id.img_hot_lab);
            this.labNameView = (TextView) findViewById(R.id.tv_hot_lab_name);
            this.labWeatherView = (TextView) findViewById(R.id.tv_hot_lab_weather);
            this.labDesView = (TextView) findViewById(R.id.tv_hot_lab_des);
            this.labLayout = (LinearLayout) findViewById(R.id.linearLayout_hot_lab);
            // Set once here rather than in setData, so rebinding never stacks listeners. The data
            // for a tap comes from the fields at that moment.
            this.labLayout.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b2749cafb2fe1ee8c347953ef78d8cec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b2749cafb2fe1ee8c347953ef78d8cec", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The last argument is always -1 for taps from this card.
                    TravelDestinationCityListHotLabView.this.rightItemClickListener.onCityClicked(TravelDestinationCityListHotLabView.this.hotCell.uri, TravelDestinationCityListHotLabView.this.hotCell.tabName, TravelDestinationCityListHotLabView.this.hotCell.destinationId, -1);
                }
            });
        }
    }

    /**
     * The cell must not be null, because it is stored and read at once with no check.
     */
    public void setData(DestinationCellsBean destinationCellsBean) {
        if (PatchProxy.isSupport(new Object[]{destinationCellsBean}, this, changeQuickRedirect, false, "274b410622eab17a882a65656762fa01", 4611686018427387904L, new Class[]{DestinationCellsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationCellsBean}, this, changeQuickRedirect, false, "274b410622eab17a882a65656762fa01", new Class[]{DestinationCellsBean.class}, Void.TYPE);
            return;
        }
        this.hotCell = destinationCellsBean;
        String imageUrl = destinationCellsBean.getImageUrl();
        // Any non-empty URL makes the card visible again and starts the image load, which matters
        // when an earlier call collapsed it.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.labLayout.setVisibility(View.VISIBLE);
            CollectionUtils2.loadImage(getContext(), imageUrl, this.labImage);
        } else {
            // An empty image URL collapses the whole card, not only the image, and
            // gives up its space in the parent.
            this.labLayout.setVisibility(View.GONE);
        }
        // Each text is set to an empty string rather than left alone, so a cell with a null
        // weather, for example, clears the weather shown for the previous cell. TextUtils.isEmpty
        // treats null and an empty string alike.
        if (!TextUtils.isEmpty(destinationCellsBean.name)) {
            this.labNameView.setText(destinationCellsBean.name);
        } else {
            this.labNameView.setText("");
        }
        if (!TextUtils.isEmpty(destinationCellsBean.weather)) {
            this.labWeatherView.setText(destinationCellsBean.weather);
        } else {
            this.labWeatherView.setText("");
        }
        if (!TextUtils.isEmpty(destinationCellsBean.destinationInfo)) {
            this.labDesView.setText(destinationCellsBean.destinationInfo);
        } else {
            this.labDesView.setText("");
        }
    }

    /**
     * Replaces the listener for all later taps, because the card's click handler reads this field
     * each time.
     */
    public void setOnRightItemClickListener(ListReactionWithAnchorGroup.CityClickListener cityClickListener) {
        this.rightItemClickListener = cityClickListener;
    }
}
