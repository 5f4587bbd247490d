/*
 * Empty action typed on Object, told apart from the refresh and clear actions only by its class.
 * Constructing it has no effect beyond the PatchProxy check.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReloadAction extends WeaverAction<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ReloadAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7f1e9576bf9bc5dc043d97ec81e9834", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7f1e9576bf9bc5dc043d97ec81e9834", new Class[0], Void.TYPE);
    }
  }
}
