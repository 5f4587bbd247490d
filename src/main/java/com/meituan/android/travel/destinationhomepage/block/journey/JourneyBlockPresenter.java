/*
 * Connects data and clicks for the journey section. Once a block is set, data published under
 * eventKey is written into the view's JourneyModel. Cell clicks arrive as JourneyCellClickAction
 * events, are reported to analytics and open their URI. On fragment destroy the view's visibility
 * tracker is released.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.utils.CollectionUtils2;

public final class JourneyBlockPresenter extends DestinationBlockPresenter<JourneyViewBlock> {

    /**
     * Key under which DestinationJourneyData is published; it is fixed at construction.
     */
    private String eventKey;

    public JourneyBlockPresenter(Context context, JourneyViewBlock view, String eventKey) {
        super(context, view);
        this.eventKey = eventKey;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        // Subscribed after super.setBlock so the block is in place before any data arrives; each
        // emission replaces the model data.
        subscribeKey(eventKey, DestinationJourneyData.class, new rx.functions.Action1<DestinationJourneyData>() {
            @Override
            public final void call(DestinationJourneyData destinationJourneyData) {
                ((JourneyModel) getView().getModel()).setData(destinationJourneyData);
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof JourneyCellClickAction) {
            HomepageAnalytics.reportHomepageClick();
            CollectionUtils2.openUri(getContext(), ((JourneyCellClickAction) event).uri);
        }

    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        super.onLifecycleEvent(lifecycleEvent);

        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            JourneyViewBlock viewBlock = getView();
            // The null check and the reset make a second DESTROY, or one that comes before
            // createContentView ran, a no-op.
            if (viewBlock.stateHelper != null) {
                viewBlock.stateHelper.release();
                viewBlock.stateHelper = null;
            }
        }
    }
}
