/*
 * Runs a hotel package order on one RipperModel whiteboard. onCreate either pays the ready order
 * found in the intent's JSON, or parses the URI, builds the ripper, connects two controllers and a
 * promotion model to the whiteboard, and subscribes actions to its keys. Combine results reach
 * CombineDataAction, which checks the form, the calendar and the stock for the chosen day. Count
 * and day events reach refreshOrderData through RefreshOrderAction. A submit event runs submit,
 * whose result returns through OrderResultAction into handleOrderResult and then pay. orderId
 * connects pay to the cashier's answer and survives recreation.
 */
package com.meituan.android.travel.buy.hotelx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.hotelx.block.submit.SubmitEvent;
import com.meituan.android.travel.buy.hotelx.controller.TravelHotelXOrderCoreController;
import com.meituan.android.travel.buy.hotelx.controller.TravelHotelXSubmitController;
import com.meituan.android.travel.buy.hotelx.model.HotelXCombineModel;
import com.meituan.android.travel.buy.hotelx.model.HotelXOrderSubmitter;
import com.meituan.android.travel.buy.hotelx.model.HotelXPromotionModel;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXOrderResult;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.ripper.TravelHotelXBuyRipper;
import com.meituan.android.travel.buy.hotelx.utils.HotelDialogHelper;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.hoteltrip.orderdetail.TripPackageOrderDetailActivity;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.passport.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Order page of a hotel package, opened by imeituan://www.meituan.com/hotel/package/buy with the
 * package in "dealId" and optionally the check-in day in "startDate" (epoch milliseconds). It lays
 * out the TravelHotelXBuyRipper blocks, loads the buy form, price calendar, holidays and (signed in)
 * the visitors, reloads the promotions whenever the count or the day changes, and on submit creates
 * the order and sends it to the cashier. The cashier's answer opens the order detail.
 * <p>
 * Started from newIntent with an order's pay information (from TripPackageOrderPayActivity), it
 * goes straight to the cashier for that order.
 */
public class TripPackageOrderCreateActivity extends TravelCompatActivity {
    /**
     * newIntent reuses this URI, so pay intents arrive here as well; onCreate separates the two
     * cases by the presence of EXTRA_ORDER.
     */
    public static final String URI = "imeituan://www.meituan.com/hotel/package/buy";
    static final String EXTRA_ORDER = "order_result";
    /**
     * 10 and 11 are started by this activity; 4 is only compared in onActivityResult.
     */
    static final int REQUEST_CODE_VOUCHER = 4;
    static final int REQUEST_CODE_LOGIN = 10;
    static final int REQUEST_CODE_PAY = 11;
    /**
     * Saving orderId under this key lets the cashier's answer still open the right order after the
     * activity is recreated.
     */
    private static final String KEY_ORDER_ID = "order_id";

    private long packageId;
    /**
     * The check-in day in epoch milliseconds; it is 0 when the URI has no startDate or the value
     * does not parse.
     */
    private long selectedDate;
    private TravelHotelXBuyRipper ripper;
    private HotelDialogHelper dialogHelper;
    private HotelXPromotionModel promotionModel;
    private TravelHotelXSubmitController submitController;
    private TravelHotelXOrderCoreController coreController;
    /**
     * Set in pay just before the cashier starts, and read when the cashier answers.
     */
    private long orderId;

