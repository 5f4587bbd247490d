/*
 * Key listener that, when the Back key is released, clears focus from the activity's search field
 * and consumes the event. Every other key, and the press of Back, returns false so normal handling
 * continues.
 */
package com.meituan.android.travel.search.scenicsearch;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchActivity$5 implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity activity;
    public TravelScenicSearchActivity$5(final TravelScenicSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[] { view, new Integer(n), keyEvent }, this, TravelScenicSearchActivity$5.changeQuickRedirect, false, "f755ebf7c3d28b5b970a3dfe7c2eca51", 4611686018427387904L, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { view, new Integer(n), keyEvent }, this, TravelScenicSearchActivity$5.changeQuickRedirect, false, "f755ebf7c3d28b5b970a3dfe7c2eca51", new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
        }
        // 4 is KeyEvent.KEYCODE_BACK and 1 is KeyEvent.ACTION_UP, so one Back press clears focus
        // once, on release, while the matching down event still returns false.
        if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            TravelScenicSearchActivity.getSearchEdit(this.activity).clearFocus();
            return true;
        }
        return false;
    }
}
