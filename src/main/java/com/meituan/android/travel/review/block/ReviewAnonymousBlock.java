/*
 * Shows a tappable row with a checkbox that records whether a review is posted anonymously, and
 * can stash that choice in review preferences. initView inflates the layout and makes a click
 * anywhere on the row flip the checkbox, reaching it through the static getAnonymousToggle
 * accessor. Callers read and write the state through setContent and getContent, attach a listener
 * with setCheckedChangeListener, and call saveState to write the state under the key that
 * setStashKey built.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.utils.ReviewPreferenceUtils;

/**
 * Silences the lint warning about uncommitted preference editors; the editor built in saveState is
 * handed to ReviewPreferenceUtils.save instead of being committed here.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewAnonymousBlock extends FrameLayout {

    /**
     * Static hook passed to each PatchProxy check in this class; the anonymous click listener
     * declares its own separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Suffixed preference key used by saveState; null until setStashKey runs.
     */
    private String stashKey;
    private TextView anonymousText;
    private CheckBox anonymousToggle;
    /**
     * Kept so getCheckedChangeListener can return it; initView attaches this field while it is
     * still null, so the checkbox has no listener until setCheckedChangeListener is called.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;


    public ReviewAnonymousBlock(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and initView does not run here, leaving the child view fields null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d7563c88345fc54b8491f44b98aa582d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d7563c88345fc54b8491f44b98aa582d", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public ReviewAnonymousBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1435d783a5385dd1ee3482305db959a5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1435d783a5385dd1ee3482305db959a5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779f592889295bb77f1066c2af2c70ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779f592889295bb77f1066c2af2c70ad", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this FrameLayout, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.review_block_review_anonymous, this);
        anonymousText = (TextView) findViewById(R.id.anonymously_text);
        anonymousToggle = (CheckBox) findViewById(R.id.anonymous_toggle);
        anonymousToggle.setOnCheckedChangeListener(checkedChangeListener);
        // A click anywhere on the block flips the checkbox; toggle() goes through setChecked, so
        // the checked-change listener fires just as for a direct tap on the box.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3d58d42c2b28480063b7823cc7e8d839", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3d58d42c2b28480063b7823cc7e8d839", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The static accessor lets this anonymous class reach the private checkbox
                    // field.
                    ReviewAnonymousBlock.getAnonymousToggle(ReviewAnonymousBlock.this).toggle();
                }
            }
        });

    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        if (PatchProxy.isSupport(new Object[]{checkedChangeListener}, this, changeQuickRedirect, false, "249be25cefc0ae43833239daf9ddc74a", 4611686018427387904L, new Class[]{CompoundButton.OnCheckedChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkedChangeListener}, this, changeQuickRedirect, false, "249be25cefc0ae43833239daf9ddc74a", new Class[]{CompoundButton.OnCheckedChangeListener.class}, Void.TYPE);
            return;
        }
        this.checkedChangeListener = checkedChangeListener;
        // Stored as well as attached so the getter stays in step with the checkbox; passing null
        // removes the current listener.
        anonymousToggle.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setContent(Boolean content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "903d0cc16f5495e48e2a6cc75f5bb5c6", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "903d0cc16f5495e48e2a6cc75f5bb5c6", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            // null counts as false, so setContent(null) clears the box instead of failing when the
            // Boolean is unboxed.
            anonymousToggle.setChecked(content != null && content);
        }
    }

    public Boolean getContentBoolean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c8a73e12f5b979f64970cfdb9799121", 4611686018427387904L, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c8a73e12f5b979f64970cfdb9799121", new Class[0], Boolean.class);
        }
        return anonymousToggle.isChecked();
    }

    public final void saveState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92c5b0c53e06389f811dea7e6ea22272", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92c5b0c53e06389f811dea7e6ea22272", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences sp = ReviewPreferenceUtils.getPreferences(getContext(), Context.MODE_PRIVATE);
        // Without a preferences object nothing is written and the call returns quietly.
        if (sp != null) {
            // putBoolean unboxes the value from getContentBoolean; the editor is passed to
            // ReviewPreferenceUtils.save rather than committed in place.
            ReviewPreferenceUtils.save(sp.edit().putBoolean(getStashKey(), getContentBoolean()));
        }
    }

    public void setStashKey(String stashKey) {
        if (PatchProxy.isSupport(new Object[]{stashKey}, this, changeQuickRedirect, false, "9c91193e49dd09899699c3d2b575dca7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stashKey}, this, changeQuickRedirect, false, "9c91193e49dd09899699c3d2b575dca7", new Class[]{String.class}, Void.TYPE);
        } else {
            // The suffix keeps this block's entry apart from the price and comment blocks that
            // share a base key: "order42" becomes "order42_anonymous", and a null base gives
            // "null_anonymous" through string concatenation.
            this.stashKey = stashKey + "_anonymous";
        }
    }

    public String getStashKey() {
        return stashKey;
    }


    /**
     * Untyped view of the checkbox state for callers that handle blocks generically.
     */
    public Object getContent() {
        return getContentBoolean();
    }

    /**
     * Untyped entry point; a value that is neither a Boolean nor null throws ClassCastException at
     * the cast.
     */
    public void setContent(Object content) {
        setContent((Boolean) content);
    }

    /**
     * Static accessor that lets the anonymous click listener reach the private checkbox.
     */
    public static CheckBox getAnonymousToggle(ReviewAnonymousBlock reviewAnonymousBlock) {
        return reviewAnonymousBlock.anonymousToggle;
    }
}