    /**
     * The intent that pays an order already created: json holds its orderId, payToken and tradeNo.
     */
    public static Intent newIntent(String json) {
        // The receiving onCreate parses the extra into HotelXOrderResult.Data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URI));
        intent.putExtra(EXTRA_ORDER, json);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved orderId is restored before the pay-intent check returns early, so both paths
        // keep it.
        if (bundle != null) {
            this.orderId = bundle.getLong(KEY_ORDER_ID);
        }
        this.dialogHelper = new HotelDialogHelper(this);
        String orderJson = getIntent().getStringExtra(EXTRA_ORDER);
        // A pay intent creates no layout and no ripper, so ripper stays null for the lifecycle
        // callbacks.
        if (!TextUtils.isEmpty(orderJson)) {
            pay(TravelGsonHelper.getGson().fromJson(orderJson, HotelXOrderResult.Data.class));
            return;
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // A missing or malformed parameter parses to 0. For example, dealId=abc gives packageId 0,
        // and the activity finishes before any layout is set.
        this.packageId = parseLong(parser.getParam("dealId"));
        this.selectedDate = parseLong(parser.getParam("startDate"));
        if (this.packageId <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.trip_travel__activity_hotel_x_buy);
        this.ripper = new TravelHotelXBuyRipper(new WeakReference<>(this));
        this.ripper.onCreate((ViewGroup) findViewById(R.id.root), bundle);
        RipperModel whiteBoard = this.ripper.getBlockHelper();
        // Both controllers share the whiteboard. submitController's dateParams, submitData,
        // visitors and contacts are what refreshOrderData and submit read.
        this.coreController = new TravelHotelXOrderCoreController(this, whiteBoard, this.packageId, this.selectedDate);
        this.submitController = new TravelHotelXSubmitController(this.packageId, whiteBoard);
        // The promotion model starts with only packageId set; refreshOrderData sets the day and
        // the count before each request.
        this.promotionModel = new HotelXPromotionModel(this, Event.getKey(TravelHotelXPromotionResponse.class), null);
        this.promotionModel.packageId = this.packageId;
        whiteBoard.putModel(this.promotionModel);
        // Combine results go to CombineDataAction, which also closes the progress dialog that
        // loadData opens.
        whiteBoard.getObservable(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class).subscribe(new CombineDataAction(this));
        // A new count or a new day changes the promotions on offer.
        Observable.merge(whiteBoard.getObservable("count_changed_event", Integer.class), whiteBoard.getObservable("price_stock_day_changed_event", TravelHotelXStocks.class)).subscribe(new RefreshOrderAction(this));
        // The submit event's payload is ignored; the event only triggers submit.
        whiteBoard.getObservable(Event.getKey(SubmitEvent.class), Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                submit();
            }
        });
        // Order results arrive under the HotelXOrderResult key that submit gives to each
        // HotelXOrderSubmitter.
        whiteBoard.getObservable(Event.getKey(HotelXOrderResult.class), HotelXOrderResult.class).subscribe(new OrderResultAction(this));
        loadData();
    }

    private static long parseLong(String value) {
        // Null or empty input gives 0 without parsing; input such as "12x" throws
        // NumberFormatException and also gives 0.
        try {
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Loads the buy form, price calendar, holidays and the signed-in user's visitors. */
    private void loadData() {
        // Each call creates a new combine model with count 1, so a reload after login starts again
        // from one package.
        HotelXCombineModel combineModel = new HotelXCombineModel(this, Event.getKey(TravelHotelXCombineBean.class), null);
        combineModel.dealId = this.packageId;
        combineModel.selectedDay = this.selectedDate;
        combineModel.count = 1;
        this.ripper.getBlockHelper().putModel(combineModel);
        // The progress dialog opened here stays up until CombineDataAction dismisses it on the
        // next combine result.
        this.dialogHelper.showProgress(getString(R.string.loading_with_3point));
        combineModel.loadData();
    }

    /**
     * These two static accessors give the nested action classes the private dialog helper and the
     * day.
     */
    public static HotelDialogHelper getProgressDialog(TripPackageOrderCreateActivity activity) {
        return activity.dialogHelper;
    }

    public static long getSelectedDate(TripPackageOrderCreateActivity activity) {
        return activity.selectedDate;
    }

    /** Asks for the promotions of the current count and day. */
    public static void refreshOrderData(TripPackageOrderCreateActivity activity) {
        // No request is made until dateParams has a day and buyCount is at least 1. For example, a
        // count of 0 returns at once.
        String startDate = activity.submitController.dateParams.get("startDate");
        if (startDate == null || activity.submitController.submitData.buyCount <= 0) {
            return;
        }
        // dateParams keeps the day as a string; a malformed day reaches the model as 0.
        activity.promotionModel.setStartDate(parseLong(startDate));
        activity.promotionModel.buyCount = activity.submitController.submitData.buyCount;
        // Requesting data under the promotion key runs the promotion model registered in onCreate.
        activity.ripper.getBlockHelper().requestData(Event.getKey(TravelHotelXPromotionResponse.class));
    }

    /** Checks sign-in and the visitors, then sends the order. */
    private void submit() {
        // A signed-out user is sent to login and the submit stops. After a successful login,
        // onActivityResult reloads the data instead of submitting again.
        if (!PassportManager.getAccount(this).isLogin(this)) {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN);
            return;
        }
        TravelHotelXCombineBean combine = this.ripper.getBlockHelper().getValue(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class);
        HotelXPrimaryResponse.BuyFormData form = combine == null ? null : combine.getBuyFormData();
        // Without a loaded form or a chosen day, the submit does nothing and shows nothing.
        if (form == null || this.submitController.dateParams.get("startDate") == null) {
            return;
        }
        int visitorCount = this.submitController.visitors == null || this.submitController.visitors.visitors == null ? 0 : this.submitController.visitors.visitors.size();
        // The visitors needed are buyCount times numberPerPackage, with at least one per package.
        // For example, 2 packages with numberPerPackage 3 need 6 visitors, and numberPerPackage 0
        // counts as 1, so 2 are needed.
        if (form.visitorRequired && visitorCount < this.submitController.submitData.buyCount * Math.max(1, form.numberPerPackage)) {
            Toast.makeText(this, R.string.trip_travel__travel_submit_buy_order_input_visitor_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // The params start as a copy of dateParams, so the fills below leave the controller's map
        // unchanged.
        HashMap<String, String> params = new HashMap<>(this.submitController.dateParams);
        params.put("packageId", String.valueOf(this.packageId));
        this.submitController.fillDetailParams(params);
        this.submitController.fillActiveDetail(params);
        this.submitController.fillStartPlayDates(params);
        // Contacts and visitors are sent as JSON, and each only when present.
        if (this.submitController.contacts != null) {
            params.put("contactPerson", TravelGsonHelper.getGson().toJson(this.submitController.contacts));
        }
        if (visitorCount > 0) {
            params.put("visitors", TravelGsonHelper.getGson().toJson(this.submitController.visitors.visitors));
        }
        this.dialogHelper.showProgress(getString(R.string.trip_travel__buy_order_directly_order_loop_progress));
        // Every submit registers a new submitter on the whiteboard under the result key.
        HotelXOrderSubmitter submitter = new HotelXOrderSubmitter(this, Event.getKey(HotelXOrderResult.class), null, params);
        this.ripper.getBlockHelper().putModel(submitter);
        submitter.loadData();
    }

    /**
     * A created order goes to the cashier. A refusal shows the server's message; confirming it
     * reloads the promotions, since a refusal is mostly a promotion that ran out.
     */
    public static void handleOrderResult(TripPackageOrderCreateActivity activity, HotelXOrderResult result) {
        // A null result shows the generic error string.
        if (result == null) {
            activity.dialogHelper.showErrorDialog(activity.getString(R.string.trip_travel__buy_primary_request_error), true);
        } else if (result.data != null && !TextUtils.isEmpty(result.data.tradeNo)) {
            activity.pay(result.data);
        } else {
            // The server's message is used when it has text; otherwise the generic error string is
            // shown.
            String message = TextUtils.isEmpty(result.getErrorMessage()) ? activity.getString(R.string.trip_travel__buy_primary_request_error) : result.getErrorMessage();
            new android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.trip_travel__hoteltrip_sure, DialogClickListener.create(activity)).show();
        }
    }

    /**
     * clickId is not checked, so any button dismisses the dialog and requests the promotions
     * again.
     */
    public static void handleDialogClick(TripPackageOrderCreateActivity activity, DialogInterface dialog, int clickId) {
        dialog.dismiss();
        refreshOrderData(activity);
    }

    private void pay(HotelXOrderResult.Data order) {
        // A null order, or one with an id of 0 or less, finishes the activity without paying.
        if (order == null || order.orderId <= 0) {
            finish();
            return;
        }
        // orderId is set before the cashier starts, so onActivityResult knows which order to open.
        this.orderId = order.orderId;
        CashierLauncher.launch(this, order.tradeNo, order.payToken, REQUEST_CODE_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The pay result is handled before the ripper check, because a pay intent never creates a
        // ripper.
        if (requestCode == REQUEST_CODE_PAY) {
            // Paid or not, the order detail shows where the order stands.
            TripPackageOrderDetailActivity.openByOrderId(this, this.orderId);
            finish();
            return;
        }
        // All other results need the ripper, and VisitorUtils consumes the codes it handles before
        // the checks below.
        if (this.ripper == null || VisitorUtils.handleActivityResult(requestCode, resultCode, intent, this.ripper.getBlockHelper())) {
            return;
        }
        if (requestCode == REQUEST_CODE_VOUCHER && resultCode == Activity.RESULT_OK && intent != null) {
            // The picked voucher comes back as JSON under "voucher"; an empty extra publishes
            // null.
            String json = intent.getStringExtra("voucher");
            Voucher voucher = TextUtils.isEmpty(json) ? null : TravelGsonHelper.getGson().fromJson(json, Voucher.class);
            this.ripper.getBlockHelper().putValue("promotion_voucher_event", voucher);
        } else if (requestCode == REQUEST_CODE_LOGIN && PassportManager.getAccount(this).isLogin(this)) {
            this.ripper.getBlockHelper().putValue("login_event", Boolean.TRUE);
            loadData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so the cashier's answer can reach the order after the activity is recreated.
        outState.putLong(KEY_ORDER_ID, this.orderId);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the ripper before the activity's own teardown, which is
        // the reverse of start and resume.
        if (this.ripper != null) {
            this.ripper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (this.ripper != null) {
            this.ripper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Handles the combined price-calendar response for the package order page and shows any error or
     * stock message.
     */
    public static final class CombineDataAction implements Action1<TravelHotelXCombineBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripPackageOrderCreateActivity activity;

        public CombineDataAction(TripPackageOrderCreateActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void call(TravelHotelXCombineBean combine) {
            // When a patch is installed for this method, it replaces the whole body, including the
            // dismissal of the progress dialog.
            if (PatchProxy.isSupport(new Object[]{combine}, this, changeQuickRedirect, false, "ad2bc008a6714efb1d30a91a47c51b9e", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{combine}, this, changeQuickRedirect, false, "ad2bc008a6714efb1d30a91a47c51b9e", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                return;
            }
            // The progress dialog is dismissed first on every path. A null combine then shows nothing
            // else.
            TripPackageOrderCreateActivity.getProgressDialog(activity).dismissProgress();
            if (combine != null) {
                // Without result data, the primary request's error message is shown if it has text.
                // Otherwise the generic request-error string is shown.
                if (combine.getBuyFormData() == null) {
                    String message;
                    if (combine.primaryData != null && combine.primaryData.error != null) {
                        message = combine.primaryData.error.message;
                    } else {
                        message = null;
                    }
                    if (!TextUtils.isEmpty(message)) {
                        TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(message, true);
                        return;
                    } else {
                        TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(activity.getString(R.string.trip_travel__buy_primary_request_error), true);
                        return;
                    }
                }
                // Calendar data and the holiday map must both be present. Otherwise the generic
                // request-error string is shown.
                if (combine != null && combine.getStocks() != null && combine.stringHolidayHashMap != null) {
                    // The day comes from the URI field set in onCreate, so the stock check uses
                    // the day the page opened with.
                    long selectedDate = TripPackageOrderCreateActivity.getSelectedDate(activity);
                    List stocks = combine.priceCalendar.stocks;
                    String stockMessage;
                    // If a HotelPriceUtils patch is installed, it supplies the stock message instead
                    // of the inline check below.
                    if (PatchProxy.isSupport(new Object[]{new Long(selectedDate), stocks}, null, HotelPriceUtils.changeQuickRedirect, true, "080d644661f1f94cfb7c0488c2529b78", 4611686018427387904L, new Class[]{Long.TYPE, List.class}, String.class)) {
                        stockMessage = (String)PatchProxy.accessDispatch(new Object[]{new Long(selectedDate), stocks}, null, HotelPriceUtils.changeQuickRedirect, true, "080d644661f1f94cfb7c0488c2529b78", new Class[]{Long.TYPE, List.class}, String.class);
                    } else {
                        boolean noStockOnDate = true;
                        boolean soldOut = true;
                        // A null or empty stock list is treated as sold out.
                        if (ListUtils.isEmpty(stocks)) {
                            stockMessage = "该产品已售罄，请选择其他产品购买";
                        } else {
                            // For example, day A with stock 0 and day B with stock 5, with A
                            // selected: A is skipped, B clears soldOut, no entry matches A, and
                            // noStockOnDate picks the second message.
                            for(int index = 0; index < stocks.size(); ++index) {
                                // Entries with a stock of 0 or less are skipped.
                                if (((TravelHotelXStocks)stocks.get(index)).stock > 0) {
                                    soldOut = false;
                                    // Dates are compared to selectedDate as exact long values, so both
                                    // must use the same representation for a match.
                                    if (((TravelHotelXStocks)stocks.get(index)).date == selectedDate) {
                                        noStockOnDate = false;
                                        soldOut = false;
                                    }
                                }
                            }

                            if (soldOut) {
                                stockMessage = "该产品已售罄，请选择其他产品购买";
                            } else if (noStockOnDate) {
                                stockMessage = "该产品所选日期下已无库存，请更换日期";
                            } else {
                                stockMessage = null;
                            }
                        }
                    }

                    // A null message means the selected date has stock, and no dialog message is
                    // shown.
                    if (!TextUtils.isEmpty(stockMessage)) {
                        TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(stockMessage, true);
                    }
                } else {
                    TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(activity.getString(R.string.trip_travel__buy_primary_request_error), true);
                }
            }

        }
    }

    /**
     * Reloads the order data on every emission. The emitted value itself is ignored.
     */
    public static final class RefreshOrderAction implements Action1<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripPackageOrderCreateActivity activity;

        public RefreshOrderAction(TripPackageOrderCreateActivity tripPackageOrderCreateActivity) {
            this.activity = tripPackageOrderCreateActivity;
        }

        @Override
        public final void call(Object o) {
            // When a patch is installed for this method, it runs instead of the refresh.
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "03ac3a0fe9a0a4b572d76c0c01ace030", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "03ac3a0fe9a0a4b572d76c0c01ace030", new Class[]{Object.class}, Void.TYPE);
            } else {
                TripPackageOrderCreateActivity.refreshOrderData(activity);
            }
        }
    }

    /**
     * Receives the order creation result. It closes the progress dialog before handing the result,
     * unchanged, to the activity.
     */
    public static final class OrderResultAction implements Action1<HotelXOrderResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripPackageOrderCreateActivity activity;

        public OrderResultAction(TripPackageOrderCreateActivity tripPackageOrderCreateActivity) {
            this.activity = tripPackageOrderCreateActivity;
        }

        @Override
        public final void call(HotelXOrderResult result) {
            // When a patch is installed for this method, it replaces both the dismissal and the
            // hand-off.
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "8d6f6acb8205c6a887f74769971b137f", 4611686018427387904L, new Class[]{HotelXOrderResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "8d6f6acb8205c6a887f74769971b137f", new Class[]{HotelXOrderResult.class}, Void.TYPE);
            } else {
                TripPackageOrderCreateActivity.getProgressDialog(this.activity).dismissProgress();
                TripPackageOrderCreateActivity.handleOrderResult(this.activity, result);
            }
        }
    }
}
