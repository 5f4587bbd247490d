/*
 * Shows the ticket order's discount list and turns the user's choices into presenter events.
 * createView builds one TravelTicketDiscountItemLayout, wires its discount-change, magic-card and
 * rebate callbacks, and hides the container. onViewReady then reads the
 * TravelNewTicketDiscountBean in the DiscountModel from createModel. It acts only while the bean's
 * changed flag is set, filling the layout with the items, the ticket total price and the deal id.
 * Pending magic-card and full-promotion choices stored in the bean are applied once and then
 * cleared. Discount changes reach the presenter as PromotionSelectedEvent, magic-card taps as
 * MagicCardAction, and rebate taps open a popup showing the promotion's rule info.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.PromotionSelectedEvent;
import com.meituan.android.travel.buy.ticket.block.discount.action.MagicCardAction;
import com.meituan.android.travel.buy.ticket.block.discount.bean.CashBackPromotionItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.FullPromotionItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.MagicCardItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.RebatePromotionItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.TravelNewTicketDiscountBean;
import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelTicketDiscountItemLayout;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.utils.CommonUtils;
import com.meituan.android.travel.utils.DiscountUtils;
import com.meituan.android.travel.widgets.TravelOrderItemLayout;
import com.meituan.android.travel.widgets.WebInfoPopup;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public class DiscountBlock2 extends BaseRipperView {
    /**
     * Static hook read by the PatchProxy guards in this class, which may send a call to
     * accessDispatch instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this block does not keep the activity alive; it is read only when the rebate
     * popup is first created.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built on the first createView call and reused afterwards, so its listeners are attached
     * once; onViewReady writes the discount data into it.
     */
    private TravelTicketDiscountItemLayout itemLayout;
    /**
     * Created on the first rebate tap that carries rule info and reused for later taps, each of
     * which replaces its content.
     */
    private WebInfoPopup rebatePopup;

    /**
     * Lets the anonymous discount-change listener in createView reach this block's presenter.
     */
    public static BasePresenter presenterOf(DiscountBlock2 discountBlock2) {
        return discountBlock2.getPresenter();
    }

    /**
     * Supplies the model whose bean onViewReady reads and resets.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the local
        // body is skipped. The same guard opens the methods below.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7134fe2984452c5deae5118b8f079b8", 4611686018427387904L, new Class[0], DiscountModel.class) ? (DiscountModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7134fe2984452c5deae5118b8f079b8", new Class[0], DiscountModel.class) : new DiscountModel();
    }

    /**
     * The weak activity reference is only stored here; onRebateClick dereferences it later.
     */
    public DiscountBlock2(Context context, WeakReference<Activity> weakReference) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, weakReference}, this, changeQuickRedirect, false, "9237f8646b15724f84ebbad8f23c8ba0", 6917529027641081856L, new Class[]{Context.class, WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, weakReference}, this, changeQuickRedirect, false, "9237f8646b15724f84ebbad8f23c8ba0", new Class[]{Context.class, WeakReference.class}, Void.TYPE);
            return;
        }
        this.activityRef = weakReference;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "daa16c5e9acbe467088e999050fe9b5b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "daa16c5e9acbe467088e999050fe9b5b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Only the first call creates the layout; later calls return the same instance with its
        // listeners and contents already in place.
        if (this.itemLayout == null) {
            this.itemLayout = new TravelTicketDiscountItemLayout(getContext2());
            // Each change of the chosen promotion, voucher, promotion list or second promotion is
            // wrapped in a PromotionSelectedEvent and posted through the presenter rather than
            // handled in this view.
            this.itemLayout.setOnDiscountChangeListener(new TravelOrderItemLayout.DiscountChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDiscountChanged(PromotionResponseData.Promotion promotion, Voucher voucher, List<PromotionResponseData.Promotion> list, PromotionResponseData.Promotion promotion2) {
                    if (PatchProxy.isSupport(new Object[]{promotion, voucher, list, promotion2}, this, changeQuickRedirect, false, "7234fd75c5c24960d1285aeab82620fd", 4611686018427387904L, new Class[]{PromotionResponseData.Promotion.class, Voucher.class, List.class, PromotionResponseData.Promotion.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{promotion, voucher, list, promotion2}, this, changeQuickRedirect, false, "7234fd75c5c24960d1285aeab82620fd", new Class[]{PromotionResponseData.Promotion.class, Voucher.class, List.class, PromotionResponseData.Promotion.class}, Void.TYPE);
                        return;
                    }
                    PromotionSelectedEvent promotionSelectedEvent = new PromotionSelectedEvent(promotion, voucher, list, promotion2);
                    ((TicketDiscountPresenter) presenterOf(DiscountBlock2.this)).postEvent(promotionSelectedEvent);
                }
            });
            // Magic-card and rebate taps return to the static handlers below through small
            // listener objects that hold this block.
            this.itemLayout.setOnOrderMagicCardItemClickListener(MagicCardClickListener.create(this));
            this.itemLayout.setRebateItemClickListener(RebateClickListener.create(this));
        }
        // Tagging runs on every call, including when the layout is reused.
        IcebergTracker.bindTag(this.itemLayout, "discount");
        // The container starts hidden. onViewReady shows it only for a logged-in user with at
        // least one discount item.
        viewGroup.setVisibility(View.GONE);
        return this.itemLayout;
    }

    /**
     * Called by MagicCardClickListener. The tapped data is cast to MagicCardItemData, so this
     * handler must only be attached to magic-card items; any other data type throws
     * ClassCastException. The card is wrapped in a MagicCardAction and given to the presenter's
     * onEvent; this method changes no view.
     */
    public static void onMagicCardClick(DiscountBlock2 discountBlock2, TravelDiscountItemView travelDiscountItemView, TravelDiscountItemView.DiscountItemData discountItemData) {
        if (PatchProxy.isSupport(new Object[]{discountBlock2, travelDiscountItemView, discountItemData}, null, changeQuickRedirect, true, "de6c05bf5817854737ef584caf8defb8", 4611686018427387904L, new Class[]{DiscountBlock2.class, TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{discountBlock2, travelDiscountItemView, discountItemData}, null, changeQuickRedirect, true, "de6c05bf5817854737ef584caf8defb8", new Class[]{DiscountBlock2.class, TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
            return;
        }
        MagicCardItemData magicCardItemData = (MagicCardItemData) discountItemData;
        TicketDiscountPresenter presenter = (TicketDiscountPresenter) discountBlock2.getPresenter();
        MagicCardAction magicCardAction = new MagicCardAction(magicCardItemData);
        presenter.onEvent(magicCardAction);
    }

    public static void onRebateClick(DiscountBlock2 discountBlock2, TravelDiscountItemView travelDiscountItemView, TravelDiscountItemView.DiscountItemData discountItemData) {
        if (PatchProxy.isSupport(new Object[]{discountBlock2, travelDiscountItemView, discountItemData}, null, changeQuickRedirect, true, "7b0f5095b45bdab4987b2cae670d3a83", 4611686018427387904L, new Class[]{DiscountBlock2.class, TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{discountBlock2, travelDiscountItemView, discountItemData}, null, changeQuickRedirect, true, "7b0f5095b45bdab4987b2cae670d3a83", new Class[]{DiscountBlock2.class, TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
            return;
        }
        // Called by RebateClickListener. The cast assumes rebate item data. An item without rule
        // info is ignored, and no popup opens.
        WebInfoPopup.WebInfo ruleInfo = ((RebatePromotionItemData) discountItemData).getRuleInfo();
        if (ruleInfo != null) {
            // The popup is built once. The activity is attached only if the weak reference still
            // holds one at that moment, and later taps do not attach it again.
            if (discountBlock2.rebatePopup == null) {
                discountBlock2.rebatePopup = new WebInfoPopup(discountBlock2.getContext2());
                if (discountBlock2.activityRef != null && discountBlock2.activityRef.get() != null) {
                    discountBlock2.rebatePopup.setActivity(discountBlock2.activityRef.get());
                }
            }
            // Each tap swaps in this item's rule info, then shows the popup anchored to the tapped
            // item view with the top-popup enter and exit animations.
            discountBlock2.rebatePopup.setInfo(ruleInfo);
            discountBlock2.rebatePopup.show(travelDiscountItemView, AnimationUtils.loadAnimation(discountBlock2.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(discountBlock2.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        CashBackPromotionItemData cashBackPromotionItemData;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "93a744cf8c353c7186c4f6306f31b25e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "93a744cf8c353c7186c4f6306f31b25e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        TravelNewTicketDiscountBean value = ((DiscountModel) getModel()).getValue();
        // Work happens only when the bean is marked changed. Clearing the flag first means a later
        // onViewReady with no new data leaves the layout and the container's visibility as they
        // are.
        if (value.changed) {
            value.changed = false;
            List<TravelTicketDiscountItemLayout.DiscountItem> adapterOrderItemList = value.adapterOrderItemList;
            // A user who is not logged in, or an item list that is null or empty, skips to hiding
            // the container.
            if (value.isLogined && !CommonUtils.isEmpty((Collection) adapterOrderItemList)) {
                TravelTicketDiscountItemLayout travelTicketDiscountItemLayout = this.itemLayout;
                // Ticket total price from the order core data held by the presenter's white board
                int totalPrice;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "764aca556c20a1b2c13dc542874b7454", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    totalPrice = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "764aca556c20a1b2c13dc542874b7454", new Class[0], Integer.TYPE);
                } else if (getPresenter() != null && ((TicketDiscountPresenter) getPresenter()).resolveWhiteBoard() != null) {
                    TravelTicketOrderCoreData orderCoreData = ((TicketDiscountPresenter) getPresenter()).resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
                    if (orderCoreData != null) {
                        OrderCoreSubmitData orderCoreSubmitData = orderCoreData.getOrderCoreSubmitData();
                        if (orderCoreSubmitData != null) {
                            totalPrice = orderCoreSubmitData.getTicketTotalPrice();
                        } else {
                            totalPrice = 0;
                        }
                    } else {
                        totalPrice = 0;
                    }
                } else {
                    totalPrice = 0;
                }
                // The total is set before the magic-card step below, which reads it back from the
                // layout's totalPrice field as a double.
                travelTicketDiscountItemLayout.setTotalPrice(totalPrice);
                this.itemLayout.setData(adapterOrderItemList);
                // The deal id is copied from the bean on each changed refresh, along with the
                // items above.
                this.itemLayout.setDealId(value.dealId);
                // A pending magic-card choice is applied once and cleared afterwards, so the next
                // refresh does not apply it again.
                if (value.selectingMagicCardData != null) {
                    TravelTicketDiscountItemLayout travelTicketDiscountItemLayout2 = this.itemLayout;
                    ShareableDiscount shareableDiscount = value.selectingMagicCardData.maigcCard;
                    if (PatchProxy.isSupport(new Object[]{shareableDiscount}, travelTicketDiscountItemLayout2, TravelTicketDiscountItemLayout.changeQuickRedirect, false, "e383dc3591931af8cfc0b41bbc634552", 4611686018427387904L, new Class[]{Voucher.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{shareableDiscount}, travelTicketDiscountItemLayout2, TravelTicketDiscountItemLayout.changeQuickRedirect, false, "e383dc3591931af8cfc0b41bbc634552", new Class[]{Voucher.class}, Void.TYPE);
                    } else {
                        // The selected full promotion is captured before any ids change, because
                        // each branch below weighs the card against it.
                        FullPromotionItemData selectedFullPromotion = travelTicketDiscountItemLayout2.adapter.getSelectedFullPromotion();
                        MagicCardItemData selectedMagicCard = travelTicketDiscountItemLayout2.adapter.getSelectedMagicCard();
                        // Nothing changes when the selected magic card already holds this exact
                        // voucher object; this is a reference comparison, not an id comparison.
                        if (selectedMagicCard == null || selectedMagicCard.getSelectedVoucher() != shareableDiscount) {
                            TravelTicketDiscountItemLayout.DiscountAdapter discountAdapter = travelTicketDiscountItemLayout2.adapter;
                            if (PatchProxy.isSupport(new Object[0], discountAdapter, TravelTicketDiscountItemLayout.DiscountAdapter.changeQuickRedirect, false, "b8a7f918d8fd9c2cf589174e43610651", 4611686018427387904L, new Class[0], CashBackPromotionItemData.class)) {
                                cashBackPromotionItemData = (CashBackPromotionItemData) PatchProxy.accessDispatch(new Object[0], discountAdapter, TravelTicketDiscountItemLayout.DiscountAdapter.changeQuickRedirect, false, "b8a7f918d8fd9c2cf589174e43610651", new Class[0], CashBackPromotionItemData.class);
                            } else {
                                // Finds the first checked cash-back item (view type 4). If no
                                // cash-back item is checked, the loop exits through the count test
                                // and the result is null, even when unchecked cash-back items
                                // exist. For example, items [type 4 unchecked, type 1, type 4
                                // checked] give the third item's data, and [type 4 unchecked]
                                // gives null.
                                int count = TravelTicketDiscountItemLayout.getAdapter(travelTicketDiscountItemLayout2).getCount();
                                int i = 0;
                                while (true) {
                                    if (i >= count) {
                                        cashBackPromotionItemData = null;
                                        break;
                                    }
                                    TravelTicketDiscountItemLayout.DiscountItem item = TravelTicketDiscountItemLayout.getAdapter(travelTicketDiscountItemLayout2).getItem(i);
                                    if (4 == item.getViewType()) {
                                        cashBackPromotionItemData = ((TravelTicketDiscountItemLayout.CashBackItem) item).data;
                                        if (cashBackPromotionItemData.isChecked) {
                                            break;
                                        }
                                    }
                                    i++;
                                }
                            }
                            // With no checked cash-back, or one whose first promotion has ifShare
                            // set, the card is weighed against the full promotion. Otherwise the
                            // checked, non-sharable cash-back decides the outcome.
                            if (cashBackPromotionItemData == null || cashBackPromotionItemData.getFirstPromotion().ifShare) {
                                double totalPrice2 = travelTicketDiscountItemLayout2.totalPrice;
                                DiscountUtils.DiscountSelection discountSelection = null;
                                // There are three cases. With no card, only the full promotion
                                // stays, as primary. A card combinable with the full promotion is
                                // kept alongside it when DiscountUtils.isPayable accepts the
                                // card's discount against the total. Otherwise the full promotion
                                // stays, with a message saying the discounted total would be zero
                                // or less and the order is not allowed. A card that cannot be
                                // combined is passed to DiscountUtils.selectBestDiscount.
                                if (PatchProxy.isSupport(new Object[]{new Double(totalPrice2), shareableDiscount, selectedFullPromotion}, null, DiscountUtils.changeQuickRedirect, true, "b1a53983ba8f2cc1748ebef6b9cdd681", 4611686018427387904L, new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, DiscountUtils.DiscountSelection.class)) {
                                    discountSelection = (DiscountUtils.DiscountSelection) PatchProxy.accessDispatch(new Object[]{new Double(totalPrice2), shareableDiscount, selectedFullPromotion}, null, DiscountUtils.changeQuickRedirect, true, "b1a53983ba8f2cc1748ebef6b9cdd681", new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, DiscountUtils.DiscountSelection.class);
                                } else if (shareableDiscount == null) {
                                    discountSelection = new DiscountUtils.DiscountSelection(selectedFullPromotion, null, null);
                                } else if (DiscountUtils.isCombinable(selectedFullPromotion, shareableDiscount)) {
                                    if (DiscountUtils.isPayable(totalPrice2, shareableDiscount.getDiscount())) {
                                        discountSelection = new DiscountUtils.DiscountSelection(null, shareableDiscount, null, selectedFullPromotion);
                                    } else {
                                        discountSelection = new DiscountUtils.DiscountSelection(selectedFullPromotion, null, "优惠后总价小于等于零，不允许下单");
                                    }
                                } else {
                                    discountSelection = DiscountUtils.selectBestDiscount(totalPrice2, selectedFullPromotion, shareableDiscount);
                                }
                                // The primary, secondary and tertiary discounts become the
                                // adapter's three selected ids, with null where a slot is empty.
                                // Any non-empty message is shown as a toast on the layout.
                                if (discountSelection != null) {
                                    String id = discountSelection.primaryDiscount != null ? discountSelection.primaryDiscount.getID() : null;
                                    String id2 = discountSelection.secondaryDiscount != null ? discountSelection.secondaryDiscount.getID() : null;
                                    String id3 = discountSelection.tertiaryDiscount != null ? discountSelection.tertiaryDiscount.getID() : null;
                                    travelTicketDiscountItemLayout2.adapter.updateSelectedIds(id, id2, id3);
                                    if (!TextUtils.isEmpty(discountSelection.message)) {
                                        CommonUtils.showViewToast(travelTicketDiscountItemLayout2, discountSelection.message, true);
                                    }
                                }
                            } else if (shareableDiscount == null) {
                                // A checked non-sharable cash-back with no card stays checked, and
                                // the ids become ("", null, "").
                                cashBackPromotionItemData.isChecked = true;
                                DiscountUtils.DiscountSelection discountSelection2 = new DiscountUtils.DiscountSelection(null, shareableDiscount, null);
                                String id4 = discountSelection2.secondaryDiscount != null ? discountSelection2.secondaryDiscount.getID() : null;
                                travelTicketDiscountItemLayout2.adapter.updateSelectedIds("", id4, "");
                            } else {
                                // Choosing a card unchecks the non-sharable cash-back, and the ids
                                // become ("", card id, ""), so the card becomes the only selected
                                // discount.
                                cashBackPromotionItemData.isChecked = false;
                                DiscountUtils.DiscountSelection discountSelection3 = new DiscountUtils.DiscountSelection(null, shareableDiscount, null);
                                String id42 = discountSelection3.secondaryDiscount != null ? discountSelection3.secondaryDiscount.getID() : null;
                                travelTicketDiscountItemLayout2.adapter.updateSelectedIds("", id42, "");
                            }
                        }
                    }
                    value.selectingMagicCardData = null;
                }
                // A pending full-promotion choice is applied after any magic-card step, with false
                // as applyFullPromotion's second argument. It is then cleared so it runs only
                // once.
                if (value.selectingFullPromitionData != null) {
                    this.itemLayout.applyFullPromotion(value.selectingFullPromitionData.fullPromotionItemData, false);
                    value.selectingFullPromitionData = null;
                }
                // Only this path makes the container visible.
                viewGroup.setVisibility(View.VISIBLE);
                return;
            }
            viewGroup.setVisibility(View.GONE);
        }
    }
}
