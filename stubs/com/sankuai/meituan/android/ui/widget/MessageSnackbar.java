// Stand-in for the host UI library's MessageSnackbar: a short message at the bottom of a view.
package com.sankuai.meituan.android.ui.widget;

import android.view.View;

public class MessageSnackbar extends SnackbarBuilder {

    public MessageSnackbar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }
}
