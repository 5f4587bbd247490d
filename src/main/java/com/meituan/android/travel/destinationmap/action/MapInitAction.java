/*
 * Payload-free action typed on Object, so a handler can tell it apart only by its type. The
 * constructor just consults PatchProxy, which may run a patch in place of the empty body.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MapInitAction extends WeaverAction<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public MapInitAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59e3e4b650662355d3a528d62e8cd1a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59e3e4b650662355d3a528d62e8cd1a6", new Class[0], Void.TYPE);
    }
  }
}
