/*
 * Feeds category data into CategoryBlock and turns category clicks into navigation. setBlock
 * subscribes to TripHomeCateInfo events by their class key and writes each delivered value into
 * the view's CategoryModel, which CategoryBlock.onViewReady reads; a null value only sets the
 * model's status. onEvent reacts to CategoryAction alone, reporting a category tag and passing the
 * clicked category and the action's source fields to CategoryLabelHelper.handleClick. Both
 * overridden methods defer to PatchProxy when it reports a redirect.
 */
package com.meituan.android.travel.homepage.block.category;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.monitor.MonitorEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class CategoryPresenter extends BasePresenter<CategoryBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CategoryPresenter(Context context, CategoryBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false,
                "", 6917529027641081856L,
                new Class[]{Context.class, CategoryBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class, CategoryBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect,
                false, "", 4611686018427387904L,
                new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(block);

            // The subscription is made only after super.setBlock, and each delivery targets the
            // model of the view returned by getView().
            subscribeKey(Event.getKey(TripHomeCateInfo.class), TripHomeCateInfo.class, new Action1<TripHomeCateInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(final TripHomeCateInfo cateInfo) {
                    if (PatchProxy.isSupport(new Object[]{cateInfo}, this, changeQuickRedirect,
                            false, "", 4611686018427387904L,
                            new Class[]{TripHomeCateInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cateInfo},
                                this, changeQuickRedirect, false, "",
                                new Class[]{TripHomeCateInfo.class}, Void.TYPE);
                    } else {
                        // Every delivery is recorded as the subscribe stage before the model is
                        // touched, including null ones.
                        MonitorEvent.recordStage(MonitorEvent.Stage.OBSERVABLE_SUBSCRIBE);
                        // A null payload leaves the previous data in the model and only sets
                        // status.
                        if (cateInfo == null) {
                            ((CategoryModel) getView().getModel()).status = "";
                        } else {
                            ((CategoryModel) getView().getModel()).setData(cateInfo);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect,
                false, "", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && event instanceof CategoryAction) {
            HomepageEventTracker.reportTag("category");
            CategoryAction ca = (CategoryAction) event;
            TripHomeCate tripHomeCate = ca.cate;
            // The category is converted to CategoryInfo, and the action's sourceId and source are
            // passed along unchanged.
            CategoryLabelHelper.handleClick(context, CategoryLabelHelper.CategoryInfo.from(tripHomeCate), ca.sourceId, ca.source);
        }
    }
}
