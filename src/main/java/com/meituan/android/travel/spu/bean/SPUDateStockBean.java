/*
 * Gson target for the date-stock reply: a data block with an amount, a date and a list of per-date
 * entries, each holding a date, minimum and maximum stock and a status. isSuccess narrows the base
 * class's success test, so a reply counts only when it also carries a data block with a non-empty
 * date list.
 */
package com.meituan.android.travel.spu.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@Keep
public class SPUDateStockBean extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int amount;
        public String date;
        public ArrayList<SPUDateStock> dateStockVOList;
    }

    @Keep
    public static class SPUDateStock {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public int maxStock;
        public int minStock;
        public int status;
    }

    public SPUDateStockBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20f64c546795ef3efef52d58ca90090c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20f64c546795ef3efef52d58ca90090c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe0e31bcd7adab86f90408e465bbe7b0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe0e31bcd7adab86f90408e465bbe7b0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // All three conditions must hold. Short-circuiting stops before dateStockVOList is read
        // when data is null, and emptiness is judged by CollectionUtils2.isEmpty.
        return super.isSuccess() && this.data != null && !CollectionUtils2.isEmpty(this.data.dateStockVOList);
    }
}
