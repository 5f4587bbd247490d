/*
 * Keeps the submit bar's SubmitState in step with the page: whiteboard subscriptions copy booking
 * and price data into the state, reset the selection, restart the warning timer or close the
 * popup, and onEvent handles the user's submit and toggle actions. While the fragment is resumed
 * and the order's travel date is today, an RxJava interval recomputes a countdown warning text
 * every five seconds and asks the block to redraw. The resumed flag, the timer subscription and
 * the drop-down popup are shared by these paths, and the lifecycle callbacks decide when the timer
 * may run.
 */
package com.meituan.android.travel.buy.ticket.block.submit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.action.ViewPairAction;
import com.meituan.android.travel.buy.common.event.BuyPageEvent;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.ContactChangedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.ticket.block.submit.viewmodel.SubmitState;
import com.meituan.android.travel.buy.ticket.block.submit.viewmodel.SubmitViewModel;
import com.meituan.android.travel.buy.ticket.block.warntip.WarnTipPresenter;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderDealConfigData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.utils.RequiredLabelUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.time.ServerTime;
import com.meituan.widget.popupwindow.DropDownPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Each public entry point first asks PatchProxy whether to hand the call to accessDispatch; when
 * it does, none of the local body runs.
 */
public final class SubmitPresenter extends BasePresenter<TicketSubmitBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The popup opened by a ViewPairAction; null when none is open, and reset to null by
     * dismissPopup.
     */
    private DropDownPopupWindow popupWindow;
    /**
     * The running interval, if any; stopWarningTimer unsubscribes it but leaves the reference, and
     * a second unsubscribe on an RxJava Subscription has no further effect.
     */
    private Subscription timerSubscription;
    /**
     * True between RESUME and PAUSE; restartWarningTimer checks it so that data arriving while
     * paused does not start the timer.
     */
    private boolean resumed;

    public SubmitPresenter(Context context, TicketSubmitBlock ticketSubmitBlock) {
        super(context, ticketSubmitBlock);
        if (PatchProxy.isSupport(new Object[]{context, ticketSubmitBlock}, this, changeQuickRedirect, false, "3fddc45274e6653a72014bc2c84ea2cb", 6917529027641081856L, new Class[]{Context.class, TicketSubmitBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ticketSubmitBlock}, this, changeQuickRedirect, false, "3fddc45274e6653a72014bc2c84ea2cb", new Class[]{Context.class, TicketSubmitBlock.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onLifecycleEvent(FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "65048eef1b4f96a8f61333dd27531017", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "65048eef1b4f96a8f61333dd27531017", new Class[]{FragmentEvent.class}, Void.TYPE);
            return;
        }
        // RESUME starts the warning timer and PAUSE stops it; every other value is ignored.
        switch (event) {
            case RESUME:
                resumed = true;
                startWarningTimer();
                return;
            case PAUSE:
                resumed = false;
                stopWarningTimer();
                return;
            default:
                return;
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "26f884576c49664d287013c362477132", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "26f884576c49664d287013c362477132", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class gets the block before any subscription is made, since every handler below
        // reads the view's model.
        super.setBlock(ripperBlock);
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PrimaryZipResponseData primaryZipResponseData) {
                PrimaryZipResponseData primaryZipResponseData2 = primaryZipResponseData;
                if (PatchProxy.isSupport(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "407658b9703c01816df36909dc4f040a", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "407658b9703c01816df36909dc4f040a", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                } else if (primaryZipResponseData2 != null && primaryZipResponseData2.bookRequireData != null && primaryZipResponseData2.bookRequireData.isSuccess() && LoginUtils.isLoggedIn(SubmitPresenter.this.getContext())) {
                    SubmitViewModel submitViewModel = (SubmitViewModel) SubmitPresenter.this.getView().getModel();
                    SubmitState value = submitViewModel.getValue();
                    // The ready flag mirrors whether the booking token is valid.
                    submitViewModel.ready = primaryZipResponseData2.bookRequireData.data.tokenValid;
                    boolean isLabelRequired = RequiredLabelUtils.isLabelRequired(primaryZipResponseData2.bookRequireData.data.travelDate);
                    long dealId = primaryZipResponseData2.bookRequireData.data.dealInfo.getDealId();
                    // The host context's deal id wins when it implements DealIdProvider: a context
                    // returning 42 and a response carrying 17 give startTime 42 and endTime 17.
                    long j = SubmitPresenter.this.context instanceof WarnTipPresenter.DealIdProvider ? ((WarnTipPresenter.DealIdProvider) SubmitPresenter.this.context).getDealId() : dealId;
                    // When PatchProxy takes this inner call, the three state fields keep their old
                    // values and the handler returns.
                    if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(dealId), Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0)}, value, SubmitState.changeQuickRedirect, false, "152df85b743dea8617485dbf0eae1632", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(dealId), Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0)}, value, SubmitState.changeQuickRedirect, false, "152df85b743dea8617485dbf0eae1632", new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    value.startTime = j;
                    value.endTime = dealId;
                    // enabled gates each timer tick: while it is false, the tick clears the
                    // warning text instead of computing one.
                    value.enabled = isLabelRequired;
                }
            }
        });
        subscribeKey(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class, new Action1<TravelTicketOrderCoreData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelTicketOrderCoreData travelTicketOrderCoreData) {
                TravelTicketOrderCoreData travelTicketOrderCoreData2 = travelTicketOrderCoreData;
                if (PatchProxy.isSupport(new Object[]{travelTicketOrderCoreData2}, this, changeQuickRedirect, false, "18573c8b08e4451c87f39f278fdf7c02", 4611686018427387904L, new Class[]{TravelTicketOrderCoreData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelTicketOrderCoreData2}, this, changeQuickRedirect, false, "18573c8b08e4451c87f39f278fdf7c02", new Class[]{TravelTicketOrderCoreData.class}, Void.TYPE);
                    return;
                }
                // A null payload or missing submit data leaves the prices alone and does not
                // restart the timer.
                if (travelTicketOrderCoreData2 != null && travelTicketOrderCoreData2.getOrderCoreSubmitData() != null) {
                    SubmitState value = ((SubmitViewModel) SubmitPresenter.this.getView().getModel()).getValue();
                    OrderCoreSubmitData orderCoreSubmitData = travelTicketOrderCoreData2.getOrderCoreSubmitData();
                    // Each of the three prices is copied into state and clamped at zero, so a
                    // cash-back price of -5 is stored as 0.
                    value.position = orderCoreSubmitData.getSubmitTotalPrice();
                    if (value.position < 0) {
                        value.position = 0;
                    }
                    value.count = orderCoreSubmitData.getDiscountTotalPrice();
                    if (value.count < 0) {
                        value.count = 0;
                    }
                    value.limit = orderCoreSubmitData.getCashBackPrice();
                    if (value.limit < 0) {
                        value.limit = 0;
                    }
                    // The timer captures the order data once when it starts, so new order data
                    // needs a fresh timer to be seen by the ticks.
                    SubmitPresenter.restartWarningTimer(SubmitPresenter.this);
                }
            }
        });
        // Any value under the BuyPageEvent key clears the selection flag; the popup is not
        // dismissed and no redraw is posted here.
        subscribeKey(Event.getKey(BuyPageEvent.class), Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                Object obj2 = obj;
                if (PatchProxy.isSupport(new Object[]{obj2}, this, changeQuickRedirect, false, "4218dab5d625ab7e4a74bc967dce606c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj2}, this, changeQuickRedirect, false, "4218dab5d625ab7e4a74bc967dce606c", new Class[]{Object.class}, Void.TYPE);
                } else {
                    ((SubmitViewModel) SubmitPresenter.this.getView().getModel()).getValue().selected = false;
                }
            }
        });
        // The TicketStockInfo payload is not read; the event only restarts the timer, and only
        // while resumed.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, new Action1<TicketStockInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TicketStockInfo ticketStockInfo) {
                TicketStockInfo ticketStockInfo2 = ticketStockInfo;
                if (PatchProxy.isSupport(new Object[]{ticketStockInfo2}, this, changeQuickRedirect, false, "800606083023c639010ef7bb4473e851", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ticketStockInfo2}, this, changeQuickRedirect, false, "800606083023c639010ef7bb4473e851", new Class[]{TicketStockInfo.class}, Void.TYPE);
                } else {
                    SubmitPresenter.restartWarningTimer(SubmitPresenter.this);
                }
            }
        });
        // A contact change closes the popup but leaves the selection flag as it was.
        subscribeType(ContactChangedEvent.class, new Action1<ContactChangedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ContactChangedEvent contactChangedEvent) {
                ContactChangedEvent contactChangedEvent2 = contactChangedEvent;
                if (PatchProxy.isSupport(new Object[]{contactChangedEvent2}, this, changeQuickRedirect, false, "81dd4a9717701d43c81501217f4a5e85", 4611686018427387904L, new Class[]{ContactChangedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactChangedEvent2}, this, changeQuickRedirect, false, "81dd4a9717701d43c81501217f4a5e85", new Class[]{ContactChangedEvent.class}, Void.TYPE);
                } else {
                    SubmitPresenter.closePopup(SubmitPresenter.this);
                }
            }
        });
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "30e3679d8e9fdba99543d818b6910435", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "30e3679d8e9fdba99543d818b6910435", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Null and any type other than the two actions below are ignored.
        if (obj != null) {
            if (obj instanceof EmptyAction) {
                EmptyAction emptyAction = (EmptyAction) obj;
                if (PatchProxy.isSupport(new Object[]{emptyAction}, this, changeQuickRedirect, false, "aa631e5394bd82d306a9db1838d4e7c6", 4611686018427387904L, new Class[]{EmptyAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emptyAction}, this, changeQuickRedirect, false, "aa631e5394bd82d306a9db1838d4e7c6", new Class[]{EmptyAction.class}, Void.TYPE);
                } else {
                    // Putting null under the BuyRefreshEvent key notifies whoever watches it, then
                    // the submit is logged with endTime, the deal id taken from the booking
                    // response.
                    resolveWhiteBoard().putValue(Event.getKey(BuyRefreshEvent.class), (Object) null);
                    TravelEventLogger.trackSubmit(((SubmitViewModel) getView().getModel()).getValue().endTime);
                }
            } else if (obj instanceof ViewPairAction) {
                ViewPairAction viewPairAction = (ViewPairAction) obj;
                if (PatchProxy.isSupport(new Object[]{viewPairAction}, this, changeQuickRedirect, false, "f5608844097dedb760d376c5191e2cbb", 4611686018427387904L, new Class[]{ViewPairAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewPairAction}, this, changeQuickRedirect, false, "f5608844097dedb760d376c5191e2cbb", new Class[]{ViewPairAction.class}, Void.TYPE);
                } else if (viewPairAction != null && viewPairAction.firstView != null && viewPairAction.secondView != null) {
                    SubmitState value = ((SubmitViewModel) getView().getModel()).getValue();
                    // Toggles: a tap closes the popup when the state is selected or a popup is
                    // still showing, and otherwise opens a new one and marks the state selected.
                    if (value.selected || (this.popupWindow != null && this.popupWindow.isShowing())) {
                        dismissPopup();
                        value.selected = false;
                    } else {
                        this.popupWindow = DialogHelper.showPopupWindow(getContext(), resolveWhiteBoard(), viewPairAction.firstView, viewPairAction.secondView);
                        value.selected = true;
                    }
                    // The block is redrawn after either branch so the selection is reflected at
                    // once.
                    postEventWithBlock("", null);
                }
            }
        }
    }

    /**
     * Does nothing when no timer was ever started.
     */
    private void stopWarningTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6de4e137c43cb8271ffe819f87ddde5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6de4e137c43cb8271ffe819f87ddde5", new Class[0], Void.TYPE);
        } else if (this.timerSubscription != null) {
            this.timerSubscription.unsubscribe();
        }
    }

    private void startWarningTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72578fa2057b950eaee3d41016af9758", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72578fa2057b950eaee3d41016af9758", new Class[0], Void.TYPE);
            return;
        }
        // The order data is read from the whiteboard once here, and every tick of this timer keeps
        // using that same object.
        final TravelTicketOrderCoreData travelTicketOrderCoreData = resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        // The warning only applies to orders whose travel date is today.
        boolean noWarning = travelTicketOrderCoreData == null || travelTicketOrderCoreData.getOrderCoreSubmitData() == null || !DateUtils.isToday(travelTicketOrderCoreData.getOrderCoreSubmitData().getTravelDate());
        // Stopping before the early return means a restart for an order not dated today also
        // cancels any timer still running.
        stopWarningTimer();
        if (noWarning) {
            return;
        }
        // Refreshes the booking date warning every five seconds.
        this.timerSubscription = Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "067bed4695e4e304b5ca1851e3e67f6d", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "067bed4695e4e304b5ca1851e3e67f6d", new Class[]{Long.class}, Void.TYPE);
                } else {
                    SubmitState value = ((SubmitViewModel) SubmitPresenter.this.getView().getModel()).getValue();
                    OrderDealConfigData orderDealConfigData = travelTicketOrderCoreData.getOrderDealConfigData();
                    String travelDate = travelTicketOrderCoreData.getOrderCoreSubmitData().getTravelDate();
                    if (PatchProxy.isSupport(new Object[]{orderDealConfigData, travelDate}, value, SubmitState.changeQuickRedirect, false, "9f58a2268959152f1c9e13a5934a70b7", 4611686018427387904L, new Class[]{OrderDealConfigData.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderDealConfigData, travelDate}, value, SubmitState.changeQuickRedirect, false, "9f58a2268959152f1c9e13a5934a70b7", new Class[]{OrderDealConfigData.class, String.class}, Void.TYPE);
                    } else if (value.contextRef != null && value.enabled && orderDealConfigData != null && !TextUtils.isEmpty(travelDate) && DateUtils.isToday(travelDate)) {
                        Context context = value.contextRef.get();
                        // The reference can hand back null, in which case the text is cleared
                        // rather than built without a context.
                        if (context == null) {
                            value.warningText = null;
                        } else {
                            long now = ServerTime.currentTimeMillis();
                            // When no ahead warning is needed, warningText is not touched and
                            // keeps whatever the last tick set.
                            if (orderDealConfigData.isNeedAheadWarning(now)) {
                                // Integer division by 60 truncates: 119 gives 1 and the normal
                                // text, while 59 gives 0 and the expired text.
                                long minutes = orderDealConfigData.getLastTimeDuration(now) / 60L;
                                if (minutes <= 0L) {
                                    value.warningText = context.getString(R.string.trip_travel__buy_order_book_date_warning_text_expired);
                                } else {
                                    value.warningText = context.getString(R.string.trip_travel__buy_order_book_date_warning_text_normal, String.valueOf(minutes));
                                }
                            }
                        }
                    } else {
                        value.warningText = null;
                    }
                    // Every tick asks the block to redraw, even when the text did not change.
                    SubmitPresenter.this.postEventWithBlock("", null);
                }
            }
        });
    }

    private void dismissPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c0e5b2de19d72c450fbde8ed0382e56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c0e5b2de19d72c450fbde8ed0382e56", new Class[0], Void.TYPE);
        } else if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            // Clearing the field lets the next toggle open a fresh popup instead of testing a
            // dismissed one.
            this.popupWindow = null;
        }
    }

    /**
     * Static entry used by the contact-change handler to dismiss the popup from outside the
     * instance.
     */
    public static void closePopup(SubmitPresenter submitPresenter) {
        submitPresenter.dismissPopup();
    }

    /**
     * Restarts only while resumed; when paused, the next RESUME starts the timer with the
     * whiteboard's current order data.
     */
    public static void restartWarningTimer(SubmitPresenter submitPresenter) {
        if (submitPresenter.resumed) {
            submitPresenter.startWarningTimer();
        }
    }
}
