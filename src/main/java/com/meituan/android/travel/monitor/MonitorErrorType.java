package com.meituan.android.travel.monitor;

/**
 * A result of a list page load, as a filter of the page it belongs to.
 */
public interface MonitorErrorType extends Filter2 {
}
