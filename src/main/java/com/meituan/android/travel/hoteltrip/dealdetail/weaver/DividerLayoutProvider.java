/*
 * Supplies the divider view for each deal detail block by checking the block's presenter type.
 * Ranking, reasons, buy and detail bar blocks get a blank full-width 10dp gap. The feed block gets
 * a 1-pixel coloured line inset by the deal padding on both sides, and every other block gets
 * null, meaning no divider. The class keeps no state, so any instance gives the same result.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.weaver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.DividerProvider;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.BuyPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.FeedPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.ranking.RankingPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reasons.ReasonsPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DividerLayoutProvider implements DividerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DividerLayoutProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b018fbb1c3bdc921d2255e1caeee0c8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b018fbb1c3bdc921d2255e1caeee0c8", new Class[0], Void.TYPE);
        }
    }

    /**
     * savedState is not read. block must be non-null because its presenter layer is read first,
     * and parent must have a Context or no divider is made for any type.
     */
    @Override // com.meituan.android.hplus.ripper.layout.DividerProvider
    public final View getDividerView(Bundle savedState, ViewGroup parent, RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{savedState, parent, block}, this, changeQuickRedirect, false, "21183a3dbfa02c89bc0bf3994e80c1d9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedState, parent, block}, this, changeQuickRedirect, false, "21183a3dbfa02c89bc0bf3994e80c1d9", new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class);
        }
        PresenterLayer presenterInterface = block.getPresenterLayer();
        if ((presenterInterface instanceof ReasonsPresenter) || (presenterInterface instanceof BuyPresenter) || (presenterInterface instanceof DetailBarPresenter) || (presenterInterface instanceof RankingPresenter)) {
            if (parent == null || parent.getContext() == null) {
                return null;
            }
            Context context = parent.getContext();
            // No background is set, so this view draws nothing and acts only as empty space.
            View view = new View(context);
            // The height is 10dp converted to pixels, so it scales with screen
            // density.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(10));
            view.setLayoutParams(layoutParams);
            return view;
        } else if (!(presenterInterface instanceof FeedPresenter) || parent == null || parent.getContext() == null) {
            return null;
        } else {
            Context context2 = parent.getContext();
            View view2 = new View(context2);
            // LinearLayout.LayoutParams is used so the side margins can be carried. The height is
            // 1 raw pixel rather than dp, so the line stays one pixel thick at any density.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The same offset goes on both sides, so the line is centred; for example, a 30px
            // offset in a 360px-wide parent leaves a 300px line.
            int divide = context2.getResources().getDimensionPixelOffset(R.dimen.trip_travel__hoteltrip_deal_left_padding);
            layoutParams2.setMargins(divide, 0, divide, 0);
            view2.setLayoutParams(layoutParams2);
            view2.setBackgroundColor(context2.getResources().getColor(R.color.trip_travel__guesslike_underline));
            return view2;
        }
    }
}
