/*
 * Click listener for the favourite action view: onClick hands the clicked view and the menu
 * captured at construction to GroupDealOptionsMenu.onFavorClick, which starts the favourite
 * toggle. Both create and onClick defer to PatchProxy.accessDispatch whenever PatchProxy.isSupport
 * reports a redirect.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavorClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The menu whose favourite state and deal data each click acts on.
     */
    private final GroupDealOptionsMenu menu;

    public FavorClickListener(GroupDealOptionsMenu menu) {
        this.menu = menu;
    }

    /**
     * GroupDealOptionsMenu.onMenuCreated calls this to attach one listener for each menu it
     * creates.
     */
    public static View.OnClickListener create(GroupDealOptionsMenu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, null, changeQuickRedirect, true, "75f8cb9e812d8e90bf3b555f084824ab", 4611686018427387904L, new Class[]{GroupDealOptionsMenu.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{menu}, null, changeQuickRedirect, true, "75f8cb9e812d8e90bf3b555f084824ab", new Class[]{GroupDealOptionsMenu.class}, View.OnClickListener.class);
        } else {
            return new FavorClickListener(menu);
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "69b31dfb68c977becd7afbbf6d95c0ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "69b31dfb68c977becd7afbbf6d95c0ec", new Class[]{View.class}, Void.TYPE);
        } else {
            GroupDealOptionsMenu.onFavorClick(menu, view);
        }
    }
}
