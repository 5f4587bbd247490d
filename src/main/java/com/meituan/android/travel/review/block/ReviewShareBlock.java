/*
 * Wraps a share checkbox, an icon and a tip line in one tappable frame, and a click on the frame
 * toggles the checkbox. setEnabled greys the tip and clears the check. updateShareTip picks the
 * tip text from the number of images and the rating score, and getChecked and getContent read the
 * live checkbox. setContent restores the checkbox, and saveChecked stores it in shared preferences
 * under the key built by setStashKey, so setStashKey should be called first.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.utils.ReviewPrefsUtils;

/**
 * Preference editors are not committed here; each one is handed to ReviewPrefsUtils.saveEditor
 * instead.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewShareBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setStashKey runs; once set, it always ends in "_share".
     */
    private String stashKey;
    public ShareListener onShareListener;
    private CheckBox shareCheck;
    private TextView shareTip;
    private ImageView shareIcon;
    private View shareContainer;

    public ReviewShareBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3873e3510fac1e0430a865c4ecb7a760", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3873e3510fac1e0430a865c4ecb7a760", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public ReviewShareBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "38ac1797453daa6d8a476f0fb3a5bd09", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "38ac1797453daa6d8a476f0fb3a5bd09", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d722b2c523c4436018be3a79bbcf0769", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d722b2c523c4436018be3a79bbcf0769", new Class[0], Void.TYPE);
            return;
        }
        // Inflates with this frame as the parent, so the findViewById calls below can find the
        // child views.
        LayoutInflater.from(getContext()).inflate(R.layout.review_block_review_share, this);

        this.shareContainer = findViewById(R.id.block_review_share);
        this.shareIcon = (ImageView) findViewById(R.id.share_icon);
        this.shareTip = (TextView) findViewById(R.id.share_tip);
        this.shareCheck = (CheckBox) findViewById(R.id.share_check);

        // The listener is on the whole frame, so a tap anywhere in it flips the checkbox, not just
        // a tap on the box itself.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "98a30f109db197a569c464a84baefe46", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "98a30f109db197a569c464a84baefe46", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ReviewShareBlock.this.shareCheck.toggle();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc7b49f253fc46cd185d8b7cba9f7cd1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc7b49f253fc46cd185d8b7cba9f7cd1", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Disabling the frame through super stops it from handling clicks, so the toggle listener
        // no longer fires.
        super.setEnabled(enabled);
        // The check is cleared on both enable and disable, so enabling again does not bring back
        // an earlier choice.
        this.shareCheck.setChecked(false);
        this.shareCheck.setEnabled(enabled);
        this.shareIcon.setEnabled(enabled);
        this.shareContainer.setEnabled(enabled);
        // The tip text uses black1 when enabled and black4 when disabled.
        this.shareTip.setTextColor(enabled ? getResources().getColor(R.color.black1) : getResources().getColor(R.color.black4));
    }

    /**
     * Any image count above zero takes precedence over the score. For example, (2, 1) shows the
     * with-picture tip, while (0, 1) shows the low-rate tip.
     */
    public final void updateShareTip(int imageCount, int ratingScore) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imageCount), new Integer(ratingScore)}, this, changeQuickRedirect, false, "2e83b233969732c61a3bbf144e2e0f7c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageCount), new Integer(ratingScore)}, this, changeQuickRedirect, false, "2e83b233969732c61a3bbf144e2e0f7c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (imageCount > 0) {
            this.shareTip.setText(getResources().getString(R.string.review_share_with_pic));
        } else {
            // Scores 1 and 2 pick the low tip, 3 picks the normal tip, and 4 and 5 pick the high
            // tip. Any other value, such as 0 when no rating is chosen, falls back to the normal
            // tip.
            switch (ratingScore) {
                case 1:
                case 2:
                    this.shareTip.setText(getResources().getString(R.string.review_share_low_rate));
                    return;
                case 3:
                    this.shareTip.setText(getResources().getString(R.string.review_share_normal_rate));
                    return;
                case 4:
                case 5:
                    this.shareTip.setText(getResources().getString(R.string.review_share_high_rate));
                    return;
                default:
                    this.shareTip.setText(getResources().getString(R.string.review_share_normal_rate));
                    return;
            }
        }
    }

    public ShareListener getOnShareLisenter() {
        return this.onShareListener;
    }

    public void setOnShareLisenter(ShareListener lisenter) {
        this.onShareListener = lisenter;
    }

    public Object getContent() {
        return getChecked();
    }

    public Boolean getChecked() {
        // Reads the checkbox state at the time of the call; nothing is cached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc91c14931cf6333fc20b6e4051466b3", 4611686018427387904L, new Class[0], Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc91c14931cf6333fc20b6e4051466b3", new Class[0], Boolean.class) : Boolean.valueOf(this.shareCheck.isChecked());
    }

    /**
     * Writes the current check state as a boolean, and nothing is written when ReviewPrefsUtils
     * returns no preferences. setStashKey must have set the key first, or the key is null.
     */
    public final void saveChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e45e78d4ad84ad8bd5afb6910d2549d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e45e78d4ad84ad8bd5afb6910d2549d5", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences pref = ReviewPrefsUtils.getPreferences(getContext(), 0);
        if (pref != null) {
            ReviewPrefsUtils.saveEditor(pref.edit().putBoolean(getStashKey(), getChecked().booleanValue()));
        }
    }

    /**
     * A non-Boolean argument throws ClassCastException.
     */
    public void setContent(Object content) {
        setContent((Boolean) content);
    }

    public void setContent(Boolean content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "873757e6b0b8c3f882852e70a5bead88", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "873757e6b0b8c3f882852e70a5bead88", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            // Null counts as false, so the box ends up unchecked.
            this.shareCheck.setChecked(content != null && content.booleanValue());
        }
    }

    public void setStashKey(String stashKey) {
        if (PatchProxy.isSupport(new Object[]{stashKey}, this, changeQuickRedirect, false, "cec8ce5fbf2045fba542780ebefdc4c3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stashKey}, this, changeQuickRedirect, false, "cec8ce5fbf2045fba542780ebefdc4c3", new Class[]{String.class}, Void.TYPE);
        } else {
            // For example, "draft" becomes "draft_share".
            this.stashKey = stashKey + "_share";
        }
    }

    public String getStashKey() {
        return this.stashKey;
    }

    public interface ShareListener {
        void onShare();
    }
}
