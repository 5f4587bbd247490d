/*
 * Key listener that makes the back key take focus off the search field.
 */
package com.meituan.android.travel.search.search;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelSearchActivity$5 implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity this$0;

    public TravelSearchActivity$5(TravelSearchActivity travelSearchActivity) {
        this.this$0 = travelSearchActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "2bd7311ff180424e1e8887c2eacd3388", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "2bd7311ff180424e1e8887c2eacd3388", new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
            return false;
        } else {
            TravelSearchActivity.getSearchEdit(this.this$0).clearFocus();
            return true;
        }
    }
}
