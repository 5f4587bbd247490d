/*
 * Shows the review's free-text comment box along with a word-count line and a reward line, and
 * stashes the comment in review preferences. Taps on the box are forwarded to an
 * OnCommentClickListener, and the movement method does not handle touches. Owners supply a
 * CommentUpdateListener that formats the count and reward text from the trimmed comment, and a
 * PromotionTipProvider whose tip, when it has both a tag and a title, replaces the formatted
 * reward with an orange tag and title. setContent calls refreshReward so those lines follow the
 * text, and saveContent writes the untrimmed text under the key built by setStashKey.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.review.OrderReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.utils.ReviewPreferenceUtils;

/**
 * Silences the lint warning about uncommitted preference editors; saveContent hands its editor to
 * ReviewPreferenceUtils.save.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewCommentBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String stashKey;
    /**
     * Public, so outside code can reach the edit box directly; getContentString, saveContent and
     * setContent all work on this view.
     */
    public EditText commentEdit;
    private TextView wordCountText;
    public TextView rewardText;
    public TextView rewardTag;
    private OnCommentClickListener commentClickListener;
    /**
     * While this is null, refreshReward changes nothing at all, neither the count nor the reward
     * line.
     */
    public CommentUpdateListener commentUpdateListener;
    /**
     * Queried inside refreshReward each time commentUpdateListener is set.
     */
    public PromotionTipProvider promotionTipsUpdateListener;
    /**
     * Tip fetched by the most recent refreshReward; each refresh overwrites it, possibly with
     * null.
     */
    public OrderReview.PromotionTip promotionTip;


    /**
     * Fired when the comment box is clicked, provided a listener has been set.
     */
    public interface OnCommentClickListener {
        void onCommentClick();
    }

    /**
     * Both methods receive the trimmed comment from getContentString and return the text for the
     * word-count and reward views.
     */
    public interface CommentUpdateListener {
        CharSequence formatWordCount(String comment);
        CharSequence formatReward(String comment);
    }


    /**
     * Supplies the current tip; refreshReward shows it only when its tag and title are both
     * non-empty.
     */
    public interface PromotionTipProvider {
        OrderReview.PromotionTip getPromotionTip();
    }


    public ReviewCommentBlock(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and initView is skipped, so the views and handlers below are not set up here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bab70f659afb6911df7765b975300a72", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bab70f659afb6911df7765b975300a72", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public ReviewCommentBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a3e485207ad6d929b99127d0f2e60be9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a3e485207ad6d929b99127d0f2e60be9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "262d0ac188a1fbb973ad9d76cbd7d85f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "262d0ac188a1fbb973ad9d76cbd7d85f", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this LinearLayout for the
        // lookups that follow.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__review_block_comment, this);
        commentEdit = (EditText) findViewById(R.id.comment);
        wordCountText = (TextView) findViewById(R.id.word_count_text);
        rewardText = (TextView) findViewById(R.id.reward_text);
        rewardTag = (TextView) findViewById(R.id.reward_tag);
        // Returning false means the movement method handles no touch event on the box, while key
        // navigation is still inherited from ArrowKeyMovementMethod.
        commentEdit.setMovementMethod(new ArrowKeyMovementMethod() {
            @Override
            public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                return false;
            }
        });

        commentEdit.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "049b4aa2eaf1db8a4d254f6ccae8beda", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "049b4aa2eaf1db8a4d254f6ccae8beda", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The null check makes a click a no-op until setOnCommentClickListener has
                    // been called.
                    if (getClickListener(ReviewCommentBlock.this) != null) {
                        getClickListener(ReviewCommentBlock.this).onCommentClick();
                    }
                }

            }
        });
    }

    public void setHint(String tip) {

        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, "5f2722bba0985dc261a44a1698ebedce", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, "5f2722bba0985dc261a44a1698ebedce", new Class[]{String.class}, Void.TYPE);
        } else {
            commentEdit.setHint(tip);
        }
    }

    public void setContent(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "8cec0b7f3052fc2d4e949bf5536866f6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "8cec0b7f3052fc2d4e949bf5536866f6", new Class[]{String.class}, Void.TYPE);
        } else {
            // null and "" are treated alike: both clear the box.
            if (TextUtils.isEmpty(content)) {
                commentEdit.setText(null);
            } else {
                commentEdit.setText(content);
                // Puts the cursor after the last character so further typing continues at the end
                // of the restored text.
                commentEdit.setSelection(commentEdit.getText().length());
            }
            // Runs on both branches so the count and reward lines match the new text, including
            // after a clear.
            refreshReward();
        }
    }

    public String getContentString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bbc05df7b92c675cf47d9791783f597", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bbc05df7b92c675cf47d9791783f597", new Class[0], String.class);
        } else {
            // Trimmed, so "  good trip " becomes "good trip" and input made only of whitespace
            // becomes "".
            return commentEdit.getText().toString().trim();
        }
    }

    public final void saveContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee5732f9fc4842a55c3d05459fec93d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee5732f9fc4842a55c3d05459fec93d4", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences preferences = ReviewPreferenceUtils.getPreferences(getContext(), Context.MODE_PRIVATE);
        if (preferences != null) {
            // Saves the untrimmed text, so leading and trailing spaces survive a stash even though
            // getContentString drops them.
            ReviewPreferenceUtils.save(preferences.edit().putString(getStashKey(), commentEdit.getText().toString()));
        }
    }

    public void setStashKey(String stashKey) {

        if (PatchProxy.isSupport(new Object[]{stashKey}, this, changeQuickRedirect, false, "8dcf188c6e533668278b881a2b66fc7c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stashKey}, this, changeQuickRedirect, false, "8dcf188c6e533668278b881a2b66fc7c", new Class[]{String.class}, Void.TYPE);
        } else {
            // The suffix separates this entry from the sibling blocks that share the base key:
            // "order42" becomes "order42_comment".
            this.stashKey = stashKey + "_comment";
        }
    }

    public String getStashKey() {
        return stashKey;
    }

    public final void refreshReward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08b7b7fc739e43039c6e46a1221f6ab2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08b7b7fc739e43039c6e46a1221f6ab2", new Class[0], Void.TYPE);
            return;
        }
        if (commentUpdateListener != null) {
            wordCountText.setText(commentUpdateListener.formatWordCount(getContentString()));
            // The provider is asked again on every refresh, so the tip can change between calls; a
            // null tip falls through to the plain reward line.
            promotionTip= promotionTipsUpdateListener.getPromotionTip();
            // A tip needs both fields: for example, a tag with an empty title still takes the
            // plain-reward branch.
            if (promotionTip != null && !TextUtils.isEmpty(promotionTip.tag) && !TextUtils.isEmpty(promotionTip.title)) {
                rewardTag.setVisibility(View.VISIBLE);
                rewardTag.setText(promotionTip.tag);
                rewardText.setTextColor(getContext().getResources().getColor(R.color.trip_travel__orange));
                rewardText.setText(promotionTip.title);
            } else {
            /* 隐藏tip */
                rewardTag.setVisibility(View.GONE);
                // The tag view and text color are reset here so that a tip shown by an earlier
                // refresh does not linger once the tip goes away.
                rewardText.setTextColor(getContext().getResources().getColor(R.color.black2));
                // The formatter sees the same trimmed comment as the word count above.
                rewardText.setText(commentUpdateListener.formatReward(getContentString()));
            }

        }

    }

    public OnCommentClickListener getOnCommentClickListener() {
        return commentClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener commentClickListener) {
        // Read by the click handler at click time, so it can be swapped at any point after
        // construction.
        this.commentClickListener = commentClickListener;
    }

    public CommentUpdateListener getOnCommentUpdateListenr() {
        return commentUpdateListener;
    }

    public void setOnCommentUpdateListenr(CommentUpdateListener commentUpdateListenr) {
        this.commentUpdateListener = commentUpdateListenr;
    }
    public void setOnPromotionTipsUpdateListener(PromotionTipProvider promotionTipsProvider) {
        this.promotionTipsUpdateListener = promotionTipsProvider;
    }

    /**
     * Untyped view of the trimmed comment for callers that handle blocks generically.
     */
    public Object getContent() {
        return getContentString();
    }

    public void setContent(Object content) {
        // Any value that is neither a String nor null throws ClassCastException; null clears the
        // box through setContent.
        setContent((String) content);
    }

    /**
     * Static accessor that lets the anonymous click listener reach the private listener field.
     */
    public static OnCommentClickListener getClickListener(ReviewCommentBlock reviewCommentBlock) {
        return reviewCommentBlock.commentClickListener;
    }
}
