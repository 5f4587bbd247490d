/*
 * Click listener bound to one ScenicSpotInfoView that forwards each click to
 * ScenicSpotInfoView.handleFooterTap. That handler makes the same two checks as handleFooterClick
 * and reports the same footerLink, so both listeners lead to the same callback.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSpotFooterTapListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the listener's whole life. Its fields are read at click time, so a footerLink set
     * after the listener was attached is still used.
     */
    private final ScenicSpotInfoView view;

    public ScenicSpotFooterTapListener(ScenicSpotInfoView scenicSpotInfoView) {
        this.view = scenicSpotInfoView;
    }

    public static View.OnClickListener create(ScenicSpotInfoView scenicSpotInfoView) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoView}, null, changeQuickRedirect, true, "c4ccec9763ac7fca8b7eac6a70893516", 4611686018427387904L, new Class[]{ScenicSpotInfoView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{scenicSpotInfoView}, null, changeQuickRedirect, true, "c4ccec9763ac7fca8b7eac6a70893516", new Class[]{ScenicSpotInfoView.class}, View.OnClickListener.class);
        }
        return new ScenicSpotFooterTapListener(scenicSpotInfoView);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "873c6363b06717651f962fc862ffd6b6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "873c6363b06717651f962fc862ffd6b6", new Class[]{View.class}, Void.TYPE);
        } else {
            // this.view is the info view and view is the clicked view. The footer listener
            // receives the clicked view.
            ScenicSpotInfoView.handleFooterTap(this.view, view);
        }
    }
}
