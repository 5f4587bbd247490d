/*
 * Builds one vertical deal card by inflating a fixed layout into itself and exposing the title,
 * price, original price, discount, tag row, detail text and divider as public fields for a caller
 * to fill in. Every constructor chains down to the three-argument one, which calls init. Because
 * of that, the children already exist and are looked up by the time construction returns. The tag
 * row's width comes from a static value computed once, when the class is loaded.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;

/**
 * 默认卡片样式
 */
public class DefaultDealView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to derive contentWidth; neither value is recomputed after class load, so a later
     * change in screen width is not reflected.
     */
    private static final int imageWidth; //图片宽
    private static final int contentWidth; //内容区域宽

    static {
        imageWidth = CollectionUtils2.dp2px(152);
        // Example: if getScreenWidth returns 1080 and dp2px(152) returns 456, the content width is
        // 624.
        contentWidth = CollectionUtils2.getScreenWidth() - imageWidth;
    }

    public TextView titleView;
    public TextView priceView;
    public TextView originPriceView;
    public TextView discountView;
    public LabelLinearLayout tagLayout;
    public TextView detailListView;
    public View dividerView;

    public DefaultDealView(Context context) {
        this(context, null);
    }

    public DefaultDealView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    public DefaultDealView(Context context, @Nullable AttributeSet attrs, int defStyleRes) {
        super(context, attrs, 0);
        init();
    }

    /**
     * Order matters: orientation, background and layout params are set first, and the layout must
     * be inflated before any findViewById call, or those lookups find nothing.
     */
    private void init() {
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.trip_travel__poi_detail_deal_cell_selector));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_shelf_default_cell, this);
        titleView = (TextView) findViewById(R.id.default_deal_title);
        priceView = (TextView) findViewById(R.id.default_deal_price);
        originPriceView = (TextView) findViewById(R.id.default_deal_origin_price);
        discountView = (TextView) findViewById(R.id.default_deal_discount);
        tagLayout = (LabelLinearLayout) findViewById(R.id.default_deal_tag_layout);
        detailListView = (TextView) findViewById(R.id.default_deal_detaillist);
        dividerView = findViewById(R.id.default_deal_divider);

        //update style
        tagLayout.setMarginLeft(DisplayUtils.dp2px(getContext(), 4.0F));
        // Caps the tag row at the space left beside the 152-unit image column, using the shared
        // static value.
        tagLayout.setWidth(contentWidth);
    }
}
