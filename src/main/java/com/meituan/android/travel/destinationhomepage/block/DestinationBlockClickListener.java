/*
 * Handles taps on a block's title bar. It turns the tapped item's click link into a CityNameAction
 * and sends it to the block's presenter, which opens the link. It then hands the item to the
 * block's bindArrowItem.
 */
package com.meituan.android.travel.destinationhomepage.block;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:标题栏点击监听
 */
public final class DestinationBlockClickListener implements IconTitleArrowView.OnIconTitleArrowClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the event and whose bindArrowItem is called; it is fixed
     * at construction.
     */
    public final DestinationBlockView blockView;

    public DestinationBlockClickListener(DestinationBlockView blockView) {
        this.blockView = blockView;
    }

    @Override
    public final void onClick(View view, IconTitleArrowView.ArrowViewData arrowItem) {
        if (PatchProxy.isSupport(new Object[]{view, arrowItem}, this, changeQuickRedirect, false, "78913ccf830e33c893521163987f60dc", 4611686018427387904L,
                new Class[]{View.class, IconTitleArrowView.ArrowViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, arrowItem}, this, changeQuickRedirect, false, "78913ccf830e33c893521163987f60dc",
                    new Class[]{View.class, IconTitleArrowView.ArrowViewData.class}, Void.TYPE);
            return;
        }
        // A null item does nothing: no event is sent and nothing is bound.
        if (arrowItem == null) {
            return;
        }
        // The event is sent before bindArrowItem runs. getClickUri may return null, and that null
        // is passed along unchanged.
        DestinationBlockView.presenterOf(blockView).onEvent(new CityNameAction(arrowItem.getClickUri()));
        blockView.bindArrowItem(arrowItem);
    }
}
