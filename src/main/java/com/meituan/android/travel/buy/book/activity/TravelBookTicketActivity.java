/*
 * Hosts the ticket booking screen for one deal and order. onCreate reads dealId and orderId from
 * the launching intent's query and finishes if either is not positive. Otherwise it installs
 * TravelBookTicketFragment under the tag "TravelBookTicketFragment". onActivityResult and onLogin
 * use that tag to forward results and to refresh user info and reload data. A back press goes
 * first through onBackPressedAdvice, which resets the fragment manager's saved-state flag. It then
 * reaches onBackPressedBody, which hides the soft keyboard and asks for confirmation in a dialog
 * before leaving.
 */
package com.meituan.android.travel.buy.book.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.common.utils.ExitCancelListener;
import com.meituan.android.travel.buy.common.utils.ExitConfirmListener;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;
import com.sankuai.meituan.aspect.CallAspect;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelBookTicketActivity extends TravelAuthenticatedActivity {
    /**
     * Join point descriptor for executing onBackPressed, built once in preClinit and reused on
     * every back press.
     */
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;
    /**
     * Join point descriptor for the getSystemService call that onBackPressedBody makes to hide the
     * keyboard.
     */
    private static JoinPoint.StaticPart getSystemServiceStaticPart = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both ids must be positive for the screen to load. They come from the intent query and are
     * passed on to the fragment.
     */
    private long dealId;
    private long orderId;

    static {
        // Runs at class load, so both join point descriptors exist before any instance handles a
        // back press.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "147db1078be61f2e2af27eec921bbf81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "147db1078be61f2e2af27eec921bbf81", new Class[0], Void.TYPE);
        } else {
            preClinit();
        }
    }

    public TravelBookTicketActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "532b13b4446d7228a56db8cc409207b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "532b13b4446d7228a56db8cc409207b8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e7abb8410939b968d34ccf960347024f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e7abb8410939b968d34ccf960347024f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // valid stays false unless both ids are above 0. For example, dealId=12 with orderId=0
        // finishes the activity, and no layout or fragment is set.
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "196180f133bbc1a440e826048fc65321", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "196180f133bbc1a440e826048fc65321", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            MeituanUriHelper.UriQuery parser = new MeituanUriHelper.UriQuery(getIntent());
            this.dealId = parser.getLongQueryParameter("dealId");
            this.orderId = parser.getLongQueryParameter("orderId");
            if (this.dealId > 0 && this.orderId > 0) {
                valid = true;
            } else {
                // finish() does not return from onCreate, so the valid check below is what keeps
                // the fragment from being added.
                finish();
            }
        }
        if (valid) {
            setContentView(R.layout.trip_travel__activity_base_fragment);
            TravelBookTicketFragment fragment = TravelBookTicketFragment.newInstance(this.dealId, this.orderId);
            // The tag is the key that onActivityResult and onLogin later use to find this
            // fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "TravelBookTicketFragment").commit();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e6df259ec830865e226b0dd95928f0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e6df259ec830865e226b0dd95928f0b", new Class[0], Void.TYPE);
            return;
        }
        // The default statistics channel for this page's key is set to "travel" before
        // super.onResume() runs.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "59325dcdd88fec2dc28561bd4a5c8d2b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "59325dcdd88fec2dc28561bd4a5c8d2b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded to the tagged fragment by hand. If it is absent, as when the
        // activity finished because of bad ids, nothing is forwarded.
        TravelBookTicketFragment travelBookTicketFragment = (TravelBookTicketFragment) getSupportFragmentManager().findFragmentByTag("TravelBookTicketFragment");
        if (travelBookTicketFragment != null) {
            travelBookTicketFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72fdce8bebdb80949e3a1077c60c3c03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72fdce8bebdb80949e3a1077c60c3c03", new Class[0], Void.TYPE);
            return;
        }
        // After login the fragment refreshes user info first and then reloads its data, and only
        // afterwards does the superclass handle the login.
        TravelBookTicketFragment travelBookTicketFragment = (TravelBookTicketFragment) getSupportFragmentManager().findFragmentByTag("TravelBookTicketFragment");
        if (travelBookTicketFragment != null) {
            travelBookTicketFragment.updateUserInfo();
            travelBookTicketFragment.reloadData();
        }
        super.onLogin();
    }

    /**
     * Builds the static descriptors for the execution of onBackPressed and for the
     * getSystemService call that takes a String argument named name.
     */
    private static void preClinit() {
        Factory factory = new Factory("TravelBookTicketActivity.java", TravelBookTicketActivity.class);
        onBackPressedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.buy.book.activity.TravelBookTicketActivity", "", "", "", "void"), 42);
        getSystemServiceStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.buy.book.activity.TravelBookTicketActivity", "java.lang.String", "name", "", "java.lang.Object"), 53);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8974a54b1ba7e6405f0e8029e4e6e1b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8974a54b1ba7e6405f0e8029e4e6e1b6", new Class[0], Void.TYPE);
            return;
        }
        // Wraps the back press in a join point and routes it through onBackPressedAdvice with the
        // AspectHelper aspect. super.onBackPressed is not called anywhere on this path.
        JoinPoint makeJP = Factory.makeJP(onBackPressedStaticPart, this, this);
        onBackPressedAdvice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onBackPressedAdvice(TravelBookTicketActivity travelBookTicketActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clears the fragment manager's saved-state flag before the back press is handled
        try {
            // The class and field are looked up by name. Any Throwable from the lookup or the set
            // is caught and ignored, so the body below still runs.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // Acts on getFragmentManager() of the object the join point was made for, which is
            // this activity.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(travelBookTicketActivity, proceedingJoinPoint);
    }

    private static final void onBackPressedBody(TravelBookTicketActivity travelBookTicketActivity, JoinPoint joinPoint) {
        if (PatchProxy.isSupport(new Object[0], travelBookTicketActivity, changeQuickRedirect, false, "1e52067e59da354200e04e68d8f76c62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelBookTicketActivity, changeQuickRedirect, false, "1e52067e59da354200e04e68d8f76c62", new Class[0], Void.TYPE);
        } else {
            // The keyboard is hidden only when some view holds focus, using that view's window
            // token.
            View currentFocus = travelBookTicketActivity.getCurrentFocus();
            if (currentFocus != null) {
                // The "input_method" lookup goes through getSystemServiceAdvice with a CallAspect
                // instance instead of a direct getSystemService call.
                JoinPoint serviceJoinPoint = Factory.makeJP(getSystemServiceStaticPart, travelBookTicketActivity, travelBookTicketActivity, "input_method");
                ((InputMethodManager) getSystemServiceAdvice(travelBookTicketActivity, travelBookTicketActivity, "input_method", serviceJoinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) serviceJoinPoint)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        // Patch hook for the dialog step. When it fires, the confirmation dialog is not shown.
        if (PatchProxy.isSupport(new Object[]{travelBookTicketActivity}, null, DialogHelper.changeQuickRedirect, true, "acb6b5c18c1078a392e1d75fb4550093", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelBookTicketActivity}, null, DialogHelper.changeQuickRedirect, true, "acb6b5c18c1078a392e1d75fb4550093", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Confirm goes to ExitConfirmListener with this activity and cancel goes to
        // ExitCancelListener. setCancelable(false) means the back key cannot dismiss the dialog,
        // so the user must pick one of the two buttons.
        new AlertDialog.Builder(travelBookTicketActivity).setMessage(((Activity) travelBookTicketActivity).getString(R.string.trip_travel__buy_order_visitor_exit_tips)).setPositiveButton(R.string.trip_travel__buy_order_visitor_exit, new ExitConfirmListener(travelBookTicketActivity)).setNegativeButton(R.string.trip_travel__buy_order_visitor_exit_cancel, new ExitCancelListener()).setCancelable(false).show();
    }

    /**
     * Returns the system service for the call in the join point. When the target is not an
     * Application and the first argument is "connectivity" or "wifi", the service comes from the
     * target's application context, and an exception there yields null. Every other case,
     * including a null join point, calls getSystemServiceBody and returns null if that throws. For
     * "input_method" from onBackPressedBody, the result is simply
     * target.getSystemService("input_method").
     */
    private static final Object getSystemServiceAdvice(TravelBookTicketActivity travelBookTicketActivity, TravelBookTicketActivity target, String str, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String name = (String) args[0];
                // Connectivity and Wi-Fi services are taken from the application context
                if (TextUtils.equals(name, "connectivity") || TextUtils.equals(name, "wifi")) {
                    obj = null;
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        // If the context or its application context is null, control falls through
                        // to the normal lookup below.
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(name);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
        }
        obj = null;
        try {
            obj = getSystemServiceBody(travelBookTicketActivity, target, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return obj;
    }

    /**
     * The plain lookup that the advice wraps, run on the given target.
     */
    private static final Object getSystemServiceBody(TravelBookTicketActivity travelBookTicketActivity, TravelBookTicketActivity target, String str, JoinPoint joinPoint) {
        return target.getSystemService(str);
    }
}
