// Stand-in for the statistics SDK's event kinds.
package com.meituan.android.common.statistics.entity;

public enum EventName {
    MGE,
    CLICK,
    MODEL_VIEW,
    PAGE_VIEW,
    PAGE_DISAPPEAR,
    ORDER
}
