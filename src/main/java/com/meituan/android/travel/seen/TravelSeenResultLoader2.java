package com.meituan.android.travel.seen;

import android.content.Context;

import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.android.singleton.UserCenterProvider;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.model.Request;

import java.util.List;

/**
 * Uploads the seen records kept on the device for the signed-in user, as SeenLoaderCallbacks does,
 * and delivers the count the server answers.
 */
public final class TravelSeenResultLoader2 extends RequestLoader<Integer> {

    public TravelSeenResultLoader2(Context context, List<TravelSeenLocalData> localDataList) {
        super(context, buildRequest(context, localDataList), Request.Origin.NET);
    }

    private static TravelSeenAddRequest buildRequest(Context context, List<TravelSeenLocalData> localDataList) {
        TravelSeenAddRequest request = new TravelSeenAddRequest(context, localDataList);
        if (UserCenterProvider.getInstance().getUser() != null) {
            request.token = UserCenterProvider.getInstance().getUser().token;
        }
        return request;
    }
}
