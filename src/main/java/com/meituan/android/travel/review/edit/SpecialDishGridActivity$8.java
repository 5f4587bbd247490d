package com.meituan.android.travel.review.edit;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows the soft keyboard once the add-dish dialog appears. Its getSystemService call goes through
 * the advice below instead of being made directly.
 */
public class SpecialDishGridActivity$8 implements DialogInterface.OnShowListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;
    public final SpecialDishGridActivity activity;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5764190652f67ad950ef3c67c7a23e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5764190652f67ad950ef3c67c7a23e33", new Class[0], Void.TYPE);
        } else {
            preClinit();
        }
    }

    /**
     * Builds the static join-point description that every onShow uses. It runs from the static
     * initializer, so it is ready before any instance exists.
     */
    private static void preClinit() {
        Factory factory = new Factory("SpecialDishGridActivity.java", SpecialDishGridActivity$8.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.review.edit.SpecialDishGridActivity", "java.lang.String", "name", "", "java.lang.Object"), 371);
    }

    // Connectivity and wifi services are fetched from the application context; all others go to the original call
    private static final Object getSystemServiceAdvice(SpecialDishGridActivity$8 specialDishGridActivity$8, SpecialDishGridActivity specialDishGridActivity, String str, JoinPoint joinPoint, AspectHelper2 aspectHelper2, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj = null;
        // A target that is already an Application skips the redirect and goes straight to the
        // original call.
        if (!(proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application))) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String str2 = (String) args[0];
                if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (!(context == null || context.getApplicationContext() == null)) {
                            // The service comes from the application context, so it is not tied to
                            // the activity's lifetime.
                            return context.getApplicationContext().getSystemService(str2);
                        }
                    } catch (Exception e) {
                        // If the lookup throws, the result is null rather than a fall-through to
                        // the original call.
                        return obj;
                    }
                }
            }
        }
        try {
            return getSystemServiceBody(specialDishGridActivity$8, specialDishGridActivity, str, proceedingJoinPoint);
        } catch (Throwable e2) {
            // Any throwable from the original call becomes null, so callers must be ready for
            // null.
            return null;
        }
    }

    public SpecialDishGridActivity$8(SpecialDishGridActivity specialDishGridActivity) {
        this.activity = specialDishGridActivity;
    }

    private static final Object getSystemServiceBody(SpecialDishGridActivity$8 specialDishGridActivity$8, SpecialDishGridActivity specialDishGridActivity, String str, JoinPoint joinPoint) {
        return specialDishGridActivity.getSystemService(str);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "263fbde9e1215f86ded16b11ffc821b7", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "263fbde9e1215f86ded16b11ffc821b7", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        SpecialDishGridActivity specialDishGridActivity = this.activity;
        // The name "input_method" is neither connectivity nor wifi, so the advice ends up calling
        // the activity's own getSystemService. toggleSoftInput(2, 0) is SHOW_FORCED with no hide
        // flags.
        JoinPoint makeJP = Factory.makeJP(getSystemServiceJoinPoint, (Object) this, specialDishGridActivity, "input_method");
        ((InputMethodManager) getSystemServiceAdvice(this, specialDishGridActivity, "input_method", makeJP, AspectHelper2.aspectOf(), (ProceedingJoinPoint) makeJP)).toggleSoftInput(2, 0);
    }
}
