/*
 * Holds the base-info block's BaseInfoBean, with change tracking inherited from
 * ChangeTrackingModel that the block checks before rebinding.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;

public class BaseInfoModel extends ChangeTrackingModel<BaseInfoBean> {
}
