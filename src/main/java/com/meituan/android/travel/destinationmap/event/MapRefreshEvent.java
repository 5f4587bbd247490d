package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

/* 地图刷新事件*/
public class MapRefreshEvent extends Event {
}
