/*
 * Event with no fields; its type alone is the whole message.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

public class DealDetailRefreshEvent {}
