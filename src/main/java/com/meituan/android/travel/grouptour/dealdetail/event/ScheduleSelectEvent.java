/*
 * Event describing a chosen schedule. The constructor records a timestamp, an expanded flag and
 * the GroupTourScheduleBean; position and offset stay zero until a caller assigns them after
 * construction.
 */
package com.meituan.android.travel.grouptour.dealdetail.event;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScheduleSelectEvent {
   public static ChangeQuickRedirect changeQuickRedirect;
   public boolean expanded;
   public int offset;
   public int position;
   public GroupTourScheduleBean schedule;
   public long timestamp;

   public ScheduleSelectEvent(long timestamp, boolean expanded, GroupTourScheduleBean groupTourScheduleBean) {
      // When PatchProxy reports a redirect, the arguments are boxed (the boolean as a Byte of 1 or
      // 0) and dispatched, and none of the fields below are assigned.
      if (PatchProxy.isSupport(new Object[]{new Long(timestamp), new Byte((byte)(expanded ? 1 : 0)), groupTourScheduleBean}, this, changeQuickRedirect, false, "5d078b3d02b7d4657cbd7c1c5042236f", 6917529027641081856L, new Class[]{long.class, boolean.class, GroupTourScheduleBean.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Long(timestamp), new Byte((byte)(expanded ? 1 : 0)), groupTourScheduleBean}, this, changeQuickRedirect, false, "5d078b3d02b7d4657cbd7c1c5042236f", new Class[]{long.class, boolean.class, GroupTourScheduleBean.class}, Void.TYPE);
      } else {
         this.timestamp = timestamp;
         this.expanded = expanded;
         this.schedule = groupTourScheduleBean;
      }

   }
}
