/*
 * Plain event holding a start, end and selected index, a count, a total and a map of
 * ScheduleViews.Span values keyed by string. The constructor copies each argument into its field
 * without checking it.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

import com.meituan.android.travel.grouptour.dealdetail.block.schedule.ScheduleViews;

import java.util.HashMap;

public class DealDetailDataEvent {
   public HashMap<String, ScheduleViews.Span> blockMap;
   public int count;
   public int endIndex;
   public int selectedIndex;
   public int startIndex;
   public int total;

   public DealDetailDataEvent(int startIndex, int endIndex, int count, int selectedIndex, int total, HashMap<String, ScheduleViews.Span> blockMap) {
      this.startIndex = startIndex;
      this.selectedIndex = selectedIndex;
      this.total = total;
      this.endIndex = endIndex;
      this.count = count;
      this.blockMap = blockMap;
   }
}
