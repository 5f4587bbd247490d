/*
 * Decides whether the full schedule is shown: true only when a brief schedule exists and either
 * there is no detailed schedule or the detailed one spans more than three days and is expanded.
 */
package com.meituan.android.travel.grouptour.utils;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.CollectionUtils2;

public final class GroupTourScheduleChecker {

    public static boolean shouldShowFullSchedule(boolean detailScheduleExpand, GroupTourScheduleBean scheduleBean, int warrantLimitDayAmount) {
        if (scheduleBean != null) {
            boolean detailIsNull = CollectionUtils2.isEmpty(scheduleBean.detailedSchedule);
            boolean briefIsNull = CollectionUtils2.isEmpty(scheduleBean.briefSchedule);
            if (briefIsNull && detailIsNull) {
                return false;
            } else if (!briefIsNull) {
                // 有精简行程：无详细行程，或详细行程超过3天且处于展开状态时成立
                if (!detailIsNull) {
                    int dayAmount = scheduleBean.detailedSchedule.size();
                    // Example: a brief list with 5 detailed days gives true when expanded and
                    // false when collapsed, while 3 detailed days give false either way.
                    if (dayAmount <= 3 || !detailScheduleExpand) {// 天数限制固定为3天，不读取warrantLimitDayAmount
                        return false;
                    }
                }
                return true;
            }
        }
        // Reached for a null bean, or when only the detailed schedule has entries.
        return false;
    }
}
