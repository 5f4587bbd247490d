/*
 * RxJava error mapper that ignores any Throwable and yields a null GroupTourDealDetailBean, so
 * onErrorReturn emits null instead of failing the stream.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;

import rx.functions.Func1;

public final class DealDetailErrorFunc implements Func1<Throwable, GroupTourDealDetailBean> {
   public final GroupTourDealDetailBean call(Throwable throwable) {
      return null;
   }
}
