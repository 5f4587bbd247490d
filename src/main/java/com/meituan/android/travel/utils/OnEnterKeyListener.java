/*
 * A key listener that turns an Enter release into a click on the wrapped listener.
 */
package com.meituan.android.travel.utils;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Runs the click listener when Enter is pressed in the view.
 */
public class OnEnterKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final View.OnClickListener listener;

    public OnEnterKeyListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onClick(v);
            }
            return true;
        }
        // Enter key-down and other Enter actions are consumed without a click, so only the release
        // fires, and only once; every other key returns false and passes on.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
