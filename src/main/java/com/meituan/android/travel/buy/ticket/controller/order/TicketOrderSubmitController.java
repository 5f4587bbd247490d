/*
 * Turns the ticket order data held in a RipperModel into a submit request, sends it through a
 * TravelTicketSubmitModel registered on that model, and handles the SubmitResult published back
 * under the same key. The constructor registers the submit model and subscribes to its result, so
 * submitOrder must run on a constructed controller; submitOrder opens a progress dialog that the
 * subscriber closes when a result arrives. A result without error stores order id, trade number
 * and pay token on the shared order data and opens the cashier. Errors become a partial-success
 * dialog, a toast with refresh events, or a MessageEvent, and outcomes are reported to a
 * TravelMonitor. Most methods first ask PatchProxy.isSupport and, when it answers yes, hand the
 * call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.LoginSuccessEvent;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;
import com.meituan.android.travel.buy.ticket.event.MessageEvent;
import com.meituan.android.travel.buy.ticket.event.RefreshEvent;
import com.meituan.android.travel.buy.ticket.model.TravelTicketSubmitModel;
import com.meituan.android.travel.buy.ticket.model.TravelTicketSubmitModel.SubmitResult;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor.MonitorRule;
import com.meituan.android.travel.monitor.errortype.SubmitErrorTypes;
import com.meituan.android.travel.monitor.errortype.SubmitErrorTypes.ErrorType;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.hotel.android.compat.config.ConfigCompat;
import com.meituan.hotel.android.compat.finger.FingerprintCompat;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The public static helpers take the controller as an explicit argument and work on its fields,
 * which is how the anonymous subscriber and the dialog lambdas reach instance state.
 */
public class TicketOrderSubmitController {

    /**
     * Static redirect handle passed to the PatchProxy checks in this class's methods; it is shared
     * by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RipperModel ripperModel;
    /**
     * Held weakly, so the controller does not keep the Activity from being garbage-collected;
     * getActivity then yields null, and most UI paths check for that before touching the screen.
     */
    WeakReference<Activity> activityRef;
    /**
     * Created by showProgress on each submit and dismissed by the result subscriber; a later
     * submit overwrites the reference.
     */
    protected ProgressDialog progressDialog;
    /**
     * Source of the city id used both when creating the monitor and for the request's cityId;
     * assigned only when the constructor gets a non-null Activity.
     */
    private GeoLocator geoProvider;
    private PassportAccount passportProvider;
    /**
     * Registered on ripperModel in the constructor; submitOrder writes apiPath and submitRequest
     * onto it before asking the model for data.
     */
    private TravelTicketSubmitModel submitModel;
    /**
     * Package-visible so the static helpers can read it directly; they check it for null before
     * reporting.
     */
    TravelMonitor monitor;
    /**
     * Deal id of the most recent request built by submitOrder, copied onto business error types in
     * getMonitorStatus so the report names the deal.
     */
    private long submittedDealId;

