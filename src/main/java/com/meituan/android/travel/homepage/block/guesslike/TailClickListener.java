/*
 * Handles a tap on the tail entry of a guess-like tab. It points the adapter's jump monitor at the
 * tail's more-data uri, then sends a TabTailAction to the presenter.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.view.View;

import com.meituan.android.travel.homepage.block.guesslike.action.TabTailAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GuessLikeBlockAdapter adapter;
    public final GuessLikeData.TabRealDataTail tabTail;

    public TailClickListener(GuessLikeBlockAdapter adapter, GuessLikeData.TabRealDataTail tabTail) {
        this.adapter = adapter;
        this.tabTail = tabTail;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.adapter.jumpMonitor != null) {
            // tabTail is read here without a null check, so it must be non-null whenever the
            // adapter has a jump monitor. Without a monitor, a null tabTail still reaches the
            // presenter.
            JumpMonitor.setClickJumpMonitor(this.adapter.jumpMonitor, this.tabTail.moreDataUri);
        }
        ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new TabTailAction(this.tabTail));
    }
}
