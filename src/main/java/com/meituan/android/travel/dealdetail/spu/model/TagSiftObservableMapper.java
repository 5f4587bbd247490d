/*
 * Converts a tag-sift response into a one-element Observable of SpuDetailModel's filter result. It
 * is the tag-sift counterpart of the date-stock and filter-deal mappers and behaves the same way.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class TagSiftObservableMapper implements Func1<SPUTagSiftBean, Observable<SpuDetailModel.FilterResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuDetailModel model;

    public TagSiftObservableMapper(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Func1
    public final Observable<SpuDetailModel.FilterResult> call(SPUTagSiftBean sPUTagSiftBean) {
        // Observable.just emits the value that getFilterResult returns at the moment call runs,
        // then completes. The SPUTagSiftBean argument plays no part in it.
        return PatchProxy.isSupport(new Object[]{sPUTagSiftBean}, this, changeQuickRedirect, false, "9950f12b6b42ced97b6d754e588b52f0", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{sPUTagSiftBean}, this, changeQuickRedirect, false, "9950f12b6b42ced97b6d754e588b52f0", new Class[]{SPUTagSiftBean.class}, Observable.class) : Observable.just(SpuDetailModel.getFilterResult(this.model));
    }
}
