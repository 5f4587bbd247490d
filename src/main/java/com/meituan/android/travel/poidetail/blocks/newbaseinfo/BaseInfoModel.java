package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;

/**
 * Holds the BaseInfoBean. Its change tracking decides whether onViewReady rebinds.
 */
public class BaseInfoModel extends ChangeTrackingModel<BaseInfoBean> {
    /** The text the block shows; cleared when the info is gone. */
    public String content;
}
