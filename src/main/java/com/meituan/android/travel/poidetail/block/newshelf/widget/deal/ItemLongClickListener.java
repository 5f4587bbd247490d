/*
 * Long-click listener for a DealExpandableView. Unlike the click listeners, it holds no position:
 * only the view is stored. onLongClick returns whatever the static
 * DealExpandableView.onCellLongClick returns, unless PatchProxy dispatches the call elsewhere.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemLongClickListener implements OnLongClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   private final DealExpandableView dealView;

   public ItemLongClickListener(DealExpandableView view) {
      this.dealView = view;
   }

   public static OnLongClickListener create(DealExpandableView view) {
      return PatchProxy.isSupport(new Object[]{view}, (Object)null, changeQuickRedirect, true, "415a35127a21ee8ef3566edf96c1e399", 4611686018427387904L, new Class[]{DealExpandableView.class}, OnLongClickListener.class)?(OnLongClickListener)PatchProxy.accessDispatch(new Object[]{view}, (Object)null, changeQuickRedirect, true, "415a35127a21ee8ef3566edf96c1e399", new Class[]{DealExpandableView.class}, OnLongClickListener.class):new ItemLongClickListener(view);
   }

   @Override
   public final boolean onLongClick(View view) {
      // Android treats a true return as consuming the long press, so no click follows; the choice
      // of true or false is made entirely by onCellLongClick.
      return PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2ce22383c8d695c466aef0b242a301e7", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2ce22383c8d695c466aef0b242a301e7", new Class[]{View.class}, Boolean.TYPE)).booleanValue():DealExpandableView.onCellLongClick(this.dealView, view);
   }
}
