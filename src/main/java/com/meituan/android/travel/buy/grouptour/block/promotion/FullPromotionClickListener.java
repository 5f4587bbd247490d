/*
 * Forwards clicks on a full promotion item to GroupTourPromotionBlock.onFullPromotionClick,
 * together with the block that created the listener. The block calls create once for each item
 * view it builds. Each listener holds only that block, so every click it receives goes back to the
 * same block's presenter.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView.FullPromotionData;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView.FullPromotionItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FullPromotionClickListener implements FullPromotionItemClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Set once in the constructor. Every click is passed to this block, which must stay the one
	 * that built the item view.
	 */
	private final GroupTourPromotionBlock host;

	public FullPromotionClickListener(GroupTourPromotionBlock host) {
		this.host = host;
	}

	/**
	 * Builds a new listener unless PatchProxy.isSupport reports a redirect for
	 * changeQuickRedirect. In that case accessDispatch returns the listener instead.
	 */
	public static FullPromotionItemClickListener create(GroupTourPromotionBlock host) {
		return PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true,
				"2638a0317092ae8b050764bdc8357bf3", 4611686018427387904L, new Class[]{GroupTourPromotionBlock.class},
				FullPromotionItemClickListener.class) ? (FullPromotionItemClickListener) PatchProxy
				.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true,
						"2638a0317092ae8b050764bdc8357bf3",
						new Class[]{GroupTourPromotionBlock.class}, FullPromotionItemClickListener.class)
				: new FullPromotionClickListener(host);
	}

	@Override
	public final void onItemClick(TravelOrderFullPromotionItemView view, FullPromotionData data) {
		// The click goes to the static block method unless the call is redirected. The view and
		// data are passed on unchanged.
		if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "6a52df4c574aa4bc9fd0c83b63ee2c1f",
				4611686018427387904L, new Class[]{TravelOrderFullPromotionItemView.class, FullPromotionData.class},
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false,
					"6a52df4c574aa4bc9fd0c83b63ee2c1f", new Class[]{TravelOrderFullPromotionItemView.class,
							FullPromotionData.class}, Void.TYPE);
		} else {
			GroupTourPromotionBlock.onFullPromotionClick(this.host, view, data);
		}
	}
}
