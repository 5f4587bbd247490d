/*
 * Callback contract through which a deal cell reports a tap on the cell itself or on its hot
 * button, passing the tapped view and the cell's bean.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.view.View;

import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;

public interface CellActionListener {
   void onCellClick(View view, PoiDealCellBean bean);

   void onCellHotButtonClick(View view, PoiDealCellBean bean);
}
