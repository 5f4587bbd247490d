/*
 * An authenticated activity base that hooks lifecycle callbacks to report to IcebergTracker and to
 * bracket page naming with ValCidController. Resume applies the page name before super.onResume,
 * while pause, stop and destroy each call verifyPageName before delegating to the superclass.
 * Start, resume, pause, stop and window focus changes reach IcebergTracker only after the
 * superclass has handled them. getDelegate lazily builds and caches one AppCompatDelegate. Every
 * overridden method first asks PatchProxy whether a redirect applies and, if so, dispatches there
 * and skips its own body.
 */
package com.meituan.android.travel.base.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;

import com.meituan.android.base.ui.BaseAuthenticatedActivity;
import com.meituan.android.travel.utils.valcidcontroller.ValCidController;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelAuthenticatedActivity extends BaseAuthenticatedActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached delegate: null until the first getDelegate call, then reused for the life of this
     * activity.
     */
    private AppCompatDelegate appCompatDelegate;

    public TravelAuthenticatedActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35f71b5edf5ae1336fcf4a4d0c15ef92", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35f71b5edf5ae1336fcf4a4d0c15ef92", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a649188894ed82b092777006a5613da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a649188894ed82b092777006a5613da", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        IcebergTracker.onActivityStart(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce3ab8071b1bdc7b574d6d8e07bc4c29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce3ab8071b1bdc7b574d6d8e07bc4c29", new Class[0], Void.TYPE);
            return;
        }
        // The page name is applied before super.onResume, so it is already in place when the base
        // class does its resume work.
        ValCidController.applyPageName(this);
        super.onResume();
        IcebergTracker.onActivityResume(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d705f3d79d0cdb73802cec34535ab5ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d705f3d79d0cdb73802cec34535ab5ec", new Class[0], Void.TYPE);
            return;
        }
        // Verification runs before super.onPause, while the activity is still resumed, and pairs
        // with applyPageName in onResume.
        ValCidController.verifyPageName(this);
        super.onPause();
        IcebergTracker.onActivityPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17aad1f76048e0d13bc4015a7b24999b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17aad1f76048e0d13bc4015a7b24999b", new Class[0], Void.TYPE);
            return;
        }
        // This is a second stop after onPause already stopped it. ValCidController.verifyPageName therefore
        // runs repeatedly per teardown and has to tolerate repeat calls.
        ValCidController.verifyPageName(this);
        super.onStop();
        IcebergTracker.onActivityStop(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f186104e934fd90268ac6e96b64b9bd1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f186104e934fd90268ac6e96b64b9bd1", new Class[0], Void.TYPE);
            return;
        }
        // In a normal pause, stop and destroy sequence, this is the third verifyPageName call for
        // the same activity.
        ValCidController.verifyPageName(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // The boolean reaches PatchProxy boxed as a Byte of 1 or 0 rather than as a Boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c7a9676b01516cf73b2c0bc8d8b8b95b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c7a9676b01516cf73b2c0bc8d8b8b95b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(z);
        IcebergTracker.onWindowFocusChanged(z);
    }

    /**
     * The activity is passed both as host and as AppCompatCallback. A PatchProxy redirect returns
     * its own delegate and bypasses the cache.
     */
    @NonNull
    public AppCompatDelegate getDelegate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1add666918c5780130c6fd1cd40059cd", 4611686018427387904L, new Class[0], AppCompatDelegate.class)) {
            return (AppCompatDelegate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1add666918c5780130c6fd1cd40059cd", new Class[0], AppCompatDelegate.class);
        }
        // Caching means every call returns the same delegate instead of a fresh one holding no
        // state.
        if (this.appCompatDelegate == null) {
            this.appCompatDelegate = AppCompatDelegate.create(this, this);
        }
        return this.appCompatDelegate;
    }
}
