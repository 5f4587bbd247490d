package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * A quieter variant of SpuController$10. It only records the returned deal id, with no tips and no
 * navigation.
 */
public final class SpuController$11 implements Action1<SPUFilterDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$11(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(SPUFilterDealBean sPUFilterDealBean) {
        SPUFilterDealBean response = sPUFilterDealBean;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "233544b1533312b5a9159a1a8b7f3a97", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "233544b1533312b5a9159a1a8b7f3a97", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
        } else if (response != null && response.isSuccess()) {
            // A null or failed response leaves the previous deal id in place.
            this.controller.filterState.setDealId(response.data.id);
        }
    }
}
