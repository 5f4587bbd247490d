/*
 * Vertical title bar that inflates its own layout, showing a back area and a title while the
 * search and place views stay hidden. Clicks on the back area go to a TitleBarClickListener that
 * callers register after construction and may replace at any time. The two shorter constructors
 * chain into the three-argument one, where all setup happens.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.TravelNormalTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicTitleBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout backView;
    private TextView placeView;
    /**
     * Receives back-area clicks; it stays null until setOnTitleBarClickListener is called, and
     * clicks before then are ignored.
     */
    private TravelNormalTitleBar.TitleBarClickListener titleBarListener;
    private TextView titleView;
    private ImageView searchView;

    public ScenicTitleBarView(Context context) {
        // Delegates to the two-argument constructor with null attributes, so the PatchProxy check
        // that follows runs only after full setup has finished.
        this(context, null);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
    }

    public ScenicTitleBarView(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, where the layout is inflated and the child
        // views are looked up.
        this(context, attrs, 0);
        if (!PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);

    }

    public ScenicTitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Orientation is set before the second PatchProxy check, so it applies even when inflation
        // is dispatched instead of run.
        setOrientation(LinearLayout.VERTICAL);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Inflating with this view as root attaches the layout's views as its children, which
            // is what lets the findViewById lookups that follow find them.
            inflate(getContext(), R.layout.trip_travel__scenic_title_view, this);
            this.backView = (LinearLayout) findViewById(R.id.back);
            this.titleView = (TextView) findViewById(R.id.normal_title);
            this.searchView = (ImageView) findViewById(R.id.search);
            this.placeView = (TextView) findViewById(R.id.place);
            // The click callback reads titleBarListener when the click happens, not when the
            // listener is registered, so a listener set later is still used.
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    } else if (titleBarListener != null) {
                        titleBarListener.onClick(view);
                    }
                }
            });
            // Search and place exist in the layout but are hidden here, and nothing in this class
            // shows them again.
            this.searchView.setVisibility(View.GONE);
            this.placeView.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
    }

    /**
     * The title view is assigned during constructor inflation, so this relies on that step having
     * run.
     */
    public void setTitle(CharSequence title) {
        if (!PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            this.titleView.setText(title);
        } else {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "", new Class[]{CharSequence.class}, Void.TYPE);
        }
    }

    public void setOnTitleBarClickListener(TravelNormalTitleBar.TitleBarClickListener listener) {
        // Passing null turns off back-click forwarding, because the click callback checks for null
        // before calling the listener.
        this.titleBarListener = listener;
    }
}
