package com.meituan.android.travel.mrn.module;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.task.BackgroundTask;

/**
 * Module exposed to JS as "TravelViewedBridge"; records a poi the user has viewed in the local
 * recently-viewed table, which the recently viewed screen reads and uploads once signed in.
 */
public final class TravelViewedBridgeModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelViewedBridgeModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "TravelViewedBridge";
    }

    /**
     * Resolves with the table's result code (0 when written); "poiId" must be a decimal string.
     */
    @ReactMethod
    public void addViewedPoi(final String poiId, final Promise promise) {
        if (TextUtils.isEmpty(poiId)) {
            promise.reject("invalid_poi", "poiId is empty");
            return;
        }
        final long id;
        try {
            id = Long.parseLong(poiId);
        } catch (NumberFormatException e) {
            promise.reject(e);
            return;
        }
        new BackgroundTask<Integer>() {
            @Override
            public Integer doInBackground() throws Exception {
                TravelSeenDao dao = new TravelSeenDao(getReactApplicationContext());
                // The time is in whole seconds of server time, as the native poi page records it.
                int code = dao.save(new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, id));
                dao.close();
                return code;
            }

            @Override
            public void onSuccess(Object result) {
                promise.resolve(result);
            }

            @Override
            public void onFailure(Exception exception) {
                promise.reject(exception);
            }
        }.exe();
    }
}
