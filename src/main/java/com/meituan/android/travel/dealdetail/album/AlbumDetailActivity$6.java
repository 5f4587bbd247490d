package com.meituan.android.travel.dealdetail.album;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Restores full window opacity whenever the popup closes, whether from a group pick or the back
 * button. This undoes any alpha set while the popup was open.
 */
public final class AlbumDetailActivity$6 implements PopupWindow.OnDismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity val$b;

    public AlbumDetailActivity$6(AlbumDetailActivity albumDetailActivity) {
        this.val$b = albumDetailActivity;
    }

    public final void onDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d64e524396a6a5a0790b811f720d5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d64e524396a6a5a0790b811f720d5c", new Class[0], Void.TYPE);
            return;
        }
        WindowManager.LayoutParams attributes = this.val$b.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.val$b.getWindow().setAttributes(attributes);
    }
}
