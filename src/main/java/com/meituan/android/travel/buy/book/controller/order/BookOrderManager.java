/*
 * Keeps one in-memory booking order and turns page events into saving, checking and submitting it.
 * Handlers subscribed on the RipperModel write into a shared BookOrderCoreData: the requirement
 * response, quantity, the stock choice, visitors and contacts. Each change pushes that object into
 * a 100 ms debounced subject, which stores it back into the model on the main thread. Refresh and
 * submit events feed two 300 ms debounced subjects. The first validates the stored order locally,
 * may warn about the closing time, and then submits it through OrderSubmitPresenter; the second
 * submits the stored order with no checks.
 */
package com.meituan.android.travel.buy.book.controller.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.BookOrderCoreData;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.OrderDealConfigData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.utils.RequiredLabelUtils;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each instance owns one BookOrderCoreData and three subjects, all created in the constructor
 * before any model event is subscribed. From then on, the handlers and the static pipeline methods
 * share that state.
 */
public class BookOrderManager {
    /**
     * Passed to every PatchProxy.isSupport check on this class's own methods. When a check
     * succeeds, the call goes through PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model is used both to subscribe to page events and to hold the saved order under the
     * BookOrderCoreData key. loadOrderCoreData reads it back from there.
     */
    private RipperModel ripper;
    /**
     * Created once and mutated in place by the setters. The same reference is what every subject
     * emission and every save carries.
     */
    private BookOrderCoreData orderCoreData;
    /**
     * Every emitter pushes the same orderCoreData reference. Only the last push within a 100 ms
     * quiet window reaches saveOrderCoreData.
     */
    private rx.subjects.PublishSubject updateSubject;//订单核心提交数据更新subject
    private rx.subjects.PublishSubject validateSubject;//校验（入口有限制）subject
    private rx.subjects.PublishSubject submitSubject;//提交（入口有限制）subject
    /**
     * Holds the activity and the event bus used by validateAndSubmit for reading stored values,
     * showing toasts and dialogs, and the final submitBookOrder call.
     */
    private OrderSubmitPresenter submitHelper;

    /**
     * The order of steps matters. orderCoreData must exist before the ids are written, because
     * each setter returns early on null. updateSubject must exist before initOrderEvent
     * subscribes, because every change handler calls getUpdateSubject().onNext.
     */
    public BookOrderManager(Activity activity, RipperModel ripper,
            long dealId, long orderId, RipperBlock container) {
        // If PatchProxy reports a replacement for this constructor, it runs through accessDispatch
        // and returns. None of the fields below are then set here.
        if (PatchProxy.isSupport(new Object[]{activity, ripper, new Long(dealId), new Long(orderId), container}, this, changeQuickRedirect, false, "394ddd699f245c93ff1d1d897f890268", 6917529027641081856L, new Class[]{Activity.class, RipperModel.class, Long.TYPE, Long.TYPE, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, ripper, new Long(dealId), new Long(orderId), container}, this, changeQuickRedirect, false, "394ddd699f245c93ff1d1d897f890268", new Class[]{Activity.class, RipperModel.class, Long.TYPE, Long.TYPE, RipperBlock.class}, Void.TYPE);
            return;
        }

        this.ripper = ripper;
        orderCoreData = new BookOrderCoreData();
        // Created before the subjects, because validateAndSubmit and loadOrderCoreData reach it
        // through orderManager.submitHelper.
        submitHelper = new OrderSubmitPresenter(activity, this.ripper, container);

        // Only fills the ids into the submit data. Nothing is emitted, so the order is not saved
        // to the model until the first change event arrives.
        initOrderCoreData(dealId, orderId);
        initOrderCalculateView();
        initOrderEvent();
    }

