/*
 * Keeps one combined-ticket order-data object in step with events on a shared RipperModel bus. The
 * constructor builds that object, seeds its stid and deal id, and then subscribes to six event
 * keys: booking rules, quantity, date selection, date refresh, visitor list and contact focus.
 * Each handler writes its piece into the order data, and most then put the same object back on the
 * bus under the order-data key so other blocks read the merged state. The static setters and
 * applyPayResult change fields only and leave publishing to their callers. applyPayResult is
 * called from outside to record the payment outcome once an order exists.
 */
package com.meituan.android.travel.buy.ticketcombine.controller;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorLoadEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.RefreshOrderEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticketcombine.bean.TravelTicketCombineOrderCoreData;
import com.meituan.android.travel.buy.ticketcombine.bean.TravelTicketCombineOrderCoreData.SubmitResult;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData.PriceStock;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Holds a single order-data instance for its whole life; nothing in this class reassigns it after
 * construction, handlers only fill in its nested fields.
 */
public final class TravelTicketCombineController {
    // Hook for Robust hot patches; every method first checks whether a patch replaces it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Mutated in place and republished by reference, so every listener that kept an earlier copy
     * of this reference also sees later edits.
     */
    public TravelTicketCombineOrderCoreData orderData;

    /**
     * Used both to subscribe to incoming events and to publish the order data; it must be
     * non-null, since the constructor calls getObservable on it without a check.
     */
    RipperModel eventBus;

