package com.meituan.android.travel.buy.grouptour.event;

/**
 * Declares nothing: no fields, methods or supertype other than Object.
 */
public class GroupTourEventUtil {
}
