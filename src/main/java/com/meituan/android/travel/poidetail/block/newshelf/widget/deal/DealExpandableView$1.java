package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Action callbacks for the deal cell at a fixed position. The view and position are captured when
 * the listener is made, so a cell's clicks are reported under the position it had then.
 */
public final class DealExpandableView$1 implements CellActionListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final DealExpandableView dealView;
   public final int position;

   public DealExpandableView$1(DealExpandableView view, int position) {
      this.dealView = view;
      this.position = position;
   }

   @Override
   public final void onCellClick(View view, PoiDealCellBean bean) {
      // When PatchProxy.isSupport reports a replacement through changeQuickRedirect, the call goes to
      // accessDispatch and the body in the else branch is skipped.
      if(PatchProxy.isSupport(new Object[]{view, bean}, this, changeQuickRedirect, false, "d35cdba4beda9bd9369a99541e1d4d5b", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view, bean}, this, changeQuickRedirect, false, "d35cdba4beda9bd9369a99541e1d4d5b", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
      } else {
         DealExpandableView.handleDealClick(this.dealView, bean, this.position);
      }
   }

   @Override
   public final void onCellHotButtonClick(View view, PoiDealCellBean bean) {
      boolean isVirtualSpu = true;
      if(PatchProxy.isSupport(new Object[]{view, bean}, this, changeQuickRedirect, false, "1f29398ca46b66e629214ae75e47bcb9", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view, bean}, this, changeQuickRedirect, false, "1f29398ca46b66e629214ae75e47bcb9", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
      } else {
         // Tracking runs only when both the buried data and the bean are present. The listener
         // call below still runs without them.
         if(DealExpandableView.getBuriedData(this.dealView) != null && bean != null) {
            // The tag counts a deal as a virtual SPU only when its id is above zero, so zero and
            // negative ids count as plain deals.
            PoiDetailTracker2.updateDealTag(DealExpandableView.getBuriedData(this.dealView), String.valueOf(bean.getId()), this.position, bean.getVirtualSpuId() > 0, "button");
            if(bean.getVirtualSpuId() <= 0) {
               isVirtualSpu = false;
            }

            PoiDetailTracker2.trackDealTap(DealExpandableView.getBuriedData(this.dealView), bean.getId(), this.position, isVirtualSpu);
         }

         // The listener is called even when the bean or its hot button URL is missing, and then
         // receives an empty string.
         if(DealExpandableView.getDealClickListener(this.dealView) != null) {
            StringBuilder builder = new StringBuilder();
            if(bean != null && bean.getHotButton() != null && !TextUtils.isEmpty(bean.getHotButton().getClickUrl())) {
               builder.append(bean.getHotButton().getClickUrl());
               // The strategy is added only after a non-empty click URL. For example, URL "p?id=1"
               // with strategy "A" gives "p?id=1&vSpuStrategy=A".
               if(!TextUtils.isEmpty(bean.getVSpuStrategy())) {
                  builder.append("&vSpuStrategy=");
                  builder.append(bean.getVSpuStrategy());
               }
            }

            DealExpandableView.getDealClickListener(this.dealView).onDealExtraClick(builder.toString());
         }
      }

   }
}
