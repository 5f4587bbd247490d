/*
 * Builds a navigation row from a layout and keeps its root, title and arrow views for callers to
 * fill in. The constructor inflates the row without a parent. attachTo adds it to a container at
 * full width and 44 dp height. setVisibility shows or hides the whole row.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;

public final class NavigateHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView arrowView;
    public View rootView;
    public TextView titleView;

    public NavigateHolder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b37aa4928a8391bdf45f75c76303b723", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b37aa4928a8391bdf45f75c76303b723", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflated with a null parent, so the layout root's own layout params are dropped;
        // attachTo supplies them instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.simple_navigate_holder, null);
        // A redirect here returns with rootView, titleView and arrowView all still null.
        if (PatchProxy.isSupport(new Object[]{inflate}, this, changeQuickRedirect, false, "a74c1dc7bc0454570c124a82987c0425", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflate}, this, changeQuickRedirect, false, "a74c1dc7bc0454570c124a82987c0425", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Fails fast, so a holder that passes this point always has a root view.
        if (inflate == null) {
            throw new NullPointerException("CommonNavigateHolder root view can not been null");
        }
        this.rootView = inflate;
        this.titleView = (TextView) inflate.findViewById(R.id.navigate_title);
        this.arrowView = (TextView) inflate.findViewById(R.id.right_arrow);
    }

    public final void setVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f625a58f9286a4dba936be71aa48d727", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f625a58f9286a4dba936be71aa48d727", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.rootView != null) {
            this.rootView.setVisibility(i);
        }
    }

    public final void attachTo(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4d9f571df4aaafd93f449bd2ed979fae", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4d9f571df4aaafd93f449bd2ed979fae", new Class[]{ViewGroup.class}, Void.TYPE);
        } else if (viewGroup != null) {
            viewGroup.addView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(viewGroup.getContext(), 44.0f)));
        }
    }
}
