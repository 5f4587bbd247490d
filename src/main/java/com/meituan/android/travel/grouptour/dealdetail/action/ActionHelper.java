/*
 * Declares an empty final class with no declared members.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

public final class ActionHelper {
}
