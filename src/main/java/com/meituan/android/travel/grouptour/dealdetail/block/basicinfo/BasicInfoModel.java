/*
 * Holds the deal's basic-info bean, plus a flag marking that a newly stored value has not yet been
 * rendered.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.basicinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.BasicInfoBean;

/**
 * Description :  团购套餐详情数据
 */
public class BasicInfoModel extends ValueHolder<BasicInfoBean> {
    public boolean dataReady = false;
}
