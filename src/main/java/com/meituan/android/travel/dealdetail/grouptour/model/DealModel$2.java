package com.meituan.android.travel.dealdetail.grouptour.model;

import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * Takes the schedule out of its response; a response without data gives null.
 */
public final class DealModel$2 implements Func1<PackageTourScheduleBean, PackageTourScheduleBean.DataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealModel model;

    public DealModel$2(DealModel model) {
        this.model = model;
    }

    @Override
    public final PackageTourScheduleBean.DataBean call(PackageTourScheduleBean bean) {
        return bean != null ? bean.data : null;
    }
}
