/*
 * Renders one scenic-spot list card: a picture with an optional badge, the title, a star grade,
 * tag labels, a rating, a price line, regions and a user review. The constructor inflates a fixed
 * layout once and caches each child view. setData then fills them from a HotScenePoiData, and most
 * blocks are hidden when their source value is null or empty. Both click handlers read the data
 * field when the tap happens, so they pass the item bound last, or null before any bind. The
 * favorite icon is only chosen while that view is visible, so setFavoriteVisible must run before
 * setData for the on/off drawable to follow the item.
 */
package com.meituan.android.travel.hotscenepoilist.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.data.TagIconColorTextUnit;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.android.travel.widgets.TripPriceView;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.List;

public class HotScenePoiView extends LinearLayout {
    private ImageView imageView;
    private FrameLayout imageTagContainer;
    private ImageView imageTagIcon;
    private TextView imageTagText;

    private TextView titleView;
    private TextView placeStarView;
    private LinearLayout tagLayout;
    private ImageView favoriteView;

    private RatingBar ratingBar;
    private View shopSeparator;
    private TextView shopScoreView;
    private TextView shopDescView;

    private TripPriceView priceView;
    private TextView avgPriceDescView;

    private TextView address1View;
    private View addressSeparator;
    private TextView address2View;

    private TextView userReviewView;
    private View dividerView;

    /**
     * Item from the latest setData call; it stays null until the first bind, and both click
     * handlers forward it as it is.
     */
    private HotScenePoiData data;

    private OnPoiClickListener poiClickListener;

    private OnFavoriteClickListener favoriteClickListener;

