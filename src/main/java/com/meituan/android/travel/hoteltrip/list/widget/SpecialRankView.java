/*
 * Builds a ranking card: a title view above two horizontal rows, with createItemView producing one
 * sized, bound and clickable tile per RankDeal. The constructor inflates the card layout and
 * stacks the title, topRow and bottomRow inside its inner LinearLayout. createRow sets each row's
 * orientation and padding. createItemView fills a SpecialRankItemView from a RankDeal: it picks
 * paddings by column count, shows only non-empty texts, styles the first tag, sizes the image URL
 * to the tile, reports an exposure, and wires a click that reports and opens the deal's schema.
 * The returned tile is not added to any row here.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.base.util.ColorParser;
import com.meituan.android.base.util.ImageSizeUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.HotelTripTracker;
import com.meituan.android.travel.hoteltrip.list.bean.RankDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 特色榜单
 */
public class SpecialRankView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and filled from outside: nothing in this class adds tiles to topRow or bottomRow.
     */
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public JJCellTitleView titleView;

    public SpecialRankView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // all of the local setup below is skipped, so the rows and title stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "27ebca015870f9b1c78781237174dca6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "27ebca015870f9b1c78781237174dca6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20bc5714d7d301763c7a972c7fd2c743", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20bc5714d7d301763c7a972c7fd2c743", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout to the FrameLayout, so R.id.layout
        // is found among its children; that inner LinearLayout receives the title and both rows.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_jj_special_rank, this).findViewById(R.id.layout);
        this.topRow = createRow();
        this.bottomRow = createRow();
        this.titleView = new JJCellTitleView(getContext());
        // The 6dp bottom margin separates the title
        // from the first row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, CollectionUtils2.dp2px(6));
        this.titleView.setLayoutParams(layoutParams);
        // The title, topRow and bottomRow are added in that order; reordering these calls reorders
        // the card.
        linearLayout.addView(this.titleView);
        linearLayout.addView(this.topRow);
        linearLayout.addView(this.bottomRow);
    }

    /**
     * Each call returns a fresh full-width horizontal row. Its 8dp start padding adds to each
     * tile's 8dp left margin, so the first tile sits 16dp from the row edge and each later tile
     * starts one tile width plus 8dp after the previous one.
     */
    private LinearLayout createRow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be0e9a7ad00b5a199cf05c66823479e5", 4611686018427387904L, new Class[0], LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be0e9a7ad00b5a199cf05c66823479e5", new Class[0], LinearLayout.class);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(CollectionUtils2.dp2px(8), 0, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * width and height are pixels applied directly to the tile's LayoutParams and reused in the
     * image URL. columnCount only selects text paddings. type and index are only passed to
     * HotelTripTracker for the exposure and click reports.
     */
    public SpecialRankItemView createItemView(RankDeal rankDeal, int width, int height, int columnCount, int type, int index) {
        if (PatchProxy.isSupport(new Object[]{rankDeal, new Integer(width), new Integer(height), new Integer(columnCount), new Integer(type), new Integer(index)}, this, changeQuickRedirect, false, "9f2946936d985964a07004f02eb713e8", 4611686018427387904L, new Class[]{RankDeal.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpecialRankItemView.class)) {
            return (SpecialRankItemView) PatchProxy.accessDispatch(new Object[]{rankDeal, new Integer(width), new Integer(height), new Integer(columnCount), new Integer(type), new Integer(index)}, this, changeQuickRedirect, false, "9f2946936d985964a07004f02eb713e8", new Class[]{RankDeal.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpecialRankItemView.class);
        }
        SpecialRankItemView specialRankItemView = new SpecialRankItemView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(CollectionUtils2.dp2px(8), CollectionUtils2.dp2px(8), 0, 0);
        specialRankItemView.setLayoutParams(layoutParams);
        // This binding has its own redirect keyed on SpecialRankItemView. When that redirect is
        // taken, none of the padding, text, tag or image binding runs here, but the click listener
        // and the exposure report below still do.
        if (PatchProxy.isSupport(new Object[]{rankDeal, new Integer(width), new Integer(height), new Integer(columnCount)}, specialRankItemView, SpecialRankItemView.changeQuickRedirect, false, "db770bfa61ec5367a1e1a5f66bf16f7d", 4611686018427387904L, new Class[]{RankDeal.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rankDeal, new Integer(width), new Integer(height), new Integer(columnCount)}, specialRankItemView, SpecialRankItemView.changeQuickRedirect, false, "db770bfa61ec5367a1e1a5f66bf16f7d", new Class[]{RankDeal.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (rankDeal != null) {
            // Four-column tiles get larger right paddings: 30dp instead of 20dp on the title and
            // 20dp instead of 7dp on the subtitle. Every other count, including 0, takes the else
            // branch.
            if (columnCount == 4) {
                specialRankItemView.titleView.setPadding(0, 0, CollectionUtils2.dp2px(30), 0);
                specialRankItemView.subtitleView.setPadding(0, 0, CollectionUtils2.dp2px(20), 0);
            } else {
                specialRankItemView.titleView.setPadding(0, 0, CollectionUtils2.dp2px(20), 0);
                specialRankItemView.subtitleView.setPadding(0, 0, CollectionUtils2.dp2px(7), 0);
            }
            // A null or empty text hides the view with GONE, so it takes no space in the tile.
            if (!TextUtils.isEmpty(rankDeal.title)) {
                specialRankItemView.titleView.setVisibility(View.VISIBLE);
                specialRankItemView.titleView.setText(rankDeal.title);
            } else {
                specialRankItemView.titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rankDeal.subTitle)) {
                specialRankItemView.subtitleView.setVisibility(View.VISIBLE);
                specialRankItemView.subtitleView.setText(rankDeal.subTitle);
            } else {
                specialRankItemView.subtitleView.setVisibility(View.GONE);
            }
            // Only the first tag is used, and only when its content is non-empty; any further tags
            // are ignored and the tag view is hidden otherwise.
            if (rankDeal.tags != null && rankDeal.tags.size() > 0 && !TextUtils.isEmpty(rankDeal.tags.get(0).content)) {
                specialRankItemView.tagView.setVisibility(View.VISIBLE);
                specialRankItemView.tagView.setText(rankDeal.tags.get(0).content);
                // Each end of the gradient is parsed from the tag's own color string by
                // ColorParser, which is also given a fixed int color for that end.
                int[] colors = {ColorParser.parseColor(rankDeal.tags.get(0).startColor, -47232), ColorParser.parseColor(rankDeal.tags.get(0).endColor, -40400)};
                // 仅左上角与右下角为圆角
                float[] radii = {CollectionUtils2.dp2px(6), CollectionUtils2.dp2px(6), 0.0F, 0.0F, CollectionUtils2.dp2px(6), CollectionUtils2.dp2px(6), 0.0F, 0.0F};
                // LEFT_RIGHT puts colors[0] at the left edge and colors[1] at the right.
                GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                // setCornerRadii reads x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so the 6dp values at positions 0–1 and 4–5 round only those two
                // corners.
                background.setCornerRadii(radii);
                specialRankItemView.tagView.setBackground(background);
                specialRankItemView.tagView.setPadding(CollectionUtils2.dp2px(7), CollectionUtils2.dp2px(2), CollectionUtils2.dp2px(7), CollectionUtils2.dp2px(2));
            } else {
                specialRankItemView.tagView.setVisibility(View.GONE);
            }
            // The image fills the whole tile, so its drawn size follows the width and height given
            // for the tile.
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            specialRankItemView.imageView.setLayoutParams(imageParams);
            Context itemContext = specialRankItemView.getContext();
            String headImg = rankDeal.headImg;
            // For width 300 and height 200 the segment is "/300.200/". It goes with headImg to
            // ImageSizeUtils.replaceSize, and the returned URL is the one loadImage fetches.
            String sizeSegment = "/" + width + "." + height + "/";
            String imageUrl;
            if (PatchProxy.isSupport(new Object[]{headImg, sizeSegment}, null, ImageUrlUtils.changeQuickRedirect, true, "8fe664f96eff10c296712ff83e69a11f", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
                imageUrl = (String) PatchProxy.accessDispatch(new Object[]{headImg, sizeSegment}, null, ImageUrlUtils.changeQuickRedirect, true, "8fe664f96eff10c296712ff83e69a11f", new Class[]{String.class, String.class}, String.class);
            } else {
                imageUrl = ImageSizeUtils.replaceSize(headImg, sizeSegment);
            }
            CollectionUtils2.loadImage(itemContext, imageUrl, 5, specialRankItemView.imageView, R.drawable.trip_travel__poi_detail_bee_img_holder);
        }
        // A click listener is attached only when the deal has a non-empty schema; otherwise
        // tapping the tile triggers nothing from this method.
        if (rankDeal != null && !TextUtils.isEmpty(rankDeal.schema)) {
            // Copied into a final local so the listener keeps the schema value read now, even if
            // rankDeal.schema is reassigned later.
            final String schema = rankDeal.schema;
            specialRankItemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1765386f05fcf5064e11b03e812542b0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1765386f05fcf5064e11b03e812542b0", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is reported with type and index before navigation, and the schema
                    // is opened with this card's context rather than the tile's.
                    HotelTripTracker.reportTypeIndexClick(type, index);
                    CollectionUtils2.openSchema(SpecialRankView.this.getContext(), schema);
                }
            });
        }
        // Exposure is reported on every call, once per tile created, whether rankDeal is null,
        // empty or lacks a schema.
        HotelTripTracker.reportTypeIndexView(type, index);
        return specialRankItemView;
    }
}
