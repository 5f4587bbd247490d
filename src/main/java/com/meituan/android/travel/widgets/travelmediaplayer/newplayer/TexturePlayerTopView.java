/*
 * Top bar of the texture player: it inflates a back icon, share icon, close text and title into
 * itself and reports back and close taps to a TopActionListener. All three constructors run the
 * same initView, so the bar is set up the same way whether it is built in code or from a layout,
 * as in TexturePlayerControllerView, which finds it by id. The controller forwards listeners, the
 * title and the screen mode into it, and the mode decides whether the back icon shows. The view is
 * its own OnClickListener, so one onClick routes all three controls by id.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.utils.ViewUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TexturePlayerTopView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView nameView;
    ImageView backIcon;
    ImageView shareIcon;
    private TextView closeView;
    /**
     * One listener receives both back and close taps; while it is null those taps do nothing.
     */
    private TopActionListener actionListener;
    private TexturePlayerView.PlayerViewCallback playerViewCallback;

    /**
     * If a patch takes over a constructor, initView is skipped and the child view fields stay
     * null.
     */
    public TexturePlayerTopView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a1792b61d02fd8fa72ee56298ae64d5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            initView();
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a1792b61d02fd8fa72ee56298ae64d5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TexturePlayerTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a4259306455cc72c627fbee0bf59ffa3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            initView();
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a4259306455cc72c627fbee0bf59ffa3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @SuppressLint({"NewApi"})
    public TexturePlayerTopView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "a7a572ca58be615698d921f08f6f5673", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            initView();
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "a7a572ca58be615698d921f08f6f5673", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Two patch checks split the setup into inflation and listener wiring; the wiring must follow
     * inflation because it dereferences the views found there.
     */
    private void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7dfecdfd60c66b2558a2cabff8eb71d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe4e847ab03f7d4e94cd2dc9612b1a33", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // With attachToRoot true, inflate returns this view itself, so the findViewById
                // calls below search the bar's own children.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__mtplayer_player_texture_cover_top, this, true);
                this.backIcon = (ImageView) inflate.findViewById(R.id.player_back_icon);
                this.shareIcon = (ImageView) inflate.findViewById(R.id.player_share_icon);
                this.closeView = (TextView) inflate.findViewById(R.id.player_close_icon);
                this.nameView = (TextView) inflate.findViewById(R.id.player_name);
                // Back, share and name start GONE, while the close view keeps its inflated
                // visibility. Only setScreenMode(1) brings back the back icon.
                this.backIcon.setVisibility(View.GONE);
                this.shareIcon.setVisibility(View.GONE);
                this.nameView.setVisibility(View.GONE);
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe4e847ab03f7d4e94cd2dc9612b1a33", new Class[0], Void.TYPE);
            }
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91e39d2df9ef8d2d42021426cacd3e7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // Registers this view for the three tappable controls; the name view gets no
                // listener.
                this.backIcon.setOnClickListener(this);
                this.shareIcon.setOnClickListener(this);
                this.closeView.setOnClickListener(this);
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91e39d2df9ef8d2d42021426cacd3e7b", new Class[0], Void.TYPE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dfecdfd60c66b2558a2cabff8eb71d5", new Class[0], Void.TYPE);
    }

    /**
     * Mode 1 shows the back icon. Every other value hides it.
     */
    public void setScreenMode(int i) {
        // Called from the controller's applyScreenMode with the same value the controller used for
        // its own icon.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6b2451b8b505341e16532c7057c953f5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6b2451b8b505341e16532c7057c953f5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 1) {
            this.backIcon.setVisibility(View.VISIBLE);
        } else {
            this.backIcon.setVisibility(View.GONE);
        }
    }

    public void setPlayerViewCallback(TexturePlayerView.PlayerViewCallback playerViewCallback) {
        this.playerViewCallback = playerViewCallback;
    }

    /**
     * Replaces any previous listener; null turns back and close taps into no-ops.
     */
    public void setClickBackCallback(TopActionListener topActionListener) {
        this.actionListener = topActionListener;
    }

    /**
     * Copies the PlayParam's title into nameView, and a null PlayParam leaves the current text.
     * The text changes even while nameView is GONE, and nothing in this class makes that view
     * visible.
     */
    void setTitle(PlayParam playParam) {
        if (PatchProxy.isSupport(new Object[]{playParam}, this, changeQuickRedirect, false, "73f3fd5a6d5b7d9c78c164038f16a2e3", 4611686018427387904L, new Class[]{PlayParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playParam}, this, changeQuickRedirect, false, "73f3fd5a6d5b7d9c78c164038f16a2e3", new Class[]{PlayParam.class}, Void.TYPE);
        } else if (playParam != null) {
            ViewUtils.setText(this.nameView, playParam.getTitle());
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch below has its own patch check, so a patch can replace one action without
        // touching the others; ids other than the three controls fall through with no effect.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "52115764ce635ef8348d006e6bf3bb7f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "52115764ce635ef8348d006e6bf3bb7f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == R.id.player_back_icon) {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28863d09e77a8ac0ef39425bb8ab39a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // A back tap with no listener set is dropped.
                if (this.actionListener != null) {
                    this.actionListener.onBackClick();
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28863d09e77a8ac0ef39425bb8ab39a6", new Class[0], Void.TYPE);
        } else if (id == R.id.player_share_icon) {
            // Sharing has no action here unless a patch handles it.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5bddb40a7497041e04004000e00cb72", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5bddb40a7497041e04004000e00cb72", new Class[0], Void.TYPE);
            }
        } else if (id == R.id.player_close_icon) {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "368ee77237fcbefade942c172da62a91", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // A close tap with no listener set is dropped, the same as for back.
                if (this.actionListener != null) {
                    this.actionListener.onCloseClick();
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "368ee77237fcbefade942c172da62a91", new Class[0], Void.TYPE);
        }
    }

    /**
     * Set through TexturePlayerControllerView.setClickBackCallback; onBackClick can fire only
     * while the back icon is visible, because GONE views get no clicks, which means mode 1.
     */
    public interface TopActionListener {
        void onBackClick();

        void onCloseClick();
    }
}
