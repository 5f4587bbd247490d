package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.strategy.action.StringAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the "more" entry. It forwards moreUri to the block as a StringAction, and the
 * block ignores empty values, so a missing uri does nothing.
 */
public final class StrategyInfo$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StrategyInfo val$info;
    public final StrategyBlock val$block;

    public StrategyInfo$1(StrategyInfo strategyInfo, StrategyBlock strategyBlock) {
        this.val$info = strategyInfo;
        this.val$block = strategyBlock;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5789746cc278eecc88586980c28d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5789746cc278eecc88586980c28d", new Class[]{View.class}, Void.TYPE);
        } else {
            // moreUri is read at click time rather than at construction, so later changes to the
            // info take effect.
            this.val$block.onEvent(new StringAction(this.val$info.moreUri));
        }
    }
}
