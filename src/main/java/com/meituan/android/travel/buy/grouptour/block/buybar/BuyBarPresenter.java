/*
 * Keeps the buy bar block's BuyBarModel in step with group-tour order data and page events, and
 * handles the actions the block raises. Order results fill the model once, guarded by loaded. Each
 * core-data update replaces the BuyBarInfo and recomputes whether a price breakdown exists. A
 * ViewPairAction toggles a popup held in popupWindow. An EmptyAction either shows a toast while
 * the bar is disabled or clears the refresh key and may log statistics. Every method and callback
 * first lets PatchProxy take over through accessDispatch when it reports support.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.action.ViewPairAction;
import com.meituan.android.travel.buy.common.event.BuyPageEvent;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitData;
import com.meituan.android.travel.buy.grouptour.event.GroupTourCloseEvent;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.DropDownPopupWindow;

import java.util.HashMap;

import rx.functions.Action1;

public final class BuyBarPresenter extends BasePresenter<BuyBarBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true once the first usable OrderResult2 has been applied. Later order results are
     * then ignored, so they never replace values set from core data.
     */
    private boolean loaded;
    /**
     * Holds the popup opened by a ViewPairAction. It is null before the first open and after the
     * toggle dismisses it.
     */
    private DropDownPopupWindow popupWindow;

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ad447ac697435dd6e42a7a2e9850c855", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ad447ac697435dd6e42a7a2e9850c855", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Registers five subscriptions, two keyed by data type and three keyed by event class, and
        // each one writes into the view's BuyBarModel.
        super.setBlock(ripperBlock2);
        subscribeType(GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderModel.OrderResult2 orderResult2) {
                if (PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "cbf48398dba3ca9827b79860e7809d83", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "cbf48398dba3ca9827b79860e7809d83", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                    return;
                }
                // Only the first result with a non-null orderBean is used; it raises needsRefresh
                // and replaces the model's value with a new BuyBarInfo.
                if (orderResult2 != null && orderResult2.orderBean != null && !BuyBarPresenter.this.loaded) {
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).needsRefresh = true;
                    BuyBarInfo buyBarInfo = new BuyBarInfo();
                    buyBarInfo.setDealId(BuyBarPresenter.this.resolveWhiteBoard().getValue("dealId", Long.class).longValue());
                    // The price is the adult price of the first price stock. With a null or empty
                    // stock list the price keeps its default of 0; a first stock with adult price
                    // 1200 gives a price of 1200.
                    if (orderResult2.priceStock != null && !CollectionUtils2.isEmpty(orderResult2.priceStock.getPriceStocks())) {
                        buyBarInfo.price = orderResult2.priceStock.getPriceStocks().get(0).getPrice().getAdult();
                    }
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).setValue(buyBarInfo);
                    BuyBarPresenter.this.loaded = true;
                }
            }
        });
        subscribeType(GroupTourOrderCoreData.class, new Action1<GroupTourOrderCoreData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderCoreData groupTourOrderCoreData) {
                if (PatchProxy.isSupport(new Object[]{groupTourOrderCoreData}, this, changeQuickRedirect, false, "9e9afd7e3f3a77c8712b8ab0a375c488", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{groupTourOrderCoreData}, this, changeQuickRedirect, false, "9e9afd7e3f3a77c8712b8ab0a375c488", new Class[]{GroupTourOrderCoreData.class}, Void.TYPE);
                    return;
                }
                // A new BuyBarInfo is built on every update, so showing drops back to false
                // whenever submit data arrives.
                if (groupTourOrderCoreData != null && groupTourOrderCoreData.orderSubmitData != null) {
                    GroupTourOrderSubmitData groupTourOrderSubmitData = groupTourOrderCoreData.orderSubmitData;
                    BuyBarInfo buyBarInfo = new BuyBarInfo();
                    buyBarInfo.setDealId(BuyBarPresenter.this.resolveWhiteBoard().getValue("dealId", Long.class).longValue());
                    buyBarInfo.price = groupTourOrderSubmitData.getPayAmount();
                    // The info's count takes the discount total, separate from the model's own
                    // count field set further down.
                    buyBarInfo.count = groupTourOrderSubmitData.getDiscountTotal();
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).setValue(buyBarInfo);
                    BuyBarModel buyBarModel = (BuyBarModel) BuyBarPresenter.this.getView().getModel();
                    // detailCount counts price rows. It starts at 2 when children are supported
                    // and childCount is above 0, and at 1 otherwise, then adds one each for
                    // fullPromotion, magicCard, rebatePromotion and a positive single-supplement
                    // fee. Example: 2 children plus a full promotion gives 3, so hasDetails is
                    // true; adults only with no extras gives 1, so it is false.
                    int detailCount;
                    // This check runs against GroupTourOrderSubmitData's own redirect, which can
                    // supply the count in place of the local calculation.
                    if (PatchProxy.isSupport(new Object[0], groupTourOrderSubmitData, GroupTourOrderSubmitData.changeQuickRedirect, false, "694d99a416169739bf4d4cbfd9e88ecf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                        detailCount = ((Integer) PatchProxy.accessDispatch(new Object[0], groupTourOrderSubmitData, GroupTourOrderSubmitData.changeQuickRedirect, false, "694d99a416169739bf4d4cbfd9e88ecf", new Class[0], Integer.TYPE)).intValue();
                    } else {
                        detailCount = (!groupTourOrderSubmitData.supportChild || groupTourOrderSubmitData.childCount <= 0) ? 1 : 2;
                        if (groupTourOrderSubmitData.fullPromotion != null) {
                            detailCount++;
                        }
                        if (groupTourOrderSubmitData.magicCard != null) {
                            detailCount++;
                        }
                        if (groupTourOrderSubmitData.rebatePromotion != null) {
                            detailCount++;
                        }
                        if (groupTourOrderSubmitData.getSingleSupplementFee() > 0) {
                            detailCount++;
                        }
                    }
                    // hasDetails needs at least one row beyond the base. The next lines store the
                    // submit data's dealId in startTime and the whiteboard poiId in endTime, which
                    // onEvent later reports as deal_id and poi_id.
                    buyBarModel.hasDetails = detailCount > 1;
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).needsRefresh = true;
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).startTime = groupTourOrderSubmitData.dealId;
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).endTime = BuyBarPresenter.this.resolveWhiteBoard().getValue("poiId", Long.class).longValue();
                }
                // This is checked apart from the submit data, so an update carrying only
                // orderConfigData still sets count from travelType; onEvent compares that count
                // with 2.
                if (groupTourOrderCoreData != null && groupTourOrderCoreData.orderConfigData != null) {
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).count = groupTourOrderCoreData.orderConfigData.travelType;
                }
            }
        });
        // Any BuyPageEvent marks the current info as not showing but leaves popupWindow alone. The
        // next toggle still dismisses it because that branch also checks isShowing().
        subscribeKey(Event.getKey(BuyPageEvent.class), Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9a84d853043e053ef63f1a6d493e9433", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9a84d853043e053ef63f1a6d493e9433", new Class[]{Object.class}, Void.TYPE);
                } else {
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).getValue().showing = false;
                }
            }
        });
        // The Boolean payload becomes the model's enabled flag, and unboxing it expects a non-null
        // value. onEvent reads enabled to choose between the toast and the submit path.
        subscribeKey(Event.getKey(GroupTourCloseEvent.class), Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                Boolean bool2 = bool;
                if (PatchProxy.isSupport(new Object[]{bool2}, this, changeQuickRedirect, false, "2feed4d1e495d40f5f1d0d4d32f925e1", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool2}, this, changeQuickRedirect, false, "2feed4d1e495d40f5f1d0d4d32f925e1", new Class[]{Boolean.class}, Void.TYPE);
                } else {
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).enabled = bool2.booleanValue();
                }
            }
        });
        // A checked change sets visible from the event's enabled flag and raises needsRefresh; a
        // null event changes nothing.
        subscribeKey(Event.getKey(CheckedChangeEvent.class), CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckedChangeEvent checkedChangeEvent) {
                CheckedChangeEvent checkedChangeEvent2 = checkedChangeEvent;
                if (PatchProxy.isSupport(new Object[]{checkedChangeEvent2}, this, changeQuickRedirect, false, "c348c90e4b54eba15523f2c3375ecc01", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkedChangeEvent2}, this, changeQuickRedirect, false, "c348c90e4b54eba15523f2c3375ecc01", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                } else if (checkedChangeEvent2 != null) {
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).visible = checkedChangeEvent2.enabled;
                    ((BuyBarModel) BuyBarPresenter.this.getView().getModel()).needsRefresh = true;
                }
            }
        });
    }

    public BuyBarPresenter(Context context, BuyBarBlock buyBarBlock) {
        // Java requires the super call to come first, so here the PatchProxy check follows it.
        super(context, buyBarBlock);
        if (PatchProxy.isSupport(new Object[]{context, buyBarBlock}, this, changeQuickRedirect, false, "dae79194fd7feba5317b68e12aff4d05", 6917529027641081856L, new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, buyBarBlock}, this, changeQuickRedirect, false, "dae79194fd7feba5317b68e12aff4d05", new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE);
        } else {
            // loaded starts false so that the first OrderResult2 is applied.
            this.loaded = false;
        }
    }

    /**
     * A ViewPairAction toggles the detail popup and an EmptyAction runs the submit path; null and
     * all other objects are ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        BuyBarInfo value;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "637518ffc1024eb95bc45405c8aa5a5f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "637518ffc1024eb95bc45405c8aa5a5f", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof ViewPairAction) {
                ViewPairAction viewPairAction = (ViewPairAction) obj;
                // Both anchor views are required; without them nothing happens, not even the
                // follow-up event.
                if (viewPairAction.firstView != null && viewPairAction.secondView != null) {
                    BuyBarInfo value2 = ((BuyBarModel) getView().getModel()).getValue();
                    // The popup counts as open if either the model flag or the live popup says so.
                    // This covers a flag cleared by a BuyPageEvent or by new core data while the
                    // popup is still up.
                    if (value2.showing || (this.popupWindow != null && this.popupWindow.isShowing())) {
                        value = value2;
                        // The dismiss step has its own PatchProxy check. popupWindow is nulled so
                        // the next toggle creates a new popup.
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3a4a9e670a3350afe497cc298052177", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3a4a9e670a3350afe497cc298052177", new Class[0], Void.TYPE);
                        } else if (this.popupWindow != null) {
                            this.popupWindow.dismiss();
                            this.popupWindow = null;
                        }
                        value.showing = false;
                    } else {
                        value = value2;
                        // DialogHelper builds the popup from the context, the whiteboard and both
                        // views, and the returned window is kept for the next toggle.
                        this.popupWindow = DialogHelper.showPopupWindow(getContext(), resolveWhiteBoard(), viewPairAction.firstView, viewPairAction.secondView);
                        value2.showing = true;
                    }
                    // This event is posted after either branch and carries no payload.
                    postEventWithBlock("", null);
                }
            } else if (obj instanceof EmptyAction) {
                // While the bar is disabled, the protocol toast is shown only if the context is an
                // Activity, and nothing else runs.
                if (!((BuyBarModel) getView().getModel()).enabled) {
                    if (getContext() instanceof Activity) {
                        TravelCompatUtils.showToast((Activity) getContext(), getContext().getResources().getString(R.string.trip_travel__protocol_toast), false);
                    }
                } else {
                    // Writes null under the BuyRefreshEvent key on the whiteboard before any
                    // statistics are sent.
                    resolveWhiteBoard().putValue(Event.getKey(BuyRefreshEvent.class), (Object) null);
                    // Statistics are sent only when count, copied from orderConfigData.travelType,
                    // equals 2.
                    if (((BuyBarModel) getView().getModel()).count == 2) {
                        // Two maps carry the same ids. One is a nested tag map under the
                        // createorder key for updateTag, and the other is a flat map for the click
                        // event. poi_id is added only when endTime is non-zero; an endTime of 0
                        // leaves just deal_id.
                        HashMap hashMap = new HashMap();
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("deal_id", Long.valueOf(((BuyBarModel) getView().getModel()).startTime));
                        if (((BuyBarModel) getView().getModel()).endTime != 0) {
                            hashMap2.put("poi_id", Long.valueOf(((BuyBarModel) getView().getModel()).endTime));
                        }
                        hashMap2.put("bid", "b_iimiia7b");
                        hashMap.put("createorder_travel_all_paternity", hashMap2);
                        Statistics.getChannel("travel").updateTag("travel", hashMap);
                        HashMap hashMap3 = new HashMap();
                        hashMap3.put("deal_id", Long.valueOf(((BuyBarModel) getView().getModel()).startTime));
                        if (((BuyBarModel) getView().getModel()).endTime != 0) {
                            hashMap3.put("poi_id", Long.valueOf(((BuyBarModel) getView().getModel()).endTime));
                        }
                        // The click is written with a page key generated from the context, the
                        // same bid as the tag map and the same createorder key.
                        Statistics.getChannel("travel").writeModelClick(AppUtil.generatePageInfoKey(getContext()), "b_iimiia7b", hashMap3, "createorder_travel_all_paternity");
                    }
                }
            }
        }
    }
}
