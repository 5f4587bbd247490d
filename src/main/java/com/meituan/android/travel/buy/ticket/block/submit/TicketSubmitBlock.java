/*
 * Builds and refreshes the ticket order page's bottom bar from a SubmitViewModel, and builds a
 * price breakdown on demand from the TravelTicketOrderCoreData held on the presenter's whiteboard.
 * createView inflates the layout and calls initView, which looks up the child views and wires two
 * click listeners; onViewCreated then fills those views from SubmitState, so it depends on
 * createView having run first. Tapping the bar sends SubmitPresenter a ViewPairAction carrying a
 * newly built breakdown and the root view, while tapping the submit button sends an EmptyAction.
 * Every method and listener first asks PatchProxy.isSupport and, when it is true, passes the call
 * to PatchProxy.accessDispatch in place of its own body.
 */
package com.meituan.android.travel.buy.ticket.block.submit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.action.ViewPairAction;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.block.submit.viewmodel.SubmitState;
import com.meituan.android.travel.buy.ticket.block.submit.viewmodel.SubmitViewModel;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hotel.android.hplus.iceberg.parameter.IcebergParameters;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom submit bar of the ticket order page. It shows the total, discount, cash-back and a
 * close-time warning, opens a price breakdown when the bar is tapped, and forwards submit taps to
 * SubmitPresenter.
 */
public class TicketSubmitBlock extends BaseRipperView {
    /**
     * Passed to the PatchProxy.isSupport and accessDispatch calls in this class's own methods; the
     * two anonymous click listeners declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View submitLayout;
    private TextView totalPriceView;
    private TextView totalDiscountView;
    private TextView cashBackView;
    private ImageView priceDetailArrow;
    private LinearLayout closeTimeWarningLayout;
    private TextView closeTimeWarningText;
    private View submitButton;
    /**
     * Root of the inflated bar, assigned in createView and read by initView, onViewCreated and the
     * bar's click handler, so it stays null until createView has run.
     */
    private ViewGroup rootView;

