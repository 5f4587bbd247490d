/*
 * Builds a vertical screen layout from optional parts: a header on top and, below it, a frame that
 * stacks a ListView, an optional float view and an optional state view. The three setters only
 * store views, and nothing joins the hierarchy until buildLayout runs, so they must be called
 * before it. The ListView is created inside buildLayout. Until then getListView returns null and
 * setAdapter does nothing.
 */
package com.meituan.hplus.cityselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityListLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View headerView;
    private View stateView;
    private View floatView;
    private ListView listView;

    public CityListLayout(Context context) {
        // Delegates with null attributes. The redirect check runs only after the chained
        // constructors have already set up the view.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c068cf7fe205fa862225d9e7754e3469", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c068cf7fe205fa862225d9e7754e3469", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CityListLayout(Context context, AttributeSet attrs) {
        // Passes null rather than attrs, plus a style of 0, to the three-argument constructor.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6b8b70b72234008513d45e5b884cb2f8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6b8b70b72234008513d45e5b884cb2f8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CityListLayout(Context context, AttributeSet attrs, int i) {
        // The incoming style argument is not used; the superclass always receives 0.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e47682aa89bfcd7f1f0bb762ecbf02e3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e47682aa89bfcd7f1f0bb762ecbf02e3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        // Fills its parent in both directions and stacks its children from top to bottom.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
    }

    /**
     * Turns the stored parts into the view hierarchy and should run once. A second call would add
     * the same header, float and state views again, and Android throws when a child that already
     * has a parent is added.
     */
    public final void buildLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99313186aac7d4759e90d219cf1262fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99313186aac7d4759e90d219cf1262fa", new Class[0], Void.TYPE);
            return;
        }
        if (this.headerView != null) {
            addView(this.headerView);
        }
        // A FrameLayout draws children in the order they are added. So the list sits at the
        // bottom, the float view lies over it, and the state view is drawn on top of both.
        FrameLayout framePanel = new FrameLayout(this.context);
        this.listView = new ListView(this.context);
        framePanel.addView(this.listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (this.floatView != null) {
            // Added without explicit params, so it keeps the layout params it already carries or
            // gets the frame's defaults.
            framePanel.addView(this.floatView);
        }
        if (this.stateView != null) {
            framePanel.addView(this.stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17));
        }
        // Added after the header, so in this vertical layout the frame takes the space below it.
        addView(framePanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final ListView getListView() {
        return this.listView;
    }

    public final void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public final void setStateView(View stateView) {
        this.stateView = stateView;
    }

    public final void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    /**
     * Has no effect before buildLayout, because listView is still null.
     */
    public final void setAdapter(BaseAdapter listAdapter) {
        if (PatchProxy.isSupport(new Object[]{listAdapter}, this, changeQuickRedirect, false, "baa79f31cfbcf77adb0310e58c6c01d7", 4611686018427387904L, new Class[]{BaseAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listAdapter}, this, changeQuickRedirect, false, "baa79f31cfbcf77adb0310e58c6c01d7", new Class[]{BaseAdapter.class}, Void.TYPE);
        } else if (this.listView != null) {
            this.listView.setAdapter(listAdapter);
        }
    }
}
