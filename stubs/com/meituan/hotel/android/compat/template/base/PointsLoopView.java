// Stand-in for the hotel compat template's loading indicator (see the spawn one).
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.util.AttributeSet;

public class PointsLoopView extends com.sankuai.android.spawn.base.PointsLoopView {

    public PointsLoopView(Context context) {
        super(context);
    }

    public PointsLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
