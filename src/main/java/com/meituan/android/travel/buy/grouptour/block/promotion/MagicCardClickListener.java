/*
 * Forwards clicks on a magic card item to GroupTourPromotionBlock.onMagicCardClick, together with
 * the block that created the listener. The block creates one listener for each magic card view it
 * adds on load. The listener keeps no state beyond that block, so each click it receives is sent
 * as an action to the presenter of the block that built the card.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicCardClickListener implements TravelOrderMagicCardItemView.MagicCardClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Set once in the constructor. It is the block whose presenter receives the card's clicks.
	 */
	private final GroupTourPromotionBlock host;

	public MagicCardClickListener(GroupTourPromotionBlock host) {
		this.host = host;
	}

	/**
	 * Builds a new listener unless PatchProxy.isSupport reports a redirect for
	 * changeQuickRedirect. In that case accessDispatch supplies the listener.
	 */
	public static TravelOrderMagicCardItemView.MagicCardClickListener create(GroupTourPromotionBlock host) {
		return PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true,
				"f64dcd706c2aab3dd1ab6b83e0f3b484", 4611686018427387904L, new Class[]{GroupTourPromotionBlock.class},
				TravelOrderMagicCardItemView.MagicCardClickListener.class) ? (TravelOrderMagicCardItemView.MagicCardClickListener) PatchProxy
				.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true,
						"f64dcd706c2aab3dd1ab6b83e0f3b484",
						new Class[]{GroupTourPromotionBlock.class}, TravelOrderMagicCardItemView.MagicCardClickListener.class)
				: new MagicCardClickListener(host);
	}

	@Override
	public final void onClick2(TravelOrderMagicCardItemView view, MagicCardData data) {
		// The click goes to the static block method unless the call is redirected. The view and
		// card data are passed on unchanged.
		if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "8e37b7642dbbb6341304f86413c0e9ec",
				4611686018427387904L, new Class[]{TravelOrderMagicCardItemView.class, MagicCardData.class},
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false,
					"8e37b7642dbbb6341304f86413c0e9ec", new Class[]{TravelOrderMagicCardItemView.class,
							MagicCardData.class}, Void.TYPE);
		} else {
			GroupTourPromotionBlock.onMagicCardClick(this.host, view, data);
		}
	}
}
