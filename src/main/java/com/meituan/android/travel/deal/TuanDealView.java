/*
 * A list row that shows one travel deal: image, brand and title lines, price, discount or original
 * price, a secondary status line, tag icons and an optional timeout text. The constructor inflates
 * the row layout into this FrameLayout, caches the child views and fixes the pixel size used for
 * image requests, so bindDeal can be called again for another deal. bindDeal sets text, colour and
 * visibility for most views on each call; the timeout view is only touched when showTimeout is
 * true.
 */
package com.meituan.android.travel.deal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class TuanDealView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * inflate with this as root and attachment returns the root itself, so lookups through this
     * field search the inflated children of this view.
     */
    private View inflatedView;
    public ImageView imageView;
    public TextView brandView;
    public TextView titleView;
    private TextView priceView;
    private TextView originalPriceView;
    public TextView psView;
    private ImageView dealTagLeftView;
    private View nobookingView;
    private ImageView labelView;
    private TextView dealTagView;
    private TextView timeoutView;
    public LinearLayout frontView;
    public TextView distanceView;
    private TextView discountView;
    private TextView distView;
    /**
     * Image request size in pixels, 106 by 94 dp converted with dp2px, fixed once in the
     * constructor.
     */
    private int imageWidth;
    private int imageHeight;

    public TuanDealView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d869d6ee73c57d4a7d9ad72157d30099", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d869d6ee73c57d4a7d9ad72157d30099", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "088ac39949be9518eadab020cafbf0b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "088ac39949be9518eadab020cafbf0b3", new Class[0], Void.TYPE);
        } else {
            this.context = getContext();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Background and padding of 7dp left and right and 5dp top and bottom are set on this
            // FrameLayout itself, so they frame the whole inflated row.
            setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_travel__listitem_background));
            setPadding(BaseConfig.dp2px(7), BaseConfig.dp2px(5), BaseConfig.dp2px(7), BaseConfig.dp2px(5));
            // Passing this as the root attaches the layout's views as children of this
            // FrameLayout.
            this.inflatedView = inflater.inflate(R.layout.trip_travel__listitem_deal, this);
            this.imageView = (ImageView) this.inflatedView.findViewById(R.id.image);
            this.brandView = (TextView) this.inflatedView.findViewById(R.id.brand);
            this.titleView = (TextView) this.inflatedView.findViewById(R.id.title);
            this.priceView = (TextView) this.inflatedView.findViewById(R.id.price);
            this.originalPriceView = (TextView) this.inflatedView.findViewById(R.id.original_price);
            this.psView = (TextView) this.inflatedView.findViewById(R.id.ps);
            this.dealTagLeftView = (ImageView) this.inflatedView.findViewById(R.id.deal_tag_left);
            this.nobookingView = this.inflatedView.findViewById(R.id.nobooking_right);
            this.labelView = (ImageView) this.inflatedView.findViewById(R.id.label);
            this.dealTagView = (TextView) this.inflatedView.findViewById(R.id.deal_tag);
            this.timeoutView = (TextView) this.inflatedView.findViewById(R.id.text_timeout);
            this.frontView = (LinearLayout) this.inflatedView.findViewById(R.id.swipelist_frontview);
            this.distanceView = (TextView) this.inflatedView.findViewById(R.id.distance);
            this.discountView = (TextView) this.inflatedView.findViewById(R.id.discount_container);
            this.distView = (TextView) this.inflatedView.findViewById(R.id.dist);
            this.imageWidth = BaseConfig.dp2px(106);
            this.imageHeight = BaseConfig.dp2px(94);
        }
    }

    /**
     * travelDealBean and travelDealBean.deal are dereferenced without checks, so neither may be
     * null. priceFlag only reaches TravelUtils.getPriceText, and showTimeout decides whether the
     * timeout view is updated at all.
     */
    public final void bindDeal(Picasso picasso, TravelDealBean travelDealBean, boolean showTimeout, boolean priceFlag) {
        int tagVisibility;
        if (PatchProxy.isSupport(new Object[]{picasso, travelDealBean, new Byte(showTimeout ? (byte) 1 : 0), new Byte(priceFlag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "dc3fcd4cbb980edd5b5169bfa461f955", 4611686018427387904L, new Class[]{Picasso.class, TravelDealBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, travelDealBean, new Byte(showTimeout ? (byte) 1 : 0), new Byte(priceFlag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "dc3fcd4cbb980edd5b5169bfa461f955", new Class[]{Picasso.class, TravelDealBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.brandView.setText(travelDealBean.subtitle);
        this.titleView.setText(travelDealBean.imageUrl);
        this.priceView.setText(TravelUtils.getPriceText(this.context, travelDealBean.price, priceFlag));
        // originalPrice is the format argument of the trip_travel__origin_price string resource.
        this.originalPriceView.setText(this.context.getString(R.string.trip_travel__origin_price, travelDealBean.originalPrice));
        // An empty or null result means the deal has no discount text to show.
        String discountTitle = DealDiscountUtils.getDiscountTitle(this.context, travelDealBean.deal.campaigns);
        // A discount title replaces the original price, so only one of the two is visible.
        if (!TextUtils.isEmpty(discountTitle)) {
            this.originalPriceView.setVisibility(View.GONE);
            this.discountView.setVisibility(View.VISIBLE);
            this.discountView.setText(discountTitle);
        } else {
            this.originalPriceView.setVisibility(View.VISIBLE);
            this.discountView.setVisibility(View.GONE);
        }
        // The recommendation reason shows, in green, only when it is non-empty and there is no
        // discount title. Otherwise the rating or sales line (url) shows.
        if (TextUtils.isEmpty(travelDealBean.deal.recreason) || !TextUtils.isEmpty(discountTitle)) {
            // Resetting to black2 first clears any green or black4 colour left by an earlier bind
            // of this view.
            this.psView.setTextColor(this.context.getResources().getColor(R.color.black2));
            // start is multiplied by 1000 to turn seconds into the milliseconds isToday takes; for
            // example, start 5 becomes 5000.
            if (DateTimeUtils.isToday(travelDealBean.deal.start * 1000)) {
                this.psView.setText(travelDealBean.url);
            } else {
                this.psView.setText(travelDealBean.url);
                // Both branches show that line. Only the "rating not available" text is dimmed to
                // black4, and only for deals not starting today.
                if (TextUtils.equals(travelDealBean.url, this.context.getString(R.string.trip_travel__rating_no_available))) {
                    this.psView.setTextColor(this.context.getResources().getColor(R.color.black4));
                } else {
                    this.psView.setTextColor(this.context.getResources().getColor(R.color.black2));
                }
            }
        } else {
            this.psView.setText(travelDealBean.deal.recreason);
            this.psView.setTextColor(this.context.getResources().getColor(R.color.green));
        }
        // The label is shown and the no-booking view hidden on every bind; travelDealBean.type
        // supplies the label's drawable resource id.
        this.labelView.setImageResource(travelDealBean.type);
        this.labelView.setVisibility(View.VISIBLE);
        this.nobookingView.setVisibility(View.GONE);
        ImageView tagLeftView = this.dealTagLeftView;
        // tagVisibility holds raw View constants: 0 is VISIBLE and 8 is GONE. For example, dtype 0
        // with hasCoupon true gives 0, and the no-booking icon below is shown.
        if (travelDealBean.deal.dtype == 1 || travelDealBean.hasCoupon) {
            tagVisibility = 0;
        } else {
            tagVisibility = 8;
        }
        // When neither condition holds, the view is hidden and its image is left unchanged.
        tagLeftView.setVisibility(tagVisibility);
        // dtype 1 takes priority over no-booking (hasCoupon) when both apply.
        if (travelDealBean.deal.dtype == 1) {
            this.dealTagLeftView.setImageResource(R.drawable.trip_travel__ic_deal_second);
        } else if (travelDealBean.hasCoupon) {
            this.dealTagLeftView.setImageResource(R.drawable.trip_travel__ic_nobooking_list);
        }
        this.imageView.setVisibility(View.VISIBLE);
        // With no image URL any pending load is cancelled and the placeholder is shown.
        if (!TextUtils.isEmpty(travelDealBean.title)) {
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(travelDealBean.title);
            imageUrlBuilder.width = this.imageWidth;
            imageUrlBuilder.height = this.imageHeight;
            imageUrlBuilder.quality = 50;
            // The URL is built for imageWidth by imageHeight pixels at quality 50, and the same
            // bg_loading_poi_list drawable as the empty case is passed along with it.
            ImageUrlUtils.loadImage(this.context, picasso, imageUrlBuilder.buildUrl(), R.drawable.bg_loading_poi_list, this.imageView);
        } else {
            // Picasso's cancelRequest stops an earlier request for this ImageView from later
            // replacing the placeholder.
            picasso.cancelRequest(this.imageView);
            this.imageView.setImageResource(R.drawable.bg_loading_poi_list);
        }
        // When showTimeout is false, the timeout view keeps whatever state it had. When it is
        // true, the view's visibility is taken from travelDealBean.rating, and its text is set
        // only for a non-zero status, which is used as a string resource id.
        if (showTimeout) {
            this.timeoutView.setVisibility(travelDealBean.rating);
            if (travelDealBean.status != 0) {
                this.timeoutView.setText(this.context.getString(travelDealBean.status));
            }
        }
    }
}
