package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

/* 地图加载成功事件*/
public class MapLoadedEvent extends Event {
}
