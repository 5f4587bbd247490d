/*
 * RxJava error mapper that turns any Throwable into a null GroupTourScheduleBean, so the stream
 * emits null instead of an error.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;

import rx.functions.Func1;

public final class ScheduleErrorFunc implements Func1<Throwable, GroupTourScheduleBean> {
   public final GroupTourScheduleBean call(Throwable throwable) {
      return null;
   }
}
