/*
 * Validates a date-stock response and, when it succeeded, writes it into the shared SpuDetailModel
 * through applyDateStock. A null or unsuccessful response is turned into a RequestErrorException
 * instead.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DateStockSuccessAction implements Action1<SPUDateStockBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuDetailModel model;

    public DateStockSuccessAction(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Action1
    public final void call(SPUDateStockBean sPUDateStockBean) {
        if (PatchProxy.isSupport(new Object[]{sPUDateStockBean}, this, changeQuickRedirect, false, "aac779fb674a96be79a4792122291fa9", 4611686018427387904L, new Class[]{SPUDateStockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sPUDateStockBean}, this, changeQuickRedirect, false, "aac779fb674a96be79a4792122291fa9", new Class[]{SPUDateStockBean.class}, Void.TYPE);
        } else if (sPUDateStockBean == null || !sPUDateStockBean.isSuccess()) {
            // A null bean and one whose isSuccess() is false are handled alike. Throwing rather
            // than returning keeps the model untouched, and inside an RxJava operator such as
            // doOnNext the exception reaches the subscriber's onError.
            throw new RequestErrorException(0, null);
        } else {
            SpuDetailModel.applyDateStock(this.model, sPUDateStockBean);
        }
    }
}