    /**
     * Static helper taking the controller explicitly; writes date and price together into the
     * submit data and does nothing if orderData or coreSubmitData is null. It never publishes, so
     * each caller follows it with its own putValue.
     */
    public static void setTravelDateAndPrice(TravelTicketCombineController travelTicketCombineController, String travelDate, int sellPrice) {
        if (PatchProxy.isSupport(new Object[]{travelDate, new Integer(sellPrice)}, travelTicketCombineController, changeQuickRedirect, false, "82f3a74d4c32bfbab2f92cd4b12d7b8a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDate, new Integer(sellPrice)}, travelTicketCombineController, changeQuickRedirect, false, "82f3a74d4c32bfbab2f92cd4b12d7b8a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreSubmitData != null) {
            // Date and price are always set as a pair, so a later selection fully replaces an
            // earlier one rather than mixing values.
            travelTicketCombineController.orderData.coreSubmitData.travelDate = travelDate;
            travelTicketCombineController.orderData.coreSubmitData.sellPrice = sellPrice;
        }
    }

    /**
     * Stores whether the booking rules demand a travel date; true only when travelDate.required is
     * set. Like the date setter it skips silently on null nested data and does not publish.
     */
    public static void setCalendarType(TravelTicketCombineController travelTicketCombineController, boolean calendarType) {
        if (PatchProxy.isSupport(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0)}, travelTicketCombineController, changeQuickRedirect, false, "7b3f861417d3f0e0f40508f3dcf73329", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0)}, travelTicketCombineController, changeQuickRedirect, false, "7b3f861417d3f0e0f40508f3dcf73329", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreDealConfigData != null) {
            travelTicketCombineController.orderData.coreDealConfigData.calendarType = calendarType;
        }
    }

    /**
     * ripperModel becomes the bus for all subscriptions below; dealId is copied into the submit
     * data before any handler is registered.
     */
    public TravelTicketCombineController(RipperModel ripperModel, long dealId) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, new Long(dealId)}, this, changeQuickRedirect, false, "3caf0697c42d12e6b0cb197e22adfe0b", 6917529027641081856L, new Class[]{RipperModel.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, new Long(dealId)}, this, changeQuickRedirect, false, "3caf0697c42d12e6b0cb197e22adfe0b", new Class[]{RipperModel.class, Long.TYPE}, Void.TYPE);
            // A patched constructor returns here, so eventBus, orderData and all subscriptions are
            // left to the patch.
            return;
        }
        this.eventBus = ripperModel;
        // The order data has to exist before the dealId step and the subscriptions below, because
        // both write into it.
        this.orderData = new TravelTicketCombineOrderCoreData();
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "5cd2c5d1b4db17ea0627f728265aa671", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "5cd2c5d1b4db17ea0627f728265aa671", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // stid starts as the string "0" on the common submit data, before any event arrives.
            this.orderData.commonSubmitData.stid = "0";
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "3ff8350aec1b81951877d0327d5026cf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "3ff8350aec1b81951877d0327d5026cf", new Class[]{Long.TYPE}, Void.TYPE);
            } else if (this.orderData != null && this.orderData.coreSubmitData != null) {
                // The deal id is written through CoreSubmitData's own patch check, so a patch on
                // that class can replace this assignment independently of the controller.
                TravelTicketCombineOrderCoreData.CoreSubmitData coreSubmitData = this.orderData.coreSubmitData;
                if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, coreSubmitData, TravelTicketCombineOrderCoreData.CoreSubmitData.changeQuickRedirect, false, "37b8f291c2e8ed8c441060d759025d3f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, coreSubmitData, TravelTicketCombineOrderCoreData.CoreSubmitData.changeQuickRedirect, false, "37b8f291c2e8ed8c441060d759025d3f", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    coreSubmitData.dealId = dealId;
                }
            }
        }
        // If a patch replaces the subscription setup, the constructor returns here and none of the
        // handlers below are registered by this code.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "702b69a636be931c8042e7446a551c6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "702b69a636be931c8042e7446a551c6b", new Class[0], Void.TYPE);
            return;
        }
        // Each event updates the order data and republishes it.
        this.eventBus.getObservable(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, null).subscribe(new Action1<TCPrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs when the combined primary response arrives; only the booking-rule part is used
            // here.
            public final void call(TCPrimaryZipResponseData obj) {
                TCPrimaryZipResponseData responseData = obj;
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "edc094b6030de87b4b3e30321817a4ad", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "edc094b6030de87b4b3e30321817a4ad", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                    return;
                }
                // A null or unsuccessful bookRequireData leaves the order untouched and publishes
                // nothing. Once isSuccess() holds, data is read without its own null check.
                if (responseData.bookRequireData != null && responseData.bookRequireData.isSuccess()) {
                    TravelTicketCombineController travelTicketCombineController = TravelTicketCombineController.this;
                    // The advance-purchase limit is stored unchanged in the deal config for later
                    // use by other blocks.
                    com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData.AdvanceBuyTime advanceBuyTime = responseData.bookRequireData.data.frontierTime;
                    if (PatchProxy.isSupport(new Object[]{advanceBuyTime}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "519fd5634982f961ee205d5251f455cd", 4611686018427387904L, new Class[]{com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData.AdvanceBuyTime.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{advanceBuyTime}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "519fd5634982f961ee205d5251f455cd", new Class[]{com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData.AdvanceBuyTime.class}, Void.TYPE);
                    } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreDealConfigData != null) {
                        travelTicketCombineController.orderData.coreDealConfigData.frontierTime = advanceBuyTime;
                    }
                    TravelTicketCombineController travelTicketCombineController2 = TravelTicketCombineController.this;
                    // The commit URL from the booking rules is kept as directlyCommitUrl on the
                    // deal config; it is overwritten each time a successful response arrives.
                    String commitUrl = responseData.bookRequireData.data.commitUrl;
                    if (PatchProxy.isSupport(new Object[]{commitUrl}, travelTicketCombineController2, TravelTicketCombineController.changeQuickRedirect, false, "d88deb6515224ba291d7203a9bd3b365", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commitUrl}, travelTicketCombineController2, TravelTicketCombineController.changeQuickRedirect, false, "d88deb6515224ba291d7203a9bd3b365", new Class[]{String.class}, Void.TYPE);
                    } else if (travelTicketCombineController2.orderData != null && travelTicketCombineController2.orderData.coreDealConfigData != null) {
                        travelTicketCombineController2.orderData.coreDealConfigData.directlyCommitUrl = commitUrl;
                    }
                    // A null travelDate leaves the calendar type untouched and publishes nothing.
                    // When a date is required, nothing is published here either, and the date and
                    // price wait for a ShowDialogEvent or RefreshOrderEvent (select or change). When no
                    // date is required, the date is set to an empty string and the price comes
                    // from the booking rules, so the order can be published at once.
                    if (responseData.bookRequireData.data.travelDate != null) {
                        if (responseData.bookRequireData.data.travelDate.required) {
                            TravelTicketCombineController.setCalendarType(TravelTicketCombineController.this, true);
                        } else {
                            TravelTicketCombineController.setCalendarType(TravelTicketCombineController.this, false);
                            // Example: required false and sellPrice 5000 leave coreSubmitData with
                            // travelDate "" and sellPrice 5000 before the publish on the next
                            // line.
                            TravelTicketCombineController.setTravelDateAndPrice(TravelTicketCombineController.this, "", responseData.bookRequireData.data.sellPrice);
                            TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
                        }
                    }
                }
            }
        });
        // Under the CloseEvent key the payload is an Integer, and it is stored as the ticket
        // quantity.
        this.eventBus.getObservable(Event.getKey(CloseEvent.class), Integer.class, null).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer obj) {
                Integer num = obj;
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "095968d9fb99fa45fe3aa07cae327563", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "095968d9fb99fa45fe3aa07cae327563", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                TravelTicketCombineController travelTicketCombineController = TravelTicketCombineController.this;
                // The payload is unboxed directly, so a null Integer here would throw a
                // NullPointerException.
                int intValue = num.intValue();
                if (PatchProxy.isSupport(new Object[]{new Integer(intValue)}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "bc7111c3570f83616eb695293b8ce56b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(intValue)}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "bc7111c3570f83616eb695293b8ce56b", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreSubmitData != null) {
                    // Example: a payload of 3 sets coreSubmitData.quantity to 3; the previous
                    // quantity is simply replaced.
                    travelTicketCombineController.orderData.coreSubmitData.quantity = intValue;
                }
                // The order is republished even when quantity could not be stored because
                // orderData or coreSubmitData was null.
                TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
            }
        });
        // Date chosen from the calendar dialog: the selected PriceStock entry supplies both the
        // travel date and its price.
        this.eventBus.getObservable(Event.getKey(ShowDialogEvent.class), PriceStock.class, null).subscribe(new Action1<PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PriceStock obj) {
                PriceStock priceStock = obj;
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "16531b9c2bb2bac5218d63ee1cc3e900", 4611686018427387904L, new Class[]{PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "16531b9c2bb2bac5218d63ee1cc3e900", new Class[]{PriceStock.class}, Void.TYPE);
                    return;
                }
                // priceStock is dereferenced without a null check; its date and price replace
                // whatever the booking rules or an earlier selection set.
                TravelTicketCombineController.setTravelDateAndPrice(TravelTicketCombineController.this, priceStock.date, priceStock.price);
                TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
            }
        });
        // Handled exactly like the dialog selection above, so a refresh with a new PriceStock
        // overwrites date and price the same way.
        this.eventBus.getObservable(Event.getKey(RefreshOrderEvent.class), PriceStock.class, null).subscribe(new Action1<PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PriceStock obj) {
                PriceStock priceStock = obj;
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "c63f0ec44f242793c598d5c72c9d54e3", 4611686018427387904L, new Class[]{PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "c63f0ec44f242793c598d5c72c9d54e3", new Class[]{PriceStock.class}, Void.TYPE);
                    return;
                }
                // Same pair write as the dialog path; the two handlers must stay in step if the
                // date or price rules change.
                TravelTicketCombineController.setTravelDateAndPrice(TravelTicketCombineController.this, priceStock.date, priceStock.price);
                TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
            }
        });
        // Visitor list loads; a null package is ignored and, unlike the quantity handler, nothing
        // is published in that case.
        this.eventBus.getObservable(Event.getKey(VisitorLoadEvent.class), TravelVisitorsPackage.class, null).subscribe(new Action1<TravelVisitorsPackage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelVisitorsPackage obj) {
                TravelVisitorsPackage travelVisitorsPackage = obj;
                if (PatchProxy.isSupport(new Object[]{travelVisitorsPackage}, this, changeQuickRedirect, false, "d11b614cd8fd8438a9781b2225719887", 4611686018427387904L, new Class[]{TravelVisitorsPackage.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelVisitorsPackage}, this, changeQuickRedirect, false, "d11b614cd8fd8438a9781b2225719887", new Class[]{TravelVisitorsPackage.class}, Void.TYPE);
                } else if (travelVisitorsPackage != null) {
                    TravelTicketCombineController travelTicketCombineController = TravelTicketCombineController.this;
                    // The list object itself is stored, not copied, so later changes to that list
                    // show up in the order data without a new event.
                    ArrayList<TravelContacts> visitors = travelVisitorsPackage.visitors;
                    if (PatchProxy.isSupport(new Object[]{visitors}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "d6875b6f4cfb8be82ece95bdb8992392", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{visitors}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "d6875b6f4cfb8be82ece95bdb8992392", new Class[]{List.class}, Void.TYPE);
                    } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreSubmitData != null) {
                        // Replaces any earlier visitor list; an empty list is stored as is.
                        travelTicketCombineController.orderData.coreSubmitData.visitors = visitors;
                    }
                    TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
                }
            }
        });
        // Focused contact; stored only when orderData exists, and a null contact passes through
        // and is stored as null.
        this.eventBus.getObservable(Event.getKey(ContactsFocusEvent.class), TravelContacts.class, null).subscribe(new Action1<TravelContacts>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelContacts obj) {
                TravelContacts travelContacts = obj;
                if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "a71df6430181cad8d962221527433d4c", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "a71df6430181cad8d962221527433d4c", new Class[]{TravelContacts.class}, Void.TYPE);
                    return;
                }
                if (TravelTicketCombineController.this.orderData != null) {
                    TravelTicketCombineController travelTicketCombineController = TravelTicketCombineController.this;
                    if (PatchProxy.isSupport(new Object[]{travelContacts}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "2c45a21d0733d6cdfbf4a56ef390ba1f", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelContacts}, travelTicketCombineController, TravelTicketCombineController.changeQuickRedirect, false, "2c45a21d0733d6cdfbf4a56ef390ba1f", new Class[]{TravelContacts.class}, Void.TYPE);
                    } else if (travelTicketCombineController.orderData != null && travelTicketCombineController.orderData.coreSubmitData != null) {
                        travelTicketCombineController.orderData.coreSubmitData.contacts = travelContacts;
                    }
                    // Publishing is inside the orderData check, so with no order data this handler
                    // publishes nothing.
                    TravelTicketCombineController.this.eventBus.putValue(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineController.this.orderData);
                }
            }
        });
    }

    /**
     * Records the payment outcome on submitResult and does nothing if orderData or submitResult is
     * null. It does not publish the order data, so listeners only see these values on their next
     * read or on a later publish.
     */
    public final void applyPayResult(long orderId, String tradeNo, String payToken) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "b827ffd27edd616e4d3ee7bbbd3610dd", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "b827ffd27edd616e4d3ee7bbbd3610dd", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
        } else if (this.orderData != null && this.orderData.submitResult != null) {
            SubmitResult submitResult = this.orderData.submitResult;
            // orderId goes through SubmitResult's own patch check, while tradeNo and payToken
            // below are assigned directly, so a patch there can affect only the order id.
            if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, submitResult, SubmitResult.changeQuickRedirect, false, "049720d56b048f6acb30585cfb9265f9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, submitResult, SubmitResult.changeQuickRedirect, false, "049720d56b048f6acb30585cfb9265f9", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                submitResult.orderId = orderId;
            }
            // tradeNo and payToken are stored exactly as passed, including null, and replace any
            // earlier values.
            this.orderData.submitResult.tradeNo = tradeNo;
            this.orderData.submitResult.payToken = payToken;
        }
    }
}
