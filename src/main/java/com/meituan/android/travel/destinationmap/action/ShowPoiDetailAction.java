/*
 * Action with no payload. MapView sends it through the presenter's onEvent each time the camera
 * starts moving, and the presenter answers by posting a MapDismissEvent.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowPoiDetailAction extends WeaverAction {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ShowPoiDetailAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78c2a2aaa3fa8e8c5360a1445369ae0b", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78c2a2aaa3fa8e8c5360a1445369ae0b", new Class[0], Void.TYPE);
    }
  }
}
