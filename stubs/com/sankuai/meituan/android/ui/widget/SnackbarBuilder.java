// Stand-in for the host UI library's SnackbarBuilder: a short message at the bottom of a view or
// screen (the support design Snackbar); duration as Snackbar's (-1 short, 0 long).
package com.sankuai.meituan.android.ui.widget;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarBuilder {
    private final Snackbar snackbar;

    public SnackbarBuilder(View view, CharSequence text, int duration) {
        this.snackbar = Snackbar.make(view, text, duration);
    }

    public SnackbarBuilder(Activity activity, CharSequence text, int duration) {
        this(activity.findViewById(android.R.id.content), text, duration);
    }

    public void show() {
        snackbar.show();
    }
}
