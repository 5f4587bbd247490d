/*
 * Turns a click into closing a TravelWeakGuaranteeActivity. The factory wraps the activity in a
 * new listener, and each click hands the activity and the clicked view to the activity's static
 * closeActivity, which calls finish. The factory and onClick first ask PatchProxy whether a patch
 * handles the call; if one does, its result is used and the normal body is skipped.
 */
package com.meituan.android.travel.widgets.guarantee;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference, kept for as long as the view carrying this listener keeps the listener.
     */
    private final TravelWeakGuaranteeActivity activity;

    public FinishClickListener(TravelWeakGuaranteeActivity travelWeakGuaranteeActivity) {
        this.activity = travelWeakGuaranteeActivity;
    }

    /**
     * Called from the activity's onCreate to wire the space view; each call returns a new
     * listener, or the patched object when a patch is active.
     */
    public static View.OnClickListener createClickListener(TravelWeakGuaranteeActivity travelWeakGuaranteeActivity) {
        if (PatchProxy.isSupport(new Object[]{travelWeakGuaranteeActivity}, null, changeQuickRedirect, true, "fcffb37084300fd89e33710f26b98ff5", 4611686018427387904L, new Class[]{TravelWeakGuaranteeActivity.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelWeakGuaranteeActivity}, null, changeQuickRedirect, true, "fcffb37084300fd89e33710f26b98ff5", new Class[]{TravelWeakGuaranteeActivity.class}, View.OnClickListener.class);
        }
        return new FinishClickListener(travelWeakGuaranteeActivity);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f7ea23a04224a9abef562dcc2159e239", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f7ea23a04224a9abef562dcc2159e239", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The view is passed along, but closeActivity's own branch ignores it and only finishes
        // the activity.
        TravelWeakGuaranteeActivity.closeActivity(this.activity, view);
    }
}
