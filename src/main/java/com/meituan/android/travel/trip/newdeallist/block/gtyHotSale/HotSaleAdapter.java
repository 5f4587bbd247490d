/*
 * Shows a list of hot-sale deal cards from a list of HotSaleItemBean. The constructor stores the
 * list and context and computes one card width. onCreateViewHolder inflates a card whose holder
 * fixes that width, and onBindViewHolder fills the image, ranking tag, departure and business-line
 * tags, title, price and sold count. Binding also reports each card to itemBindListener and sets a
 * click handler that reports to itemClickListener. Both reports are a GtyDealListMeta holding the
 * item's schema as label, its adapter position as count and its id. itemWidth is static, so all
 * instances share it and the last constructor run sets it for every holder created afterwards.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtyHotSale;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListMeta;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

import java.util.List;

public class HotSaleAdapter extends RecyclerView.Adapter<HotSaleAdapter.HotSaleViewHolder> {
    /**
     * Hook read by every PatchProxy guard in this class. When PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Card width in pixels, read by each new HotSaleViewHolder and as the requested width of the
     * head image. It is static, so a second adapter overwrites the value the first one computed.
     */
    private static int itemWidth;

    /**
     * The adapter keeps the caller's list as given and reads it on every count and bind, so it
     * must not be null when getItemCount runs.
     */
    public List<GtyDealListHotSaleData.HotSaleItemBean> items;

    /**
     * Optional; a click does nothing while this is null.
     */
    ItemClickListener itemClickListener = null;

    /**
     * Called on every successful bind without a null check, so it must be set before the
     * RecyclerView binds its first item.
     */
    ItemBindListener itemBindListener = null;

    public Context context;

    static {
        // Without a patch, the static default is 0 until a constructor computes the real width.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "429b44945206da12f09630d7eaa3bcc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "429b44945206da12f09630d7eaa3bcc9", new Class[0], Void.TYPE);
        } else {
            itemWidth = 0;
        }
    }

    public interface ItemBindListener {
        void onItemBind(GtyDealListMeta gtyDealListMeta);
    }

    public interface ItemClickListener {
        void onItemClick(GtyDealListMeta gtyDealListMeta);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09d0414a0c4366015330a61c8e2ceb2b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09d0414a0c4366015330a61c8e2ceb2b", new Class[0], Integer.TYPE)).intValue();
        }
        // The count always follows the current size of the shared list, so changes to that list
        // need a notify call to reach the RecyclerView.
        return this.items.size();
    }

    @Override
    @NonNull
    public HotSaleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "ec90b94f64686102510701d6a7bcf7d3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, HotSaleViewHolder.class)) {
            return (HotSaleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "ec90b94f64686102510701d6a7bcf7d3", new Class[]{ViewGroup.class, Integer.TYPE}, HotSaleViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's root params resolve.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__group_tour_hot_sale_recycle_item, viewGroup, false);
        return new HotSaleViewHolder(inflate);
    }

    public HotSaleAdapter(List<GtyDealListHotSaleData.HotSaleItemBean> list, Context context) {
        int width;
        if (PatchProxy.isSupport(new Object[]{list, context}, this, changeQuickRedirect, false, "bd2b702695bf7fecd6b06565e4c71a5f", 6917529027641081856L, new Class[]{List.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, context}, this, changeQuickRedirect, false, "bd2b702695bf7fecd6b06565e4c71a5f", new Class[]{List.class, Context.class}, Void.TYPE);
            return;
        }
        this.items = list;
        this.context = context;
        // Two items per screen width, less the 40dp of side spacing; falls back to 168dp
        itemWidth = (DisplayUtils.getScreenWidth(this.context) - DensityUtils.dipToPx(this.context, 40.0f)) / 2;
        // Example: a 1080px screen at density 3 gives 40dp = 120px, so (1080 - 120) / 2 = 480px. A
        // non-positive result, for example from a screen width that reads as 0, falls back to
        // 168dp.
        if (itemWidth <= 0) {
            width = CollectionUtils2.dpToPx(168);
        } else {
            width = itemWidth;
        }
        // Written back to the static field so that holders created later use the final value.
        itemWidth = width;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotSaleViewHolder hotSaleViewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{hotSaleViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "01ad633cdd4cb5e8b59c73877d59b610", 4611686018427387904L, new Class[]{HotSaleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotSaleViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "01ad633cdd4cb5e8b59c73877d59b610", new Class[]{HotSaleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // When the list is empty, or the item at this position is null, nothing is bound and a
        // recycled holder keeps the previous item's content.
        if (!CollectionUtils2.isEmpty(this.items)) {
            final GtyDealListHotSaleData.HotSaleItemBean hotSaleItemBean = this.items.get(position);
            if (hotSaleItemBean != null) {
                // The head image is requested at the card width by 112dp and loaded with a corner
                // value of 6.
                String sizedImageUrl = ImageUrlUtils.getSizedImageUrl(hotSaleItemBean.getHeadImg(), itemWidth, CollectionUtils2.dpToPx(112));
                CollectionUtils2.loadRoundedImage(this.context, sizedImageUrl, 6, hotSaleViewHolder.backImage);
                // The ranking badge shows only when a tag URL exists, and it is requested as a
                // 40dp square. Setting GONE in the other branch clears a badge left on a recycled
                // holder.
                if (!TextUtils.isEmpty(hotSaleItemBean.getImgTagUrl())) {
                    hotSaleViewHolder.rankingImage.setVisibility(View.VISIBLE);
                    int tagSize = CollectionUtils2.dpToPx(40);
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(hotSaleItemBean.getImgTagUrl());
                    imageUrlBuilder.width = tagSize;
                    imageUrlBuilder.height = tagSize;
                    String buildUrl = imageUrlBuilder.buildUrl();
                    CollectionUtils2.loadImage(this.context, buildUrl, hotSaleViewHolder.rankingImage);
                } else {
                    hotSaleViewHolder.rankingImage.setVisibility(View.GONE);
                }
                // The tag row needs both departure and business line. If either is empty, the
                // whole row is hidden rather than shown half filled.
                if (TextUtils.isEmpty(hotSaleItemBean.getDeparture()) || TextUtils.isEmpty(hotSaleItemBean.getBizLine())) {
                    hotSaleViewHolder.tagLayout.setVisibility(View.GONE);
                } else {
                    hotSaleViewHolder.tagLayout.setVisibility(View.VISIBLE);
                    hotSaleViewHolder.departureText.setText(hotSaleItemBean.getDeparture());
                    hotSaleViewHolder.bizLineText.setText(hotSaleItemBean.getBizLine());
                }
                hotSaleViewHolder.titleText.setText(hotSaleItemBean.getTitle());
                // A price of zero or less hides the price. In the shown text, the first character
                // gets 11sp and the next formatYuan.length() characters get 18sp. For example, a
                // formatYuan of "128" gets 18sp over characters 1 to 3. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                if (hotSaleItemBean.getPrice() > 0) {
                    String formatYuan = PriceFormatUtils.formatYuan(hotSaleItemBean.getPrice());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.context.getString(R.string.trip_travel__lowest_price_format_no_text, new Object[]{formatYuan}));
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, 33);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), 1, formatYuan.length() + 1, 33);
                    hotSaleViewHolder.priceText.setText(spannableStringBuilder);
                    hotSaleViewHolder.priceText.setVisibility(View.VISIBLE);
                } else {
                    hotSaleViewHolder.priceText.setVisibility(View.GONE);
                }
                // A negative count leaves the text unchanged, so a recycled holder keeps the
                // previous item's sold text. A count of 0 still shows.
                if (hotSaleItemBean.getSolds() >= 0) {
                    hotSaleViewHolder.soldText.setText("已售" + hotSaleItemBean.getSolds());
                }
                // The listener is replaced on each bind and holds this bind's item and holder, so
                // a click always refers to the item last bound here.
                hotSaleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "71e32a396e4d7371ad025e13d0d5192c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "71e32a396e4d7371ad025e13d0d5192c", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // A click is ignored when no listener is set or the item has no schema,
                        // since the schema is the label handed to the listener.
                        if (itemClickListener != null && !TextUtils.isEmpty(hotSaleItemBean.getSchema())) {
                            GtyDealListMeta gtyDealListMeta = new GtyDealListMeta();
                            gtyDealListMeta.label = hotSaleItemBean.getSchema();
                            // The position is read at click time, so it reflects any moves since
                            // binding. RecyclerView returns NO_POSITION (-1) if the item has been
                            // removed.
                            gtyDealListMeta.count = hotSaleViewHolder.getAdapterPosition();
                            gtyDealListMeta.dealId = hotSaleItemBean.getId();
                            itemClickListener.onItemClick(gtyDealListMeta);
                        }
                    }
                });
                // Unlike the click path, the bind report is built even when the schema is empty.
                GtyDealListMeta gtyDealListMeta = new GtyDealListMeta();
                gtyDealListMeta.label = hotSaleItemBean.getSchema();
                gtyDealListMeta.count = hotSaleViewHolder.getAdapterPosition();
                gtyDealListMeta.dealId = hotSaleItemBean.getId();
                this.itemBindListener.onItemBind(gtyDealListMeta);
            }
        }
    }

    /**
     * Non-static inner class so that it can read the adapter's context and the static itemWidth
     * when sizing the card.
     */
    class HotSaleViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageView rankingImage;

        private ImageView backImage;

        private LinearLayout tagLayout;

        private TextView departureText;

        private TextView bizLineText;

        private TextView titleText;

        private TextView priceText;
        private TextView soldText;
        private LinearLayout itemLayout;

        public HotSaleViewHolder(@NonNull View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{HotSaleAdapter.this, view}, this, changeQuickRedirect, false, "3a705425581b4853d25b329abec5111d", 6917529027641081856L, new Class[]{HotSaleAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HotSaleAdapter.this, view}, this, changeQuickRedirect, false, "3a705425581b4853d25b329abec5111d", new Class[]{HotSaleAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Each id must exist in trip_travel__group_tour_hot_sale_recycle_item, or the matching
            // field stays null and binding fails on it.
            this.backImage = (ImageView) view.findViewById(R.id.group_tour_hot_sale_back_img);
            this.rankingImage = (ImageView) view.findViewById(R.id.group_tour_hot_sale_ranking);
            this.departureText = (TextView) view.findViewById(R.id.group_tour_hot_sale_tv_departure);
            this.titleText = (TextView) view.findViewById(R.id.group_tour_hot_sale_tv_title);
            this.priceText = (TextView) view.findViewById(R.id.group_tour_hot_sale_tv_price);
            this.soldText = (TextView) view.findViewById(R.id.group_tour_hot_sale_tv_sold);
            this.bizLineText = (TextView) view.findViewById(R.id.group_tour_hot_sale_tv_bizLine);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.group_tour_hot_sale_recycler_layout);
            this.tagLayout = (LinearLayout) view.findViewById(R.id.group_tour_hot_sale_layout_tag);
            // The width is fixed at creation from the current itemWidth, and
            // the 8dp right margin spaces neighbouring cards.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DensityUtils.dipToPx(HotSaleAdapter.this.context, 8.0f), 0);
            this.itemLayout.setLayoutParams(layoutParams);
        }
    }
}
