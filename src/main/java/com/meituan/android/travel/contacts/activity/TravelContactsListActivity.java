/*
 * Contacts list screen built on TravelContactsPopupActivity. Back presses go through an AspectJ
 * join point into an advice. The advice first resets the framework fragment manager's saved-state
 * flag by reflection and then finishes the activity. finish, like the edit screen's, plays the
 * bottom-out exit animation. The join point is built once, in the static initializer, before any
 * back press.
 */
package com.meituan.android.travel.contacts.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.travel.R;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 展示联系人列表的Activity
 */
public class TravelContactsListActivity extends TravelContactsPopupActivity {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static description of the onBackPressed execution. initJoinPoints builds it, and each back
     * press reuses it. It stays null if the static initializer is redirected.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b799c516e3615d7fae14d4dc8d78b5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b799c516e3615d7fae14d4dc8d78b5a", new Class[0], Void.TYPE);
        } else {
            // Runs once at class load, so onBackPressedJoinPoint exists before the first
            // onBackPressed.
            TravelContactsListActivity.initJoinPoints();
        }
    }

    public TravelContactsListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d0f4d8f81ad8105eb5539064d03f08", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d0f4d8f81ad8105eb5539064d03f08", new Class[0], Void.TYPE);
        }
    }

    private static final void finishOnBackPressed(TravelContactsListActivity instance, JoinPoint joinPoint) {
        instance.finish();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TravelContactsListActivity.java", TravelContactsListActivity.class);
        // Describes onBackPressed in this class, a void method with no parameters, as a
        // method-execution join point.
        TravelContactsListActivity.onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.contacts.activity.TravelContactsListActivity", "", "", "", "void"), 20);
    }

    @Override 
  public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca568514e9a32bccd9095baaf01212ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca568514e9a32bccd9095baaf01212ec", new Class[0], Void.TYPE);
        } else {
            // super.onBackPressed() is never called. The only effect of a back press is the advice
            // below, which ends in finish(), so the base class's back handling is bypassed.
            JoinPoint joinPoint = Factory.makeJP(TravelContactsListActivity.onBackPressedJoinPoint, this, this);
            TravelContactsListActivity.onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), ((ProceedingJoinPoint) joinPoint));
        }
    }

    private static final void onBackPressedAdvice(TravelContactsListActivity instance, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clears the fragment manager's saved-state flag before finishing.
        try {
            // Targets the framework android.app fragment manager returned by getFragmentManager(),
            // not the support one. Any failure, such as a missing class or field, is caught and
            // ignored, and finishing still goes ahead.
            Field stateSavedField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            stateSavedField.setAccessible(true);
            stateSavedField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        }
        catch(Throwable e) {
        }

        proceedingJoinPoint.getArgs();
        // Delegates to finish() below, so the bottom-out exit animation also plays on back
        // presses.
        TravelContactsListActivity.finishOnBackPressed(instance, proceedingJoinPoint);
    }

    @Override 
  public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9fd2114575789339a916f5586ec71971", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9fd2114575789339a916f5586ec71971", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override 
  public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a149f1e6995e34233245188cc181fe8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a149f1e6995e34233245188cc181fe8", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Same exit transition as the edit screen, applied after super.finish() so it covers this
        // exit.
        Transformer.activity_overridePendingTransition(this, 0, R.anim.trip_travel__popup_window_bottom_out);
    }
}
