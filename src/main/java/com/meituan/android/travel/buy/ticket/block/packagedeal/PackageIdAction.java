/*
 * Binds one package id to a visibility callback. When VisibilityTracker reports a change,
 * onVisibilityChanged hands the stored id and the new state to PackageDealBlock.trackExposure, so
 * each listener records exposure only for the package it was created with.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageIdAction implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never changed, so every visibility event from this listener
     * is reported against the same package.
     */
    private final long packageId;

    public PackageIdAction(long packageId) {
        this.packageId = packageId;
    }

    /**
     * Factory used in place of the constructor. Unless Robust's PatchProxy reports a redirect for
     * this method, it returns a new PackageIdAction for the id; otherwise it returns the object
     * built by accessDispatch.
     */
    public static VisibilityTracker.VisibilityListener create(long packageId) {
        return !PatchProxy.isSupport(new Object[]{new Long(packageId)}, null, changeQuickRedirect, true, "8f4767a68757dcd6006c97e02af4df03", 4611686018427387904L, new Class[]{Long.TYPE}, VisibilityTracker.VisibilityListener.class) ? new PackageIdAction(packageId) : (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{new Long(packageId)}, null, changeQuickRedirect, true, "8f4767a68757dcd6006c97e02af4df03", new Class[]{Long.TYPE}, VisibilityTracker.VisibilityListener.class);
    }

    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        // The exposure call runs only when no patch redirect is installed; with one,
        // accessDispatch takes the call and trackExposure below is skipped.
        if (!PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "b618894133eee5c340896b8e8234d845", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PackageDealBlock.trackExposure(this.packageId, visibilityState);
        } else {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "b618894133eee5c340896b8e8234d845", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        }
    }
}
