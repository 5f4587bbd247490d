package com.meituan.android.travel.contacts.viewnew;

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

/**
 * Handles the keyboard action key on the value field. None or Done drops focus and hides the
 * keyboard; every other action is left alone.
 */
public class TravelContactsCellView$4 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final TravelContactsCellView cellView;
    public final EditText editText;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4fa013653d6bbeac8e6e7824201e330b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4fa013653d6bbeac8e6e7824201e330b", new Class[0], Void.TYPE);
        } else {
            // Builds the join point static part used when looking up the input method service.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelContactsCellView.java", TravelContactsCellView$4.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 144);
    }

    // Connectivity and wifi services are looked up on the application context.
    private static final Object getSystemService_aroundBody1$advice(TravelContactsCellView$4 travelContactsCellView$4, Context context, String str, JoinPoint joinPoint, CallAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj2 = null;
        // Only connectivity and wifi lookups on a non-Application context are redirected.
        // "input_method" always uses the plain lookup on the given context.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (!(args == null || args.length <= 0 || !(args[0] instanceof String))) {
                String str2 = (String) args[0];
                if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                    try {
                        Context context2 = (Context) proceedingJoinPoint.getTarget();
                        if (!(context2 == null || context2.getApplicationContext() == null)) {
                            return context2.getApplicationContext().getSystemService(str2);
                        }
                    } catch (Exception e) {
                        return obj2;
                    }
                }
            }
        }
        // Lookup failures are swallowed and return null, which is why the manager is null-checked
        // below.
        try {
            obj2 = getSystemService_aroundBody0(travelContactsCellView$4, context, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return obj2;
    }

    public TravelContactsCellView$4(TravelContactsCellView travelContactsCellView, EditText editText) {
        this.cellView = travelContactsCellView;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "036532cfa8011bd3bb0069264944ce87", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "036532cfa8011bd3bb0069264944ce87", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        switch (i) {
            // IME_ACTION_NONE and IME_ACTION_DONE
            case 1:
            case 6:
                // Focus is cleared first so the field stops taking input. The keyboard is then
                // hidden through the window token of the TextView that fired the action.
                this.editText.clearFocus();
                Context context = this.cellView.getContext();
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                // Returning true consumes the action. Other codes return false and get the default
                // editor handling.
                return true;
            default:
                return false;
        }
    }

    private static final Object getSystemService_aroundBody0(TravelContactsCellView$4 travelContactsCellView$4, Context context, String str, JoinPoint joinPoint) {
        return context.getSystemService(str);
    }
}
