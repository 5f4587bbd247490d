package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

/* 重置地图各种按钮事件*/
public class MapResetEvent extends Event {
}
