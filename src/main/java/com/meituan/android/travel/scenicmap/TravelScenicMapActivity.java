/*
 * Hosts TravelScenicMapFragment in R.id.content and hands it the launch parameters and results.
 * onCreate reads poiid, selectedCityId and id from the intent's URI. It reuses a fragment already
 * attached to the container, or else creates and adds a new one. Back presses go through an
 * AspectJ join point: the advice clears the framework FragmentManager's mStateSaved flag by
 * reflection, then asks the fragment to dismissPanel(true). Only a true result lets the default
 * back handling run. onActivityResult forwards an "itemId" extra to the fragment's selectItem.
 */
package com.meituan.android.travel.scenicmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelScenicMapActivity extends TravelBaseActivity {
    /**
     * Built once in the static initializer and used by every onBackPressed call to make its join
     * point.
     */
    private static JoinPoint.StaticPart backPressedStaticPart = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String poiId;
    private TravelScenicMapFragment fragment;

    static {
        // If a patch takes over this block, initJoinPoints is skipped and backPressedStaticPart
        // stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5d38ed8ecc56f778fab5a6b6257d8737", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5d38ed8ecc56f778fab5a6b6257d8737", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TravelScenicMapActivity.java", TravelScenicMapActivity.class);
        backPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                "com.meituan.android.travel.scenicmap.TravelScenicMapActivity", "", "", "", "void"), 40);
    }

    public TravelScenicMapActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63f2bbfdb97b2ca99f9b3953e3c306fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63f2bbfdb97b2ca99f9b3953e3c306fe", new Class[0], Void.TYPE);
        } else {
            // poiId stays an empty string until onCreate reads the URI parameter.
            poiId = "";
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fa62f96809c4649a1a0ebfb56896687", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fa62f96809c4649a1a0ebfb56896687", new Class[0], Void.TYPE);
        } else {
            JoinPoint point = Factory.makeJP(backPressedStaticPart, this, this);
            onBackPressedAdvice(this, point, AspectHelper.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "15ea0c2a92804a7b6e2a497fb760b2f3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "15ea0c2a92804a7b6e2a497fb760b2f3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        this.poiId = parser.getParam("poiid");
        String selectCityId = parser.getParam("selectedCityId");
        // Any "id" value that parseInt rejects keeps -1 as the tab passed to the fragment.
        int tabId = -1;
        try {
            tabId = Integer.parseInt(parser.getParam("id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // After a recreation the fragment manager may already hold the fragment, so a second copy
        // is not added.
        this.fragment = (TravelScenicMapFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (this.fragment == null) {
            this.fragment = TravelScenicMapFragment.newInstance(this.poiId, selectCityId, tabId);
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment).commit();
        }
    }

    /**
     * Static, and given the activity explicitly, so it reaches instance state only through that
     * argument and callSuperOnBackPressed.
     */
    private static final void onBackPressedAdvice(TravelScenicMapActivity activity, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset the framework FragmentManager's saved-state flag before handling the back press
        try {
            Class<?> cls = Class.forName("android.app.FragmentManagerImpl");
            Field field = cls.getDeclaredField("mStateSaved");
            field.setAccessible(true);
            // Uses the framework fragment manager, not the support one used in onCreate. Any
            // reflection failure is swallowed and the back press still goes on.
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(activity, proceedingJoinPoint);
    }

    private static final void onBackPressedBody(TravelScenicMapActivity activity, JoinPoint joinPoint) {
        // dismissPanel(true) decides the outcome: false consumes the press, true falls through to
        // the default back behavior.
        if (activity.fragment.dismissPanel(true)) {
            activity.callSuperOnBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "98a4553a6f8ea5c6fec671d4ba6a1f9e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "98a4553a6f8ea5c6fec671d4ba6a1f9e", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A result without "itemId" passes -1 to selectItem. A null intent leaves the view
            // mode unchanged.
            int type = data.getIntExtra("itemId", -1);
            this.fragment.selectItem(type);
        }
    }

    /**
     * Lets the static advice call the superclass onBackPressed, which a static method cannot reach
     * directly.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
