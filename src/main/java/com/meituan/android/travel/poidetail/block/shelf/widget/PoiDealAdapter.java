/*
 * Supplies the views for one product group on a POI shelf: an optional header, an optional tag
 * bar, one cell per deal, and a footer that leads to more products. Every view method reads the
 * shared productModel, so it must be set before any view is requested. hotelStyle turns on the
 * calendar link and the tag bar, and picks an image layout for cells, while poiId goes into click
 * tracking. getViewAt builds a DealShelfItem for each deal and fills it by cell type and sale
 * state. It then gives each resulting view a DealLongClickListener that calls back into
 * onDealLongClick.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.time.SntpClock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.ImageUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PoiDealAdapter extends TabItemProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed unchanged to every DealShelfItem built in getViewAt.
     */
    private DealShelfItem.Listener cellListener;
    /**
     * Copied into each DealShelfItem.flag. It enables the calendar link in the header and the
     * whole tag bar, and picks the image layout for cells whose show type is not 1.
     */
    private boolean hotelStyle;
    /**
     * Only sent as the poi_id tracking extra on the calendar link and on each sift tag.
     */
    private String poiId;
    /**
     * Source of every name, count, tag and deal list the adapter shows. No method checks it for
     * null, and getFooterView writes a default more entry back into it.
     */
    protected FullPoiDetail.DataBean.ProductModelsBean productModel;

    public static abstract interface ShelfClickListener {
    }

    /**
     * When null, onDealLongClick returns false at once.
     */
    private ShelfCallback callback;
    /**
     * Read through getClickListener by each tag click handler, which does nothing further while it
     * is null.
     */
    private ShelfClickListener clickListener;

    /**
     * Used by the anonymous tag click listeners in getTagBarView to read the private field of
     * their enclosing adapter.
     */
    public static ShelfClickListener getClickListener(PoiDealAdapter poiDealAdapter) {
        return poiDealAdapter.clickListener;
    }

    @Override
    public final Object getItemAt(int i) {
        return getDeal(i);
    }

    @Override
    public final View getHeaderView() {
        // When PatchProxy reports a replacement for this method, that result is returned and
        // nothing below runs; the other patched methods open with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a317bb2f297aa6360c14d6e2052b031", 4611686018427387904L, new Class[0],
                View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a317bb2f297aa6360c14d6e2052b031", new Class[0], View.class);
        }
        // A view is always returned. With an empty productName it comes back GONE, not null.
        View inflate = View.inflate(this.context, R.layout.trip_travel__layout_poi_deal_simple_new_header, null);
        // The whole header hangs on productName. The icon, supplement and calendar below are each
        // hidden on their own when their field is empty.
        if (!TextUtils.isEmpty(this.productModel.productName)) {
            inflate.setVisibility(View.VISIBLE);
            TextView textView = (TextView) inflate.findViewById(R.id.name);
            textView.setText(this.productModel.productName);
            textView.getPaint().setFakeBoldText(true);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
            if (!TextUtils.isEmpty(this.productModel.productIcon)) {
                imageView.setVisibility(View.VISIBLE);
                // The icon request is scaled against a third of the screen width, e.g. 360 on a
                // screen 1080 pixels wide.
                ImageUtils.loadScaledImage(this.context, imageView, this.productModel.productIcon, ((float) DisplayUtils.getScreenWidth(this.context)) / 3.0f);
            } else {
                imageView.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) inflate.findViewById(R.id.supplement);
            if (!TextUtils.isEmpty(this.productModel.getProductNameSupplement())) {
                textView2.setText(this.productModel.getProductNameSupplement());
                textView2.setVisibility(View.VISIBLE);
            } else {
                textView2.setVisibility(View.GONE);
            }
            TextView textView3 = (TextView) inflate.findViewById(R.id.calendar);
            // The calendar link needs all three: hotelStyle set, a calendar object, and a
            // non-empty title. Missing any one hides it.
            if (!this.hotelStyle || this.productModel.getCalendar() == null
                    || TextUtils.isEmpty(this.productModel.getCalendar().getTitle())) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setText(this.productModel.getCalendar().getTitle());
                textView3.setVisibility(View.VISIBLE);
                textView3.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "be35bd6bd8e90e8e6a6b454da7d2deb1", 4611686018427387906L,
                                new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "be35bd6bd8e90e8e6a6b454da7d2deb1",
                                    new Class[]{View.class}, Void.TYPE);
                        }
                    }
                });
            }
            // Tracking is attached to the calendar view even when that view is GONE, as long as
            // the header itself is shown.
            IcebergTracker.clickEvent(textView3).bid("c_1wl91yc_1031b").channel("travel");
            IcebergTracker.extras(textView3).put("poi_id", this.poiId);
        } else {
            inflate.setVisibility(View.GONE);
        }
        return inflate;
    }

    public final View getTagBarView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a17c285470e647a8667d3e368b26643e", 4611686018427387904L, new Class[0],
                View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, "a17c285470e647a8667d3e368b26643e", new Class[0], View.class);
        }
        // Unlike getHeaderView, this returns null rather than a hidden view. It does so when
        // hotelStyle is off and when the sift tag list is null or empty, so callers must handle
        // null.
        if (!this.hotelStyle || this.productModel.getSiftTags() == null || this.productModel.getSiftTags().size() <= 0) {
            return null;
        }
        View inflate = View.inflate(this.context, R.layout.trip_travel__header_tag_bar_layout, null);
        inflate.setPadding(0, DisplayUtils.dp2px(this.context, 10.0f), 0, 0);
        ViewGroup tagContainer = (ViewGroup) inflate.findViewById(R.id.header_tag_container);
        List<PoiDealCellBean.NewContentInfo> siftTags = this.productModel.getSiftTags();
        for (int i = 0; i < siftTags.size(); i++) {
            // Declared inside the loop and final, so each click listener created in this pass
            // captures its own tag.
            final PoiDealCellBean.NewContentInfo tag = siftTags.get(i);
            TextView textView = new TextView(this.context);
            textView.setBackgroundResource(R.drawable.trip_travel__tag_bg);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tag.getTitle());
            textView.setTextSize(13.0f);
            textView.setTextColor(TravelCompatUtils.parseColor(tag.getColor(), R.color.trip_travel__grey21));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dad6a1478a78dad38e619b4b2d226a79", 4611686018427387906L,
                            new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dad6a1478a78dad38e619b4b2d226a79",
                                new Class[]{View.class}, Void.TYPE);
                    } else if (PoiDealAdapter.getClickListener(PoiDealAdapter.this) != null) {
                        tag.getUrl();
                    }
                }
            });
            // Every tag has a fixed width of 78dp whatever its title, and fills the height of the
            // container.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this.context, 78.0f), ViewGroup.LayoutParams.MATCH_PARENT);
            // the first tag gets a wider left margin than the following ones
            if (i > 0) {
                // 8dp goes before every later tag, against 15dp before the first.
                layoutParams.setMargins(DensityUtils.dpToPx(this.context, 8.0f), 0, 0, 0);
            } else {
                layoutParams.setMargins(DensityUtils.dpToPx(this.context, 15.0f), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            IcebergTracker.clickEvent(textView).bid("c_1wl91yc_1031a").channel("travel");
            // The extras carry the tag's title as content and its id, turned into a string, as
            // tab_id.
            IcebergTracker.extras(textView).put("poi_id", this.poiId).put("content", tag.getTitle())
                    .put("tab_id", String.valueOf(tag.getId()));
            tagContainer.addView(textView);
        }
        return inflate;
    }

    @Override
    public final View getFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39cff199be5c0e60d716697e034eb676", 4611686018427387904L, new Class[0],
                View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, "39cff199be5c0e60d716697e034eb676", new Class[0], View.class);
        }
        View inflate = View.inflate(this.context, R.layout.trip_travel__click2expand_new_layout, null);
        inflate.setBackgroundResource(R.color.white);
        TextView textView = (TextView) inflate.findViewById(R.id.click2expand_text);
        // This is the number of products not shown by default. E.g. productCount 12 and
        // defaultCount 3 give 9, which goes into the text; a value of 0 or less uses the wording
        // without a number.
        int i = this.productModel.productCount - this.productModel.defaultCount;
        // The default entry is created and stored on productModel only when none was supplied. Its
        // text is therefore fixed on the first call, and later count changes do not alter it.
        if (this.productModel.more == null) {
            this.productModel.more = FullPoiDetail.DataBean.ProductModelsBean.FootMore.newInstance();
            if (i <= 0) {
                this.productModel.more.text = String.format("查看其他%s", this.productModel.productName);
            } else {
                this.productModel.more.text = String.format("查看其他%d个%s", Integer.valueOf(i), this.productModel.productName);
            }
        }
        // An empty uri gets a down arrow; any uri gets a right arrow.
        if (TextUtils.isEmpty(this.productModel.more.uri)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_down_blue, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_right_blue, 0);
        }
        // The FootMore is stored as the view's tag, so whatever handles the footer can read its
        // text and uri from the view.
        inflate.setTag(this.productModel.more);
        textView.setText(this.productModel.more.text);
        return inflate;
    }

    @Override
    public final int getCount() {
        // Counts the deal list, or gives 0 when TravelCompatUtils reports it empty. getDeal uses
        // the same check.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e475aff8b68af95a663cb573e6b0ddb8", 4611686018427387904L, new Class[0],
                Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e475aff8b68af95a663cb573e6b0ddb8",
                        new Class[0], Integer.TYPE)).intValue() : !TravelCompatUtils.isCollectionEmpty((Collection) this.productModel.getDealResults())
                                ? this.productModel.getDealResults().size() : 0;
    }

    @Override
    public final View getViewAt(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9291a5a36293bf3cef6741f09d703120", 4611686018427387904L,
                new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9291a5a36293bf3cef6741f09d703120",
                    new Class[]{Integer.TYPE}, View.class);
        }
        View view;
        // The body below builds a new item and inflates a fresh view on each call, reusing no
        // earlier view.
        PoiTravelDeal deal = getDeal(i);
        DealShelfItem dealShelfItem = new DealShelfItem(this.context, deal);
        // flag carries hotelStyle into the item, where it picks the image layout for cells that
        // are not tickets.
        dealShelfItem.flag = this.hotelStyle;
        dealShelfItem.listener = this.cellListener;
        int cellShowType = deal.getCellShowType();
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(cellShowType)}, dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                "7076d6934519950927e2d99886b60254", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(cellShowType)}, dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                    "7076d6934519950927e2d99886b60254", new Class[]{Integer.TYPE}, View.class);
        } else if (dealShelfItem.context == null || dealShelfItem.deal == null) {
            // A null view skips the background and long-click setup at the end and is returned as
            // it is.
            view = null;
        } else if (cellShowType == 1) {
            // ticket-style cell with buy button
            if (PatchProxy.isSupport(new Object[0], dealShelfItem, DealShelfItem.changeQuickRedirect, false, "1d4d780762e9c4353e562fe823754a0a",
                    4611686018427387904L, new Class[0], View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[0], dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                        "1d4d780762e9c4353e562fe823754a0a", new Class[0], View.class);
            } else {
                // A booking tag with a non-empty title selects the booking layout. The same flag
                // later decides whether book_tag_layout and the coupon image are filled, and those
                // views are looked up only in that case.
                boolean hasBookingTag = dealShelfItem.deal.getBookingTag() != null
                        && !TextUtils.isEmpty(dealShelfItem.deal.getBookingTag().getTitle());
                if (hasBookingTag) {
                    view = View.inflate(dealShelfItem.context, R.layout.trip_travel__poi_detail_shelf, null);
                } else {
                    view = View.inflate(dealShelfItem.context, R.layout.trip_travel__listitem_ticket_new_deal, null);
                }
                if (!TextUtils.isEmpty(dealShelfItem.deal.getTitle())) {
                    String title = dealShelfItem.deal.getTitle();
                    // With a preTitle, the title is prefixed through ShelfTagViews; otherwise it
                    // is shown plain. An empty title leaves the layout's text and colour
                    // untouched.
                    CharSequence titleText = dealShelfItem.deal.getPreTitle() != null
                            ? ShelfTagViews.prefixWithPreTitle(dealShelfItem.deal.getTitle(), dealShelfItem.deal.getPreTitle()) : title;
                    ((TextView) view.findViewById(R.id.title)).setText(titleText);
                    ((TextView) view.findViewById(R.id.title))
                            .setTextColor(dealShelfItem.context.getResources().getColor(R.color.trip_travel__grey21));
                }
                TextView detailListView = (TextView) view.findViewById(R.id.detaillist);
                if (!CollectionUtils.isEmpty(dealShelfItem.deal.getDetailList())) {
                    detailListView.setVisibility(View.VISIBLE);
                    // Detail entries are joined with the " | " string.
                    detailListView.setText(Strings.join(" | ", dealShelfItem.deal.getDetailList()));
                } else {
                    detailListView.setVisibility(View.GONE);
                }
                // canbuyprice is shown only when it is positive, the campaign list is non-empty
                // and campaignprice is positive. E.g. canbuyprice 80 with campaignprice 70 and one
                // campaign shows 80, while an empty campaign list shows getPrice instead.
                boolean useCanBuyPrice = dealShelfItem.deal.getCanbuyprice() > 0.0f
                        && !CollectionUtils.isEmpty(dealShelfItem.deal.getCampaigns()) && dealShelfItem.deal.getCampaignprice() > 0.0f;
                ((TextView) view.findViewById(R.id.price)).setText(PriceUtils.formatPrice(
                        useCanBuyPrice ? (double) dealShelfItem.deal.getCanbuyprice() : dealShelfItem.deal.getPrice()));
                TextView discountView = (TextView) view.findViewById(R.id.discount);
                String campaignTag = dealShelfItem.deal.getCampaigntag();
                if (TextUtils.isEmpty(campaignTag)) {
                    discountView.setVisibility(View.GONE);
                } else {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(campaignTag);
                }
                if (hasBookingTag) {
                    LabelLinearLayout bookTagLayout = (LabelLinearLayout) view.findViewById(R.id.book_tag_layout);
                    bookTagLayout.setMarginLeft(DisplayUtils.dp2px(dealShelfItem.context, 3.0f));
                    List<PoiDealCellBean.NewContentInfo> bookingTags = new ArrayList<>();
                    bookingTags.add(dealShelfItem.deal.getBookingTag());
                    ShelfTagViews.renderContentInfos(dealShelfItem.context, bookTagLayout, bookingTags, true);
                    // The coupon image is scaled against half the screen width.
                    ImageView couponView = (ImageView) view.findViewById(R.id.coupon);
                    ImageUtils.loadScaledImage(dealShelfItem.context, couponView, dealShelfItem.deal.getSpecialTagIcon(),
                            DisplayUtils.getScreenWidth(dealShelfItem.context) / 2.0f);
                }
                LabelLinearLayout tagLayout = (LabelLinearLayout) view.findViewById(R.id.tag_layout);
                tagLayout.setMarginLeft(DisplayUtils.dp2px(dealShelfItem.context, 3.0f));
                ShelfTagViews.renderContentInfos(dealShelfItem.context, tagLayout, dealShelfItem.deal.getListTags(), false);
                // Without a hot button, the click listener gets show type 0 and an empty url.
                PoiDealCellBean.HotButtonBean hotButton = dealShelfItem.deal.getHotButton();
                int clickShowType = hotButton == null ? 0 : hotButton.getClickShowType();
                String clickUrl = hotButton == null ? "" : hotButton.getClickUrl();
                TextView buyView = (TextView) view.findViewById(R.id.buy);
                View priceBuyLayout = view.findViewById(R.id.price_buy_layout);
                // The listener is attached before the sale-state check, so the disabled states
                // below can clear it again with null.
                priceBuyLayout.setOnClickListener(DealClickListener.create(dealShelfItem, clickShowType, clickUrl));
                PoiTravelDeal shelfDeal = dealShelfItem.deal;
                // Sale state: start and end are compared, each times 1000, against
                // SntpClock.currentTimeMillis. A zero or future start falls to the buy_soon
                // branch, a past end shows buy_over, status 0 stays buyable, and any other status
                // shows sold out.
                if (PatchProxy.isSupport(new Object[]{shelfDeal, buyView, priceBuyLayout}, dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                        "a4a283738c06929c54d98cef43d343bf", 4611686018427387904L,
                        new Class[]{PoiTravelDeal.class, TextView.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfDeal, buyView, priceBuyLayout}, dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                            "a4a283738c06929c54d98cef43d343bf",
                            new Class[]{PoiTravelDeal.class, TextView.class, View.class}, Void.TYPE);
                } else if (shelfDeal.getStart() != 0L && shelfDeal.getStart() * 1000L <= SntpClock.currentTimeMillis()) {
                    // Reached only once the start has passed. E.g. end 2000 becomes 2,000,000 ms,
                    // and any later clock reading disables the button.
                    if (shelfDeal.getEnd() * 1000L < SntpClock.currentTimeMillis()) {
                        buyView.setEnabled(false);
                        priceBuyLayout.setOnClickListener(null);
                        buyView.setText(R.string.buy_over);
                    } else if (shelfDeal.getStatus() == 0) {
                        PoiDealCellBean.HotButtonBean dealHotButton = shelfDeal.getHotButton();
                        buyView.setEnabled(true);
                        // Buyable: the button text comes from the hot button's content, or from
                        // the default ticket string when there is none. The price layout keeps the
                        // listener set above.
                        if (dealHotButton == null) {
                            buyView.setText(R.string.trip_travel__ticket_buy);
                        } else {
                            buyView.setText(dealHotButton.getContent());
                        }
                    } else {
                        buyView.setEnabled(false);
                        priceBuyLayout.setOnClickListener(null);
                        buyView.setText(R.string.buy_sold_out);
                    }
                } else {
                    buyView.setEnabled(false);
                    priceBuyLayout.setOnClickListener(null);
                    buyView.setText(R.string.buy_soon);
                }
            }
        } else if (PatchProxy.isSupport(new Object[0], dealShelfItem, DealShelfItem.changeQuickRedirect, false, "d0c407293e46f7c689e9b35ecaf142f6",
                4611686018427387904L, new Class[0], View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[0], dealShelfItem, DealShelfItem.changeQuickRedirect, false,
                    "d0c407293e46f7c689e9b35ecaf142f6", new Class[0], View.class);
        } else {
            // Non-ticket cells: hotelStyle adds a header image and an oblique image tag; otherwise
            // a plain line layout without them is used.
            if (dealShelfItem.flag) {
                view = View.inflate(dealShelfItem.context, R.layout.trip_travel__poi_detail_shelf_hotelx_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                ObliqueTagView imageDescView = (ObliqueTagView) view.findViewById(R.id.image_desc);
                if (!TextUtils.isEmpty(dealShelfItem.deal.getHeaderImg())) {
                    // The image url is built from the item's width and height at quality 50.
                    ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(dealShelfItem.deal.getHeaderImg());
                    urlBuilder.width = dealShelfItem.width;
                    urlBuilder.height = dealShelfItem.height;
                    urlBuilder.quality = 50;
                    String imageUrl = urlBuilder.buildUrl();
                    DealShelfItem.picasso.load(imageUrl).placeholder(R.drawable.trip_travel__image_place_holder).into(imageView);
                } else {
                    // Without a header image, any Picasso request for this view is cancelled and
                    // the placeholder is set directly.
                    DealShelfItem.picasso.cancelRequest(imageView);
                    imageView.setImageResource(R.drawable.trip_travel__image_place_holder);
                }
                if (dealShelfItem.deal.getHeaderImgTags() != null) {
                    imageDescView.setVisibility(View.VISIBLE);
                    imageDescView.setText(dealShelfItem.deal.getHeaderImgTags().getTitle());
                    imageDescView.setTextColor(Color.WHITE);
                    // A null or empty tag colour is passed on as "", with #ff6230 as the fallback
                    // argument.
                    imageDescView.backgroundColor = TravelCompatUtils.parseColor(TextUtils.isEmpty(dealShelfItem.deal.getHeaderImgTags().getColor()) ? ""
                            : dealShelfItem.deal.getHeaderImgTags().getColor(), Color.parseColor("#ff6230"));
                } else {
                    imageDescView.setVisibility(View.GONE);
                }
            } else {
                view = View.inflate(dealShelfItem.context, R.layout.trip_travel__poi_line_deal_new_item, null);
            }
            if (!TextUtils.isEmpty(dealShelfItem.deal.getTitle())) {
                String title = dealShelfItem.deal.getTitle();
                CharSequence titleText = dealShelfItem.deal.getPreTitle() != null
                        ? ShelfTagViews.prefixWithPreTitle(dealShelfItem.deal.getTitle(), dealShelfItem.deal.getPreTitle()) : title;
                ((TextView) view.findViewById(R.id.title)).setText(titleText);
            }
            LabelLinearLayout tagLayout = (LabelLinearLayout) view.findViewById(R.id.tag_layout);
            tagLayout.setMarginLeft(DisplayUtils.dp2px(dealShelfItem.context, 3.0f));
            ShelfTagViews.renderContentInfos(dealShelfItem.context, tagLayout, dealShelfItem.deal.getListTags(), false);
            ((TextView) view.findViewById(R.id.price)).setText(PriceUtils.formatPrice(dealShelfItem.deal.getPrice()));
            TextView detailListView = (TextView) view.findViewById(R.id.detaillist);
            if (!CollectionUtils.isEmpty(dealShelfItem.deal.getDetailList())) {
                detailListView.setVisibility(View.VISIBLE);
                detailListView.setText(Strings.join(" | ", dealShelfItem.deal.getDetailList()));
            } else {
                detailListView.setVisibility(View.GONE);
            }
            TextView originPriceView = (TextView) view.findViewById(R.id.origin_price);
            TextView discountView = (TextView) view.findViewById(R.id.discount);
            String campaignTag = dealShelfItem.deal.getCampaigntag();
            // A campaign tag replaces the struck-out origin price. Without one, value is shown
            // struck only when it parses to more than 0; e.g. "128" shows and "0" hides it.
            if (TextUtils.isEmpty(campaignTag)) {
                if (PriceUtils.parseDoubleOrDefault(dealShelfItem.deal.getValue(), 0.0) > 0) {
                    originPriceView.setVisibility(View.VISIBLE);
                    originPriceView.setText(ShelfTagViews.formatStrikePrice(dealShelfItem.context, PriceUtils.parseDoubleOrDefault(dealShelfItem.deal.getValue(), 0.0)));
                } else {
                    originPriceView.setVisibility(View.GONE);
                }
                discountView.setVisibility(View.GONE);
            } else {
                originPriceView.setVisibility(View.GONE);
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(campaignTag);
            }
        }
        // Both cell kinds get a white background and a long-click listener bound to this adapter
        // and this deal.
        if (view != null) {
            view.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            view.setOnLongClickListener(DealLongClickListener.create(this, deal));
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // Returns productCount, the full number of products, not the number of loaded deals that
        // getCount reports.
        return this.productModel.productCount;
    }

    @Override
    public final int getCurrentIndex() {
        // defaultCount is also what getFooterView subtracts from productCount.
        return this.productModel.defaultCount;
    }

    public final PoiTravelDeal getDeal(int i) {
        // Indexes the deal list, and an empty list yields null. For a non-empty list, callers must
        // pass 0 to getCount() minus 1, since List.get receives the index directly.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "00485db8032b6a40e73a7f864485c385", 4611686018427387904L,
                new Class[]{Integer.TYPE}, PoiTravelDeal.class)
                        ? (PoiTravelDeal) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false,
                                "00485db8032b6a40e73a7f864485c385", new Class[]{Integer.TYPE}, PoiTravelDeal.class)
                        : !TravelCompatUtils.isCollectionEmpty((Collection) this.productModel.getDealResults()) ? this.productModel.getDealResults().get(i)
                                : null;
    }

    public static boolean onDealLongClick(PoiDealAdapter poiDealAdapter, PoiTravelDeal poiTravelDeal, View view) {
        if (PatchProxy.isSupport(new Object[]{poiDealAdapter, poiTravelDeal, view}, null, changeQuickRedirect, true, "0cfb4a7d194f7fb82e9b49c6da993a1c",
                4611686018427387904L, new Class[]{PoiDealAdapter.class, PoiTravelDeal.class, View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{poiDealAdapter, poiTravelDeal, view}, null, changeQuickRedirect, true,
                    "0cfb4a7d194f7fb82e9b49c6da993a1c", new Class[]{PoiDealAdapter.class, PoiTravelDeal.class, View.class}, Boolean.TYPE)).booleanValue();
        }
        // Without a callback, the press is left unconsumed by returning false.
        if (poiDealAdapter.callback == null) {
            return false;
        }
        // Past the callback check, the body also ends in false, so neither of its paths reports
        // the long press as consumed.
        poiTravelDeal.getId().longValue();
        poiTravelDeal.getTitle();
        return false;
    }

    /**
     * Empty type; onDealLongClick looks only at whether the callback field holding it is null.
     */
    public static abstract interface ShelfCallback {
    }
}
