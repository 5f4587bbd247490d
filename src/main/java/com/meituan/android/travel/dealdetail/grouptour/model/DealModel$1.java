package com.meituan.android.travel.dealdetail.grouptour.model;

import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * Takes the deal detail out of its response; a response without data gives null.
 */
public final class DealModel$1 implements Func1<PackageTourDetailBean, PackageTourDetailBean.DataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealModel model;

    public DealModel$1(DealModel model) {
        this.model = model;
    }

    @Override
    public final PackageTourDetailBean.DataBean call(PackageTourDetailBean bean) {
        return bean != null ? bean.data : null;
    }
}
