/*
 * Renders one attraction group-buy deal as a list row: the constructor inflates the row layout
 * into this RelativeLayout and caches its child views, and bind fills them from a TravelDealBean.
 * bind picks the regular or discounted price, swaps between the original-price text and a campaign
 * discount label, chooses the recommendation line and its color, sets the tag icons, loads a sized
 * thumbnail through Picasso and formats the distance text. The static adjustTitlePadding sets the
 * title block's padding from the title's line count, and bind posts a DealViewRunnable on the
 * title view after setting the text. Each method here except the constructor-less paths first asks
 * PatchProxy whether a patch registered through changeQuickRedirect should run instead, and
 * returns after dispatching to it if so.
 */
package com.meituan.android.travel.deal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.common.utils.PriceFormatUtils;
import com.squareup.picasso.Picasso;

/**
 * 景点团购列表item
 */
public class MPDealView extends RelativeLayout {

    /**
     * Hook read by PatchProxy; when it holds a patch for a method, that patch runs in place of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View rootView;
    private ImageView image;
    private TextView title;
    private TextView price;
    private TextView originalPrice;
    private TextView reason;
    private ImageView dealTagLeft;
    private ImageView label;
    private TextView distance;
    private TextView discountContainer;
    private RelativeLayout titleLayout;
    /**
     * Thumbnail size in pixels, converted once from 106 by 94 dp at construction and written into
     * the image URL on every bind.
     */
    private int imageWidth;
    private int imageHeight;

