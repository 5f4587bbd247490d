/*
 * Drives the group-tour promotion block: it listens on several event keys, folds each value into
 * the block's model, and turns actions from the block into keyed events. setBlock wires six small
 * Action1 handlers, each delegating to one static method here, plus an inline listener for
 * promotion selections. Most of these methods write one model field and set loading to true.
 * applyPriceStock instead copies price, stock and rule data and then posts null on three event
 * keys. onEvent is the outbound path, mapping four action types onto posted events or a
 * voucher-list launch.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.grouptour.action.MagicCardItemAction;
import com.meituan.android.travel.buy.grouptour.action.PromotionAction;
import com.meituan.android.travel.buy.grouptour.action.RebatePromotionAction;
import com.meituan.android.travel.buy.grouptour.action.StringAction;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventRegistry;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.event.GroupTourLoadEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRefreshEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRetryEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourSubmitEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourUpdateEvent;
import com.meituan.android.travel.buy.grouptour.event.PromotionSelectEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectionEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.data.VoucherMagicCardData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.voucher.newlist.TravelVoucherListActivity;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class PromotionPresenter extends BasePresenter<GroupTourPromotionBlock> {
    /**
     * Patch hook read by the PatchProxy checks in this class's methods; the inline selection
     * listener declares its own field, which shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PromotionPresenter(Context context, GroupTourPromotionBlock ripperView) {
        super(context, ripperView);
        // The patch check runs after super(), so the base presenter is constructed even when a
        // patch takes over; the constructor has nothing else to do.
        if (PatchProxy.isSupport(new Object[]{context, ripperView}, this, changeQuickRedirect, false, "fdb7cac9da9a5af20acc3f97055365e1", 6917529027641081856L, new Class[]{Context.class, GroupTourPromotionBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView}, this, changeQuickRedirect, false, "fdb7cac9da9a5af20acc3f97055365e1", new Class[]{Context.class, GroupTourPromotionBlock.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        // A patch here skips both the base setBlock and every subscription below, so none of the
        // handlers would be registered.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "661090e1f1bbb07f4020eb4ca0e48e58", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "661090e1f1bbb07f4020eb4ca0e48e58", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Base setup runs before any subscription below is registered.
        super.setBlock(block);
        // Each subscription pairs a key with the value class expected and a handler that casts to
        // that class; the promotion response on GroupTourEventRegistry's key goes to
        // applyPromotionData.
        subscribeKey(Event.getKey(GroupTourEventRegistry.class), TravelGroupTourBuyOrderPromotionResponseData.class, PromotionDataHandler.create(this));

        // The Integer on GroupTourBaseEvent's key becomes the model's adultCount through
        // setFirstPromotionId.
        subscribeKey(Event.getKey(GroupTourBaseEvent.class), Integer.class, FirstPromotionIdHandler.create(this));

        // The Integer on GroupTourRefreshEvent's key becomes childCount through
        // setSecondPromotionId.
        subscribeKey(Event.getKey(GroupTourRefreshEvent.class), Integer.class, SecondPromotionIdHandler.create(this));

        // The Boolean on GroupTourUpdateEvent's key becomes allowFullDiscount.
        subscribeKey(Event.getKey(GroupTourUpdateEvent.class), Boolean.class, RebateEnabledHandler.create(this));

        // A price-stock entry on GroupTourEventUtil's key runs applyPriceStock, which may post
        // events of its own.
        subscribeKey(Event.getKey(GroupTourEventUtil.class), GroupTourPriceStockBean.PriceStocksBean.class, PriceStockHandler.create(this));

        // This key is a literal string rather than one derived from Event.getKey, so publishers
        // must use exactly the same text.
        subscribeKey("lastPromotionKey", String.class, LastPromotionKeyHandler.create(this));

        // The selection listener is inline rather than a separate handler class; it receives the
        // PromotionSelectEvent itself, not a single value.
        subscribeKey(Event.getKey(PromotionSelectEvent.class), PromotionSelectEvent.class, new Action1<PromotionSelectEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PromotionSelectEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "f312f8e25e19d72a270df08717039d4c", 4611686018427387904L, new Class[]{PromotionSelectEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "f312f8e25e19d72a270df08717039d4c", new Class[]{PromotionSelectEvent.class}, Void.TYPE);
                    return;
                }
                // A null event is ignored, and the previous selection stays in the model.
                if (event != null) {
                    getView().getModel().selectedPromotion = event.promotion;
                    getView().getModel().selectedVoucher = event.voucher;
                    getView().getModel().rebatePromotion = event.rebatePromotion;
                    getView().getModel().selectionMode = event.index;
                    // The model is updated before any toast, so the selection is kept even when a
                    // warning is shown.
                    getView().getModel().pendingSelection = true;
                    // Toasts need an Activity; with any other Context only the model update
                    // happens.
                    if (getContext() instanceof Activity) {
                        switch (event.index) {
                            // Index 1 shows its warning only when a promotion was chosen; index 2
                            // always shows one; any other index shows nothing.
                            case 1:
                                if (event.promotion != null) {
                                    TravelCompatUtils.showToast((Activity) getContext(), "\u4f60\u6240\u9009\u7684\u6ee1\u51cf\u4f18\u60e0\u4e0d\u80fd\u4e0e\u62b5\u7528\u5238\u4e00\u8d77\u4f7f\u7528", false);
                                    return;
                                }
                                return;
                            case 2:
                                TravelCompatUtils.showToast((Activity) getContext(), "\u4f18\u60e0\u540e\u603b\u4ef7\u5c0f\u4e8e\u7b49\u4e8e\u96f6\uff0c\u4e0d\u5141\u8bb8\u4e0b\u5355", false);
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object action) {
        // A patch takes over the whole method; otherwise a null action is ignored and unknown
        // action types fall through with no effect.
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "9cc8068eba05e977d906dab215fc96e9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "9cc8068eba05e977d906dab215fc96e9", new Class[]{Object.class}, Void.TYPE);
        } else if (action == null) {
        } else {
            if (action instanceof StringAction) {
                StringAction stringAction = (StringAction) action;
                // The SelectionEvent carries the current adult and child counts with a tip; when
                // the action's text is null or empty, the tip falls back to fallbackTip, which
                // applyPriceStock keeps as the last price-stock date.
                int adultCount = getView().getModel().adultCount;
                int childCount = getView().getModel().childCount;
                String tip = stringAction.text;
                if (TextUtils.isEmpty(tip)) {
                    tip = getView().getModel().fallbackTip;
                }
                postKeyedEvent(Event.getKey(SelectionEvent.class), new SelectionEvent(adultCount, childCount, tip));
            } else if (action instanceof PromotionAction) {
                // A PromotionAction is forwarded as the chosen promotion on GroupTourLoadEvent's
                // key.
                postKeyedEvent(Event.getKey(GroupTourLoadEvent.class), ((PromotionAction) action).promotion);
            } else if (action instanceof MagicCardItemAction) {
                TravelOrderMagicCardItemView.MagicCardData magicCard = ((MagicCardItemAction) action).magicCard;
                // Only voucher cards open the list, and only when at least one voucher, usable or
                // not, exists: counts 0 and 2 still open it, while 0 and 0 do nothing.
                if (magicCard instanceof VoucherMagicCardData) {
                    VoucherMagicCardData vCard = (VoucherMagicCardData) magicCard;
                    if (vCard.getAvailableCount() > 0 || vCard.getUnavailableCount() > 0) {
                        TravelVoucherListActivity.start((Activity) this.context, 4, vCard.getVoucher(), vCard.voucherInfo, vCard.deadline);
                    }
                }
            } else if (action instanceof RebatePromotionAction) {
                // A RebatePromotionAction is forwarded as its rebate promotion on
                // GroupTourRetryEvent's key.
                postKeyedEvent(Event.getKey(GroupTourRetryEvent.class), ((RebatePromotionAction) action).rebatePromotion);
            }
        }
    }

    /**
     * Marks the model loading and stores the response even when it is null; only a non-null
     * response also copies its full-promotion, magic-card and rebate names into the order config
     * held on the whiteboard under GroupTourOrderCoreData's key.
     */
    public static void applyPromotionData(PromotionPresenter presenter, TravelGroupTourBuyOrderPromotionResponseData data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, null, changeQuickRedirect, true, "46bec425a582b2426325e92e19d2d8ef", 4611686018427387904L, new Class[]{PromotionPresenter.class, TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, null, changeQuickRedirect, true, "46bec425a582b2426325e92e19d2d8ef", new Class[]{PromotionPresenter.class, TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE);
            return;
        }
        presenter.getView().getModel().loading = true;
        presenter.getView().getModel().setValue(data);
        if (data != null) {
            GroupTourOrderCoreData core = presenter.whiteBoard.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
            // The copy is skipped when no core data or config has been stored yet.
            if (core != null && core.orderConfigData != null) {
                core.orderConfigData.fullPromotionName = data.fullPromotionName;
                core.orderConfigData.magicCardName = data.magicCardName;
                core.orderConfigData.rebatePromotionName = data.rebatePromotionName;
            }
        }
    }

    /**
     * Stores the published Integer as adultCount and flags the model as loading.
     */
    public static void setFirstPromotionId(PromotionPresenter presenter, Integer available) {
        if (PatchProxy.isSupport(new Object[]{presenter, available}, null, changeQuickRedirect, true, "2c9fcf869bc3cc30c6b84a2997c114b4", 4611686018427387904L, new Class[]{PromotionPresenter.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, available}, null, changeQuickRedirect, true, "2c9fcf869bc3cc30c6b84a2997c114b4", new Class[]{PromotionPresenter.class, Integer.class}, Void.TYPE);
            return;
        }
        presenter.getView().getModel().adultCount = available;
        presenter.getView().getModel().loading = true;
    }

    /**
     * Stores the published Integer as childCount and flags the model as loading.
     */
    public static void setSecondPromotionId(PromotionPresenter presenter, Integer available) {
        if (PatchProxy.isSupport(new Object[]{presenter, available}, null, changeQuickRedirect, true, "e5fda666c682982a77801c43fb831573", 4611686018427387904L, new Class[]{PromotionPresenter.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, available}, null, changeQuickRedirect, true, "e5fda666c682982a77801c43fb831573", new Class[]{PromotionPresenter.class, Integer.class}, Void.TYPE);
            return;
        }
        presenter.getView().getModel().childCount = available;
        presenter.getView().getModel().loading = true;
    }

    /**
     * Stores the published Boolean as allowFullDiscount and flags the model as loading.
     */
    public static void setRebateEnabled(PromotionPresenter presenter, Boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{presenter, enabled}, null, changeQuickRedirect, true, "72f249abcd596b0835b3365743003fa1", 4611686018427387904L, new Class[]{PromotionPresenter.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, enabled}, null, changeQuickRedirect, true, "72f249abcd596b0835b3365743003fa1", new Class[]{PromotionPresenter.class, Boolean.class}, Void.TYPE);
            return;
        }
        presenter.getView().getModel().allowFullDiscount = enabled;
        presenter.getView().getModel().loading = true;
    }

    /**
     * Copies one price-stock entry into the model and then posts three events; unlike the other
     * setters, it does not touch loading.
     */
    public static void applyPriceStock(PromotionPresenter presenter, GroupTourPriceStockBean.PriceStocksBean priceStock) {
        if (PatchProxy.isSupport(new Object[]{presenter, priceStock}, null, changeQuickRedirect, true, "1d80182e7f24ec8b4456b575a03f59ed", 4611686018427387904L, new Class[]{PromotionPresenter.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, priceStock}, null, changeQuickRedirect, true, "1d80182e7f24ec8b4456b575a03f59ed", new Class[]{PromotionPresenter.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE);
            return;
        } else if (priceStock == null) {
            return;
        } else {
            // When the date differs from an already known one, a SelectionEvent is posted first:
            // fallbackTip "A" with date "B" posts tip "B". Nothing is posted on the first call,
            // while fallbackTip is null, or when the date is unchanged.
            if (presenter.getView().getModel().fallbackTip != null && !presenter.getView().getModel().fallbackTip.equals(priceStock.getDate())) {
                presenter.onEvent(new StringAction(priceStock.getDate()));
            }
            // This runs only after the check above, so for an empty new date the StringAction
            // fallback still reads the old tip: "A" followed by "" posts "A".
            presenter.getView().getModel().fallbackTip = priceStock.getDate();
            // Each section is copied only when present, so a missing price, stock or rule keeps
            // the model's earlier values.
            if (priceStock.getPrice() != null) {
                presenter.getView().getModel().adultPrice = priceStock.getPrice().getAdult();
                presenter.getView().getModel().childPrice = priceStock.getPrice().getChild();
                presenter.getView().getModel().extraFee = priceStock.getPrice().getSingleSupplement();
            }
            if (priceStock.getStock() != null) {
                presenter.getView().getModel().groupSize = priceStock.getStock().getRoomCapacity();
            }
            if (priceStock.getRule() != null) {
                presenter.getView().getModel().needExtraFee = priceStock.getRule().isHasSingleSupplement();
                presenter.getView().getModel().hasChildren = priceStock.getRule().isSupportChild();
            }
            // A patch here takes over only the closing posts; the model fields above are already
            // written.
            if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "aff09cbf2d81567a7e2267c4c67f9bea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "aff09cbf2d81567a7e2267c4c67f9bea", new Class[0], Void.TYPE);
                return;
            }
            // Null values are posted on the load, submit and retry keys for every non-null entry,
            // even when the date did not change.
            presenter.postKeyedEvent(Event.getKey(GroupTourLoadEvent.class), null);
            presenter.postKeyedEvent(Event.getKey(GroupTourSubmitEvent.class), null);
            presenter.postKeyedEvent(Event.getKey(GroupTourRetryEvent.class), null);
        }
    }

    /**
     * Stores the key published under "lastPromotionKey" as expectedKey, null included, and flags
     * the model as loading.
     */
    public static void setLastPromotionKey(PromotionPresenter presenter, String key) {
        if (PatchProxy.isSupport(new Object[]{presenter, key}, null, changeQuickRedirect, true, "871988da603acb3de8eba5996f4f2c73", 4611686018427387904L, new Class[]{PromotionPresenter.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, key}, null, changeQuickRedirect, true, "871988da603acb3de8eba5996f4f2c73", new Class[]{PromotionPresenter.class, String.class}, Void.TYPE);
            return;
        }
        presenter.getView().getModel().expectedKey = key;
        presenter.getView().getModel().loading = true;
    }
}
