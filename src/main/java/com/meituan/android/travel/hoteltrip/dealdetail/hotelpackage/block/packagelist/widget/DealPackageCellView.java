/*
 * Renders one hotel-package row of a list and turns its taps and its appearance on screen into
 * callbacks. The view stays hidden until bind gets a non-null PackageCellInfo. Bind then fills in
 * the title, tag labels, detail text, price, promotion and booking state, and attaches tracking
 * tags and click listeners to the detail and booking areas. Clicks pass through two static
 * listener classes to static helpers, which forward the package id, plus the buy URL for booking,
 * to the OnPackageCellListener set on the view. A VisibilityTracker made in the constructor
 * reports the row's appearance through that same listener. setSpTag and setCombined only store
 * values that bind reads, so they must be called before bind to affect its tracking setup.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.PackageCellInfo;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.LabelLayout;
import com.meituan.android.travel.widgets.LabelView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.ArrayList;
import java.util.List;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 套餐列表项
 */
public class DealPackageCellView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutInflater inflater;

    /**
     * Last bound info; the visibility callback reads it, so while it is null (before any bind, or
     * after bind(null)) no shown event is sent.
     */
    private PackageCellInfo packageInfo;
    /**
     * Prefix joined with fixed suffixes to form the tracking tags of the detail and booking areas;
     * it is read only inside bind.
     */
    private String spTag;
    /**
     * Chooses which of two bid values each tracked click in bind uses.
     */
    private boolean combined;

    private TextView titleView;
    private LinearLayout composeTitleLayout;
    private LabelLayout tagLayout;
    private View bookLayout;
    private View detailLayout;
    private TextView detailView;
    private TextView priceView;
    private TextView promoView;
    private TextView bookView;
    private TextView stockView;

    /**
     * May be null; every callback path checks it before calling.
     */
    private OnPackageCellListener listener;
    public VisibilityTracker visibilityTracker;
    private VisibilityTracker.VisibilityListener visibilityListener = new VisibilityTracker.VisibilityListener() {

        @Override
        public void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
            // Reacts only to the Show state, and only once data is bound; it releases the tracker
            // before notifying the listener with the bound package id.
            if (state == VisibilityTracker.VisibilityState.Show && packageInfo != null) {
                if (visibilityTracker != null) {
                    visibilityTracker.release();
                }
                if (listener != null) {
                    listener.onPackageShown(packageInfo.packageId);
                }
            }
        }
    };

    public DealPackageCellView(Context context) {
        super(context);

        // Kept in a field because bind reuses it to inflate one row per compose-title line.
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.trip_travel__hoteltrip_deal_package_cell, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(BaseConfig.dp2px(15), 0, 0, 0);

        titleView = (TextView) findViewById(R.id.package_title);
        composeTitleLayout = (LinearLayout) findViewById(R.id.package_compose_title);
        tagLayout = (LabelLayout) findViewById(R.id.package_tag);
        bookLayout = findViewById(R.id.package_book_layout);
        detailLayout = findViewById(R.id.package_detail_layout);
        detailView = (TextView) findViewById(R.id.package_detail);
        priceView = (TextView) findViewById(R.id.package_price);
        promoView = (TextView) findViewById(R.id.package_promo);
        bookView = (TextView) findViewById(R.id.package_book);
        stockView = (TextView) findViewById(R.id.package_stock);

        // Starts hidden so an unbound cell takes no space; only bind with non-null info makes it
        // visible.
        setVisibility(GONE);
        // Tracks this view with a 0.01f threshold argument and reports state changes to
        // visibilityListener.
        visibilityTracker = new VisibilityTracker(this, visibilityListener, 0.01f);
    }

    /**
     * 设置监听器
     */
    public void setOnPackageCellListener(OnPackageCellListener l) {
        this.listener = l;
    }

    /**
     * 设置埋点tag的前缀
     *
     * @param spTag 前缀
     */
    public void setSpTag(String spTag) {
        this.spTag = spTag;
    }

    /**
     * 设置是否为组合样式，决定埋点使用的bid
     */
    public void setCombined(boolean combined) {
        this.combined = combined;
    }

    /**
     * 初始化
     */

    public final void bind(PackageCellInfo info) {
        // Stored before the null check so that bind(null) also clears the data the visibility
        // callback depends on.
        this.packageInfo = info;
        if (info == null) {
            //隐藏
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (!ListUtils.isEmpty(info.composeTitle)) {
                titleView.setVisibility(GONE);
                composeTitleLayout.setVisibility(VISIBLE);
                // Cleared first so that rebinding a reused cell does not append rows after those
                // of a previous package.
                composeTitleLayout.removeAllViews();
                for (List<String> titleLine : info.composeTitle) {
                    // Null or empty lines are skipped; element 0 is the hotel name, element 1 the
                    // room style if present, and later elements are ignored, so ["A", "B", "C"]
                    // shows A and B.
                    if (!ListUtils.isEmpty(titleLine)) {
                        View item = inflater.inflate(R.layout.trip_travel__hoteltrip_deal_package_compose_title_item, composeTitleLayout, false);
                        TextView hotelNameView = (TextView) item.findViewById(R.id.compose_hotel_name);
                        TextView roomStyleView = (TextView) item.findViewById(R.id.compose_room_style);
                        hotelNameView.setText(titleLine.get(0));
                        if (titleLine.size() > 1) {
                            roomStyleView.setVisibility(VISIBLE);
                            roomStyleView.setText(titleLine.get(1));
                        } else {
                            roomStyleView.setVisibility(GONE);
                        }
                        composeTitleLayout.addView(item);
                    }
                }
            } else if (!TextUtils.isEmpty(info.title)) {
                titleView.setVisibility(VISIBLE);
                composeTitleLayout.setVisibility(GONE);
                titleView.setText(info.title);
            }
            // Emptied on every bind so that labels from an earlier package never stay behind.
            tagLayout.removeAllViews();
            if (!ListUtils.isEmpty(info.tags)) {
                List<LabelView.LabelStyle> labelStyles = new ArrayList<>();
                for (MpplusDeal.DetailTagsBean tag : info.tags) {
                    if (tag != null) {
                        LabelView.LabelStyle labels = new LabelView.LabelStyle();
                        labels.text = tag.getTitle();
                        String alphaColor = "";
                        // Only colors longer than six characters give a border color: the last six
                        // characters are kept, so "#FF6633" (length 7, start 1) gives "FF6633",
                        // which is formatted into a string resource. Null or shorter colors leave
                        // alphaColor empty, and parseColor gets the package-tags-border resource
                        // color as its second argument.
                        if (tag.getColor() != null && tag.getColor().length() > 2 * 3) {
                            int start = tag.getColor().length() - 2 * 3;
                            int end = tag.getColor().length();
                            String color = tag.getColor().substring(Math.max(0, start), end);
                            alphaColor = getContext().getString(R.string.trip_travel__hoteltrip_package_cell_tag_boarder, color);
                        }
                        labels.textColor = ColorStringUtils.parseColor(alphaColor, getContext().getResources().getColor(R.color.trip_travel__hoteltrip_package_tags_boarder));
                        // The tag's full color string is parsed for the alternate text color, with
                        // the blue resource color as the second argument.
                        labels.alternateTextColor = ColorStringUtils.parseColor(tag.getColor(), getContext().getResources().getColor(R.color.trip_travel__poicell_text_blue));
                        labels.solidColor = getContext().getResources().getColor(R.color.transparent);
                        labels.textSize = 10;
                        labels.strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_label_stroke_width);
                        labels.paddingTopBottom = 0;
                        labelStyles.add(labels);
                    }
                }
                tagLayout.setVisibility(VISIBLE);
                tagLayout.setLabels(labelStyles);
            } else {
                // INVISIBLE rather than GONE keeps the space the tag row takes up even when there
                // are no tags.
                tagLayout.setVisibility(INVISIBLE);
            }
            // Detail-area tracking is attached whether or not the area is clickable; the bid
            // depends on combined, and the extras carry the package id.
            IcebergTracker.bindTag(detailLayout, spTag + "detail_domain_tag");
            IcebergTracker.clickEvent(detailLayout).bid(combined ? "b_7a1Gl" : "b_yf3GG")
                    .channel("travel");
            IcebergTracker.extras(detailLayout).setId(info.packageId);

            if (!TextUtils.isEmpty(info.showDetail)) {
                detailView.setVisibility(VISIBLE);
                detailView.setText(info.showDetail);
                // The listener captures this view and info; clearing it in the else branch stops a
                // reused cell from keeping a previous package's click handler.
                detailLayout.setOnClickListener(DetailClickListener.create(this, info));
            } else {
                //隐藏
                detailLayout.setOnClickListener(null);
                detailView.setVisibility(GONE);
            }

            // price holds hundredths: 12800 becomes 128 before it is formatted into the price
            // string resource.
            String priceStr = getContext().getString(R.string.trip_travel__origin_group_price, PriceFormatUtils.formatPrice(info.price / 100f));
            // Formatted strings longer than seven characters use the h18 text size dimension;
            // shorter ones use h19.
            if (priceStr.length() > 7) {
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h18));
            } else {
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h19));
            }
            SpannableString style = new SpannableString(priceStr);
            // Everything after the leading character is drawn bold, and the leading character
            // alone is set to 13dip.
            style.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(style);
            if (!TextUtils.isEmpty(info.promoText)) {
                promoView.setVisibility(VISIBLE);
                promoView.setText(info.promoText);
            } else {
                promoView.setVisibility(GONE);
            }

            IcebergTracker.bindTag(bookLayout, spTag + "book_domain_tag");

            IcebergTracker.clickEvent(bookLayout).bid(combined ? "b_mMXau" : "b_SDtlY")
                    .channel("travel");
            IcebergTracker.extras(bookLayout).setId(info.packageId);
            // Any positive stock enables booking. Zero or negative stock disables the button,
            // shows the stock-over text and removes the click listener, so such a row never
            // reaches onBookClicked.
            if (info.stock > 0) {
                bookView.setEnabled(true);
                bookView.setText(getContext().getString(R.string.trip_travel__hoteltrip_booking_now));
                bookLayout.setOnClickListener(BookClickListener.create(this, info));
            } else {
                bookView.setEnabled(false);
                bookView.setText(getContext().getString(R.string.trip_travel__hoteltrip_stock_over));
                bookLayout.setOnClickListener(null);
            }

            //库存显示
            if (info.stock == 1) {
                stockView.setVisibility(VISIBLE);
                stockView.setText(getContext().getString(R.string.trip_travel__hoteltrip_package_cell_stock, info.stock));
            } else {
                stockView.setVisibility(GONE);
            }
        }
    }

    /**
     * Holds explicit references to the cell and to the info captured at bind time; that captured
     * info decides which package id a click reports.
     */
    private static final class DetailClickListener implements OnClickListener {

        private final DealPackageCellView cellView;
        private final PackageCellInfo info;

        private DetailClickListener(DealPackageCellView cellView, PackageCellInfo info) {
            this.cellView = cellView;
            this.info = info;
        }

        public static OnClickListener create(DealPackageCellView v, PackageCellInfo info) {
            return new DetailClickListener(v, info);
        }

        @Override
        public void onClick(View v) {
            onDetailClicked(cellView, info, v);
        }

    }

    /**
     * Same pattern as DetailClickListener, but for the booking area; it reports the info captured
     * when bind created it.
     */
    private static final class BookClickListener implements OnClickListener {

        private final DealPackageCellView cellView;
        private final PackageCellInfo info;

        private BookClickListener(DealPackageCellView cellView, PackageCellInfo info) {
            this.cellView = cellView;
            this.info = info;
        }

        public static OnClickListener create(DealPackageCellView v, PackageCellInfo info) {
            return new BookClickListener(v, info);
        }

        @Override
        public void onClick(View v) {
            onBookClicked(cellView, info, v);
        }

    }

    /**
     * Reads the listener at click time, so a listener set after bind still gets the click; nothing
     * happens when none is set.
     */
    private static void onDetailClicked(DealPackageCellView cellView, PackageCellInfo info, View v) {
        if (cellView.listener != null) {
            cellView.listener.onDetailClicked(info.packageId);
        }
    }

    /**
     * Forwards the buy URL together with the package id, both taken from the info captured when
     * the click listener was created.
     */
    private static void onBookClicked(DealPackageCellView cellView, PackageCellInfo info, View v) {
        if (cellView.listener != null) {
            cellView.listener.onBookClicked(info.buyUrl, info.packageId);
        }
    }

}
