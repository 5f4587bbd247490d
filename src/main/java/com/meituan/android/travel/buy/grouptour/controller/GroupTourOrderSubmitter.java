/*
 * Builds a group-tour order request, sends it through a shared RipperModel, and reacts to the
 * reply by showing an error toast, asking the user to confirm a changed total, or opening the
 * cashier. The constructor registers an OrderSubmitModel under the GroupTourOrderResponseData key
 * and subscribes to that key. submitOrder fills the model's request, asks the store for data and
 * shows a progress dialog; the subscriber later closes the dialog and routes the result.
 * GroupTourOrderCoreData read from the same store is shared state: its submit result is cleared
 * before each request and filled with order id, trade number and pay token on success, and its
 * submit data is reset on status 100. Most methods first ask PatchProxy.isSupport and, when it
 * answers true, forward the call through accessDispatch and skip their own body.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitResult;
import com.meituan.android.travel.buy.grouptour.event.OrderIdEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectedStateEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectionEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderResponseData;
import com.meituan.android.travel.buy.grouptour.network.model.OrderSubmitModel;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.model.request.TravelGroupTourSubmitOrderRequestData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.hotel.android.compat.config.ConfigProvider;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.functions.Action1;

public class GroupTourOrderSubmitter {

    /**
     * Static hook handed to this class's PatchProxy checks; the anonymous subscriber below
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so the submitter does not keep the Activity reachable; stays null when the
     * constructor gets a null activity, and getActivity then returns null.
     */
    WeakReference<Activity> activityRef;
    /**
     * Like passportClient, created only from a non-null activity, so both stay null when the
     * constructor gets none.
     */
    private GeoLocator geoClient;
    private PassportAccount passportClient;
    private ProgressDialog progressDialog;
    /**
     * Shared store that holds the request model, the core order data and the events this class
     * publishes.
     */
    private RipperModel dataStore;
    /**
     * Its orderRequest field is overwritten with fresh parameters before each request is issued.
     */
    private OrderSubmitModel orderRequest;

    public GroupTourOrderSubmitter(Activity activity, RipperModel dataStore, RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{activity, dataStore, ripperBlock}, this, changeQuickRedirect, false, "4fb1394de68e072cc0ff9a95f3383cc2", 6917529027641081856L, new Class[]{Activity.class, RipperModel.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, dataStore, ripperBlock}, this, changeQuickRedirect, false, "4fb1394de68e072cc0ff9a95f3383cc2", new Class[]{Activity.class, RipperModel.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // With a null activity the two clients are never created; submitOrderParams returns null
        // before it uses them, because it finds no context.
        if (null != activity) {
            this.activityRef = new WeakReference<>(activity);
            this.geoClient = GeoLocatorFactory.create(activity);
            this.passportClient = PassportManager.create(activity);
        }
        this.dataStore = dataStore;
        // The model, the requestData call in submitOrder and the observable in
        // subscribeOrderRequestEvent all use the GroupTourOrderResponseData key, so they must stay
        // the same key.
        this.orderRequest = new OrderSubmitModel(Event.getKey(GroupTourOrderResponseData.class), activity, ripperBlock);
        this.dataStore.putModel(orderRequest);
        subscribeOrderRequestEvent();
    }

    private void subscribeOrderRequestEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8eec3c1dfcdff3b640fe67e1d63347", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8eec3c1dfcdff3b640fe67e1d63347", new Class[0], Void.TYPE);
            return;
        }
        dataStore.getObservable(Event.getKey(GroupTourOrderResponseData.class), OrderSubmitModel.OrderSubmitResult2.class)
                .subscribe(new Action1<OrderSubmitModel.OrderSubmitResult2>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(OrderSubmitModel.OrderSubmitResult2 result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "adc218bca2e923ef9346fa066732cba5", 4611686018427387904L, new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "adc218bca2e923ef9346fa066732cba5", new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE);
                            return;
                        }
                        // The dialog is closed before any routing, so it goes away whatever the
                        // outcome, including a null result.
                        dismissProgressDialog(GroupTourOrderSubmitter.this);
                        // A null result gets only the default order-error toast.
                        if (null == result) {
                            showDefaultError(GroupTourOrderSubmitter.this, null);
                            return;
                        }
                        // Results with no data or with isSuccess false go to handleSubmitResult,
                        // which checks error before status; only a successful result reaches
                        // payOrder and the cashier.
                        if (result.data == null || !result.data.isSuccess()) {
                            handleSubmitResult(GroupTourOrderSubmitter.this, result);
                        } else {
                            payOrder(GroupTourOrderSubmitter.this, result);
                        }
                    }
                });
    }

    /**
     * Returns the first failing check's message or null. A null contact returns null, so the
     * caller gets no error for it. Example: with selectedCardType "1", only the
     * TravelContactsUtils check runs and the name rule is skipped.
     */
    @Nullable
    String checkContacts(TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "f35f591926db05c8ff0f1185c5c90f5e", 4611686018427387904L, new Class[]{TravelContacts.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "f35f591926db05c8ff0f1185c5c90f5e", new Class[]{TravelContacts.class}, String.class);
        }
        if (contacts == null) {
            return null;
        }
        String validation = TravelContactsUtils.getValidationMessage(getActivity(), contacts, null, 0);
        if (!TextUtils.isEmpty(validation)) {
            return validation;
        }
        // The name rule applies only when selectedCardType is exactly "0"; spaces are removed from
        // the name before matching, so a space inside an otherwise valid name does not make it
        // fail.
        if ("0".equals(contacts.selectedCardType) && !CollectionUtils2.matches(ValidateUtils.removeSpaces(contacts.name), CollectionUtils2.NameMode.CHINESE)) {
            return "姓名必须为中文";
        }
        return null;
    }

    /**
     * Does nothing when submitOrderParams returns null, for example with no live Activity or with
     * missing config or submit data: no request is sent and no dialog appears.
     */
    public final void submitOrder(GroupTourOrderCoreData orderCoreData) {
        if (PatchProxy.isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "450f8508aa74acf6b03619e0b7b4644e", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "450f8508aa74acf6b03619e0b7b4644e", new Class[]{GroupTourOrderCoreData.class}, Void.TYPE);
            return;
        }
        TravelGroupTourSubmitOrderRequestData requestData = submitOrderParams(orderCoreData);
        if (requestData != null) {
            // The old order id, trade number and pay token are cleared first, so a failed attempt
            // cannot leave the previous order's values in the core data.
            resetOrderResult();
            // The request must be set on the model before requestData, so the store sends these
            // parameters and not the previous ones.
            orderRequest.orderRequest = requestData;
            dataStore.requestData(Event.getKey(GroupTourOrderResponseData.class));
            showProgressDialog(R.string.trip_travel__travel_submit_order_info);
        }
    }

    /**
     * Maps the shared submit and config data into a request, or returns null when no context or
     * required data is there. The input object is changed as well as read.
     */
    private TravelGroupTourSubmitOrderRequestData submitOrderParams(GroupTourOrderCoreData orderCoreData) {
        if (PatchProxy.isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "def4255d0d895660d06c1e4d92c700db", 4611686018427387904L, new Class[]{GroupTourOrderCoreData.class}, TravelGroupTourSubmitOrderRequestData.class)) {
            return (TravelGroupTourSubmitOrderRequestData) PatchProxy.accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false, "def4255d0d895660d06c1e4d92c700db", new Class[]{GroupTourOrderCoreData.class}, TravelGroupTourSubmitOrderRequestData.class);
        }
        Context context = (activityRef != null) ? activityRef.get() : null;
        if (context == null) {
            return null;
        }
        if (orderCoreData == null || orderCoreData.orderConfigData == null || orderCoreData.orderSubmitData == null) {
            return null;
        }
        // Writes into the shared submit data. Example: supportChild false with childCount 2 leaves
        // childCount 0 in the core data. This happens before getTotalPrice is read and before the
        // child entity is built, so both see 0.
        if (!orderCoreData.orderSubmitData.supportChild) {
            orderCoreData.orderSubmitData.childCount = 0;
        }
        TravelGroupTourSubmitOrderRequestData requestData = new TravelGroupTourSubmitOrderRequestData();
        requestData.userid = passportClient.getUserId(context);
        requestData.dealId = orderCoreData.orderSubmitData.dealId;
        requestData.travelDate = orderCoreData.orderSubmitData.travelDate;
        requestData.totalPrice = orderCoreData.orderSubmitData.getTotalPrice();
        requestData.shareable = orderCoreData.orderSubmitData.shareable;
        //儿童
        TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity childPriceEntity = new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
        childPriceEntity.setQuantity(orderCoreData.orderSubmitData.childCount);
        childPriceEntity.setUnitPrice(orderCoreData.orderSubmitData.childUnitPrice);
        requestData.setChildQuantityPriceEntity(childPriceEntity);
        //成人
        TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity adultPriceEntity = new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
        adultPriceEntity.setQuantity(orderCoreData.orderSubmitData.adultCount);
        adultPriceEntity.setUnitPrice(orderCoreData.orderSubmitData.adultUnitPrice);
        requestData.setAdultQuantityPriceEntity(adultPriceEntity);
        //房差
        TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity supplementQuantityPriceEntity = new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
        supplementQuantityPriceEntity.setQuantity(orderCoreData.orderSubmitData.singleSupplementCount);
        supplementQuantityPriceEntity.setUnitPrice(orderCoreData.orderSubmitData.supplementUnitPrice);
        requestData.setSingleSupplementQuantityPriceEntity(supplementQuantityPriceEntity);
        // 判断联系人是否必填
        if (orderCoreData.orderConfigData.requireContacts) {
            requestData.contact = TravelContactsMapper.toMap(orderCoreData.orderSubmitData.contacts);
        }
        // visitors are added only when they are required and the list is non-empty; a required but
        // empty list leaves the field at its default.
        if (orderCoreData.orderConfigData.visitorRequired) {
            List<TravelContacts> visitors = orderCoreData.orderSubmitData.visitors;
            if (!CollectionUtils2.isEmpty(visitors)) {
                requestData.visitors = TravelContactsMapper.toMapList(visitors);
            }
        }
        requestData.fullPromotion = orderCoreData.orderSubmitData.fullPromotion;
        requestData.rebatePromotion = orderCoreData.orderSubmitData.rebatePromotion;
        requestData.magicCard = orderCoreData.orderSubmitData.magicCard;
        requestData.promotionSource = orderCoreData.orderCommonSubmitData.getPromotionSource();
        // Device fingerprint, client ids and city are gathered on every submit rather than cached.
        requestData.fingerprint = FingerprintProvider.getInstance(context).fingerprint();
        requestData.stid = ConfigProvider.getInstance().getStid();
        requestData.version = ConfigProvider.getInstance().getVersion();
        requestData.uuid = ConfigProvider.getInstance().getUuid();
        requestData.cityId = geoClient.getCityId();
        return requestData;
    }

    /**
     * A missing core data or submit result is skipped silently; otherwise reset is called on the
     * result.
     */
    private void resetOrderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6752eb5cccb557cf431b9bda1c3c490", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6752eb5cccb557cf431b9bda1c3c490", new Class[0], Void.TYPE);
            return;
        }
        GroupTourOrderCoreData orderCoreData = dataStore.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
        if (null != orderCoreData && null != orderCoreData.orderSubmitResult) {
            orderCoreData.orderSubmitResult.reset();
        }
    }

    /**
     * Shows no dialog when the Activity is gone or finishing. Back can cancel the dialog but an
     * outside touch cannot; cancelling does not stop the request, and the subscriber still handles
     * its reply.
     */
    private void showProgressDialog(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d061bf154b5e3818bd3dcbce28e145ae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d061bf154b5e3818bd3dcbce28e145ae", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        // The new dialog replaces the field, so dismissProgressDialog only reaches the most recent
        // one.
        progressDialog = ProgressDialog.show(activity, "", activity.getString(resId));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Static and given the instance as xthis. Does nothing while the Activity is finishing. The
     * field is not cleared after dismissal.
     */
    public static void dismissProgressDialog(GroupTourOrderSubmitter xthis) {
        if (PatchProxy.isSupport(new Object[0], xthis, changeQuickRedirect, false, "139f1a2069064e050ef09eeed1e13dfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], xthis, changeQuickRedirect, false, "139f1a2069064e050ef09eeed1e13dfb", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = xthis.getActivity();
        if (activity == null || activity.isFinishing())
            return;
        if (xthis.progressDialog != null) {
            xthis.progressDialog.dismiss();
        }
    }

    /**
     * Calls showToast with null, which falls back to the trip_travel__order_error string.
     */
    public static void showDefaultError(GroupTourOrderSubmitter xthis, String message) {
        xthis.showToast(null);
    }

    /**
     * Reached only for a non-null result whose data reports success; launchCashier still checks
     * the nested order data itself.
     */
    public static void payOrder(GroupTourOrderSubmitter xthis, OrderSubmitModel.OrderSubmitResult2 result) {
        //下单成功
        xthis.launchCashier(result);
    }

    /**
     * The caller has already checked result for null. A non-null error wins over data: its message
     * is shown, or trip_travel__order_error when that message is empty. Nothing is shown when the
     * Activity is gone.
     */
    public static void handleSubmitResult(GroupTourOrderSubmitter xthis, OrderSubmitModel.OrderSubmitResult2 result) {
        if (PatchProxy.isSupport(new Object[]{result}, xthis, changeQuickRedirect, false, "98cc239b4fb1a9d13df9baea0aadcd66", 4611686018427387904L, new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, xthis, changeQuickRedirect, false, "98cc239b4fb1a9d13df9baea0aadcd66", new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE);
            return;
        }
        Activity activity = xthis.getActivity();
        if (activity == null) {
            return;
        }

        if (result.error != null) {
            String message = result.error.getMessage();
            xthis.showToast(TextUtils.isEmpty(message) ?
                    activity.getString(R.string.trip_travel__order_error) : message);

        } else if (result.data != null) {
            switch (result.data.status) {
                // Status 100 shows the server message and publishes SelectedStateEvent(true). It
                // then resets the submit data before publishing SelectionEvent, so the event
                // carries the counts and date left after the reset.
                case 100:
                    xthis.showToast(result.data.getMessage());
                    xthis.dataStore.putValue(Event.getKey(SelectedStateEvent.class), new SelectedStateEvent(true));
                    xthis.resetRefreshContactsData();
                    xthis.resetUserChooseContactsData();
                    break;
                case 101:
                    //总价变化，确认是否继续付款
                    String message = result.data.getMessage();
                    // Uses the server message when it is non-empty. Otherwise, with nested data
                    // present, the text is built from oldFee and newFee; with oldFee 2000 and
                    // newFee 2100 it says the total changed from 2000 to 2100 and asks whether to
                    // continue. If the nested data is also missing, the empty message is used.
                    final String payTip = TextUtils.isEmpty(message) ?
                            (result.data != null && result.data.data != null ?
                                    "您的订单已经从订单总价" + result.data.data.oldFee + "变为订单总价" + result.data.data.newFee + "，是否继续付款？" : message) : message;
                    // The continue button gets a PayConfirmListener bound to this submitter and
                    // result, which leads to onPayConfirmed and the cashier. The cancel button
                    // gets SingletonClickListener.getInstance().
                    DialogUtils2.showDialog(activity, null, payTip, 0,
                            "继续下单", "取消下单", PayConfirmListener.createClickListener(xthis, result), SingletonClickListener.getInstance());
                    break;
                // Statuses 3 and 103 only show the server message; showToast swaps an empty
                // message for the default error text. Any other status shows the default text.
                case 3:
                    xthis.showToast(result.data.getMessage());
                    break;
                case 103:
                    xthis.showToast(result.data.getMessage());
                    break;
                default:
                    xthis.showToast(null);
                    break;
            }
        }
    }

    /**
     * Closes the confirmation dialog, then runs the success path with the result that was bound
     * when the dialog was built. launchCashier still rejects missing nested data with a toast.
     */
    public static void onPayConfirmed(GroupTourOrderSubmitter xthis, OrderSubmitModel.OrderSubmitResult2 result, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{xthis, result, dialog, new Integer(which)}, null, changeQuickRedirect, true, "3a751af06dddea7bd794fdda2d422a27", 4611686018427387904L, new Class[]{GroupTourOrderSubmitter.class, OrderSubmitModel.OrderSubmitResult2.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xthis, result, dialog, new Integer(which)}, null, changeQuickRedirect, true, "3a751af06dddea7bd794fdda2d422a27", new Class[]{GroupTourOrderSubmitter.class, OrderSubmitModel.OrderSubmitResult2.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        xthis.launchCashier(result);
    }

    /**
     * Only dismisses the dialog; the which argument is not consulted.
     */
    public static void onDialogDismiss(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "6b2dfacb055e68e22708a4ce2cb3540d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "6b2dfacb055e68e22708a4ce2cb3540d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialog.dismiss();
        }
    }

    /*发布当前的成人数、儿童数和出行日期*/
    private void resetUserChooseContactsData() {
        // Publishes nothing when the core data or its submit data is missing; otherwise it sends
        // whatever the submit data holds at that moment.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f695aab9e3984616159ff67eb7f941a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f695aab9e3984616159ff67eb7f941a", new Class[0], Void.TYPE);
            return;
        }
        GroupTourOrderCoreData orderCoreData = dataStore.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
        if (null != orderCoreData && null != orderCoreData.orderSubmitData) {

            int adultCount = orderCoreData.orderSubmitData.adultCount;
            int childCount = orderCoreData.orderSubmitData.childCount;
            String travelData = orderCoreData.orderSubmitData.travelDate;

            SelectionEvent selectionEvent = new SelectionEvent(adultCount, childCount, travelData);
            dataStore.putValue(Event.getKey(SelectionEvent.class), selectionEvent);
        }
    }

    /*重置下单数据*/
    private void resetRefreshContactsData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a1ee0fb4ffe5846dd5d0f239848eae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a1ee0fb4ffe5846dd5d0f239848eae", new Class[0], Void.TYPE);
            return;
        }
        GroupTourOrderCoreData orderCoreData = dataStore.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);

        if (orderCoreData != null && orderCoreData.orderSubmitData != null) {
            orderCoreData.orderSubmitData.reset();
        }
    }

    /**
     * Needs the result, its data and the nested data; if any is missing, it shows the default
     * error toast and stops.
     */
    private void launchCashier(OrderSubmitModel.OrderSubmitResult2 orderSubmitData) {
        if (PatchProxy.isSupport(new Object[]{orderSubmitData}, this, changeQuickRedirect, false, "aae9b9bf359d8208f21711b22e1fd087", 4611686018427387904L, new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderSubmitData}, this, changeQuickRedirect, false, "aae9b9bf359d8208f21711b22e1fd087", new Class[]{OrderSubmitModel.OrderSubmitResult2.class}, Void.TYPE);
            return;
        }
        if (null == orderSubmitData || null == orderSubmitData.data || null == orderSubmitData.data.data) {
            showToast(null);
            return;
        }

        // The order id event and the stored id, trade number and pay token are written before the
        // Activity check, so they are saved even when the cashier cannot open.
        dataStore.putValue(Event.getKey(OrderIdEvent.class), new OrderIdEvent(orderSubmitData.data.data.orderId));
        //保存数据到数据层
        long orderId = orderSubmitData.data.data.orderId;
        String tradeNo = orderSubmitData.data.data.tradeNo;
        String payToken = orderSubmitData.data.data.payToken;
        updateOrderSubmitResult(orderId, tradeNo, payToken);
        //调起收银台
        Activity mActivity = getActivity();
        if (null != mActivity) {
            GroupTourOrderResponseData responseData = orderSubmitData.data;
            // Passes the trade number and pay token taken from the response to
            // CashierLauncher.launch.
            CashierLauncher.launch(mActivity, responseData.data.tradeNo, responseData.data.payToken, 11);
        }
    }

    /**
     * Does nothing when the core data or its submit result is missing.
     */
    private void updateOrderSubmitResult(long orderId, String tradeNo, String payToken) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "3391930edd0c753c2eb2b19e2cf982f8", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect, false, "3391930edd0c753c2eb2b19e2cf982f8", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        GroupTourOrderCoreData orderCoreData = dataStore.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
        if (null == orderCoreData || null == orderCoreData.orderSubmitResult) {
            return;
        }

        GroupTourOrderSubmitResult orderSubmitResult = orderCoreData.orderSubmitResult;
        // Setting orderId goes through GroupTourOrderSubmitResult's own PatchProxy check, so a
        // replacement there can take over that one assignment. tradeNo and payToken are always
        // written directly.
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, orderSubmitResult, GroupTourOrderSubmitResult.changeQuickRedirect, false, "445d45941eb5e349cf104681c0fb29c7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, orderSubmitResult, GroupTourOrderSubmitResult.changeQuickRedirect, false, "445d45941eb5e349cf104681c0fb29c7", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            orderSubmitResult.orderId = orderId;
        }
        orderCoreData.orderSubmitResult.tradeNo = tradeNo;
        orderCoreData.orderSubmitResult.payToken = payToken;
    }

    /**
     * A null or empty message is replaced by the trip_travel__order_error string; no toast appears
     * once the Activity is gone.
     */
    private void showToast(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect, false, "ad1fa38ab2d81440805575085e4365a0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this, changeQuickRedirect, false, "ad1fa38ab2d81440805575085e4365a0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            TravelCompatUtils.showToast(activity, TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.trip_travel__order_error) : errorMessage, true);
        }
    }

    /**
     * Null when the submitter was built without an Activity or the Activity is no longer
     * reachable.
     */
    Activity getActivity() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9835c1274e22ce4c8622e9d048e32824", 4611686018427387904L, new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9835c1274e22ce4c8622e9d048e32824", new Class[0], Activity.class) : activityRef != null ? activityRef.get() : null;
    }
}
