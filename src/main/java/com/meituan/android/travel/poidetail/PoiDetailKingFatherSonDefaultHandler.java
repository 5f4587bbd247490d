/*
 * Receives father-son default actions from an Rx stream as an Action1 and, apart from the patch
 * redirect check, does nothing with them; the fragment reference is stored but never read.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonDefaultAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingFatherSonDefaultHandler implements rx.functions.Action1<FatherSonDefaultAction> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingFatherSonDefaultHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(FatherSonDefaultAction action) {
    // When a patch is registered in changeQuickRedirect for this method, PatchProxy runs it with
    // the action and the method returns at once.
    if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "0fb951fb5831a755f1c20117d0e8dc1d", 4611686018427387904L, new Class[]{FatherSonDefaultAction.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "0fb951fb5831a755f1c20117d0e8dc1d", new Class[]{FatherSonDefaultAction.class}, Void.TYPE);
      return;
    }
  }
}
