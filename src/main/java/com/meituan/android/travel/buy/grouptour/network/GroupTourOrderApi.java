/*
 * Static entry point for the group-tour order endpoints: getService builds the Retrofit interface
 * from the MEILV Retrofit instance, and getBaseInfo sends the raw request through BaseInfoParser
 * and then BaseInfoErrorMapper. Its changeQuickRedirect field is also the hook those helper
 * classes consult in their own second patch checks, so a patch registered here can alter their
 * results.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderBaseInfoResponseData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class GroupTourOrderApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GroupTourOrderApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f951908a4d03fe5707214dafaac5c48", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f951908a4d03fe5707214dafaac5c48", new Class[0], Void.TYPE);
        }
    }

    /**
     * Calls create on every invocation; nothing in this class caches the resulting service.
     */
    public static GroupTourOrderService getService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d74eec0a9356a82a060fd018d68070a6", 4611686018427387904L, new Class[0], GroupTourOrderService.class) ? (GroupTourOrderService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d74eec0a9356a82a060fd018d68070a6", new Class[0], GroupTourOrderService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(GroupTourOrderService.class);
    }

    /**
     * Order matters: map comes before onErrorReturn, so both network failures and Gson parse
     * failures end as one null emission; with the two operators swapped, a parse error would still
     * propagate as onError.
     */
    public static rx.Observable<GroupTourOrderBaseInfoResponseData> getBaseInfo(long dealId, String date, String token, Map<String, String> headers) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId), date, token, headers}, null, changeQuickRedirect, true, "2f2f6392a729c0700359bc8755647169", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class, Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), date, token, headers}, null, changeQuickRedirect, true, "2f2f6392a729c0700359bc8755647169", new Class[]{Long.TYPE, String.class, String.class, Map.class}, rx.Observable.class) : getService().getGroupTourOrderModelBean(dealId, date, token, headers).map(BaseInfoParser.getInstance()).onErrorReturn(BaseInfoErrorMapper.getInstance());
    }
}
