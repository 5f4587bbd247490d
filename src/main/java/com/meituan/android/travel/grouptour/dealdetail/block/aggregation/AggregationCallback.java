/*
 * Bridges the presenter into an Rx Action1 so it can be subscribed for aggregation results. create
 * builds an instance holding the presenter, and each call casts the delivered value to
 * GroupTourAggregationBean and passes it, with that presenter, to the static
 * handleAggregationLoaded.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.aggregation;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AggregationCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every call forwards to this same presenter.
     */
    private final AggregationPresenter presenter;

    public AggregationCallback(AggregationPresenter aggregationPresenter) {
        this.presenter = aggregationPresenter;
    }

    public static Action1 create(AggregationPresenter aggregationPresenter) {
        return PatchProxy.isSupport(new Object[]{aggregationPresenter}, null, changeQuickRedirect, true, "5340d52069ca58efac8296cc89ed9dd9", 4611686018427387904L, new Class[]{AggregationPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{aggregationPresenter}, null, changeQuickRedirect, true, "5340d52069ca58efac8296cc89ed9dd9", new Class[]{AggregationPresenter.class}, Action1.class) : new AggregationCallback(aggregationPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d9540f36cff8081b02077d33e9716877", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d9540f36cff8081b02077d33e9716877", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value of another type fails the cast with ClassCastException; null passes the cast
            // and is then ignored by handleAggregationLoaded's null check.
            AggregationPresenter.handleAggregationLoaded(this.presenter, (GroupTourAggregationBean) obj);
        }
    }
}