    public TicketSubmitBlock(Context context) {
        super(context);
        // super(context) has already run by the time this check can dispatch the call through
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4dacdbcfd33fa00993e8f5a918e4e462", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4dacdbcfd33fa00993e8f5a918e4e462", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e32a96ee8cfcd3efa0e82a8fcbace945", 4611686018427387904L, new Class[0], SubmitViewModel.class)) {
            return (SubmitViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e32a96ee8cfcd3efa0e82a8fcbace945", new Class[0], SubmitViewModel.class);
        }
        // The state holds the context only through a WeakReference, so the model does not by
        // itself keep the page's context reachable.
        return new SubmitViewModel(new SubmitState(
                new WeakReference<Context>(getContext2())));
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "65ead095672c584c3b15835f025f5666", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "65ead095672c584c3b15835f025f5666", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against parent so the layout gets parent-based layout params, but with
        // attachToRoot false, so it is not added to parent here.
        this.rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__view_ticket_submit_new, parent, false);
        // initView calls findViewById on rootView, so it must come after the assignment above.
        initView();
        IcebergTracker.bindTag(rootView, "submit");
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "36150e1652403776ba16c568719849c8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "36150e1652403776ba16c568719849c8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5044a69132d5a4e805f56169733b2830", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5044a69132d5a4e805f56169733b2830", new Class[0], Void.TYPE);
            return;
        }
        // When the user is not logged in or the model's ready flag is false, the bar is hidden and
        // nothing else is updated, so the child views keep whatever they showed last.
        if (!LoginUtils.isLoggedIn(getContext2()) || !((SubmitViewModel) getModel()).ready) {
            rootView.setVisibility(View.GONE);
            return;
        }

        SubmitState state = ((SubmitViewModel) getModel()).getValue();

        rootView.setVisibility(View.VISIBLE);
        // state.position is the total: it goes through centsToYuan and then formatYuan before it
        // is shown.
        totalPriceView.setText(PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(state.position)));

        // Only a positive state.count shows the discount line; zero or a negative value hides it.
        if (state.count > 0) {
            totalDiscountView.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_discount, PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(state.count))));
            totalDiscountView.setVisibility(View.VISIBLE);
        } else {
            totalDiscountView.setVisibility(View.GONE);
        }


        // Same rule for cash-back: state.limit above zero fills and shows the line, zero or less
        // hides it.
        if (state.limit > 0) {
            cashBackView.setText(getContext2().getString(R.string.trip_travel__order_cash_back, PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(state.limit))));
            cashBackView.setVisibility(View.VISIBLE);
        } else {
            cashBackView.setVisibility(View.GONE);
        }

        // The arrow points down while state.selected is true and up otherwise.
        if (state.selected) {
            priceDetailArrow.setImageResource(R.drawable.trip_travel__icon_buy_ticket_privilege_arrow_down);
        } else {
            priceDetailArrow.setImageResource(R.drawable.trip_travel__icon_buy_ticket_privilege_arrow_up);
        }

        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // whole warning row.
        if (TextUtils.isEmpty(state.warningText)) {
            closeTimeWarningLayout.setVisibility(View.GONE);
        } else {
            closeTimeWarningText.setText(state.warningText);
            closeTimeWarningLayout.setVisibility(View.VISIBLE);
        }

        // Both the bar and the submit button carry state.endTime as their deal id for tracking.
        IcebergTracker.extras(rootView).setDealId(state.endTime);
        IcebergParameters dealID = IcebergTracker.extras(submitButton).setDealId(state.endTime);
        // pagedeal_id is put only on the submit button's parameters, and only when the two values
        // differ; endTime 5 with startTime 7 adds pagedeal_id 7, while equal values add nothing.
        if (state.endTime != state.startTime) {
            dealID.put("pagedeal_id", state.startTime);
        }
    }

    /**
     * Looks up the children of rootView and attaches click tracking and listeners; it runs from
     * createView, once per inflated layout.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e89eb816cfb300fdd5026c68ceb734b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e89eb816cfb300fdd5026c68ceb734b6", new Class[0], Void.TYPE);
            return;
        }
        this.totalPriceView = (TextView) rootView.findViewById(R.id.total_price_value);
        this.totalDiscountView = (TextView) rootView.findViewById(R.id.total_discount_value);
        this.cashBackView = (TextView) rootView.findViewById(R.id.cash_back_price);
        this.priceDetailArrow = (ImageView) rootView.findViewById(R.id.price_detail_arrow);
        this.submitLayout = rootView.findViewById(R.id.submit_layout);
        // Registers click tracking on the whole bar with bid b_jBfxn on channel travel.
        IcebergTracker.clickEvent(this.rootView).bid("b_jBfxn").channel("travel");
        this.rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The check is inverted here: the normal path runs when isSupport is false,
                // building a fresh breakdown view on every tap and sending it to the presenter
                // paired with rootView.
                if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "309f8555e15ae410166f925391a65f1c", 4611686018427387906L, new Class[]{View.class},
                        Void.TYPE)) {
                    ((SubmitPresenter) getPresenter()).onEvent(new ViewPairAction(buildPriceDetails(), rootView));
                } else {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "309f8555e15ae410166f925391a65f1c", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        // The submit button is a child of rootView, so its own listener handles its taps apart
        // from the bar's listener.
        this.submitButton = rootView.findViewById(R.id.submit);
        // Click tracking for the submit button, with bid b_dXWiD on channel travel.
        IcebergTracker.clickEvent(this.submitButton).bid("b_dXWiD").channel("travel");
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The normal path again runs when isSupport is false; the presenter receives an
                // EmptyAction, which carries no data, so nothing about the order is gathered here.
                if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5ee9263f136cd67a1ed2cb1b2dbcbcf4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    ((SubmitPresenter) getPresenter()).onEvent(new EmptyAction());
                } else {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5ee9263f136cd67a1ed2cb1b2dbcbcf4", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        // The warning row and its text are looked up last; onViewCreated toggles the row and fills
        // the text from state.warningText.
        this.closeTimeWarningLayout = (LinearLayout) rootView.findViewById(R.id.close_time_warning_item);
        this.closeTimeWarningText = (TextView) rootView.findViewById(R.id.close_time_warning_text);

    }

    /**
     * Builds a detached breakdown whose rows follow a fixed order: ticket, package deals,
     * insurance, coupon, magic card. A builder that finds no data returns null, or a null or empty
     * list for packages, and that row is left out, so details_group can end up empty.
     */
    private View buildPriceDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af96582ececdd15ce31a2523c31a2a62", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af96582ececdd15ce31a2523c31a2a62", new Class[0], View.class);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext2());
        // Inflated with no parent, so LayoutInflater does not apply the XML root's layout params;
        // the view reaches the presenter only through the ViewPairAction.
        ViewGroup groupLayout = (ViewGroup) inflater.inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_layout, null, false);
        LinearLayout containerView = (LinearLayout) groupLayout.findViewById(R.id.details_group);
        View ticket = buildTicketDetails(groupLayout);
        if (ticket != null) {
            containerView.addView(ticket);
        }
        List<View> packages = buildPackageDetails(groupLayout);
        if (!CollectionUtils2.isEmpty(packages)) {
            for (View view : packages) {
                containerView.addView(view);
            }
        }
        View insurance = buildInsuranceDetails(groupLayout);
        if (insurance != null) {
            containerView.addView(insurance);
        }
        View coupon = buildCouponDetails(groupLayout);
        if (coupon != null) {
            containerView.addView(coupon);
        }
        View magic = buildMagicCardDetails(groupLayout);
        if (magic != null) {
            containerView.addView(magic);
        }
        return groupLayout;
    }

    /**
     * Reads TravelTicketOrderCoreData from the presenter's whiteboard on each call, so the row
     * reflects the data at tap time; it returns null when the core data or its submit data is
     * missing.
     */
    private View buildTicketDetails(ViewGroup groupLayout) {
        if (PatchProxy.isSupport(new Object[]{groupLayout}, this, changeQuickRedirect, false, "a2c27dc493b327d0aed14b2034f836a5", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupLayout}, this, changeQuickRedirect, false, "a2c27dc493b327d0aed14b2034f836a5", new Class[]{ViewGroup.class}, View.class);
        }
        TravelTicketOrderCoreData orderCoreData = ((SubmitPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        View ticketDetailView = null;

        if (orderCoreData != null && orderCoreData.getOrderCoreSubmitData() != null) {
            OrderCoreSubmitData submitData = orderCoreData.getOrderCoreSubmitData();
            // The sell price goes through centsToYuan here and through formatYuan when the row is
            // filled.
            double totalPrice = PriceFormatUtils.centsToYuan(submitData.getSellPrice());
            // groupLayout is passed only for layout params; with attachToRoot false,
            // buildPriceDetails is what adds the row to details_group.
            ticketDetailView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_item, groupLayout, false);
            TextView label = (TextView) ticketDetailView.findViewById(R.id.label);
            TextView price = (TextView) ticketDetailView.findViewById(R.id.price);
            TextView count = (TextView) ticketDetailView.findViewById(R.id.count);

            label.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_ticket));
            price.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_price_format, PriceFormatUtils.formatYuan(totalPrice)));
            // The count column shows getQuantity in the ticket-count format.
            count.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_ticket_count_format, submitData.getQuantity()));
        }
        return ticketDetailView;
    }

    /**
     * Returns null instead of an empty list when the core data, submit data or package data is
     * missing; null entries in packageData are skipped, so the result can be shorter than
     * packageData or empty.
     */
    private List<View> buildPackageDetails(ViewGroup groupLayout) {
        if (PatchProxy.isSupport(new Object[]{groupLayout}, this, changeQuickRedirect, false, "8204898be1ff08d44820c9f3e225cc36", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{groupLayout}, this, changeQuickRedirect, false, "8204898be1ff08d44820c9f3e225cc36", new Class[]{ViewGroup.class}, List.class);
        }
        TravelTicketOrderCoreData orderCoreData = ((SubmitPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);

        if (orderCoreData == null || orderCoreData.getOrderCoreSubmitData() == null) {
            return null;
        }

        List<TicketDealInfo> packageData = orderCoreData.getOrderCoreSubmitData().getPackageData();

        if (CollectionUtils2.isEmpty(packageData)) {
            return null;
        }

        List<View> packageDetailViews = new ArrayList<>();

        for (TicketDealInfo info : packageData) {
            if (info != null) {
                View dealDetailView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_item, groupLayout, false);
                TextView label = (TextView) dealDetailView.findViewById(R.id.label);
                TextView price = (TextView) dealDetailView.findViewById(R.id.price);
                TextView count = (TextView) dealDetailView.findViewById(R.id.count);

                // The label puts info.title into the no_promotion string.
                label.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_no_promotion, info.title));

                // info.status holds the price in cents for the price column, and info.quantity
                // fills the count column.
                price.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_price_format,
                        PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(info.status))));

                // Each row is inflated against groupLayout but not attached; the caller adds the
                // rows in list order.
                count.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_ticket_count_format, info.quantity));
                packageDetailViews.add(dealDetailView);
            }
        }
        return packageDetailViews;
    }

    /**
     * Adds an insurance row only when the submit data has an InsuranceData; otherwise, or with no
     * core data, it returns null.
     */
    private View buildInsuranceDetails(ViewGroup groupLayout) {
        if (PatchProxy.isSupport(new Object[]{groupLayout}, this, changeQuickRedirect, false, "dd84deb5b64e3ca1a99be23bd4504919", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupLayout}, this, changeQuickRedirect, false, "dd84deb5b64e3ca1a99be23bd4504919", new Class[]{ViewGroup.class}, View.class);
        }
        TravelTicketOrderCoreData orderCoreData = ((SubmitPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        View insuranceDetailView = null;
        if (orderCoreData != null && orderCoreData.getOrderCoreSubmitData() != null) {
            OrderCoreSubmitData submitData = orderCoreData.getOrderCoreSubmitData();
            SubmitOrderRequestData.InsuranceData insurance = submitData.getInsurance();
            if (insurance != null) {
                insuranceDetailView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_item, groupLayout, false);
                TextView label = (TextView) insuranceDetailView.findViewById(R.id.label);
                TextView price = (TextView) insuranceDetailView.findViewById(R.id.price);
                TextView count = (TextView) insuranceDetailView.findViewById(R.id.count);

                label.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_insurance));
                // The price column shows insurance.priceByCent converted from cents, not
                // multiplied by the count.
                price.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_price_format,
                        PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(insurance.priceByCent))));
                // The count is quantity times personsSize, so 2 tickets with personsSize 3 shows
                // 6, and it uses the plain count format rather than the ticket-count one.
                count.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_count_format, submitData.getQuantity() * insurance.personsSize));
            }
        }
        return insuranceDetailView;
    }

    /**
     * A coupon row appears only when getDiscount() is non-null, and its amount comes from
     * getPromotionTotalPrice rather than from the discount object itself.
     */
    private View buildCouponDetails(ViewGroup groupLayout) {
        if (PatchProxy.isSupport(new Object[]{groupLayout}, this, changeQuickRedirect, false, "dd069343117cd8a202f010c1ff9b7e75", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupLayout}, this, changeQuickRedirect, false, "dd069343117cd8a202f010c1ff9b7e75", new Class[]{ViewGroup.class}, View.class);
        }
        TravelTicketOrderCoreData orderCoreData = ((SubmitPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        View couponDetailView = null;
        if (orderCoreData != null && orderCoreData.getOrderCoreSubmitData() != null) {
            OrderCoreSubmitData submitData = orderCoreData.getOrderCoreSubmitData();
            if (submitData.getDiscount() != null) {
                double totalPrice = PriceFormatUtils.centsToYuan(submitData.getPromotionTotalPrice());
                couponDetailView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_item, groupLayout, false);
                TextView label = (TextView) couponDetailView.findViewById(R.id.label);
                TextView price = (TextView) couponDetailView.findViewById(R.id.price);
                TextView count = (TextView) couponDetailView.findViewById(R.id.count);


                label.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_discount));
                // The amount uses the magic-card selected color and the discount format string,
                // which sets it apart from the charge rows above.
                price.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__order_magic_card_selected_text_color));
                price.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_discount_format,
                        PriceFormatUtils.formatYuan(totalPrice)));
                // INVISIBLE rather than GONE, so the empty count column still takes its space in
                // the row.
                count.setVisibility(View.INVISIBLE);
            }
        }
        return couponDetailView;
    }

    /**
     * Built the same way as the coupon row: present only when getMagicCard() is non-null, with the
     * amount from getMagicCardTotalPrice, the same color and discount format, and an invisible
     * count.
     */
    private View buildMagicCardDetails(ViewGroup groupLayout) {
        if (PatchProxy.isSupport(new Object[]{groupLayout}, this, changeQuickRedirect, false, "d598b6fe2ec324f7dffbe83ef00b33a7", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupLayout}, this, changeQuickRedirect, false, "d598b6fe2ec324f7dffbe83ef00b33a7", new Class[]{ViewGroup.class}, View.class);
        }
        TravelTicketOrderCoreData orderCoreData = ((SubmitPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);

        View magicDetailView = null;
        if (orderCoreData != null && orderCoreData.getOrderCoreSubmitData() != null) {
            OrderCoreSubmitData submitData = orderCoreData.getOrderCoreSubmitData();
            if (submitData.getMagicCard() != null) {
                double totalPrice = PriceFormatUtils.centsToYuan(submitData.getMagicCardTotalPrice());
                magicDetailView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_buy_ticket_total_price_details_item, groupLayout, false);
                TextView label = (TextView) magicDetailView.findViewById(R.id.label);
                TextView price = (TextView) magicDetailView.findViewById(R.id.price);
                TextView count = (TextView) magicDetailView.findViewById(R.id.count);

                label.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_magic_card));
                price.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__order_magic_card_selected_text_color));
                price.setText(getContext2().getString(R.string.trip_travel__buy_ticket_price_detail_discount_format,
                        PriceFormatUtils.formatYuan(totalPrice)));
                count.setVisibility(View.INVISIBLE);
            }
        }
        return magicDetailView;
    }
}
