/*
 * Handles a tap on one POI row. With a fragment listener present, it reports the POI and its row
 * position, then asks the presenter to open the POI's URI through a CityNameAction. Without a
 * fragment listener the tap does nothing.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikePoiClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GuessLikeBlockView blockView;
    private final int position;
    final GuessLikeData.TabRealDataPoi tabPoi;

    public GuessLikePoiClickListener(GuessLikeBlockView guessLikeBlockView, GuessLikeData.TabRealDataPoi tabRealDataPoi, int i) {
        this.blockView = guessLikeBlockView;
        this.tabPoi = tabRealDataPoi;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f51be9f142d22f928e43e09547241c8b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f51be9f142d22f928e43e09547241c8b", new Class[]{View.class}, Void.TYPE);
        } else if (this.blockView.getFragmentListener() != null) {
            this.blockView.getFragmentListener().onItemClick(this.tabPoi, this.position);
            // A null tabPoi or poi still reaches onItemClick but skips navigation, since getUri is
            // read from poi.
            if (!(this.tabPoi == null || this.tabPoi.poi == null)) {
                ((GuessLikePresenter) this.blockView.getPresenter()).onEvent(new CityNameAction(this.tabPoi.poi.getUri()));
            }
        }
    }
}
