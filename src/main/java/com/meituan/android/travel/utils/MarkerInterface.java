/*
 * Declares an empty interface with no methods or constants.
 */
package com.meituan.android.travel.utils;

public interface MarkerInterface {
}
