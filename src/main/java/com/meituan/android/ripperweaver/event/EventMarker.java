/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.meituan.android.ripperweaver.event;

public class EventMarker {
}
