/*
 * Shows one date string in a row-shaped view: construction inflates a layout into this
 * LinearLayout and keeps its date TextView, and setData later writes text into that TextView. Each
 * method first asks PatchProxy whether a redirect is registered for it and, if so, runs
 * accessDispatch in place of its own body.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelHpxHistoryDateView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView dateText;

    /**
     * Chains to the two-argument constructor with null attributes, so inflation has already
     * happened before the redirect check below runs.
     */
    public TravelHpxHistoryDateView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "42a2d64f6c1a0b40d6006603fa721616", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "42a2d64f6c1a0b40d6006603fa721616", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * Chains on with a default style of 0, so here too the full construction runs before this
     * constructor's own redirect check.
     */
    public TravelHpxHistoryDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "92638033de7d84eb72f78e8384f966ff", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "92638033de7d84eb72f78e8384f966ff", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public TravelHpxHistoryDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "679c3274e287ed6dcdcea5ff818da33a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "679c3274e287ed6dcdcea5ff818da33a", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        // Inflation sits behind its own redirect check; when this branch is skipped, dateText is
        // never assigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dea94780dbf0e4c8516c93a8a18e9d15", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dea94780dbf0e4c8516c93a8a18e9d15", new Class[0], void.class);
        } else {
            // Passing this as root attaches the inflated children to this view, which is why
            // findViewById on this finds the date TextView.
            inflate(getContext(), R.layout.trip_travel__history_date_view, this);
            this.dateText = (TextView) findViewById(R.id.tv_history_date);
        }
    }

    /**
     * Needs the constructor's inflation to have assigned dateText; passing null shows empty text,
     * since TextView treats null as an empty string.
     */
    public void setData(String dateString) {
        if (PatchProxy.isSupport(new Object[]{dateString}, this, changeQuickRedirect, false, "f6eb07d624399111cb6d5d2126290c12", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dateString}, this, changeQuickRedirect, false, "f6eb07d624399111cb6d5d2126290c12", new Class[]{String.class}, void.class);
        } else {
            this.dateText.setText(dateString);
        }
    }

}
