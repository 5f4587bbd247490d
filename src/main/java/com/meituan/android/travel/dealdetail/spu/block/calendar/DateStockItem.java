/*
 * Pairs a date stock entry with a flag for whether it is selected; both fields are public and can
 * change after construction.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import com.meituan.android.travel.spu.bean.SPUDateStockBean;

public class DateStockItem {
    public SPUDateStockBean.SPUDateStock stock;
    public boolean selected;

    public DateStockItem(SPUDateStockBean.SPUDateStock stock, boolean selected) {
        this.stock = stock;
        this.selected = selected;
    }
}
