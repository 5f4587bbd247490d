/*
 * Builds one inflated package-deal row for each product in a package response, and records each
 * row with its display data in a view model keyed by deal id. bindPackages reads price, stock and
 * count limits for each deal from the shared PriceStockState, works out price strings, icons,
 * counts and whether the date row shows, and puts them in a PackageDealItem. It then hands the
 * product and item to bindCell, which inflates the row and fills it in three steps: the header
 * with its tag labels, the price and count controls, then the date row. The Context is held
 * weakly, so once it is collected bindPackages builds nothing.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.block.packagedeal.utils.PackageDealUtils;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.TicketDateTextUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.LabelLinearLayout;

import java.lang.ref.WeakReference;

public class PackageDealCellBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One LayoutParams instance, wrap-content wide and 14 dp high, shared by every tag label added
     * to every header.
     */
    private static LinearLayout.LayoutParams cellLayoutParams;
    static {
        cellLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CollectionUtils2.dpToPx(14));
    }

    /**
     * Source of price-stock and count-limit lookups by deal id; the shown code only reads it.
     */
    public PriceStockState stockCache;
    /**
     * Output of bindPackages: title, subtitle, and per-deal items and inflated views.
     */
    public PackageDealViewModel viewState;
    public WeakReference<Context> contextRef;
    public PackageDataStore cache;

    /**
     * A null context leaves contextRef null, so getContext returns null and bindPackages builds no
     * cells.
     */
    public PackageDealCellBuilder(Context context){
        if(context != null) {
            contextRef = new WeakReference<>(context);
        }

        cache = new PackageDataStore();
        stockCache = new PriceStockState();
        viewState = new PackageDealViewModel();
    }

    public final Context getContext(){
        return contextRef == null ? null : contextRef.get();
    }

    /**
     * When data is null, has no packages, or the context is gone, nothing is cleared and the view
     * model keeps its previous content. A true isPriceStockLoadingFailTips hides the date row on
     * every cell, and cartTotalCount only feeds the range check that picks the increase icon.
     */
    public void bindPackages(PackageProductResponseData.ResponseData data,
                             boolean isPriceStockLoadingFailTips,
                             int cartTotalCount) {
        if(data != null && !CollectionUtils2.isEmpty(data.packages)){

            Context context = getContext();

            if(context != null) {
                // reset the view model before rebuilding all cells
                viewState.items.clear();
                viewState.views.clear();
                viewState.title = data.showTitle;
                viewState.subtitle = data.showSubTitle;

                for (PackageProductResponseData.PackageProductData productData : data.packages) {

                    // A package without base info gets no cell and no view-model entry.
                    if (productData == null || productData.baseInfo == null) {
                        continue;
                    }
                    long dealId = productData.baseInfo.dealId;
                    TicketCalendarPriceStockResponseData.PriceStock priceStock = stockCache.getPriceStock(dealId);
                    // A product that is not price-stock type always counts as enabled, while a
                    // price-stock product is enabled only when a PriceStock is cached for its
                    // deal; the result becomes item.expanded.
                    boolean isPriceStockEnable = !productData.baseInfo.isPriceStockType() || (priceStock != null);

                    String price = null;
                    String showPrice = null;
                    SpannableString spannableText = null;

                    // Both amounts are converted from cents. When no stock is cached, all three
                    // values stay null, so the price view is empty and bindCount strikes through
                    // an empty string.
                    if(priceStock != null) {
                        spannableText = PackageDealUtils.formatPrice(context,
                                PriceFormatUtils.centsToYuan(priceStock.priceByCent));
                        showPrice = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.showPriceByCent));
                        price = context.getString(R.string.trip_travel__buy_order_origin_price, showPrice);
                    }
                    PriceStockState.CountLimit countLimit = stockCache.getCountLimit(dealId);

                    // For example, a price-stock product with a count of 2 and no load failure
                    // shows the date row, while a count of 0 or a load failure hides it.
                    boolean needShowDatePicker = !isPriceStockLoadingFailTips && productData.baseInfo.isPriceStockType() &&
                                                                (countLimit.count > 0);

                    String label = null;
                    if(priceStock != null) {
                        label = TicketDateTextUtils.formatPriceStockDate(priceStock);
                    }
                    // Every cell gets the same resource string for its date tip.
                    String tag = context.getResources().getString(R.string.trip_travel__buy_order_change_text);

                    // Starts as the count-limit count and is replaced by the cached stock when a
                    // PriceStock exists; this value goes to isWithinRange alongside the limit's
                    // min and max and cartTotalCount.
                    int count = countLimit.count;
                    if(priceStock != null) {
                        count = priceStock.stock;
                    }
                    PackageDealViewModel.PackageDealItem item = new PackageDealViewModel.PackageDealItem();
                    // The decrease icon is chosen by whether the current count is positive.
                    int decreaseIcon = PackageDealUtils.getDecreaseIcon(
                            PackageDealUtils.isPositive(countLimit.count));
                    // This is the same count-limit count read again from stockCache; it becomes
                    // the number shown between the two icons.
                    int currentCount = stockCache.getCountLimit(dealId).count;
                    int increaseIcon = PackageDealUtils.getIncreaseIcon(
                            PackageDealUtils.isWithinRange(countLimit.count, countLimit.minCount, countLimit.maxCount,
                                    count,
                                    cartTotalCount,
                                    productData.bookRule.visitorRule.convertNumberPreInfo()
                            )
                    );
                    // Field meanings follow bindCount: startIndex holds the decrease icon
                    // resource, endIndex the current count, and count the increase icon resource.
                    item.expanded = isPriceStockEnable;
                    item.spannableText = spannableText;
                    item.text = price;
                    item.startIndex = decreaseIcon;
                    item.endIndex = currentCount;
                    item.count = increaseIcon;
                    item.visible = needShowDatePicker;
                    item.label = label;
                    item.tag = tag;

                    bindCell(context, productData, item);
                }
            }
        }
    }

    private void bindCell(Context context, PackageProductResponseData.PackageProductData data, PackageDealViewModel.PackageDealItem item){
        // The row is inflated without a parent, and its root must be a LinearLayout for this cast.
        View view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_travel__new_ticket_buy_package_deal_cell, null);

        if (view == null || data == null) {
            return ;
        }

        bindCell(context, view, data); // 1 : init header layout
        bindCount(view, item); // 2 : init count layout

        bindDate(view, item); // 3 : init date layout

        // Item and view are stored under the deal id only after all three bind steps succeed; a
        // null view or product returns early and records nothing.
        long dealId = data.baseInfo.dealId;
        if (view != null && item != null) {
            viewState.items.put(dealId, item);
            viewState.views.put(dealId, view);
        }
    }

    /**
     * 1 : init cell and header
     * 套餐主信息组件
     */
    private void bindCell(Context context, View view, PackageProductResponseData.PackageProductData productData){
        ImageView image = (ImageView) view.findViewById(R.id.package_head_image);
        TextView textActivity = (TextView) view.findViewById(R.id.package_icon);
        TextView productType = (TextView) view.findViewById(R.id.package_title);
        TextView productTypeTag = (TextView) view.findViewById(R.id.product_tag);

        // The header image is requested only for a non-empty URL; otherwise the image view keeps
        // whatever its layout sets.
        if(!TextUtils.isEmpty(productData.baseInfo.headImg)) {
            CollectionUtils2.loadImage(context, productData.baseInfo.headImg, 6, image, R.drawable.trip_travel__poi_detail_bee_img_holder);
        }

        // Each of the two tag views is made visible only when its text is non-empty; otherwise it
        // keeps its layout visibility.
        if(!TextUtils.isEmpty(productData.baseInfo.generalizeTag)) {
            textActivity.setText(productData.baseInfo.generalizeTag);
            textActivity.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(productData.baseInfo.productTypeTag)) {
            productTypeTag.setText(productData.baseInfo.productTypeTag);
            productTypeTag.setVisibility(View.VISIBLE);
        }

        productType.setText(productData.baseInfo.title);

        LabelLinearLayout labelLayout = (LabelLinearLayout) view.findViewById(R.id.package_tag_container);
        labelLayout.setMarginLeft(CollectionUtils2.dpToPx(4));

        // Adds one label per tag, in response order, into the label container with the shared 14
        // dp params.
        for (PackageProductResponseData.PackageTag tag : productData.baseInfo.tags) {
            TextView textView = createLabel(context, tag);
            if (textView != null) {
                labelLayout.addView(textView, cellLayoutParams);
            }
        }
    }

    /**
     * Makes a tag chip with a light fill, 3 dp corners and a 1 px border, 10 sp centered text and
     * 4 dp side padding.
     */
    private TextView createLabel(Context context, PackageProductResponseData.PackageTag tag) {
        TextView cellHolder;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(TravelCompatUtils.parseColor( "#F0F8FD", Color.WHITE));
        drawable.setCornerRadius(CollectionUtils2.dpToPx(3));
        drawable.setStroke(1, TravelCompatUtils.parseColor("#CCE8F9", Color.WHITE));

        // Built on the application context rather than the one passed in.
        cellHolder = new TextView(context.getApplicationContext());
        cellHolder.setTextSize(10);
        int padding = CollectionUtils2.dpToPx(4);
        cellHolder.setPadding(padding, CollectionUtils2.dpToPx(1), padding, CollectionUtils2.dpToPx(2));
        cellHolder.setGravity(Gravity.CENTER);
        cellHolder.setText(tag.tag);
        // A null color becomes an empty string before parsing, with the blue color resource passed
        // as the second argument.
        cellHolder.setTextColor(TravelCompatUtils.parseColor( tag.color != null ? tag.color.trim() : "",
                context.getResources().getColor(R.color.trip_travel__168ae6)));
        cellHolder.setBackground(drawable);
        return cellHolder;
    }

    /**
     * 2:
     * 初始化价格及选购组件
     */
    private void bindCount(View view, PackageDealViewModel.PackageDealItem item) {
        TextView price = (TextView) view.findViewById(R.id.package_price);
        TextView originPrice = (TextView) view.findViewById(R.id.package_show_price);

        ImageView countDecreaseImg = (ImageView) view.findViewById(R.id.package_count_decrease);
        TextView countTextView = (TextView) view.findViewById(R.id.package_count);
        ImageView countIncreaseImg = (ImageView) view.findViewById(R.id.package_count_increase);

        price.setText(item.spannableText);

        // A null origin price becomes empty, so the span covers 0 to 0. Otherwise it strikes
        // through the whole formatted origin-price string.
        String text = item.text == null ? "" : item.text;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int end = builder.length();
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        builder.setSpan(strikethroughSpan, 0, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        originPrice.setText(builder);

        // Both icons are drawable resource ids chosen in bindPackages; the count text is the
        // current count-limit count.
        countDecreaseImg.setImageResource(item.startIndex);
        countTextView.setText(String.valueOf(item.endIndex));
        countIncreaseImg.setImageResource(item.count);
    }

    /**
     * 3.
     * 选择日期组件
     */
    private void bindDate(View view, PackageDealViewModel.PackageDealItem item) {
        LinearLayout packageDealDate = (LinearLayout) view.findViewById(R.id.package_deal_date);
        TextView packageUseDate = (TextView) view.findViewById(R.id.package_use_date);
        TextView packageDateTips = (TextView) view.findViewById(R.id.package_date_tips);

        packageUseDate.setText(item.label);
        packageDateTips.setText(item.tag);

        // item.visible comes from needShowDatePicker, and GONE frees the row's space instead of
        // leaving a gap.
        if(item.visible) {
            packageDealDate.setVisibility(View.VISIBLE);
        } else {
            packageDealDate.setVisibility(View.GONE);
        }
    }


}
