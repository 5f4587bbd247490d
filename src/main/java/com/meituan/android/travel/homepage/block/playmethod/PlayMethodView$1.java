package com.meituan.android.travel.homepage.block.playmethod;

import android.view.View;
import com.meituan.android.travel.utils.CollectionUtils2;

import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the jump link of one PlayMethod. It tells the listener, if one is set, and
 * then opens jumpStr.
 */
public final class PlayMethodView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlayMethod playMethod;
    public final PlayMethodView playMethodView;

    public PlayMethodView$1(PlayMethodView playMethodView, PlayMethod playMethod) {
        this.playMethodView = playMethodView;
        this.playMethod = playMethod;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5bf83182027f7443a190c2fc931aed33", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            if (PlayMethodView.getClickListener(this.playMethodView) != null) {
                PlayMethodView.getClickListener(this.playMethodView).onJumpClick(view, this.playMethod.jumpStr);
            }
            // Runs whether or not a listener is set, so the listener cannot stop the navigation.
            CollectionUtils2.openUrl(PlayMethodView.getHostContext(this.playMethodView), this.playMethod.jumpStr);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5bf83182027f7443a190c2fc931aed33", new Class[]{View.class}, Void.TYPE);
    }
}
