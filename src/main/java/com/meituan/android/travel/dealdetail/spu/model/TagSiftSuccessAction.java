/*
 * Gate for tag-sift responses: a successful bean is passed to SpuDetailModel.applyTagSift on the
 * shared model, while a missing or failed one raises RequestErrorException.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TagSiftSuccessAction implements Action1<SPUTagSiftBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same instance the tag-sift mapper reads from when both are built with it.
     */
    public final SpuDetailModel model;

    public TagSiftSuccessAction(SpuDetailModel spuDetailModel) {
        this.model = spuDetailModel;
    }

    @Override // rx.functions.Action1
    public final void call(SPUTagSiftBean sPUTagSiftBean) {
        if (PatchProxy.isSupport(new Object[]{sPUTagSiftBean}, this, changeQuickRedirect, false, "f793f5d20c0b7ad2e08e8da262defa27", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sPUTagSiftBean}, this, changeQuickRedirect, false, "f793f5d20c0b7ad2e08e8da262defa27", new Class[]{SPUTagSiftBean.class}, Void.TYPE);
        } else if (sPUTagSiftBean == null || !sPUTagSiftBean.isSuccess()) {
            // The exception is built with 0 and null whether the bean was null or reported
            // failure, so handlers cannot tell the two cases apart from it.
            throw new RequestErrorException(0, null);
        } else {
            SpuDetailModel.applyTagSift(this.model, sPUTagSiftBean);
        }
    }
}
