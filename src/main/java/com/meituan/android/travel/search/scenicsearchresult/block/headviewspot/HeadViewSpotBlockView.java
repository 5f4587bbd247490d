/*
 * Shows the single head POI card of the scenic search result and reports its clicks and exposures.
 * createView builds a hidden HeadViewSpotView with a click listener and a VisibilityTracker.
 * Later, onViewReady reads the HeadViewSpotModel, which the presenter fills and marks with
 * dataChanged, and shows or hides the card and its root container. Clicks become PoiClickAction
 * and "Show" visibility states become PoiShowAction, and both go to the presenter's onEvent.
 * onViewReady sets the poiCell field and the exposure handler reads it, so each exposure refers to
 * the last cell applied.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadViewSpotBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and null before that; onViewReady dereferences it, so createView must
     * run first.
     */
    private HeadViewSpotView headView;
    /**
     * Watches headView and reports its visibility changes to onExposureStateChanged through
     * ExposureStateListener.
     */
    private VisibilityTracker exposureTracker;
    /**
     * Holds the last cell taken from the model in onViewReady. It is null when the model held
     * none, and the exposure handler reads it.
     */
    private ScenicSearchPoiCell poiCell;

    public HeadViewSpotBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup rootView) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, rootView}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, rootView}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.headView = new HeadViewSpotView(getContext2());
        // A tap on the card is sent to the presenter as a PoiClickAction carrying the tapped cell;
        // the presenter does the tracking and navigation.
        this.headView.setOnSinglePoiCellClickListener(new HeadViewSpotView.OnSinglePoiCellClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPoiCellClick(ScenicSearchPoiCell poiCell) {
                if (PatchProxy.isSupport(new Object[]{poiCell}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiCell}, this, changeQuickRedirect, false, "", new Class[]{ScenicSearchPoiCell.class}, Void.TYPE);
                } else {
                    ((HeadViewSpotPresenter) HeadViewSpotBlockView.presenterOf(HeadViewSpotBlockView.this)).onEvent(new PoiClickAction(poiCell));
                }
            }
        });
        // The card stays hidden until onViewReady finds a non-null cell in the model.
        this.headView.setVisibility(View.GONE);
        this.exposureTracker = new VisibilityTracker(this.headView, ExposureStateListener.create(this));
        return this.headView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup rootView) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, rootView}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, rootView}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, rootView);
        // Runs only after the presenter has set dataChanged. The flag is cleared first, so a later
        // onViewReady with no new data leaves the card as it is.
        if (((HeadViewSpotModel) getModel()).dataChanged) {
            ((HeadViewSpotModel) getModel()).dataChanged = false;
            this.poiCell = ((HeadViewSpotModel) getModel()).getValue();
            // With no cell, the card and the enclosing rootView (when given) are both hidden.
            // poiCell stays null, and an exposure reported later carries that null.
            if (this.poiCell == null) {
                this.headView.setVisibility(View.GONE);
                if (rootView != null) {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            this.headView.setVisibility(View.VISIBLE);
            if (rootView != null) {
                rootView.setVisibility(View.VISIBLE);
            }
            // setData returns early if it is given the same cell instance it already shows.
            this.headView.setData(this.poiCell);
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Cacheable only while the model holds a cell; for example, after the presenter stores
        // null, the result is false.
        HeadViewSpotModel model = (HeadViewSpotModel) getModel();
        // This check uses the model's changeQuickRedirect, not this view's, so a handler
        // registered on the model can decide the result.
        if (PatchProxy.isSupport(new Object[0], model, HeadViewSpotModel.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeadViewSpotModel.changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return model.getValue() != null;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], HeadViewSpotModel.class)) {
            return (HeadViewSpotModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], HeadViewSpotModel.class);
        }
        // A new model has dataChanged false, so onViewReady renders nothing until the presenter
        // delivers a cell.
        return new HeadViewSpotModel();
    }

    /**
     * Static accessor that the anonymous click listener uses to reach the presenter.
     */
    public static BasePresenter presenterOf(HeadViewSpotBlockView headViewSpotBlockView) {
        return headViewSpotBlockView.getPresenter();
    }

    /**
     * Only the Show state sends an event; other states are ignored. The event carries whatever
     * cell onViewReady last stored, possibly null.
     */
    public static void onExposureStateChanged(HeadViewSpotBlockView headViewSpotBlockView, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{headViewSpotBlockView, visibilityState}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeadViewSpotBlockView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headViewSpotBlockView, visibilityState}, null, changeQuickRedirect, true, "", new Class[]{HeadViewSpotBlockView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            ((HeadViewSpotPresenter) headViewSpotBlockView.getPresenter()).onEvent(new PoiShowAction(headViewSpotBlockView.poiCell));
        }
    }
}
