/*
 * Options-menu action provider that lets a deal screen react to its more button before the shared
 * menu behaviour runs. A click on the commonmenu_more_btn view goes to onMoreClicked on the
 * menuHandler's callback, when both are set. Any click that no redirect takes over then reaches
 * super.onClick.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.View;

import com.meituan.android.commonmenu.CommonMenuActionProvider;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealOptionsMenuActionProvider extends CommonMenuActionProvider {
	
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Assigned from outside this class; while it is null, the more button gets only the base class
   * behaviour.
   */
  DealFavoriteMenu menuHandler;

  @Keep
  public DealOptionsMenuActionProvider(Context context) {
    super(context);
	// When a runtime replacement is registered in changeQuickRedirect, accessDispatch runs it;
	// otherwise the constructor does nothing beyond super.
	if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b60095f1b28dee411efb4e023179d083", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b60095f1b28dee411efb4e023179d083", new Class[]{Context.class}, Void.TYPE);
    }
  }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "76b8784e9147ac6a75f4901440caa0e7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "76b8784e9147ac6a75f4901440caa0e7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Null views and other ids go straight to the base handling.
        if (view != null && view.getId() == R.id.commonmenu_more_btn) {
          // let the handler react to the more button
          if (menuHandler != null) {
              DealFavoriteMenu moreMenuHandler = menuHandler;
              // The redirect on DealFavoriteMenu is checked here directly, so a replacement
              // registered on that class takes the place of the callback call.
              if (PatchProxy.isSupport(new Object[0], moreMenuHandler, DealFavoriteMenu.changeQuickRedirect, false, "9a286ec9bcf1ddd5e88de03b5d545c14", 4611686018427387904L, new Class[0], Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[0], moreMenuHandler, DealFavoriteMenu.changeQuickRedirect, false, "9a286ec9bcf1ddd5e88de03b5d545c14", new Class[0], Void.TYPE);
              } else if (moreMenuHandler.callback != null) {
                  moreMenuHandler.callback.onMoreClicked();
              }
          }
    }
    // Runs after the handler on every path that is not redirected, the more button included.
    super.onClick(view);
  }
}
