/*
 * Builds one vertical deal card with an image, an oblique tag over it, title, prices, discount,
 * tag row, detail text and divider, all exposed as public fields for a caller to fill in. Every
 * constructor chains into the three-argument one, which calls init. There the view gets its
 * selector background and match-parent-by-wrap-content params, inflates its layout into itself and
 * looks up each child. A Picasso instance is obtained during init so callers can load the card
 * image through it.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.squareup.picasso.Picasso;

public class JJCellView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView imageView;
    public ObliqueTagView imageDescView;
    public TextView titleView;
    public TextView priceView;
    public TextView originPriceView;
    public TextView discountView;
    public LabelLinearLayout tagLayout;
    public TextView detailListView;
    public View dividerView;

    /**
     * Set in init from this view's context, so it is non-null once construction finishes.
     */
    public Picasso picasso; //图片缓存类

    public JJCellView(Context context) {
        this(context, null);
    }

    public JJCellView(Context context, @Nullable AttributeSet attrs) {
        // Unlike a constructor that drops its arguments, this passes the XML attributes on, so
        // they reach the LinearLayout superclass.
        this(context, attrs, 0);
    }

    public JJCellView(Context context, @Nullable AttributeSet attrs, int defStyleRes) {
        super(context, attrs, 0);
        init();
    }

    private void init() {
        picasso = Picasso.with(getContext());
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.trip_travel__poi_detail_deal_cell_selector));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the children here; every findViewById call below
        // depends on this step running first.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_shelf_jj_cell, this);
        imageView = (ImageView) findViewById(R.id.jj_cell_image);
        imageDescView = (ObliqueTagView) findViewById(R.id.jj_cell_image_desc);
        titleView = (TextView) findViewById(R.id.jj_cell_title);
        priceView = (TextView) findViewById(R.id.jj_cell_price);
        originPriceView = (TextView) findViewById(R.id.jj_cell_origin_price);
        discountView = (TextView) findViewById(R.id.jj_cell_discount);
        tagLayout = (LabelLinearLayout) findViewById(R.id.jj_cell_tag_layout);
        detailListView = (TextView) findViewById(R.id.jj_cell_detaillist);
        dividerView = findViewById(R.id.jj_cell_divider);
        // Only the left margin is set for the tag row here; no width cap is applied, so its width
        // comes from the inflated layout.
        tagLayout.setMarginLeft(DisplayUtils.dp2px(getContext(), 4.0F));
    }
}
