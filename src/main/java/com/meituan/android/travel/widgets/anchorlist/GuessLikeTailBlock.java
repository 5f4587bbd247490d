/*
 * Vertical footer block that inflates one of two layouts into itself, chosen by the homepage flag,
 * and keeps the TextView with id more for later text updates. The caller sets that text with
 * setMoreText and a click handler with setClickForMore. The handler is attached to the whole
 * block, not only to the text.
 */
package com.meituan.android.travel.widgets.anchorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessLikeTailBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView moreView;

    public GuessLikeTailBlock(Context context, boolean isHomepage) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9876785f2511e5c39228b25b42d90d2a", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9876785f2511e5c39228b25b42d90d2a", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
        } else {
            setOrientation(VERTICAL);
            if (isHomepage) {
                // Either layout is inflated with this view as its attached parent, so its children
                // become children of the block. Each layout must contain a TextView with id more,
                // or the lines below fail with a null pointer.
                LayoutInflater.from(context).inflate(R.layout.trip_travel__homepage_guesslike_tail, this);
            } else {
                LayoutInflater.from(context).inflate(R.layout.trip_travel__guesslike_tail, this);
            }
            this.moreView = (TextView) findViewById(R.id.more);
            // The text colour is set in code after inflation, so it overrides whatever colour
            // either layout gives the view.
            this.moreView.setTextColor(getResources().getColor(R.color.trip_travel__black));
        }
    }

    public final void setMoreText(String moreText) {
        if (PatchProxy.isSupport(new Object[]{moreText}, this, changeQuickRedirect, false, "dfa56fcc659e1fa98868824d422097d5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moreText}, this, changeQuickRedirect, false, "dfa56fcc659e1fa98868824d422097d5", new Class[]{String.class}, Void.TYPE);
        } else {
            this.moreView.setText(moreText);
        }
    }

    public void setClickForMore(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "505878bf8a92f4d2c6b391d41731949b", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "505878bf8a92f4d2c6b391d41731949b", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (onClickListener != null) {
            setOnClickListener(onClickListener);
        }
    }
}
