/*
 * Connects the white board to the review list layer. setBlock subscribes PoiFatherReviewData to
 * handleData and ErrorEvent to a handler that sets needRefresh. handleData marks noData for null
 * data or a null feedback list and otherwise stores the data in the layer's view model. onEvent
 * turns a RefreshEvent into a white board request for the review data key, and on fragment DESTROY
 * the ErrorEvent key is set to null.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel.PoiFatherReviewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class FatherReviewPresenter extends BasePresenter<FatherReviewListViewLayer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marker events with no fields; only their types are checked.
     */
    public static final class RefreshEvent {
    }

    public static class ErrorEvent {
    }

    public FatherReviewPresenter(Context context, FatherReviewListViewLayer fatherReviewListViewLayer) {
        super(context, fatherReviewListViewLayer);
        if (PatchProxy.isSupport(new Object[]{context, fatherReviewListViewLayer}, this, changeQuickRedirect, false, "c88771ca5b35178ea3665cc639805ff7", 6917529027641081856L, new Class[]{Context.class, FatherReviewListViewLayer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fatherReviewListViewLayer}, this, changeQuickRedirect, false, "c88771ca5b35178ea3665cc639805ff7", new Class[]{Context.class, FatherReviewListViewLayer.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b01043f4407e87b523de6a08fa629f46", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b01043f4407e87b523de6a08fa629f46", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each review data value posted on the white board reaches handleData through
        // DataDispatchAction.
        subscribeType(PoiFatherReviewData.class, DataDispatchAction.create(this));
        subscribeType(ErrorEvent.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Sets needRefresh on the layer's view model each time an ErrorEvent arrives; the
            // event's contents are not read.
            public final void call(Object obj) {
                ErrorEvent errorEvent = (ErrorEvent) obj;
                if (PatchProxy.isSupport(new Object[]{errorEvent}, this, changeQuickRedirect, false, "f4d6cad8915996f8e24784edc1ad0c4f", 4611686018427387904L, new Class[]{ErrorEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorEvent}, this, changeQuickRedirect, false, "f4d6cad8915996f8e24784edc1ad0c4f", new Class[]{ErrorEvent.class}, Void.TYPE);
                    return;
                }
                ((FatherReviewListViewModel) FatherReviewPresenter.this.getView().getModel()).needRefresh = true;
            }
        });
    }

    /**
     * Example: data whose poiFeedbackList is null sets noData true and leaves the previous value
     * in place, while a non-null list, even an empty one, sets noData false and replaces the
     * value.
     */
    public static void handleData(FatherReviewPresenter fatherReviewPresenter, PoiFatherReviewData poiFatherReviewData) {
        if (PatchProxy.isSupport(new Object[]{fatherReviewPresenter, poiFatherReviewData}, null, changeQuickRedirect, true, "5dc7ce625934465f60422f3ad129ba93", 4611686018427387904L, new Class[]{FatherReviewPresenter.class, PoiFatherReviewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherReviewPresenter, poiFatherReviewData}, null, changeQuickRedirect, true, "5dc7ce625934465f60422f3ad129ba93", new Class[]{FatherReviewPresenter.class, PoiFatherReviewData.class}, Void.TYPE);
        } else if (poiFatherReviewData == null || poiFatherReviewData.poiFeedbackList == null) {
            ((FatherReviewListViewModel) fatherReviewPresenter.getView().getModel()).noData = true;
        } else {
            ((FatherReviewListViewModel) fatherReviewPresenter.getView().getModel()).noData = false;
            ((FatherReviewListViewModel) fatherReviewPresenter.getView().getModel()).setValue(poiFatherReviewData);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "868c9d9046f6ac452f770e37419472bd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "868c9d9046f6ac452f770e37419472bd", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof RefreshEvent) {
            // Asks the white board to supply data again under the PoiFatherReviewData key; events
            // of any other type are ignored.
            resolveWhiteBoard().requestData(Event.getKey(PoiFatherReviewData.class));
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "f53d8f0e12863e92dff825cd3c6db18a", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "f53d8f0e12863e92dff825cd3c6db18a", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // On DESTROY the ErrorEvent value is replaced by null; other lifecycle events do
            // nothing.
            resolveWhiteBoard().putValue(Event.getKey(ErrorEvent.class), (Object) null);
        }
    }
}
