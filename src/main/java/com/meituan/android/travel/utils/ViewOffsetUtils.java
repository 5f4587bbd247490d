/*
 * Computes a view's position relative to an ancestor ViewGroup by adding each view's left and top
 * offsets, level by level up the parent chain, into a caller-supplied Point. PatchProxy can
 * replace the whole routine.
 */
package com.meituan.android.travel.utils;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewOffsetUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewOffsetUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e37a6b592ea59a1a9e2f1f3f7b6d8f4d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e37a6b592ea59a1a9e2f1f3f7b6d8f4d", new Class[0], Void.TYPE);
        }
    }

    // Walks up the parents, adding each view's offset to the point, until the given group is reached.
    public static void accumulateOffset(ViewGroup viewGroup, ViewParent viewParent, View view, Point point) {
        // The point is added to, not reset, so callers pass (0, 0) to get a plain offset. Example:
        // a view at left 10, top 5 inside a parent at left 20, top 30 whose own parent is
        // viewGroup yields (30, 35); the target group's own offset is never added.
        ViewParent viewParent2 = viewParent;
        while (true) {
            if (!PatchProxy.isSupport(new Object[]{viewGroup, viewParent2, view, point}, null, changeQuickRedirect, true, "7507b760c2ca8e002a3577885590bb28", 4611686018427387904L, new Class[]{ViewGroup.class, ViewParent.class, View.class, Point.class}, Void.TYPE)) {
                // A null group, parent or view ends the walk, leaving in the point whatever was
                // summed so far.
                if (viewGroup != null && viewParent2 != null && view != null) {
                    // Each parent is cast to ViewGroup, so viewGroup should be an ancestor that is
                    // reached before the chain leaves the view hierarchy.
                    ViewGroup viewGroup2 = (ViewGroup) viewParent2;
                    point.x += view.getLeft();
                    point.y += view.getTop();
                    if (viewGroup2.equals(viewGroup)) {
                        return;
                    }
                    viewParent2 = viewGroup2.getParent();
                    view = viewGroup2;
                } else {
                    return;
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{viewGroup, viewParent2, view, point}, null, changeQuickRedirect, true, "7507b760c2ca8e002a3577885590bb28", new Class[]{ViewGroup.class, ViewParent.class, View.class, Point.class}, Void.TYPE);
                return;
            }
        }
    }
}