    /**
     * 初始化核心订单数据
     */
    private void initOrderCoreData(long dealId, long orderId) {
        // When PatchProxy takes over, neither id is written by the local body.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(orderId)}, this, changeQuickRedirect, false, "03823453aecdf1e50fa92f12103c1f12", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(orderId)}, this, changeQuickRedirect, false, "03823453aecdf1e50fa92f12103c1f12", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }

        // The two ids go into the same OrderCoreSubmitData, one call each; their order has no
        // effect on the result.
        initDealId(dealId);
        initOrderId(orderId);
    }

    /**
     * 初始化订单的 {@param dealId}
     */
    private void initDealId(long dealId) {
        // Same dispatch guard as the other methods. The else branch holds the normal path.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "a4dac4d4453136ff2ca6fc2734fd1715", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "a4dac4d4453136ff2ca6fc2734fd1715", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // When the core data or its submit part is null, the deal id is dropped without any
            // message.
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }
            OrderCoreSubmitData orderCoreSubmitData = orderCoreData.orderCoreSubmitData;
            // A second guard keyed on OrderCoreSubmitData's own redirect field can take over the
            // field write.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "c25810c8edf4889cd15e39a57de61947", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "c25810c8edf4889cd15e39a57de61947", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            orderCoreSubmitData.dealId = dealId;
        }
    }

    /**
     * Mirrors initDealId for the order id, with the same null check and the same nested guard on
     * OrderCoreSubmitData.
     */
    private void initOrderId(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "df9b927f6dd057de0c036348de7d4a3a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "df9b927f6dd057de0c036348de7d4a3a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }
            OrderCoreSubmitData orderCoreSubmitData = orderCoreData.orderCoreSubmitData;
            if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "c1e991908dc1c49cb7ef4f73f7ee93ce", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "c1e991908dc1c49cb7ef4f73f7ee93ce", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // Written directly into the shared submit data, so the next save carries it.
            orderCoreSubmitData.orderId = orderId;
        }
    }

    /**
     * 初始化计算数据的事件关系
     */
    private void initOrderCalculateView() {
        // The 100 ms debounce merges bursts of edits. For example, a visitor event and a contact
        // event 30 ms apart cause a single save, 100 ms after the second one. The save then runs
        // on the Android main thread.
        updateSubject = rx.subjects.PublishSubject.create();//初始化更新Subject
        //数据更新后保存订单内核数据
        updateSubject.asObservable().debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> saveOrderCoreData(this, ripper, object));
    }

    /**
     * 初始化订单所有事件
     */
    private void initOrderEvent() {
        validateSubject = rx.subjects.PublishSubject.create();//校验Subject
        // A 300 ms debounce collapses repeated refresh events. Two within 300 ms start a single
        // validation, run on the main thread because it may show a toast or a dialog.
        validateSubject.asObservable().debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> validateAndSubmit(this, object));

        // Submit events skip validation entirely. This subject has the same 300 ms collapse, so
        // quick repeated submit events post one order.
        submitSubject = rx.subjects.PublishSubject.create();
        //订单提交subject
        submitSubject.asObservable().debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> loadOrderCoreData(this, ripper, object));

        //业务订阅
        initRipperObserver();
    }

    private void initRipperObserver() {
        // Splits the model subscriptions into data-change listeners and the two action events.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80398de358bf105469e81858ac131651", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80398de358bf105469e81858ac131651", new Class[0], Void.TYPE);
        } else {
            //日程事件监听
            initCalendarEvent();

            //刷新事件监听
            initRefreshEvent();
        }
    }

    /**
     * 日程事件监听
     */
    private void initCalendarEvent() {
        // Registers five independent subscriptions on the model. Each one writes one part of the
        // core data and then queues a save.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc52cc57a9fdbe2342caf16507d43068", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc52cc57a9fdbe2342caf16507d43068", new Class[0], Void.TYPE);
        } else {
            registerPrimaryZipData();
            registerCloseRefreshEvent();
            registerTicketStockChangedEvent();
            registerVisitorChangedEvent();
            registerContactChangedEvent();
        }
    }

    /**
     * 初始子订单前端布局数据
     */
    private void registerPrimaryZipData() {
        // Listens for the combined requirement response. It writes the deal configuration from
        // that response into orderDealConfigData, which validateAndSubmit later relies on.
        this.ripper.getObservable(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, null).subscribe(new rx.functions.Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(PrimaryZipResponseData zipData) {
                if (PatchProxy.isSupport(new Object[]{zipData}, this, changeQuickRedirect, false, "d61bd5128f57d6fd6500adfe7bb41b08", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{zipData}, this, changeQuickRedirect, false, "d61bd5128f57d6fd6500adfe7bb41b08", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    return;
                }

                // A missing or unsuccessful bookRequireData leaves the configuration untouched, so
                // calendarType and the required flags keep their earlier values.
                if (zipData.bookRequireData != null
                        && zipData.bookRequireData.isSuccess()) {
                    // calendarType is true when the response marks the travel date as required. In
                    // that case validation demands a non-empty travelDate before any submit.
                    boolean calendarType = RequiredLabelUtils.isLabelRequired(zipData.bookRequireData.data.travelDate);
                    updateOrderDealConfig(calendarType,
                            zipData.bookRequireData.data.visitorRequired,
                            zipData.bookRequireData.data.contactPersonRequired,
                            zipData.bookRequireData.data.frontierTime,
                            zipData.bookRequireData.data.commitUrl);
                    // Without a required date, an empty travelDate and the response's
                    // sellPriceByCent are written and a save is queued at once. No date selection
                    // is needed to price the order.
                    if (!calendarType) {
                        updateTravelDate("", zipData.bookRequireData.data.sellPriceByCent);
                        getUpdateSubject().onNext(getOrderCoreData());
                    }
                }
            }
        });
    }

    private void registerCloseRefreshEvent() {
        // The Integer delivered under the CloseEvent key is taken as the ticket quantity and
        // written into the submit data. A save is then queued.
        this.ripper.getObservable(Event.getKey(CloseEvent.class), Integer.class, null).subscribe(new rx.functions.Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Integer quantity) {
                if (PatchProxy.isSupport(new Object[]{quantity}, this, changeQuickRedirect, false, "156f5144fc09caf50e190ec638a4ea99", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{quantity}, this, changeQuickRedirect, false, "156f5144fc09caf50e190ec638a4ea99", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }

                setQuantity(quantity);
                getUpdateSubject().onNext(getOrderCoreData());
            }
        });
    }

    /**
     * 选定票务库存变化事件
     */
    private void registerTicketStockChangedEvent() {
        // The TicketStockInfo delivered under the ShowDialogEvent key sets both fields at once.
        // Its name becomes travelDate and its maxCount becomes sellPrice.
        this.ripper.getObservable(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, null).subscribe(new rx.functions.Action1<TicketStockInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TicketStockInfo stockInfo) {
                if (PatchProxy.isSupport(new Object[]{stockInfo}, this, changeQuickRedirect, false, "4de4d6547cd162109e771eadf7bedffc", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stockInfo}, this, changeQuickRedirect, false, "4de4d6547cd162109e771eadf7bedffc", new Class[]{TicketStockInfo.class}, Void.TYPE);
                    return;
                }

                int sellPrice = stockInfo.maxCount;//总价
                updateTravelDate(stockInfo.name, sellPrice);
                getUpdateSubject().onNext(getOrderCoreData());
            }
        });
    }

    /**
     * 选定游玩人变化事件
     */
    private void registerVisitorChangedEvent() {
        // Replaces the whole visitor list with the one from the package. These are the items
        // validateAndSubmit later checks one by one.
        this.ripper.getObservable(Event.getKey(VisitorLoadEvent.class), TravelVisitorsPackage.class, null).subscribe(new rx.functions.Action1<TravelVisitorsPackage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TravelVisitorsPackage visitorsPackage) {
                if (PatchProxy.isSupport(new Object[]{visitorsPackage}, this, changeQuickRedirect, false, "5907f65856d79c7726d867ae8c770ff9", 4611686018427387904L, new Class[]{TravelVisitorsPackage.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visitorsPackage}, this, changeQuickRedirect, false, "5907f65856d79c7726d867ae8c770ff9", new Class[]{TravelVisitorsPackage.class}, Void.TYPE);
                    return;
                }

                // A null package is ignored, so the earlier visitor list stays in place and no
                // save is queued.
                if (visitorsPackage != null) {
                    setVisitors(visitorsPackage.visitors);
                    getUpdateSubject().onNext(getOrderCoreData());
                }
            }
        });
    }

    /**
     * 选定联系人变化事件
     */
    private void registerContactChangedEvent() {
        // Stores the contact from the ContactsFocusEvent key and queues a save.
        this.ripper.getObservable(Event.getKey(ContactsFocusEvent.class), TravelContacts.class, null).subscribe(new rx.functions.Action1<TravelContacts>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TravelContacts contacts) {
                if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "e1e61ff6ed1620323578e9c31bd9d238", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "e1e61ff6ed1620323578e9c31bd9d238", new Class[]{TravelContacts.class}, Void.TYPE);
                    return;
                }

                // A null contact is still stored. When contactPersonRequired is set, the next
                // validation then reports the contact as missing.
                if (getOrderCoreData() != null) {
                    setContacts(contacts);
                    getUpdateSubject().onNext(getOrderCoreData());
                }
            }
        });
    }

    /**
     * 其他事件监听
     */
    private void initRefreshEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "058a84661d1113f2c19f2d065b03f3c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "058a84661d1113f2c19f2d065b03f3c5", new Class[0], Void.TYPE);
        } else {
            // A BuyRefreshEvent starts the checked path: validation, a possible closing-time
            // dialog, and then submit.
            this.ripper.getObservable(Event.getKey(BuyRefreshEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object object) {
                    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "7b564e246c4c195317fd9df1ec2d560b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "7b564e246c4c195317fd9df1ec2d560b", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }

                    triggerValidate();
                }
            });

            // A BuySubmitEvent starts the direct path. loadOrderCoreData submits the saved order
            // with no local checks.
            this.ripper.getObservable(Event.getKey(BuySubmitEvent.class), Object.class).subscribe(new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object object) {
                    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e69f8d63cc844ae279e6405393685f4b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e69f8d63cc844ae279e6405393685f4b", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }

                    triggerSubmit();
                }
            });
        }
    }

    /******************************* 操作内核提交数据的方法api *******************************/

    /**
     * 设置购票数量
     */
    private void setQuantity(int quantity) {
        // The setters below only write fields. The caller must push to updateSubject afterwards,
        // or the model keeps the old snapshot.
        if (PatchProxy.isSupport(new Object[]{new Integer(quantity)}, this, changeQuickRedirect, false, "4333c0ab2f9c0a76101a7edd6d87a9e0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(quantity)}, this, changeQuickRedirect, false, "4333c0ab2f9c0a76101a7edd6d87a9e0", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // No-op when the submit part is missing, as in every setter here.
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }
            orderCoreData.orderCoreSubmitData.quantity = quantity;
        }
    }

    /**
     * 设置取票人信息
     */
    private void setContacts(TravelContacts contacts) {
        // Stores the reference as given, including null.
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "8699f4ffe48e36372a39b96b3caf9fed", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "8699f4ffe48e36372a39b96b3caf9fed", new Class[]{TravelContacts.class}, Void.TYPE);
        } else {
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }
            orderCoreData.orderCoreSubmitData.contacts = contacts;
        }
    }

    /**
     * 更新游玩日期
     */
    private void updateTravelDate(String travelDate, int sellPrice) {
        // travelDate and sellPrice are always written together. A stock choice or a dateless
        // response therefore replaces both at once.
        if (PatchProxy.isSupport(new Object[]{travelDate, new Integer(sellPrice)}, this, changeQuickRedirect, false, "9e0430e9a4d2ee5b8129f0093936eb16", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDate, new Integer(sellPrice)}, this, changeQuickRedirect, false, "9e0430e9a4d2ee5b8129f0093936eb16", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }

            // Logs every date change, including the empty string written for dateless deals.
            LoganTracer.writeLog("BookOrderManager", "updateTravelDate", "travelDate:" + travelDate);
            orderCoreData.orderCoreSubmitData.travelDate = travelDate;
            orderCoreData.orderCoreSubmitData.sellPrice = sellPrice;
        }
    }

    /**
     * 设置游玩人信息
     */
    private void setVisitors(List visitors) {
        // The list is raw-typed. validateAndSubmit iterates it as TravelContacts, so its elements
        // must be of that type.
        if (PatchProxy.isSupport(new Object[]{visitors}, this, changeQuickRedirect, false, "70bfaecdd9681426deefc68802e89a92", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitors}, this, changeQuickRedirect, false, "70bfaecdd9681426deefc68802e89a92", new Class[]{List.class}, Void.TYPE);
        } else {
            if (orderCoreData == null || orderCoreData.orderCoreSubmitData == null) {
                return;
            }
            orderCoreData.orderCoreSubmitData.visitors = visitors;
        }
    }

    /**
     * Copies the requirement flags, the frontier time and the commit URL into orderDealConfigData.
     * Validation and the closing-time check read these values.
     */
    private void updateOrderDealConfig(boolean calendarType, boolean requiredVisitors, boolean requiredContacts, BookRequireResponseData.AdvanceBuyTime frontierTime, String commitUrl) {
        if (PatchProxy.isSupport(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0), new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0), frontierTime, commitUrl}, this, changeQuickRedirect, false, "537ffa9d39eae27deef08b2251c491cd", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0), new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0), frontierTime, commitUrl}, this, changeQuickRedirect, false, "537ffa9d39eae27deef08b2251c491cd", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE);
        } else {
            // Checks orderDealConfigData, not orderCoreSubmitData. A missing config part leaves
            // all five fields unset.
            if (orderCoreData == null || orderCoreData.orderDealConfigData == null) {
                return;
            }
            OrderDealConfigData orderDealConfigData = orderCoreData.orderDealConfigData;
            // OrderDealConfigData's own redirect can take over the five field writes.
            if (PatchProxy.isSupport(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0), new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0), frontierTime, commitUrl}, orderDealConfigData, OrderDealConfigData.changeQuickRedirect, false, "0243417ce38a6c30bfbc970613a24cbb", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0), new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0), frontierTime, commitUrl}, orderDealConfigData, OrderDealConfigData.changeQuickRedirect, false, "0243417ce38a6c30bfbc970613a24cbb", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, BookRequireResponseData.AdvanceBuyTime.class, String.class}, Void.TYPE);
                return;
            }
            // Stored as given, frontierTime may be null. In that case nearCloseTime is false and
            // no closing-time reminder is ever shown.
            orderDealConfigData.calendarType = calendarType;
            orderDealConfigData.requiredVisitors = requiredVisitors;
            orderDealConfigData.requiredContacts = requiredContacts;
            orderDealConfigData.frontierTime = frontierTime;
            orderDealConfigData.directlyCommitUrl = commitUrl;
        }
    }

    public BookOrderCoreData getOrderCoreData() {
        // Returns the live shared object, not a copy. Changes made through it appear in the next
        // save.
        return orderCoreData;
    }

    /**
     * 返回提交数据更新事件emmiter
     */
    public rx.subjects.PublishSubject getUpdateSubject() {
        // Null until initOrderCalculateView has run inside the constructor.
        return updateSubject;
    }

    /******************************* 填单校验和提交总事件 *******************************/

    private void triggerValidate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e68401e25183c1949c57c942d6f86a69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e68401e25183c1949c57c942d6f86a69", new Class[0], Void.TYPE);
        } else {
            // Emits null as a pure signal. validateAndSubmit ignores its object argument.
            validateSubject.onNext(null);
        }
    }

    private void triggerSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bc4424242199ba4ed684d9c7b4bee2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bc4424242199ba4ed684d9c7b4bee2e", new Class[0], Void.TYPE);
        } else {
            // The null value is only a trigger. loadOrderCoreData reads the order from the model
            // instead.
            submitSubject.onNext(null);
        }
    }

    public static void saveOrderCoreData(BookOrderManager orderManager, RipperModel model, Object object) {
        // Writes the manager's current core data under the BookOrderCoreData key. The object
        // argument, which is the same data, is not used.
        if (PatchProxy.isSupport(new Object[]{orderManager, model, object}, null, changeQuickRedirect, true, "3ba7dfbb2ee07073060b2498d5a21632", 4611686018427387904L, new Class[]{BookOrderManager.class, RipperModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderManager, model, object}, null, changeQuickRedirect, true, "3ba7dfbb2ee07073060b2498d5a21632", new Class[]{BookOrderManager.class, RipperModel.class, Object.class}, Void.TYPE);
        } else {
            //保存订单内核数据
            model.putValue(Event.getKey(BookOrderCoreData.class), orderManager.getOrderCoreData());
        }
    }

    public static void validateAndSubmit(BookOrderManager orderManager, Object object) {
        // Runs local checks, returns early with a toast when any fails, then checks the closing
        // time for same-day visits and submits. It reads the order from submitHelper's event bus,
        // not from the manager's field.
        if (PatchProxy.isSupport(new Object[]{orderManager, object}, null, changeQuickRedirect, true, "87bc0955b95dfd64768a9701fb1b8498", 4611686018427387904L, new Class[]{BookOrderManager.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderManager, object}, null, changeQuickRedirect, true, "87bc0955b95dfd64768a9701fb1b8498", new Class[]{BookOrderManager.class, Object.class}, Void.TYPE);
            return;
        }

        OrderSubmitPresenter submitHelper = orderManager.submitHelper;
        // OrderSubmitPresenter's redirect can take over the whole validate-and-submit flow.
        if (PatchProxy.isSupport(new Object[0], submitHelper, OrderSubmitPresenter.changeQuickRedirect, false, "cc5729caa679c47532c4bc7b1d438ef2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], submitHelper, OrderSubmitPresenter.changeQuickRedirect, false, "cc5729caa679c47532c4bc7b1d438ef2", new Class[0], Void.TYPE);
            return;
        }

        // If nothing is stored under the BookOrderCoreData key, the method returns without a
        // message or a submit.
        BookOrderCoreData orderCoreData = submitHelper.eventBus.getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
        if (orderCoreData == null) {
            return;
        }
        // The requirement response is needed for the checks, so its absence also ends the flow
        // quietly.
        PrimaryZipResponseData zipData = submitHelper.eventBus.getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        if (zipData == null) {
            return;
        }

        // A null context makes errorTip null, so the flow goes on past the toast straight to the
        // date check and the submit.
        Context context = submitHelper.activityRef.get();
        BookRequireResponseData bookRequireData = zipData.bookRequireData;
        //本地校验填单信息，得到错误提示
        String errorTip;
        // Each branch assigns errorTip exactly once. The checks run in order: date, visitor list,
        // each visitor, then contact. A break out of checkOrder keeps the first failure.
        checkOrder:
        {
            // RequiredLabelUtils' redirect can supply the error text instead of the checks below.
            if (PatchProxy.isSupport(new Object[]{context, orderCoreData, bookRequireData}, null, RequiredLabelUtils.changeQuickRedirect, true, "ce01e4f91e389d3f6566eaa0b21a8d7f", 4611686018427387904L, new Class[]{Context.class, BookOrderCoreData.class, BookRequireResponseData.class}, String.class)) {
                errorTip = (String) PatchProxy.accessDispatch(new Object[]{context, orderCoreData, bookRequireData}, null, RequiredLabelUtils.changeQuickRedirect, true, "ce01e4f91e389d3f6566eaa0b21a8d7f", new Class[]{Context.class, BookOrderCoreData.class, BookRequireResponseData.class}, String.class);
            } else if (context == null) {
                errorTip = null;
            } else if (orderCoreData == null || bookRequireData == null || !bookRequireData.isSuccess()) {
                // Used when the order or the response is missing or unsuccessful, before any field
                // is read.
                errorTip = "\u8bf7\u6b63\u786e\u586b\u5199\u4fe1\u606f";
            } else if (orderCoreData.orderDealConfigData.calendarType
                    && TextUtils.isEmpty(orderCoreData.orderCoreSubmitData.travelDate)) {
                // The message names the response's own date label when one is present, and falls
                // back to a generic date prompt otherwise.
                if (bookRequireData.data.travelDate != null
                        && !TextUtils.isEmpty(bookRequireData.data.travelDate.label)) {
                    errorTip = context.getString(R.string.trip_travel__travel_submit_buy_order_select_toast,
                            bookRequireData.data.travelDate.label);
                } else {
                    errorTip = context.getString(R.string.trip_travel__buy_order_book_date_please_choose_date);
                }
                LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u65e5\u671ferrorTip:" + errorTip);
            } else {
                // An empty visitor list gives the add-visitor message and stops. The contact check
                // is not reached.
                if (bookRequireData.data.visitorRequired) {
                    if (CollectionUtils2.isEmpty(orderCoreData.orderCoreSubmitData.visitors)) {
                        errorTip = context.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast,
                                context.getResources().getString(R.string.trip_travel__travel_buy_order_visitor_title));
                        LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u6e38\u73a9\u4ebaerrorTip:" + errorTip);
                        break checkOrder;
                    }
                    // The first visitor with a validation message stops the loop. The toast shows
                    // a generic input message; the detailed text only goes to the log.
                    Iterator<TravelContacts> iterator = orderCoreData.orderCoreSubmitData.visitors.iterator();
                    while (iterator.hasNext()) {
                        // Passes 2 as the last argument here, while the contact check below passes
                        // 1.
                        String visitorErrorTip = TravelContactsUtils.getValidationMessage(context, iterator.next(), null, 2);
                        if (!TextUtils.isEmpty(visitorErrorTip)) {
                            LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u6e38\u73a9\u4ebaerrorTip:" + visitorErrorTip);
                            errorTip = context.getString(R.string.trip_travel__travel_submit_buy_order_input_visitor_toast);
                            break checkOrder;
                        }
                    }
                }
                // Reached only when the date and visitor checks pass. A null contact gives the
                // add-contact message.
                if (bookRequireData.data.contactPersonRequired) {
                    if (orderCoreData.orderCoreSubmitData.contacts == null) {
                        errorTip = context.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast,
                                context.getResources().getString(R.string.trip_travel__travel_buy_order_ticket_person_title));
                        LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u8054\u7cfb\u4ebaerrorTip:" + errorTip);
                    } else {
                        // A non-empty message from TravelContactsUtils becomes the error; an empty
                        // one is replaced by null.
                        errorTip = TravelContactsUtils.getValidationMessage(context, orderCoreData.orderCoreSubmitData.contacts, null, 1);
                        if (!TextUtils.isEmpty(errorTip)) {
                            LoganTracer.writeLog("TravelTicketSubmit", "client_verify", "\u8054\u7cfb\u4ebaerrorTip:" + errorTip);
                        } else {
                            errorTip = null;
                        }
                    }
                } else {
                    // When no contact is required, passing the earlier checks means no error.
                    errorTip = null;
                }
            }
        }

        // Any non-empty error stops the flow here. The toast is shown only while the activity
        // reference still resolves.
        if (!TextUtils.isEmpty(errorTip)) {
            if (submitHelper.activityRef != null && submitHelper.activityRef.get() != null) {
                ToastUtils.showToast(submitHelper.activityRef.get(), errorTip, true);
            }
            return;
        }

        OrderDealConfigData orderDealConfigData = orderCoreData.orderDealConfigData;
        // The closing-time reminder applies only to required-date orders whose travelDate is
        // today.
        if (orderDealConfigData.calendarType && DateUtils.isToday(orderCoreData.orderCoreSubmitData.travelDate)) {
            long now = ServerTime.currentTimeMillis();
            //是否临近闭园时间
            boolean nearCloseTime;
            if (PatchProxy.isSupport(new Object[]{new Long(now)}, orderDealConfigData, OrderDealConfigData.changeQuickRedirect, false, "68597e7cf37747d555fa65c6ad9a3c29", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
                nearCloseTime = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(now)}, orderDealConfigData, OrderDealConfigData.changeQuickRedirect, false, "68597e7cf37747d555fa65c6ad9a3c29", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                // Compares the remaining value with warningTime * 60. For example, warningTime 30
                // gives a threshold of 1800, so a remaining 1200 counts as near closing.
                nearCloseTime = orderDealConfigData.frontierTime != null
                        && orderDealConfigData.getFrontierRemainingTime(now) <= orderDealConfigData.frontierTime.warningTime * 60L;
            }
            if (nearCloseTime) {
                //闭园时间提醒
                if (PatchProxy.isSupport(new Object[]{orderCoreData}, submitHelper, OrderSubmitPresenter.changeQuickRedirect, false, "acb743033474660bfb84183a82b8d629", 4611686018427387904L, new Class[]{BookOrderCoreData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderCoreData}, submitHelper, OrderSubmitPresenter.changeQuickRedirect, false, "acb743033474660bfb84183a82b8d629", new Class[]{BookOrderCoreData.class}, Void.TYPE);
                    return;
                }
                if (submitHelper.activityRef != null && orderCoreData != null) {
                    Context reminderContext = submitHelper.activityRef.get();
                    if (reminderContext != null) {
                        // Uses a fresh server time and integer division. A remaining 1200 shows 20
                        // minutes, while a remaining 59 gives 0 and selects the closed message.
                        long leftMinutes = orderCoreData.orderDealConfigData.getFrontierRemainingTime(ServerTime.currentTimeMillis()) / 60L;
                        String reminderText;
                        if (leftMinutes <= 0L) {
                            reminderText = reminderContext.getString(R.string.trip_travel__buy_order_book_date_park_closed);
                        } else {
                            reminderText = reminderContext.getString(R.string.trip_travel__buy_order_book_date_warning_text,
                                    String.valueOf(leftMinutes));
                        }
                        LoganTracer.writeLog("TravelTicketSubmit", "client_close_time_reminder",
                                "\u95ed\u56ed\u65f6\u95f4\u63d0\u9192:" + reminderText);
                        // The dialog gets the event bus and leftMinutes. Any later submit depends
                        // on the dialog, not on this method.
                        DialogHelper.showSubmitDialog(reminderContext, submitHelper.eventBus, leftMinutes, reminderText);
                    }
                }
                return;
            }
        }
        // Reached only when every local check passes and no reminder was needed.
        submitHelper.submitBookOrder(orderCoreData);
    }

    public static void loadOrderCoreData(BookOrderManager orderManager, RipperModel model, Object object) {
        // Submits the order saved in the model with no local checks, going straight to
        // submitHelper.
        if (PatchProxy.isSupport(new Object[]{orderManager, model, object}, null, changeQuickRedirect, true, "f96a1b37457d18838b500fb441c6f5ec", 4611686018427387904L, new Class[]{BookOrderManager.class, RipperModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderManager, model, object}, null, changeQuickRedirect, true, "f96a1b37457d18838b500fb441c6f5ec", new Class[]{BookOrderManager.class, RipperModel.class, Object.class}, Void.TYPE);
            return;
        }

        //加载子订单提交数据并且提交
        BookOrderCoreData orderCoreData = model.getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
        // If no save has happened yet, the value read from the model is null, and that null is
        // passed to submitBookOrder.
        orderManager.submitHelper.submitBookOrder(orderCoreData);
    }
}
