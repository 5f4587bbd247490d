/*
 * Visibility listener tied to one deal cell. It captures the expandable deal view, the cell's view
 * and the cell's position, and when VisibilityTracker reports a state change it passes all three,
 * plus the state, to the static DealExpandableView.onDealVisibilityChanged. Instances come from
 * create. Before running its own body, each method asks PatchProxy.isSupport whether
 * changeQuickRedirect handles the call, and if so returns through accessDispatch instead.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.view.View;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealResultListener implements VisibilityTracker.VisibilityListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   private final View cellView;
   private final DealExpandableView dealView;
   /**
    * Fixed at construction, so a listener cannot be moved to another position; a different
    * position needs a new listener.
    */
   private final int position;

   public DealResultListener(DealExpandableView view, View cellView, int position) {
      this.dealView = view;
      this.cellView = cellView;
      this.position = position;
   }

   /**
    * When PatchProxy does not take the call, this returns a new listener on each call rather than
    * a shared one.
    */
   public static VisibilityTracker.VisibilityListener create(DealExpandableView view, View cellView, int position) {
      return PatchProxy.isSupport(new Object[]{view, cellView, new Integer(position)}, (Object)null, changeQuickRedirect, true, "68d66a10465ee5c2b8d4093be87736e7", 4611686018427387904L, new Class[]{DealExpandableView.class, View.class, Integer.TYPE}, VisibilityTracker.VisibilityListener.class)?(VisibilityTracker.VisibilityListener)PatchProxy.accessDispatch(new Object[]{view, cellView, new Integer(position)}, (Object)null, changeQuickRedirect, true, "68d66a10465ee5c2b8d4093be87736e7", new Class[]{DealExpandableView.class, View.class, Integer.TYPE}, VisibilityTracker.VisibilityListener.class):new DealResultListener(view, cellView, position);
   }

   @Override
   public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
      if(PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "23b11b69cdabef9a50135b68ad2335a0", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "23b11b69cdabef9a50135b68ad2335a0", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
      } else {
         // Forwards the three stored values and the state unchanged, so what each state means is
         // decided in DealExpandableView, not here.
         DealExpandableView.onDealVisibilityChanged(this.dealView, this.cellView, this.position, state);
      }
   }
}
