package com.meituan.android.travel.dealdetail.grouptour.block.baseinfo.event;

import com.meituan.android.travel.dealdetail.grouptour.bean.GroupBaseInfo;
import com.meituan.android.travel.dealdetail.grouptour.bean.GroupTourAggregationBean;

/**
 * The group-tour deal's base information, with its aggregation, as the page publishes it to its
 * blocks each time a deal loads.
 */
public class BaseInfoEvent {
    public GroupBaseInfo baseInfo;
    public GroupTourAggregationBean aggregationBean;

    public BaseInfoEvent(GroupBaseInfo baseInfo, GroupTourAggregationBean aggregationBean) {
        this.baseInfo = baseInfo;
        this.aggregationBean = aggregationBean;
    }
}
