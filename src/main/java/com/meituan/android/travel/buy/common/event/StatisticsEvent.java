/*
 * Event holding one EventInfo, left null until a caller assigns eventInfo.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.ripperweaver.event.Event;

public class StatisticsEvent extends Event {
    public EventInfo eventInfo;
}
