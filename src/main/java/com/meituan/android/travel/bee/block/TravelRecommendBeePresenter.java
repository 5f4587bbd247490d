/*
 * Links the recommendation block to the keyed event bus. It subscribes to incoming data and to
 * preselected titles and feeds both into the block's model. On fragment DESTROY it releases the
 * block's visibility tracker. Data flows one way: events land in the model, and the block picks
 * them up in onViewReady.
 */
package com.meituan.android.travel.bee.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;

import rx.functions.Action1;

public final class TravelRecommendBeePresenter extends BasePresenter<TravelRecommendBeeBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelRecommendBeePresenter(Context context, TravelRecommendBeeBlock travelRecommendBeeBlock) {
        super(context, travelRecommendBeeBlock);
        if (PatchProxy.isSupport(new Object[]{context, travelRecommendBeeBlock}, this, changeQuickRedirect, false, "1d7df5d0b3d7ad4ccdc5a28e8c36f5da", 6917529027641081856L, new Class[]{Context.class, TravelRecommendBeeBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, travelRecommendBeeBlock}, this, changeQuickRedirect, false, "1d7df5d0b3d7ad4ccdc5a28e8c36f5da", new Class[]{Context.class, TravelRecommendBeeBlock.class}, Void.TYPE);
        }
    }

    /**
     * Unkeyed events are ignored; this presenter works only through its keyed subscriptions.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "2f3624854f60feeffb719beeac86616b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "2f3624854f60feeffb719beeac86616b", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Subscriptions are made after super.setBlock, and their callbacks fetch the model through
        // getView each time they run.
        super.setBlock(ripperBlock);
        // Each data event sets pendingUpdate before setValue, so the first getData afterwards
        // treats the value as new data.
        subscribeKey(Event.getKey(TravelRecommendBeeData.class), TravelRecommendBeeData.class, new Action1<TravelRecommendBeeData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelRecommendBeeData travelRecommendBeeData) {
                if (PatchProxy.isSupport(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "06b74659d55c474fac14a2774dd2dadf", 4611686018427387904L, new Class[]{TravelRecommendBeeData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "06b74659d55c474fac14a2774dd2dadf", new Class[]{TravelRecommendBeeData.class}, Void.TYPE);
                    return;
                }
                ((TravelRecommendBeeModel) TravelRecommendBeePresenter.this.getView().getModel()).pendingUpdate = true;
                ((TravelRecommendBeeModel) TravelRecommendBeePresenter.this.getView().getModel()).setValue(travelRecommendBeeData);
            }
        });
        // Preselected titles arrive under the cell class's key but as an ArrayList of titles; they
        // only take effect when getData next processes a data event.
        subscribeKey(Event.getKey(TravelRecommendBeeData.RecommendBeeCell.class), ArrayList.class, new Action1<ArrayList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ArrayList arrayList) {
                // Replaces any earlier list; nothing is marked until the model next sees
                // pendingUpdate.
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "f221974695b61da9fb57eafa0477148a", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "f221974695b61da9fb57eafa0477148a", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                ((TravelRecommendBeeModel) TravelRecommendBeePresenter.this.getView().getModel()).preselectedTitles = arrayList;
            }
        });
    }

    @Override
    public final void onLifecycleEvent(FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "76f4e61fc607289b729fe6ac51b1967e", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "76f4e61fc607289b729fe6ac51b1967e", new Class[]{FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(bVar);
        // Only DESTROY is handled here; other events get just the base class handling above.
        if (bVar == FragmentEvent.DESTROY) {
            // Release the block's tag cloud visibility tracker.
            TravelRecommendBeeBlock travelRecommendBeeBlock = getView();
            // Releasing and then nulling the tracker makes a second DESTROY do nothing.
            if (PatchProxy.isSupport(new Object[0], travelRecommendBeeBlock, TravelRecommendBeeBlock.changeQuickRedirect, false, "e9fc8d8813e8e1b4bba62adac4419161", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], travelRecommendBeeBlock, TravelRecommendBeeBlock.changeQuickRedirect, false, "e9fc8d8813e8e1b4bba62adac4419161", new Class[0], Void.TYPE);
            } else if (travelRecommendBeeBlock.cloudTagHelper != null) {
                travelRecommendBeeBlock.cloudTagHelper.release();
                travelRecommendBeeBlock.cloudTagHelper = null;
            }
        }
    }
}
