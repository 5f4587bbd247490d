/*
 * LinearLayout that lets a touch fall through where its own rendering is fully transparent.
 * onTouchEvent checks the ACTION_DOWN point with isTransparentPoint, which renders the view into
 * its drawing cache and reads that pixel. Other actions, and down events on points that are not
 * transparent, go to the normal LinearLayout handling.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IrregularLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected IrregularLayout() {
        super(null);
    }

    // A touch that starts on a transparent pixel is not consumed, so it reaches the views below.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "36f42708cfdf3939230e31b86fd46ff4", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "36f42708cfdf3939230e31b86fd46ff4", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Event coordinates are relative to this view, so after truncation they index the
                // drawing-cache bitmap directly.
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                if (isTransparentPoint(touchX, touchY)) {
                    return false;
                }
            }
            return super.onTouchEvent(event);
        }
    }

    protected boolean isTransparentPoint(int x, int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "47e2a53cd16c726eb2702363793bfdfd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "47e2a53cd16c726eb2702363793bfdfd", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            setDrawingCacheEnabled(true);
            Bitmap bitmap = getDrawingCache();
            // getPixel returns a packed ARGB int, and only 0 counts as transparent: 0x00FFFFFF,
            // zero alpha with color bits set, counts as opaque. A null cache also counts as
            // opaque, so the touch goes to the normal handler.
            if (bitmap == null || bitmap.getPixel(x, y) != 0) {
                setDrawingCacheEnabled(false);
                return false;
            }
            return true;
        }
    }
}
