package com.meituan.android.travel.dealdetail.mpdeal;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.block.common.DealFavoriteMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Menu callback that reports each favourite-menu event for the activity it was built with; it
 * keeps that activity reachable for as long as the menu holds this callback.
 */
public class TravelMPDealDetailActivity$1 implements DealFavoriteMenu.DealMenuCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelMPDealDetailActivity activity;

    public TravelMPDealDetailActivity$1(TravelMPDealDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae3683aca436ad7a1dfccfe276a6293d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae3683aca436ad7a1dfccfe276a6293d", new Class[0], Void.TYPE);
        } else {
            // User actions such as share, favourite and detach report a CLICK event.
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_c95xgbe4");
        }
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onPrepare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "718863e4b345c47fc334479feb73b044", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "718863e4b345c47fc334479feb73b044", new Class[0], Void.TYPE);
        } else {
            // Lifecycle steps such as prepare, bind and refresh report a MODEL_VIEW event rather
            // than a CLICK.
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_9d8zzcog");
        }
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onFavoriteClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0ab871a7ebec7cf151dad1148c4075e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0ab871a7ebec7cf151dad1148c4075e", new Class[0], Void.TYPE);
        } else {
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_d8609iyp");
        }
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onBind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54343c55434957fe7a56e2956584d2b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54343c55434957fe7a56e2956584d2b5", new Class[0], Void.TYPE);
        } else {
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_yutsi0xy");
        }
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "242b21b73028867676ead04b5402198b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "242b21b73028867676ead04b5402198b", new Class[0], Void.TYPE);
        } else {
            // Detach counts as a user action and reports a CLICK, unlike onBind and onRefresh.
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_qg9u9xco");
        }
    }

    @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73f32ee3f7485f5a60678adad29d0b56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73f32ee3f7485f5a60678adad29d0b56", new Class[0], Void.TYPE);
        } else {
            TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_62fqi05x");
        }
    }
}
