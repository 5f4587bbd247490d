/*
 * Builds one list row for a travel deal. The constructor inflates the row layout into this
 * LinearLayout and caches its child views. bindDeal then fills those views from a TravelDealBean
 * and loads the thumbnail through Picasso. For most views, bindDeal sets text or visibility for
 * both present and absent data, so the same view can be bound again to another bean.
 * setDividerShowStatus toggles only the divider and is independent of binding.
 */
package com.meituan.android.travel.deal;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.trip.newdeallist.block.gtylistchart.RoundCenterCropImageView;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.LabelLayout;
import com.meituan.android.travel.widgets.LabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroupDealView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView brandView;
    private View dividerView;
    private TextView extendView;
    private TextView originalPriceView;
    private TextView priceView;
    private LabelLayout labelContainer;
    private TextView dealTagView;
    /**
     * Return value of inflate with this as the root, which is this view itself.
     */
    private View rootView;
    private TextView soldCountView;
    private TextView rangeView;
    private View priceStartView;
    private RoundCenterCropImageView imageView;
    /**
     * Cached from getContext() in init and used for strings, resources and image loading.
     */
    private Context context;
    /**
     * Requested thumbnail size in pixels, 110dp on each side. It is passed to the image URL
     * builder and does not size the view.
     */
    private int imageWidth;
    private int imageHeight;

    public GroupDealView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "52aca3425551ae4b047c7b9fcd932d61", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "52aca3425551ae4b047c7b9fcd932d61", new Class[]{Context.class}, Void.TYPE);
        } else {
            // init runs only when no redirect is dispatched. Otherwise the cached view fields stay
            // null.
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9fda78cba0232c821c5b76ff281bbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9fda78cba0232c821c5b76ff281bbb", new Class[0], Void.TYPE);
            return;
        }
        // The context must be cached first, because both the inflater and bindDeal use it.
        this.context = getContext();
        LayoutInflater from = LayoutInflater.from(this.context);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_travel__listitem_background));
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children here and returns this, so
        // the lookups below search those new children.
        this.rootView = from.inflate(R.layout.trip_travel__new_group_listitem_deal, this);
        this.imageView = (RoundCenterCropImageView) this.rootView.findViewById(R.id.image);
        this.dealTagView = (TextView) this.rootView.findViewById(R.id.deal_tag_left);
        this.rangeView = (TextView) this.rootView.findViewById(R.id.range);
        this.brandView = (TextView) this.rootView.findViewById(R.id.brand);
        this.priceView = (TextView) this.rootView.findViewById(R.id.price);
        this.priceStartView = this.rootView.findViewById(R.id.price_start);
        this.originalPriceView = (TextView) this.rootView.findViewById(R.id.original_price);
        this.labelContainer = (LabelLayout) this.rootView.findViewById(R.id.discount_container);
        this.soldCountView = (TextView) this.rootView.findViewById(R.id.solds);
        this.dividerView = this.rootView.findViewById(R.id.divider);
        this.extendView = (TextView) this.rootView.findViewById(R.id.extend);
        this.imageWidth = BaseConfig.dp2px(110);
        this.imageHeight = BaseConfig.dp2px(110);
        this.imageView.setType(15);
        // Corner radius of 6dp, converted to pixels for the current display.
        this.imageView.setRadius(DisplayUtils.dp2px(getContext(), 6.0f));
    }

    public final void bindDeal(Picasso picasso, TravelDealBean bean) {
        if (PatchProxy.isSupport(new Object[]{picasso, bean}, this, changeQuickRedirect, false, "d0d9d7ef115cb18530d5271efc361679", 4611686018427387904L, new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, bean}, this, changeQuickRedirect, false, "d0d9d7ef115cb18530d5271efc361679", new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE);
            return;
        }
        this.brandView.setText(bean.subtitle);
        // Only the first character of the price text gets an 11dp absolute size, so the text must
        // be at least one character long for setSpan over 0 to 1. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, bean.price, true));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(11)), 0, 1, 33);
        this.priceView.setText(spannableStringBuilder);
        // A null originalPrice clears the text instead of hiding the view, so no value from an
        // earlier bind is left behind.
        if (bean.originalPrice != null) {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, String.valueOf(bean.originalPrice), true));
            // The strikethrough spans the whole price text.
            spannableStringBuilder2.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder2.length(), 33);
            this.originalPriceView.setText(spannableStringBuilder2);
        } else {
            this.originalPriceView.setText("");
        }
        // Distance appears only when non-empty; otherwise the view is removed from layout with
        // GONE.
        if (!TextUtils.isEmpty(bean.distance)) {
            this.extendView.setText(bean.distance);
            this.extendView.setVisibility(View.VISIBLE);
        } else {
            this.extendView.setVisibility(View.GONE);
        }
        // bean.deal must be non-null here and in the rest of the method. The discount tags come
        // back as one comma-separated string.
        String discountText = DealDiscountUtils.getDiscountTags(this.context, bean.deal.campaigns);
        // The label row shows when either source has text. removeAllViews clears labels from a
        // previous bind before setLabels adds the new ones.
        if (!TextUtils.isEmpty(discountText) || !TextUtils.isEmpty(bean.picture)) {
            this.labelContainer.setVisibility(View.VISIBLE);
            this.labelContainer.removeAllViews();
            List<LabelView.LabelStyle> arrayList = new ArrayList<>();
            if (!TextUtils.isEmpty(discountText)) {
                // Each comma-separated piece becomes its own label, so "a,b" yields two labels.
                // String.split keeps empty pieces between commas but drops trailing ones.
                String[] split = discountText.split(",");
                for (String str : split) {
                    LabelView.LabelStyle labelStyle = new LabelView.LabelStyle();
                    labelStyle.text = str;
                    // Discount labels use fixed literal color ints and a 0.5dp stroke.
                    labelStyle.textColor = -10017;
                    labelStyle.alternateTextColor = -61374;
                    labelStyle.solidColor = -3084;
                    labelStyle.textSize = 9;
                    labelStyle.strokeWidth = DisplayUtils.dp2px(getContext(), 0.5f);
                    labelStyle.roundRadius = this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__label_corners_small_radius);
                    labelStyle.paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.trip_travel__label_padding_top_bottom);
                    arrayList.add(labelStyle);
                }
            }
            if (!TextUtils.isEmpty(bean.picture)) {
                // Pieces of bean.picture are appended after the discount labels, so discount tags
                // always come first in the row.
                for (String str2 : bean.picture.split(",")) {
                    LabelView.LabelStyle labelStyle2 = new LabelView.LabelStyle();
                    labelStyle2.text = str2;
                    labelStyle2.textColor = -3348231;
                    labelStyle2.solidColor = -984835;
                    labelStyle2.alternateTextColor = -15299866;
                    labelStyle2.textSize = 10;
                    labelStyle2.roundRadius = this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__label_corners_small_radius);
                    labelStyle2.paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.trip_travel__label_padding_top_bottom);
                    labelStyle2.strokeWidth = DisplayUtils.dp2px(getContext(), 0.5f);
                    arrayList.add(labelStyle2);
                }
            }
            this.labelContainer.setLabels(arrayList);
        } else {
            this.labelContainer.removeAllViews();
            this.labelContainer.setVisibility(View.GONE);
        }
        // Hides the original price only when showtype is "wedding" and the deposit is nonzero.
        // deposit is unboxed here, so it must be non-null for wedding deals.
        if (!(bean.deal.showtype == null || !"wedding".equals(bean.deal.showtype) || bean.deal.deposit.floatValue() == 0.0f)) {
            this.originalPriceView.setVisibility(View.GONE);
        }
        this.soldCountView.setVisibility(View.VISIBLE);
        // address takes precedence over tagText, and the view is made visible even when both are
        // empty.
        if (!TextUtils.isEmpty(bean.address)) {
            this.soldCountView.setText(bean.address);
        } else {
            this.soldCountView.setText(bean.tagText);
        }
        // bean.phone is inserted into the fromplace_setoff format. When it is empty, the whole
        // range line is hidden.
        if (!TextUtils.isEmpty(bean.phone)) {
            this.rangeView.setVisibility(View.VISIBLE);
            this.rangeView.setText(this.context.getString(R.string.trip_travel__fromplace_setoff, bean.phone));
        } else {
            this.rangeView.setVisibility(View.GONE);
        }
        // Visibility uses the OR of three conditions, but the text below follows a fixed priority:
        // dtype 1, then a non-empty ztcLabel, then hasCoupon. For example, dtype 1 together with a
        // ztcLabel shows the deal_second tag.
        this.dealTagView.setVisibility((bean.deal.dtype == 1 || bean.hasCoupon || !TextUtils.isEmpty(bean.ztcLabel)) ? View.VISIBLE : View.GONE);
        if (bean.deal.dtype == 1) {
            this.dealTagView.setText(this.context.getString(R.string.trip_travel__deal_second));
            this.dealTagView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.trip_travel__group_deal_second));
        } else if (!TextUtils.isEmpty(bean.ztcLabel)) {
            this.dealTagView.setText(bean.ztcLabel);
            this.dealTagView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.trip_travel__group_deal_ztc));
        } else if (bean.hasCoupon) {
            this.dealTagView.setText(this.context.getString(R.string.trip_travel__deal_nobooking));
            this.dealTagView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.trip_travel__group_deal_nobooking));
        }
        // Clearing the background, the drawable and the background resource first keeps a previous
        // bind's image from showing while the new one loads.
        this.imageView.setBackgroundDrawable(null);
        this.imageView.setImageDrawable(null);
        this.imageView.setBackgroundResource(0);
        // bean.title serves as the image source. The URL requests the cached pixel size at quality
        // 50, and bg_loading_poi_list is passed to loadImage.
        if (!TextUtils.isEmpty(bean.title)) {
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(bean.title);
            imageUrlBuilder.height = this.imageHeight;
            imageUrlBuilder.width = this.imageWidth;
            imageUrlBuilder.quality = 50;
            String buildUrl = imageUrlBuilder.buildUrl();
            ImageUrlUtils.loadImage(this.context, picasso, buildUrl, R.drawable.bg_loading_poi_list, this.imageView);
            // The return skips the fallback below, which sets bg_loading_poi_list as a static
            // background when there is no image source.
            return;
        }
        this.imageView.setBackgroundResource(R.drawable.bg_loading_poi_list);
    }

    public void setDividerShowStatus(boolean show) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d12997cb246c713fa2b115a1f13e0471", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d12997cb246c713fa2b115a1f13e0471", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (show) {
            this.dividerView.setVisibility(View.VISIBLE);
        } else {
            this.dividerView.setVisibility(View.GONE);
        }
    }
}