    public TicketOrderSubmitController(Activity activity, RipperModel ripperModel,
            RipperBlock block) {
        // When PatchProxy supports a replacement for this constructor, the whole setup below is
        // skipped and the call is dispatched instead.
        if (PatchProxy.isSupport(new Object[]{activity, ripperModel, block}, this,
                changeQuickRedirect, false, "11220b5907051a05cde337234a5ebcf4",
                6917529027641081856L,
                new Class[]{Activity.class, RipperModel.class,
                        RipperBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, ripperModel, block}, this,
                    changeQuickRedirect, false,
                    "11220b5907051a05cde337234a5ebcf4",
                    new Class[]{Activity.class, RipperModel.class,
                            RipperBlock.class}, void.class);
        } else {
            // With a null Activity, activityRef stays null and getActivity returns null from then
            // on.
            if (activity != null) {
                this.activityRef = new WeakReference<>(activity);
            }
            this.ripperModel = ripperModel;
            if (activity != null) {
                this.geoProvider = GeoLocatorFactory.create(activity);
                passportProvider = PassportManager.getAccount(activity);
            }
            monitor = TravelMonitor
                    .create(activity, MonitorPage.BuyOrder, geoProvider.getCityId());
            // The submit model is keyed by the SubmitOrderResponseData event key, the same key
            // initListener subscribes to and submitOrder requests, which ties the three together.
            this.submitModel = new TravelTicketSubmitModel(Event.getKey(
                    SubmitOrderResponseData.class), getActivity(), block);
            // Registering the model here is what lets ripperModel.requestData with that key reach
            // it later.
            this.ripperModel.putModel(this.submitModel);
            // A separate PatchProxy check guards the listener setup; initListener runs only when
            // that check answers no.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "418f7a827a18dc7e65481c5c96e2b259", 4611686018427387904L,
                    new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "418f7a827a18dc7e65481c5c96e2b259", new Class[0], void.class);
            } else {
                // The subscription is made during construction, so a result can be received for
                // any submit made afterwards.
                initListener();
            }
        }
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3d54b9fdb35fcc8e27b940aa5cba115a", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3d54b9fdb35fcc8e27b940aa5cba115a", new Class[0], void.class);
        } else {
            // Each SubmitResult published under the submit key is routed three ways: a null result
            // shows the generic error and reports ERROR_UNKNOWN, a result without error goes to
            // the cashier, and any other result goes to handleSubmitError.
            this.ripperModel.getObservable(Event.getKey(SubmitOrderResponseData.class),
                    SubmitResult.class).subscribe(new Action1<SubmitResult>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(SubmitResult submitResult) {
                    if (PatchProxy
                            .isSupport(new Object[]{submitResult}, this, changeQuickRedirect,
                                    false,
                                    "299d0f12c99af0274dce7ee516a5eca6",
                                    4611686018427387904L,
                                    new Class[]{SubmitResult.class},
                                    void.class)) {
                        PatchProxy.accessDispatch(new Object[]{submitResult}, this,
                                changeQuickRedirect, false,
                                "299d0f12c99af0274dce7ee516a5eca6",
                                new Class[]{SubmitResult.class}, void.class);
                    } else {
                        // The progress dialog is closed first, whatever branch follows, so the
                        // dialog opened by submitOrder never outlives a result.
                        dismissProgress(TicketOrderSubmitController.this);
                        if (submitResult == null) {
                            showDefaultError(TicketOrderSubmitController.this, null);
                            if (getMonitor(TicketOrderSubmitController.this) != null) {
                                ErrorType type = ErrorType.ERROR_UNKNOWN;
                                getMonitor(TicketOrderSubmitController.this)
                                        .reportServerVerify(false, type);
                                // The monitor rule is looked up by
                                // TravelTicketSubmitModel.lastSubmitUrl, and its built form is
                                // attached to the verify message.
                                MonitorRule monitorRule = TravelNetLogInterceptor
                                        .findRule(TravelTicketSubmitModel.lastSubmitUrl);
                                getMonitor(TicketOrderSubmitController.this)
                                        .reportServerVerifyMessage(type.toString(),
                                                monitorRule.build());
                            }
                        } else if (submitResult.error == null) {
                            onSubmitSuccess(TicketOrderSubmitController.this, submitResult);
                        } else {
                            // 其他错误
                            handleSubmitError(TicketOrderSubmitController.this, submitResult);
                        }
                    }
                }
            });
        }
    }

    public static void dismissProgress(TicketOrderSubmitController controller) {
        if (PatchProxy
                .isSupport(new Object[0], controller, changeQuickRedirect, false,
                        "ca88bd59c9b264b9951900633e0aa25f",
                        4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], controller,
                    changeQuickRedirect, false,
                    "ca88bd59c9b264b9951900633e0aa25f", new Class[0],
                    void.class);
        } else {
            // Dismissal is skipped when the Activity is gone or finishing, or when showProgress
            // never created a dialog.
            Activity activity = controller.getActivity();
            if (activity != null && !activity.isFinishing()
                    && controller.progressDialog != null) {
                controller.progressDialog.dismiss();
            }
        }
    }

    public static void onSubmitSuccess(TicketOrderSubmitController controller,
            SubmitResult submitResult) {
        // No PatchProxy check here; launchCashier itself falls back to the generic error when the
        // result carries no data.
        controller.launchCashier(submitResult);
    }

    public static void handleSubmitError(TicketOrderSubmitController controller,
            SubmitResult submitResult) {
        if (PatchProxy.isSupport(new Object[]{submitResult}, controller, changeQuickRedirect,
                false, "bdd48f4851ec448e8a4b6adf04628852", 4611686018427387904L,
                new Class[]{SubmitResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{submitResult}, controller, changeQuickRedirect,
                    false, "bdd48f4851ec448e8a4b6adf04628852",
                    new Class[]{SubmitResult.class}, void.class);
        } else {
            final Throwable error = submitResult.error;
            if (error != null) {
                // 上报统计
                Filter2 monitorStatus = getMonitorStatus(controller, error);

                Activity activity = controller.getActivity();
                if (activity == null) {
                    // Without an Activity there is no dialog, toast or message, and the
                    // verify-message report below is skipped as well.
                    return;
                }
                String message = error.getMessage();
                // An empty server message falls back to the generic order-error text, so later
                // branches always have text to show.
                if (TextUtils.isEmpty(message)) {
                    message = activity.getString(R.string.trip_travel__order_error);
                }
                // Only a RequestErrorException carries a server code; any other Throwable becomes
                // -1 and lands in the default branch.
                int serverErrorCode = error instanceof RequestErrorException
                        ? ((RequestErrorException) error).code : -1;
                switch (serverErrorCode) {
                    // Code 900 is treated as a partial success. If the message equals the generic
                    // order-error text, for example because the server sent an empty message, it
                    // is swapped for the partial-success text before the dialog opens.
                    case 900:
                        if (activity.getString(R.string.trip_travel__order_error)
                                .equals(message)) {
                            message =
                                    activity.getString(R.string.trip_travel__order_part_success_message);
                        }
                        controller.showPartialSuccessDialog(submitResult, message);
                        break;
                    // Code 105 shows the message as a toast, then publishes a RefreshEvent and,
                    // through postRefreshEvent, a LoginSuccessEvent so observers of those keys can
                    // reload.
                    case 105:
                        if (!TextUtils.isEmpty(message)) {
                            TravelCompatUtils
                                    .showToast(controller.getActivity(), message, true);
                        }
                        controller.ripperModel.putValue(
                                Event.getKey(RefreshEvent.class),
                                new RefreshEvent()
                        );
                        controller.postRefreshEvent();
                        break;
                    // Every other code, including the -1 for non-server errors, is shown through a
                    // MessageEvent.
                    default:
                        controller.showError(message);
                        break;
                }

                //服务器返回校验信息上报
                if (controller.monitor != null) {
                    MonitorRule monitorRule = TravelNetLogInterceptor
                            .findRule(TravelTicketSubmitModel.lastSubmitUrl);
                    // When getMonitorStatus returned null, for example for a non-server error, the
                    // report is labelled "unknown"; the shown message is added as the "msg"
                    // parameter.
                    String logInfo =
                            monitorStatus != null ? monitorStatus.toString() : "unknown";
                    controller.monitor.reportServerVerifyMessage(logInfo,
                            monitorRule.addParam("msg", message).build());
                }
            }
        }
    }

    /**
     * Maps a RequestErrorException to a Filter2 error type, reports it and writes a trace log
     * line. It returns null without logging when the monitor is null or the error is not a
     * RequestErrorException.
     */
    private static Filter2 getMonitorStatus(TicketOrderSubmitController controller,
            Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, controller, changeQuickRedirect, false,
                "8e3d3feb77eeae6b53e7debed66954f7", 4611686018427387904L,
                new Class[]{Throwable.class}, Filter2.class)) {
            return (Filter2) PatchProxy.accessDispatch(new Object[]{error}, controller,
                    changeQuickRedirect, false,
                    "8e3d3feb77eeae6b53e7debed66954f7", new Class[]{Throwable.class},
                    Filter2.class);
        } else if (controller.monitor != null && error instanceof RequestErrorException) {
            Filter2 type = null;
            int status = ((RequestErrorException) error).detailCode;
            int code = ((RequestErrorException) error).code;
            int pollTimes = ((RequestErrorException) error).retryCount;
            String msg = ((RequestErrorException) error).getMessage();
            // detailCode picks the type: 1 system, 2 validation failure, 3 parameters, 4 business,
            // 5 token validation; status 0 with a non -1 code is decoded from the code, and any
            // other combination becomes ERROR_UNKNOWN.
            if (status == 1) {
                type = ErrorType.ERROR_SYSTEM;
            } else if (status == 2) {
                type = ErrorType.ERROR_BA_VALIDATED_FAILED;
            } else if (status == 3) {
                type = ErrorType.ERROR_PARAMS;
            } else if (status == 4) {
                // Business errors are looked up by retryCount. For example detailCode 4 with
                // retryCount 7 uses businessErrors.get(7) if that key exists, otherwise
                // ERROR_BUSINESS.
                if (SubmitErrorTypes.businessErrors.containsKey(pollTimes)) {
                    type = SubmitErrorTypes.businessErrors.get(pollTimes);
                } else {
                    type = ErrorType.ERROR_BUSINESS;
                }
                ((ErrorType) type).dealId = controller.submittedDealId;
            } else if (status == 5) {
                //错误token 未验证
                type = ErrorType.ERROR_TOKEN_VALIDATED_FAILED;
            } else if (status == 0 && code != -1){
                // Codes -2, -3 and -4 pick the create, poll and push failure types; any other code
                // leaves type null.
                if (code == -2) {
                     type = ErrorType.ERROR_ORDER_CREATED_FAILED;
                 } else if (code == -3) {
                     type = ErrorType.ERROR_ORDER_CREATED_POLL_FAILED;
                 } else if (code == -4) {
                     type = ErrorType.ERROR_ORDER_CREATED_PUSH_FAILED;
                 }
             } else {
                type = ErrorType.ERROR_UNKNOWN;
            }

            // A null type, as from status 0 with an unlisted code, skips the verify report but
            // still produces the log line and returns null.
            if (type != null) {
                controller.monitor.reportServerVerify(false, type);
            }

            // The log text has the form "status:4,code:105,message:..." for an error with
            // detailCode 4 and code 105.
            String statusSting = "status:" + status;
            String codeString = ",code:" + code;
            String msgString = ",message:" + msg;
            LoganTracer.writeLog("TravelTicketSubmit", "response",
                    "服务器返回异常情况上报:" + (statusSting + codeString + msgString));
            return type;
        }
        return null;
    }

    /**
     * Shows the generic order-error text by passing null to showError.
     */
    public static void showDefaultError(TicketOrderSubmitController controller,
            String errorMessage) {
        controller.showError(null);
    }

    /**
     * Accessor used by the anonymous subscriber to reach the monitor field.
     */
    public static TravelMonitor getMonitor(TicketOrderSubmitController controller) {
        return controller.monitor;
    }

    /**
     * 部分成功弹窗
     */
    private void showPartialSuccessDialog(final SubmitResult ise,
            String errorMessage) {
        // The positive button goes on to payment with the same result through onRetryClick; the
        // negative one dismisses, refreshes and reports through onPartialCancel.
        if (PatchProxy.isSupport(new Object[]{ise, errorMessage}, this, changeQuickRedirect,
                false, "87cb8bd1b7e2a82c6ca468d5c69fef0a", 4611686018427387904L,
                new Class[]{SubmitResult.class, String.class}, void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{ise, errorMessage}, this, changeQuickRedirect,
                            false, "87cb8bd1b7e2a82c6ca468d5c69fef0a",
                            new Class[]{SubmitResult.class, String.class},
                            void.class);
        } else {
            // Without an Activity no dialog is shown and neither click path can run.
            final Activity activity = getActivity();
            if (activity != null) {
                String positiveLabel = activity.getString(R.string.trip_travel__order_part_success_go_pay);
                String negtiveLabel = activity.getString(R.string.trip_travel__order_failed_retry);
                DialogInterface.OnClickListener positiveListener =
                        (dialog, which) -> onRetryClick(this, ise, dialog, which);
                DialogInterface.OnClickListener negtiveListener =
                        (dialog, which) -> onPartialCancel(this, dialog, which);
                DialogUtils2.showDialog(activity, null, errorMessage, 0, positiveLabel,
                        negtiveLabel, positiveListener, negtiveListener);
            }
        }
    }

    /**
     * 提交订单
     *
     * @param orderCoreData 订单数据
     */
    public final void submitOrder(TravelTicketOrderCoreData orderCoreData) {
        // Does nothing when getSubmitOrderRequest returns null (no Activity, or order data missing
        // its config or submit part): no progress, no request.
        if (PatchProxy.isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false,
                "6c4e285a01daddf662d37835dfa7b033", 4611686018427387904L,
                new Class[]{TravelTicketOrderCoreData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false,
                    "6c4e285a01daddf662d37835dfa7b033",
                    new Class[]{TravelTicketOrderCoreData.class}, void.class);
        } else {
            SubmitOrderRequestData submitOrderRequest = getSubmitOrderRequest(orderCoreData);
            if (submitOrderRequest != null) {
                // Remembered so a later business error can be reported against this deal.
                this.submittedDealId = submitOrderRequest.dealId;
                //清除上次提交订单的结果
                resetOrderSubmitResultInfo();
                // The endpoint comes from the deal config's direct commit URL, the same value
                // placed in the request's commitUrl.
                this.submitModel.apiPath = orderCoreData.getOrderDealConfigData()
                        .getDirectlyCommitUrl();
                this.submitModel.submitRequest = submitOrderRequest;
                // Triggers the registered submit model; its result comes back through the
                // subscription made in initListener.
                this.ripperModel.requestData(Event.getKey(SubmitOrderResponseData.class));
                // The argument is a string resource id, resolved inside showProgress.
                showProgress(R.string.trip_travel__travel_submit_order_info);
            }
        }
    }

    /**
     * 显示进度
     *
     * @param message 进度提示语
     */
    private void showProgress(int message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(message)}, this, changeQuickRedirect,
                false, "5dacad02999391b5be9131180f9ef30b", 4611686018427387904L,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(message)}, this, changeQuickRedirect,
                    false, "5dacad02999391b5be9131180f9ef30b", new Class[]{int.class},
                    void.class);
        } else {
            // The dialog can be cancelled with back but not by touching outside it; no dialog is
            // created for a missing or finishing Activity.
            final Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                progressDialog = ProgressDialog.show(activity, "",
                        activity.getString(message));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Returns null when the controller was built without an Activity or the Activity has been
     * collected.
     */
    private Activity getActivity() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "bb983db54e5fec115798a1e1560d984c", 4611686018427387904L,
                        new Class[0], Activity.class) ? (Activity) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "bb983db54e5fec115798a1e1560d984c", new Class[0], Activity.class)
                : activityRef != null ? activityRef.get() : null;
    }

    /**
     * 唤收银台
     *
     * @param submitResult 提交后的数据
     */
    private void launchCashier(final SubmitResult submitResult) {
        // A result with data stores the order info and opens the cashier; a null result or missing
        // data shows the generic error without a monitor report.
        if (PatchProxy.isSupport(new Object[]{submitResult}, this, changeQuickRedirect, false,
                "2997fbe7649d920904dbd45d3e882619", 4611686018427387904L,
                new Class[]{SubmitResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{submitResult}, this, changeQuickRedirect, false,
                    "2997fbe7649d920904dbd45d3e882619",
                    new Class[]{SubmitResult.class}, void.class);
        } else if (submitResult != null && submitResult.data != null) {
            // The ids are written to the shared order data before the cashier opens, even when the
            // Activity turns out to be gone below.
            setOrderSubmitInfo(submitResult.data.orderId, submitResult.data.tradeNo,
                    submitResult.data.payToken);
            final Activity activity = getActivity();
            if (activity != null) {
                CashierLauncher.launch(activity, submitResult.data.tradeNo,
                        submitResult.data.payToken, 11);
                // Success is reported only when the cashier was actually launched.
                if (monitor != null) {
                    monitor.reportServerVerify(true, ErrorType.ERROR_0);
                }
            }
        } else {
            showError(null);
        }
    }

    /**
     * Publishes a LoginSuccessEvent under its key; used by the code 105 branch and by the
     * partial-success cancel button.
     */
    private void postRefreshEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dd5f372ae4dd71a88ef2cfceadf397b4", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "dd5f372ae4dd71a88ef2cfceadf397b4", new Class[0], void.class);
        } else {
            ripperModel.putValue(Event.getKey(LoginSuccessEvent.class),
                    new LoginSuccessEvent()
            );
        }
    }

    /**
     * 组装订单提交请求所需的参数
     */
    private SubmitOrderRequestData getSubmitOrderRequest(
            TravelTicketOrderCoreData orderCoreData) {
        // Builds the request from the order core data, returning null when there is no Context or
        // the config or submit part is missing.
        if (PatchProxy
                .isSupport(new Object[]{orderCoreData}, this, changeQuickRedirect, false,
                        "65e5f69663785ba7a42f31703d207516", 4611686018427387904L,
                        new Class[]{TravelTicketOrderCoreData.class},
                        SubmitOrderRequestData.class)) {
            return (SubmitOrderRequestData) PatchProxy
                    .accessDispatch(new Object[]{orderCoreData}, this, changeQuickRedirect, false,
                            "65e5f69663785ba7a42f31703d207516",
                            new Class[]{TravelTicketOrderCoreData.class},
                            SubmitOrderRequestData.class);
        }
        Context context = activityRef != null ? activityRef.get() : null;
        if (context == null) {
            return null;
        }

        if (orderCoreData == null || orderCoreData.getOrderDealConfigData() == null
                || orderCoreData.getOrderCoreSubmitData() == null) {
            return null;
        }

        // The account is fetched again from the Context here rather than from passportProvider.
        PassportAccount passport = PassportManager.getAccount(context);

        SubmitOrderRequestData submitOrderRequestData = new SubmitOrderRequestData();

        submitOrderRequestData.userid = passport.getUserId(context);
        submitOrderRequestData.dealId = orderCoreData.getOrderCoreSubmitData().getDealId();

        // The travel date is sent for calendar-type deals; the lion option below can set it for
        // other deals too.
        if (orderCoreData.getOrderDealConfigData().isCalendarType()) {
            submitOrderRequestData.travelDate = orderCoreData.getOrderCoreSubmitData()
                    .getTravelDate();
        }

        // Totals and sell price are carried in cents, as the field names state.
        submitOrderRequestData.totalPriceByCent = orderCoreData.getOrderCoreSubmitData()
                .getSubmitTotalPrice();
        submitOrderRequestData.sellPriceByCent = orderCoreData.getOrderCoreSubmitData()
                .getSellPrice();
        submitOrderRequestData.quantity = orderCoreData.getOrderCoreSubmitData()
                .getQuantity();
        //直接购买URL
        submitOrderRequestData.commitUrl = orderCoreData.getOrderDealConfigData()
                .getDirectlyCommitUrl();

        // A selected lion option supplies levelRefId from its subtitle, rawSeats from its tip, and
        // forces the travel date in.
        LionOptionItem lionOptionItem = orderCoreData.getOrderCoreSubmitData().getLionParam();
        if (lionOptionItem != null) {
            submitOrderRequestData.levelRefId = lionOptionItem.subtitle;
            submitOrderRequestData.rawSeats = lionOptionItem.tip;
            submitOrderRequestData.travelDate = orderCoreData.getOrderCoreSubmitData()
                    .getTravelDate();
        }

        // Contact and visitor data are mapped only when the deal config requires them; an empty
        // visitor list leaves visitors unset.
        if (orderCoreData.getOrderDealConfigData().isRequiredContacts()) {
            submitOrderRequestData.contactPerson = TravelContactsMapper.toMap(orderCoreData.getOrderCoreSubmitData().getContacts());
        }

        if (orderCoreData.getOrderDealConfigData().isRequiredVisitors()) {
            List<TravelContacts> travelContactsList = orderCoreData.getOrderCoreSubmitData().getVisitors();
            if (!CollectionUtils2.isEmpty(travelContactsList)) {
                submitOrderRequestData.visitors = TravelContactsMapper.toMapList(travelContactsList);
            }
        }

        // A null package list leaves packages unset, while an empty list sends an empty packages
        // list. Each entry sends its dealId, its count (quantity), its price (status, the price in
        // cents) and its date (remark).
        if (orderCoreData.getOrderCoreSubmitData().getPackageData() != null) {
            List<TicketDealInfo> selectTicketDealInfoList = orderCoreData.getOrderCoreSubmitData().getPackageData();
            List<SubmitOrderRequestData.PackageData> packages = new ArrayList<>();
            for (TicketDealInfo selectTicketDealInfo : selectTicketDealInfoList) {
                SubmitOrderRequestData.PackageData packageData = new SubmitOrderRequestData.PackageData();
                packageData.dealId = selectTicketDealInfo.dealId;
                packageData.quantity = selectTicketDealInfo.quantity;
                packageData.sellPriceByCent = selectTicketDealInfo.status;
                packageData.travelDate = selectTicketDealInfo.remark;
                packages.add(packageData);
            }
            submitOrderRequestData.packages = packages;
        }

        // Each promotion field is copied only when present, so absent ones keep the request's
        // default.
        if (orderCoreData.getOrderCoreSubmitData().getDiscount() != null) {
            submitOrderRequestData.fullPromotion = orderCoreData.getOrderCoreSubmitData().getDiscount();
        }

        if (orderCoreData.getOrderCoreSubmitData().getMagicCard() != null) {
            submitOrderRequestData.magicCard = orderCoreData.getOrderCoreSubmitData().getMagicCard();
        }

        if (orderCoreData.getOrderCoreSubmitData().getRefundCard() != null) {
            submitOrderRequestData.rebatePromotion = orderCoreData.getOrderCoreSubmitData().getRefundCard();
        }

        if (orderCoreData.getOrderCoreSubmitData().getCashBack() != null) {
            submitOrderRequestData.cashBackPromotion = orderCoreData.getOrderCoreSubmitData().getCashBack();
        }
        if (orderCoreData.getOrderCoreSubmitData().getRefundCardList() != null) {
            submitOrderRequestData.rebatePromotionList = orderCoreData
                    .getOrderCoreSubmitData().getRefundCardList();
        }

        // Insurance units are persons times order quantity, and the total is unit price times
        // units. For example 2 persons and quantity 3 give 6 units; at 500 cents each the total is
        // 3000 cents.
        if (orderCoreData.getOrderCoreSubmitData().getInsurance() != null) {
            SubmitOrderRequestData.InsuranceData insuranceData = orderCoreData.getOrderCoreSubmitData().getInsurance();
            insuranceData.quantity = insuranceData.personsSize * orderCoreData.getOrderCoreSubmitData().getQuantity();
            insuranceData.totalPriceByCent = insuranceData.priceByCent * insuranceData.quantity;
            submitOrderRequestData.insurance = insuranceData;
        }

        submitOrderRequestData.commitUrl = orderCoreData.getOrderDealConfigData()
                .getDirectlyCommitUrl();

        submitOrderRequestData.dataTrack = orderCoreData.getOrderCoreSubmitData().getDataTrack();

        // Device fingerprint and app identifiers come from the compat singletons, and cityId from
        // geoProvider.
        submitOrderRequestData.fingerprint = FingerprintCompat
                .getInstance(context).fingerprint();
        submitOrderRequestData.stid = ConfigCompat.getInstance().getStid();
        submitOrderRequestData.version = ConfigCompat.getInstance().getVersion();
        submitOrderRequestData.uuid = ConfigCompat.getInstance().getUuid();
        submitOrderRequestData.cityId = geoProvider.getCityId();

        return submitOrderRequestData;
    }

    /**
     * 清除下单结果信息
     */
    private void resetOrderSubmitResultInfo() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "4ddd56725aa9384826cb49ec7cea8c1e", 4611686018427387904L,
                        new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4ddd56725aa9384826cb49ec7cea8c1e", new Class[0], void.class);
        } else {
            // Reads the shared order data from ripperModel by its event key; nothing is reset when
            // it or its submit result is absent.
            TravelTicketOrderCoreData orderCoreData = ripperModel
                    .getValue(Event.getKey(TravelTicketOrderCoreData.class),
                            TravelTicketOrderCoreData.class);
            if (orderCoreData != null && orderCoreData.getOrderSubmitResult() != null) {
                orderCoreData.getOrderSubmitResult().reset();
            }
        }
    }

    /**
     * 设置提交后的数据
     *
     * @param orderId  订单id
     * @param tradeNo  交易号
     * @param payToken 支付token
     */
    private void setOrderSubmitInfo(long orderId, String tradeNo, String payToken) {
        if (PatchProxy
                .isSupport(new Object[]{new Long(orderId), tradeNo, payToken}, this,
                        changeQuickRedirect, false, "9d93955e10287469d997adc5db63d7f5",
                        4611686018427387904L,
                        new Class[]{long.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{new Long(orderId), tradeNo, payToken}, this, changeQuickRedirect,
                    false, "9d93955e10287469d997adc5db63d7f5",
                    new Class[]{long.class, String.class, String.class}, void.class);
        } else {
            // Writes into the submit result of the shared order data so other readers of that key
            // see the new order; nothing happens when it is absent.
            TravelTicketOrderCoreData orderCoreData = ripperModel
                    .getValue(Event.getKey(TravelTicketOrderCoreData.class),
                            TravelTicketOrderCoreData.class);
            if (orderCoreData != null && orderCoreData.getOrderSubmitResult() != null) {
                orderCoreData.getOrderSubmitResult().setOrderId(orderId);
                orderCoreData.getOrderSubmitResult().setTradeNo(tradeNo);
                orderCoreData.getOrderSubmitResult().setPayToken(payToken);
            }
        }
    }


    @SuppressWarnings("unused")
    public static void onRetryClick(TicketOrderSubmitController controller,
            SubmitResult submitResult, DialogInterface dialog, int which) {
        // A static method, so the PatchProxy check passes a null target and marks the call as
        // static.
        if (PatchProxy.isSupport(
                new Object[]{controller, submitResult, dialog, new Integer(which)}, null,
                changeQuickRedirect, true, "459dad7f68399e3dc6d43ff1efee3f76",
                4611686018427387904L,
                new Class[]{TicketOrderSubmitController.class, SubmitResult.class,
                        DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{controller, submitResult, dialog, new Integer(which)}, null,
                    changeQuickRedirect, true, "459dad7f68399e3dc6d43ff1efee3f76",
                    new Class[]{TicketOrderSubmitController.class, SubmitResult.class,
                            DialogInterface.class, int.class}, void.class);
        } else {
            // The dialog is closed before the cashier opens with the same partial-success result.
            dialog.dismiss();
           controller.launchCashier(submitResult);
        }
    }

    @SuppressWarnings("unused")
    public static void onPartialCancel(TicketOrderSubmitController controller,
            DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(
                new Object[]{controller, dialog, new Integer(which)}, null,
                changeQuickRedirect, true, "516c4b796308d3227e3d2eac2458a548",
                4611686018427387904L,
                new Class[]{TicketOrderSubmitController.class,
                        DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{controller, dialog, new Integer(which)}, null,
                    changeQuickRedirect, true, "516c4b796308d3227e3d2eac2458a548",
                    new Class[]{TicketOrderSubmitController.class,
                            DialogInterface.class, int.class}, void.class);
        } else {
            // Cancelling the partial success closes the dialog, asks observers to reload through
            // postRefreshEvent and reports ERROR_ORDER_PART_FAILED.
            dialog.dismiss();
            controller.postRefreshEvent();
            if (controller.monitor != null) {
                controller.monitor.reportServerVerify(false,
                        ErrorType.ERROR_ORDER_PART_FAILED);
            }
        }
    }

    private void showError(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                "3f4e29915d60536a7f946c819400d4fe", 4611686018427387904L,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                    "3f4e29915d60536a7f946c819400d4fe", new Class[]{String.class},
                    void.class);
        } else {
            // Errors are not shown directly; a MessageEvent is published on ripperModel and
            // whichever observer holds that key displays it. A null or empty message becomes the
            // generic order-error text.
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.message = TextUtils.isEmpty(message) ?
                    getActivity().getString(R.string.trip_travel__order_error) :
                    message;
            ripperModel.putValue(Event.getKey(MessageEvent.class), messageEvent);
        }
    }
}
