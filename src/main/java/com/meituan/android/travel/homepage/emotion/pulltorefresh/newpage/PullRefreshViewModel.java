/*
 * A value holder for the pull-to-refresh bean that EmotionPullToRefreshRecyclerView reads. Its
 * applied flag is set when the list shows the emotion and cleared when it removes it, which lets
 * the list tell whether an incomplete value needs a reset.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PullRefreshViewModel extends ValueHolder<TripPullRefreshBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private, written only by showEmotion and removeEmotionSetting and starting false.
     */
    boolean applied;

    public PullRefreshViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0387e94ad3b9ea4a920207f5830aa223", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0387e94ad3b9ea4a920207f5830aa223", new Class[0], Void.TYPE);
        }
    }
}
