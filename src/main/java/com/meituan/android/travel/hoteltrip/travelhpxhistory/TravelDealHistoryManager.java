/*
 * Records that a deal was viewed. syncDeal checks login state inside a BackgroundTask. For a
 * logged-in user it posts a one-entry list, holding the deal id and a ServerTime timestamp,
 * through TravelHpxHistoryApi.addDeals. Otherwise it writes that entry to the local store through
 * TravelDealDao. Upload results go to TravelDealUploadCallback and errors go to
 * TravelDealUploadErrorCallback, and both fall back to saveDealLocally. Every path returns early
 * when context is null.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.content.Context;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.db.TravelDealDao;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit.TravelHpxHistoryApi;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 记录浏览过的团单：已登录时上传，未登录或上传失败时保存到本地
 */
public final class TravelDealHistoryManager {

    /**
     * Read by each PatchProxy guard in this class. Inside the anonymous task, that task's own
     * field of the same name shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the login check, the upload credentials and the DAO. Each method does nothing when
     * it is null.
     */
    Context context;

    public TravelDealHistoryManager(Context context) {
        // When PatchProxy redirects the constructor, the early return leaves context unset, so
        // later calls do nothing.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "836c7793131ae9d7a1a49492282be6da", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "836c7793131ae9d7a1a49492282be6da", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        WeakReference<Context> reference = new WeakReference<>(context);
        this.context = reference.get();
    }

    /**
     * Returns nothing to the caller; the login check, the upload or the local save all happen
     * inside the BackgroundTask, whose doInBackground returns null on every path.
     */
    public final void syncDeal(final long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "4de3fd3f12db9983fcc561a38157f666", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "4de3fd3f12db9983fcc561a38157f666", new Class[]{long.class}, Void.TYPE);
            return;
        }
        new BackgroundTask<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Void doInBackground() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c9abfc0c29377a8cb9419e3b3120e74", 4611686018427387904L, new Class[0], Void.class)) {
                    return (Void) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c9abfc0c29377a8cb9419e3b3120e74", new Class[0], Void.class);
                }
                if (context == null) {
                    return null;
                }
                // Login state is read when the task runs, not when syncDeal is called.
                if (PassportManager.getInstance(context).isLogin(context)) {
                    // addDeals takes a list, so even one view is wrapped; dealId 42 becomes a
                    // single entry of 42 and the current ServerTime.
                    TravelDealLocalData localData = new TravelDealLocalData();
                    localData.dealId = dealId;
                    localData.time = ServerTime.currentTimeMillis();
                    List<TravelDealLocalData> list = new ArrayList<>();
                    list.add(localData);
                    upload(list, dealId);
                } else {
                    saveDealLocally(TravelDealHistoryManager.this, dealId);
                }
                return null;
            }
        }.exe();
    }

    /**
     * Static with the manager passed in; the two upload callbacks call it with the manager they
     * hold. It opens a new TravelDealDao per call, inserts one entry and closes it.
     */
    public static void saveDealLocally(final TravelDealHistoryManager manager, long dealId) {
        if(PatchProxy.isSupport(new Object[]{new Long(dealId)},manager,changeQuickRedirect,false,"7ab795134ad2cef686c935a9ee0cb956",4611686018427387904L,new Class[]{Long.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)},manager,changeQuickRedirect,false,"7ab795134ad2cef686c935a9ee0cb956",new Class[]{Long.TYPE},Void.TYPE);
            return;
        }
        if (manager.context == null) {
            return;
        }
        TravelDealDao dao = new TravelDealDao(manager.context);
        TravelDealLocalData localData = new TravelDealLocalData();
        localData.dealId = dealId;
        // The timestamp is taken at save time, so after a failed upload it is later than the one
        // that was sent.
        localData.time = ServerTime.currentTimeMillis();
        dao.insert(localData);
        dao.close();
    }

    /**
     * dealId is not sent separately; it goes to both callbacks so either can store that deal
     * locally.
     */
    private void upload(List<TravelDealLocalData> list, long dealId) {
        if (PatchProxy.isSupport(new Object[]{list, new Long(dealId)}, this, changeQuickRedirect, false, "214973f96f7a8a743cc25c5aec9bfd7d", 4611686018427387904L, new Class[]{List.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Long(dealId)}, this, changeQuickRedirect, false, "214973f96f7a8a743cc25c5aec9bfd7d", new Class[]{List.class, long.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return ;
        }
        Map<String, List<TravelDealLocalData>> params = new HashMap<>();
        params.put("data", list);
        // The user id as a string and the token come from PassportManager. The request runs on the
        // io scheduler and is observed on the Android main thread, so both callbacks, and any
        // local save they trigger, run on the main thread.
        TravelHpxHistoryApi.addDeals(String.valueOf(PassportManager.getInstance(context).getUserId(context)), PassportManager.getInstance(context).getToken(context), params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TravelDealUploadCallback(this, dealId),
                    new TravelDealUploadErrorCallback(this, dealId));
    }

}
