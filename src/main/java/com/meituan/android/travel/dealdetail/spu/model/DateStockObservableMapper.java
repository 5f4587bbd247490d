/*
 * Maps a date-stock response into a one-item stream holding the current filter result of the
 * shared SpuDetailModel, for use where a Func1 returning an Observable is expected, such as
 * flatMap.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class DateStockObservableMapper implements Func1<SPUDateStockBean, Observable<SpuDetailModel.FilterResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuDetailModel model;

    public DateStockObservableMapper(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Func1
    public final Observable<SpuDetailModel.FilterResult> call(SPUDateStockBean sPUDateStockBean) {
        // The bean is never read here. Unless a patch takes over, Observable.just wraps the value
        // of the model's getFilterResult, so each incoming bean yields exactly one FilterResult.
        return PatchProxy.isSupport(new Object[]{sPUDateStockBean}, this, changeQuickRedirect, false, "0e160b2919a96d8ce431c23cb90fd6a3", 4611686018427387904L, new Class[]{SPUDateStockBean.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{sPUDateStockBean}, this, changeQuickRedirect, false, "0e160b2919a96d8ce431c23cb90fd6a3", new Class[]{SPUDateStockBean.class}, Observable.class) : Observable.just(SpuDetailModel.getFilterResult(this.model));
    }
}
