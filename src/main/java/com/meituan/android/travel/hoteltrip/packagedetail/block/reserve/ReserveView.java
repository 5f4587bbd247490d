/*
 * Renders the booking bar from a ReserveData model. The bar has a total price with an optional
 * promotion line, a reserve button whose text, colour and click handling depend on stock, and a
 * chat button. createView inflates the layout, stores the child views, and wires the chat click
 * and the tracking tags. onViewCreated then reads the model, which ReservePresenter fills from its
 * response subscription, and applies it to those views. Reserve clicks go to ReservePresenter as a
 * ReserveAction carrying data.note; chat clicks open the chat link directly, passing the formatted
 * price.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.action.ReserveAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel.ReserveData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel.ReserveViewModel;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DecimalFormatUtils;

public class ReserveView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All four views are set in createView and used afterwards with no null checks.
     */
    private FrameLayout chatButton;
    private TextView promotionText;
    private TextView reserveButton;
    private TextView totalPrice;

    // Accessors used by the inner listeners
    public static FrameLayout chatButtonOf(ReserveView reserveView) {
        return reserveView.chatButton;
    }

    public static BasePresenter presenterOf(ReserveView reserveView) {
        return reserveView.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        ReserveViewModel viewModel;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6ca3ef585cfd830d43851c760f93a1f", 4611686018427387904L, new Class[0], ReserveViewModel.class)) {
            viewModel = (ReserveViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6ca3ef585cfd830d43851c760f93a1f", new Class[0], ReserveViewModel.class);
        } else {
            // A fresh ReserveData starts the model; ReservePresenter's subscription later copies
            // response fields into this same object.
            ReserveData data = new ReserveData();
            viewModel = new ReserveViewModel(data);
        }
        return viewModel;
    }

    public ReserveView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bc7ca5bbf025a9d0c0ee740989339e61", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bc7ca5bbf025a9d0c0ee740989339e61", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        View view;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "695dde0f028d7b5a158add50ab1cd66c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "695dde0f028d7b5a158add50ab1cd66c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // The child views are looked up once here. onViewCreated and the listeners rely on
            // these fields being set.
            this.container = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__hotelx_block_reserve, null);
            this.reserveButton = (TextView) this.container.findViewById(R.id.reserve_button);
            this.totalPrice = (TextView) this.container.findViewById(R.id.total);
            this.promotionText = (TextView) this.container.findViewById(R.id.promotion);
            this.chatButton = (FrameLayout) this.container.findViewById(R.id.chat);
            // The chat button gets click and view tracking with fixed bid identifiers, and bindTag
            // labels it chat for the tracker.
            IcebergTracker.clickEvent(this.chatButton).bid("b_xzck8e65");
            IcebergTracker.viewEvent(this.chatButton).bid("b_aw3ohi6q");
            IcebergTracker.bindTag(this.chatButton, "chat");
            this.chatButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "79afcae20cad96db9d51ebfa7319a935", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "79afcae20cad96db9d51ebfa7319a935", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The model is read at click time, so the price and link are the ones present
                    // when the user taps, not when the listener was attached.
                    ReserveData value = ((ReserveViewModel) ReserveView.this.getModel()).getValue();
                    // The stored price is in cents; it goes through PriceFormatUtils.centsToYuan
                    // and then DecimalFormatUtils before being passed with the chat link.
                    String price = DecimalFormatUtils.format(PriceFormatUtils.centsToYuan(value.price));
                    TravelNavigator.openUrlWithPrice(ReserveView.this.getContext2(), value.chat.data.url, (CharSequence) price);
                    // The package id from data.timestamp is attached to the chat button's tracking
                    // extras after the link is opened.
                    IcebergTracker.extras(ReserveView.chatButtonOf(ReserveView.this)).setPackageId(value.timestamp);
                }
            });
            // Only click tracking is set on the reserve button here; its package id is added in
            // onViewCreated, once the model is read.
            IcebergTracker.clickEvent(this.reserveButton).bid("b_2JEvX");
            IcebergTracker.bindTag(this.reserveButton, "hotelX_package_detail_reserve_button");
            view = this.container;
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "f79dad70216a4ef37816162cd09c97ab", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "f79dad70216a4ef37816162cd09c97ab", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getContext2() != null) {
            ReserveData data = ((ReserveViewModel) getModel()).getValue();
            IcebergTracker.extras(this.reserveButton).setPackageId(data.timestamp);
            // Stock above zero enables booking; zero or negative stock shows the sold-out text and
            // colour instead.
            if (data.stock > 0) {
                this.reserveButton.setText(getContext2().getString(R.string.trip_travel__hoteltrip_booking_now));
                this.reserveButton.setBackgroundResource(R.color.trip_travel__red4);
                // The listener reads data.note when clicked and passes it to
                // ReservePresenter.onEvent, which adds the order channel and opens the link; an
                // empty note is dropped there.
                this.reserveButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ed062f0182058d1ad41f126cc82e79c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ed062f0182058d1ad41f126cc82e79c1", new Class[]{View.class}, Void.TYPE);
                        } else {
                            ((ReservePresenter) ReserveView.presenterOf(ReserveView.this)).onEvent(new ReserveAction(data.note));
                        }
                    }
                });
            } else {
                this.reserveButton.setText(getContext2().getString(R.string.trip_travel__hoteltrip_stock_over));
                this.reserveButton.setBackgroundResource(R.color.trip_travel__hoteltrip_package_book_over);
                // Removing the listener means a listener attached by an earlier render with stock
                // cannot fire on a sold-out package.
                this.reserveButton.setOnClickListener(null);
            }
            // When chat is null or not successful, the chat button keeps whatever visibility it
            // had; otherwise it is shown only for a non-empty chat link.
            if (data.chat != null && data.chat.isSuccess()) {
                if (!TextUtils.isEmpty(data.chat.data.url)) {
                    this.chatButton.setVisibility(View.VISIBLE);
                } else {
                    this.chatButton.setVisibility(View.GONE);
                }
            }
            // Price is held in cents, so 12345 becomes 123.45 before formatting.
            double yuan = ((double) data.price) / 100.0d;
            SpannableString totalStr = new SpannableString(getContext2().getString(R.string.trip_travel__total_price_unit) + DecimalFormatUtils.format(yuan));
            // The true argument makes the size 20 dip rather than 20 pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
            int length = getContext2().getString(R.string.trip_travel__total_price_unit).length();
            // The span starts after the unit prefix, so only the number is enlarged; flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            totalStr.setSpan(absoluteSizeSpan, length, totalStr.length(), 17);
            this.totalPrice.setText(totalStr);
            // Without promotion text, the total is centred vertically (rule 15 is
            // RelativeLayout.CENTER_VERTICAL, -1 is RelativeLayout.TRUE) and the promotion line is
            // hidden. With text, the rule is cleared by passing 0 and the promotion line is shown.
            if (TextUtils.isEmpty(data.promoText)) {
                ((RelativeLayout.LayoutParams) this.totalPrice.getLayoutParams()).addRule(15, -1);
                this.promotionText.setVisibility(View.GONE);
                return;
            }
            ((RelativeLayout.LayoutParams) this.totalPrice.getLayoutParams()).addRule(15, 0);
            this.promotionText.setVisibility(View.VISIBLE);
            this.promotionText.setText(data.promoText);
        }
    }
}
