/*
 * Wraps a Position of row, column and span in an Action so the three ints travel as one value. The
 * constructor stores the given Position unless PatchProxy redirects the call.
 */
package com.meituan.android.travel.poidetail.block.bee.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionAction extends Action<PositionAction.Position> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Position position;

    public static class Position {
        public int column;
        public int row;
        public int span;

        /**
         * Arguments go in the order row, column, span, which differs from the field declaration
         * order. For example, new Position(1, 2, 3) sets row 1, column 2 and span 3. Values are
         * kept without bounds checks.
         */
        public Position(int i, int i2, int i3) {
            this.row = i;
            this.column = i2;
            this.span = i3;
        }
    }

    public PositionAction(Position position2) {
        if (PatchProxy.isSupport(new Object[]{position2}, this, changeQuickRedirect, false, "1b824a41a1cf1fe6cb782e7b5e399533", 6917529027641081856L, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position2}, this, changeQuickRedirect, false, "1b824a41a1cf1fe6cb782e7b5e399533", new Class[]{Position.class}, Void.TYPE);
        } else {
            this.position = position2;
        }
    }
}
