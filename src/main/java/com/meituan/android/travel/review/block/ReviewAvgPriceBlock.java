/*
 * Lays out a labelled price input for a review and stashes its text in review preferences so an
 * unfinished entry can be brought back. initView inflates the layout and keeps the edit box, label
 * and unit views; setTip and setHint adjust the label and the placeholder. setStashKey builds the
 * one key that both saveContent and restoreContent use, so it has to run before either of them for
 * the pair to address the same entry. restoreContent overwrites the field only when a non-empty
 * value was stored.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.utils.ReviewPreferenceUtils;

/**
 * Silences the lint warning about uncommitted preference editors; saveContent hands its editor to
 * ReviewPreferenceUtils.save instead.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewAvgPriceBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String stashKey;
    /**
     * Public, so code outside the class can reach the edit box directly; getContentString and
     * saveContent read this same view.
     */
    public EditText priceEdit;
    private TextView priceLabel;
    private TextView priceUnit;


    public ReviewAvgPriceBlock(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and initView is skipped, so the view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13bfdad5f8a4f794a472ec7e32932b75", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13bfdad5f8a4f794a472ec7e32932b75", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public ReviewAvgPriceBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fbb1e005ab4009e29ae5f0f74273179c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fbb1e005ab4009e29ae5f0f74273179c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f2a0f9873e9ad1f749fcf8cd0b6b809", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f2a0f9873e9ad1f749fcf8cd0b6b809", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // lets the findViewById lookups below succeed.
        LayoutInflater.from(getContext()).inflate(R.layout.review_block_review_avgprice, this);
        priceEdit = (EditText) findViewById(R.id.price);
        priceLabel = (TextView) findViewById(R.id.price_label);
        priceUnit = (TextView) findViewById(R.id.price_unit);
    }

    public void setTip(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, "94d4a0ef389ca0b292c8ce05362a8cd9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, "94d4a0ef389ca0b292c8ce05362a8cd9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The label text is replaced and the unit view is hidden; nothing in this class makes the
        // unit visible again, so after one call it stays hidden for this instance.
        priceLabel.setText(tip);
        priceUnit.setVisibility(GONE);
    }

    public void setHint(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, "765c2dc5436cd934f43b3ae902228d20", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, "765c2dc5436cd934f43b3ae902228d20", new Class[]{String.class}, Void.TYPE);
        } else {
            // Only the placeholder changes; text the user already typed is untouched.
            priceEdit.setHint(tip);
        }
    }

    public void setContent(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "b877a18bab74f77e110805e71f6c51ec", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "b877a18bab74f77e110805e71f6c51ec", new Class[]{String.class}, Void.TYPE);
        } else {
            // Replaces whatever the user typed; a null content shows an empty box.
            priceEdit.setText(content);
        }
    }

    public String getContentString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52cab186e4100182fff7d30c4c7f8a1b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52cab186e4100182fff7d30c4c7f8a1b", new Class[0], String.class);
        }
        // Raw text, not trimmed, and an empty string when the box is blank.
        return priceEdit.getText().toString();
    }

    public final void restoreContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ce5b800ed40bff5f5383cc37042da0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ce5b800ed40bff5f5383cc37042da0c", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences sp = ReviewPreferenceUtils.getPreferences(getContext(), Context.MODE_PRIVATE);
        if (sp != null) {
            // A missing key yields the "" default, which the next check treats the same as an
            // empty stash.
            String savedAvgPrice = sp.getString(getStashKey(), "");
            // An empty or missing stash leaves the current field as it is, so a restore never
            // wipes text already typed.
            if (!TextUtils.isEmpty(savedAvgPrice)) {
                setContent(savedAvgPrice);
            }
        }
    }

    public final void saveContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c830d2507941c8ca0754058d25c4304", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c830d2507941c8ca0754058d25c4304", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences sp = ReviewPreferenceUtils.getPreferences(getContext(), Context.MODE_PRIVATE);
        if (sp != null) {
            // Saves the raw text even when it is empty; an empty save then makes the next
            // restoreContent a no-op rather than clearing the field.
            ReviewPreferenceUtils.save(sp.edit().putString(getStashKey(), priceEdit.getText().toString()));
        }
    }

    public void setStashKey(String stashKey) {

        if (PatchProxy.isSupport(new Object[]{stashKey}, this, changeQuickRedirect, false, "303ce72935c16316fc4a60cc952f4437", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stashKey}, this, changeQuickRedirect, false, "303ce72935c16316fc4a60cc952f4437", new Class[]{String.class}, Void.TYPE);
        } else {
            // The suffix separates this entry from the anonymous and comment blocks that share the
            // base key: "order42" becomes "order42_avgprice".
            this.stashKey = stashKey + "_avgprice";
        }
    }

    public String getStashKey() {
        return stashKey;
    }

    /**
     * Untyped view of the price text for callers that handle blocks generically.
     */
    public Object getContent() {
        return getContentString();
    }

    public void setContent(Object content) {
        // Any value that is neither a String nor null throws ClassCastException at the cast.
        setContent((String) content);
    }
}
