/*
 * Maps a raw JSON response to a GroupTourDealDetailBean using the shared Gson from
 * TravelGsonHelper, then calls convertCalenderPriceStock on the result before returning it. The
 * model uses it as the map step of the deal detail request, ahead of DealDetailErrorFunc.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class DealDetailParseFunc implements Func1<JsonElement, GroupTourDealDetailBean> {
   public static ChangeQuickRedirect changeQuickRedirect;

   public final GroupTourDealDetailBean call(JsonElement element) {
      GroupTourDealDetailBean bean;
      if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "a0ea98c8c34851ec0a6d1a460ee4f35b", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourDealDetailBean.class)) {
         bean = (GroupTourDealDetailBean)PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "a0ea98c8c34851ec0a6d1a460ee4f35b", new Class[]{JsonElement.class}, GroupTourDealDetailBean.class);
      } else {
         // The whole element is handed to Gson, whereas ScheduleParseFunc first unwraps its data
         // member.
         bean = TravelGsonHelper.getGsonProvider().get().fromJson(element, GroupTourDealDetailBean.class);
         bean.convertCalenderPriceStock();
      }
      return bean;
   }
}
