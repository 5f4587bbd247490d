/*
 * Dialog button listener for TravelWishListActivity: if it was built with finishOnConfirm true, a
 * click hides the activity's soft keyboard and then finishes the activity; with false, the click
 * does nothing here.
 */
package com.meituan.android.travel.poidetail;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelWishListActivity$7 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelWishListActivity this$0;
    /**
     * Fixed at construction and the only input that decides whether a click closes the activity;
     * the button index passed to onClick is not read.
     */
    public final boolean val$finishOnConfirm;

    public TravelWishListActivity$7(TravelWishListActivity travelWishListActivity, boolean z) {
        this.this$0 = travelWishListActivity;
        this.val$finishOnConfirm = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a patch for this method, the call goes to accessDispatch and
        // none of the body below runs.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "12893dc42eb325b852e0f0241f2e981e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "12893dc42eb325b852e0f0241f2e981e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.val$finishOnConfirm) {
            // The keyboard is hidden first, while the activity is still running, and only then is
            // finish called.
            TravelWishListActivity.hideKeyboardOf(this.this$0);
            this.this$0.finish();
        }
    }
}
