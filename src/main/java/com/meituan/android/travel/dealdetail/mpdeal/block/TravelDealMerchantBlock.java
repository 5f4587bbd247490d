/*
 * Shows a merchant card for a travel deal. The card stays hidden until onDeal receives a deal with
 * poiInfo; it then fills the image, the optional tag, title, score, rating text and address, and
 * stores the deal id and the uri to open. A click on the content area sends a click event carrying
 * the deal id and opens the stored uri, but only when a uri is present. While the content area is
 * attached, a VisibilityTracker watches it, and each Show state sends a view event with the same
 * deal id. Most method bodies are guarded by PatchProxy.isSupport; when it returns true, the call
 * goes to PatchProxy.accessDispatch instead.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * The block is the click and attach-state listener for its own inner content layout, not for
 * itself, so those callbacks filter on the view they receive.
 */
public class TravelDealMerchantBlock extends LinearLayout implements View.OnAttachStateChangeListener, View.OnClickListener, DealListener {
    /**
     * Static, so it is shared by every instance, and it is passed to each PatchProxy.isSupport and
     * accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout contentLayout;
    private VisibilityTracker visibilityTracker;
    /**
     * Set only by onDeal. Null or empty means a click on the content does nothing.
     */
    private String clickUrl;
    /**
     * Stays 0 until onDeal accepts a deal, so a view event fired before that carries deal_id 0.
     */
    private long dealId;

    public TravelDealMerchantBlock(Context context) {
        // The delegation runs the full three-argument constructor first, so this PatchProxy check
        // comes after inflation; nothing follows it, so it needs no return.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDealMerchantBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelDealMerchantBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Hidden from the start; only onDeal with a non-null poiInfo makes the card visible.
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
        inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_merchant, this);
        this.contentLayout = (LinearLayout) findViewById(R.id.content);
        // Click and attach listeners go on the content layout, which is the view compared against
        // in onClick and onViewAttachedToWindow.
        this.contentLayout.setOnClickListener(this);
        this.contentLayout.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onDeal(MpDeal deal) {
        // A null deal or a null poiInfo changes nothing: a card never shown stays GONE, and a card
        // already shown keeps its earlier content, dealId and clickUrl.
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "", new Class[]{MpDeal.class}, Void.TYPE);
        } else if (deal != null && deal.poiInfo != null) {
            this.dealId = deal.id;
            setVisibility(VISIBLE);
            MpDeal.PoiInfo poiInfo = deal.poiInfo;
            ImageView imageView = (ImageView) findViewById(R.id.image);
            Picasso picasso = Picasso.with(getContext());
            // The image URL is built from poiInfo.imageUrl with width and height both set from
            // 80dp, so the request matches the fixed thumbnail size.
            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(poiInfo.imageUrl);
            urlBuilder.width = DisplayUtils.dpToPx(getContext(), 80.0f);
            urlBuilder.height = DisplayUtils.dpToPx(getContext(), 80.0f);
            picasso.load(urlBuilder.buildUrl()).placeholder(R.drawable.trip_travel__image_place_holder).into(imageView);
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so the other views
            // do not shift when a deal has no tag.
            if (TextUtils.isEmpty(poiInfo.imageTag)) {
                ((ImageView) findViewById(R.id.tag)).setVisibility(INVISIBLE);
                ((TextView) findViewById(R.id.tagText)).setVisibility(INVISIBLE);
            } else {
                ((ImageView) findViewById(R.id.tag)).setVisibility(VISIBLE);
                TextView text = (TextView) findViewById(R.id.tagText);
                text.setVisibility(VISIBLE);
                text.setText(poiInfo.imageTag);
            }
            ((TextView) findViewById(R.id.title)).setText(poiInfo.title);
            ((TextView) findViewById(R.id.score)).setText(poiInfo.rateDesc);
            ((TextView) findViewById(R.id.rating)).setText(poiInfo.consumptionDesc);
            ((TextView) findViewById(R.id.address)).setText(poiInfo.address);
            ImageView imageView2 = (ImageView) findViewById(R.id.right_arrow);
            // With no uri, the arrow is hidden and clickUrl is cleared, so a link from an earlier
            // deal cannot be opened for this one. The return ends the method because this is its
            // last step.
            if (TextUtils.isEmpty(poiInfo.uri)) {
                imageView2.setVisibility(GONE);
                this.clickUrl = null;
                return;
            }
            imageView2.setVisibility(VISIBLE);
            this.clickUrl = poiInfo.uri;
        }
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.content) {
            // Clicks do nothing until a deal with a uri has been bound.
            if (!TextUtils.isEmpty(this.clickUrl)) {
                // This inner check replaces only the analytics write; the navigation below still
                // runs either way.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "";
                    eventInfo.val_cid = "dealdetail_travel_ticket";
                    eventInfo.nm = EventName.CLICK;
                    eventInfo.val_lab = new HashMap<>();
                    // The event label carries the deal id, boxed as a Long.
                    eventInfo.val_lab.put("deal_id", Long.valueOf(this.dealId));
                    Statistics.getChannel("travel").writeEvent(eventInfo);
                }
                // Navigation happens after the click event is written.
                TravelNavigator.openUri(getContext(), this.clickUrl);
            }
        }
    }

    public void onViewAttachedToWindow(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (v == this.contentLayout) {
            // A new tracker is built on each attach of the content layout and released on detach.
            this.visibilityTracker = new VisibilityTracker(this.contentLayout, new VisibilityTracker.VisibilityListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                        // Uses the static helper with the outer instance because this code runs
                        // inside the anonymous listener.
                        TravelDealMerchantBlock.reportViewEvent(TravelDealMerchantBlock.this);
                    }
                }
            }, 0.1f, true);
        }
    }

    public void onViewDetachedFromWindow(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (v == this.contentLayout && this.visibilityTracker != null) {
            // The null check covers a detach that arrives before any attach created a tracker.
            this.visibilityTracker.release();
        }
    }

    /**
     * Builds the same event as the click path, with the same cid and deal_id label, but named
     * MODEL_VIEW. It takes the block as an argument so the anonymous visibility listener can call
     * it.
     */
    public static void reportViewEvent(TravelDealMerchantBlock travelDealMerchantBlock) {
        if (PatchProxy.isSupport(new Object[0], travelDealMerchantBlock, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelDealMerchantBlock, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "";
        eventInfo.val_cid = "dealdetail_travel_ticket";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<>();
        eventInfo.val_lab.put("deal_id", Long.valueOf(travelDealMerchantBlock.dealId));
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }
}
