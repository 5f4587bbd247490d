/*
 * Renders the deal summary block. createView inflates the layout and binds its widgets.
 * onViewReady then reads the DealInfoData held in the ValueHolder model, fills the image, title,
 * tag row and sold text, and writes a view statistics event carrying the deal id from the white
 * board. A click on the image stores the shown data on the white board and logs a click event. A
 * click on the close view goes to onClick, which hands a DealInfoTapEvent to the presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.TagLayout;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class DealInfoView extends BaseRipperView<ValueHolder<DealInfoData>, DealInfoPresenter> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its clicks reach onClick through the listener set in onViewReady.
     */
    private ImageView closeView;
    public ImageView imageView;
    public RelativeLayout imageLayout;
    private TagLayout tagLayout;
    private TextView soldCountView;
    public TextView titleView;
    public LinearLayout titleLayout;


    // accessors used by the anonymous click listener
    public static BasePresenter presenterOf(DealInfoView view) {
        return view.getPresenter();
    }

    /**
     * Returns the same presenter as presenterOf; the image listener uses presenterOf to store data
     * and this one to read the deal id.
     */
    public static BasePresenter presenterFrom(DealInfoView view) {
        return view.getPresenter();
    }

    /**
     * The base constructor runs before PatchProxy can take over, so super always initialises the
     * view.
     */
    public DealInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f5b2d1717c0bfddf89691f4ed38172e0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f5b2d1717c0bfddf89691f4ed38172e0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Builds a fresh ValueHolder on each call; fillDealInfo later stores data in the model through
     * setValue.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<DealInfoData> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29b97c79b5c6d432daf95b9fd605d88d", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29b97c79b5c6d432daf95b9fd605d88d", new Class[0], ValueHolder.class);
        }
        return new ValueHolder<>();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5c56e2475c577df7b17f85ff1e69b47f", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5c56e2475c577df7b17f85ff1e69b47f", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The inflater takes its context from viewGroup, so viewGroup must not be null.
        // attachToRoot is false, so the view comes back unattached.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__weak_deal_detail_deal_info_new_view, viewGroup, false);
        // If PatchProxy handles the inflated view, the widget lookups below are skipped, but the
        // view is still returned.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5d021b61ccfe01d025d8f40f031a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5d021b61ccfe01d025d8f40f031a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.closeView = (ImageView) view.findViewById(R.id.close);
            IcebergTracker.bindTag(this.closeView, "weak_deal_close");
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.tagLayout = (TagLayout) view.findViewById(R.id.tags);
            this.soldCountView = (TextView) view.findViewById(R.id.sold_count);
            this.imageLayout = (RelativeLayout) view.findViewById(R.id.image_rl);
            this.titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
        }
        return view;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fda438d8ee135b64b14874c75c023ca5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fda438d8ee135b64b14874c75c023ca5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // With no data in the model the method does nothing, leaving text, tags and listeners
        // unset. The value is final so the image listener captures it, and a later click stores
        // this instance rather than any newer model value.
        final DealInfoData dealInfoData = getModel().getValue();
        if (dealInfoData != null) {
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(dealInfoData.imageUrl);
            // The requested image is 90 by 80 dp, converted to pixels before the URL is built, so
            // the size in the URL follows the device density.
            imageUrlBuilder.width = TravelCompatUtils.convertDpToPx(90);
            imageUrlBuilder.height = TravelCompatUtils.convertDpToPx(80);
            CollectionUtils2.loadImage(getContext2(), imageUrlBuilder.buildUrl(), 6, this.imageView, R.drawable.trip_travel__hoteltrip_deal_comment_default_photo);
            // Logs a view event for this block, labelled with the value stored under "dealId" on
            // the presenter's white board, read as a Long.
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_apcz2zec";
            eventInfo.val_cid = "dealpover_travel_ticket";
            eventInfo.nm = EventName.MODEL_VIEW;
            eventInfo.val_lab = new HashMap();
            eventInfo.val_lab.put("deal_id", getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
            Statistics.getChannel("travel").writeEvent(eventInfo);
            // The view itself listens for close taps, so they end in onClick below.
            this.closeView.setOnClickListener(this);
            this.titleView.setText(dealInfoData.title);
            // The row is hidden when tags are null or
            // empty.
            if (TravelCompatUtils.isCollectionEmpty(dealInfoData.tags)) {
                this.tagLayout.setVisibility(View.GONE);
            } else {
                // A new renderer draws the tags into tagLayout on each call, with 3 dp converted
                // to pixels as its last argument.
                new TagLayout.TagRowRenderer(getContext2()).renderTags(dealInfoData.tags, this.tagLayout, DisplayUtils.dpToPx(getContext2(), 3.0f));
                this.tagLayout.setVisibility(View.VISIBLE);
            }
            this.soldCountView.setText(dealInfoData.soldDesc);
            this.imageView.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoView.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f7b977a852fd98c29d32ce8ee5f1f876", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f7b977a852fd98c29d32ce8ee5f1f876", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Stores the data captured in onViewReady on the white board under
                    // DealInfoData's event key. It then logs a click event using the same deal id
                    // lookup as the view event.
                    DealInfoView.presenterOf(DealInfoView.this).resolveWhiteBoard().putValue(Event.getKey(DealInfoData.class), dealInfoData);
                    EventInfo eventInfo2 = new EventInfo();
                    eventInfo2.val_bid = "b_tgmncmn3";
                    eventInfo2.val_cid = "dealpover_travel_ticket";
                    eventInfo2.nm = EventName.CLICK;
                    eventInfo2.val_lab = new HashMap();
                    eventInfo2.val_lab.put("deal_id", DealInfoView.presenterFrom(DealInfoView.this).resolveWhiteBoard().getValue("dealId", Long.class));
                    Statistics.getChannel("travel").writeEvent(eventInfo2);
                }
            });
        }
    }

    /**
     * Only the close view uses this listener, since the image has its own. The tap goes straight
     * to the presenter's onEvent, which turns it into a DealInfoBlockEvent.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "988c3f7e2d100b42b73c691d46da532a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "988c3f7e2d100b42b73c691d46da532a", new Class[]{View.class}, Void.TYPE);
        } else {
            getPresenter().onEvent(new DealInfoTapEvent());
        }
    }
}
