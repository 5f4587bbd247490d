/*
 * A common base for travel screens that adds tracking, jump monitoring and a city-selection gate
 * to BaseActivity's lifecycle. onCreate registers A/B tests and starts homepage jump monitoring on
 * fresh launches. It sends three listed pages to TripCityActivity when no positive city id is
 * known, and registers JumpMonitorLifecycleCallbacks once, guarded by a static flag. Resume and
 * pause bracket the foreground period with ValCidController page naming, IcebergTracker and
 * CapturePackageMonitor. startActivity(Intent) and finish are overridden to feed JumpRecorder, so
 * the city redirect is recorded too.
 */
package com.meituan.android.travel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;

import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.city.TripCityActivity;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageActivity;
import com.meituan.android.travel.homepage.TripHomepageActivity;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorLifecycleCallbacks;
import com.meituan.android.travel.jumpmonitoring.JumpRecorder;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.HomepageJumpFinishMonitor;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.HomepageJumpMonitor;
import com.meituan.android.travel.trip.TripDealListActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.valcidcontroller.ValCidController;
import com.meituan.capturepackage.CapturePackageMonitor;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class TravelBaseActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so all instances share it: the first onCreate to reach the registration step sets
     * it, and later activities skip registering; the shown code never resets it.
     */
    private static boolean lifecycleCallbacksRegistered = false;
    /**
     * Cached delegate, created on the first getDelegate call and reused afterwards.
     */
    private AppCompatDelegate appCompatDelegate;

    public TravelBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8d1249230d02204223d34e96cba523a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8d1249230d02204223d34e96cba523a", new Class[0], Void.TYPE);
        }
    }

    static {
        // The static initializer checks for a redirect with a null target and the static flag
        // true, using changeQuickRedirect as it stands when the class loads.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2be390590732636e7b2717175706132", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2be390590732636e7b2717175706132", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e2fe858a51b98ebe30c17e169377cb89", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e2fe858a51b98ebe30c17e169377cb89", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // A/B tests are registered on every creation, after super.onCreate, including restores.
        TravelAbTests.registerAbTests();
        // A null bundle means a fresh launch rather than a restore from saved state. Homepage jump
        // monitoring therefore does not start again when the activity is recreated, for example on
        // rotation.
        if (bundle == null) {
            HomepageJumpMonitor.onCreate(this);
        }
        // The city gate can be redirected on its own through ActivityRedirectHolder's static
        // field, with this activity as the only argument; when dispatched, the inline check is
        // skipped but the registration step below still runs.
        if (PatchProxy.isSupport(new Object[]{this}, null, ActivityRedirectHolder.changeQuickRedirect, true, "fed7cdf1018263fe73d286434d836426", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this}, null, ActivityRedirectHolder.changeQuickRedirect, true, "fed7cdf1018263fe73d286434d836426", new Class[]{Activity.class}, Void.TYPE);
        } else if (this != null && getIntent() != null && CollectionUtils2.getCityId(this) <= 0L) {
            // Exact class comparison with == means subclasses of the three listed activities are
            // not rerouted. Any other TravelBaseActivity proceeds even without a city.
            Class<?> activityClass = getClass();
            // Route these pages through city selection, handing over the original intent.
            if (activityClass == TripHomepageActivity.class || activityClass == TripDealListActivity.class
                    || activityClass == TravelDestinationHomepageActivity.class) {
                Intent intent = new Intent(this, TripCityActivity.class);
                // The original intent is carried as a Parcelable extra under target_activity, so
                // its extras travel along with it.
                intent.putExtra("target_activity", getIntent());
                // This goes through the overridden startActivity, so JumpRecorder.recordStart gets
                // getDataString() of an intent built from a class only, which has no data set and
                // yields null.
                startActivity(intent);
                // This is the overridden finish, so the redirect also triggers
                // JumpRecorder.recordFinish and HomepageJumpFinishMonitor.onFinish. onCreate then
                // keeps running to the registration step.
                finish();
            }
        }
        // Registration comes after the redirect, so an activity that was just rerouted and
        // finished can still be the one that registers. Without the flag, each created activity
        // would add another callbacks object to the Application.
        if (!lifecycleCallbacksRegistered) {
            lifecycleCallbacksRegistered = true;
            getApplication().registerActivityLifecycleCallbacks(new JumpMonitorLifecycleCallbacks());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c67dcc606eddb6c9d294a45da2e1112", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c67dcc606eddb6c9d294a45da2e1112", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        IcebergTracker.onActivityStart(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afa752b2c413b7dab0d90026d25763d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afa752b2c413b7dab0d90026d25763d6", new Class[0], Void.TYPE);
            return;
        }
        // The page name is applied before super.onResume. CapturePackageMonitor.start comes last
        // and is undone by CapturePackageMonitor.stop at the end of onPause.
        ValCidController.applyPageName(this);
        super.onResume();
        IcebergTracker.onActivityResume(this);
        CapturePackageMonitor.start(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a825aba25a5e8e771b674beb894362d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a825aba25a5e8e771b674beb894362d", new Class[0], Void.TYPE);
            return;
        }
        // verifyPageName runs before super.onPause; unlike TravelAuthenticatedActivity, this class
        // does not verify again in onStop or onDestroy.
        ValCidController.verifyPageName(this);
        super.onPause();
        IcebergTracker.onActivityPause();
        CapturePackageMonitor.stop();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06c39f7311dbaedc15812adbc7eb217d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06c39f7311dbaedc15812adbc7eb217d", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        IcebergTracker.onActivityStop(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61eb9997c91a1382501e3c6b2691877c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61eb9997c91a1382501e3c6b2691877c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The soft keyboard is hidden only after super.onDestroy has run.
        TravelCompatUtils.hideSoftInput(this);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // The boolean reaches PatchProxy boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "db283484bd138989263486e59bd66fc8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "db283484bd138989263486e59bd66fc8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(z);
        IcebergTracker.onWindowFocusChanged(z);
    }

    /**
     * Passes this activity as host and AppCompatCallback and caches the result, so repeated calls
     * return one delegate; a PatchProxy redirect bypasses the cache.
     */
    @NonNull
    public AppCompatDelegate getDelegate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9ed6cfcb1a5277e0aef2c1c2156cd1d", 4611686018427387904L, new Class[0], AppCompatDelegate.class)) {
            return (AppCompatDelegate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9ed6cfcb1a5277e0aef2c1c2156cd1d", new Class[0], AppCompatDelegate.class);
        }
        if (this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, this);
        }
        return this.appCompatDelegate;
    }

    @Override
    public void startActivity(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bc59818f9b69014a3802880d6c9094e8", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bc59818f9b69014a3802880d6c9094e8", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The launch is recorded after super.startActivity returns, keyed by the intent's data URI
        // string, which is null for intents that name only a component.
        super.startActivity(intent);
        JumpRecorder.recordStart(intent.getDataString());
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "590619ee23878f925ee77d9eeb501462", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "590619ee23878f925ee77d9eeb501462", new Class[0], Void.TYPE);
            return;
        }
        // Both recorders run after super.finish on every finish call, including the one made by
        // the city redirect in onCreate.
        super.finish();
        JumpRecorder.recordFinish(this);
        HomepageJumpFinishMonitor.onFinish();
    }
}
