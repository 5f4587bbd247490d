/*
 * Holds the block's banner bean plus a flag marking that the view has yet to draw it.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.banner;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.BannerInfoBean;

public class BannerBlockModel extends ValueHolder<BannerInfoBean> {
    public boolean pendingUpdate = false;
}
