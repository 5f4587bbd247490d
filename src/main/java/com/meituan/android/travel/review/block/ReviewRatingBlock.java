/*
 * Presents a five-choice score picker from an inflated layout, where the radio buttons in order
 * stand for scores 1 to 5 and the chosen score drives a row of score marks and a row of caret
 * marks. A check change in the radio group works out the score from the checked button's position,
 * tells the registered RatingListeners at once, and posts a UI refresh through setContent.
 * getRating reads the score back from whichever button is checked. saveRating writes that score to
 * shared preferences under the key built by setStashKey, so setStashKey should be called before
 * saveRating.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.review.utils.ReviewPrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Preference editors are not committed here; each one is handed to ReviewPrefsUtils.saveEditor
 * instead.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewRatingBlock extends LinearLayout {
    /**
     * Passed to PatchProxy.isSupport at the top of most methods; when that returns true, the call
     * goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setStashKey runs; once set, it always ends in "_rating".
     */
    private String stashKey;
    private RadioGroup radioGroup;
    private View starContainer;
    private LinearLayout scoreIndicator;
    private LinearLayout caretIndicator;
    private RadioButton scoreLabel1;
    private RadioButton scoreLabel2;
    private RadioButton scoreLabel3;
    private RadioButton scoreLabel4;
    private RadioButton scoreLabel5;
    /**
     * Holds the five buttons in score order, so index i means score i+1; getRating, the check
     * listener and setContent all rely on this order.
     */
    private List<RadioButton> ratingButtons;
    /**
     * Created lazily by addListener, so it stays null until the first listener is added; the
     * notify loop checks for that with CollectionUtils2.isEmpty.
     */
    private List<RatingListener> listeners;

    public ReviewRatingBlock(Context context) {
        super(context);
        // When the redirect takes over a constructor, initViews is not run here, so the view
        // fields are left unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a5c3e4786069c232d3ce05707335aa98", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a5c3e4786069c232d3ce05707335aa98", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public ReviewRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4a393c4416cbd5817bfddef37e89899b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4a393c4416cbd5817bfddef37e89899b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    /**
     * Sets the drawable shown below each button, matching array position to score; a shorter array
     * leaves the later buttons as they are, and entries past the fifth are ignored. For example,
     * three ids change buttons 1 to 3 only.
     */
    public void setRatingBarIconSet(int... ratingBarIconSet) {
        if (PatchProxy.isSupport(new Object[]{ratingBarIconSet}, this, changeQuickRedirect, false, "f271a00577fcbe27ecde3a8173c00f56", 4611686018427387904L, new Class[]{int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ratingBarIconSet}, this, changeQuickRedirect, false, "f271a00577fcbe27ecde3a8173c00f56", new Class[]{int[].class}, Void.TYPE);
            return;
        }
        if (ratingBarIconSet == null) {
            return;
        }
        if (ratingBarIconSet.length > 0) {
            this.scoreLabel1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ratingBarIconSet[0]);
        }
        if (ratingBarIconSet.length >= 2) {
            this.scoreLabel2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ratingBarIconSet[1]);
        }
        if (ratingBarIconSet.length >= 3) {
            this.scoreLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ratingBarIconSet[2]);
        }
        if (ratingBarIconSet.length >= 4) {
            this.scoreLabel4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ratingBarIconSet[3]);
        }
        if (ratingBarIconSet.length >= 5) {
            this.scoreLabel5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ratingBarIconSet[4]);
        }
    }

    /**
     * Must run before any other method, because they all dereference the views bound here.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "024e46632d5808e41c107bad9ce3fdc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "024e46632d5808e41c107bad9ce3fdc2", new Class[0], Void.TYPE);
            return;
        }
        // Inflates with this view as the parent, so the layout's views become children and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.review_block_review_rating, this);

        this.radioGroup = (RadioGroup) findViewById(R.id.score_container);
        this.starContainer = findViewById(R.id.star_container);
        this.scoreIndicator = (LinearLayout) findViewById(R.id.score_indicator);
        this.caretIndicator = (LinearLayout) findViewById(R.id.carret_indicator);

        this.scoreLabel1 = (RadioButton) findViewById(R.id.score_label1);
        this.scoreLabel2 = (RadioButton) findViewById(R.id.score_label2);
        this.scoreLabel3 = (RadioButton) findViewById(R.id.score_label3);
        this.scoreLabel4 = (RadioButton) findViewById(R.id.score_label4);
        this.scoreLabel5 = (RadioButton) findViewById(R.id.score_label5);
        // Arrays.asList gives a fixed-size list of exactly five entries, and it is not grown
        // later.
        ratingButtons = Arrays.asList(this.scoreLabel1, this.scoreLabel2, this.scoreLabel3, this.scoreLabel4, this.scoreLabel5);

        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "a30fff6750555f65024aaecf60ca866a", 4611686018427387904L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "a30fff6750555f65024aaecf60ca866a", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Stays 0 when checkedId matches no button, for example -1 after the group is
                // cleared; listeners then receive 0.
                int score = 0;
                // Trace: if the third button is checked, the match happens at i=2, so score
                // becomes 3.
                for (int i = 0; i < ReviewRatingBlock.this.ratingButtons.size(); i++) {
                    int buttonId = ReviewRatingBlock.this.ratingButtons.get(i).getId();
                    if (buttonId == checkedId) {
                        score = i + 1;
                    }
                }
                final int position = score;
                // The refresh is posted, so it runs after this callback returns, while the
                // listeners below are told synchronously. They therefore see the new score before
                // the indicators change.
                ReviewRatingBlock.this.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ea73b825a6088b7d003984319752b60", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ea73b825a6088b7d003984319752b60", new Class[0], Void.TYPE);
                            return;
                        }
                        // The star container is shown on every check change, even when the score
                        // is 0 and setContent then changes nothing.
                        ReviewRatingBlock.this.starContainer.setVisibility(View.VISIBLE);
                        ReviewRatingBlock.this.setContent(Integer.valueOf(position));
                    }
                });
                // Null entries in the list are skipped rather than called.
                if (!CollectionUtils2.isEmpty(ReviewRatingBlock.this.listeners)) {
                    for (RatingListener listener : ReviewRatingBlock.this.listeners) {
                        if (listener != null) {
                            listener.onRatingChanged(score);
                        }
                    }
                }
            }
        });
    }

    /**
     * Used only when the array has exactly five entries; any other length, or null, is ignored.
     * tips[i] becomes the label of the button for score i+1.
     */
    public void setScoreTip(String[] tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "a3969c2763467711bdd39df542cfda46", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "a3969c2763467711bdd39df542cfda46", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        if (tips != null && tips.length == 5) {
            for (int i = 0; i < 5; i++) {
                if (this.ratingButtons.get(i) != null) {
                    this.ratingButtons.get(i).setText(tips[i]);
                }
            }
        }
    }

    /**
     * A listener already in the list, compared by equals, is not added twice. A null listener can
     * be stored once and is skipped when listeners are notified.
     */
    public final void addListener(RatingListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "f2d1bda5d89832627a58e24bf77e69a3", 4611686018427387904L, new Class[]{RatingListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "f2d1bda5d89832627a58e24bf77e69a3", new Class[]{RatingListener.class}, Void.TYPE);
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public Object getContent() {
        return getRating();
    }

    /**
     * Scans the buttons in order and returns the first checked position plus one, or 0 when none
     * is checked. For example, a checked fourth button gives 4.
     */
    public Integer getRating() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e017fac9d00fc35bbd6e0b180c0083db", 4611686018427387904L, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e017fac9d00fc35bbd6e0b180c0083db", new Class[0], Integer.class);
        }
        for (int i = 0; i < this.ratingButtons.size(); i++) {
            if (this.ratingButtons.get(i).isChecked()) {
                return Integer.valueOf(i + 1);
            }
        }
        return Integer.valueOf(0);
    }

    /**
     * Nothing is written when ReviewPrefsUtils returns no preferences. The key is whatever
     * setStashKey last built, and it is null if setStashKey was never called.
     */
    public final void saveRating() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "697e4365845705ed8c9ffc4e720fcf4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "697e4365845705ed8c9ffc4e720fcf4c", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences pref = ReviewPrefsUtils.getPreferences(getContext(), 0);
        if (pref != null) {
            ReviewPrefsUtils.saveEditor(pref.edit().putInt(getStashKey(), getRating().intValue()));
        }
    }

    /**
     * A non-Integer argument throws ClassCastException; a null argument passes through and is
     * handled like 0.
     */
    public void setContent(Object content) {
        setContent((Integer) content);
    }

    public void setContent(Integer content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "18f1f30eee9e1dd4970e4fe4faea670d", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "18f1f30eee9e1dd4970e4fe4faea670d", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Null becomes 0, which fails the range check below, so the current selection is left as
        // it is rather than cleared.
        if (content == null) {
            content = Integer.valueOf(0);
        }
        // Only values from 1 to the list size, which is 1 to 5, change the view; 0 or 6 do
        // nothing.
        if (!CollectionUtils2.isEmpty(this.ratingButtons) && content != null && content.intValue() > 0 && content.intValue() <= this.ratingButtons.size()) {
            final int position = content.intValue();
            // The update is posted, so a getRating call made right after setContent still returns
            // the old score.
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25a74037c43aa7752448074c4b357d68", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25a74037c43aa7752448074c4b357d68", new Class[0], Void.TYPE);
                        return;
                    }
                    // If the button was not already checked, RadioGroup reports the change to the
                    // listener set in initViews. Listeners are then notified and setContent is
                    // posted again with the same score; on that second pass the button is already
                    // checked, so no further change is reported.
                    if (ReviewRatingBlock.this.ratingButtons.get(position - 1) != null) {
                        ReviewRatingBlock.this.ratingButtons.get(position - 1).setChecked(true);
                    }
                    int i;
                    // Hides only the caret at the chosen position and shows the rest. For position
                    // 3, child 2 becomes INVISIBLE, which keeps its space, and children 0, 1, 3
                    // and 4 become VISIBLE. Missing children are skipped.
                    for (i = 0; i < 5; i++) {
                        if (i == position - 1) {
                            if (ReviewRatingBlock.this.caretIndicator.getChildAt(i) != null) {
                                ReviewRatingBlock.this.caretIndicator.getChildAt(i).setVisibility(View.INVISIBLE);
                            }
                        } else if (ReviewRatingBlock.this.caretIndicator.getChildAt(i) != null) {
                            ReviewRatingBlock.this.caretIndicator.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                    // Shows one mark for each point of the score and removes the rest from layout.
                    // For position 3, children 0 to 2 are VISIBLE and children 3 and 4 are GONE.
                    for (i = 0; i < 5; i++) {
                        if (i < position) {
                            if (ReviewRatingBlock.this.scoreIndicator.getChildAt(i) != null) {
                                ReviewRatingBlock.this.scoreIndicator.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                        } else if (ReviewRatingBlock.this.scoreIndicator.getChildAt(i) != null) {
                            ReviewRatingBlock.this.scoreIndicator.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    public void setStashKey(String stashKey) {
        if (PatchProxy.isSupport(new Object[]{stashKey}, this, changeQuickRedirect, false, "222a9bbc05e6334b90438bf671115c5c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stashKey}, this, changeQuickRedirect, false, "222a9bbc05e6334b90438bf671115c5c", new Class[]{String.class}, Void.TYPE);
        } else {
            // For example, "draft" becomes "draft_rating", which keeps it apart from the share
            // block's "draft_share" under the same base key. A null argument gives "null_rating"
            // through string concatenation.
            this.stashKey = stashKey + "_rating";
        }
    }

    public String getStashKey() {
        return this.stashKey;
    }

    /**
     * Receives the score from 1 to 5, or 0 when the checked id matches no button.
     */
    public interface RatingListener {
        void onRatingChanged(int i);
    }
}
