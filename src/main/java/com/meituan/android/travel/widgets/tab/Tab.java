/*
 * Describes one tab of an MTTabLayout: its text, custom view and position, plus links to the
 * owning layout and to the TabView that draws it. Each setter stores its value first and then
 * calls updateView, which asks the attached TabView to redraw. A tab changed before it has a view
 * therefore keeps its data and shows it once a view is attached and updated. select hands the tab
 * to its parent layout, and the tab must be attached first.
 */
package com.meituan.android.travel.widgets.tab;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Tab {
    /**
     * When PatchProxy reports a replacement through this field, each method forwards its call
     * there and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MTTabLayout parent;
    public MTTabLayout.TabView view;
    Object tag;
    Drawable icon;
    CharSequence text;
    CharSequence contentDescription;
    View customView;
    /**
     * Stays at -1 from the constructor until other code gives the tab a place.
     */
    public int position;

    public Tab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d4a228b40e42c20ac671a27f2e7250", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d4a228b40e42c20ac671a27f2e7250", new Class[0], Void.TYPE);
        } else {
            this.position = -1;
        }
    }

    @NonNull
    public final Tab setText(@Nullable CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "277397d8b0354a71bb688b8decc8be0e", 4611686018427387904L, new Class[]{CharSequence.class}, Tab.class)) {
            return (Tab) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "277397d8b0354a71bb688b8decc8be0e", new Class[]{CharSequence.class}, Tab.class);
        }
        this.text = charSequence;
        updateView();
        return this;
    }

    /** Shows the layout as this tab's view, in place of its text. */
    @NonNull
    public final Tab setCustomView(int layoutResId) {
        // With no TabView there is no context or parent to inflate against, so the layout id is
        // dropped and customView keeps its old value.
        if (this.view != null) {
            this.customView = android.view.LayoutInflater.from(this.view.getContext()).inflate(layoutResId, this.view, false);
        }
        updateView();
        return this;
    }

    public final void select() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3903912794fa68b24ce81abf3a047b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3903912794fa68b24ce81abf3a047b2", new Class[0], Void.TYPE);
        } else if (this.parent == null) {
            throw new IllegalArgumentException("Tab not attached to a MTTabLayout");
        } else {
            this.parent.selectTab(this);
        }
    }

    public final void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c8083dcb8a57ac78cf72cd4e8d2f5c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c8083dcb8a57ac78cf72cd4e8d2f5c1", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            this.view.update();
        }
    }
}
