/*
 * Builds its whole view tree in code: an IconTitleArrowView header above a HorizontalScrollView
 * that holds a horizontal row of cards. bindData clears the row, gives the header its data and
 * adds one card from createItemView for each non-null visible item. Each card's click lambda reads
 * clickListener when tapped, so the listener can be set before or after binding. Both the
 * constructor and bindData first ask PatchProxy whether a replacement is installed, and if so they
 * run it instead of their own body.
 */
package com.meituan.android.travel.triphomepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * A group of ranked scenic spots: a header and a row of cards (picture, tag picture, title, lowest
 * price, official tag) that scrolls sideways. A tap on a card goes to the listener with its item
 * and position.
 */
public class TripSceneRankGroupView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IconTitleArrowView headerView;
    private LinearLayout itemsLayout;
    private OnRankGroupViewClickListener clickListener;
    private long cityId;

    public interface OnRankGroupViewClickListener {
        void onItemClick(View view, ScenicSpotsData.ScenicSpotItem item, int position);
    }

    public TripSceneRankGroupView(Context context) {
        super(context);
        // If isSupport reports a replacement, accessDispatch runs it and the constructor returns
        // before any child view exists, so headerView and itemsLayout stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f3b5d7a9c0e2a4c6e8b0d2f4a6c8e0a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f3b5d7a9c0e2a4c6e8b0d2f4a6c8e0a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The header is added before the scroll view, so in the vertical layout it sits above the
        // cards.
        setOrientation(VERTICAL);
        this.headerView = new IconTitleArrowView(context);
        addView(this.headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        this.itemsLayout = new LinearLayout(context);
        this.itemsLayout.setOrientation(HORIZONTAL);
        int padding = DisplayUtils.dp2px(context, 12.0f);
        // The padding is 12dp on the left, right and bottom and none on top, so the cards start
        // right under the header. At density 2.0 that is 24px on each of those sides.
        this.itemsLayout.setPadding(padding, 0, padding, padding);
        // A WRAP_CONTENT width lets the row grow wider than the screen, which is what gives the
        // scroll view something to scroll.
        scrollView.addView(this.itemsLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnRankGroupViewClickListener(OnRankGroupViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setIconTitleArrowViewVisible(boolean visible) {
        // GONE also gives up the header's space, so the cards move up to the top of the view.
        this.headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** One card per visible item, in the items' order; cityId goes with the cards' tracking. */
    public void bindData(ScenicSpotsData data, long cityId) {
        // Same patch check as the constructor. When it takes over, none of the steps below run and
        // the old cards stay in place.
        if (PatchProxy.isSupport(new Object[]{data, new Long(cityId)}, this, changeQuickRedirect, false, "3a5c7e9b1d2f4a6c8e0b2d4f6a8c0e2b", 4611686018427387904L, new Class[]{ScenicSpotsData.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Long(cityId)}, this, changeQuickRedirect, false, "3a5c7e9b1d2f4a6c8e0b2d4f6a8c0e2b", new Class[]{ScenicSpotsData.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
        // Old cards are removed before either early return, so null data or an empty item list
        // leaves the row empty. With null data the header keeps whatever it was last given.
        this.itemsLayout.removeAllViews();
        if (data == null) {
            return;
        }
        // The header is set before the item check, so a group with no items still shows its
        // header.
        this.headerView.setData(data.header);
        List<ScenicSpotsData.ScenicSpotItem> items = data.items;
        if (TravelCompatUtils.isCollectionEmpty(items)) {
            return;
        }
        // The position passed on is the index in data.items, not the card count. With items A,
        // hidden B and C, the cards report positions 0 and 2.
        for (int i = 0; i < items.size(); i++) {
            ScenicSpotsData.ScenicSpotItem item = items.get(i);
            if (item != null && item.visible) {
                this.itemsLayout.addView(createItemView(item, i));
            }
        }
    }

    private View createItemView(final ScenicSpotsData.ScenicSpotItem item, final int position) {
        Context context = getContext();
        // Every card is 110dp wide, and its picture frame and title use the same width so that
        // they line up.
        int width = DisplayUtils.dp2px(context, 110.0f);
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(VERTICAL);
        FrameLayout imageLayout = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(item.imageUrl)) {
            CollectionUtils2.loadImage(context, item.imageUrl, imageView);
        }
        if (!TextUtils.isEmpty(item.imageTagUrl)) {
            ImageView tagView = new ImageView(context);
            int tagSize = DisplayUtils.dp2px(context, 24.0f);
            // The tag is a 24dp square pinned to the top-left corner. It is added after the main
            // picture, so it is drawn on top of it.
            imageLayout.addView(tagView, new FrameLayout.LayoutParams(tagSize, tagSize, Gravity.TOP | Gravity.LEFT));
            CollectionUtils2.loadImage(context, item.imageTagUrl, tagView);
        }
        itemView.addView(imageLayout, new LinearLayout.LayoutParams(width, DisplayUtils.dp2px(context, 80.0f)));
        TextView titleView = new TextView(context);
        titleView.setText(item.title);
        titleView.setTextSize(14.0f);
        titleView.setSingleLine(true);
        // The title is kept to one line, and item.ellipsize decides where overflowing text is cut.
        titleView.setEllipsize(item.ellipsize);
        itemView.addView(titleView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The official tag appears only when it has text. A color string that is missing or cannot
        // be parsed falls back to grey text (0xFF666666) or a transparent background (0).
        if (item.officialTag != null && !TextUtils.isEmpty(item.officialTag.text)) {
            TextView officialView = new TextView(context);
            officialView.setText(item.officialTag.text);
            officialView.setTextSize(10.0f);
            officialView.setTextColor(TravelCompatUtils.parseColor(item.officialTag.color, 0xFF666666));
            officialView.setBackgroundColor(TravelCompatUtils.parseColor(item.officialTag.bgColor, 0));
            itemView.addView(officialView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The price appears only when it is above zero. formatPrice strips trailing zeros, so
        // 12.50 shows as "¥12.5起".
        if (item.lowestPrice > 0) {
            TextView priceView = new TextView(context);
            priceView.setText("¥" + CollectionUtils2.formatPrice(item.lowestPrice) + "起");
            priceView.setTextSize(12.0f);
            priceView.setTextColor(0xFFFF6633);
            itemView.addView(priceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only position 0 gets no left margin; every later card gets an 8dp gap from the one
        // before it.
        if (position > 0) {
            params.leftMargin = DisplayUtils.dp2px(context, 8.0f);
        }
        itemView.setLayoutParams(params);
        // The lambda keeps this card's item and position, so a tap reports exactly what was bound,
        // even after the list changes.
        itemView.setOnClickListener(v -> {
            if (this.clickListener != null) {
                this.clickListener.onItemClick(v, item, position);
            }
        });
        return itemView;
    }
}
