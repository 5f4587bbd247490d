package com.meituan.android.travel.dealdetail.album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the popup through showPopupWindow. While the popup is open, the back button closes it
 * rather than finishing the activity.
 */
public final class AlbumDetailActivity$4 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity this$0;

    public AlbumDetailActivity$4(AlbumDetailActivity albumDetailActivity) {
        this.this$0 = albumDetailActivity;
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "881dac3ba4d3e954dbc02fc5d22f2722", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "881dac3ba4d3e954dbc02fc5d22f2722", new Class[]{View.class}, Void.TYPE);
        } else {
            AlbumDetailActivity.showPopupWindow(this.this$0);
        }
    }
}
