/*
 * Shows one row of the hot-destination grid as two image-and-title cells. The left cell comes from
 * the item's cell and the right from its optional extraCell. setData fills both sides and hides
 * the right one when it is absent. A tap on either side goes to the listener set through
 * setOnRightItemClickListener, with the tapped cell's uri, tab name and destination id.
 */
package com.meituan.android.travel.destinationcitylist.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.item.SingleCellItem;
import com.meituan.android.travel.utils.CollectionUtils2;

public class HotView extends LinearLayout {

    private FrameLayout leftContainer, rightContainer;
    private TextView leftTitle, rightTitle;
    private ImageView leftImage, rightImage;
    /**
     * Item last bound by setData; the click handlers read it at click time, so rebinding changes
     * what a later tap reports.
     */
    private SingleCellItem data;
    /**
     * 外部的事件处理
     */
    private ListReactionWithAnchorGroup.CityClickListener rightItemClickListener;

    public HotView(Context context) {
        this(context, null);
    }

    public HotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // The layout is inflated with this view as its root, so the findViewById lookups below
        // search the inflated children.
        inflate(getContext(), R.layout.trip_travel__destination_cell_right_item, this);
        leftContainer = (FrameLayout) findViewById(R.id.travel_destination_left);
        rightContainer = (FrameLayout) findViewById(R.id.travel_destination_right);
        leftTitle = (TextView) findViewById(R.id.tv_travel_categoies_title_left);
        rightTitle = (TextView) findViewById(R.id.tv_travel_categoies_title_right);
        leftImage = (ImageView) findViewById(R.id.ig_travel_destination_left);
        rightImage = (ImageView) findViewById(R.id.ig_travel_destination_right);

        leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setData or without a listener are ignored; View.NO_ID is passed
                // as the last argument, whereas LocationView passes a button index of 0 to 2.
                if(rightItemClickListener!=null&&data!=null&&data.cell!=null) {
                    rightItemClickListener.onCityClicked(data.cell.uri, data.cell.tabName, data.cell.destinationId, View.NO_ID);
                }
            }
        });

        rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right-side taps report extraCell and are dropped when the item has no second
                // cell.
                if(rightItemClickListener!=null&&data!=null&&data.extraCell!=null) {
                    rightItemClickListener.onCityClicked(data.extraCell.uri, data.extraCell.tabName, data.extraCell.destinationId, View.NO_ID);
                }
            }
        });
    }

    /**
     * data and data.cell must be non-null because both are dereferenced straight away; only
     * extraCell may be missing.
     */
    public void setData(SingleCellItem data){
        this.data = data;
        leftTitle.setText(data.cell.name);
        CollectionUtils2.loadImage(getContext(), data.cell.getImageUrl(), leftImage);
        if(data.extraCell!=null){
            rightContainer.setVisibility(VISIBLE);
            rightTitle.setText(data.extraCell.name);
            CollectionUtils2.loadImage(getContext(), data.extraCell.getImageUrl(), rightImage);
        }else {
            // INVISIBLE rather than GONE keeps the empty right slot's space in the row, so a lone
            // left cell stays on its side.
            rightContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * The listener is only read inside the click handlers, so it can be set before or after
     * setData.
     */
    public void setOnRightItemClickListener(ListReactionWithAnchorGroup.CityClickListener listener) {
        rightItemClickListener = listener;
    }
}
