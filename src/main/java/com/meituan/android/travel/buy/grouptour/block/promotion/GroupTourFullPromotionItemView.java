/*
 * Extends the shared order full-promotion item view so it can carry the group-tour promotion it
 * stands for, through a plain setter and getter.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import android.content.Context;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourFullPromotionItemView extends TravelOrderFullPromotionItemView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only stored and returned here; null until setPromotion is called, and nothing in this class
     * draws from it.
     */
    private TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion;

    public GroupTourFullPromotionItemView(Context context) {
        super(context);
        // No return follows the dispatch, since the constructor has no code after it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "489a8ecbaed47674dff691a0e4962296", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "489a8ecbaed47674dff691a0e4962296", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setPromotion(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        this.promotion = promotion;
    }

    public TravelGroupTourBuyOrderPromotionResponseData.Promotion getPromotion() {
        return this.promotion;
    }
}
