/*
 * Holds the ScenicSpotInfoBean the block shows and a flag requesting a redraw.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;

public class ScenicSpotBlockModel extends ValueHolder<ScenicSpotInfoBean> {
    public boolean needsRender = false;
}
