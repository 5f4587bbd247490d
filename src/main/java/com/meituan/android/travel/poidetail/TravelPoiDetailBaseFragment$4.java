package com.meituan.android.travel.poidetail;

import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the poi the detail page shows as seen: sent to the server for a signed-in user, kept in
 * TravelSeenDao otherwise (as the king page's task does).
 */
public final class TravelPoiDetailBaseFragment$4 extends BackgroundTask<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailBaseFragment fragment;
    public final long poiId;

    public TravelPoiDetailBaseFragment$4(TravelPoiDetailBaseFragment fragment, long poiId) {
        this.fragment = fragment;
        this.poiId = poiId;
    }

    @Override
    public final Object run() throws Exception {
        UserCenter userCenter = UserCenterSingleton.getInstance();
        TravelSeenLocalData seen = new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, this.poiId);
        if (userCenter.isLoggedIn()) {
            List<TravelSeenLocalData> list = new ArrayList<TravelSeenLocalData>();
            list.add(seen);
            TravelSeenAddRequest request = new TravelSeenAddRequest(this.fragment.getContext(), list);
            request.token = userCenter.getUser().token;
            return request.execute(Request.Origin.NET);
        }
        TravelSeenDao dao = new TravelSeenDao(this.fragment.getContext());
        int saved = dao.save(seen);
        dao.close();
        return saved;
    }
}
