/*
 * Shows a title with an optional subtitle and interval view, inflated from a layout into this
 * frame. The view starts hidden (GONE) and becomes visible only when bindTitles receives a
 * non-empty title. The subtitle and the interval view are always shown or hidden together.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JJCellTitleView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View intervalView;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * The constructors chain one-arg to two-arg to three-arg. Because this(...) must run first,
     * the PatchProxy checks here and in the two-arg constructor run only after inflation has
     * finished, and they cannot prevent it.
     */
    public JJCellTitleView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "19b41cdcb98214c0ca32bfdc15eb32e4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "19b41cdcb98214c0ca32bfdc15eb32e4", new Class[]{Context.class}, Void.TYPE);
        }
    }


    public JJCellTitleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "9464b352c0a585a09a1b855c68ba4153", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "9464b352c0a585a09a1b855c68ba4153", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }


    /**
     * Only this constructor's PatchProxy check can return before inflation. Otherwise it inflates
     * the layout with this view as parent and looks up the three children.
     */
    public JJCellTitleView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "17a2f911f0310dd8a5b09dfebf674efa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "17a2f911f0310dd8a5b09dfebf674efa", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.trip_travel__view_jj_cell_title, this);
        intervalView = view.findViewById(R.id.interval);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
        // Kept GONE rather than INVISIBLE until a title is bound, so an unbound cell takes no
        // space.
        setVisibility(GONE);
    }

    public final void bindTitles(String title, String subtitle) {
        if (PatchProxy.isSupport(new Object[]{title, subtitle}, this, changeQuickRedirect, false, "94fea7e633ec9abe63b06c3161143e6c", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, subtitle}, this, changeQuickRedirect, false, "94fea7e633ec9abe63b06c3161143e6c", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // A null or empty title hides the whole view and returns without touching the children, so
        // any earlier text stays in them.
        if (TextUtils.isEmpty(title)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        titleView.setText(title);
        // With title A and an empty subtitle, only the title shows; with subtitle B, the subtitle
        // and the interval view both reappear.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(GONE);
            intervalView.setVisibility(GONE);
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
            intervalView.setVisibility(VISIBLE);
        }
    }
}
