/*
 * Wraps a PopularRankData and prepares a fixed set of nine GoodsView objects for a nine-cell grid.
 * The constructor only stores the data; initGoodsViews must be called with a Context before
 * goodsViewList is read, or the list is null. Every method first asks PatchProxy whether a patch
 * replaces it; if so, the patch runs and the normal body is skipped.
 */
package com.meituan.android.travel.destinationhomepage.bean;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.popularrank.PopularRankViewModelBean;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelPopularRankViewData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until initGoodsViews runs; afterwards it holds exactly nine views.
     */
    public List<PopularRankViewModelBean.GoodsView> goodsViewList;
    public PopularRankData popularRankData;

    public TravelPopularRankViewData(PopularRankData popularRankData) {

        // When a patch is installed for this constructor it runs instead, and popularRankData is
        // not assigned here.
        if (PatchProxy.isSupport(new Object[]{popularRankData}, this, changeQuickRedirect, false,
                "7921656ddf1ab2e9edd3690380512ee0", 6917529027641081856L, new Class[]{PopularRankData.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{popularRankData}, this, changeQuickRedirect, false,
                    "7921656ddf1ab2e9edd3690380512ee0", new Class[]{PopularRankData.class}, void.class);
            return;
        }
        this.popularRankData = popularRankData;

    }

    /**
     * 初始化九宫格View
     */
    public final void initGoodsViews(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "e8f6ccef9931ded8f603be04fc9eb38b", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "e8f6ccef9931ded8f603be04fc9eb38b", new Class[]{Context.class}, void.class);
            return;
        }
        // A fresh list is made on every call, so a second call discards the earlier views and
        // creates nine new ones.
        goodsViewList = new ArrayList<>();
        // The count is fixed at nine to fill the grid and does not depend on how many goods the
        // data holds.
        for (int i = 0; i < 9; i++) {
            goodsViewList.add(new PopularRankViewModelBean.GoodsView(context));
        }
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock2) {
        return false;
    }
}
