/*
 * View side of the journey section. It creates a JourneyModel, lazily builds one JourneyView whose
 * cell taps become JourneyCellClickAction events on the presenter, and attaches a
 * VisibilityTracker that reports exposures. Whether anything shows hinges on isCacheable, which
 * requires non-null data with at least one cell; onViewReady uses it to show or hide the view, and
 * exposure reporting checks it too.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.IconTitleArrowView;

public class JourneyViewBlock extends DestinationBlockView {
    /**
     * Package-visible so the presenter can release and clear it on fragment destroy.
     */
    VisibilityTracker stateHelper;
    private DestinationJourneyData journeyData;
    private JourneyView journeyView;

    public JourneyViewBlock(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ValueHolder createModel() {
        return new JourneyModel();
    }

    @Override
    public final View createContentView(ViewGroup container) {

        // The view is built once and reused; later calls return the same instance.
        if (journeyView == null) {
            journeyView = new JourneyView(getContext2());
            journeyView.setOnJourneyCellClickListener(new JourneyView.OnJourneyCellClickListener() {
                @Override
                public final void onClick(String uri) {
                    ((JourneyBlockPresenter) getPresenter()).onEvent(new JourneyCellClickAction(uri));
                }
            });
        }
        // A new tracker is created on every call, replacing the previous reference.
        stateHelper = new VisibilityTracker(journeyView, JourneyStateListener.create(this));

        return journeyView;
    }

    public static void onStateChanged(JourneyViewBlock viewBlock, VisibilityTracker.VisibilityState state) {
        // Exposure is reported only when the view becomes shown and the model holds cells, so an
        // empty section reports nothing.
        if (state == VisibilityTracker.VisibilityState.Show && viewBlock.isCacheable()) {
            HomepageAnalytics.reportHomepageExposure();
        }
    }

    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
        HomepageAnalytics.reportHomepageOtherClick();
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        super.onViewReady(view, savedInstanceState, container);

        journeyData = ((JourneyModel) getModel()).getData();

        if (isCacheable()) {
            journeyView.setVisibility(View.VISIBLE);
            // setData skips rebuilding if the model still holds the same data instance.
            journeyView.setData(journeyData);
        } else {
            journeyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isCacheable() {
        boolean result = false;
        DestinationJourneyData data = ((JourneyModel) getModel()).getData();
        if (data != null && !CollectionUtils2.isEmpty(data.getCells())) {
            result = true;
        }
        return result;
    }
}
