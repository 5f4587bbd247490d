/*
 * Wraps a buy bar view that holds a price widget and a buy button, and fills it from a travel
 * deal. A holder is built either by inflating its own layout or around an existing view. Both
 * routes look up the two child views once. bindDeal then sets visibility, prices, and the button's
 * label and enabled state from the deal's sale window, status and type. bindClickListener attaches
 * one listener for both clicks and touches on the button. Each method first asks PatchProxy
 * whether a patch replaces it; if so, it hands the call over and skips its own body.
 */
package com.meituan.android.travel.block;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.base.util.DealUtils;
import com.meituan.android.time.ServerClock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.utils.ClickFingerprintListener;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.widgets.PriceView;
import com.meituan.android.widget.AutofitTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;
import com.sankuai.model.CollectionUtils;

public final class BuyBarHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to reach string resources in bindDeal.
     */
    private Context context;
    /**
     * Exposed to callers; bindDeal shows or hides the whole bar through it.
     */
    public View rootView;
    private AutofitTextView buyButton;
    private PriceView priceView;

    public BuyBarHolder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fce0fabd5050327fd58c8bd202aa3205", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fce0fabd5050327fd58c8bd202aa3205", new Class[]{Context.class}, Void.TYPE);
            // When a patch takes the constructor, no fields are set here, and the null checks in
            // bindClickListener and bindDeal then make both do nothing.
            return;
        }
        this.context = context;
        // Inflated with no parent, so the layout is not attached anywhere until the caller adds
        // rootView to a container.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.trip_travel__layout_buy_bar, null);
        initViews(context, this.rootView);
    }

    public BuyBarHolder(Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "089aa18611c478e50107207308f8fe5a", 6917529027641081856L, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "089aa18611c478e50107207308f8fe5a", new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.rootView = view;
        initViews(context, view);
    }

    private void initViews(Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "c8fa95e129dd83fee97dd3cb181f21de", 4611686018427387904L, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "c8fa95e129dd83fee97dd3cb181f21de", new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        // A null root fails fast with a message rather than crashing at the first findViewById.
        if (view == null) {
            throw new NullPointerException("BuyBarHolder root view can not been null");
        }
        // The root must contain a PriceView with id price and an AutofitTextView with id buy; a
        // view of another type fails the cast, and a missing price view fails on the next line.
        this.priceView = (PriceView) view.findViewById(R.id.price);
        this.buyButton = (AutofitTextView) view.findViewById(R.id.buy);
        // Bold is the starting price typeface; bindDeal switches it to regular for bargain deals.
        this.priceView.setBuyPriceTextTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * One listener object is set as both click and touch listener, so it receives the raw touch
     * events as well as the click; a null button makes the call a no-op.
     */
    public final void bindClickListener(ClickFingerprintListener clickFingerprintListener) {
        if (PatchProxy.isSupport(new Object[]{clickFingerprintListener}, this, changeQuickRedirect, false, "f144591b2dce04fd9d985b0b2880f34d", 4611686018427387904L, new Class[]{ClickFingerprintListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickFingerprintListener}, this, changeQuickRedirect, false, "f144591b2dce04fd9d985b0b2880f34d", new Class[]{ClickFingerprintListener.class}, Void.TYPE);
        } else if (this.buyButton != null) {
            this.buyButton.setOnClickListener(clickFingerprintListener);
            this.buyButton.setOnTouchListener(clickFingerprintListener);
        }
    }

    public final void bindDeal(TravelListDeal travelListDeal) {
        if (PatchProxy.isSupport(new Object[]{travelListDeal}, this, changeQuickRedirect, false, "13405dab039b504f705d5091d8fe17f1", 4611686018427387904L, new Class[]{TravelListDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelListDeal}, this, changeQuickRedirect, false, "13405dab039b504f705d5091d8fe17f1", new Class[]{TravelListDeal.class}, Void.TYPE);
        } else if (this.rootView != null) {
            // A null deal hides the whole bar.
            if (travelListDeal == null) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            // Any non-null deal makes the bar visible again, undoing a GONE left by an earlier
            // null bind.
            this.rootView.setVisibility(View.VISIBLE);
            Resources resources = this.context.getResources();
            // If a patch takes this step, the bar stays visible but the prices and button keep
            // whatever an earlier bind set.
            if (PatchProxy.isSupport(new Object[]{travelListDeal, resources}, this, changeQuickRedirect, false, "d72bd04fb3ec744e61bef0db95658716", 4611686018427387904L, new Class[]{TravelListDeal.class, Resources.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelListDeal, resources}, this, changeQuickRedirect, false, "d72bd04fb3ec744e61bef0db95658716", new Class[]{TravelListDeal.class, Resources.class}, Void.TYPE);
                return;
            }
            this.priceView.setVisibility(View.VISIBLE);
            this.priceView.setPrices(travelListDeal.price, travelListDeal.value);
            // This patch step covers only the button, since the prices are already set. Start and
            // end are multiplied by 1000 to compare with server-clock milliseconds, so they are
            // taken as seconds; a start of 0, or one still ahead, shows the disabled
            // not-yet-on-sale label.
            if (PatchProxy.isSupport(new Object[]{travelListDeal, resources}, this, changeQuickRedirect, false, "4838efbbf1a00f86fcd767a5c1de4f5e", 4611686018427387904L, new Class[]{TravelListDeal.class, Resources.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelListDeal, resources}, this, changeQuickRedirect, false, "4838efbbf1a00f86fcd767a5c1de4f5e", new Class[]{TravelListDeal.class, Resources.class}, Void.TYPE);
            } else if (travelListDeal.start != 0 && travelListDeal.start * 1000 <= ServerClock.currentTimeMillis()) {
                // This check comes before the status check, so an ended sale reads as over
                // whatever its status.
                if (travelListDeal.end * 1000 < ServerClock.currentTimeMillis()) {
                    this.buyButton.setEnabled(false);
                    this.buyButton.setText(R.string.buy_over);
                } else if (travelListDeal.status == 0) {
                    // A ctype of 4 gets the participate label and skips the booking and deposit
                    // choices.
                    if (travelListDeal.ctype == 4) {
                        this.buyButton.setEnabled(true);
                        this.buyButton.setText(R.string.participate);
                    } else {
                        this.buyButton.setEnabled(true);
                        if (DealUtils.needsBooking(travelListDeal.optionalattrs)) {
                            this.buyButton.setText(R.string.buy_travel_ticket_booking);
                        } else if (travelListDeal.showtype == null || "normal".equals(travelListDeal.showtype) || travelListDeal.deposit.floatValue() == 0.0f) {
                            this.buyButton.setText(R.string.buy_now);
                        } else {
                            // Fills the deposit format string with the deposit as formatted by
                            // PriceFormatUtils.
                            this.buyButton.setText(String.format(resources.getString(R.string.wedding_deposit), PriceFormatUtils.formatPrice(travelListDeal.deposit.floatValue())));
                        }
                    }
                    // This runs after every label chosen above, participate and booking included.
                    // A deal with a positive buyable price, at least one campaign and a positive
                    // campaign price therefore always ends with the bargain label showing
                    // canbuyprice.
                    if (travelListDeal.canbuyprice > 0.0f && !CollectionUtils.isEmpty(travelListDeal.campaigns) && travelListDeal.campaignprice > 0.0f) {
                        this.buyButton.setText(String.format(resources.getString(R.string.deal_barain_price), PriceFormatUtils.formatPrice(travelListDeal.canbuyprice)));
                        // The price text drops from bold to the regular typeface together with the
                        // bargain label.
                        this.priceView.setBuyPriceTextTypeface(Typeface.DEFAULT);
                    }
                } else {
                    this.buyButton.setEnabled(false);
                    this.buyButton.setText(R.string.buy_sold_out);
                }
            } else {
                this.buyButton.setEnabled(false);
                this.buyButton.setText(R.string.buy_soon);
            }
        }
    }
}
