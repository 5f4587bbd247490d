/*
 * Order row that adds nothing to TravelOrderItemView; the shorter constructors chain to the
 * three-argument one, which passes 0 instead of defStyleAttr.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class TravelOrderTitleItemView extends TravelOrderItemView {
    public TravelOrderTitleItemView(Context context) {
        this(context, null);
    }

    public TravelOrderTitleItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TravelOrderTitleItemView(Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);
    }

    /**
     * Adds no methods to OrderItemData.
     */
    public interface TitleItemData extends OrderItemData {

    }
}
