/*
 * Wraps a TravelDealDetailActivity in a Runnable whose run method calls the static
 * TravelDealDetailActivity.refreshAnalytics with that activity. This lets the analytics refresh be
 * handed to any API that accepts a Runnable.
 */
package com.meituan.android.travel.dealdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealDetailRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Runnable holds this activity strongly for as long as the Runnable itself is referenced.
     */
    private final TravelDealDetailActivity activity;

    public TravelDealDetailRunnable(TravelDealDetailActivity travelDealDetailActivity) {
        this.activity = travelDealDetailActivity;
    }

    /**
     * Behaves like the constructor unless a PatchProxy redirect supplies the Runnable instead.
     */
    public static Runnable create(TravelDealDetailActivity travelDealDetailActivity) {
        return PatchProxy.isSupport(new Object[]{travelDealDetailActivity}, null, changeQuickRedirect, true, "5376a0d85b8192d9a1f092c1887399cd", 4611686018427387904L, new Class[]{TravelDealDetailActivity.class}, Runnable.class) ? (Runnable) PatchProxy.accessDispatch(new Object[]{travelDealDetailActivity}, null, changeQuickRedirect, true, "5376a0d85b8192d9a1f092c1887399cd", new Class[]{TravelDealDetailActivity.class}, Runnable.class) : new TravelDealDetailRunnable(travelDealDetailActivity);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4da78ea19395cb5a08b42a61289fb0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4da78ea19395cb5a08b42a61289fb0e", new Class[0], Void.TYPE);
        } else {
            // Unless redirected, run does nothing beyond this one static call.
            TravelDealDetailActivity.refreshAnalytics(this.activity);
        }
    }
}
