/*
 * Click listener bound to one ScenicSpotInfoView. create wraps the view, and each click is
 * forwarded with the clicked view to ScenicSpotInfoView.handleFooterClick. That method passes the
 * view's footerLink to its footer listener only when both are set.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSpotFooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The info view whose footerLink and footer listener decide what a click does. The onClick
     * parameter shadows this name, so this.view and view are different objects and must not be
     * swapped.
     */
    private final ScenicSpotInfoView view;

    public ScenicSpotFooterClickListener(ScenicSpotInfoView scenicSpotInfoView) {
        this.view = scenicSpotInfoView;
    }

    public static View.OnClickListener create(ScenicSpotInfoView scenicSpotInfoView) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoView}, null, changeQuickRedirect, true, "950d03700130230b0d6bcea8a8ab3583", 4611686018427387904L, new Class[]{ScenicSpotInfoView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{scenicSpotInfoView}, null, changeQuickRedirect, true, "950d03700130230b0d6bcea8a8ab3583", new Class[]{ScenicSpotInfoView.class}, View.OnClickListener.class);
        }
        return new ScenicSpotFooterClickListener(scenicSpotInfoView);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "75210218174f23d83f1694728e931a02", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "75210218174f23d83f1694728e931a02", new Class[]{View.class}, Void.TYPE);
        } else {
            ScenicSpotInfoView.handleFooterClick(this.view, view);
        }
    }
}
