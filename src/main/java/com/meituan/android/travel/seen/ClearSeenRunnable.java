/*
 * Empties the local travel_seen table by calling delete on a TravelSeenDao's database with no
 * where clause. The DAO is opened with the callbacks' fragment activity as its context and is
 * closed afterwards.
 */
package com.meituan.android.travel.seen;

import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearSeenRunnable implements Runnable{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Provides the fragment whose activity becomes the DAO's context. getActivity returns null
     * once the fragment is detached.
     */
    public final SeenLoaderCallbacks callbacks;
    public ClearSeenRunnable(SeenLoaderCallbacks callback){
        callbacks = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e4c6148f4042972b54f3598d3eee283", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e4c6148f4042972b54f3598d3eee283", new Class[0], Void.TYPE);
            return;
        }
        TravelSeenDao dao = new TravelSeenDao(callbacks.fragment.getActivity());
        // 清空本地浏览记录表
        if (PatchProxy.isSupport(new Object[0], dao, TravelSeenDao.changeQuickRedirect, false, "e590e4daa67bf1dc4d2d3cf226fef640", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dao, TravelSeenDao.changeQuickRedirect, false, "e590e4daa67bf1dc4d2d3cf226fef640", new Class[0], Void.TYPE);
        } else {
            dao.database.delete("travel_seen", null, null);
        }
        // Closed after either branch of the clear step.
        dao.close();
    }
}
