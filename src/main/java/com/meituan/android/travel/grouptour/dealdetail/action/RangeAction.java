/*
 * Sends a start and end pair as one BaseAction payload through the nested Range holder, which is
 * kept by reference rather than copied.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RangeAction extends BaseAction<RangeAction.Range> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Range range;

    /**
     * Plain mutable pair with no ordering rule: nothing here keeps start at or below end, and both
     * default to 0.
     */
    public static class Range {
        public int end;
        public int start;
    }

    public RangeAction(Range range) {
        if (PatchProxy.isSupport(new Object[]{range}, this, changeQuickRedirect, false, "24a905a44c54ef66a90da1c20d9024c2", 6917529027641081856L, new Class[]{Range.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{range}, this, changeQuickRedirect, false, "24a905a44c54ef66a90da1c20d9024c2", new Class[]{Range.class}, Void.TYPE);
        } else {
            this.range = range;
        }
    }
}
