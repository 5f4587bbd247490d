/*
 * Action with no payload, typed on Object. Its constructor does nothing except give an installed
 * patch the chance to run in its place, so no instance carries any data.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MapClearAction extends WeaverAction<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public MapClearAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e730ae1e0fdd884b23eb5e58340cf14", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e730ae1e0fdd884b23eb5e58340cf14", new Class[0], Void.TYPE);
    }
  }
}
