/*
 * Stacks three supplied views vertically on a shared background drawable, in addView order: the
 * rank view, then the time-limit view, then the title view. The constructor keeps each child in a
 * public field so callers can bind them later. It also adds top padding of
 * CollectionUtils2.dpToPx(27) above the first child.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;

public class HeadBlock extends LinearLayout {
    public HeadBlock(@NonNull Context context,
                     @NonNull SpecialRankView specialRankView,
                     @NonNull TimeLimitView timeLimitView,
                     @NonNull JJCellTitleView jjCellTitleView) {
        super(context);
        rankView = specialRankView;
        this.timeLimitView = timeLimitView;
        this.titleView = jjCellTitleView;
        setPadding(0, CollectionUtils2.dpToPx(27), 0, 0);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.trip_travel__special_rank_bg);
        this.addView(specialRankView);
        this.addView(timeLimitView);
        this.addView(jjCellTitleView);
    }

    public SpecialRankView rankView;
    public TimeLimitView timeLimitView;
    public JJCellTitleView titleView;

}
