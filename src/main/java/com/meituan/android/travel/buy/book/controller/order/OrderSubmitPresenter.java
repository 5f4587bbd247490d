/*
 * Sends a ticket booking order and acts on the server's answer. The constructor registers a
 * TicketBookOrderModel on the RipperModel bus and subscribes to SubmitResult values under the
 * SubmitOrderResponseData key. submitBookOrder then builds a BookOrderRequestData from the shared
 * BookOrderCoreData, account, device and location data, loads it into that model, requests the key
 * and shows a progress dialog. Each result closes the dialog and then either shows an error toast
 * or copies the order id, trade number and pay token into the shared BookOrderCoreData before
 * posting under the BookEvent key. The Activity is held only weakly, and the UI steps check it and
 * do nothing once it is gone.
 */
package com.meituan.android.travel.buy.book.controller.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.book.event.BookEvent;
import com.meituan.android.travel.buy.book.model.TicketBookOrderModel;
import com.meituan.android.travel.buy.book.model.TicketBookOrderModel.SubmitResult;
import com.meituan.android.travel.buy.book.retrofit.bean.BookOrderRequestData;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.BookOrderCoreData;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.OrderSubmitResult;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.finger.FingerprintCompat;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.functions.Action1;

public final class OrderSubmitPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A weak reference lets the presenter avoid keeping a finished Activity alive. It stays null
     * when the constructor was given a null activity, and getActivity and submitBookOrder treat
     * that case the same as a cleared reference.
     */
    WeakReference<Activity> activityRef;
    RipperModel eventBus;
    /**
     * Holds the last dialog opened by showProgress; dismissProgress closes it when a result
     * arrives.
     */
    protected ProgressDialog progressDialog;
    /**
     * Set only for a non-null activity. submitBookOrder reads it only after it has found a live
     * context, which needs that same activity, so it is set whenever it is used.
     */
    private GeoLocator geoLocator;
    private TicketBookOrderModel orderModel;

    public OrderSubmitPresenter(Activity activity, RipperModel eventBus, RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{activity, eventBus, block}, this, changeQuickRedirect, false, "11b4af953e9614afc0b79bcb2bae8797", 6917529027641081856L, new Class[]{Activity.class, RipperModel.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, eventBus, block}, this, changeQuickRedirect, false, "11b4af953e9614afc0b79bcb2bae8797", new Class[]{Activity.class, RipperModel.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        }
        this.eventBus = eventBus;
        if (activity != null) {
            this.geoLocator = GeoLocatorFactory.create(activity);
        }
        // The model takes getActivity(), so activityRef must already be assigned above. The model
        // is put on the bus before onModelLoaded subscribes to the same key.
        this.orderModel = new TicketBookOrderModel(Event.getKey(SubmitOrderResponseData.class), getActivity(), block);
        eventBus.putModel(this.orderModel);
        onModelLoaded();
    }

    // Listens for submit order responses
    private void onModelLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d679029ffd35bd3ce205fd09587150ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d679029ffd35bd3ce205fd09587150ba", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c880a2ba02d3ec26b780960de0bbf01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c880a2ba02d3ec26b780960de0bbf01", new Class[0], Void.TYPE);
        } else {
            // Each SubmitResult published under the SubmitOrderResponseData key reaches this
            // callback, which is the only place that closes the submit dialog.
            this.eventBus.getObservable(Event.getKey(SubmitOrderResponseData.class), SubmitResult.class).subscribe(new Action1<SubmitResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(SubmitResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "07857145da063415b93061fd34e3ff92", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "07857145da063415b93061fd34e3ff92", new Class[]{SubmitResult.class}, Void.TYPE);
                        return;
                    }
                    // The dialog is dismissed first, so every outcome (null, error or success)
                    // ends the wait that submitBookOrder started.
                    OrderSubmitPresenter.dismissProgress(OrderSubmitPresenter.this);
                    // A null result shows the default order error text, because showError replaces
                    // a null hint.
                    if (result == null) {
                        OrderSubmitPresenter.this.showError(null);
                    } else if ((result.error == null ? 1 : 0) == 0) {
                        OrderSubmitPresenter.this.transportError(result);
                    } else {
                        OrderSubmitPresenter.this.jumpOrderNextStep(result);
                    }
                }
            });
        }
    }

    /**
     * Builds the request, and only if that succeeds does it clear the earlier submit result, load
     * the model and fire it. A null request sends nothing and opens no dialog.
     */
    public final void submitBookOrder(BookOrderCoreData orderCoreData) {
        BookOrderRequestData getRequest;
        if (PatchProxy.isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "48515069cf219307399f257ad7730e24", 4611686018427387904L, new Class[]{BookOrderCoreData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "48515069cf219307399f257ad7730e24", new Class[]{BookOrderCoreData.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "d2502b0f619253b67bbcdc0d779acdda", 4611686018427387904L, new Class[]{BookOrderCoreData.class}, BookOrderRequestData.class)) {
            getRequest = (BookOrderRequestData) PatchProxy.accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "d2502b0f619253b67bbcdc0d779acdda", new Class[]{BookOrderCoreData.class}, BookOrderRequestData.class);
        } else {
            Context context;
            if (this.activityRef != null) {
                context = (Context) this.activityRef.get();
            } else {
                context = null;
            }
            // No request is built when there is no live context, or when the core data lacks its
            // deal config or its submit data.
            if (context == null) {
                getRequest = null;
            } else if (orderCoreData == null || orderCoreData.orderDealConfigData == null || orderCoreData.orderCoreSubmitData == null) {
                getRequest = null;
            } else {
                PassportAccount passportAccount = PassportManager.getAccount(context);
                BookOrderRequestData bookOrderRequestData = new BookOrderRequestData();
                bookOrderRequestData.userid = passportAccount.getUserId(context);
                bookOrderRequestData.dealId = orderCoreData.orderCoreSubmitData.dealId;
                bookOrderRequestData.orderId = orderCoreData.orderCoreSubmitData.orderId;
                // travelDate is sent only for calendar-type deals; otherwise the field keeps its
                // default.
                if (orderCoreData.orderDealConfigData.calendarType) {
                    bookOrderRequestData.travelDate = orderCoreData.orderCoreSubmitData.travelDate;
                }
                OrderCoreSubmitData orderCoreSubmitData = orderCoreData.orderCoreSubmitData;
                int totalPrice;
                if (PatchProxy.isSupport(new Object[0], orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "022bb7697a21902020fb7bd463a9666c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    totalPrice = (Integer) PatchProxy.accessDispatch(new Object[0], orderCoreSubmitData, OrderCoreSubmitData.changeQuickRedirect, false, "022bb7697a21902020fb7bd463a9666c", new Class[0], Integer.TYPE);
                } else {
                    // Total price in cents, never negative
                    totalPrice = orderCoreSubmitData.sellPrice * orderCoreSubmitData.quantity;
                    // Example: a sellPrice of 1500 and a quantity of 3 give 4500. A product below
                    // zero, such as from a negative quantity, is clamped to 0.
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                }
                // The total and the unit price are both sent in cents, with quantity alongside
                // them.
                bookOrderRequestData.totalPriceByCent = totalPrice;
                bookOrderRequestData.sellPriceByCent = orderCoreData.orderCoreSubmitData.sellPrice;
                bookOrderRequestData.quantity = orderCoreData.orderCoreSubmitData.quantity;
                bookOrderRequestData.commitUrl = orderCoreData.orderDealConfigData.directlyCommitUrl;
                // Contacts and visitors are attached only when the deal config requires them. An
                // empty or null visitor list leaves visitors unset.
                if (orderCoreData.orderDealConfigData.requiredContacts) {
                    bookOrderRequestData.contactPerson = TravelContactsMapper.toMap(orderCoreData.orderCoreSubmitData.contacts);
                }
                if (orderCoreData.orderDealConfigData.requiredVisitors) {
                    List<TravelContacts> visitorList = orderCoreData.orderCoreSubmitData.visitors;
                    if (!CollectionUtils2.isCollectionEmpty(visitorList)) {
                        bookOrderRequestData.visitors = TravelContactsMapper.toMapList(visitorList);
                    }
                }
                bookOrderRequestData.commitUrl = orderCoreData.orderDealConfigData.directlyCommitUrl;
                // Every built request carries the device fingerprint, app version, uuid and city
                // id.
                bookOrderRequestData.fingerprint = FingerprintCompat.getInstance(context).fingerprint();
                bookOrderRequestData.version = AppConfig.getInstance().getVersion();
                bookOrderRequestData.uuid = AppConfig.getInstance().getUuid();
                bookOrderRequestData.cityId = this.geoLocator.getCityId();
                getRequest = bookOrderRequestData;
            }
        }
        if (getRequest != null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94d93e653facd95809b35f27711ab876", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94d93e653facd95809b35f27711ab876", new Class[0], Void.TYPE);
            } else {
                // Calls reset on the OrderSubmitResult left in the shared core data by an earlier
                // submission, before the new request goes out; jumpOrderNextStep fills that same
                // object when the answer arrives.
                BookOrderCoreData orderCoreData2 = this.eventBus.getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
                if (!(orderCoreData2 == null || orderCoreData2.orderSubmitResult == null)) {
                    orderCoreData2.orderSubmitResult.reset();
                }
            }
            // apiPath and requestData must be on the model before loadData asks the registered
            // model for this key.
            this.orderModel.apiPath = orderCoreData.orderDealConfigData.directlyCommitUrl;
            this.orderModel.requestData = getRequest;
            // Requests data for the same key the constructor's model was registered and subscribed
            // under.
            this.eventBus.requestData(Event.getKey(SubmitOrderResponseData.class));
            // The dialog is opened after the request fires, and the subscriber in onModelLoaded
            // dismisses it.
            showProgress(R.string.trip_travel__travel_submit_order_info);
        }
    }

    /**
     * Shows hint as a toast and falls back to the trip_travel__order_error string when hint is
     * null or empty. Nothing happens when the Activity is gone.
     */
    void showError(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "d22f509564b14183cd91d9ec3e082c04", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "d22f509564b14183cd91d9ec3e082c04", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            if (TextUtils.isEmpty(hint)) {
                hint = activity.getString(R.string.trip_travel__order_error);
            }
            TravelCompatUtils.showToast(activity, hint, true);
        }
    }

    /**
     * Returns null both when no activity was given and when the weak reference has been cleared.
     */
    Activity getActivity() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73c2a6c1818769b2394598fc3852b4ce", 4611686018427387904L, new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73c2a6c1818769b2394598fc3852b4ce", new Class[0], Activity.class) : this.activityRef != null ? this.activityRef.get() : null;
    }

    private void showProgress(int messageResId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(messageResId)}, this, changeQuickRedirect, false, "ff14aab7c17c9d3f21ede6d41ef2e776", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(messageResId)}, this, changeQuickRedirect, false, "ff14aab7c17c9d3f21ede6d41ef2e776", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        // A finishing or missing Activity gets no dialog, and in that case progressDialog keeps
        // its previous value.
        if (activity != null && !activity.isFinishing()) {
            this.progressDialog = ProgressDialog.show(activity, "", activity.getString(messageResId));
            this.progressDialog.setIndeterminate(true);
            // The back key can cancel the dialog, but touches outside it cannot.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Acts only when the result carries an error. It shows the error's message, or the default
     * order error text when that message is empty, and only while the Activity exists.
     */
    private void transportError(SubmitResult submitResult) {
        if (PatchProxy.isSupport(new Object[]{submitResult}, this, changeQuickRedirect, false, "4c78e0f0ccb96aeb439884c46ecc63ae", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitResult}, this, changeQuickRedirect, false, "4c78e0f0ccb96aeb439884c46ecc63ae", new Class[]{SubmitResult.class}, Void.TYPE);
            return;
        }
        Throwable error = submitResult.error;
        if (error != null) {
            Activity activity = getActivity();
            if (activity != null) {
                String message = error.getMessage();
                showError(TextUtils.isEmpty(message) ? activity.getString(R.string.trip_travel__order_error) : message);
            }
        }
    }

    private void jumpOrderNextStep(SubmitResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "02d340392f59f38834a82e630a1d26ed", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "02d340392f59f38834a82e630a1d26ed", new Class[]{SubmitResult.class}, Void.TYPE);
            return;
        }
        // A result without orderData counts as a failure and shows the default error.
        if (result == null || result.orderData == null) {
            showError(null);
            return;
        }
        long orderId = result.orderData.orderId;
        String tradeNo = result.orderData.tradeNo;
        String payToken = result.orderData.payToken;
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "39cc2a56c71cf6ce8359c9d844b6af5f", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "39cc2a56c71cf6ce8359c9d844b6af5f", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            // Copies orderId, tradeNo and payToken into the OrderSubmitResult held in the shared
            // BookOrderCoreData. If the core data or its result is missing, nothing is stored, but
            // the BookEvent below is still posted.
            BookOrderCoreData orderCoreData = this.eventBus.getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
            if (!(orderCoreData == null || orderCoreData.orderSubmitResult == null)) {
                if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, orderCoreData.orderSubmitResult, OrderSubmitResult.changeQuickRedirect, false, "51b97070f0ce4a6c7d0540bde3cbb97a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, orderCoreData.orderSubmitResult, OrderSubmitResult.changeQuickRedirect, false, "51b97070f0ce4a6c7d0540bde3cbb97a", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    orderCoreData.orderSubmitResult.orderId = orderId;
                }
                orderCoreData.orderSubmitResult.tradeNo = tradeNo;
                orderCoreData.orderSubmitResult.payToken = payToken;
            }
        }
        if (getActivity() != null) {
            // Posts a null value under the BookEvent key on the bus, and only while the Activity
            // is still alive.
            this.eventBus.putValue(Event.getKey(BookEvent.class), (Object) null);
        }
    }

    /**
     * Takes the presenter as an argument; the subscriber calls it with OrderSubmitPresenter.this.
     * The dialog is left alone when the Activity is gone or finishing, or when showProgress never
     * opened one.
     */
    public static void dismissProgress(OrderSubmitPresenter orderSubmitPresenter) {
        if (PatchProxy.isSupport(new Object[0], orderSubmitPresenter, changeQuickRedirect, false, "c2316a927581009faafc7ce94de6b890", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderSubmitPresenter, changeQuickRedirect, false, "c2316a927581009faafc7ce94de6b890", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = orderSubmitPresenter.getActivity();
        if (activity != null && !activity.isFinishing() && orderSubmitPresenter.progressDialog != null) {
            orderSubmitPresenter.progressDialog.dismiss();
        }
    }
}
