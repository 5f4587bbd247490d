package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for AnchorNetErrorView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group), as the homepage version names it: the row shown
 * when a tab failed to load.
 */
public class AnchorNetErrorView extends TextView {

    public AnchorNetErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    public void showNetError() {
        setText("\u7f51\u7edc\u5f02\u5e38\uff0c\u70b9\u51fb\u91cd\u8bd5");
        setVisibility(View.VISIBLE);
    }
}
