/*
 * Maps a raw schedule response to a GroupTourScheduleBean using the shared Gson from
 * TravelGsonHelper. Only the top-level data member is parsed; the rest of the envelope is ignored.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ScheduleParseFunc implements Func1<JsonElement, GroupTourScheduleBean> {
   public static ChangeQuickRedirect changeQuickRedirect;

   public final GroupTourScheduleBean call(JsonElement element) {
      GroupTourScheduleBean bean;
      if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "cc01742949f90ef8ac84461b3d7c95a4", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourScheduleBean.class)) {
         bean = (GroupTourScheduleBean)PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "cc01742949f90ef8ac84461b3d7c95a4", new Class[]{JsonElement.class}, GroupTourScheduleBean.class);
      } else {
         // getAsJsonObject throws if the response is not a JSON object. get returns null when data
         // is absent, and Gson's fromJson returns null for a null element, so a missing data
         // member yields a null bean.
         JsonElement data = element.getAsJsonObject().get("data");
         bean = TravelGsonHelper.getGsonProvider().get().fromJson(data, GroupTourScheduleBean.class);
      }
      return bean;
   }
}
