/*
 * A GridView that, when measured, swaps the given height spec for a very large AT_MOST bound, so
 * it reports the height of all its rows rather than a scrolling window. The three constructors
 * only pass their arguments on to GridView. Each method, when PatchProxy.isSupport answers true,
 * hands the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmbedGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmbedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "58c6f68a8ce484ffdf2a5ef81e1ba8e3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "58c6f68a8ce484ffdf2a5ef81e1ba8e3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public EmbedGridView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d32fddf65ca9bcc3dda4ff647b788a8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d32fddf65ca9bcc3dda4ff647b788a8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public EmbedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "2d2983e1e25c393b247ab81b32e786e2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "2d2983e1e25c393b247ab81b32e786e2", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "b768fb89735cd56d89dc62fca609b71a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "b768fb89735cd56d89dc62fca609b71a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only the height spec is replaced; the width spec passes through. In AT_MOST mode,
            // GridView adds up row heights up to the bound, so the parent sees the full content
            // height and every item is laid out.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
        }
    }
}
