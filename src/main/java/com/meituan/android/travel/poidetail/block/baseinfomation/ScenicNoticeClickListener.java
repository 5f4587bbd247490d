/*
 * Click handler that forwards each tap to the static ScenicNoticeView.reportClickDisabled, passing
 * the notice view it was built with and the view that was clicked. forNotice is its factory and
 * returns a new instance unless PatchProxy takes the call.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicNoticeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so every click reports with this same notice view next to the clicked
     * view.
     */
    private final ScenicNoticeView noticeView;

    public ScenicNoticeClickListener(ScenicNoticeView scenicNoticeView) {
        this.noticeView = scenicNoticeView;
    }

    public static View.OnClickListener forNotice(ScenicNoticeView scenicNoticeView) {
        return PatchProxy.isSupport(new Object[]{scenicNoticeView}, null, changeQuickRedirect, true, "2cf9d201b1cc9fc59429a45bea51e08c", 4611686018427387904L, new Class[]{ScenicNoticeView.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{scenicNoticeView}, null, changeQuickRedirect, true, "2cf9d201b1cc9fc59429a45bea51e08c", new Class[]{ScenicNoticeView.class}, View.OnClickListener.class) : new ScenicNoticeClickListener(scenicNoticeView);
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy supports the call, the dispatch replaces the report entirely.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "156e78b28992321568e945e60a0f5ddc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "156e78b28992321568e945e60a0f5ddc", new Class[]{View.class}, Void.TYPE);
        } else {
            ScenicNoticeView.reportClickDisabled(this.noticeView, view);
        }
    }
}
