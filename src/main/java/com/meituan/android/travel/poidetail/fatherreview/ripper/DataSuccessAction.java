/*
 * Success callback for the review request in FatherReviewModel.loadData: it wraps a model and
 * forwards each delivered object, cast to PoiFatherReviewData, to FatherReviewModel.deliverData,
 * which stores it through setData.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel.PoiFatherReviewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DataSuccessAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FatherReviewModel model;

    public DataSuccessAction(FatherReviewModel fatherReviewModel) {
        this.model = fatherReviewModel;
    }

    /**
     * Used as the first argument of subscribe in loadData; a new action is built per load unless
     * PatchProxy redirects the call.
     */
    public static Action1 create(FatherReviewModel fatherReviewModel) {
        return PatchProxy.isSupport(new Object[]{fatherReviewModel}, null, changeQuickRedirect, true, "9ed29bdb2f7096706409b95094f021ba", 4611686018427387904L, new Class[]{FatherReviewModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fatherReviewModel}, null, changeQuickRedirect, true, "9ed29bdb2f7096706409b95094f021ba", new Class[]{FatherReviewModel.class}, Action1.class) : new DataSuccessAction(fatherReviewModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "76b3b89b5385f84da2e6c6ec79971d2c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "76b3b89b5385f84da2e6c6ec79971d2c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Null arrives here when ErrorFallbackFunc has replaced a failure, and it is stored as
        // null data, the same result as a load with poiId 0.
        FatherReviewModel.deliverData(this.model, (PoiFatherReviewData) obj);
    }
}
