/*
 * Keeps the working state of a group-tour order in one shared GroupTourOrderCoreData and keeps it
 * in step with the page through the RipperModel event bus. The constructor subscribes to bus keys
 * for counts, date and stock, visitors, contacts and discounts. Each handler writes its value into
 * orderSubmitData or orderConfigData and then pings refreshSubject. That subject is debounced, and
 * on the main thread it puts the whole core data back on the bus. Two more debounced subjects turn
 * page requests into either a full validation followed by submission, or a direct submission, both
 * run through GroupTourOrderSubmitter.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorLoadEvent;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.BuySubmitEvent;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderConfigData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitData;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.event.GroupTourLoadEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourNextEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRefreshEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRetryEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourSubmitEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourUpdateEvent;
import com.meituan.android.travel.buy.grouptour.event.PromotionSelectEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectedStateEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every public static method takes the controller as an explicit first argument, and the bus
 * lambdas and anonymous listeners in the constructor call back into them. All mutation of
 * orderCoreData therefore goes through these static entry points.
 */
public class GroupTourOrderController {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When that check reports a match,
     * the local body is skipped and the call is routed through PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single mutable order state. It is read by the validation path and the promotion rules,
     * and it is published whole to the bus on every debounced refresh.
     */
    private GroupTourOrderCoreData orderCoreData;
    /**
     * Owns the Activity reference and performs the actual submit. It also supplies checkContacts,
     * which the validation path uses for per-person checks.
     */
    private GroupTourOrderSubmitter orderSubmitHelper;
    /**
     * Any handler may call onNext(null) here. Bursts of changes within 100 ms collapse into one
     * publish of orderCoreData.
     */
    private rx.subjects.PublishSubject<Object> refreshSubject;
    /**
     * Fed only by requestCheckSubmit. After a 300 ms quiet period it runs checkAndSubmitOrder, so
     * repeated triggers produce a single validation pass.
     */
    private rx.subjects.PublishSubject<Object> promotionSubject;
    /**
     * Fed only by requestSubmit. After a 300 ms quiet period it calls submitOrder, which submits
     * without the validation in checkAndSubmitOrder.
     */
    private rx.subjects.PublishSubject<Object> rebateSubject;
    /**
     * The same RipperModel serves both as the source of incoming events (getObservable) and as the
     * sink for outgoing values (putValue).
     */
    private com.meituan.android.hplus.ripper.model.RipperModel eventBus;

