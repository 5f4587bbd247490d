/*
 * Lets other code start a screen for result on behalf of TravelGroupTourDealDetailActivity. It
 * implements ActivityResultListener and routes every startForResult call to the activity's
 * startActivityForResult, so the result arrives in that activity's onActivityResult.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import android.content.Intent;

import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupTourDealResultStarter implements ActivityResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This activity launches the screen and receives its result. It is held for as long as the
     * listener lives.
     */
    public final TravelGroupTourDealDetailActivity activity;

    public GroupTourDealResultStarter(TravelGroupTourDealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void startForResult(Intent intent, int requestCode) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch with
        // the same arguments, and the launch below is skipped.
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(4)}, this, changeQuickRedirect, false, "3ac6be44e98cb2648afb56360a4780f9", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(4)}, this, changeQuickRedirect, false, "3ac6be44e98cb2648afb56360a4780f9", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The requestCode argument is ignored. Every launch, patched or not, uses request code
            // 4, so results must be matched against 4.
            this.activity.startActivityForResult(intent, 4);
        }
    }
}
