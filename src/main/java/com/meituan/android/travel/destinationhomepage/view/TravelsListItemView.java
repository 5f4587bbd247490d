/*
 * Lays out one row in code: a 110x82dp picture frame with a small tag pinned to its top left, and
 * beside it a column holding a title, a row of label tags and three grey 12sp lines. setData
 * copies a DestinationPoiData into these views. It takes each part's visibility, line limit and
 * ellipsis point straight from fields the data already holds, and ignores only a non-positive line
 * count. The tag row is rebuilt on every bind, and bindText holds the steps shared by the four
 * text lines.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.destinationhomepage.data.DestinationPoiData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One travel note of the destination page: its picture (with the image tag over it) beside the
 * title, the text tags, the travel date, the type and the period. Each part follows the display
 * flag and the line settings the data works out in initItemCollection.
 */
public class TravelsListItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private TextView imageTagView;
    private TextView titleView;
    private LinearLayout tagsLayout;
    private TextView travelDateView;
    private TextView typeView;
    private TextView periodView;

    public TravelsListItemView(Context context) {
        super(context);
        // With a patch the constructor returns before any child exists, and every view field stays
        // null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9e1c3a5b7d0f2e4a6c8b1d3f5a7c9e0d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9e1c3a5b7d0f2e4a6c8b1d3f5a7c9e0d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        FrameLayout imageLayout = new FrameLayout(context);
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLayout.addView(this.imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.imageTagView = new TextView(context);
        this.imageTagView.setTextSize(10.0f);
        // Added after the picture, the tag is drawn above it. TOP|LEFT pins it to the picture's
        // top-left corner.
        imageLayout.addView(this.imageTagView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(imageLayout, new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 110.0f), DisplayUtils.dp2px(context, 82.0f)));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Width 0 with weight 1 gives the text column the width left after the 110dp picture and
        // the 10dp margin.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textParams.leftMargin = DisplayUtils.dp2px(context, 10.0f);
        addView(textLayout, textParams);
        // The order of these additions sets the vertical order: title, tags, travel date, type,
        // period.
        this.titleView = addText(textLayout, 15.0f, 0xFF222222);
        this.tagsLayout = new LinearLayout(context);
        this.tagsLayout.setOrientation(HORIZONTAL);
        textLayout.addView(this.tagsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.travelDateView = addText(textLayout, 12.0f, 0xFF999999);
        this.typeView = addText(textLayout, 12.0f, 0xFF999999);
        this.periodView = addText(textLayout, 12.0f, 0xFF999999);
    }

    /**
     * Each line spans the parent's width and wraps its height. The caller keeps the returned view
     * to bind it later.
     */
    private TextView addText(LinearLayout parent, float size, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(size);
        textView.setTextColor(color);
        parent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setData(DestinationPoiData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0b2d4f6a8c1e3a5c7e9b0d2f4a6c8e1f", 4611686018427387904L, new Class[]{DestinationPoiData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0b2d4f6a8c1e3a5c7e9b0d2f4a6c8e1f", new Class[]{DestinationPoiData.class}, Void.TYPE);
            return;
        }
        // Null data returns early, so the views keep whatever the previous bind put there.
        if (data == null) {
            return;
        }
        // An empty image URL leaves the old picture rather than clearing it.
        if (!TextUtils.isEmpty(data.image)) {
            CollectionUtils2.loadImage(getContext(), data.image, this.imageView);
        }
        // imgTagTvDisplay is used directly as a View visibility constant. For example, View.GONE
        // (8) hides the tag and frees its space.
        this.imageTagView.setVisibility(data.imgTagTvDisplay);
        // Without an imageTag, the tag keeps its previous text and colors, and only its visibility
        // follows the data.
        if (data.imageTag != null) {
            this.imageTagView.setText(data.imageTag.text);
            // The literal arguments are white and black at alpha 0x99, about 60% opaque. How they
            // combine with the tag's own colors is decided inside getColor and getBackgroundColor.
            this.imageTagView.setTextColor(data.imageTag.getColor(0xFFFFFFFF));
            this.imageTagView.setBackgroundColor(data.imageTag.getBackgroundColor(0x99000000));
        }
        bindText(this.titleView, data.title, data.titleDisplay, data.titleMaxLine, data.titleEnd);
        this.tagsLayout.setVisibility(data.tagsDisplay);
        // Clearing first keeps labels from piling up across binds. A row bound twice with three
        // labels shows three, not six.
        this.tagsLayout.removeAllViews();
        if (!TravelCompatUtils.isCollectionEmpty(data.labelViewDataList)) {
            for (TripLabelView.LabelData labelData : data.labelViewDataList) {
                TripLabelView labelView = new TripLabelView(getContext());
                labelView.setData(labelData);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every label, the last one included, gets a 4dp right margin.
                params.rightMargin = DisplayUtils.dp2px(getContext(), 4.0f);
                this.tagsLayout.addView(labelView, params);
            }
        }
        // The date line takes its flags from the fields named travelData*, used here as they
        // stand.
        bindText(this.travelDateView, data.travelDate, data.travelDataDisplay, data.travelDataMaxLine, data.travelDataEnd);
        bindText(this.typeView, data.type, data.typeDisplay, data.typeMaxLine, data.typeEnd);
        bindText(this.periodView, data.period, data.periodDisplay, data.periodMaxLine, data.periodEnd);
    }

    private static void bindText(TextView textView, String text, int visibility, int maxLines, TextUtils.TruncateAt end) {
        textView.setVisibility(visibility);
        textView.setText(text);
        // A line count of 0 or less skips setMaxLines, so the TextView keeps its earlier limit. A
        // row bound first with 2 and then with 0 stays capped at 2 lines.
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
        // A null end reaches setEllipsize unchanged, and the TextView then cuts overflowing text
        // without an ellipsis.
        textView.setEllipsize(end);
    }
}
