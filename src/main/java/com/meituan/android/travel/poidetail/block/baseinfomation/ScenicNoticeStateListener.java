/*
 * Visibility listener that reports each state change of a scenic notice to the static
 * ScenicNoticeView.reportShow, together with the notice view and the announcement it was built
 * for. forNotice creates it and returns a new instance unless PatchProxy dispatches the call. Both
 * fields are final, so the reported announcement stays the one given at creation even if
 * setAnnouncement later gives the view another.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicNoticeStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to every report; the constructor stores it as given, null included, with no check.
     */
    private final BaseInfoBean.PoiAnnouncementInfo announcementInfo;
    private final ScenicNoticeView noticeView;

    public ScenicNoticeStateListener(ScenicNoticeView scenicNoticeView, BaseInfoBean.PoiAnnouncementInfo poiAnnouncementInfo) {
        this.noticeView = scenicNoticeView;
        this.announcementInfo = poiAnnouncementInfo;
    }

    public static VisibilityTracker.VisibilityListener forNotice(ScenicNoticeView scenicNoticeView, BaseInfoBean.PoiAnnouncementInfo poiAnnouncementInfo) {
        return PatchProxy.isSupport(new Object[]{scenicNoticeView, poiAnnouncementInfo}, null, changeQuickRedirect, true, "0b948b9e65cf7b0c53ce5e9d06a67a48", 4611686018427387904L, new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{scenicNoticeView, poiAnnouncementInfo}, null, changeQuickRedirect, true, "0b948b9e65cf7b0c53ce5e9d06a67a48", new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class}, VisibilityTracker.VisibilityListener.class) : new ScenicNoticeStateListener(scenicNoticeView, poiAnnouncementInfo);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "9dcb52fbc07cf80e0890fbd879afb81f", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "9dcb52fbc07cf80e0890fbd879afb81f", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Every state is forwarded unfiltered, the state itself passed on with the view and
            // the announcement.
            ScenicNoticeView.reportShow(this.noticeView, this.announcementInfo, visibilityState);
        }
    }
}
