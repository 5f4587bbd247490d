/*
 * Gives the paging framework a history page's end flag and next offset by reading the fields that
 * TravelHpxHistoryData.append copies from each response.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.data;

import com.meituan.hotel.android.compat.template.base.PageInfoProvider;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelHpxHistoryPageHelper implements PageInfoProvider<TravelHpxHistoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHpxHistoryPageHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1973ab15af5c44daf3e84ea06236c40b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1973ab15af5c44daf3e84ea06236c40b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.hotel.android.compat.template.base.PageInfoProvider
    public final boolean isEnd(PagedData pagedData) {
        return ((TravelHpxHistoryData) pagedData).isEnd;
    }

    @Override // com.meituan.hotel.android.compat.template.base.PageInfoProvider
    public final int getOffset(PagedData travelHpxHistoryData) {
        return ((TravelHpxHistoryData) travelHpxHistoryData).offset;
    }
}
