/*
 * Forwards a click on an anchor-list header to the guess-like presenter as a TextAction whose text
 * is null. An item click sends the same action type but carries the item's text.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import com.meituan.android.travel.homepage.block.guesslike.action.TextAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.widgets.AnchorHeaderView;

public final class AnchorHeaderClickListener implements AnchorHeaderView.OnHeaderClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter whose presenter receives the event. Its getPresenter() result must be a
     * GuessLikePresenter, or the cast in onClick throws.
     */
    public final GuessLikeBlockAdapter adapter;

    public AnchorHeaderClickListener(GuessLikeBlockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(AnchorHeaderView anchorGroup) {
        if (PatchProxy.isSupport(new Object[]{anchorGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{AnchorHeaderView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorGroup}, this, changeQuickRedirect, false, "", new Class[]{AnchorHeaderView.class}, Void.TYPE);
            return;
        }
        ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new TextAction(null));
    }
}