    public HotScenePoiView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.trip_travel__poi_detail_item_selector);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as root attaches the layout's children straight to the card, which
        // lets the findViewById calls below resolve them.
        inflate(getContext(), R.layout.trip_travel__hot_scene_poi_view, this);
        imageView = (ImageView) findViewById(R.id.image);
        imageTagContainer = (FrameLayout) findViewById(R.id.image_tag_container);
        imageTagIcon = (ImageView) findViewById(R.id.image_tag_icon);
        imageTagText = (TextView) findViewById(R.id.image_tag_text);
        titleView = (TextView) findViewById(R.id.title);
        placeStarView = (TextView) findViewById(R.id.place_star);
        tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
        favoriteView = (ImageView) findViewById(R.id.favorite);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        shopSeparator = findViewById(R.id.shop_sep);
        shopScoreView = (TextView) findViewById(R.id.shop_score);
        shopDescView = (TextView) findViewById(R.id.shop_desc);
        priceView = (TripPriceView) findViewById(R.id.price);
        avgPriceDescView = (TextView) findViewById(R.id.avg_price_desc);
        address1View = (TextView) findViewById(R.id.address1);
        addressSeparator = findViewById(R.id.address_sep);
        address2View = (TextView) findViewById(R.id.address2);
        userReviewView = (TextView) findViewById(R.id.user_review);
        dividerView = findViewById(R.id.divider);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each tap, so one set or replaced after construction
                // works without rebinding.
                if (poiClickListener != null) {
                    poiClickListener.onClick(v, data);
                }
            }
        });
        favoriteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favoriteClickListener != null) {
                    favoriteClickListener.onClick(v, data);
                }
            }
        });
        // 20dp converted to pixels, passed as the extra reach on all four sides of the small
        // favorite icon, with this card as the enclosing view.
        final int slop = DisplayUtils.dp2px(getContext(), 20);
        TravelCompatUtils.expandTouchArea(favoriteView, slop, slop, slop, slop, this);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setFavoriteVisible(boolean visible) {
        favoriteView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        favoriteClickListener = listener;
    }

    /**
     * Each block sets both its content and its visibility, so a card rebound to another item shows
     * none of the previous item's state.
     */
    public void setData(@NonNull HotScenePoiData data) {
        this.data = data;
        Context context = getContext();

        // 图片
        CollectionUtils2.loadImage(context, data.getImageUrl(), imageView);

        // 图片标签
        TagIconColorTextUnit imageTag = data.getImageTag();
        // A missing badge hides the whole badge container; for a present one the second parseColor
        // argument is the fallback, white for text and transparent for the background.
        if (imageTag != null) {
            CollectionUtils2.loadImage(context, imageTag.icon, imageTagIcon);
            imageTagText.setText(imageTag.text);
            imageTagText.setTextColor(TravelCompatUtils.parseColor(imageTag.color, Color.WHITE));
            imageTagText.setBackgroundColor(TravelCompatUtils.parseColor(imageTag.bgColor,
                    context.getResources().getColor(R.color.transparent)));
            imageTagContainer.setVisibility(VISIBLE);
        } else {
            imageTagContainer.setVisibility(GONE);
        }

        setTitle(data);

        setPlaceStar(data);

        // 卡片标签
        List<ColorTextUnit> tags = data.getTitleTagList();
        if (!TravelCompatUtils.isCollectionEmpty(tags)) {
            // Labels from an earlier bind are removed first; otherwise a reused card would pile up
            // labels from every item it showed.
            tagLayout.removeAllViews();
            for (int i = 0; i < tags.size(); ++i) {
                ColorTextUnit tag = tags.get(i);
                TripLabelView labelView = new TripLabelView(context);
                labelView.setCornerRadius(2);
                labelView.setStrokeWidth(1);
                int padH = DisplayUtils.dp2px(context, 2);
                int padV = DisplayUtils.dp2px(context, 1);
                // Only the top padding gets the vertical 1dp; the bottom is left at 0.
                labelView.setPadding(padH, padV, padH, 0);
                labelView.setData(tag);
                labelView.setSolidColor(TravelCompatUtils.parseColor(tag.bgColor, context.getResources().getColor(
                        R.color.white)));
                labelView.setLabSize(DisplayUtils.dp2px(context, 11));
                labelView.setLabColor(tag.getColor(Color.BLACK));
                tagLayout.addView(labelView);
                // The margin is set after addView because the label only has LinearLayout params
                // once it is added; the first label gets none so the row starts flush.
                if (i != 0) {
                    LayoutParams layoutParams = (LayoutParams) labelView.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(context, 5);
                }
            }
            tagLayout.setVisibility(VISIBLE);
        } else {
            tagLayout.setVisibility(GONE);
        }

        // 评价信息
        final int max = 5;
        final double maxPower = 50.0;
        // Power is on a 0–50 scale mapped to five stars in double math, e.g. power 35 gives 35 /
        // 50.0 * 5 = 3.5 stars.
        ratingBar.setRating((float) (data.getPower() / maxPower * max));
        String avgScore = data.getAvgScore();
        // The numeric score is shown only when non-empty; the rating bar itself is never hidden.
        if (!TextUtils.isEmpty(avgScore)) {
            shopScoreView.setText(avgScore);
            shopScoreView.setVisibility(VISIBLE);
        } else {
            shopScoreView.setVisibility(GONE);
        }

        // 评价信息
        setEvaluationInfo(data);

        // 起步价
        setStartingPriceInfo(data);

        // 地理位置
        setBusinessInfo(data);

        // 评论
        List<ColorTextUnit> userReviews = data.getUserReview();
        if (!TravelCompatUtils.isCollectionEmpty(userReviews)) {
            userReviewView.setText(TravelCompatUtils.buildColoredTextWithColor(userReviews,
                    context.getResources().getColor(R.color.light_red)));
            userReviewView.setVisibility(VISIBLE);
        } else {
            userReviewView.setVisibility(GONE);
        }
    }

    private void setTitle(@NonNull HotScenePoiData data) {
        // 标题
        titleView.setText(data.getName());
        titleView.requestLayout();
    }

    private void setPlaceStar(@NonNull HotScenePoiData data) {
        // 评级
        String placeStar = data.getPlaceStar();
        if (!TextUtils.isEmpty(placeStar)) {
            placeStarView.setText(placeStar);
            placeStarView.setVisibility(VISIBLE);
        } else {
            placeStarView.setVisibility(GONE);
        }

        // With the favorite view hidden, the icon is left untouched, so making it visible later
        // keeps the previous drawable until the next setData.
        if (favoriteView.getVisibility() == VISIBLE) {
            if (data.isFavorite()) {
                favoriteView.setImageResource(R.drawable.trip_travel__favorite_on);
            } else {
                favoriteView.setImageResource(R.drawable.trip_travel__favorite_off);
            }
        }
    }

    private void setEvaluationInfo(@NonNull HotScenePoiData data) {
        String evaluationInfo = data.getReviewInfo();
        // Separator and description are shown or hidden together, so no lone separator appears
        // without text after it.
        if (!TextUtils.isEmpty(evaluationInfo)) {
            shopDescView.setText(evaluationInfo);
            shopSeparator.setVisibility(VISIBLE);
            shopDescView.setVisibility(VISIBLE);
        } else {
            shopSeparator.setVisibility(GONE);
            shopDescView.setVisibility(GONE);
        }
    }

    private void setStartingPriceInfo(@NonNull HotScenePoiData data) {
        String priceStr = data.getPriceStr();
        String avgPriceStr = data.getAvgPriceStr();
        // Price has priority: priceStr shows with the suffix and no caption; else avgPriceStr
        // shows without the suffix and the caption "参考价格"; else the price is hidden and "暂无价格" is
        // shown. The original price is hidden in both visible branches.
        if (!TextUtils.isEmpty(priceStr)) {
            priceView.setPriceSuffixVisible(true);
            priceView.setOriginPriceVisible(false);
            priceView.setPrice(priceStr);
            priceView.setVisibility(VISIBLE);
            avgPriceDescView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(avgPriceStr)) {
            priceView.setPriceSuffixVisible(false);
            priceView.setOriginPriceVisible(false);
            priceView.setPrice(avgPriceStr);
            priceView.setVisibility(VISIBLE);
            avgPriceDescView.setText("参考价格");
            avgPriceDescView.setVisibility(VISIBLE);
        } else {
            priceView.setVisibility(GONE);
            avgPriceDescView.setText("暂无价格");
            avgPriceDescView.setVisibility(VISIBLE);
        }
    }

    private void setBusinessInfo(@NonNull HotScenePoiData data) {
        List<String> addresses = data.getRegionList();
        if (!TravelCompatUtils.isCollectionEmpty(addresses)) {
            // Only the first two regions are used, e.g. ["A", "B", "C"] shows A, separator, B; a
            // single region hides the separator and the second view.
            if (addresses.size() >= 2) {
                address1View.setVisibility(VISIBLE);
                addressSeparator.setVisibility(VISIBLE);
                address2View.setVisibility(VISIBLE);
                address1View.setText(addresses.get(0));
                address2View.setText(addresses.get(1));
            } else if (addresses.size() == 1) {
                address1View.setVisibility(VISIBLE);
                addressSeparator.setVisibility(GONE);
                address2View.setVisibility(GONE);
                address1View.setText(addresses.get(0));
            }
        } else {
            address1View.setVisibility(GONE);
            addressSeparator.setVisibility(GONE);
            address2View.setVisibility(GONE);
        }
    }

    /**
     * Loads an image into the favorite icon; a later setData with the icon visible replaces it
     * with the on/off resource.
     */
    public void setFavoriteImgeUrl(String favoriteImageUrl) {
        CollectionUtils2.loadImage(getContext(), favoriteImageUrl, favoriteView);
    }

    /**
     * Returns the item bound last, or null before any setData call.
     */
    public HotScenePoiData getData() {
        return data;
    }

    /**
     * Item contract read by setData; list getters may return null or empty, which hides the
     * matching block, and getPower is expected on the 0–50 scale used for the rating.
     */
    public interface HotScenePoiData {
        String getID();

        String getUri();

        String getType();

        String getName();

        String getImageUrl();

        String getPlaceStar();

        String getReviewInfo();

        List<ColorTextUnit> getTitleTagList();

        TagIconColorTextUnit getImageTag();

        List<ColorTextUnit> getUserReview();

        List<String> getRegionList();

        String getPriceStr();

        String getAvgPriceStr();

        int getFavorite();

        boolean isFavorite();

        int getPower();

        String getAvgScore();
    }

    /**
     * Gets the whole card as the view and its bound item when the card is tapped.
     */
    public interface OnPoiClickListener {
        void onClick(View view, HotScenePoiData data);
    }

    /**
     * Gets the favorite icon view and the card's bound item when the icon or its enlarged touch
     * area is tapped.
     */
    public interface OnFavoriteClickListener {
        void onClick(View view, HotScenePoiData data);
    }
}
