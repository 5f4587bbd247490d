/*
 * Keeps one mutable order draft for a ticket purchase screen. It fills that draft from events read
 * off a shared RipperModel: booking rules, quantity, travel date and price, visitors, contacts,
 * promotions, insurance, an option item and package data. After each change it pushes the draft
 * into a debounced RxJava subject. A refresh event and a submit event feed two more debounced
 * subjects, whose subscribers are built outside this file. Static helpers store the draft back
 * into the model, check it and hand it to a TicketOrderSubmitController, or show a closing-time
 * warning dialog instead. Nearly every method first asks PatchProxy.isSupport whether to redirect;
 * on true, PatchProxy.accessDispatch runs and the local body is skipped.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorLoadEvent;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.BuySubmitEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.InsuranceSelectedEvent;
import com.meituan.android.travel.buy.common.event.PromotionSelectedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.event.VisitorsChangedEvent;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderDealConfigData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.buy.ticket.utils.RequiredLabelUtils;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.errortype.SubmitErrorType;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.forgrowth.ForGrowthEncoder;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The static helpers take the controller as an explicit first argument, so the anonymous
 * subscribers and outside action objects can reach its private fields through them. Every update
 * helper checks that orderCoreData and its submit section are non-null before writing.
 */
public class TicketOrderController {
    /**
     * Read by every PatchProxy.isSupport call in this class; while it is null the local method
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared event bus and key-value store: events arrive from it, and storeOrderCoreData writes
     * the draft back into it.
     */
    private RipperModel ripperModel;
    /**
     * Runs the actual submission; validateAndSubmit reads its ripperModel, monitor and activityRef
     * fields directly.
     */
    private TicketOrderSubmitController orderManager;
    /**
     * The single draft object that every update helper changes in place; the same instance is
     * emitted again and again on dataSubject.
     */
    private TravelTicketOrderCoreData orderCoreData;
    /**
     * Carries the draft after each edit; the constructor debounces it for 100 ms, so a burst of
     * edits reaches its subscriber once, with the latest draft.
     */
    private rx.subjects.PublishSubject dataSubject;
    /**
     * Emits null on each refresh event; only the signal matters, debounced for 300 ms.
     */
    private rx.subjects.PublishSubject refreshSubject;
    /**
     * Emits null on each submit event, debounced for 300 ms like refreshSubject.
     */
    private rx.subjects.PublishSubject recalcSubject;

