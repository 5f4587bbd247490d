/*
 * Click listener for one position of a DealExpandableView. create stores the view and position,
 * and onClick passes them, along with the tapped view, to the static
 * DealExpandableView.onJJCellClick. As in the sibling listeners, PatchProxy is checked first and
 * may handle either call through accessDispatch.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.view.View;
import android.view.View.OnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   private final DealExpandableView dealView;
   private final int position;

   public ItemClickListener(DealExpandableView view, int position) {
      this.dealView = view;
      this.position = position;
   }

   /**
    * When PatchProxy does not take the call, a new listener is built on each call, bound to this
    * view and position.
    */
   public static OnClickListener create(DealExpandableView view, int position) {
      return PatchProxy.isSupport(new Object[]{view, new Integer(position)}, (Object)null, changeQuickRedirect, true, "d09a5ce3f1cc50bcaaac458cbfb80296", 4611686018427387904L, new Class[]{DealExpandableView.class, Integer.TYPE}, OnClickListener.class)?(OnClickListener)PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, (Object)null, changeQuickRedirect, true, "d09a5ce3f1cc50bcaaac458cbfb80296", new Class[]{DealExpandableView.class, Integer.TYPE}, OnClickListener.class):new ItemClickListener(view, position);
   }

   @Override
   public final void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1092ce9fc8304d484dab0dfdb6c7a289", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1092ce9fc8304d484dab0dfdb6c7a289", new Class[]{View.class}, Void.TYPE);
      } else {
         // Routes to onJJCellClick, not onDefaultCellClick, which is what separates this listener
         // from ExpandClickListener.
         DealExpandableView.onJJCellClick(this.dealView, this.position, view);
      }
   }
}
