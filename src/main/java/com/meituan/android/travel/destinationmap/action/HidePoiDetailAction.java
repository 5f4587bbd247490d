/*
 * Action with no payload. MapView sends it through the presenter's onEvent when the camera stops
 * while hideDetailOnIdle is armed. The presenter answers by posting a MapResetEvent.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HidePoiDetailAction extends WeaverAction {
  public static ChangeQuickRedirect changeQuickRedirect;

  public HidePoiDetailAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fef006bd439a79f789bc97f3aa0ee39", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fef006bd439a79f789bc97f3aa0ee39", new Class[0], Void.TYPE);
    }
  }
}
