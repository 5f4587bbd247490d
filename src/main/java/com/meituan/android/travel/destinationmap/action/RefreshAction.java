/*
 * Action with no fields, typed on Object. A handler can act only on its type, because the
 * constructor sets nothing and only offers an installed patch the chance to run.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefreshAction extends WeaverAction<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RefreshAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6ffcc529b964dd2c06d7b3965f27f28", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6ffcc529b964dd2c06d7b3965f27f28", new Class[0], Void.TYPE);
    }
  }
}
