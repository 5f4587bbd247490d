package com.meituan.android.travel.poidetail;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a seen poi. When logged in, it is sent to the server. Otherwise it is saved through
 * TravelSeenDao. Returns the integer result of whichever path ran.
 */
public final class TravelPoiDetailKingBaseFragment$5 extends BackgroundTask<Integer> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelPoiDetailKingBaseFragment fragment;

    public final long poiId;

    public TravelPoiDetailKingBaseFragment$5(final TravelPoiDetailKingBaseFragment fragment, final long poiId) {
        super();
        this.fragment = fragment;
        this.poiId = poiId;
    }

    public Integer runInBackground() throws java.lang.Exception {
        Integer integer;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d198f3f5a10637b31d4848b43f1ebeac", 4611686018427387904L, new Class[0], Integer.class)) {
            integer = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d198f3f5a10637b31d4848b43f1ebeac", new Class[0], Integer.class);
        } else {
            int intValue;
            if (TravelPoiDetailKingBaseFragment.getUserCenter(fragment).isLoggedIn()) {
                List<TravelSeenLocalData> list = new ArrayList<TravelSeenLocalData>();
                // The timestamp is in whole seconds of server time, e.g. 1234567 ms becomes 1234.
                list.add(new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, poiId));
                TravelSeenAddRequest request = new TravelSeenAddRequest(fragment.getContext(), list);
                // The login check and the token each call getUserCenter separately.
                request.token = TravelPoiDetailKingBaseFragment.getUserCenter(fragment).getUser().token;
                // The result is unboxed into an int, so a null result throws here.
                intValue = request.execute(Request.Origin.NET);
            } else {
                // not logged in: keep the record locally
                TravelSeenDao dao = new TravelSeenDao(fragment.getContext());
                intValue = dao.save(new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, poiId));
                dao.close();
            }
            integer = intValue;
        }
        return integer;
    }
}
