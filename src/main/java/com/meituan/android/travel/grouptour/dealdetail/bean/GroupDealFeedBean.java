/*
 * Unlike the other beans here, the constructor has no PatchProxy check, so both arguments are
 * always stored as given, including a null evaluation.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Desc: feed点评列表，和dealID的组合实体
 */
public class GroupDealFeedBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GroupTourDealDetailBean.EvaluationBean evaluation;
    public long dealId;

    public GroupDealFeedBean(GroupTourDealDetailBean.EvaluationBean evaluation, long dealId) {
        this.evaluation = evaluation;
        this.dealId = dealId;
    }
}
