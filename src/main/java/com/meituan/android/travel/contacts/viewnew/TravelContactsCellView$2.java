package com.meituan.android.travel.contacts.viewnew;

import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Text watcher for the value field. It reports the unformatted text on each edit. It hides the
 * keyboard once a credentials field of subtype "0", or a mobile field, holds a value that
 * validates.
 */
public class TravelContactsCellView$2 extends ContactsInputFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final TravelContactsCellView.ContactCellData data;
    public final TravelContactsCellView view;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a97828a5c95569785f29b7cd4a687578", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a97828a5c95569785f29b7cd4a687578", new Class[0], Void.TYPE);
        } else {
            // Builds the join point static part that afterTextChanged passes to the advice.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelContactsCellView.java", TravelContactsCellView$2.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 120);
    }

    // Connectivity and wifi services are looked up on the application context.
    private static final Object getSystemService_aroundBody1$advice(TravelContactsCellView$2 travelContactsCellView$2, Context context, String str, JoinPoint joinPoint, CallAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj2 = null;
        // An Application target, or a service other than connectivity or wifi, falls through to
        // the plain lookup on the given context. "input_method" always takes this path.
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
        // Any Throwable from the lookup is swallowed and null is returned, so callers must check
        // the result.
        try {
            obj2 = getSystemService_aroundBody0(travelContactsCellView$2, context, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return obj2;
    }

    public TravelContactsCellView$2(TravelContactsCellView travelContactsCellView, TextView textView, ContactsInputFormatter.InputType inputType, TravelContactsCellView.ContactCellData contactCellData) {
        super(textView, inputType);
        this.view = travelContactsCellView;
        this.data = contactCellData;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "ace6dda3b1c1c67ffbcd5fa9a189e5dc", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "ace6dda3b1c1c67ffbcd5fa9a189e5dc", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        String str;
        super.afterTextChanged(editable);
        // Nothing is reported while formatting is set.
        if (!this.formatting && editable != null) {
            // The listener gets the unformatted text. It must be set, or this line throws.
            TravelContactsCellView.getListener(this.view).onFieldTextChanged(this.data.getFieldKey(), unformat(editable.toString()));
            // Only credentials with subtype "0" and mobile take part in auto-hide. Every other
            // field leaves str null, so the keyboard stays up.
            if ("credentials".equals(this.data.getFieldKey())) {
                str = "0".equals(this.data.getFieldSubtype()) ? unformat(editable.toString()) : null;
            } else {
                str = "mobile".equals(this.data.getFieldKey()) ? unformat(editable.toString()) : null;
            }
            // Hide the keyboard once a complete, valid value has been entered.
            if (!(TextUtils.isEmpty(str) || TravelContactsUtils.validateContactField(this.data.getFieldKey(), str, this.data.getFieldSubtype()) != 0)) {
                Context context = this.view.getContext();
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                EditText editText = (EditText) this.view.findViewById(R.id.value);
                // The manager may be null because the advice swallows lookup errors.
                if (inputMethodManager != null && editText != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }
    }

    private static final Object getSystemService_aroundBody0(TravelContactsCellView$2 travelContactsCellView$2, Context context, String str, JoinPoint joinPoint) {
        return context.getSystemService(str);
    }
}
