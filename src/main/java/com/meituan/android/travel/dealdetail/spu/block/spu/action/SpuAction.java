/*
 * Wraps a label, a priority and a count into an action payload for the ripperweaver Action base
 * class. Callers build a SpuActionParams and pass it to the SpuAction constructor, which keeps it
 * in the public params field.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpuAction extends Action<SpuAction.SpuActionParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SpuActionParams params;

    public SpuAction(SpuActionParams aVar) {
        // When PatchProxy finds a patch for this constructor, it runs the patch and returns early,
        // so params stays null.
        if (PatchProxy.isSupport(new Object[]{aVar}, this, changeQuickRedirect, false, "0039a8788209110742e1334aa7cdfa72", 6917529027641081856L, new Class[]{SpuActionParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aVar}, this, changeQuickRedirect, false, "0039a8788209110742e1334aa7cdfa72", new Class[]{SpuActionParams.class}, Void.TYPE);
            return;
        }
        this.params = aVar;
    }

    public static class SpuActionParams {
        public int count;
        public String label;
        public int priority;

        /**
         * Arguments arrive as label, priority, then count, so new SpuActionParams("a", 2, 5) gives
         * priority 2 and count 5.
         */
        public SpuActionParams(String str, int i, int i2) {
            this.label = str;
            this.priority = i;
            this.count = i2;
        }
    }
}
