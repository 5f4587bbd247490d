/*
 * Shows the payment result for a combined order and sends the user on to its order detail page
 * when they leave. onCreate reads orderId and dealId from the launch intent, installs a custom
 * action bar button and adds TravelCombinePayResultFragment with a listener. That listener writes
 * a pay order id back into the activity through a weak reference. Both the action bar button and
 * the back key later open order detail, by pay order id when one was received and by orderId
 * otherwise, and then finish. Back presses go through an AspectJ join point built in the static
 * initializer.
 */
package com.meituan.android.travel.pay.combine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.order.TravelCombineOrderDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelCombinePayResultActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static initializer; each back press builds its join point from it.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    /**
     * Set only by the fragment's pay result callback. While it is empty, navigation falls back to
     * orderId.
     */
    private String payOrderId;
    private long orderId;
    private long dealId;
    /**
     * This strong reference keeps the listener alive as long as the activity, so
     * resultListenerRef.get() in onCreate returns this same listener rather than null.
     */
    private WeakResultListener resultListener;
    private WeakReference<WeakResultListener> resultListenerRef;

    /**
     * The listener handed to the fragment holds the activity only weakly, so the fragment keeping
     * this listener does not by itself keep the activity in memory.
     */
    private static final class WeakResultListener implements PayResultListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelCombinePayResultActivity> activityRef;

        public WeakResultListener(WeakReference<TravelCombinePayResultActivity> activityRef) {
            if (PatchProxy.isSupport(new Object[]{activityRef}, this, changeQuickRedirect, false, "6dcc846d06fbc6e5042dee98b31f2126", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activityRef}, this, changeQuickRedirect, false, "6dcc846d06fbc6e5042dee98b31f2126", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.activityRef = activityRef;
            }
        }

        @Override
        public final void onPayResult(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2bd6b10ebc6c34d14c8c2b645a519efa", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2bd6b10ebc6c34d14c8c2b645a519efa", new Class[]{String.class}, Void.TYPE);
            } else if (this.activityRef != null) {
                TravelCombinePayResultActivity activity = this.activityRef.get();
                if (activity != null) {
                    TravelCombinePayResultActivity.setPayOrderId(activity, str);
                }
            }
        }
    }

    public interface PayResultListener {
        void onPayResult(String str);
    }

    // Opens the order detail page from the action bar button.
    private static final class OrderDetailClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TravelCombinePayResultActivity activity;

        OrderDetailClickListener(TravelCombinePayResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8d1dcb99af55a2377ecaedbece0f7519", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8d1dcb99af55a2377ecaedbece0f7519", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only this path reports the pay-complete event with dealId and orderId; the back-key
            // path navigates without reporting it.
            CombinePayEvents.reportPayComplete(activity.dealId, activity.orderId);
            // When the callback has not supplied a non-empty id, the detail page is opened by
            // orderId; otherwise it is opened by URL using payOrderId.
            if (TextUtils.isEmpty(activity.payOrderId)) {
                TravelCombineOrderDetailActivity.openOrderDetail(activity, activity.orderId);
            } else {
                TravelCombineOrderDetailActivity.openOrderDetailByUrl(activity, activity.payOrderId);
            }
            activity.finish();
        }
    }

    public TravelCombinePayResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5032b49da9b63bf016a014b1c8f92397", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5032b49da9b63bf016a014b1c8f92397", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "551c9f5cf11ea37f731312be6b512a9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "551c9f5cf11ea37f731312be6b512a9d", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("TravelCombinePayResultActivity.java", TravelCombinePayResultActivity.class);
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.pay.combine.TravelCombinePayResultActivity", "", "", "", "void"), 81);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5efd661b55f905cbb16bbad76c79c6d2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5efd661b55f905cbb16bbad76c79c6d2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // The URI query parameter takes priority, and the intent extra is read only when the
        // parameter is missing or empty. For example, a URI with orderId=42 gives 42, while no
        // parameter and no extra gives getLongExtra's default of 0.
        String param = parser.getParam("orderId");
        this.orderId = !TextUtils.isEmpty(param) ? NumberParser.parseLong(param, 0L) : getIntent().getLongExtra("orderId", 0);
        // dealId is read the same way. Within this class it is only read for the pay-complete
        // report and its accessor, so a value of 0 does not end the page.
        param = parser.getParam("dealId");
        this.dealId = !TextUtils.isEmpty(param) ? NumberParser.parseLong(param, 0L) : getIntent().getLongExtra("dealId", 0);
        // A missing or non-positive orderId ends the activity, but finish() does not return from
        // onCreate, so the rest of the setup below still runs.
        if (this.orderId <= 0) {
            finish();
        }
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__grey24);
        // Action bar setup is a separate patchable step: a patch replaces the whole custom view
        // setup.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c53ab3254b22abc56aeef7aa2e4085e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c53ab3254b22abc56aeef7aa2e4085e", new Class[0], Void.TYPE);
        } else {
            View inflate = View.inflate(this, R.layout.trip_travel__combine_pay_result_actionbar, null);
            TextView textView = (TextView) inflate.findViewById(R.id.txt);
            ActionBar supportActionBar = getSupportActionBar();
            // The up arrow is hidden in favour of the custom view, whose text view opens order
            // detail when clicked.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setCustomView(inflate);
            textView.setOnClickListener(new OrderDetailClickListener(this));
        }
        // Each is created once per activity instance. The strong field must be set before the weak
        // reference is built, so that get() below returns the listener.
        if (this.resultListener == null) {
            this.resultListener = new WeakResultListener(new WeakReference<>(this));
        }
        if (this.resultListenerRef == null) {
            this.resultListenerRef = new WeakReference<>(this.resultListener);
        }
        // The fragment is added only on first creation. After recreation the bundle is non-null
        // and the fragment manager restores the fragment itself, so a second copy is not added.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, TravelCombinePayResultFragment.newInstance(this.orderId, this.resultListenerRef.get())).commit();
        }
    }

    /**
     * Exit path for the back key. It chooses the detail page the same way as the action bar button
     * but sends no pay-complete report.
     */
    private static final void finishToOrderDetail(TravelCombinePayResultActivity travelCombinePayResultActivity, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(travelCombinePayResultActivity.payOrderId)) {
            TravelCombineOrderDetailActivity.openOrderDetail(travelCombinePayResultActivity, travelCombinePayResultActivity.orderId);
        } else {
            TravelCombineOrderDetailActivity.openOrderDetailByUrl(travelCombinePayResultActivity, travelCombinePayResultActivity.payOrderId);
        }
        travelCombinePayResultActivity.finish();
    }

    public static long getDealId(TravelCombinePayResultActivity travelCombinePayResultActivity) {
        return travelCombinePayResultActivity.dealId;
    }

    public static long getOrderId(TravelCombinePayResultActivity travelCombinePayResultActivity) {
        return travelCombinePayResultActivity.orderId;
    }

    public static String getPayOrderId(TravelCombinePayResultActivity travelCombinePayResultActivity) {
        return travelCombinePayResultActivity.payOrderId;
    }

    /**
     * WeakResultListener stores the id through this accessor, which returns the value it stored.
     */
    public static String setPayOrderId(TravelCombinePayResultActivity travelCombinePayResultActivity, String str) {
        travelCombinePayResultActivity.payOrderId = str;
        return str;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55e44835320e48635666eade988943d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55e44835320e48635666eade988943d5", new Class[0], Void.TYPE);
            return;
        }
        // super.onBackPressed is not called. The join point goes to the advice, which ends in
        // finishToOrderDetail instead of simply closing the page.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onBackPressedAdvice(TravelCombinePayResultActivity travelCombinePayResultActivity, JoinPoint joinPoint2, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset the fragment manager's saved-state flag so leaving the page does not fail after state was saved
        try {
            // The field is looked up by name on the framework fragment manager class. If the class
            // or the field is absent, the throwable is swallowed and navigation still goes ahead.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // This targets getFragmentManager(), the platform manager, not the support manager
            // used in onCreate.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs after the reset attempt whatever its outcome.
        finishToOrderDetail(travelCombinePayResultActivity, proceedingJoinPoint);
    }
}
