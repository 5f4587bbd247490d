/*
 * Builds the top bar shown over a media player: a back icon, a title text and a share icon,
 * inflated from a layout and all hidden at first. Taps on the back icon are forwarded to a
 * ClickBackListener set through setClickBackCallback, and setTitle copies the title of a PlayParam
 * into the text view. Each constructor calls initView, which must run before setTitle or onClick
 * so that the child views exist. The constructors, initView, setTitle and onClick first ask
 * PatchProxy whether a redirect is installed and, if so, dispatch there and skip their own body.
 */
package com.meituan.android.travel.widgets.travelmediaplayer;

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

public class PlayerTopView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static fields belong to their class, so a redirect set here affects only PlayerTopView
     * methods, not the other classes with the same field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assigned in initView; they stay null if initView is skipped by a redirect.
     */
    public ImageView backIcon;
    public TextView nameView;
    public ImageView shareIcon;
    /**
     * Null until setClickBackCallback is called; onClick checks for null, so a back tap before
     * then does nothing.
     */
    private ClickBackListener clickBackCallback;
    private IPlayerView.PlayerViewCallback playerViewCallback;

    public interface ClickBackListener {
        void onBackClick();
    }

    public PlayerTopView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "29444262a011bd5a2fa22e3ee07f7b37", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "29444262a011bd5a2fa22e3ee07f7b37", new Class[]{Context.class}, Void.TYPE);
            // Returning here skips initView, so a redirected constructor leaves the child view
            // fields null unless the redirect sets them.
            return;
        }
        initView();
    }

    public PlayerTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3583a92bd7915e14421e1be36b49da72", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3583a92bd7915e14421e1be36b49da72", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView();
    }

    @SuppressLint({"NewApi"})
    public PlayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "55855108451b15e9539f599bfbefd989", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "55855108451b15e9539f599bfbefd989", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView();
    }

    private void initView() {
        // Three separate redirect checks: the first replaces the whole method, the second only the
        // inflation block, the third only the listener setup.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3e4973168f30e00b3f89a35397edb59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3e4973168f30e00b3f89a35397edb59", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e66c7858305d46f0a57c99816662d1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e66c7858305d46f0a57c99816662d1b", new Class[0], Void.TYPE);
        } else {
            // attachToRoot is true, so the layout's views become children of this bar and the
            // returned root is this view itself, which is why findViewById on it finds the icons.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__mtplayer_player_cover_top, this, true);
            // The bar and all three children start hidden and take no space until
            // something else makes them visible.
            setVisibility(View.GONE);
            this.backIcon = (ImageView) rootView.findViewById(R.id.player_back_icon);
            this.shareIcon = (ImageView) rootView.findViewById(R.id.player_share_icon);
            this.nameView = (TextView) rootView.findViewById(R.id.player_name);
            this.backIcon.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.GONE);
            this.nameView.setVisibility(View.GONE);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba02aa039853d3a3f82557e2877d625c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba02aa039853d3a3f82557e2877d625c", new Class[0], Void.TYPE);
            return;
        }
        // Both icons route to this class's onClick, which tells them apart by view id; the name
        // view gets no listener.
        this.backIcon.setOnClickListener(this);
        this.shareIcon.setOnClickListener(this);
    }

    public void setPlayerViewCallback(IPlayerView.PlayerViewCallback playerViewCallback) {
        this.playerViewCallback = playerViewCallback;
    }

    public void setClickBackCallback(ClickBackListener clickBackCallback) {
        this.clickBackCallback = clickBackCallback;
    }

    /**
     * A null playParam leaves the current title unchanged. Setting text does not change
     * visibility, so the name view stays hidden unless something shows it.
     */
    public void setTitle(PlayParam playParam) {
        if (PatchProxy.isSupport(new Object[]{playParam}, this, changeQuickRedirect, false, "a6bf79f2e2f77a8c215529337724805b", 4611686018427387904L, new Class[]{PlayParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playParam}, this, changeQuickRedirect, false, "a6bf79f2e2f77a8c215529337724805b", new Class[]{PlayParam.class}, Void.TYPE);
        } else if (playParam != null) {
            ViewUtils.setText(this.nameView, playParam.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d073679bd149b24a0b8a58d873889c7a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d073679bd149b24a0b8a58d873889c7a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The branch is chosen by view id because one listener serves both icons; a view with any
        // other id falls through with no effect.
        int id = v.getId();
        if (id == R.id.player_back_icon) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c00e5c9a5f20b6113d58c27d2efcf5a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c00e5c9a5f20b6113d58c27d2efcf5a5", new Class[0], Void.TYPE);
            } else if (this.clickBackCallback != null) {
                this.clickBackCallback.onBackClick();
            }
        } else if (id == R.id.player_share_icon) {
            // A share tap reaches only this redirect check; when no redirect is installed nothing
            // else happens.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6547c1a92d963b62c484c3f5f2a4cd5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6547c1a92d963b62c484c3f5f2a4cd5f", new Class[0], Void.TYPE);
            }
        }
    }
}
