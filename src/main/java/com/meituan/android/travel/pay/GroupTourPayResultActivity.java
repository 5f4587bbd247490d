/*
 * Shows a pay-result screen for one order: start() builds a routing intent carrying orderId and
 * source, and onCreate reads those same keys back, sets up an action bar with a complete button,
 * and places a GroupTourPayResultFragment in the content area. A back press, from the key or the
 * complete button, goes through an AspectJ advice that resets the platform fragment manager's
 * saved flag and then finishes the activity. Activity results are handed on to the fragment.
 * Almost every method first asks the Robust PatchProxy whether a patch should run instead.
 */
package com.meituan.android.travel.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.util.ParseUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.FragmentStateAspect;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupTourPayResultActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static description of the onBackPressed join point, built by preClinit during class
     * initialization and reused by every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Set in onCreate and read by onActivityResult; null before that.
     */
    private GroupTourPayResultFragment fragment;
    /**
     * Holds -1 when the launching intent has no orderId.
     */
    private long orderId;
    private String source;

    static {
        // Class initialization builds the join-point data through preClinit unless a patch takes
        // over; when patched, preClinit is not called here and onBackPressedJoinPoint keeps its
        // null start value.
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5fdbc17cf65a16d642e2501bb82f9af4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            preClinit();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5fdbc17cf65a16d642e2501bb82f9af4", new Class[0], Void.TYPE);
        }
    }

    public GroupTourPayResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b57fe095f2849183a811f1c073a9c520", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b57fe095f2849183a811f1c073a9c520", new Class[0], Void.TYPE);
        }
    }

    // Clears the framework fragment manager's saved-state flag before the back press is handled.
    private static final void onBackPressedAdvice(GroupTourPayResultActivity groupTourPayResultActivity, JoinPoint joinPoint, FragmentStateAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Looked up by name through reflection, and aimed at the platform fragment manager
            // from getFragmentManager, not the support manager used in onCreate.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
            // the flag could not be reset; the back press goes on anyway
        }
        proceedingJoinPoint.getArgs();
        // The back-press body runs only after the reset attempt, whether that attempt worked or
        // threw.
        onBackPressedBody(groupTourPayResultActivity, proceedingJoinPoint);
    }

    private static final void onBackPressedBody(GroupTourPayResultActivity groupTourPayResultActivity, JoinPoint joinPoint) {
        // super.onBackPressed is not called.
        groupTourPayResultActivity.finish();
    }

    private static void preClinit() {
        Factory factory = new Factory("GroupTourPayResultActivity.java", GroupTourPayResultActivity.class);
        // Records onBackPressed's signature for this class so that makeJP in onBackPressed can
        // describe each call.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.pay.GroupTourPayResultActivity", "", "", "", "void"), 78);
    }

    /**
     * Opens this screen by URI; for example, start(ctx, 42, "web") adds orderId=42 and source=web,
     * which onCreate reads back under the same keys.
     */
    public static void start(Context context, long orderId, String source) {
        if (!PatchProxy.isSupport(new Object[]{context, new Long(orderId), source}, null, changeQuickRedirect, true, "237caba23349706236f0eb59108031a0", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            context.startActivity(new UriUtils.Builder("grouptour/order/pay/result").appendParam("orderId", Long.valueOf(orderId)).appendParam("source", source).toIntent());
        } else {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderId), source}, null, changeQuickRedirect, true, "237caba23349706236f0eb59108031a0", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
        }
    }

    @Override
    public void onBackPressed() {
        // When no patch is loaded, the back press is routed through the advice below; the patch
        // branch skips the advice entirely.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d7af5d73765f9fe42f13203573ca577", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A fresh join point is made for each press, tying the static part to this activity,
            // and then the advice runs in place of the plain body.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            onBackPressedAdvice(this, joinPoint, FragmentStateAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d7af5d73765f9fe42f13203573ca577", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b025d15c89a380b8f07b905372f35f5b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            // turn off the base activity's default behaviours before it is created
            this.useDefaultSetup = false;
            this.useDefaultDecor = false;
            super.onCreate(bundle);
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            // An absent key gives -1 directly; a present key is parsed with -1L handed to
            // ParseUtils.parseLong as its fallback.
            this.orderId = parser.containsKey("orderId") ? ParseUtils.parseLong(parser.getParam("orderId"), -1L) : -1;
            this.source = parser.getParam("source");
            setContentView(R.layout.activity_base_fragment);
            // A second patch point covers only the action-bar setup; if it is patched, the
            // fragment is still created below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66affce9888d45b0c32f16c35eaf4010", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66affce9888d45b0c32f16c35eaf4010", new Class[0], Void.TYPE);
            } else {
                View barButton = View.inflate(this, R.layout.trip_travel__bar_btn, null);
                TextView textView = (TextView) barButton.findViewById(R.id.txt);
                textView.setText(R.string.trip_travel__mtp_order_pay_result_complete);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.trip_travel__global_green));
                // The int is the gravity that places the custom button inside the action bar.
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(5);
                ActionBar supportActionBar = getSupportActionBar();
                supportActionBar.setTitle("  " + getString(R.string.trip_travel__mtp_order_pay_result));
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowCustomEnabled(true);
                supportActionBar.setCustomView(barButton, layoutParams);
                // Clicking complete routes through onBackPressed, so it gets the same flag reset
                // and finish.
                textView.setOnClickListener(new CompleteClickListener(this));
            }
            // Built from the parsed values, so an order id of -1 reaches the fragment when the
            // intent had none.
            this.fragment = GroupTourPayResultFragment.newInstance(this.orderId, this.source);
            // replace runs on every onCreate, including a recreation with a saved bundle, so a new
            // fragment takes the content slot each time.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.fragment).commit();
        } else {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b025d15c89a380b8f07b905372f35f5b", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "6d75d59ae93674c1cb69a37ffdc7b2b4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, intent);
            // Results are also passed straight to the fragment; nothing is forwarded while
            // fragment is still null, as it is before onCreate sets it.
            if (this.fragment != null) {
                this.fragment.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "6d75d59ae93674c1cb69a37ffdc7b2b4", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
    }

    @Override
    public boolean isActive() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a7ea367b91376a11a0f9f1e2c127bc4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // Defers to the base class unless a patch supplies the answer.
            return super.isActive();
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a7ea367b91376a11a0f9f1e2c127bc4", new Class[0], Boolean.TYPE)).booleanValue();
    }

    // The action bar's "complete" button behaves like the back key.
    private static final class CompleteClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong reference to the activity, held as long as the listener is attached to the bar
         * button.
         */
        private final GroupTourPayResultActivity activity;

        CompleteClickListener(GroupTourPayResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "333cd1038c827f49b38b82db542aa112", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "333cd1038c827f49b38b82db542aa112", new Class[]{View.class}, Void.TYPE);
            } else {
                // Calling the activity's onBackPressed rather than finish() keeps the advice path,
                // including the fragment-manager flag reset.
                activity.onBackPressed();
            }
        }
    }
}
