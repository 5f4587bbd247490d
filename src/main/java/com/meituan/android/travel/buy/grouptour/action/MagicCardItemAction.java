/*
 * Carries one TravelOrderMagicCardItemView.MagicCardData in a WeaverAction typed to that class,
 * through the public field magicCard.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicCardItemAction extends WeaverAction<TravelOrderMagicCardItemView.MagicCardData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same instance that was passed in, so later changes to that object are visible
     * through this field.
     */
    public TravelOrderMagicCardItemView.MagicCardData magicCard;

    public MagicCardItemAction(TravelOrderMagicCardItemView.MagicCardData magicCardData) {
        // A PatchProxy redirect ends the constructor early and leaves magicCard null.
        if (PatchProxy.isSupport(new Object[]{magicCardData}, this, changeQuickRedirect, false, "054f003b46b536d4b5009fefc6d76a5a", 6917529027641081856L, new Class[]{TravelOrderMagicCardItemView.MagicCardData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{magicCardData}, this, changeQuickRedirect, false, "054f003b46b536d4b5009fefc6d76a5a", new Class[]{TravelOrderMagicCardItemView.MagicCardData.class}, void.class);
            return;
        }
        this.magicCard = magicCardData;
    }
}
