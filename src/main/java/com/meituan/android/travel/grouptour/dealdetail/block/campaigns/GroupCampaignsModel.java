/*
 * Holds the GroupCampaignsBean for the campaigns block, along with a refresh flag that is false
 * when the model is built.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;

public class GroupCampaignsModel extends com.meituan.android.ripperweaver.model.ValueHolder<GroupCampaignsBean> {
    public boolean needsRefresh;

    public GroupCampaignsModel() {
        this.needsRefresh = false;
    }
}
