/*
 * Turns a click on an anchor-list item into a TextAction carrying that item's text, and hands it
 * to the guess-like presenter reached through the adapter.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import com.meituan.android.travel.homepage.block.guesslike.action.TextAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorData;
import com.meituan.widget.anchorlistview.widgets.AnchorItemView;

public final class AnchorItemClickListener implements AnchorItemView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GuessLikeBlockAdapter adapter;

    public AnchorItemClickListener(GuessLikeBlockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(AnchorItemView itemView, AnchorData item) {
        // When PatchProxy reports support for this call, the arguments go to accessDispatch and
        // the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{itemView, item}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{AnchorItemView.class, AnchorData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, item}, this, changeQuickRedirect, false, "", new Class[]{AnchorItemView.class, AnchorData.class}, Void.TYPE);
            return;
        }
        ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new TextAction(item.getText()));
    }
}
