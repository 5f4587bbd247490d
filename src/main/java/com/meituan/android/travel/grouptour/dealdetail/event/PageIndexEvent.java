/*
 * Mutable event carrying a page index and a page count, both starting at zero.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

public class PageIndexEvent {
   public int pageCount = 0;
   public int pageIndex = 0;
}
