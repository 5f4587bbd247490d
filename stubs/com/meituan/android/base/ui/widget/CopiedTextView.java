// Stand-in for the larger app's copyable text view: a long press copies its text to the clipboard.
package com.meituan.android.base.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CopiedTextView extends TextView {

    public CopiedTextView(Context context) {
        this(context, null);
    }

    public CopiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) {
                    return false;
                }
                clipboard.setPrimaryClip(ClipData.newPlainText("text", getText()));
                return true;
            }
        });
    }
}
