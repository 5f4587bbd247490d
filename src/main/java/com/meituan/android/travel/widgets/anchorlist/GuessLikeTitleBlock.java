/*
 * Vertical header block that inflates a homepage or regular title layout into itself and keeps its
 * title TextView, so setTitleText can change the shown text later.
 */
package com.meituan.android.travel.widgets.anchorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessLikeTitleBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;

    public GuessLikeTitleBlock(Context context, boolean isHomepage) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "156fa56f5072d9b9eb96f228f96ab209", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "156fa56f5072d9b9eb96f228f96ab209", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            // The patch path returns early, so none of the inflation below runs.
            return;
        }
        setOrientation(VERTICAL);
        if (isHomepage) {
            LayoutInflater.from(context).inflate(R.layout.trip_travel__homepage_guesslike_title, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.trip_travel__guesslike_title, this);
        }
        // Both layouts must define a TextView with id guesslike_title; otherwise titleView is null
        // and setTitleText throws.
        this.titleView = (TextView) findViewById(R.id.guesslike_title);
    }

    public final void setTitleText(String titleText) {
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect, false, "475ddfc1a416ffabffe7b72e8e6dbf99", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect, false, "475ddfc1a416ffabffe7b72e8e6dbf99", new Class[]{String.class}, Void.TYPE);
        } else {
            // TextView treats a null argument as empty text, so passing null clears the title.
            this.titleView.setText(titleText);
        }
    }
}
