/*
 * Checks a filter-deal response and applies a successful one to the shared SpuDetailModel with
 * applyFilterDeal. Otherwise it throws RequestErrorException, so callers see a failure as an error
 * rather than as a skipped update.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FilterDealSuccessAction implements Action1<SPUFilterDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuDetailModel model;

    public FilterDealSuccessAction(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Action1
    public final void call(SPUFilterDealBean sPUFilterDealBean) {
        // If a patch is registered for this method, accessDispatch runs it in place of the checks
        // below, and neither the throw nor applyFilterDeal happens.
        if (PatchProxy.isSupport(new Object[]{sPUFilterDealBean}, this, changeQuickRedirect, false, "06524ae6216846c39ac49629773bc946", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sPUFilterDealBean}, this, changeQuickRedirect, false, "06524ae6216846c39ac49629773bc946", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
        } else if (sPUFilterDealBean == null || !sPUFilterDealBean.isSuccess()) {
            throw new RequestErrorException(0, null);
        } else {
            SpuDetailModel.applyFilterDeal(this.model, sPUFilterDealBean);
        }
    }
}
