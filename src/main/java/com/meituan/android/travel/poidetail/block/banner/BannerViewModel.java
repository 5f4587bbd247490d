/*
 * Holds the banner bean for the view, plus a flag that tells the view to redraw it.
 */
package com.meituan.android.travel.poidetail.block.banner;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;

public class BannerViewModel extends ValueHolder<BannerBean> {
    public boolean needsUpdate = false;
}