    /**
     * The order below matters: the draft must exist before the deal id is written into it, and the
     * three subjects must be created before startModelListening subscribes handlers that call
     * onNext on dataSubject.
     */
    public TicketOrderController(Activity activity, RipperModel ripperModel, long dealId, RipperBlock ripperBlock) {
        // If redirected, nothing is built and every field stays null.
        if (PatchProxy.isSupport(new Object[]{activity, ripperModel, new Long(dealId), ripperBlock}, this, changeQuickRedirect, false, "f4ce0d1dd4ff6371c8b22bbf13e804a1", 6917529027641081856L, new Class[]{Activity.class, RipperModel.class, Long.TYPE, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, ripperModel, new Long(dealId), ripperBlock}, this, changeQuickRedirect, false, "f4ce0d1dd4ff6371c8b22bbf13e804a1", new Class[]{Activity.class, RipperModel.class, Long.TYPE, RipperBlock.class}, Void.TYPE);
            return;
        }
        // The submit controller gets the same model instance, so both classes read and write the
        // same stored values.
        this.ripperModel = ripperModel;
        this.orderCoreData = new TravelTicketOrderCoreData();
        this.orderManager = new TicketOrderSubmitController(activity, this.ripperModel, ripperBlock);
        // Two nested redirect checks guard the inline steps that set the stid and the deal id;
        // either one can skip its step without ending construction.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "1f9b6c820479a656e38dbcd79f666729", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "1f9b6c820479a656e38dbcd79f666729", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Starts every new draft with stid "0" in its common submit section.
            orderCoreData.getOrderCommonSubmitData().setStid("0");
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "ce3303aee81296125d410d1962b6c4b7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "ce3303aee81296125d410d1962b6c4b7", new Class[]{Long.TYPE}, Void.TYPE);
            } else if (this.orderCoreData != null && this.orderCoreData.getOrderCoreSubmitData() != null) {
                this.orderCoreData.getOrderCoreSubmitData().setDealId(dealId);
            }
        }
        this.dataSubject = rx.subjects.PublishSubject.create();
        // observeOn moves delivery to the Android main thread, so the subscriber may touch views
        // even when the debounce timer fires on a background scheduler.
        this.dataSubject.asObservable().debounce(100L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OrderDataAction.create(this, ripperModel));
        this.refreshSubject = rx.subjects.PublishSubject.create();
        // OrderBundleAction gets only the controller, not the model.
        this.refreshSubject.asObservable().debounce(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OrderBundleAction.create(this));
        this.recalcSubject = rx.subjects.PublishSubject.create();
        // Same 300 ms window as refresh; rapid submit taps collapse into one recalc signal.
        this.recalcSubject.asObservable().debounce(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OrderDataWithRipperAction.create(this, ripperModel));
        // Must run last, after all three subjects exist.
        startModelListening();
    }

    /**
     * Subscribes handlers to model events keyed by event class; most handlers update one part of
     * the draft, then emit the whole draft on dataSubject. Three redirect checks split the work:
     * the first skips everything, the second skips only the first group of subscriptions, and the
     * third skips the refresh and submit subscriptions.
     */
    private void startModelListening() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29830046d0ccae4f7046a0274311bf3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29830046d0ccae4f7046a0274311bf3e", new Class[0], Void.TYPE);
            return;
        }
        // Unlike the first check, this branch does not return, so the refresh and submit
        // subscriptions below can still be made.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ccfdf6684036ca8a25fa9a1a1cc6471", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ccfdf6684036ca8a25fa9a1a1cc6471", new Class[0], Void.TYPE);
        } else {
            // Booking rules come from the combined primary response. Only a successful
            // bookRequireData is used; its data field is then read without a null check.
            this.ripperModel.getObservable(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, null).subscribe(new rx.functions.Action1<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(PrimaryZipResponseData primaryZipResponseData) {
                    PrimaryZipResponseData primaryZipResponseData2 = primaryZipResponseData;
                    if (PatchProxy.isSupport(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "f8045e714f3da2d965beb5332c900653", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "f8045e714f3da2d965beb5332c900653", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    } else if (primaryZipResponseData2.bookRequireData != null && primaryZipResponseData2.bookRequireData.isSuccess()) {
                        // The label test decides whether the user must pick a date. It is worked
                        // out once and both passed on to the config and used below.
                        boolean isLabelRequired = RequiredLabelUtils.isLabelRequired(primaryZipResponseData2.bookRequireData.data.travelDate);
                        BookRequireResponseData.ResponseData responseData = primaryZipResponseData2.bookRequireData.data;
                        // Stores the required flags, the advance-buy time and the commit URL in
                        // the deal config section, which validateAndSubmit later reads through
                        // isCalendarType and the closing-time checks.
                        TicketOrderController.updateBookRequire(TicketOrderController.this, isLabelRequired, responseData.visitorRequired, responseData.contactPersonRequired, responseData.frontierTime, responseData.commitUrl);
                        // Without a date choice no later date event would set a price, so the date
                        // is set to an empty string with the response's cent price, and the draft
                        // is emitted right away.
                        if (!isLabelRequired) {
                            TicketOrderController.updateTravelDate(TicketOrderController.this, "", primaryZipResponseData2.bookRequireData.data.sellPriceByCent);
                            TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                        }
                    }
                }
            });
            // The CloseEvent key carries an Integer that is stored as the ticket quantity. A null
            // value would fail on unboxing.
            this.ripperModel.getObservable(Event.getKey(CloseEvent.class), Integer.class, null).subscribe(new rx.functions.Action1<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Integer num) {
                    Integer num2 = num;
                    if (PatchProxy.isSupport(new Object[]{num2}, this, changeQuickRedirect, false, "b8bbd2d1be1910ec45dbace9fe90378b", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{num2}, this, changeQuickRedirect, false, "b8bbd2d1be1910ec45dbace9fe90378b", new Class[]{Integer.class}, Void.TYPE);
                        return;
                    }
                    TicketOrderController.updateQuantity(TicketOrderController.this, num2.intValue());
                    TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                }
            });
            // The ShowDialogEvent key carries a TicketStockInfo. Its name becomes the travel date,
            // and its maxCount is passed as the second argument of updateTravelDate, which stores
            // it with setSellPrice.
            this.ripperModel.getObservable(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, null).subscribe(new rx.functions.Action1<TicketStockInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TicketStockInfo ticketStockInfo) {
                    TicketStockInfo ticketStockInfo2 = ticketStockInfo;
                    if (PatchProxy.isSupport(new Object[]{ticketStockInfo2}, this, changeQuickRedirect, false, "c983db621aa3a834ec74523de2c557f5", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ticketStockInfo2}, this, changeQuickRedirect, false, "c983db621aa3a834ec74523de2c557f5", new Class[]{TicketStockInfo.class}, Void.TYPE);
                        return;
                    }
                    int i = ticketStockInfo2.maxCount;
                    TicketOrderController.updateTravelDate(TicketOrderController.this, ticketStockInfo2.name, i);
                    TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                }
            });
            // A null package is ignored. Otherwise the visitor list replaces the draft's visitors
            // as a whole, and it may be empty or null.
            this.ripperModel.getObservable(Event.getKey(VisitorLoadEvent.class), TravelVisitorsPackage.class, null).subscribe(new rx.functions.Action1<TravelVisitorsPackage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelVisitorsPackage travelVisitorsPackage) {
                    TravelVisitorsPackage travelVisitorsPackage2 = travelVisitorsPackage;
                    if (PatchProxy.isSupport(new Object[]{travelVisitorsPackage2}, this, changeQuickRedirect, false, "8aaeeb137ad3e09c26bab6b99b0ee51a", 4611686018427387904L, new Class[]{TravelVisitorsPackage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelVisitorsPackage2}, this, changeQuickRedirect, false, "8aaeeb137ad3e09c26bab6b99b0ee51a", new Class[]{TravelVisitorsPackage.class}, Void.TYPE);
                    } else if (travelVisitorsPackage2 != null) {
                        TicketOrderController.updateVisitors(TicketOrderController.this, travelVisitorsPackage2.visitors);
                        TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                    }
                }
            });
            // The contact is stored even when it is null, which clears it; validateAndSubmit then
            // reports a missing contact if one is required.
            this.ripperModel.getObservable(Event.getKey(ContactsFocusEvent.class), TravelContacts.class, null).subscribe(new rx.functions.Action1<TravelContacts>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelContacts travelContacts) {
                    TravelContacts travelContacts2 = travelContacts;
                    if (PatchProxy.isSupport(new Object[]{travelContacts2}, this, changeQuickRedirect, false, "fede99797631a5cc7f6ba3e0da98b2e2", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelContacts2}, this, changeQuickRedirect, false, "fede99797631a5cc7f6ba3e0da98b2e2", new Class[]{TravelContacts.class}, Void.TYPE);
                    } else if (TicketOrderController.getOrderCoreData(TicketOrderController.this) != null) {
                        TicketOrderController.updateContacts(TicketOrderController.this, travelContacts2);
                        TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                    }
                }
            });
            // This overload of getObservable is called without a third argument, unlike the
            // subscriptions above.
            this.ripperModel.getObservable(Event.getKey(PromotionSelectedEvent.class), PromotionSelectedEvent.class).subscribe(new rx.functions.Action1<PromotionSelectedEvent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(PromotionSelectedEvent promotionSelectedEvent) {
                    PromotionSelectedEvent promotionSelectedEvent2 = promotionSelectedEvent;
                    if (PatchProxy.isSupport(new Object[]{promotionSelectedEvent2}, this, changeQuickRedirect, false, "fc5170136847d864a6745b0367e1ba4c", 4611686018427387904L, new Class[]{PromotionSelectedEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{promotionSelectedEvent2}, this, changeQuickRedirect, false, "fc5170136847d864a6745b0367e1ba4c", new Class[]{PromotionSelectedEvent.class}, Void.TYPE);
                    } else if (TicketOrderController.getOrderCoreData(TicketOrderController.this) != null && promotionSelectedEvent2 != null) {
                        // Passes null as the refund card. The event's promotions list goes in as
                        // the card list, and selectedPromotion goes in as the cash-back promotion.
                        TicketOrderController.updatePromotions(TicketOrderController.this, promotionSelectedEvent2.promotion, null, promotionSelectedEvent2.promotions, promotionSelectedEvent2.voucher, promotionSelectedEvent2.selectedPromotion);
                        TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                    }
                }
            });
            // The insurance record is rebuilt on each event; a null insurance in the event clears
            // insurance from the draft.
            this.ripperModel.getObservable(Event.getKey(InsuranceSelectedEvent.class), InsuranceSelectedEvent.class).subscribe(new rx.functions.Action1<InsuranceSelectedEvent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(InsuranceSelectedEvent insuranceSelectedEvent) {
                    InsuranceSelectedEvent insuranceSelectedEvent2 = insuranceSelectedEvent;
                    if (PatchProxy.isSupport(new Object[]{insuranceSelectedEvent2}, this, changeQuickRedirect, false, "d47b222af59bbe0392bbf830a107b904", 4611686018427387904L, new Class[]{InsuranceSelectedEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{insuranceSelectedEvent2}, this, changeQuickRedirect, false, "d47b222af59bbe0392bbf830a107b904", new Class[]{InsuranceSelectedEvent.class}, Void.TYPE);
                    } else if (TicketOrderController.getOrderCoreData(TicketOrderController.this) != null && insuranceSelectedEvent2 != null) {
                        // Builds the insurance submit data from the selected package
                        SubmitOrderRequestData.InsuranceData insuranceData;
                        // The conversion is itself redirectable on the event's own
                        // changeQuickRedirect, and on redirect its result is used in place of the
                        // local build.
                        if (PatchProxy.isSupport(new Object[0], insuranceSelectedEvent2, InsuranceSelectedEvent.changeQuickRedirect, false, "c3868df8d5e669e11331903da40db910", 4611686018427387904L, new Class[0], SubmitOrderRequestData.InsuranceData.class)) {
                            insuranceData = (SubmitOrderRequestData.InsuranceData) PatchProxy.accessDispatch(new Object[0], insuranceSelectedEvent2, InsuranceSelectedEvent.changeQuickRedirect, false, "c3868df8d5e669e11331903da40db910", new Class[0], SubmitOrderRequestData.InsuranceData.class);
                        } else if (insuranceSelectedEvent2.insurance == null) {
                            insuranceData = null;
                        } else {
                            insuranceData = new SubmitOrderRequestData.InsuranceData();
                            insuranceData.id = insuranceSelectedEvent2.insurance.packageId;
                            insuranceData.insuranceName = insuranceSelectedEvent2.insurance.packageName;
                            // Every record built here is marked notRealName.
                            insuranceData.notRealName = true;
                            insuranceData.priceByCent = insuranceSelectedEvent2.insurance.costByCent;
                            // personsSize comes from the event's count. For example, count 3 and
                            // costByCent 500 give personsSize 3 and priceByCent 500; the ticket
                            // quantity is added later in updateInsurance.
                            insuranceData.personsSize = insuranceSelectedEvent2.count;
                        }
                        TicketOrderController.updateInsurance(TicketOrderController.this, insuranceData);
                        TicketOrderController.getDataSubject(TicketOrderController.this).onNext(TicketOrderController.getOrderCoreData(TicketOrderController.this));
                    }
                }
            });
            // The option-item and visitors-changed events go to action objects created with this
            // controller, not to inline handlers.
            this.ripperModel.getObservable(Event.getKey(LionOptionItem.class), LionOptionItem.class).subscribe(LionBlockEventAction.create(this));
            this.ripperModel.getObservable(Event.getKey(VisitorsChangedEvent.class), VisitorsChangedEvent.class).subscribe(OrderEventAction.create(this));
        }
        // A redirect here returns early, so neither the refresh nor the submit subscription is
        // made.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3ce491b331323d19661dadcd518dc61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3ce491b331323d19661dadcd518dc61", new Class[0], Void.TYPE);
            return;
        }
        // The payload is ignored; each refresh event becomes one null emission on refreshSubject.
        this.ripperModel.getObservable(Event.getKey(BuyRefreshEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ecf89ec37892c9ccca545a24e6895121", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ecf89ec37892c9ccca545a24e6895121", new Class[]{Object.class}, Void.TYPE);
                } else {
                    TicketOrderController.emitRefresh(TicketOrderController.this);
                }
            }
        });
        // A submit event does not submit directly; it only emits on recalcSubject, whose debounced
        // subscriber acts after a 300 ms quiet period.
        this.ripperModel.getObservable(Event.getKey(BuySubmitEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fe365dbfacfc12e0d10a83bcf9105e4f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fe365dbfacfc12e0d10a83bcf9105e4f", new Class[]{Object.class}, Void.TYPE);
                } else {
                    TicketOrderController.emitRecalc(TicketOrderController.this);
                }
            }
        });
    }

    /**
     * Sets only the quantity. An insurance record already in the draft keeps the quantity copied
     * into it by updateInsurance until the next insurance event.
     */
    public static void updateQuantity(TicketOrderController ticketOrderController, int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, ticketOrderController, changeQuickRedirect, false, "e2f849ac14502b7bf8f24552f6385952", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, ticketOrderController, changeQuickRedirect, false, "e2f849ac14502b7bf8f24552f6385952", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setQuantity(i);
        }
    }

    /**
     * Replaces all discount parts of the draft at once, so any part passed as null is cleared
     * rather than kept.
     */
    public static void updatePromotions(TicketOrderController ticketOrderController, PromotionResponseData.Promotion promotion, PromotionResponseData.Promotion refundCard, List list, Voucher voucher, PromotionResponseData.Promotion cashBack) {
        if (PatchProxy.isSupport(new Object[]{promotion, null, list, voucher, cashBack}, ticketOrderController, changeQuickRedirect, false, "7b0b4f2eba4d253934b6f13d53b3852c", 4611686018427387904L, new Class[]{PromotionResponseData.Promotion.class, PromotionResponseData.Promotion.class, List.class, Voucher.class, PromotionResponseData.Promotion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promotion, null, list, voucher, cashBack}, ticketOrderController, changeQuickRedirect, false, "7b0b4f2eba4d253934b6f13d53b3852c", new Class[]{PromotionResponseData.Promotion.class, PromotionResponseData.Promotion.class, List.class, Voucher.class, PromotionResponseData.Promotion.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setDiscount(promotion);
            // The refund card is always cleared, whatever was passed in its place.
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setRefundCard(null);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setCashBack(cashBack);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setRefundCardList(list);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setMagicCard(voucher);
            // Collects (strategyId, activeId) pairs of all chosen promotions for the data track
            List pairList;
            // The pair list is built by an inline, separately redirectable step. It records which
            // promotions were chosen, as (strategyId, activeId) pairs.
            if (PatchProxy.isSupport(new Object[]{promotion, list, cashBack}, ticketOrderController, changeQuickRedirect, false, "cfe11898a010cf09c56b49f5cf73c427", 4611686018427387904L, new Class[]{PromotionResponseData.Promotion.class, List.class, PromotionResponseData.Promotion.class}, List.class)) {
                pairList = (List) PatchProxy.accessDispatch(new Object[]{promotion, list, cashBack}, ticketOrderController, changeQuickRedirect, false, "cfe11898a010cf09c56b49f5cf73c427", new Class[]{PromotionResponseData.Promotion.class, List.class, PromotionResponseData.Promotion.class}, List.class);
            } else {
                // The order is the discount first, then each list entry in list order, then
                // cash-back. For example, a discount, two list entries and a cash-back give four
                // pairs; with nothing chosen the list is empty.
                pairList = new ArrayList<>();
                if (promotion != null) {
                    pairList.add(new Pair(promotion.strategyId, promotion.activeId));
                }
                if (!CollectionUtils2.isEmpty(list)) {
                    // Entries are cast to Promotion; a null entry in the list would fail when its
                    // fields are read.
                    for (PromotionResponseData.Promotion refundPromotion : (List<PromotionResponseData.Promotion>) list) {
                        pairList.add(new Pair(refundPromotion.strategyId, refundPromotion.activeId));
                    }
                }
                if (cashBack != null) {
                    pairList.add(new Pair(cashBack.strategyId, cashBack.activeId));
                }
            }
            // The encoded pairs are stored as the draft's data track string and replace any
            // earlier value.
            String dataTrack = ForGrowthEncoder.encodePairs(pairList);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setDataTrack(dataTrack);
        }
    }

    /**
     * Ownership of the passed record moves into the draft, and it is changed in place before it is
     * stored.
     */
    public static void updateInsurance(TicketOrderController ticketOrderController, SubmitOrderRequestData.InsuranceData insuranceData) {
        if (PatchProxy.isSupport(new Object[]{insuranceData}, ticketOrderController, changeQuickRedirect, false, "6d8a869dc37034ab356c1818b6c11dae", 4611686018427387904L, new Class[]{SubmitOrderRequestData.InsuranceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceData}, ticketOrderController, changeQuickRedirect, false, "6d8a869dc37034ab356c1818b6c11dae", new Class[]{SubmitOrderRequestData.InsuranceData.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            if (insuranceData != null) {
                // Copies the ticket quantity at the moment insurance is chosen. With quantity 2
                // the record gets quantity 2, even if the quantity changes later without a new
                // insurance event.
                insuranceData.quantity = ticketOrderController.orderCoreData.getOrderCoreSubmitData().getQuantity();
            }
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setInsurance(insuranceData);
        }
    }

    /**
     * Replaces the contact outright; null clears it.
     */
    public static void updateContacts(TicketOrderController ticketOrderController, TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, ticketOrderController, changeQuickRedirect, false, "5237f753a01972a9c6184ceea9de25dc", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, ticketOrderController, changeQuickRedirect, false, "5237f753a01972a9c6184ceea9de25dc", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setContacts(travelContacts);
        }
    }

    /**
     * Sets date and price together, so a date event always overwrites the price as well; the
     * primary response passes an empty date with its cent price.
     */
    public static void updateTravelDate(TicketOrderController ticketOrderController, String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, ticketOrderController, changeQuickRedirect, false, "2de3e616b9f65dfb2fa4b1cbbe5841c2", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, ticketOrderController, changeQuickRedirect, false, "2de3e616b9f65dfb2fa4b1cbbe5841c2", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            // Logs every date change, including the empty one, before it is applied.
            LoganTracer.writeLog("TravelTicketOrderManager", "updateTravelDate", "travelDate:" + str);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setTravelDate(str);
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setSellPrice(i);
        }
    }

    /**
     * Stores the list reference as given; the draft does not copy it here.
     */
    public static void updateVisitors(TicketOrderController ticketOrderController, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, ticketOrderController, changeQuickRedirect, false, "cf35e394cb800bfa8ef482cea0b48b9d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, ticketOrderController, changeQuickRedirect, false, "cf35e394cb800bfa8ef482cea0b48b9d", new Class[]{List.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
            ticketOrderController.orderCoreData.getOrderCoreSubmitData().setVisitors(list);
        }
    }

    /**
     * Null works as a plain signal on an RxJava 1 PublishSubject; subscribers must not rely on the
     * value.
     */
    public static void emitRefresh(TicketOrderController ticketOrderController) {
        if (PatchProxy.isSupport(new Object[0], ticketOrderController, changeQuickRedirect, false, "e8a547f73177ae49178c3bada72c1d1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], ticketOrderController, changeQuickRedirect, false, "e8a547f73177ae49178c3bada72c1d1f", new Class[0], Void.TYPE);
        } else {
            ticketOrderController.refreshSubject.onNext(null);
        }
    }

    /**
     * Called for each submit event; the 300 ms debounce means a double tap yields one downstream
     * call.
     */
    public static void emitRecalc(TicketOrderController ticketOrderController) {
        if (PatchProxy.isSupport(new Object[0], ticketOrderController, changeQuickRedirect, false, "2587e8ff49d03e5233fbd5d26e53c6ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], ticketOrderController, changeQuickRedirect, false, "2587e8ff49d03e5233fbd5d26e53c6ce", new Class[0], Void.TYPE);
        } else {
            ticketOrderController.recalcSubject.onNext(null);
        }
    }

    /**
     * z is whether a date label is required, z2 whether visitors are required, and z3 whether a
     * contact is required, in the same order as the caller passes them from the booking response.
     */
    public static void updateBookRequire(TicketOrderController ticketOrderController, boolean z, boolean z2, boolean z3, BookRequireResponseData.AdvanceBuyTime advanceBuyTime, String str) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), new Byte(z3 ? (byte) 1 : (byte) 0), advanceBuyTime, str}, ticketOrderController, changeQuickRedirect, false, "4890a15338f9b7fc7468f22ae70a77c2", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), new Byte(z3 ? (byte) 1 : (byte) 0), advanceBuyTime, str}, ticketOrderController, changeQuickRedirect, false, "4890a15338f9b7fc7468f22ae70a77c2", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderDealConfigData() != null) {
            // Writes into the deal config section, not the submit section, and the guard checks
            // that section instead.
            ticketOrderController.orderCoreData.getOrderDealConfigData().initialize(z, z2, z3, advanceBuyTime, str);
        }
    }

    /**
     * Plain accessor that lets the anonymous handlers read the private draft through the class.
     */
    public static TravelTicketOrderCoreData getOrderCoreData(TicketOrderController ticketOrderController) {
        return ticketOrderController.orderCoreData;
    }

    /**
     * Plain accessor for the anonymous handlers; no null check, since the constructor sets the
     * subject before any handler is subscribed.
     */
    public static rx.subjects.PublishSubject getDataSubject(TicketOrderController ticketOrderController) {
        return ticketOrderController.dataSubject;
    }

    /**
     * The redirect check is static in form, with null as the target and true as the static flag,
     * because the controller comes in as an argument.
     */
    public static void storeOrderCoreData(TicketOrderController ticketOrderController, RipperModel model, Object obj) {
        if (PatchProxy.isSupport(new Object[]{ticketOrderController, model, obj}, null, changeQuickRedirect, true, "d6976a162e02aefc8bbae253c3b28a66", 4611686018427387904L, new Class[]{TicketOrderController.class, RipperModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketOrderController, model, obj}, null, changeQuickRedirect, true, "d6976a162e02aefc8bbae253c3b28a66", new Class[]{TicketOrderController.class, RipperModel.class, Object.class}, Void.TYPE);
        } else {
            // Publishes the live draft under its class key. validateAndSubmit and submitFromModel
            // read that key, so they see only what was last stored here.
            model.putValue(Event.getKey(TravelTicketOrderCoreData.class), ticketOrderController.orderCoreData);
        }
    }

    // Checks the order input and either shows an error, warns about the closing time, or submits the order
    public static void validateAndSubmit(TicketOrderController ticketOrderController, Object obj) {
        // The steps run in this order: check the input, then the total price, then the
        // closing-time rule, and only then submit. The first failure shows a message and stops.
        if (PatchProxy.isSupport(new Object[]{ticketOrderController, obj}, null, changeQuickRedirect, true, "9b98d3e39106375db779454ca0fbe566", 4611686018427387904L, new Class[]{TicketOrderController.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketOrderController, obj}, null, changeQuickRedirect, true, "9b98d3e39106375db779454ca0fbe566", new Class[]{TicketOrderController.class, Object.class}, Void.TYPE);
            return;
        }
        // The rest of the body works on the submit controller's fields; the controller passed in
        // is used only to reach it.
        TicketOrderSubmitController orderManager = ticketOrderController.orderManager;
        if (PatchProxy.isSupport(new Object[0], orderManager, TicketOrderSubmitController.changeQuickRedirect, false, "6fe9031bdfaa02f7468f7827d6e9da6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderManager, TicketOrderSubmitController.changeQuickRedirect, false, "6fe9031bdfaa02f7468f7827d6e9da6b", new Class[0], Void.TYPE);
            return;
        }
        // Reads the draft stored by storeOrderCoreData; if nothing has been stored yet, the method
        // returns with no message.
        TravelTicketOrderCoreData orderData = orderManager.ripperModel.getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        if (orderData == null) {
            return;
        }
        // Tags the monitor with the deal id before any check, so failure reports below carry it.
        orderManager.monitor.putParam("dealId", String.valueOf(orderData.getOrderCoreSubmitData().getDealId()));
        // The booking rules come from the model too; without a primary response nothing is checked
        // or submitted.
        PrimaryZipResponseData zipResponseData = orderManager.ripperModel.getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        if (zipResponseData == null) {
            return;
        }
        // Can be null if the reference no longer holds the activity. In that case the checks are
        // skipped, errorTip stays null, and the price check runs next.
        Context context = orderManager.activityRef.get();
        BookRequireResponseData bookRequireData = zipResponseData.bookRequireData;
        TravelMonitor monitor = orderManager.monitor;
        String errorTip;
        // Each branch inside the checkInput block assigns errorTip exactly once; an empty or null
        // value means the input passed.
        checkInput: {
            // The whole input check can be redirected to a replacement that returns the error text
            // directly.
            if (PatchProxy.isSupport(new Object[]{context, orderData, bookRequireData, monitor}, null, RequiredLabelUtils.changeQuickRedirect, true, "cd330470c23c5b7e67eaa11275480954", 4611686018427387904L, new Class[]{Context.class, TravelTicketOrderCoreData.class, BookRequireResponseData.class, TravelMonitor.class}, String.class)) {
                errorTip = (String) PatchProxy.accessDispatch(new Object[]{context, orderData, bookRequireData, monitor}, null, RequiredLabelUtils.changeQuickRedirect, true, "cd330470c23c5b7e67eaa11275480954", new Class[]{Context.class, TravelTicketOrderCoreData.class, BookRequireResponseData.class, TravelMonitor.class}, String.class);
            } else if (context != null) {
                // A failed or missing booking response gives a fixed generic error and an
                // ERROR_OTHER_WRONG report.
                if (orderData == null || bookRequireData == null || !bookRequireData.isSuccess()) {
                    if (monitor != null) {
                        monitor.reportClientVerify(false, SubmitErrorType.Code.ERROR_OTHER_WRONG);
                    }
                    errorTip = "\u8bf7\u6b63\u786e\u586b\u5199\u4fe1\u606f";
                } else if (orderData.getOrderDealConfigData().isCalendarType() && TextUtils.isEmpty(orderData.getOrderCoreSubmitData().getTravelDate())) {
                    if (monitor != null) {
                        monitor.reportClientVerify(false, SubmitErrorType.Code.ERROR_DATE_EMPTY);
                    }
                    // Uses the server's date label in the message when there is one, and otherwise
                    // a fixed choose-date text.
                    if (bookRequireData.data.travelDate != null && !TextUtils.isEmpty(bookRequireData.data.travelDate.label)) {
                        errorTip = context.getString(R.string.trip_travel__travel_submit_buy_order_select_toast, bookRequireData.data.travelDate.label);
                    } else {
                        errorTip = context.getString(R.string.trip_travel__buy_order_book_date_please_choose_date);
                    }
                    LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u65e5\u671ferrorTip:" + errorTip);
                } else {
                    // Leaving checkVisitors means the visitors passed or were not required;
                    // breaking out of checkInput means a visitor error has been set.
                    checkVisitors: {
                        if (bookRequireData.data.visitorRequired) {
                            // A required but empty or null visitor list yields an add-visitor
                            // message built from the visitor title resource.
                            if (CollectionUtils2.isEmpty(orderData.getOrderCoreSubmitData().getVisitors())) {
                                errorTip = context.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast, context.getResources().getString(R.string.trip_travel__travel_buy_order_visitor_title));
                                LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u6e38\u73a9\u4ebaerrorTip:" + errorTip);
                                break checkInput;
                            }
                            // The visitors are cast to TravelContacts as they are iterated.
                            Iterator<TravelContacts> iterator = orderData.getOrderCoreSubmitData().getVisitors().iterator();
                            String visitorError;
                            // Stops at the first visitor with a non-empty validation message. If
                            // every visitor passes, the iterator runs out and control breaks to
                            // the contact check.
                            do {
                                if (!iterator.hasNext()) {
                                    break checkVisitors;
                                }
                                // Visitors are checked with 2 as the last argument, and the
                                // contact below with 1.
                                visitorError = TravelContactsUtils.getValidationMessage(context, iterator.next(), monitor, 2);
                            } while (TextUtils.isEmpty(visitorError));
                            // Only the failing visitor's own message is logged; the user sees one
                            // generic visitor-input toast.
                            LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u6e38\u73a9\u4ebaerrorTip:" + visitorError);
                            errorTip = context.getString(R.string.trip_travel__travel_submit_buy_order_input_visitor_toast);
                            break checkInput;
                        }
                    }
                    // The contact check runs only after the date and visitors have passed.
                    if (bookRequireData.data.contactPersonRequired) {
                        if (orderData.getOrderCoreSubmitData().getContacts() == null) {
                            errorTip = context.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast, context.getResources().getString(R.string.trip_travel__travel_buy_order_ticket_person_title));
                            LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u8054\u7cfb\u4ebaerrorTip:" + errorTip);
                        } else {
                            // The contact's validation message becomes the error directly, unlike
                            // the visitor case.
                            errorTip = TravelContactsUtils.getValidationMessage(context, orderData.getOrderCoreSubmitData().getContacts(), monitor, 1);
                            if (!TextUtils.isEmpty(errorTip)) {
                                LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u8054\u7cfb\u4ebaerrorTip:" + errorTip);
                            } else {
                                // Sets an empty result to null, so both outcomes reach the check
                                // below the same way.
                                errorTip = null;
                            }
                        }
                    } else {
                        errorTip = null;
                    }
                }
            } else {
                errorTip = null;
            }
        }
        // Any error text is shown as a toast and ends the flow, with no further checks or submit;
        // the toast is skipped if the activity is gone.
        if (!TextUtils.isEmpty(errorTip)) {
            if (orderManager.activityRef != null && orderManager.activityRef.get() != null) {
                ToastUtils.show(orderManager.activityRef.get(), errorTip, true);
            }
        } else if (orderData.getOrderCoreSubmitData().getSubmitTotalPrice() <= 0) {
            // Reads the activity without a null check here, unlike the error branch above.
            ToastUtils.show(orderManager.activityRef.get(), "\u4f18\u60e0\u540e\u603b\u4ef7\u5c0f\u4e8e\u7b49\u4e8e\u96f6\uff0c\u4e0d\u5141\u8bb8\u4e0b\u5355", false);
            if (orderManager.monitor != null) {
                orderManager.monitor.reportClientVerify(false, SubmitErrorType.Code.ERROR_PRICE_WRONG);
            }
            // Logs the deal id and each price part, separated by colons, so a non-positive total
            // can be traced to its parts.
            LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u4f18\u60e0\u540e\u603b\u4ef7errorTip:"
                    + orderData.getOrderCoreSubmitData().getDealId() + ":"
                    + orderData.getOrderCoreSubmitData().getTicketTotalPrice() + ":"
                    + orderData.getOrderCoreSubmitData().getInsuranceTotalPrice() + ":"
                    + orderData.getOrderCoreSubmitData().getMagicCardTotalPrice() + ":"
                    + orderData.getOrderCoreSubmitData().getPromotionTotalPrice());
        } else {
            // The warning applies only when all three hold: the deal uses a calendar, the chosen
            // date is today, and the config says warning is needed at the current server time.
            OrderDealConfigData orderDealConfigData = orderData.getOrderDealConfigData();
            // Uses ServerTime rather than the device clock, so the warning does not depend on the
            // phone's time setting.
            if (orderDealConfigData.isCalendarType() && DateUtils.isToday(orderData.getOrderCoreSubmitData().getTravelDate()) && orderDealConfigData.isNeedAheadWarning(ServerTime.currentTimeMillis())) {
                // The warning dialog step can be redirected on the submit controller's
                // changeQuickRedirect.
                if (PatchProxy.isSupport(new Object[]{orderData}, orderManager, TicketOrderSubmitController.changeQuickRedirect, false, "4dddee166959f9a2491f16b908b5d680", 4611686018427387904L, new Class[]{TravelTicketOrderCoreData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderData}, orderManager, TicketOrderSubmitController.changeQuickRedirect, false, "4dddee166959f9a2491f16b908b5d680", new Class[]{TravelTicketOrderCoreData.class}, Void.TYPE);
                } else if (orderManager.activityRef != null && orderData != null) {
                    Context warningContext = orderManager.activityRef.get();
                    if (warningContext != null) {
                        // The remaining duration is divided by 60 with whole-number division. For
                        // example, 150 gives 2 and 59 gives 0, and 0 or less takes the closed
                        // branch.
                        long leftMinutes = orderData.getOrderDealConfigData().getLastTimeDuration(ServerTime.currentTimeMillis()) / 60L;
                        String warningText;
                        // Zero or less minutes shows the closed text and reports ERROR_TIME_LATE;
                        // otherwise the text includes the minute count.
                        if (leftMinutes <= 0L) {
                            warningText = warningContext.getString(R.string.trip_travel__buy_order_book_date_park_closed_new);
                            if (orderManager.monitor != null) {
                                orderManager.monitor.reportClientVerify(false, SubmitErrorType.Code.ERROR_TIME_LATE);
                            }
                        } else {
                            warningText = warningContext.getString(R.string.trip_travel__buy_order_book_date_warning_text_new, String.valueOf(leftMinutes));
                        }
                        LoganTracer.writeLog("TravelTicketSubmit", "client_close_time_reminder", "\u95ed\u56ed\u65f6\u95f4\u63d0\u9192:" + warningText);
                        // The dialog gets the model and the minute count. On this path the order
                        // is not submitted here; any submit after the warning has to come through
                        // the model.
                        DialogHelper.showSubmitDialog(warningContext, orderManager.ripperModel, leftMinutes, warningText);
                    }
                }
            } else {
                // Submits the stored draft and reports a passing client check after the submit
                // call returns.
                orderManager.submitOrder(orderData);
                if (orderManager.monitor != null) {
                    orderManager.monitor.reportClientVerify(true, SubmitErrorType.Code.ERROR_0);
                }
            }
        }
    }

    /**
     * Skips every check and submits whatever draft is stored in the model, even if none is stored.
     */
    public static void submitFromModel(TicketOrderController ticketOrderController, RipperModel model, Object obj) {
        if (PatchProxy.isSupport(new Object[]{ticketOrderController, model, obj}, null, changeQuickRedirect, true, "88e3f938e868c2e3f3db021490c87813", 4611686018427387904L, new Class[]{TicketOrderController.class, RipperModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketOrderController, model, obj}, null, changeQuickRedirect, true, "88e3f938e868c2e3f3db021490c87813", new Class[]{TicketOrderController.class, RipperModel.class, Object.class}, Void.TYPE);
            return;
        }
        // Reads the stored copy under the draft's class key, not the controller's own field. The
        // two are the same object only after storeOrderCoreData has run.
        TravelTicketOrderCoreData travelTicketOrderCoreData = model.getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        ticketOrderController.orderManager.submitOrder(travelTicketOrderCoreData);
    }

    /**
     * Both the draft and the item must be non-null; otherwise nothing is stored or emitted.
     */
    public static void onLionOptionChanged(TicketOrderController ticketOrderController, LionOptionItem lionOptionItem) {
        if (PatchProxy.isSupport(new Object[]{ticketOrderController, lionOptionItem}, null, changeQuickRedirect, true, "2cb621bd4cf8fca0abb148000454bd4a", 4611686018427387904L, new Class[]{TicketOrderController.class, LionOptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketOrderController, lionOptionItem}, null, changeQuickRedirect, true, "2cb621bd4cf8fca0abb148000454bd4a", new Class[]{TicketOrderController.class, LionOptionItem.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && lionOptionItem != null) {
            // The inline setter is redirectable on its own; even when redirected, the emission
            // below still happens.
            if (PatchProxy.isSupport(new Object[]{lionOptionItem}, ticketOrderController, changeQuickRedirect, false, "acc1d2eb1ea74d650c893951adc4ce3b", 4611686018427387904L, new Class[]{LionOptionItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{lionOptionItem}, ticketOrderController, changeQuickRedirect, false, "acc1d2eb1ea74d650c893951adc4ce3b", new Class[]{LionOptionItem.class}, Void.TYPE);
            } else if (ticketOrderController.orderCoreData != null && ticketOrderController.orderCoreData.getOrderCoreSubmitData() != null) {
                ticketOrderController.orderCoreData.getOrderCoreSubmitData().setLionParam(lionOptionItem);
            }
            // Emits even if the submit section was missing and the option was not stored.
            ticketOrderController.dataSubject.onNext(ticketOrderController.orderCoreData);
        }
    }

    /**
     * A null event or a missing draft means no update and no emission.
     */
    public static void onVisitorsChanged(TicketOrderController ticketOrderController, VisitorsChangedEvent visitorsChangedEvent) {
        if (PatchProxy.isSupport(new Object[]{ticketOrderController, visitorsChangedEvent}, null, changeQuickRedirect, true, "a665c31742ca65e32f4b2b73c92d3e34", 4611686018427387904L, new Class[]{TicketOrderController.class, VisitorsChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketOrderController, visitorsChangedEvent}, null, changeQuickRedirect, true, "a665c31742ca65e32f4b2b73c92d3e34", new Class[]{TicketOrderController.class, VisitorsChangedEvent.class}, Void.TYPE);
        } else if (ticketOrderController.orderCoreData != null && visitorsChangedEvent != null) {
            // The event's items replace the draft's package data as a whole.
            ticketOrderController.updatePackageData(visitorsChangedEvent.items);
            ticketOrderController.dataSubject.onNext(ticketOrderController.orderCoreData);
        }
    }

    /**
     * Instance method, unlike the static helpers, and called only by onVisitorsChanged. It stores
     * the list reference in the submit section when that section exists.
     */
    private void updatePackageData(List<TicketDealInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "07869ef09470eb395a755d24fb8a2144", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "07869ef09470eb395a755d24fb8a2144", new Class[]{List.class}, Void.TYPE);
        } else if (this.orderCoreData != null && this.orderCoreData.getOrderCoreSubmitData() != null) {
            this.orderCoreData.getOrderCoreSubmitData().setPackageData(list);
        }
    }
}
