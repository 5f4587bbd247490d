/*
 * Builds and fills one deal list row. The constructor inflates the given layout, finds its child
 * views and sets fixed sizes, colours and text sizes. bindDeal then copies a Deal into those views
 * through a SimpleDeal built from it. The public flags showTimeoutText, useSoldCount and
 * showPriceYuan start as false, false and true, and bindDeal reads them on every call, so callers
 * set them before binding. After choosing which of the original price, discount text and promotion
 * view to show, bindDeal calls fixViews, which registers a ViewTreeObserver2 to hide the original
 * price at draw time if it runs into psText.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.SalesPromotionView;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the row's child views in public fields that bindDeal writes and ViewTreeObserver2 reads
 * after layout.
 */
public final class CommonDealItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, bindDeal sets timeoutText's visibility and text from the deal; when false,
     * timeoutText is left as inflated.
     */
    public boolean showTimeoutText;
    /**
     * When true and the deal did not start today, psText shows the sold count instead of ps.
     */
    public boolean useSoldCount;
    /**
     * When true, priceYuanText is cleared; when false, it shows 起.
     */
    public boolean showPriceYuan;
    private Picasso picasso;
    private Context context;
    public View itemView;
    public TextView brandText;
    public TextView titleText;
    public TextView priceText;
    public TextView priceYuanText;
    public TextView originalPriceText;
    public TextView psText;
    public TextView distText;
    /**
     * Carries the discount tag text and is shown in place of the original price when a discount
     * applies.
     */
    public TextView discountContainer;
    public SalesPromotionView promotionContainer;
    public ImageView dealTagLeft;
    public View nobookingRight;
    public ImageView label;
    public TextView dealTag;
    public TextView timeoutText;
    public LinearLayout frontView;
    public TextView distanceText;
    public ImageView image;
    /**
     * These three are looked up only for the listitem_favor_deal layout and stay null for any
     * other layout.
     */
    public TextView dollarText;
    public TextView actionText;
    public CheckBox checkBox;

    /**
     * rootView is a layout resource id, not a view. Each lookup of image, brand, well_title, ps,
     * swipelist_frontview and distance is used at once, so the layout must contain all of them or
     * construction fails with a NullPointerException.
     */
    public CommonDealItemHolder(Context context, int rootView) {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // in its place and the defaults and view lookups below are all skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(rootView)}, this, changeQuickRedirect, false, "69b862a4bbd9fff3e6ccf91d990ae6e8", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(rootView)}, this, changeQuickRedirect, false, "69b862a4bbd9fff3e6ccf91d990ae6e8", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.showTimeoutText = false;
        this.useSoldCount = false;
        this.showPriceYuan = true;
        // A shared Picasso instance, passed to ImageUrlUtils when bindDeal loads the deal image.
        this.picasso = PicassoHolder.getInstance();
        this.context = context;
        // Inflating with a null parent means the XML root's layout attributes are not turned into
        // layout params here.
        View view = LayoutInflater.from(context).inflate(rootView, null);
        if (PatchProxy.isSupport(new Object[]{view, new Integer(rootView)}, this, changeQuickRedirect, false, "736a92974afc4af549b1206bafd53bc7", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(rootView)}, this, changeQuickRedirect, false, "736a92974afc4af549b1206bafd53bc7", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null inflation result throws before any field is bound.
        if (view == null) {
            throw new NullPointerException("CommonDealItemHolder root view can not been null");
        }
        this.itemView = view;
        this.image = (ImageView) this.itemView.findViewById(R.id.image);
        // The image is forced to 120 by 105 dp, converted to pixels for this context's density,
        // whatever size the layout declares.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dp2px(this.context, 120f), DisplayUtils.dp2px(this.context, 105f));
        this.image.setLayoutParams(params);
        this.brandText = (TextView) this.itemView.findViewById(R.id.brand);
        this.brandText.setTextColor(this.context.getResources().getColor(R.color.black1));
        this.brandText.setTextSize(18f);
        this.titleText = (TextView) this.itemView.findViewById(R.id.well_title);
        this.titleText.setTextColor(Color.parseColor("#888888"));
        this.titleText.setTextSize(14f);
        this.priceText = (TextView) this.itemView.findViewById(R.id.price);
        this.originalPriceText = (TextView) this.itemView.findViewById(R.id.original_price);
        this.psText = (TextView) this.itemView.findViewById(R.id.ps);
        this.psText.setTextColor(Color.parseColor("#888888"));
        this.psText.setTextSize(14f);
        this.dealTagLeft = (ImageView) this.itemView.findViewById(R.id.deal_tag_left);
        this.nobookingRight = this.itemView.findViewById(R.id.nobooking_right);
        this.label = (ImageView) this.itemView.findViewById(R.id.label);
        this.dealTag = (TextView) this.itemView.findViewById(R.id.deal_tag);
        this.timeoutText = (TextView) this.itemView.findViewById(R.id.text_timeout);
        this.frontView = (LinearLayout) this.itemView.findViewById(R.id.swipelist_frontview);
        this.frontView.setBackgroundResource(R.drawable.listitem_backgroud_around_deal_recomend);
        this.distanceText = (TextView) this.itemView.findViewById(R.id.distance);
        this.distanceText.setTextColor(Color.parseColor("#888888"));
        this.distanceText.setTextSize(14f);
        this.distanceText.setVisibility(View.VISIBLE);
        this.discountContainer = (TextView) this.itemView.findViewById(R.id.discount_container);
        this.distText = (TextView) this.itemView.findViewById(R.id.dist);
        this.priceYuanText = (TextView) this.itemView.findViewById(R.id.price_yuan);
        if (rootView == R.layout.listitem_favor_deal) {
            this.dollarText = (TextView) this.itemView.findViewById(R.id.dollar);
            this.actionText = (TextView) this.itemView.findViewById(R.id.action);
            this.checkBox = (CheckBox) this.itemView.findViewById(R.id.checked);
        }
        this.promotionContainer = (SalesPromotionView) this.itemView.findViewById(R.id.promotion_container);
    }

    /**
     * Fills every bound view from deal; the body never reads displaySort. location is used only
     * when the deal carries no positive distance of its own. Returns without touching any view
     * when deal or context is null.
     */
    public final void bindDeal(Deal deal, Query.Sort displaySort, Location location) {
        // As in the constructor, a reported redirect replaces the whole method body.
        if (PatchProxy.isSupport(new Object[]{deal, null, location}, this, changeQuickRedirect, false, "cd198ba6cfea906dc56d07029fb071eb", 4611686018427387904L, new Class[]{Deal.class, Query.Sort.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal, null, location}, this, changeQuickRedirect, false, "cd198ba6cfea906dc56d07029fb071eb", new Class[]{Deal.class, Query.Sort.class, Location.class}, Void.TYPE);
            return;
        }
        if (deal == null || this.context == null) {
            return;
        }
        // SimpleDeal supplies the formatted merchant, title, prices, ps, solds, image URL, label
        // and timeout resources that the rest of the method writes into views.
        SimpleDeal sDeal = SimpleDeal.createFromDeal(this.context.getResources(), deal, null);
        // Computes the formatted distance from the deal's location to the caller's location. It is
        // empty when location is null, so the fallback at the end of the method then shows no
        // distance.
        if (PatchProxy.isSupport(new Object[]{location}, sDeal, SimpleDeal.changeQuickRedirect, false, "7369e8079e952e434580d3557843b6f2", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{location}, sDeal, SimpleDeal.changeQuickRedirect, false, "7369e8079e952e434580d3557843b6f2", new Class[]{Location.class}, Void.TYPE);
        } else if (location != null && sDeal.deal != null) {
            sDeal.distance = DistanceUtils.formatDistance(DistanceUtils.getDistance(sDeal.deal.getLocation(), location));
        } else {
            sDeal.distance = "";
        }
        this.priceYuanText.setText(this.showPriceYuan ? "" : "起");
        this.brandText.setText(sDeal.merchant);
        this.titleText.setText(sDeal.title);
        this.priceText.setText(this.context.getString(R.string.trip_travel__format_price_rmb_str, sDeal.price));
        this.originalPriceText.setText(String.format(this.context.getString(R.string.original_without_rmb), sDeal.originalPrice));
        // discounts feeds only discountTag, which below decides only whether psText may show the
        // highlight text.
        List<DealDiscount> discounts = DealDiscountHelper.parseDiscounts(sDeal.deal.getCampaigns());
        String discountTag;
        if (PatchProxy.isSupport(new Object[]{this.context, discounts}, null, DealDiscountHelper.changeQuickRedirect, true, "96934d7b5a641ff45a6d3ba7febd8676", 4611686018427387904L, new Class[]{Context.class, List.class}, String.class)) {
            discountTag = (String) PatchProxy.accessDispatch(new Object[]{this.context, discounts}, null, DealDiscountHelper.changeQuickRedirect, true, "96934d7b5a641ff45a6d3ba7febd8676", new Class[]{Context.class, List.class}, String.class);
        } else if (!CollectionUtils.isEmpty(discounts)) {
            // 只统计带标签的优惠
            List<DealDiscount> taggedDiscounts = new ArrayList<>();
            for (DealDiscount discount : discounts) {
                if (!TextUtils.isEmpty(discount.tag)) {
                    taggedDiscounts.add(discount);
                }
            }
            // Discounts without a tag are ignored. For example, three discounts of which one has a
            // tag give that single tag, while two tagged ones give the muti_discounts string.
            if (taggedDiscounts.size() == 1) {
                discountTag = taggedDiscounts.get(0).tag;
            } else if (taggedDiscounts.size() > 1) {
                discountTag = this.context.getString(R.string.muti_discounts);
            } else {
                discountTag = "";
            }
        } else {
            discountTag = "";
        }
        // campaignData is built from a second parse of the same campaigns. The multi-discount test
        // runs before the promotion test, so a multi-discount campaign that has a colour, festival
        // and short tag still shows as plain discount text.
        SalesPromotionView.CampaignData campaignData = DealDiscountHelper.buildCampaignData(this.context, DealDiscountHelper.parseDiscounts(sDeal.deal.getCampaigns()));
        if (campaignData == null) {
            originalPriceText.setVisibility(View.VISIBLE);
            discountContainer.setVisibility(View.GONE);
            promotionContainer.setVisibility(View.GONE);
        } else if (isMultiDiscounts(campaignData)) { //先判断是否是多个优惠
            originalPriceText.setVisibility(View.GONE);
            discountContainer.setVisibility(View.VISIBLE);
            discountContainer.setText(campaignData.tag);
            promotionContainer.setVisibility(View.GONE);
        } else if (showSalesPromotionView(campaignData)) { //再判断是否是运营活动描述
            originalPriceText.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            promotionContainer.setVisibility(View.VISIBLE);
            promotionContainer.showSalesPromotionView(campaignData);
        } else if (!TextUtils.isEmpty(campaignData.tag)) { //显示优惠标签
            originalPriceText.setVisibility(View.GONE);
            discountContainer.setVisibility(View.VISIBLE);
            discountContainer.setText(campaignData.tag);
            promotionContainer.setVisibility(View.GONE);
        }
        // A wedding-channel deal with a non-zero deposit hides the original price, overriding the
        // choice above.
        if (sDeal.deal.getChannel() != null && "wedding".equals(sDeal.deal.getChannel()) && sDeal.deal.getDeposit() != 0f) {
            originalPriceText.setVisibility(View.GONE);
        }

        // The green highlight text is used only when there is no tagged discount; otherwise psText
        // shows ps or the sold count.
        if (!TextUtils.isEmpty(sDeal.deal.getHighlightText()) && TextUtils.isEmpty(discountTag)) {
            this.psText.setText(sDeal.deal.getHighlightText());
            this.psText.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            this.psText.setTextColor(context.getResources().getColor(R.color.black2));
            // getStartTime is scaled by 1000 to milliseconds for isToday. A deal that started
            // today shows ps even when useSoldCount is set.
            if (DateTimeUtils.isToday(sDeal.deal.getStartTime() * 1000L)) {
                this.psText.setText(sDeal.ps);
            } else if (this.useSoldCount) {
                this.psText.setText(sDeal.solds);
            } else {
                this.psText.setText(sDeal.ps);
                // When ps equals the rating_no_available string, it is drawn in the lighter
                // black4.
                if (TextUtils.equals(sDeal.ps, this.context.getString(R.string.rating_no_available))) {
                    this.psText.setTextColor(context.getResources().getColor(R.color.black4));
                } else {
                    this.psText.setTextColor(context.getResources().getColor(R.color.black2));
                }
            }
        }
        // Must run after the psText and originalPriceText visibility changes above, because
        // fixViews acts only when both are visible.
        fixViews();
        this.label.setImageResource(sDeal.labelImageRes);
        this.label.setVisibility(View.VISIBLE);
        this.nobookingRight.setVisibility(View.GONE);
        // The left tag icon follows this precedence: a deal type of "1" first, then no-booking,
        // then security. If none of these three applies, the final else hides the icon again.
        this.dealTagLeft.setVisibility("1".equals(sDeal.deal.getDealType()) || sDeal.showNoBooking || sDeal.showReservation || sDeal.showSecurity ? View.VISIBLE : View.GONE);
        if ("1".equals(sDeal.deal.getDealType())) {
            this.dealTagLeft.setImageResource(R.drawable.ic_deal_second);
        } else if (sDeal.showNoBooking) {
            this.dealTagLeft.setImageResource(R.drawable.ic_nobooking_list);
        } else if (sDeal.showSecurity) {
            this.dealTagLeft.setImageResource(TextUtils.isEmpty(sDeal.deal.getSecurityInfo()) ? 0 : R.drawable.ic_security_assurance);
        } else {
            this.dealTagLeft.setVisibility(View.GONE);
        }
        // The placeholder is set first so a reused row does not keep the previous deal's image
        // while the URL loads.
        this.image.setImageResource(R.drawable.deallist_default_image);
        this.image.setVisibility(View.VISIBLE);
        ImageUrlUtils.loadImage(this.context, this.picasso, sDeal.imageUrl, R.drawable.deallist_default_image, this.image);
        // A positive server distance is preferred and also shows distText. Otherwise the
        // location-based string from above is shown and distText is hidden. For example, a
        // distance of 0 with a null location gives an empty distanceText.
        if (sDeal.deal.getDistance() > 0.0d) {
            String distance = DistanceUtils.formatDistance((float) sDeal.deal.getDistance());
            this.distanceText.setText(distance);
            this.distText.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(sDeal.distance)) {
                this.distanceText.setText(sDeal.distance);
            } else {
                this.distanceText.setText("");
            }
            this.distText.setVisibility(View.GONE);
        }
        // timeoutText is touched only when the flag is on, and a timeout resource id of 0 keeps
        // its current text.
        if (this.showTimeoutText) {
            this.timeoutText.setVisibility(sDeal.timeoutVisibility);
            if (sDeal.timeoutText != 0) {
                this.timeoutText.setText(this.context.getString(sDeal.timeoutText));
            }
        }
    }

    /**
     * 优惠标签是否为“多个优惠”文案
     *
     * @param campaignData
     */
    private boolean isMultiDiscounts(SalesPromotionView.CampaignData campaignData) {
        if (PatchProxy.isSupport(new Object[]{campaignData}, this, changeQuickRedirect, false, "deee1562df776847d88e68349db85f4d", 4611686018427387904L, new Class[]{SalesPromotionView.CampaignData.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{campaignData}, this, changeQuickRedirect, false, "deee1562df776847d88e68349db85f4d", new Class[]{SalesPromotionView.CampaignData.class}, Boolean.TYPE);
        }
        // The tag is matched case-insensitively against muti_discounts. A null tag gives false,
        // because equalsIgnoreCase(null) returns false.
        return context.getString(R.string.muti_discounts).equalsIgnoreCase(campaignData.tag);
    }

    private boolean showSalesPromotionView(SalesPromotionView.CampaignData campaignData) {
        if (PatchProxy.isSupport(new Object[]{campaignData}, this, changeQuickRedirect, false, "178d257c7e3b9fc894a8b8076a926af3", 4611686018427387904L, new Class[]{SalesPromotionView.CampaignData.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{campaignData}, this, changeQuickRedirect, false, "178d257c7e3b9fc894a8b8076a926af3", new Class[]{SalesPromotionView.CampaignData.class}, Boolean.TYPE);
        }
        // True only when colour, festival and short tag are all non-empty; if any one is empty or
        // null, the campaign falls through to the plain tag check in bindDeal.
        if (!TextUtils.isEmpty(campaignData.color)
                && !TextUtils.isEmpty(campaignData.festival)
                && !TextUtils.isEmpty(campaignData.shortTag)) {
            return true;
        }

        return false;
    }

    /**
     * Defers the overlap check to the next pre-draw pass, when positions are known. Each bind with
     * both views visible adds a new listener, and each listener removes itself after one pass.
     */
    private void fixViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2caf7e78ac78a4d9ea48b15e5a45b5bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2caf7e78ac78a4d9ea48b15e5a45b5bb", new Class[0], Void.TYPE);
            return;
        }
        if (this.psText != null && this.psText.getVisibility() == View.VISIBLE && this.originalPriceText != null && this.originalPriceText.getVisibility() == View.VISIBLE) {
            this.originalPriceText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver2(this));
        }
    }
}
