/*
 * Click listener for the share action view: onClick passes the menu captured at construction and
 * the clicked view to GroupDealOptionsMenu.onShareClick, which builds and launches the share
 * intent. Both create and onClick defer to PatchProxy.accessDispatch whenever PatchProxy.isSupport
 * reports a redirect.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once, when onMenuCreated creates the listener; it never changes afterwards.
     */
    private final GroupDealOptionsMenu menu;

    public ShareClickListener(GroupDealOptionsMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(GroupDealOptionsMenu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, null, changeQuickRedirect, true, "98c1358ebdbacbc8ff56efc34b041fa9", 4611686018427387904L, new Class[]{GroupDealOptionsMenu.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{menu}, null, changeQuickRedirect, true, "98c1358ebdbacbc8ff56efc34b041fa9", new Class[]{GroupDealOptionsMenu.class}, View.OnClickListener.class);
        } else {
            return new ShareClickListener(menu);
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "880bfb01551d2a2d3dda4d27c0654e64", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "880bfb01551d2a2d3dda4d27c0654e64", new Class[]{View.class}, Void.TYPE);
        } else {
            // Nothing is shared while the menu has no deal detail bean.
            GroupDealOptionsMenu.onShareClick(menu, view);
        }
    }
}
