/*
 * Carries one boolean as an event payload. The constructor stores it in flag, unless PatchProxy
 * reports a redirect; then the dispatched replacement runs instead and flag keeps its default of
 * false.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BooleanStateEvent {
   public static ChangeQuickRedirect changeQuickRedirect;
   public boolean flag;

   public BooleanStateEvent(boolean flag) {
      if (PatchProxy.isSupport(new Object[]{new Byte((byte)(flag?1:0))}, this, changeQuickRedirect, false, "b4d0c82a88fb5a9b06b8bc9863bd9875", 6917529027641081856L, new Class[]{boolean.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(flag?1:0))}, this, changeQuickRedirect, false, "b4d0c82a88fb5a9b06b8bc9863bd9875", new Class[]{boolean.class}, Void.TYPE);
      } else {
         this.flag = flag;
      }

   }
}
