/*
 * Rx Subscriber for the hot-destination module. Each emitted city list, and each error, marks the
 * module as settled in moduleLoadStatus under moduleParam and is then handed to setModuleResult.
 * Lists are wrapped in a NonEmptyCitiesValidator, and errors are passed as the raw Throwable.
 * onCompleted does nothing, so completion alone never settles the module.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.block.hotcity.NonEmptyCitiesValidator;
import com.meituan.android.travel.block.hotcity.TravelHotCityData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Subscriber;

public final class HotDestCallback extends Subscriber<List<TravelHotCityData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public HotDestCallback(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    /**
     * Left empty: a stream that completes without emitting or failing leaves the module's
     * moduleLoadStatus entry unwritten.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b457fa3b4b47223c4678e894d986fab0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b457fa3b4b47223c4678e894d986fab0", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The flag is written before setModuleResult, so the module already reads as loaded when
        // the error arrives there.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, e);
    }

    @Override
    public void onNext(List<TravelHotCityData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1e02c2f8fe1fc39d0cc7ae63ac3455ed", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1e02c2f8fe1fc39d0cc7ae63ac3455ed", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is wrapped without a check, so even an empty or null list marks the module
        // loaded and is passed on inside the validator.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, new NonEmptyCitiesValidator(list));
    }
}