    public MPDealView(Context context) {
        super(context);
        // If a patch takes over the constructor, the early return skips inflation and leaves every
        // view field null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b626c0d24df7bded710c9384921bccdd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b626c0d24df7bded710c9384921bccdd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42ebd799ba5ec68f405c4f9b34eaf3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42ebd799ba5ec68f405c4f9b34eaf3d", new Class[0], Void.TYPE);
            return;
        }
        // getContext() returns the context handed to super, so this.context is the constructor
        // argument.
        this.context = getContext();
        // With this view as root, the layout's children are attached to it and inflate returns the
        // root, so rootView is this view; each lookup below must match an id in that layout or the
        // field stays null.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__new_listitem_deal, this);
        image = (ImageView) rootView.findViewById(R.id.image);
        title = (TextView) rootView.findViewById(R.id.title);
        price = (TextView) rootView.findViewById(R.id.price);
        originalPrice = (TextView) rootView.findViewById(R.id.original_price);
        reason = (TextView) rootView.findViewById(R.id.ps);
        dealTagLeft = (ImageView) rootView.findViewById(R.id.deal_tag_left);
        label = (ImageView) rootView.findViewById(R.id.label);
        distance = (TextView) rootView.findViewById(R.id.distance);
        discountContainer = (TextView) rootView.findViewById(R.id.discount_container);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        imageWidth = BaseConfig.dp2px(106);
        imageHeight = BaseConfig.dp2px(94);
    }

    /**
     * 根据数据填充视图
     *
     * @param travelDeal        列表数据对象
     * @param userCityId        用户城市id
     * @param picasso           Picasso图片加载工具
     * @param distanceSortSourceId 请求的排序方式id
     */
    public final void bind(Picasso picasso, TravelDealBean travelDeal, long userCityId, long distanceSortSourceId) {
        // Patched path: run the patch and skip the whole bind.
        if (PatchProxy.isSupport(new Object[]{picasso, travelDeal, new Long(userCityId), new Long(distanceSortSourceId)}, this, changeQuickRedirect, false, "9d3cc2a6db7283c10d8b1f463231a59b", 4611686018427387904L, new Class[]{Picasso.class, TravelDealBean.class, long.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, travelDeal, new Long(userCityId), new Long(distanceSortSourceId)}, this, changeQuickRedirect, false, "9d3cc2a6db7283c10d8b1f463231a59b", new Class[]{Picasso.class, TravelDealBean.class, long.class, long.class}, Void.TYPE);
            return;
        }
        // 标题
        title.setText(travelDeal.deal.title);
        // The posted runnable runs on the UI thread after bind returns; a TextView's line count,
        // which adjustTitlePadding reads, only reflects new text after a layout pass.
        title.post(DealViewRunnable.create(this));

        // 价格，如果有折扣则显示折扣价
        boolean hasDiscount = travelDeal.deal.canbuyprice > 0f && !CollectionUtils2.isEmpty(travelDeal.deal.campaigns) &&
                travelDeal.deal.campaignprice > 0f ;
        String priceText = TravelUtils.getPriceText(
                context,
                hasDiscount ? PriceFormatUtils.formatPrice(travelDeal.deal.canbuyprice) : travelDeal.price,
                true);
        price.setText(priceText);
        // 原价
        originalPrice.setText(context.getString(R.string.trip_travel__origin_price, travelDeal.originalPrice));

        // 活动
        String discountTitle = DealDiscountUtils.getDiscountTitle(context, travelDeal.deal.campaigns);
        // The campaign label and the original price share one spot: a non-empty discount title
        // hides the original price, otherwise the label is hidden. Both views get a visibility in
        // each branch so a view bound again does not keep the previous deal's state.
        if (!TextUtils.isEmpty(discountTitle)) {
            originalPrice.setVisibility(GONE);
            discountContainer.setVisibility(VISIBLE);
            discountContainer.setText(discountTitle);
        } else {
            originalPrice.setVisibility(VISIBLE);
            discountContainer.setVisibility(GONE);
        }
        // 推荐语
        if (!TextUtils.isEmpty(travelDeal.deal.recreason) && TextUtils.isEmpty(discountTitle)) {
            reason.setText(travelDeal.deal.recreason);
            reason.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            // Default color for the fallback texts; the today branch may override it just below.
            reason.setTextColor(context.getResources().getColor(R.color.black3));
            // deal.start is scaled by 1000 because isToday takes milliseconds; the 1000L keeps the
            // product in long arithmetic.
            if (DateTimeUtils.isToday(travelDeal.deal.start * 1000L)) {
                // For a deal starting today the row shows the text held in travelDeal.url, greyed
                // further to black4 when it equals the rating-not-available string.
                reason.setText(travelDeal.url);
                if (TextUtils.equals(travelDeal.url, context.getString(R.string.trip_travel__rating_no_available))) {
                    reason.setTextColor(context.getResources().getColor(R.color.black4));
                } else {
                    reason.setTextColor(context.getResources().getColor(R.color.black3));
                }
            } else {
                // Deals not starting today show tagText in black3.
                reason.setText(travelDeal.tagText);
            }
        }
        // 标签
        label.setImageResource(travelDeal.sales);
        label.setVisibility(View.VISIBLE);
        // 左上角标示
        dealTagLeft.setVisibility(travelDeal.deal.dtype == 1 || travelDeal.hasCoupon ? VISIBLE : GONE);
        if (travelDeal.deal.dtype == 1) {
            dealTagLeft.setImageResource(R.drawable.trip_travel__ic_deal_second);
        } else if (travelDeal.hasCoupon) {
            dealTagLeft.setImageResource(R.drawable.trip_travel__ic_nobooking_list);
        }
        // 图片
        image.setVisibility(VISIBLE);
        // The image URL is built from travelDeal.title only when it is non-empty; otherwise no
        // load starts and the image view keeps the drawable it already had.
        if (!TextUtils.isEmpty(travelDeal.title)) {
            // Width, height and quality 50 go into the URL, and loadImage uses the default list
            // image as its placeholder.
            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(travelDeal.title);
            builder.width = imageWidth;
            builder.height = imageHeight;
            builder.quality = 50;
            String imageUrl = builder.buildUrl();
            ImageUrlUtils.loadImage(context, picasso, imageUrl, R.drawable.trip_travel__deallist_default_image, image);
        }
        // 距离
        String localeDistanceStr = "";
        if (travelDeal.poiInfo != null) {
            // Collects the request's sort source id, the user's city and the POI's city id, city
            // name, area name and distance text for formatting with a single space as separator.
            TravelUtils.PoiLocationInfo locationInfo = new TravelUtils.PoiLocationInfo();
            locationInfo.sourceId = distanceSortSourceId;
            locationInfo.currentCityId = userCityId;
            locationInfo.poiCityId = travelDeal.poiInfo.getCityId();
            locationInfo.cityName = travelDeal.poiInfo.getCityName();
            locationInfo.areaName = travelDeal.poiInfo.getAreaName();
            locationInfo.distanceText = travelDeal.poiInfo.getDistance();
            locationInfo.context = context;
            // Same patch check as at method entry, applied to this one call: a registered patch
            // returns the string, otherwise TravelUtils.formatLocationText builds it.
            localeDistanceStr = PatchProxy.isSupport(new Object[]{locationInfo}, null, TravelUtils.changeQuickRedirect, true, "5e04a5874f12b802d7186b8eeaedb3bb", 4611686018427387904L, new Class[]{TravelUtils.PoiLocationInfo.class}, String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[]{locationInfo}, null, TravelUtils.changeQuickRedirect, true, "5e04a5874f12b802d7186b8eeaedb3bb", new Class[]{TravelUtils.PoiLocationInfo.class}, String.class)
                    : TravelUtils.formatLocationText(locationInfo, " ");
        }
        distance.setText(localeDistanceStr);
    }

    /**
     * Before layout getLineCount returns 0, which takes the single-line branch, so the result
     * matches the text only once the title has been laid out. More than one line gets 15dp top and
     * bottom padding, otherwise 22dp, both with 10dp on the right; for example a title wrapped to
     * two lines gets 15dp.
     */
    public static void adjustTitlePadding(MPDealView h) {
        if (PatchProxy.isSupport(new Object[]{h}, null, changeQuickRedirect, true, "27450cddac7c22a1155fe73b2bc5fa16", 4611686018427387904L, new Class[]{MPDealView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{h}, null, changeQuickRedirect, true, "27450cddac7c22a1155fe73b2bc5fa16", new Class[]{MPDealView.class}, Void.TYPE);
        } else if (h.title.getLineCount() > 1) {
            h.titleLayout.setPadding(0, BaseConfig.dp2px(15), BaseConfig.dp2px(10), BaseConfig.dp2px(15));
        } else {
            h.titleLayout.setPadding(0, BaseConfig.dp2px(22), BaseConfig.dp2px(10), BaseConfig.dp2px(22));
        }
    }
}
