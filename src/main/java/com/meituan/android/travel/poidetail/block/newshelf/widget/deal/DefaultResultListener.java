/*
 * Stateless visibility listener shared as a single object. The static initializer builds it once
 * when the class loads, and getInstance hands back that same object. Each state change that
 * PatchProxy does not take is forwarded to the static DealExpandableView.onExposureChanged with no
 * cell or position attached. Because it has no instance fields, one object can be registered for
 * many views.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DefaultResultListener implements VisibilityTracker.VisibilityListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The one shared instance, created during class loading, before any getInstance call can run.
    */
   private static DefaultResultListener instance;

   static {
      if(PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "8ac7c2ca5347d8d870b1904f5a05ab78", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "8ac7c2ca5347d8d870b1904f5a05ab78", new Class[0], Void.TYPE);
      } else {
         instance = new DefaultResultListener();
      }
   }

   public static VisibilityTracker.VisibilityListener getInstance() {
      return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "9196271c268d5722af715089af46485a", 4611686018427387904L, new Class[0], VisibilityTracker.VisibilityListener.class)?(VisibilityTracker.VisibilityListener)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "9196271c268d5722af715089af46485a", new Class[0], VisibilityTracker.VisibilityListener.class):instance;
   }

   @Override
   public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
      if(PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "00cf98035cba37455ac638bab4a064e3", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "00cf98035cba37455ac638bab4a064e3", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
      } else {
         // Only the state is passed on, so the receiver cannot tell which view or position
         // produced it.
         DealExpandableView.onExposureChanged(state);
      }
   }
}
