package com.meituan.widget.interfaces;

/**
 * Stands in for CalendarCallback of the shared widget library of the larger app: the callbacks a
 * calendar adapter is given besides the day click.
 */
public interface CalendarCallback {
}
