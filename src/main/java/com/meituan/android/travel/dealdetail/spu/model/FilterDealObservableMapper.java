/*
 * Turns a filter-deal response into a single-item Observable carrying SpuDetailModel's current
 * filter result, so the stream goes on with model state rather than with the raw response.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class FilterDealObservableMapper implements Func1<SPUFilterDealBean, Observable<SpuDetailModel.FilterResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuDetailModel model;

    public FilterDealObservableMapper(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Func1
    public final Observable<SpuDetailModel.FilterResult> call(SPUFilterDealBean sPUFilterDealBean) {
        // Apart from the patch hook, the response bean is ignored. The only input to
        // getFilterResult is the model passed to the constructor, so any effect of the response
        // has to reach that model some other way, such as through FilterDealSuccessAction.
        return PatchProxy.isSupport(new Object[]{sPUFilterDealBean}, this, changeQuickRedirect, false, "4aed60c1965a157677c5b44ad7142c7a", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{sPUFilterDealBean}, this, changeQuickRedirect, false, "4aed60c1965a157677c5b44ad7142c7a", new Class[]{SPUFilterDealBean.class}, Observable.class) : Observable.just(SpuDetailModel.getFilterResult(this.model));
    }
}
