/*
 * Adapts DestinationPresenter.applyCityParams to an rx Action1, which
 * DestinationPresenter.setBlock subscribes to the TripHomeLoadEvent key. Each instance is bound to
 * one presenter and one DestinationModel when it is created. Each call casts the incoming value to
 * CommonParamsData and passes all three to applyCityParams, which stores the city id and requests
 * destination data.
 */
package com.meituan.android.travel.homepage.block.destination;

import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.model.DestinationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommonParamsCallback implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DestinationPresenter presenter;
    private final DestinationModel model;

    public CommonParamsCallback(DestinationPresenter presenter, DestinationModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    /**
     * Static factory used by DestinationPresenter.setBlock. When PatchProxy reports support, the
     * result of accessDispatch is returned instead of a new instance.
     */
    public static Action1 create(DestinationPresenter presenter, DestinationModel model) {
        if (PatchProxy.isSupport(new Object[]{presenter, model}, null, changeQuickRedirect, true, "b6bbc6b6821b64818af7b99ea8b0c2fe", 4611686018427387904L, new Class[]{DestinationPresenter.class, DestinationModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter, model}, null, changeQuickRedirect, true, "b6bbc6b6821b64818af7b99ea8b0c2fe", new Class[]{DestinationPresenter.class, DestinationModel.class}, Action1.class);
        }
        return new CommonParamsCallback(presenter, model);
    }

    @Override
    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "34e81e75e451b9ce839d9771d2b262a8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "34e81e75e451b9ce839d9771d2b262a8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a CommonParamsData makes the cast throw ClassCastException. A
            // null value passes the cast, and applyCityParams ignores it.
            DestinationPresenter.applyCityParams(presenter, model, (CommonParamsData) object);
        }
    }
}
