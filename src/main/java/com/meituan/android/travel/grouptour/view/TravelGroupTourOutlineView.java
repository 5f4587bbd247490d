/*
 * Vertical list of outline rows, each row inflated from a layout and filled with an outline bean's
 * title and content.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.List;

public class TravelGroupTourOutlineView extends LinearLayout {

    public TravelGroupTourOutlineView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public final void bindOutlineItems(List<GroupTourScheduleBean.OutlineBean> outlineBeans) {
        // Null or empty input leaves existing rows untouched.
        if (CollectionUtils2.isEmpty(outlineBeans)) {
            return;
        }
        for (GroupTourScheduleBean.OutlineBean itemBean : outlineBeans) {
            // Inflated with attachToRoot false so the layout params come from this parent, then
            // added explicitly below.
            LinearLayout item = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.trip_travel__group_tour_outline_item, this, false);
            TextView title = (TextView) item.findViewById(R.id.title);
            TextView content = (TextView) item.findViewById(R.id.content);
            title.setText(itemBean.title);
            content.setText(itemBean.content);
            // Rows are appended, so binding twice shows every item twice.
            addView(item);
        }
    }
}
