/*
 * Opens from a URI carrying an order id, loads that order's pay details and forwards them to the
 * order-create screen. onCreate reads the "oid" query parameter into orderId, finishes if it
 * cannot be read or is not positive, and otherwise shows a progress dialog and subscribes to
 * TripPackageOrderApi.fetchOrderPayInfo with the account's userId and token. Results reach
 * handleOrderResult through PayResultAction and failures reach handleOrderError through
 * PayErrorAction. Both hide the progress dialog, and the error dialog's single button finishes the
 * activity.
 */
package com.meituan.android.travel.hoteltrip.ordercreate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.base.GsonProvider2;
import com.meituan.android.rx.base.RxBaseActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.TripPackageOrderCreateActivity;
import com.meituan.android.travel.hoteltrip.ordercreate.retrofit.OrderResult;
import com.meituan.android.travel.hoteltrip.ordercreate.retrofit.TripPackageOrderApi;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.model.DefaultRequestFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class TripPackageOrderPayActivity extends RxBaseActivity {
    /**
     * Passed to the PatchProxy check at the top of each of the activity's own methods; when
     * PatchProxy.isSupport accepts it, accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until parseOrderIntent succeeds; onCreate only issues the request when it is greater
     * than 0.
     */
    private long orderId;

    public TripPackageOrderPayActivity() {
        // Apart from the patch check the constructor sets nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3b70f7ea1a3c0b68c5b741cdbd53fcb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3b70f7ea1a3c0b68c5b741cdbd53fcb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "64186c23c1e8c409f0db325e6c4dc922", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "64186c23c1e8c409f0db325e6c4dc922", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The activity finishes without a request when there is no intent, no data URI, or when
        // converting "oid" throws.
        if (!parseOrderIntent(getIntent())) {
            finish();
        } else if (orderId > 0) {
            // The fetch block has its own patch check, so it can be redirected on its own while
            // the rest of onCreate still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9047f19646908b5a33866477322da925", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9047f19646908b5a33866477322da925", new Class[0], Void.TYPE);
            } else {
                // Both handleOrderResult and handleOrderError hide this dialog, so every
                // completion of the request removes it.
                showProgressDialog(R.string.loading_with_3point);
                // A LinkedHashMap keeps userId ahead of token when the map is iterated into query
                // parameters.
                Map<String, String> hashMap = new LinkedHashMap<>();
                hashMap.put("userId", String.valueOf(DefaultRequestFactory.getInstance().getAccountProvider().getUserId()));
                hashMap.put("token", DefaultRequestFactory.getInstance().getAccountProvider().getToken());
                // subscribeOn moves the request onto the io scheduler, and the activity's
                // lifecycleTransformer is composed into the chain. Exceptions thrown while mapping
                // the response also arrive at PayErrorAction.
                TripPackageOrderApi.fetchOrderPayInfo(this.orderId, hashMap).compose(lifecycleTransformer()).subscribeOn(Schedulers.io()).subscribe(PayResultAction.create(this), PayErrorAction.create(this));
            }
        } else {
            finish();
        }
    }

    /**
     * Returns true only when CollectionUtils2.toLong returns without throwing, and stores the
     * parsed value in orderId as a side effect. A parsed id of 0 or less still returns true;
     * onCreate rejects it.
     */
    private boolean parseOrderIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "27e5db6ddbf18f16310e6adc9ce2d02b", 4611686018427387904L, new Class[]{Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "27e5db6ddbf18f16310e6adc9ce2d02b", new Class[]{Intent.class}, Boolean.TYPE)).booleanValue();
        }
        if (intent == null || intent.getData() == null) {
            return false;
        }
        // Android's Uri returns null when "oid" is absent, and that null is passed on to toLong.
        String queryParameter = intent.getData().getQueryParameter("oid");
        try {
            this.orderId = CollectionUtils2.toLong(queryParameter);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * A static entry point so that PayResultAction can reach the activity. A non-null result is
     * serialized to JSON and starts TripPackageOrderCreateActivity while this activity stays open.
     * That includes results built from an "error" response, whose errorCode and msg travel in the
     * JSON.
     */
    public static void handleOrderResult(TripPackageOrderPayActivity tripPackageOrderPayActivity, OrderResult orderResult) {
        if (PatchProxy.isSupport(new Object[]{tripPackageOrderPayActivity, orderResult}, null, changeQuickRedirect, true, "564637bb1c0f9eec00f624b60575b6f4", 4611686018427387904L, new Class[]{TripPackageOrderPayActivity.class, OrderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageOrderPayActivity, orderResult}, null, changeQuickRedirect, true, "564637bb1c0f9eec00f624b60575b6f4", new Class[]{TripPackageOrderPayActivity.class, OrderResult.class}, Void.TYPE);
            return;
        }
        tripPackageOrderPayActivity.hideProgressDialog();
        if (orderResult != null) {
            tripPackageOrderPayActivity.startActivity(TripPackageOrderCreateActivity.newIntent(GsonProvider2.gson.toJson(orderResult)));
        } else {
            // A null result shows the same generic data-error dialog as a failed request.
            tripPackageOrderPayActivity.showErrorDialog(tripPackageOrderPayActivity.getString(R.string.trip_travel__hoteltrip_get_data_error));
        }
    }

    /**
     * The Throwable is not inspected, so every failure, whether network or parse, shows the same
     * message.
     */
    public static void handleOrderError(TripPackageOrderPayActivity tripPackageOrderPayActivity, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{tripPackageOrderPayActivity, th}, null, changeQuickRedirect, true, "87fb2c6b109598e4021ac5c0a46fe4b0", 4611686018427387904L, new Class[]{TripPackageOrderPayActivity.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageOrderPayActivity, th}, null, changeQuickRedirect, true, "87fb2c6b109598e4021ac5c0a46fe4b0", new Class[]{TripPackageOrderPayActivity.class, Throwable.class}, Void.TYPE);
            return;
        }
        tripPackageOrderPayActivity.hideProgressDialog();
        tripPackageOrderPayActivity.showErrorDialog(tripPackageOrderPayActivity.getString(R.string.trip_travel__hoteltrip_get_data_error));
    }

    /**
     * Shows a dialog titled with the buy_error string, with the given message and one confirm
     * button; pressing that button finishes the activity.
     */
    private void showErrorDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "16106d0b5af219a89c1aeca390a26d0b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "16106d0b5af219a89c1aeca390a26d0b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        hideProgressDialog();
        DialogUtils.showDialogWithButton(this, getString(R.string.buy_error), str, 0, getString(R.string.trip_travel__hoteltrip_sure), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "827b6396f67cfb7141a3e46045e41c29", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "827b6396f67cfb7141a3e46045e41c29", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Finishing here means that dismissing an error always closes the pay screen.
                    TripPackageOrderPayActivity.this.finish();
                }
            }
        });
    }
}
