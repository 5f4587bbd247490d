/*
 * Renders one group-tour deal as a white card with an image, origin text, title, tag labels,
 * price, struck-through market price and sold count. The constructor inflates the layout into this
 * view once and caches each child view. bindDeal then fills those children from any DealInfo and
 * hides each part whose source value is empty. Each part is set again or hidden on every call, so
 * one view can be rebound to different deals.
 */
package com.meituan.android.travel.deallist.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.deallist.data.TravelDealListItemData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.List;

public class TravelGroupTourDealView extends FrameLayout {
    private ImageView imageView;
    private TextView fromView;
    private TextView titleView;
    private LabelLinearLayout labelLayout;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView soldView;

    public TravelGroupTourDealView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        int padding = DisplayUtils.dp2px(context, 10.0f);
        // Full width, with height wrapping the
        // content.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only horizontal padding is applied; top and bottom padding stay zero.
        setPadding(padding, 0, padding, 0);
        // Inflates with this view as the parent and attaches the children, so the findViewById
        // calls below search inside this view.
        inflate(context, R.layout.trip_travel__view_group_tour_deal, this);
        imageView = (ImageView) findViewById(R.id.group_tour_deal_item_image);
        fromView = (TextView) findViewById(R.id.group_tour_deal_item_from);
        titleView = (TextView) findViewById(R.id.group_tour_deal_item_title);
        labelLayout = (LabelLinearLayout) findViewById(R.id.group_tour_deal_item_label_layout);
        priceView = (TextView) findViewById(R.id.group_tour_deal_item_price);
        marketPriceView = (TextView) findViewById(R.id.group_tour_deal_item_market_price);
        soldView = (TextView) findViewById(R.id.group_tour_deal_item_sold);
        labelLayout.setMarginLeft(DisplayUtils.dp2px(getContext(), 4.0f));
    }

    public final void bindDeal(DealInfo deal) {
        // A null deal returns early and leaves whatever the previous bind showed.
        if (deal == null) {
            return;
        }

        if (!TextUtils.isEmpty(deal.getImageUrl())) {
            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(deal.getImageUrl());
            // Requests an image sized for the 98dp-wide slot; the default photo resource is also
            // passed to loadImage and is shown directly when the URL is empty.
            builder.width = DisplayUtils.dp2px(getContext(), 98.0f);
            String url = builder.buildUrl();
            CollectionUtils2.loadImage(getContext(), url, 2, imageView, R.drawable.trip_travel__hoteltrip_deal_comment_default_photo);
        } else {
            imageView.setImageResource(R.drawable.trip_travel__hoteltrip_deal_comment_default_photo);
        }

        if (!TextUtils.isEmpty(deal.getFromText())) {
            fromView.setVisibility(VISIBLE);
            fromView.setText(deal.getFromText());
        } else {
            fromView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(deal.getTitle())) {
            titleView.setText(deal.getTitle());
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }

        if (!CollectionUtils2.isEmpty(deal.getLabels())) {
            // Old labels are removed first so that rebinding does not stack up labels from a
            // previous deal.
            labelLayout.removeAllViews();
            labelLayout.setVisibility(VISIBLE);

            for (TravelDealListItemData.TagsBean item : deal.getLabels()) {
                // Null or untitled tags are skipped; if every tag is skipped, the layout stays
                // visible but empty.
                if (item == null || TextUtils.isEmpty(item.getTitle())) {
                    continue;
                }
                TextView labelView = new TextView(getContext());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DisplayUtils.dp2px(getContext(), 2.0f));
                // Border and text colors come from the tag, with 0xFF3EA6F9 passed to parseColor
                // as the default; the stroke width is 1 pixel, not 1dp.
                drawable.setStroke(1, TravelCompatUtils.parseColor(item.getBorderColor(), 0xFF3EA6F9));
                labelView.setBackground(drawable);
                labelView.setPadding(DisplayUtils.dp2px(getContext(), 3.0f), 0, DisplayUtils.dp2px(getContext(), 3.0f), 0);
                labelView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(getContext(), 14.0f)));
                // setTextSize without a unit uses sp, so each label shows 10sp text inside a
                // 14dp-high box.
                labelView.setTextSize(10f);
                labelView.setText(item.getTitle());
                labelView.setTextColor(TravelCompatUtils.parseColor(item.getTextColor(), 0xFF3EA6F9));
                labelLayout.addView(labelView);
            }
        } else {
            labelLayout.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(deal.getMeituanPrice())) {
            String priceStr = getResources().getString(R.string.trip_travel__price_with_rmb_begain, deal.getMeituanPrice());
            // The size and bold spans below cover indices 1 to length-2 and leave the first and
            // last characters of the formatted string at normal size. For example, a 6-character
            // result has its 4 middle characters drawn bold at 21dp. This needs the formatted
            // string to be at least 2 characters long.
            SpannableString spannableString = new SpannableString(priceStr);
            // 整体橙色
            spannableString.setSpan(new ForegroundColorSpan(0xFFFF6230), 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 金额大字号
            spannableString.setSpan(new AbsoluteSizeSpan(21, true), 1, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
            priceView.setVisibility(VISIBLE);
        } else {
            priceView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(deal.getMarketPrice())) {
            // Strike-through is set on the paint each time a market price is shown; the hidden
            // branch leaves the flag as it is.
            marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String priceStr = getResources().getString(R.string.trip_travel__buy_order_origin_price, deal.getMarketPrice());
            marketPriceView.setText(priceStr);
            marketPriceView.setVisibility(VISIBLE);
        } else {
            marketPriceView.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(deal.getSold())) {
            // The sold text is a fixed literal prefix followed by the raw value, with no number
            // formatting.
            soldView.setText("已售" + deal.getSold());
            soldView.setVisibility(VISIBLE);
        } else {
            soldView.setVisibility(GONE);
        }
    }

    /**
     * Data source for bindDeal. bindDeal reads seven of the getters; this view does not read
     * getJumpUri or getDealId.
     */
    public interface DealInfo {
        public String getFromText();

        public String getImageUrl();

        public String getTitle();

        public List<TravelDealListItemData.TagsBean> getLabels();

        public String getMeituanPrice();

        public String getMarketPrice();

        public String getSold();

        public String getJumpUri();

        public long getDealId();
    }
}
