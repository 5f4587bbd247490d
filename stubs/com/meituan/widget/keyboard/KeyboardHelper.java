package com.meituan.widget.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

/**
 * Stands in for KeyboardHelper of the shared widget library of the larger app: the digit keyboard
 * (0-9, X and delete, as for ID card numbers) shown at the bottom of the screen instead of the
 * system keyboard while an attached edit text has focus. A back press first closes it.
 */
public class KeyboardHelper implements KeyboardController {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "\u232b"};
    private final Activity activity;
    private GridLayout keyboardView;
    private EditText target;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void attachEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                show((EditText) view);
            } else if (target == view) {
                dismiss();
            }
        });
        editText.setOnClickListener(view -> show((EditText) view));
    }

    public void detachEditText(EditText editText) {
        editText.setOnFocusChangeListener(null);
        editText.setOnClickListener(null);
        editText.setShowSoftInputOnFocus(true);
        if (target == editText) {
            dismiss();
        }
    }

    public boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    /** True when the keyboard was open and the back press closed it. */
    public boolean handleBackPressed() {
        if (isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
        target = null;
    }

    private void show(EditText editText) {
        target = editText;
        if (keyboardView == null) {
            keyboardView = createKeyboard();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.bringToFront();
    }

    private GridLayout createKeyboard() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        grid.setBackgroundColor(Color.LTGRAY);
        for (String key : KEYS) {
            Button button = new Button(activity);
            button.setText(key);
            button.setOnClickListener(view -> press(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.width = 0;
            grid.addView(button, params);
        }
        return grid;
    }

    private void press(String key) {
        if (target == null) {
            return;
        }
        Editable text = target.getText();
        int start = Math.max(0, Math.min(target.getSelectionStart(), target.getSelectionEnd()));
        int end = Math.max(0, Math.max(target.getSelectionStart(), target.getSelectionEnd()));
        if ("\u232b".equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
