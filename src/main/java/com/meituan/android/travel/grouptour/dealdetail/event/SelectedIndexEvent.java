/*
 * Event carrying one int index, set once by its constructor.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

public class SelectedIndexEvent {
   public int index;

   public SelectedIndexEvent(int i) {
      this.index = i;
   }
}
