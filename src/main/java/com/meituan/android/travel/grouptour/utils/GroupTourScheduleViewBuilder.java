/*
 * Builds the schedule view tree from a list of day beans. It yields one day view per entry, each
 * holding an optional title row and one row per activity. Callers must set contextRef and, for the
 * activity rows, presenter on the builder before calling buildScheduleView.
 */
package com.meituan.android.travel.grouptour.utils;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.grouptour.dealdetail.controller.DealScheduleController;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleDayActivityView;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleDayTitleView;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleDayView;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleView;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 构建行程视图
 */
public final class GroupTourScheduleViewBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so a build after the context is gone returns null instead of creating views.
     */
    public WeakReference<Context> contextRef = null;

    /**
     * Passed unchanged to every activity row's bind call.
     */
    public BasePresenter presenter = null;

    /**
     * Returns null when there is no context or no days. Otherwise it returns a container whose
     * children match the list order.
     */
    public final TravelGroupTourScheduleView buildScheduleView(List<GroupTourScheduleBean.ScheduleBean> scheduleBeans) {
        if (contextRef == null || contextRef.get() == null) return null;
        if (CollectionUtils2.isEmpty(scheduleBeans)) {
            return null;
        }
        Context context = contextRef.get();
        TravelGroupTourScheduleView travelGroupTourScheduleView = new TravelGroupTourScheduleView(context);

        // 每一天生成一个行程视图：标题（有行程安排时）和各项活动
        for (GroupTourScheduleBean.ScheduleBean scheduleBean : scheduleBeans) {
            TravelGroupTourScheduleDayView dayView = new TravelGroupTourScheduleDayView(travelGroupTourScheduleView.getContext());
            // The total number of days, the same on every pass, handed to each activity row.
            int dayCount = scheduleBeans.size();
            // A null entry still yields an empty day view, so children keep lining up with list
            // positions.
            if (scheduleBean != null) {
                if (!CollectionUtils2.isEmpty(scheduleBean.itinerary)) {
                    FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    TravelGroupTourScheduleDayTitleView titleView = new TravelGroupTourScheduleDayTitleView(dayView.getContext());
                    titleView.setLayoutParams(titleParams);
                    int dayOffset = scheduleBean.dayOffset;
                    List<GroupTourScheduleBean.ItineraryBean> itinerary = scheduleBean.itinerary;
                    ((LinearLayout) titleView.findViewById(R.id.day_title_anchor))
                            .setTag(DealScheduleController.dayAnchorId(dayOffset));
                    TextView dayTitleView = titleView.dayOffsetView;
                    String dayTitle = titleView.getResources()
                            .getString(R.string.trip_travel__group_detail_day_title, Integer.valueOf(dayOffset));
                    // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The end index length
                    // - 1 means the formatted title must be at least two characters long, or
                    // setSpan throws.
                    SpannableStringBuilder dayTitleBuilder = new SpannableStringBuilder(dayTitle);
                    // 除首尾字符外的部分使用较大字号
                    dayTitleBuilder.setSpan(new AbsoluteSizeSpan(titleView.getResources()
                            .getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h22)), 1,
                            dayTitle.length() - 1, 33);
                    dayTitleView.setText(dayTitleBuilder);
                    // The outline text is derived by the title view from that day's itinerary
                    // list.
                    titleView.dayOutlineView.setText(titleView.buildOutline(titleView.dayOutlineView, itinerary));
                    dayView.addView(titleView);
                }
                if (!CollectionUtils2.isEmpty(scheduleBean.activities)) {
                    int activityCount = scheduleBean.activities.size();
                    for (int i = 0; i < activityCount; i++) {
                        GroupTourScheduleBean.ActivitiesBean activitiesBean = scheduleBean.activities.get(i);
                        LinearLayout.LayoutParams activityParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        TravelGroupTourScheduleDayActivityView activityView = new TravelGroupTourScheduleDayActivityView(dayView.getContext());
                        activityView.setLayoutParams(activityParams);
                        // The last-item flag is true only for the final activity. With 3
                        // activities it is true only at i = 2.
                        activityView.bind(presenter, dayCount, scheduleBean.dayOffset, i == activityCount - 1, activitiesBean);
                        dayView.addView(activityView);
                    }
                }
            }
            travelGroupTourScheduleView.addView(dayView);
        }
        return travelGroupTourScheduleView;
    }
}
