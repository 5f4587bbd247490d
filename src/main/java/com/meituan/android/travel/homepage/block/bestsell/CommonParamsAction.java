/*
 * Adapts BestSellBlockPresenter.bindCityParams to the RxJava Action1 callback that setBlock
 * subscribes to the TripHomeLoadEvent key. It keeps the presenter and the model handed over by
 * setBlock. Each call casts its argument to CommonParamsData and passes all three on, so an
 * argument of any other type fails the cast.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.model.ExplosiveDealModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommonParamsAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BestSellBlockPresenter presenter;
    /**
     * The instance setBlock registered on the whiteboard; bindCityParams writes the city id onto
     * it.
     */
    private final ExplosiveDealModel model;

    /**
     * Factory used by setBlock; unless a redirect returns its own Action1, each call builds a new
     * instance.
     */
    public static Action1 create(BestSellBlockPresenter bestSellBlockPresenter, ExplosiveDealModel explosiveDealModel) {
        if (PatchProxy.isSupport(new Object[]{bestSellBlockPresenter, explosiveDealModel}, null, changeQuickRedirect, true, "56f1dfcc28f9134d83700f4fb94438b1", 4611686018427387904L, new Class[]{BestSellBlockPresenter.class, ExplosiveDealModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{bestSellBlockPresenter, explosiveDealModel}, null, changeQuickRedirect, true, "56f1dfcc28f9134d83700f4fb94438b1", new Class[]{BestSellBlockPresenter.class, ExplosiveDealModel.class}, Action1.class);
        }
        return new CommonParamsAction(bestSellBlockPresenter, explosiveDealModel);
    }

    public CommonParamsAction(BestSellBlockPresenter bestSellBlockPresenter, ExplosiveDealModel explosiveDealModel) {
        this.presenter = bestSellBlockPresenter;
        this.model = explosiveDealModel;
    }

    /**
     * A null argument passes the cast, and bindCityParams then does nothing with it.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2f30eb151b902718c68b61ccb63deb73", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2f30eb151b902718c68b61ccb63deb73", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        BestSellBlockPresenter.bindCityParams(this.presenter, this.model, (CommonParamsData) obj);
    }
}
