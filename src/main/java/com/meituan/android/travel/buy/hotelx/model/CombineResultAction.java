/*
 * Wraps HotelXCombineModel.dispatchResult in an RxJava Action1, so that loadData's subscribe call
 * can deliver each combined result to the model that started the requests.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CombineResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model whose setData receives every combined result; it is fixed at construction.
     */
    private final HotelXCombineModel model;

    public CombineResultAction(HotelXCombineModel hotelXCombineModel) {
        this.model = hotelXCombineModel;
    }

    /**
     * Factory that loadData passes to subscribe; an installed patch may return a different
     * Action1.
     */
    public static Action1 create(HotelXCombineModel hotelXCombineModel) {
        if (!PatchProxy.isSupport(new Object[]{hotelXCombineModel}, null, changeQuickRedirect, true, "9d9cf927cf540ecdd3685cee34cf8746", 4611686018427387904L, new Class[]{HotelXCombineModel.class}, Action1.class)) {
            return new CombineResultAction(hotelXCombineModel);
        }
        return (Action1) PatchProxy.accessDispatch(new Object[]{hotelXCombineModel}, null, changeQuickRedirect, true, "9d9cf927cf540ecdd3685cee34cf8746", new Class[]{HotelXCombineModel.class}, Action1.class);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "65744ba9a2ae5528401e0c7d0f394c1e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "65744ba9a2ae5528401e0c7d0f394c1e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast expects a TravelHotelXCombineBean or null; null passes straight through,
        // because the upstream onErrorReturn emits null when the request chain fails.
        HotelXCombineModel.dispatchResult(this.model, (TravelHotelXCombineBean) obj);
    }
}
