/*
 * A FrameLayout that measures normally, then clamps its measured width and height between optional
 * minimum and maximum values; any negative bound, including the default -1, turns that limit off.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitWidthHeightBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Limits in pixels; any negative value disables the limit.
     */
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;

    public LimitWidthHeightBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ca0d97aa10f052895e8dd5cb1fdd197", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ca0d97aa10f052895e8dd5cb1fdd197", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        minWidth = -1;
        maxWidth = -1;
        minHeight = -1;
        maxHeight = -1;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "a5ba00e2cd1ea8ce0c4c3ca72bd23b89", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "a5ba00e2cd1ea8ce0c4c3ca72bd23b89", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Children are measured with the original specs and are not measured again after the
        // clamp, so they keep their own sizes inside the adjusted frame.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthofLayout = width;
        int heightofLayout = height;

        if (minWidth >= 0 && width < minWidth) {
            widthofLayout = minWidth;
        }

        // The maximum is checked after the minimum, so if min exceeds max the maximum wins.
        // Example: measured 300, min 100, max 250 gives 250; min 400, max 250 also gives 250.
        if (maxWidth >= 0 && (widthofLayout > maxWidth)) {
            widthofLayout = maxWidth;
        }

        if (minHeight >= 0 && height < minHeight) {
            heightofLayout = minHeight;
        }

        if (maxHeight >= 0 && (heightofLayout > maxHeight)) {
            heightofLayout = maxHeight;
        }

        // setMeasuredDimension is called only when a limit changed a value; otherwise the result
        // from super stands.
        if (widthofLayout != width || heightofLayout != height) {
            setMeasuredDimension(widthofLayout, heightofLayout);
        }
    }

}
