package com.meituan.android.travel.contacts.view;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelContactsCellView$4 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once by the static initializer through ajc$preClinit. It must be set before
     * onEditorAction builds its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final EditText editText;
    public final TravelContactsCellView cellView;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e80aca324c58c1a1bd940568d56a799", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e80aca324c58c1a1bd940568d56a799", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelContactsCellView.java", TravelContactsCellView$4.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 119);
    }

    private static final Object getSystemService_aroundBody0(TravelContactsCellView$4 travelContactsCellView$4, Context context, String str, JoinPoint joinPoint) {
        return context.getSystemService(str);
    }

    // Connectivity and Wi-Fi services are taken from the application context; everything else goes through the original call.
    private static final Object getSystemService_aroundBody1$advice(TravelContactsCellView$4 travelContactsCellView$4, Context context, String str, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object result;
        // The target is the context the call was made on. Services from an Application target, or
        // with any name but the two below, take the ordinary path.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    result = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // When the application context is null, control falls through to the
                        // ordinary call below. An exception on this path returns null.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return result;
                    }
                }
            }
        }
        result = null;
        // Any Throwable from the ordinary call is swallowed, and the result is null, so callers
        // must null-check.
        try {
            result = getSystemService_aroundBody0(travelContactsCellView$4, context, str, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return result;
    }

    public TravelContactsCellView$4(TravelContactsCellView travelContactsCellView, EditText editText) {
        this.cellView = travelContactsCellView;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "4b44edf6e04c99a764c94bdfa9929df0", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "4b44edf6e04c99a764c94bdfa9929df0", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        switch (i) {
            // IME_ACTION_NONE and IME_ACTION_DONE
            case 1:
            case 6:
                // Focus is dropped before the keyboard is hidden, so the field no longer holds
                // focus once the keyboard is gone.
                this.editText.clearFocus();
                Context context = this.cellView.getContext();
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                // Asks for "input_method", which is neither "connectivity" nor "wifi", so the
                // advice always takes the ordinary getSystemService path here.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                // The advice returns null when the lookup throws, so hiding is skipped rather than
                // failing.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                // Returning true consumes these two actions. Any other action returns false and
                // gets the default editor handling.
                return true;
            default:
                return false;
        }
    }
}
