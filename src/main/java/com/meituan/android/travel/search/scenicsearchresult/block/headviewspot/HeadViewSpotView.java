/*
 * Lays out and fills the head POI card. The three-argument constructor inflates the layout into
 * this vertical, white LinearLayout and looks up the child views. setData copies one
 * ScenicSearchPoiCell into them and shows or hides each section depending on whether its data is
 * present. The sections are image and name, rating and review count, price or price title, rank
 * badge, first recommendation, address, and distance from the locator's current location. setData
 * also installs a click listener that passes the cell to the OnSinglePoiCellClickListener; that
 * listener is read at click time, so it may be set before or after the data.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.List;

public class HeadViewSpotView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found once in the constructor after inflation; setData only writes into these views.
     */
    private ImageView headImage;
    private TextView nameView;
    private TextView nameRankView;
    private RatingBar ratingBar;
    private TextView ratingScoreView;
    private View ratingDividerView;
    private TextView commentsView;

    /**
     * Price section: after setData, either priceContainer with the formatted lowest price or
     * noPriceView with the cell's price title is visible, never both.
     */
    private LinearLayout priceContainer;
    private TextView priceView;
    private TextView noPriceView;

    /**
     * The rank badge is shown only when the cell has a rankList entry.
     */
    private LinearLayout rankContainer;
    private ImageView rankIcon;
    private TextView rankTextView;

    /**
     * Shown only when recommandBoothVOs is non-empty, and then only the first entry is displayed.
     */
    private LinearLayout recommendContainer;
    private ImageView recommendIcon;
    private TextView recommendTextView;

    /**
     * The address row is hidden when the address is empty; distanceView is filled on every redraw.
     */
    private RelativeLayout addressContainer;
    private ImageView addressIcon;
    private TextView addressTextView;
    private TextView distanceView;

    /**
     * The cell last passed to setData, compared by reference so repeat calls can be skipped.
     */
    private ScenicSearchPoiCell poiCell;
    /**
     * May be null, in which case clicks do nothing.
     */
    private OnSinglePoiCellClickListener clickListener;

    /**
     * Fetched once at construction; its current location is read on each redraw for the distance
     * text.
     */
    private LocationProvider locator;

    /**
     * Delegates to the three-argument constructor, where all setup happens.
     */
    public HeadViewSpotView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public HeadViewSpotView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public HeadViewSpotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Sets up the view once: orientation and background first, then inflation into this view,
        // then the lookups.
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflation must come before the findViewById calls below, because those search the
        // children it adds.
        inflate(context, R.layout.trip_travel__head_view_spot, this);

        headImage = (ImageView) findViewById(R.id.result_head_info_imageview);
        nameView = (TextView) findViewById(R.id.result_head_info_name);
        nameRankView = (TextView) findViewById(R.id.result_head_info_name_rank);

        ratingBar = (RatingBar) findViewById(R.id.result_head_info_rating);
        ratingScoreView = (TextView) findViewById(R.id.result_head_info_rating_score);
        ratingDividerView = findViewById(R.id.result_head_info_rating_score_divider);
        commentsView = (TextView) findViewById(R.id.result_head_info_comments);

        priceContainer = (LinearLayout) findViewById(R.id.result_head_info_price_container);
        priceView = (TextView) findViewById(R.id.result_head_info_price);
        noPriceView = (TextView) findViewById(R.id.result_head_info_no_price);

        rankContainer = (LinearLayout) findViewById(R.id.result_head_rank);
        rankIcon = (ImageView) findViewById(R.id.result_head_rank_icon);
        rankTextView = (TextView) findViewById(R.id.result_head_rank_text);

        recommendContainer = (LinearLayout) findViewById(R.id.result_head_recommend);
        recommendIcon = (ImageView) findViewById(R.id.result_head_recommend_icon);
        recommendTextView = (TextView) findViewById(R.id.result_head_recommend_text);

        addressContainer = (RelativeLayout) findViewById(R.id.result_head_address);
        addressIcon = (ImageView) findViewById(R.id.result_head_address_icon);
        addressTextView = (TextView) findViewById(R.id.result_head_address_text);
        distanceView = (TextView) findViewById(R.id.result_head_address_distance);

        locator = LocationHolder.getLocator();
    }

    public void setData(ScenicSearchPoiCell poiCell) {
        if (PatchProxy.isSupport(new Object[]{poiCell}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiCell}, this, changeQuickRedirect, false, "", new Class[]{ScenicSearchPoiCell.class}, Void.TYPE);
            return;
        }
        // For the same instance as last time, nothing is redrawn and the click listener is not
        // replaced. A different instance with equal contents is still redrawn.
        if (this.poiCell == poiCell) {
            return;
        }
        this.poiCell = poiCell;
        // A null cell clears the stored cell and hides the card.
        if (poiCell == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        CollectionUtils2.loadImageWithPlaceholder(getContext(), poiCell.getFrontImage(), 6, headImage, R.drawable.trip_travel__poi_detail_bee_img_holder);
        TravelCompatUtils.setHtmlText(poiCell.name, nameView);
        nameRankView.setText(poiCell.tourPlaceStar);
        // Only a positive avgScore shows the stars and numeric text; for example, 4.5 sets the bar
        // to 4.5 and the text to "4.5". Zero or below hides the bar and shows the no-score string
        // in the content-black color.
        if (poiCell.avgScore > 0) {
            ratingBar.setRating((float) poiCell.avgScore);
            ratingBar.setVisibility(VISIBLE);
            ratingScoreView.setText(String.valueOf(poiCell.avgScore) + "");
        } else {
            ratingBar.setVisibility(GONE);
            ratingScoreView.setText(getContext().getResources().getString(R.string.trip_travel__feed_rating_no_score));
            ratingScoreView.setTextColor(getContext().getResources().getColor(R.color.trip_travel__deal_content_black));
        }
        // The score text is visible in both branches.
        ratingScoreView.setVisibility(VISIBLE);

        // The review count and its divider are shown or hidden together; a null or empty string
        // hides both.
        if (!TextUtils.isEmpty(poiCell.reviewCount)) {
            commentsView.setText(poiCell.reviewCount);
            commentsView.setVisibility(VISIBLE);
            ratingDividerView.setVisibility(VISIBLE);
        } else {
            commentsView.setVisibility(GONE);
            ratingDividerView.setVisibility(GONE);
        }
        // A positive lowestPrice shows the formatted price; zero or below falls back to the
        // poiPriceTitle text.
        if (poiCell.lowestPrice > 0) {
            priceContainer.setVisibility(VISIBLE);
            noPriceView.setVisibility(GONE);
            priceView.setText(PriceFormatUtils.formatPrice(poiCell.lowestPrice));
        } else {
            priceContainer.setVisibility(GONE);
            noPriceView.setVisibility(VISIBLE);
            noPriceView.setText(poiCell.poiPriceTitle);
        }
        BaseInfoBean.IconTextVO rankList = poiCell.rankList;
        // When a rankList exists, the container is shown even if the icon string is empty; the
        // icon is then made INVISIBLE, so it keeps its space, not GONE.
        if (rankList != null) {
            CollectionUtils2.loadImage(getContext(), rankList.icon, rankIcon);
            rankTextView.setText(rankList.text);
            rankContainer.setVisibility(VISIBLE);
            rankIcon.setVisibility(TextUtils.isEmpty(rankList.icon) ? View.INVISIBLE : View.VISIBLE);
        } else {
            rankContainer.setVisibility(GONE);
        }
        List<PoiRecommendBoothVO> recommandBoothVOs = poiCell.recommandBoothVOs;
        // An empty recommendation text makes only the text view INVISIBLE; the container and icon
        // stay visible.
        if (!CollectionUtils2.isEmpty(recommandBoothVOs)) {
            PoiRecommendBoothVO poiRecommendBoothVO = recommandBoothVOs.get(0);
            CollectionUtils2.loadImage(getContext(), poiRecommendBoothVO.preIcon, recommendIcon);
            recommendTextView.setText(poiRecommendBoothVO.text);
            recommendContainer.setVisibility(VISIBLE);
            recommendTextView.setVisibility(TextUtils.isEmpty(poiRecommendBoothVO.text) ? View.INVISIBLE : View.VISIBLE);
        } else {
            recommendContainer.setVisibility(GONE);
        }
        // The address row is shown only for a non-empty address; the address icon is loaded
        // without its own check.
        if (!TextUtils.isEmpty(poiCell.address)) {
            CollectionUtils2.loadImage(getContext(), poiCell.addressIcon, addressIcon);
            addressTextView.setText(poiCell.address);
            addressContainer.setVisibility(VISIBLE);
        } else {
            addressContainer.setVisibility(GONE);
        }
        // The text is the fixed prefix string followed by the result of getDistanceText for the
        // cell's lat and lng (as strings) and the locator's current location.
        distanceView.setText(getContext().getResources().getString(R.string.trip_travel__poi_list_distance_wo)
                + CollectionUtils2.getDistanceText(String.valueOf(poiCell.lat), String.valueOf(poiCell.lng), locator.getLocation()));

        // Each redraw installs a new listener, which passes the cell given to this setData call.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // If no listener has been set, a tap does nothing.
                if (HeadViewSpotView.getClickListener(HeadViewSpotView.this) != null) {
                    HeadViewSpotView.getClickListener(HeadViewSpotView.this).onPoiCellClick(poiCell);
                }
            }
        });
    }

    /**
     * May be called before or after setData, since onClick reads the field when it fires.
     */
    public void setOnSinglePoiCellClickListener(OnSinglePoiCellClickListener listener) {
        clickListener = listener;
    }

    /**
     * Static accessor the click listener uses to read the field.
     */
    public static OnSinglePoiCellClickListener getClickListener(HeadViewSpotView headViewSpotView) {
        return headViewSpotView.clickListener;
    }

    /**
     * Receives the cell shown when the card is tapped; HeadViewSpotBlockView supplies an
     * implementation that sends a PoiClickAction.
     */
    public interface OnSinglePoiCellClickListener {
        void onPoiCellClick(ScenicSearchPoiCell poiCell);
    }
}
