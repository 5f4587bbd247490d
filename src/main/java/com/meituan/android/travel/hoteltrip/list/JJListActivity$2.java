package com.meituan.android.travel.hoteltrip.list;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Failure handler for the history icon request.
 */
public final class JJListActivity$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListActivity activity;

    public JJListActivity$2(JJListActivity activity) {
        this.activity = activity;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "bbcf1fb1a80578100b4f7a0030fc52a2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "bbcf1fb1a80578100b4f7a0030fc52a2", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // A failed request hides the icon the same way an empty response does.
            JJListActivity.getHistoryIcon(this.activity).setVisibility(View.GONE);
        }
    }
}