    /**
     * Builds the core data and the submitter, seeds dealId and travelDate, creates the three
     * debounced subjects, and then registers every bus subscription. The subjects must exist
     * before the subscriptions, because the handlers call refreshSubject.onNext right away.
     */
    public GroupTourOrderController(Activity activity, long dealId, String travelDate, com.meituan.android.hplus.ripper.model.RipperModel ripperModel, com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (!PatchProxy.isSupport(new Object[]{activity, new Long(dealId), travelDate, ripperModel, ripperBlock}, this, changeQuickRedirect, false, "d4b3fbab20410b3437d4414d385f9c96", 6917529027641081856L, new Class[]{Activity.class, Long.TYPE, String.class, com.meituan.android.hplus.ripper.model.RipperModel.class, com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            // The bus is assigned first so that the subscription code further down and the publish
            // step can use it.
            this.eventBus = ripperModel;
            this.orderCoreData = new GroupTourOrderCoreData();
            this.orderSubmitHelper = new GroupTourOrderSubmitter(activity, ripperModel, ripperBlock);
            // Sets the stid field of the common submit data to "0" before any event arrives.
            this.orderCoreData.orderCommonSubmitData.setStid("0");
            // The readiness check guards against orderSubmitData being null. dealId and travelDate
            // are written only when it is present.
            if (isOrderDataReady()) {
                GroupTourOrderSubmitData groupTourOrderSubmitData = this.orderCoreData.orderSubmitData;
                if (!PatchProxy.isSupport(new Object[]{new Long(dealId)}, groupTourOrderSubmitData, GroupTourOrderSubmitData.changeQuickRedirect, false, "5f010232b49085737deefc34bca0124f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    groupTourOrderSubmitData.dealId = dealId;
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, groupTourOrderSubmitData, GroupTourOrderSubmitData.changeQuickRedirect, false, "5f010232b49085737deefc34bca0124f", new Class[]{Long.TYPE}, Void.TYPE);
                }
                this.orderCoreData.orderSubmitData.travelDate = travelDate;
            }
            // Each subject is subscribed as soon as it is created. That way, any onNext fired
            // later by a handler already has a debounced consumer.
            this.refreshSubject = rx.subjects.PublishSubject.create();
            // Debounce with observeOn(mainThread) means publishOrderData runs on the Android main
            // thread 100 ms after the last change. For example, changes at 0, 40 and 90 ms give
            // one publish at about 190 ms.
            this.refreshSubject.asObservable().debounce(100, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> publishOrderData(this, obj));
            this.promotionSubject = rx.subjects.PublishSubject.create();
            // Debounced for 300 ms. Two validation requests 200 ms apart run checkAndSubmitOrder
            // only once, 300 ms after the second request.
            this.promotionSubject.asObservable().debounce(300, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> checkAndSubmitOrder(this, obj));
            this.rebateSubject = rx.subjects.PublishSubject.create();
            // The same 300 ms debounce on the direct-submit path. It calls the submitter without
            // any price, visitor or limit check.
            this.rebateSubject.asObservable().debounce(300, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> submitOrder(this, obj));
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "706ea232c82e2fd01bd695ddd9eb6d61", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // With a null bus, none of the subscriptions below are made, and the controller
                // receives no events.
                if (this.eventBus != null) {
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c596a44ce393004328daefa23be57778", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // A loaded order model fills orderConfigData (contact and visitor rules,
                        // travel type and minimum counts) before any validation can use it.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class).subscribe(orderResult -> onOrderModelLoaded(this, orderResult));
                        // The key of GroupTourBaseEvent carries an Integer that is handled as the
                        // adult count.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourBaseEvent.class), Integer.class).subscribe(count -> onAdultCountChanged(this, count));
                        // The key of GroupTourRefreshEvent carries an Integer that is handled as
                        // the child count.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourRefreshEvent.class), Integer.class).subscribe(count -> onChildCountChanged(this, count));
                        // The key of GroupTourNextEvent carries an Integer that is written
                        // straight into singleSupplementCount.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourNextEvent.class), Integer.class).subscribe(count -> onSingleSupplementChanged(this, count));
                        // The key of GroupTourUpdateEvent carries a Boolean that is handled as the
                        // shareable flag. It also recomputes the single-supplement count.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourUpdateEvent.class), Boolean.class).subscribe(shareable -> onShareableChanged(this, shareable));
                        // The key of GroupTourEventUtil carries the chosen PriceStocksBean. It
                        // supplies the date, stock, unit prices and purchase rules.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourEventUtil.class), GroupTourPriceStockBean.PriceStocksBean.class).subscribe(priceStocksBean -> onPriceStockSelected(this, priceStocksBean));
                        // A focused contact is stored as the order contact, followed by a refresh.
                        // The contact is not validated here; that happens only in
                        // checkAndSubmitOrder.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(ContactsFocusEvent.class), TravelContacts.class).subscribe(new rx.functions.Action1<TravelContacts>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void call(TravelContacts travelContacts) {
                                if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "0c8983cbe7d154a33954481ed0354ac6", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "0c8983cbe7d154a33954481ed0354ac6", new Class[]{TravelContacts.class}, Void.TYPE);
                                } else if (GroupTourOrderController.getOrderCoreData(GroupTourOrderController.this) != null) {
                                    GroupTourOrderController.setContacts(GroupTourOrderController.this, travelContacts);
                                    // Triggers the debounced publish so that the page sees the new
                                    // contact.
                                    GroupTourOrderController.getRefreshSubject(GroupTourOrderController.this).onNext(null);
                                }
                            }
                        });
                        // Visitor list updates arrive as a TravelVisitorsPackage. This
                        // getObservable call passes an extra null argument, unlike the other
                        // subscriptions.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(VisitorLoadEvent.class), TravelVisitorsPackage.class, null).subscribe(travelVisitorsPackage -> onVisitorsChanged(this, travelVisitorsPackage));
                        // The key of GroupTourLoadEvent carries the full-reduction promotion
                        // choice. A null payload is handled as a deselect.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourLoadEvent.class), TravelGroupTourBuyOrderPromotionResponseData.Promotion.class).subscribe(promotion -> onFullPromotionSelected(this, promotion));
                        // The key of GroupTourSubmitEvent carries the chosen Voucher. A null
                        // payload is handled as removing it.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourSubmitEvent.class), Voucher.class).subscribe(voucher -> onMagicCardSelected(this, voucher));
                        // The key of GroupTourRetryEvent carries the rebate promotion. It is
                        // stored without any price checks.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourRetryEvent.class), TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class).subscribe(rebatePromotion -> onRebatePromotionSelected(this, rebatePromotion));
                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c596a44ce393004328daefa23be57778", new Class[0], Void.TYPE);
                    }
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edb061add979f93daccf05baf6bdb7f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // BuyRefreshEvent starts the checked path: requestCheckSubmit, then
                        // promotionSubject, then checkAndSubmitOrder.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(BuyRefreshEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void call(Object obj) {
                                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0e921cf745909a00834e09f38e5cd86b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0e921cf745909a00834e09f38e5cd86b", new Class[]{Object.class}, Void.TYPE);
                                } else {
                                    GroupTourOrderController.requestCheckSubmit(GroupTourOrderController.this);
                                }
                            }
                        });
                        // BuySubmitEvent starts the unchecked path: requestSubmit, then
                        // rebateSubject, then submitOrder.
                        this.eventBus.getObservable(com.meituan.android.ripperweaver.event.Event.getKey(BuySubmitEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void call(Object obj) {
                                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1715d240a8ecbc157585f50f482667b9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1715d240a8ecbc157585f50f482667b9", new Class[]{Object.class}, Void.TYPE);
                                } else {
                                    GroupTourOrderController.requestSubmit(GroupTourOrderController.this);
                                }
                            }
                        });
                        // The constructor ends here once all subscriptions are in place. The
                        // dispatch lines after this point run only when one of the nested
                        // PatchProxy checks matched.
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edb061add979f93daccf05baf6bdb7f8", new Class[0], Void.TYPE);
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "706ea232c82e2fd01bd695ddd9eb6d61", new Class[0], Void.TYPE);
        } else {
            PatchProxy.accessDispatch(new Object[]{activity, new Long(dealId), travelDate, ripperModel, ripperBlock}, this, changeQuickRedirect, false, "d4b3fbab20410b3437d4414d385f9c96", new Class[]{Activity.class, Long.TYPE, String.class, com.meituan.android.hplus.ripper.model.RipperModel.class, com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Runs on the main thread from the debounced refreshSubject. The Object argument is the
     * ignored null signal.
     */
    public static void publishOrderData(GroupTourOrderController groupTourOrderController, Object obj) {
        if (!PatchProxy.isSupport(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "71ddf5924d759145d5f4c0109bb752f6", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE)) {
            // The whole mutable core data object is put under the GroupTourOrderCoreData class
            // key. Subscribers see the same instance that later handlers go on to change.
            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(GroupTourOrderCoreData.class), groupTourOrderController.orderCoreData);
        } else {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "71ddf5924d759145d5f4c0109bb752f6", new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE);
        }
    }

    /**
     * Validates price, visitor and contact info and the purchase limits, shows a toast on the first
     * problem found and submits the order otherwise.
     */
    public static void checkAndSubmitOrder(GroupTourOrderController groupTourOrderController, Object obj) {
        // The order of checks is: pay amount, then visitors, then contacts, then minimum counts,
        // then submit. Only the first failure is reported, and any failure returns without
        // submitting.
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "87c260e829e746e3450fcab846b36b85", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "87c260e829e746e3450fcab846b36b85", new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE);
            return;
        }
        GroupTourOrderSubmitter submitter = groupTourOrderController.orderSubmitHelper;
        GroupTourOrderCoreData coreData = groupTourOrderController.orderCoreData;
        // If coreData, orderSubmitData or orderConfigData is null, nothing happens at all: no
        // toast and no submit.
        if (PatchProxy.isSupport(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "ccb7ea346497ffe768c0d9fe093fde99", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "ccb7ea346497ffe768c0d9fe093fde99", new Class[]{GroupTourOrderCoreData.class}, Void.TYPE);
        } else if (coreData != null && coreData.orderSubmitData != null && coreData.orderConfigData != null) {
            // A zero or negative pay amount stops the flow. The toast is shown only while the
            // submitter's weak Activity reference is still alive.
            if (coreData.orderSubmitData.getPayAmount() <= 0) {
                if (submitter.activityRef != null && submitter.activityRef.get() != null) {
                    TravelCompatUtils.showToast(submitter.getActivity(), "\u8ba2\u5355\u4ef7\u683c\u5fc5\u987b\u5927\u4e8e\u96f6", false);
                }
                return;
            }
            String message;
            // message ends up null when both the visitor check and the contact check pass.
            // Otherwise it holds the first error text to show.
            if (PatchProxy.isSupport(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "54366f60339fda1556f4787b4b449514", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, String.class)) {
                message = (String) PatchProxy.accessDispatch(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "54366f60339fda1556f4787b4b449514", new Class[]{GroupTourOrderCoreData.class}, String.class);
            } else {
                // Visitor info check; leaves the block with the error message, or with null when complete
                visitorCheck:
                {
                    if (PatchProxy.isSupport(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "cdc97de2286ca8437aac99d9ec12204f", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, String.class)) {
                        message = (String) PatchProxy.accessDispatch(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "cdc97de2286ca8437aac99d9ec12204f", new Class[]{GroupTourOrderCoreData.class}, String.class);
                    } else {
                        // The default message is assumed first. Each branch either breaks out of
                        // visitorCheck with a message, or falls through to the line that clears it
                        // to null.
                        GroupTourOrderConfigData orderConfigData = coreData.orderConfigData;
                        message = "\u8bf7\u8865\u5168\u6e38\u73a9\u4eba\u4fe1\u606f";
                        visitorsComplete:
                        {
                            // When visitors are not required, or numberPerInfo is neither 0 nor 1,
                            // control reaches the end of visitorsComplete and the message is
                            // cleared.
                            if (orderConfigData != null && orderConfigData.visitorRequired) {
                                List<TravelContacts> visitors = coreData.orderSubmitData.visitors;
                                // An empty or null visitor list, when visitors are required, keeps
                                // the default message.
                                if (CollectionUtils2.isEmpty(visitors)) {
                                    break visitorCheck;
                                }
                                // With numberPerInfo 0, only the first visitor entry is checked,
                                // and its checkContacts result becomes the message.
                                if (orderConfigData.numberPerInfo == 0) {
                                    message = submitter.checkContacts(visitors.get(0));
                                    break visitorCheck;
                                }
                                // With numberPerInfo 1, every traveller needs an entry. The number
                                // of travellers includes children only when supportChild is set.
                                if (orderConfigData.numberPerInfo == 1) {
                                    int adultCount = coreData.orderSubmitData.adultCount;
                                    // For example, 2 adults and 1 child with supportChild give a
                                    // totalCount of 3. Without supportChild the totalCount would
                                    // be 2.
                                    int totalCount = coreData.orderSubmitData.supportChild ? adultCount + coreData.orderSubmitData.childCount : adultCount;
                                    int missingCount = 0;
                                    for (TravelContacts contacts : visitors) {
                                        // Counts the entries that do not have all required fields
                                        // filled, as judged by TravelContactsUtils.
                                        missingCount = !TravelContactsUtils.isAllRequiredFilled(contacts) ? missingCount + 1 : missingCount;
                                    }
                                    // The count message is used only when the number of incomplete
                                    // entries is between 1 and totalCount. For example, 2
                                    // incomplete out of 3 travellers gives a message containing 2.
                                    // With 4 incomplete and a totalCount of 3, this step is
                                    // skipped and the per-entry loop below runs instead.
                                    if (missingCount > 0 && missingCount <= totalCount) {
                                        message = "\u8fd8\u9700\u8981" + missingCount + "\u4f4d\u51fa\u884c\u6e38\u5ba2\u4fe1\u606f";
                                        break visitorCheck;
                                    }
                                    // Walks the entries in order and stops at the first non-empty
                                    // checkContacts result. If no entry fails, the walk exits
                                    // visitorsComplete and the message becomes null.
                                    Iterator<TravelContacts> iterator = visitors.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break visitorsComplete;
                                        }
                                        message = submitter.checkContacts(iterator.next());
                                    } while (TextUtils.isEmpty(message));
                                    break visitorCheck;
                                }
                            }
                        }
                        // Reached only on the paths where no visitor problem applies.
                        message = null;
                    }
                }
                // The contact check runs only when the visitor check left no message, so a visitor
                // error always wins.
                if (TextUtils.isEmpty(message)) {
                    if (PatchProxy.isSupport(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "88e143fba593d5df6b2d12b89e3e4092", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, String.class)) {
                        message = (String) PatchProxy.accessDispatch(new Object[]{coreData}, submitter, GroupTourOrderSubmitter.changeQuickRedirect, false, "88e143fba593d5df6b2d12b89e3e4092", new Class[]{GroupTourOrderCoreData.class}, String.class);
                    } else {
                        GroupTourOrderConfigData orderConfigData = coreData.orderConfigData;
                        // Default message for the contact check. It stays in place when contacts
                        // are required but none have been set.
                        message = "\u8bf7\u8865\u5168\u8054\u7cfb\u4eba\u4fe1\u606f";
                        // orderConfigData is known to be non-null here, because of the guard at
                        // the top of the method.
                        if (orderConfigData.requireContacts) {
                            TravelContacts contacts = coreData.orderSubmitData.contacts;
                            // A set contact is passed through checkContacts. An empty result from
                            // that check means the contact is valid.
                            if (contacts != null) {
                                message = submitter.checkContacts(contacts);
                            }
                        } else {
                            message = null;
                        }
                    }
                    // An empty string is turned into null, so that the later isEmpty test treats
                    // it exactly like "no error".
                    if (TextUtils.isEmpty(message)) {
                        message = null;
                    }
                }
            }
            // Any remaining message is shown and the flow stops before the count checks.
            if (!TextUtils.isEmpty(message)) {
                TravelCompatUtils.showToast(submitter.getActivity(), message, false);
                return;
            }
            // adultCount is reused below as the running head count that is compared against
            // lowerLimit.
            int adultCount = coreData.orderSubmitData.adultCount;
            int childCount = coreData.orderSubmitData.childCount;
            int lowerLimit = coreData.orderSubmitData.lowerLimit;
            int travelType = coreData.orderConfigData.travelType;
            int atLeastBuyAdultCount = coreData.orderConfigData.atLeastBuyAdultCount;
            int atLeastBuyChildCount = coreData.orderConfigData.atLeastBuyChildCount;
            // For travelType 2, the child minimum is checked first, then the adult minimum, but
            // only when adults can be bought at all. onOrderModelLoaded sets these minimums to 1
            // child and 0 adults for this type.
            if (travelType == 2) {
                if (childCount < atLeastBuyChildCount) {
                    TravelCompatUtils.showToast(submitter.getActivity(), "\u6700\u5c11\u5e94\u8be5\u8d2d\u4e70" + atLeastBuyChildCount + "\u4e2a\u513f\u7ae5", false);
                    return;
                }
                if (coreData.orderSubmitData.supportAdult) {
                    if (adultCount < atLeastBuyAdultCount) {
                        TravelCompatUtils.showToast(submitter.getActivity(), "\u6700\u5c11\u5e94\u8be5\u8d2d\u4e70" + atLeastBuyAdultCount + "\u4e2a\u6210\u4eba", false);
                        return;
                    }
                    // When adults are allowed, the head count becomes adults plus children. For
                    // example, 1 adult and 2 children give 3.
                    adultCount += childCount;
                } else {
                    // When adults are not allowed, only children count, and any stored adult count
                    // is ignored.
                    adultCount = childCount;
                }
            } else if (coreData.orderSubmitData.supportChild) {
                adultCount += childCount;
            }
            // The head count must reach lowerLimit, which is taken from the rule of the selected
            // price stock. For example, a head count of 3 against a lowerLimit of 4 shows the
            // toast and does not submit.
            if (adultCount < lowerLimit) {
                // Like the pay-amount toast, this one is skipped when the Activity reference has
                // been cleared. The other toasts call getActivity without this check.
                if (submitter.activityRef != null && submitter.activityRef.get() != null) {
                    TravelCompatUtils.showToast(submitter.getActivity(), "\u6700\u5c11\u5e94\u8be5\u8d2d\u4e70" + lowerLimit + "\u4e2a\u4eba", false);
                }
            } else {
                // Submission happens only after every check above has passed.
                submitter.submitOrder(coreData);
            }
        }
    }

    /**
     * Reached from the debounced rebateSubject. It skips every check that checkAndSubmitOrder
     * performs.
     */
    public static void submitOrder(GroupTourOrderController groupTourOrderController, Object obj) {
        if (!PatchProxy.isSupport(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "85784956bac8dcba9054beb84d460c80", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE)) {
            groupTourOrderController.orderSubmitHelper.submitOrder(groupTourOrderController.orderCoreData);
        } else {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, obj}, null, changeQuickRedirect, true, "85784956bac8dcba9054beb84d460c80", new Class[]{GroupTourOrderController.class, Object.class}, Void.TYPE);
        }
    }

    /**
     * Triggered by BuyRefreshEvent. It only signals promotionSubject, so the validation runs
     * later, after the debounce.
     */
    public static void requestCheckSubmit(GroupTourOrderController groupTourOrderController) {
        if (PatchProxy.isSupport(new Object[0], groupTourOrderController, changeQuickRedirect, false, "b37902ed76bbb074c67c8b1b30930a14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], groupTourOrderController, changeQuickRedirect, false, "b37902ed76bbb074c67c8b1b30930a14", new Class[0], Void.TYPE);
        } else {
            groupTourOrderController.promotionSubject.onNext(null);
        }
    }

    /**
     * Triggered by BuySubmitEvent. It only signals rebateSubject, so the submit runs later, after
     * the debounce.
     */
    public static void requestSubmit(GroupTourOrderController groupTourOrderController) {
        if (PatchProxy.isSupport(new Object[0], groupTourOrderController, changeQuickRedirect, false, "cc7fecf39672f59ab91c8061517530ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], groupTourOrderController, changeQuickRedirect, false, "cc7fecf39672f59ab91c8061517530ba", new Class[0], Void.TYPE);
        } else {
            groupTourOrderController.rebateSubject.onNext(null);
        }
    }

    /**
     * Static accessor that the anonymous contacts listener uses to read the private field.
     */
    public static GroupTourOrderCoreData getOrderCoreData(GroupTourOrderController groupTourOrderController) {
        return groupTourOrderController.orderCoreData;
    }

    /**
     * Stores the contact only when orderSubmitData exists. A null contact is stored as given,
     * which clears any earlier one.
     */
    public static void setContacts(GroupTourOrderController groupTourOrderController, TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, groupTourOrderController, changeQuickRedirect, false, "ddd1f7d72602588d0f35302ca7e0c166", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, groupTourOrderController, changeQuickRedirect, false, "ddd1f7d72602588d0f35302ca7e0c166", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady()) {
            groupTourOrderController.orderCoreData.orderSubmitData.contacts = travelContacts;
        }
    }

    /**
     * Applies the server-side order rules to orderConfigData. The work is done only for a
     * non-null, non-failed and complete result, and only when orderConfigData already exists.
     */
    public static void onOrderModelLoaded(GroupTourOrderController groupTourOrderController, GroupTourOrderModel.OrderResult2 orderResult) {
        if (!PatchProxy.isSupport(new Object[]{groupTourOrderController, orderResult}, null, changeQuickRedirect, true, "d4763bcfc8835625421c35135995455f", 4611686018427387904L, new Class[]{GroupTourOrderController.class, GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
            // A failed or incomplete result returns without a refresh, so the page keeps the data
            // it last published.
            if (orderResult != null && !orderResult.failed && orderResult.isComplete()) {
                GroupTourOrderModelBean groupTourOrderModelBean = orderResult.orderBean;
                if (groupTourOrderController.isOrderDataReady() && groupTourOrderController.orderCoreData.orderConfigData != null) {
                    if (!PatchProxy.isSupport(new Object[]{groupTourOrderModelBean}, groupTourOrderController, changeQuickRedirect, false, "b5f403c655db9776264837110277e99b", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.class}, Void.TYPE)) {
                        GroupTourOrderConfigData groupTourOrderConfigData = groupTourOrderController.orderCoreData.orderConfigData;
                        // These three flags drive the visitor and contact checks in
                        // checkAndSubmitOrder.
                        boolean contactPersonRequired = groupTourOrderModelBean.isContactPersonRequired();
                        int numberPerInfo = groupTourOrderModelBean.getNumberPerInfo();
                        boolean isVisitorRequired = groupTourOrderModelBean.isVisitorRequired();
                        groupTourOrderConfigData.requireContacts = contactPersonRequired;
                        groupTourOrderConfigData.numberPerInfo = numberPerInfo;
                        groupTourOrderConfigData.visitorRequired = isVisitorRequired;
                        groupTourOrderController.orderCoreData.orderConfigData.commonAttr = groupTourOrderModelBean.getCommonAttr();
                        groupTourOrderController.orderCoreData.orderConfigData.contactPerson = groupTourOrderModelBean.getContactPerson();
                        groupTourOrderController.orderCoreData.orderConfigData.visitor = groupTourOrderModelBean.getVisitor();
                        groupTourOrderController.orderCoreData.orderConfigData.travelType = groupTourOrderModelBean.getTravelType();
                        // The travel type sets the minimum purchase. Type 2 needs at least 1 child
                        // and no adults; every other type needs at least 1 adult and no children.
                        if (groupTourOrderModelBean.getTravelType() == 2) {
                            groupTourOrderController.orderCoreData.orderConfigData.atLeastBuyAdultCount = 0;
                            groupTourOrderController.orderCoreData.orderConfigData.atLeastBuyChildCount = 1;
                        } else {
                            groupTourOrderController.orderCoreData.orderConfigData.atLeastBuyAdultCount = 1;
                            groupTourOrderController.orderCoreData.orderConfigData.atLeastBuyChildCount = 0;
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{groupTourOrderModelBean}, groupTourOrderController, changeQuickRedirect, false, "b5f403c655db9776264837110277e99b", new Class[]{GroupTourOrderModelBean.class}, Void.TYPE);
                    }
                    // The refresh is sent only on the successful path, after the config has been
                    // fully updated.
                    groupTourOrderController.refreshSubject.onNext(null);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{groupTourOrderController, orderResult}, null, changeQuickRedirect, true, "d4763bcfc8835625421c35135995455f", new Class[]{GroupTourOrderController.class, GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
    }

    public static rx.subjects.PublishSubject getRefreshSubject(GroupTourOrderController groupTourOrderController) {
        return groupTourOrderController.refreshSubject;
    }

    /**
     * Stores the adult count, recomputes the single-supplement count, and mirrors the count under
     * the "adultCount" key. The refresh is sent even when the data is not ready.
     */
    public static void onAdultCountChanged(GroupTourOrderController groupTourOrderController, Integer num) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "066522e694472b2f42b27ed0067b4995", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "066522e694472b2f42b27ed0067b4995", new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE);
            return;
        }
        // The Integer payload is unboxed directly.
        int intValue = num.intValue();
        if (PatchProxy.isSupport(new Object[]{new Integer(intValue)}, groupTourOrderController, changeQuickRedirect, false, "f5454ebacfb8a8c4290c1d0975571808", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(intValue)}, groupTourOrderController, changeQuickRedirect, false, "f5454ebacfb8a8c4290c1d0975571808", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady()) {
            groupTourOrderController.orderCoreData.orderSubmitData.adultCount = intValue;
            int roomCapacity = groupTourOrderController.orderCoreData.orderSubmitData.roomCapacity;
            // One single supplement is charged when the product has one, sharing is off, and the
            // adults do not fill whole rooms. For example, with a room capacity of 2, 3 adults
            // give 3 % 2 = 1, so the count is 1; 4 adults give 0. roomCapacity comes from the last
            // selected stock.
            if (groupTourOrderController.orderCoreData.orderSubmitData.hasSingleSupplement && !groupTourOrderController.orderCoreData.orderSubmitData.shareable && intValue % roomCapacity != 0) {
                groupTourOrderController.setSingleSupplementCount(1);
            } else {
                groupTourOrderController.setSingleSupplementCount(0);
            }
            // Publishes the raw count under a plain string key, in addition to the debounced
            // core-data publish.
            groupTourOrderController.eventBus.putValue("adultCount", Integer.valueOf(intValue));
        }
        // Runs outside the readiness check, so a refresh is sent even when nothing was stored.
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Stores the child count and mirrors it under the "childCount" key. Unlike the adult handler,
     * it does not recompute the single supplement.
     */
    public static void onChildCountChanged(GroupTourOrderController groupTourOrderController, Integer num) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "feba6da2d4a7db0b5106b0c37ec962c3", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "feba6da2d4a7db0b5106b0c37ec962c3", new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE);
            return;
        }
        int intValue = num.intValue();
        if (PatchProxy.isSupport(new Object[]{new Integer(intValue)}, groupTourOrderController, changeQuickRedirect, false, "22f914d149fb7b10de6935a4fc622a4d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(intValue)}, groupTourOrderController, changeQuickRedirect, false, "22f914d149fb7b10de6935a4fc622a4d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady()) {
            groupTourOrderController.orderCoreData.orderSubmitData.childCount = intValue;
            // Publishes the raw count under a plain string key, in addition to the debounced
            // core-data publish.
            groupTourOrderController.eventBus.putValue("childCount", Integer.valueOf(intValue));
        }
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Overrides singleSupplementCount with the page value. The next adult-count or shareable
     * change recomputes it again.
     */
    public static void onSingleSupplementChanged(GroupTourOrderController groupTourOrderController, Integer num) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "1470773ccbf291b9e77a41dee0b774bb", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, num}, null, changeQuickRedirect, true, "1470773ccbf291b9e77a41dee0b774bb", new Class[]{GroupTourOrderController.class, Integer.class}, Void.TYPE);
            return;
        }
        groupTourOrderController.setSingleSupplementCount(num.intValue());
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Stores the shareable flag and reapplies the same single-supplement rule as
     * onAdultCountChanged, using the stored adult count.
     */
    public static void onShareableChanged(GroupTourOrderController groupTourOrderController, Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, bool}, null, changeQuickRedirect, true, "114d4bb4665be71bb28dee7e0247e47f", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, bool}, null, changeQuickRedirect, true, "114d4bb4665be71bb28dee7e0247e47f", new Class[]{GroupTourOrderController.class, Boolean.class}, Void.TYPE);
            return;
        }
        boolean booleanValue = bool.booleanValue();
        if (PatchProxy.isSupport(new Object[]{new Byte(booleanValue ? (byte) 1 : (byte) 0)}, groupTourOrderController, changeQuickRedirect, false, "1413bd8fbd0b1bdcc08e2d4d45f41448", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(booleanValue ? (byte) 1 : (byte) 0)}, groupTourOrderController, changeQuickRedirect, false, "1413bd8fbd0b1bdcc08e2d4d45f41448", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady()) {
            groupTourOrderController.orderCoreData.orderSubmitData.shareable = booleanValue;
            int roomCapacity = groupTourOrderController.orderCoreData.orderSubmitData.roomCapacity;
            // With sharing turned on, the count always drops to 0. With it off, an odd head count
            // for a room capacity of 2 gives 1.
            if (groupTourOrderController.orderCoreData.orderSubmitData.hasSingleSupplement && !booleanValue && groupTourOrderController.orderCoreData.orderSubmitData.adultCount % roomCapacity != 0) {
                groupTourOrderController.setSingleSupplementCount(1);
            } else {
                groupTourOrderController.setSingleSupplementCount(0);
            }
        }
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Copies the date, stock, prices and rules of the chosen calendar entry into orderSubmitData.
     * Each group is copied only when its part of the bean is non-null, so a missing part keeps the
     * earlier values.
     */
    public static void onPriceStockSelected(GroupTourOrderController groupTourOrderController, GroupTourPriceStockBean.PriceStocksBean priceStocksBean) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, priceStocksBean}, null, changeQuickRedirect, true, "22cf8d1a68ca82623bae6017c2b3bfba", 4611686018427387904L, new Class[]{GroupTourOrderController.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, priceStocksBean}, null, changeQuickRedirect, true, "22cf8d1a68ca82623bae6017c2b3bfba", new Class[]{GroupTourOrderController.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{priceStocksBean}, groupTourOrderController, changeQuickRedirect, false, "4766c0a6f8a249f69451e90724ec345e", 4611686018427387904L, new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceStocksBean}, groupTourOrderController, changeQuickRedirect, false, "4766c0a6f8a249f69451e90724ec345e", new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady() && priceStocksBean != null) {
            // The date is also published under "bookDate" for other blocks.
            groupTourOrderController.orderCoreData.orderSubmitData.travelDate = priceStocksBean.getDate();
            groupTourOrderController.eventBus.putValue("bookDate", priceStocksBean.getDate());
            // Stock values, including roomCapacity, feed the single-supplement rule in the count
            // handlers.
            if (priceStocksBean.getStock() != null) {
                groupTourOrderController.orderCoreData.orderSubmitData.needConfirm = priceStocksBean.getStock().getNeedConfirm();
                groupTourOrderController.orderCoreData.orderSubmitData.nonConfirm = priceStocksBean.getStock().getNonConfirm();
                groupTourOrderController.orderCoreData.orderSubmitData.roomCapacity = priceStocksBean.getStock().getRoomCapacity();
                groupTourOrderController.orderCoreData.orderSubmitData.total = priceStocksBean.getStock().getTotal();
            }
            if (priceStocksBean.getPrice() != null) {
                groupTourOrderController.orderCoreData.orderSubmitData.adultUnitPrice = priceStocksBean.getPrice().getAdult();
                groupTourOrderController.orderCoreData.orderSubmitData.childUnitPrice = priceStocksBean.getPrice().getChild();
                groupTourOrderController.orderCoreData.orderSubmitData.supplementUnitPrice = priceStocksBean.getPrice().getSingleSupplement();
            }
            if (priceStocksBean.getRule() != null) {
                // The first rule only marks isInit. From then on, a change in supportChild or
                // hasSingleSupplement posts SelectedStateEvent(false). The comparison must run
                // before the fields below are overwritten.
                if (groupTourOrderController.orderCoreData.orderSubmitData.isInit) {
                    if (groupTourOrderController.orderCoreData.orderSubmitData.supportChild != priceStocksBean.getRule().isSupportChild() || groupTourOrderController.orderCoreData.orderSubmitData.hasSingleSupplement != priceStocksBean.getRule().isHasSingleSupplement()) {
                        groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(SelectedStateEvent.class), new SelectedStateEvent(false));
                    }
                } else {
                    groupTourOrderController.orderCoreData.orderSubmitData.isInit = true;
                }
                // lowerLimit set here is the value that checkAndSubmitOrder compares against the
                // head count.
                groupTourOrderController.orderCoreData.orderSubmitData.supportChild = priceStocksBean.getRule().isSupportChild();
                groupTourOrderController.orderCoreData.orderSubmitData.supportAdult = priceStocksBean.getRule().isSupportAdult();
                groupTourOrderController.orderCoreData.orderSubmitData.hasSingleSupplement = priceStocksBean.getRule().isHasSingleSupplement();
                groupTourOrderController.orderCoreData.orderSubmitData.hasBuyLimit = priceStocksBean.getRule().isHasBuyLimit();
                groupTourOrderController.orderCoreData.orderSubmitData.lowerLimit = priceStocksBean.getRule().getLowerLimit();
                groupTourOrderController.orderCoreData.orderSubmitData.upperLimit = priceStocksBean.getRule().getUpperLimit();
            }
        }
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * A null package is ignored entirely and no refresh is sent.
     */
    public static void onVisitorsChanged(GroupTourOrderController groupTourOrderController, TravelVisitorsPackage travelVisitorsPackage) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, travelVisitorsPackage}, null, changeQuickRedirect, true, "49eb6b6a3d95babbbc7b4482e71cd655", 4611686018427387904L, new Class[]{GroupTourOrderController.class, TravelVisitorsPackage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, travelVisitorsPackage}, null, changeQuickRedirect, true, "49eb6b6a3d95babbbc7b4482e71cd655", new Class[]{GroupTourOrderController.class, TravelVisitorsPackage.class}, Void.TYPE);
        } else if (travelVisitorsPackage != null) {
            ArrayList<TravelContacts> visitors = travelVisitorsPackage.visitors;
            if (PatchProxy.isSupport(new Object[]{visitors}, groupTourOrderController, changeQuickRedirect, false, "e58f710eb1e15b581b5c7a815b1d1490", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{visitors}, groupTourOrderController, changeQuickRedirect, false, "e58f710eb1e15b581b5c7a815b1d1490", new Class[]{List.class}, Void.TYPE);
            } else if (groupTourOrderController.isOrderDataReady()) {
                // The package's list is stored as it is. The visitor check in checkAndSubmitOrder
                // later reads this field.
                groupTourOrderController.orderCoreData.orderSubmitData.visitors = visitors;
            }
            // The refresh is sent even when the data was not ready, as long as the package was
            // non-null.
            groupTourOrderController.refreshSubject.onNext(null);
        }
    }

    /**
     * Decides whether a full-reduction promotion can be applied next to the current voucher, and
     * then announces the result through PromotionSelectEvent. The trailing int takes the values
     * -1, 1 or 2, depending on the branch taken.
     */
    public static void onFullPromotionSelected(GroupTourOrderController groupTourOrderController, TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, promotion}, null, changeQuickRedirect, true, "fef79c14a5c8fdf83423b36822f6548a", 4611686018427387904L, new Class[]{GroupTourOrderController.class, TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, promotion}, null, changeQuickRedirect, true, "fef79c14a5c8fdf83423b36822f6548a", new Class[]{GroupTourOrderController.class, TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{promotion}, groupTourOrderController, changeQuickRedirect, false, "71098a77473873659edb5990d5c4ef50", 4611686018427387904L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promotion}, groupTourOrderController, changeQuickRedirect, false, "71098a77473873659edb5990d5c4ef50", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class}, Void.TYPE);
        } else if (groupTourOrderController.isOrderDataReady()) {
            // getTotalPrice is widened to double here so that it can be compared through
            // compareDouble.
            double totalPrice = groupTourOrderController.orderCoreData.orderSubmitData.getTotalPrice();
            TravelGroupTourBuyOrderPromotionResponseData.Promotion selectedPromotion = groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion;
            Voucher voucher = groupTourOrderController.orderCoreData.orderSubmitData.magicCard;
            TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion = groupTourOrderController.orderCoreData.orderSubmitData.rebatePromotion;
            // A null payload deselects the promotion and keeps the voucher.
            if (promotion == null) {
                groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = null;
                groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(null, voucher, rebatePromotion, -1));
            } else if (selectedPromotion == null || !promotion.activeId.equals(selectedPromotion.activeId)) {
                // Total discount = flat discount + per-child discount × children + per-adult
                // discount × adults. For example, 10 + 5×1 + 20×2 = 55.
                int totalDiscount = promotion.discount + (promotion.childDiscount * groupTourOrderController.orderCoreData.orderSubmitData.childCount) + (promotion.adultDiscount * groupTourOrderController.orderCoreData.orderSubmitData.adultCount);
                if (voucher != null) {
                    // When both the promotion and the voucher allow sharing, they stack. The
                    // promotion is accepted only if the total exceeds the discount plus the
                    // voucher value, for example 100 > 55 + 30. Otherwise the earlier promotion is
                    // re-announced with 2.
                    if (promotion.ifShare && voucher.isShare()) {
                        if (totalPrice > totalDiscount + voucher.getValue()) {
                            groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = promotion;
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, voucher, rebatePromotion, -1));
                        } else {
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(selectedPromotion, voucher, rebatePromotion, 2));
                        }
                    } else {
                        // When the two cannot be combined, the promotion replaces the voucher if
                        // the total still exceeds the discount alone. That case is announced with
                        // 1.
                        int compareDouble = TravelCompatUtils.compareDouble(totalPrice, totalDiscount);
                        if (compareDouble > 0) {
                            // The voucher is cleared first, so the stored state never holds both
                            // the promotion and the voucher when they do not share.
                            groupTourOrderController.orderCoreData.orderSubmitData.magicCard = null;
                            groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = promotion;
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, null, rebatePromotion, 1));
                        } else {
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(selectedPromotion, voucher, rebatePromotion, 2));
                        }
                    }
                } else if (totalPrice == 0.0d || TravelCompatUtils.compareDouble(totalPrice, totalDiscount) > 0) {
                    groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = promotion;
                    groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, null, rebatePromotion, -1));
                } else {
                    groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(selectedPromotion, null, rebatePromotion, 2));
                }
            } else {
                // Deselects on a repeated choice. The voucher and rebate are left unchanged.
                groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = null;
                groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(null, voucher, rebatePromotion, -1));
            }
        }
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Mirrors onFullPromotionSelected for vouchers. The comparisons here use the int total and a
     * plain >, with no exception for a zero total.
     */
    public static void onMagicCardSelected(GroupTourOrderController groupTourOrderController, Voucher voucher) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, voucher}, null, changeQuickRedirect, true, "80f459fb3932e82725a0f180d3b9160a", 4611686018427387904L, new Class[]{GroupTourOrderController.class, Voucher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, voucher}, null, changeQuickRedirect, true, "80f459fb3932e82725a0f180d3b9160a", new Class[]{GroupTourOrderController.class, Voucher.class}, Void.TYPE);
            return;
        }
        if (!PatchProxy.isSupport(new Object[]{voucher}, groupTourOrderController, changeQuickRedirect, false, "f30eff37a8f4ede9a565f6fdf6db0b00", 4611686018427387904L, new Class[]{Voucher.class}, Void.TYPE)) {
            if (groupTourOrderController.isOrderDataReady()) {
                // The total is kept as an int here, while the promotion handler works with a
                // double.
                int totalPrice = groupTourOrderController.orderCoreData.orderSubmitData.getTotalPrice();
                TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion = groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion;
                Voucher selectedVoucher = groupTourOrderController.orderCoreData.orderSubmitData.magicCard;
                TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion = groupTourOrderController.orderCoreData.orderSubmitData.rebatePromotion;
                // A null voucher clears the stored one and keeps the promotion.
                if (voucher == null) {
                    groupTourOrderController.orderCoreData.orderSubmitData.magicCard = null;
                    groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, null, rebatePromotion, -1));
                } else if (promotion != null) {
                    // Stacking needs both share flags. The total must exceed the full promotion
                    // discount plus the voucher value, computed as in the promotion handler.
                    if (promotion.ifShare && voucher.isShare()) {
                        if (totalPrice > promotion.discount + promotion.childDiscount * groupTourOrderController.orderCoreData.orderSubmitData.childCount + promotion.adultDiscount * groupTourOrderController.orderCoreData.orderSubmitData.adultCount + voucher.getValue()) {
                            groupTourOrderController.orderCoreData.orderSubmitData.magicCard = voucher;
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, voucher, rebatePromotion, -1));
                        } else {
                            groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, selectedVoucher, rebatePromotion, 2));
                        }
                    } else if (totalPrice > voucher.getValue()) {
                        groupTourOrderController.orderCoreData.orderSubmitData.fullPromotion = null;
                        groupTourOrderController.orderCoreData.orderSubmitData.magicCard = voucher;
                        groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(null, voucher, rebatePromotion, 1));
                    } else {
                        groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(promotion, selectedVoucher, rebatePromotion, 2));
                    }
                } else if (totalPrice > voucher.getValue()) {
                    groupTourOrderController.orderCoreData.orderSubmitData.magicCard = voucher;
                    groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(null, voucher, rebatePromotion, -1));
                } else {
                    groupTourOrderController.eventBus.putValue(com.meituan.android.ripperweaver.event.Event.getKey(PromotionSelectEvent.class), new PromotionSelectEvent(null, selectedVoucher, rebatePromotion, 2));
                }
            }
            groupTourOrderController.refreshSubject.onNext(null);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{voucher}, groupTourOrderController, changeQuickRedirect, false, "f30eff37a8f4ede9a565f6fdf6db0b00", new Class[]{Voucher.class}, Void.TYPE);
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * Stores the rebate promotion without any price checks and without a PromotionSelectEvent. The
     * next selection event includes it.
     */
    public static void onRebatePromotionSelected(GroupTourOrderController groupTourOrderController, TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderController, rebatePromotion}, null, changeQuickRedirect, true, "c879d62daaa93f8a49c8b6c5e2c12009", 4611686018427387904L, new Class[]{GroupTourOrderController.class, TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderController, rebatePromotion}, null, changeQuickRedirect, true, "c879d62daaa93f8a49c8b6c5e2c12009", new Class[]{GroupTourOrderController.class, TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, Void.TYPE);
            return;
        }
        if (!PatchProxy.isSupport(new Object[]{rebatePromotion}, groupTourOrderController, changeQuickRedirect, false, "1c71559c8dc80b83ee3b1bb57882e7f6", 4611686018427387904L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, Void.TYPE)) {
            if (groupTourOrderController.isOrderDataReady()) {
                // A null rebate is stored as given, which clears any earlier one.
                groupTourOrderController.orderCoreData.orderSubmitData.rebatePromotion = rebatePromotion;
            }
            groupTourOrderController.refreshSubject.onNext(null);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{rebatePromotion}, groupTourOrderController, changeQuickRedirect, false, "1c71559c8dc80b83ee3b1bb57882e7f6", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, Void.TYPE);
        groupTourOrderController.refreshSubject.onNext(null);
    }

    /**
     * The guard used by every handler before writing. It is true only when both orderCoreData and
     * its orderSubmitData are non-null.
     */
    private boolean isOrderDataReady() {
        boolean ready = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83d32081c8c8f2826e425540ac4499fb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            ready = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83d32081c8c8f2826e425540ac4499fb", new Class[0], Boolean.TYPE);
        } else if (this.orderCoreData != null && this.orderCoreData.orderSubmitData != null) {
            ready = true;
        }
        return ready;
    }

    /**
     * The only writer of singleSupplementCount. Writes are silently dropped when orderSubmitData
     * is missing.
     */
    private void setSingleSupplementCount(int singleSupplementCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(singleSupplementCount)}, this, changeQuickRedirect, false, "820b4bdff4a0a71ebc2eeec28c39c93d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(singleSupplementCount)}, this, changeQuickRedirect, false, "820b4bdff4a0a71ebc2eeec28c39c93d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (isOrderDataReady()) {
            this.orderCoreData.orderSubmitData.singleSupplementCount = singleSupplementCount;
        }
    }
}
