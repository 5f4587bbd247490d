// Stand-in for the larger app's edit text with a clear button: an "x" drawn at the end while there
// is text; tapping it clears the text.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MtEditTextWithClearButton extends EditText {

    private Drawable clearDrawable;

    public MtEditTextWithClearButton(Context context) {
        this(context, null);
    }

    public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    public void setClearButton(Drawable drawable) {
        clearDrawable = drawable;
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearButton();
    }

    public void setClearButton(int resId) {
        setClearButton(getResources().getDrawable(resId));
    }

    /** Drops the drawable shown at the start of an empty box. */
    public void removeDrawableEmpty() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - end.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
