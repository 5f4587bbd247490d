/*
 * Opens the destination homepage for a city taken from the launching URI. onCreate and onNewIntent
 * both run parseIntentData, which resolves cityId (falling back to CollectionUtils2.getCityId) and
 * the home-category flag, then showHomepageFragment, which puts a fresh
 * TravelDestinationHomepageFragment in the content container. Back presses go through a woven
 * AspectJ advice that clears the framework fragment manager's saved-state flag, then lets the
 * fragment consume the press before default handling. The static activeCount and homeCategory are
 * shared by every instance.
 */
package com.meituan.android.travel.destinationhomepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.StatEvent;
import com.meituan.android.travel.utils.valcidcontroller.annotation.TravelPageNameValCid;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TravelPageNameValCid
public class TravelDestinationHomepageActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static initializer and reused by each onBackPressed call to create its
     * join point.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Incremented in every unpatched onCreate and decremented in every unpatched onDestroy, so it
     * counts live instances; onNewIntent does not change it.
     */
    public static int activeCount = 0;
    /**
     * Raised by any instance whose URI marks it as a home category and cleared only when
     * activeCount returns to zero.
     */
    public static boolean homeCategory = false;
    private String cityId;
    /**
     * Null until showHomepageFragment runs; only the most recently created fragment is kept.
     */
    private TravelDestinationHomepageFragment homepageFragment;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "088a2d56247f33b7d66ac291dc9d2b23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "088a2d56247f33b7d66ac291dc9d2b23", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("TravelDestinationHomepageActivity.java", TravelDestinationHomepageActivity.class);
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageActivity", "", "", "", "void"), 87);
        }
    }

    private static final void onBackPressedAdvice(TravelDestinationHomepageActivity travelDestinationHomepageActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the framework FragmentManager's saved-state flag before handling back
        try {
            // A true mStateSaved makes the framework manager reject state-changing operations with
            // IllegalStateException. Only getFragmentManager() is touched, not the support manager
            // that holds homepageFragment, and any failure is swallowed so back handling still
            // proceeds.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(travelDestinationHomepageActivity, proceedingJoinPoint);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2adfeb3ed44f77eb0b37bb374ac2345", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2adfeb3ed44f77eb0b37bb374ac2345", new Class[0], Void.TYPE);
            return;
        }
        // The activity is both this and target of the join point, and the advice is invoked
        // directly instead of running the body inline.
        JoinPoint point = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, point, AspectHelper.aspectOf(), (ProceedingJoinPoint) point);
    }

    public TravelDestinationHomepageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5107f951277aaab55d1bbef5d1fc250a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5107f951277aaab55d1bbef5d1fc250a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6f20d076b024f846e78fb46ac64fa8f0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6f20d076b024f846e78fb46ac64fa8f0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setTheme(R.style.App_NoTitleBar);
        // The count is raised before parsing, so the unconditional decrement in onDestroy stays
        // balanced even when parsing fails.
        activeCount++;
        // When the intent has no data URI, no content view is set, no fragment is shown and no
        // stat event is sent.
        if (parseIntentData()) {
            showHomepageFragment();
            HashMap hashMap = new HashMap();
            hashMap.put("dest_city_id", this.cityId);
            // Logged only on creation with the resolved city id, not again when onNewIntent loads
            // another city.
            new StatEvent().putParam("channelhomepage_travel_destination", hashMap).commit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "7eb8c7b53fd07d1a9e07f97e8c2a94d6", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "7eb8c7b53fd07d1a9e07f97e8c2a94d6", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Without setIntent, parseIntentData would keep reading the original intent through
        // getIntent.
        setIntent(intent);
        if (parseIntentData()) {
            showHomepageFragment();
        }
    }

    /**
     * Returns false only for a missing intent or URI; otherwise it always returns true, with
     * cityId resolved.
     */
    private boolean parseIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d08988f5fc3951f265dc2649074d1631", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d08988f5fc3951f265dc2649074d1631", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        this.cityId = new UriUtils.Parser(data).getParam("cityId");
        String isHomeCategory = data.getQueryParameter("isHomeCategory");
        // The match is exact and case-sensitive: "true" or "ture" raise the flag, while "TRUE" or
        // a missing parameter leave it unchanged, so a later intent cannot lower it.
        if ("true".equals(isHomeCategory) || "ture".equals(isHomeCategory)) {
            homeCategory = true;
        }
        if (TextUtils.isEmpty(this.cityId)) {
            // An absent or empty cityId parameter falls back to the stored city, e.g. a value of 1
            // becomes the string "1".
            this.cityId = String.valueOf(CollectionUtils2.getCityId(this));
        }
        // Written back to the intent so later readers of this intent see the resolved id, fallback
        // included.
        intent.putExtra("destination_city_id", this.cityId);
        return true;
    }

    private static final void onBackPressedBody(TravelDestinationHomepageActivity travelDestinationHomepageActivity, JoinPoint joinPoint) {
        // The fragment gets the first chance to consume back; default handling runs when it is
        // null, not yet added (commit is asynchronous) or declines.
        if (travelDestinationHomepageActivity.homepageFragment == null || !travelDestinationHomepageActivity.homepageFragment.isAdded() || !travelDestinationHomepageActivity.homepageFragment.handleBackPressed()) {
            travelDestinationHomepageActivity.superOnBackPressed();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4851db595121c5bb048945963a1a40f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4851db595121c5bb048945963a1a40f4", new Class[0], Void.TYPE);
            return;
        }
        // Page statistics are configured before super.onResume runs.
        FpsAnalyser.getInstance().onPageResumed(TravelDestinationHomepageActivity.class);
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_T4Bsg");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2deb760d7e20ffeddc5ad2351e64353", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2deb760d7e20ffeddc5ad2351e64353", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Example: two live instances, one opened as a home category, give count 2 and the flag
        // true; the first destroy leaves 1 and the flag set, and the second reaches 0 and clears
        // it.
        int i = activeCount - 1;
        activeCount = i;
        if (i == 0 && homeCategory) {
            homeCategory = false;
        }
    }

    private void showHomepageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2b4bc80f2fa79de57b5dbedbcfe116c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2b4bc80f2fa79de57b5dbedbcfe116c", new Class[0], Void.TYPE);
            return;
        }
        // Each call builds a new fragment, and cityId is set before the transaction commits.
        this.homepageFragment = new TravelDestinationHomepageFragment();
        this.homepageFragment.setCityId(this.cityId);
        // setContentView runs on every call, and replace keeps a single homepage fragment in
        // R.id.content.
        setContentView(R.layout.trip_travel__content_activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.homepageFragment).commit();
    }

    /**
     * Lets the static onBackPressedBody reach the inherited back handling, which it cannot call
     * through super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
