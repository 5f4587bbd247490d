/*
 * Click listener for one position of a DealExpandableView. create builds it around the view and
 * position, and onClick forwards the tapped view, together with both stored values, to the static
 * DealExpandableView.onDefaultCellClick. Each method first asks PatchProxy whether
 * changeQuickRedirect handles the call and, if it does, dispatches there instead of running its
 * body.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.view.View;
import android.view.View.OnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandClickListener implements OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   private final DealExpandableView dealView;
   /**
    * Captured at creation; a click reports this stored value rather than looking the position up
    * when the click happens.
    */
   private final int position;

   public ExpandClickListener(DealExpandableView view, int position) {
      this.dealView = view;
      this.position = position;
   }

   /**
    * Factory used so that changeQuickRedirect can substitute the listener. Otherwise it returns a new
    * instance that holds the given view and position.
    */
   public static OnClickListener create(DealExpandableView view, int position) {
      return PatchProxy.isSupport(new Object[]{view, new Integer(position)}, (Object)null, changeQuickRedirect, true, "a9748656e091763a7c5f347837d523b0", 4611686018427387904L, new Class[]{DealExpandableView.class, Integer.TYPE}, OnClickListener.class)?(OnClickListener)PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, (Object)null, changeQuickRedirect, true, "a9748656e091763a7c5f347837d523b0", new Class[]{DealExpandableView.class, Integer.TYPE}, OnClickListener.class):new ExpandClickListener(view, position);
   }

   @Override
   public final void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cd74bf39e56ad31acb6711b2a16400be", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cd74bf39e56ad31acb6711b2a16400be", new Class[]{View.class}, Void.TYPE);
      } else {
         // The handling logic lives in DealExpandableView; this class only carries the view and
         // position to it.
         DealExpandableView.onDefaultCellClick(this.dealView, this.position, view);
      }
   }
}
