/*
 * Builds GroupDealDetailService from the Retrofit instance that RetrofitFactory returns for
 * ServiceType.VOLGA_GROUP. The model calls getService separately for the detail request and for
 * the schedule request.
 */
package com.meituan.android.travel.grouptour.dealdetail.network;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupDealDetailServiceFactory {
   public static ChangeQuickRedirect changeQuickRedirect;

   public GroupDealDetailServiceFactory() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2692dbf968c58c7310360785cc3d67a", 6917529027641081856L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2692dbf968c58c7310360785cc3d67a", new Class[0], Void.TYPE);
      }

   }

   public static GroupDealDetailService getService() {
      // Static, so no factory instance is needed; when PatchProxy reports a redirect, the
      // dispatched result is returned in place of the Retrofit-created service.
      return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "8a8cb221e175aaa270e285be9ea874ff", 4611686018427387904L, new Class[0], GroupDealDetailService.class)?(GroupDealDetailService)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "8a8cb221e175aaa270e285be9ea874ff", new Class[0], GroupDealDetailService.class):RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(GroupDealDetailService.class);
   }
}
