/*
 * Click listener that, on any click, makes its BaseWebFragment finish the activity through
 * BaseWebFragment.callFinishActivity.
 */
package com.meituan.android.travel.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseWebFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment captured at construction; it is the only state the listener reads.
     */
    public final BaseWebFragment this$0;

    public BaseWebFragment$7(final BaseWebFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        // When a Robust patch is registered in changeQuickRedirect, PatchProxy runs it instead and
        // the finish call is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, BaseWebFragment$7.changeQuickRedirect, false, "ffe9ca781593dd80e5bb6c33ec5599ad", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, BaseWebFragment$7.changeQuickRedirect, false, "ffe9ca781593dd80e5bb6c33ec5599ad", new Class[]{View.class}, Void.TYPE);
            return;
        }
        BaseWebFragment.callFinishActivity(this.this$0);
    }
}
