/*
 * Switches the scenic-area header between its normal layout and a full-screen video layout
 * whenever the player reports a full-screen change. Entering full screen first saves the header's
 * and player's current heights on the ScenicAreaHeadView, then hides its overlay views and
 * stretches both header and player. Leaving full screen shows the overlays again and rebuilds both
 * sizes from those saved values. The saved values are the only state the two branches share, so a
 * restore depends on an earlier expand having stored them. An optional screen-change listener on
 * the header is told of each switch and given the header's root view.
 */
package com.meituan.android.travel.poidetail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.travel.widgets.travelmediaplayer.IPlayerView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicAreaHeadPlayerListener implements IPlayerView.PlayerViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The header whose child views and saved sizes every callback reads and changes; it is set
     * once in the constructor.
     */
    public final ScenicAreaHeadView headView;

    public ScenicAreaHeadPlayerListener(ScenicAreaHeadView headView) {
        this.headView = headView;
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.IPlayerView.PlayerViewListener
    public final void onFullScreenChanged(boolean fullScreen) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // neither branch runs; for that call the boolean is boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(fullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (fullScreen) {
            // The sizes are saved before any layout params change, because the following lines
            // overwrite them. The header's current height goes into the slot written by
            // setHeadWidth, and the player's height goes into the one written by setHeadHeight.
            ScenicAreaHeadView.setHeadWidth(this.headView, this.headView.getHeight());
            ScenicAreaHeadView.setHeadHeight(this.headView, ScenicAreaHeadView.getPlayerView(this.headView).getHeight());
            ScenicAreaHeadView.getHeadlines(this.headView).setVisibility(View.GONE);
            ScenicAreaHeadView.getHeaderBgImageMasked(this.headView).setVisibility(View.GONE);
            ScenicAreaHeadView.getHeadlinesMasked(this.headView).setVisibility(View.GONE);
            ScenicAreaHeadView.getHeaderBgImage(this.headView).setVisibility(View.GONE);
            ScenicAreaHeadView.getHeadMessage(this.headView).setVisibility(View.GONE);
            // The header takes the full screen height, and the player inside it fills that space
            // with no margins.
            this.headView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.headView.getLayoutParams().height = DimenUtils.getScreenHeight(this.headView.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            ScenicAreaHeadView.getPlayerView(this.headView).setLayoutParams(params);
            // The screen-change listener is optional, and the null check lets a header without one
            // switch layouts normally.
            if (ScenicAreaHeadView.getScreenChangeListener(this.headView) != null) {
                ScenicAreaHeadView.getScreenChangeListener(this.headView).onExpand(this.headView.getRootView());
            }
        } else {
            ScenicAreaHeadView.getHeadlines(this.headView).setVisibility(View.VISIBLE);
            ScenicAreaHeadView.getHeaderBgImageMasked(this.headView).setVisibility(View.VISIBLE);
            ScenicAreaHeadView.getHeadlinesMasked(this.headView).setVisibility(View.VISIBLE);
            ScenicAreaHeadView.getHeaderBgImage(this.headView).setVisibility(View.VISIBLE);
            ScenicAreaHeadView.getHeadMessage(this.headView).setVisibility(View.VISIBLE);
            this.headView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header height is read back from the value that setHeadWidth saved during expand.
            // The player gets a fresh params object using the saved player height, with 15, 75 and
            // 15 dp margins on the left, top and right.
            this.headView.getLayoutParams().height = ScenicAreaHeadView.getHeadWidth(this.headView);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScenicAreaHeadView.getHeadHeight(this.headView));
            params2.setMargins(DimenUtils.dp2px(this.headView.getContext(), 15.0F), DimenUtils.dp2px(this.headView.getContext(), 75.0F), DimenUtils.dp2px(this.headView.getContext(), 15.0F), 0);
            ScenicAreaHeadView.getPlayerView(this.headView).setLayoutParams(params2);
            if (ScenicAreaHeadView.getScreenChangeListener(this.headView) != null) {
                ScenicAreaHeadView.getScreenChangeListener(this.headView).onRestore(this.headView.getRootView());
            }
        }
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.IPlayerView.PlayerViewListener
    public final void onPlayStart() {
        // Unlike onFullScreenChanged, this body has no work of its own: it returns at once unless
        // PatchProxy.isSupport returns true, and in that case it only dispatches.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.IPlayerView.PlayerViewListener
    public final void onPlayComplete() {
        // Same shape as onPlayStart: completion does nothing unless PatchProxy.isSupport returns
        // true.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
    }
}
