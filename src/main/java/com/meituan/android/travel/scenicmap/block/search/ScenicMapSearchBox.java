/*
 * An EditText that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties itself when that icon is tapped. Each constructor calls initClearButton, which sizes
 * the icon, builds an invisible placeholder of the same size and installs touch, text and focus
 * listeners. Each of those listeners calls updateClearIcon, which swaps the right compound
 * drawable and records the choice in clearVisible for the touch handler to read. Outside code
 * hooks touch and focus through setMtOnTouchListener and setMtOnFocusListener because the view's
 * own listener slots are already taken.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicMapSearchBox extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Drawable clearDrawable; // X
    private Drawable blankDrawable; // 空
    /**
     * Written only by updateClearIcon and mirrors which drawable it last placed on the right; the
     * touch handler clears only while this is true.
     */
    private boolean clearVisible; // 是否可清除

    /**
     * Notified after a tap on the clear icon has emptied the text and reset the icon.
     */
    public interface ClearButtonListener {
        void onClear();
    }

    private ClearButtonListener clearClickListener = null; // 点击回调


    /**
     * Outside touch listener, called before the clear-tap check on every event; its return value
     * is ignored.
     */
    private View.OnTouchListener touchListener;
    /**
     * Outside focus listener, called before the icon is refreshed on each focus change.
     */
    private View.OnFocusChangeListener focusListener;

    public ScenicMapSearchBox(Context context) {
        super(context);
        // As in the other two constructors, setup runs only after super has finished and only when
        // no redirect is registered.
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9ae484699a8a9d6518a6012f49fa7e73", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            initClearButton();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9ae484699a8a9d6518a6012f49fa7e73", new Class[]{Context.class}, Void.TYPE);
    }

    public ScenicMapSearchBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "26036e3ca5cda95b4e57622226470350", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            initClearButton();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "26036e3ca5cda95b4e57622226470350", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    }

    public ScenicMapSearchBox(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f35bba0c20f3766d216c23c49976a63a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            initClearButton();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f35bba0c20f3766d216c23c49976a63a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
    }

    /**
     * Use this rather than setOnTouchListener: initClearButton fills the view's single touch
     * listener slot, and replacing it would stop taps from clearing the text.
     */
    public void setMtOnTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    /**
     * Use this rather than setOnFocusChangeListener, which would replace the internal listener and
     * leave the icon unchanged when focus moves.
     */
    public void setMtOnFocusListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.focusListener = onFocusChangeListener;
    }

    /**
     * Can run more than once: the constructors call it, and setClearButton calls it again after
     * changing clearDrawable.
     */
    private void initClearButton() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "622acb0311f36bcd44268a1b8b8236f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Keeps a drawable already chosen by setClearButton; only when none is set is the
            // default icon loaded.
            if (this.clearDrawable == null) {
                this.clearDrawable = getResources().getDrawable(R.drawable.trip_travel__search_clear_text);
            }
            // setCompoundDrawables draws with each drawable's own bounds, so without this the icon
            // would have zero size.
            this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
            // Draws nothing; it stands in for the icon so the right-hand space stays reserved and
            // the text area keeps its width when the icon hides.
            this.blankDrawable = new Drawable() {
                @Override
                public final void draw(Canvas canvas) {
                }

                @Override
                public final int getOpacity() {
                    return 0;
                }

                @Override
                public final void setAlpha(int i) {
                }

                @Override
                public final void setColorFilter(ColorFilter colorFilter) {
                }
            };
            // Copies the icon's bounds, so showing and hiding swaps two drawables of equal size.
            this.blankDrawable.setBounds(this.clearDrawable.getBounds());
            // Sets the starting state; a new box without focus shows the blank drawable.
            updateClearIcon();
            setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view, final MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "9833a24db4f6f8ad31be3720620b12aa", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "9833a24db4f6f8ad31be3720620b12aa", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Forwarded first so outside code sees every event, including the one that
                    // clears the text.
                    if (ScenicMapSearchBox.this.touchListener != null) {
                        ScenicMapSearchBox.this.touchListener.onTouch(view, motionEvent);
                    }

                    final ScenicMapSearchBox scenicMapSearchBox = ScenicMapSearchBox.this;
                    // Index 2 of getCompoundDrawables is the right drawable. Clearing needs
                    // ACTION_UP (1), a visible icon and a tap x past width minus right padding
                    // minus icon width; e.g. width 600, padding 20, icon 40 clears for x above
                    // 540.
                    if (scenicMapSearchBox.getCompoundDrawables()[2] != null && motionEvent.getAction() == 1 && ScenicMapSearchBox.this.clearVisible && motionEvent.getX() > ((float) ((scenicMapSearchBox.getWidth() - scenicMapSearchBox.getPaddingRight()) - ScenicMapSearchBox.this.clearDrawable.getIntrinsicWidth()))) {
                        scenicMapSearchBox.setText("");
                        ScenicMapSearchBox.this.updateClearIcon();
                        // The listener is told only after the text is empty and the icon has been
                        // reset.
                        if (ScenicMapSearchBox.this.clearClickListener != null) {
                            ScenicMapSearchBox.this.clearClickListener.onClear();
                        }
                    }
                    // Returning false lets the EditText handle the same event, so cursor placement
                    // and focus work as usual.
                    return false;
                }
            });
            // Every edit, setText included, refreshes the icon, so it appears with the first
            // character and hides once the text is empty.
            addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void afterTextChanged(Editable editable) {
                    if (!PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "cdeec7166e460848d04b7b02c4593333", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        ScenicMapSearchBox.this.updateClearIcon();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "cdeec7166e460848d04b7b02c4593333", new Class[]{Editable.class}, Void.TYPE);
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
            setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view, boolean z) {
                    if (!PatchProxy.isSupport(new Object[]{view, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "57cacc1e2217b60776283982dae71790", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        // The outside listener runs before the refresh; on losing focus the icon
                        // hides even if text remains.
                        if (ScenicMapSearchBox.this.focusListener != null) {
                            ScenicMapSearchBox.this.focusListener.onFocusChange(view, z);
                        }
                        ScenicMapSearchBox.this.updateClearIcon();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "57cacc1e2217b60776283982dae71790", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "622acb0311f36bcd44268a1b8b8236f3", new Class[0], Void.TYPE);
    }

    /**
     * Shows the clear icon only when the box is focused and the text is non-empty, otherwise the
     * blank one. The left, top and bottom drawables are read back and passed through, so only the
     * right one changes.
     */
    private void updateClearIcon() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dab0543ea4a446fdd1f6d2b718a75eea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (isFocused() && !TextUtils.isEmpty(getText().toString())) {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], this.clearDrawable, getCompoundDrawables()[3]);
                this.clearVisible = true;
                return;
            }
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], this.blankDrawable, getCompoundDrawables()[3]);
            this.clearVisible = false;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dab0543ea4a446fdd1f6d2b718a75eea", new Class[0], Void.TYPE);
    }

    /**
     * If loading the given resource throws, the default icon is used instead; either way the
     * finally block reruns initClearButton to apply the new icon's bounds, resize the placeholder
     * and set up the listeners.
     */
    public void setClearButton(int drawableIconRes) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(drawableIconRes)}, this, changeQuickRedirect, false, "6ad2da14e74321d7a85ce0f494497dc0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(drawableIconRes)}, this, changeQuickRedirect, false, "6ad2da14e74321d7a85ce0f494497dc0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.clearDrawable = getResources().getDrawable(drawableIconRes);
        } catch (Exception e) {
            this.clearDrawable = getResources().getDrawable(R.drawable.trip_travel__search_clear_text);
        } finally {
            initClearButton();
        }
    }

    /**
     * May return null; the touch handler checks for null before calling it.
     */
    public ClearButtonListener getmClearButtonClickListener() {
        return this.clearClickListener;
    }

    public void setmClearButtonClickListener(ClearButtonListener clearButtonListener) {
        this.clearClickListener = clearButtonListener;
    }
}
