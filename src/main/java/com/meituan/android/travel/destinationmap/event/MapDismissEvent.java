package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

/* 退出地图事件*/
public class MapDismissEvent extends Event {
}
