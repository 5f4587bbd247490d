package com.meituan.android.travel.dealdetail.grouptour.model;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.GroupTourAggregationBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourCombineData;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func4;

/**
 * Puts the detail, schedule, chat and aggregation answers together as one page result.
 */
public final class DealModel$3 implements Func4<PackageTourDetailBean.DataBean, PackageTourScheduleBean.DataBean,
        TravelDealDetailChatBean, GroupTourAggregationBean, PackageTourCombineData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealModel model;

    public DealModel$3(DealModel model) {
        this.model = model;
    }

    @Override
    public final PackageTourCombineData call(PackageTourDetailBean.DataBean detail, PackageTourScheduleBean.DataBean schedule,
            TravelDealDetailChatBean chat, GroupTourAggregationBean aggregation) {
        PackageTourCombineData data = new PackageTourCombineData();
        data.detail = detail;
        data.schedule = schedule;
        data.chatBean = chat;
        data.aggregationBean = aggregation;
        return data;
    }
}
