/*
 * View side of the highlight block. It builds a HighLightView once and sends that view's cell
 * clicks back to the HighlightBlock presenter as CellClickAction events. It also attaches a
 * VisibilityTracker that reports an impression when the view is shown. onViewReady copies the
 * model's HighLightData into a field and shows the view only when that data has cells. The same
 * cell check, isCacheable, also decides whether the impression is reported. The tracker field has
 * package access so the presenter can release it on DESTROY.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HighlightViewBlock extends DestinationBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Snapshot of the model value, taken in onViewReady. The impression report reads its cells
     * from this field rather than from the model.
     */
    private HighLightData highLightData;
    private HighLightView highLightView;
    /**
     * A new tracker is assigned on every createContentView call. HighlightBlock releases it and
     * clears this field on fragment DESTROY.
     */
    VisibilityTracker visibilityTracker;

    /**
     * Static accessor that lets the anonymous click listener reach the presenter. Callers cast the
     * result to HighlightBlock.
     */
    public static BasePresenter presenterOf(HighlightViewBlock highlightViewBlock) {
        return highlightViewBlock.getPresenter();
    }

    public HighlightViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea20c11a757a64469c3870fd0cd05452", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea20c11a757a64469c3870fd0cd05452", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "df4bac177d7949cfd00c91bfd4190be9", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "df4bac177d7949cfd00c91bfd4190be9", new Class[]{ViewGroup.class}, View.class);
        }
        // The view is built once and then reused. Later calls skip both the creation and the
        // listener setup.
        if (this.highLightView == null) {
            this.highLightView = new HighLightView(getContext2());
            this.highLightView.setOnCellClickListener(new HighLightView.OnCellClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(HighLightData.HighLightCell highLightCell) {
                    if (PatchProxy.isSupport(new Object[]{highLightCell}, this, changeQuickRedirect, false, "afb0c1dfa12368fdbc5f6f474f19e90d", 4611686018427387904L, new Class[]{HighLightData.HighLightCell.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{highLightCell}, this, changeQuickRedirect, false, "afb0c1dfa12368fdbc5f6f474f19e90d", new Class[]{HighLightData.HighLightCell.class}, Void.TYPE);
                    } else {
                        ((HighlightBlock) HighlightViewBlock.presenterOf(HighlightViewBlock.this)).onEvent(new CellClickAction(highLightCell));
                    }
                }
            });
        }
        // A tracker is made on every call, even when the cached view is returned, and it replaces
        // whatever the field held before.
        this.visibilityTracker = new VisibilityTracker(this.highLightView, HighlightListener.createListener(this));
        return this.highLightView;
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234255924294abbfe511643eb20a04a8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234255924294abbfe511643eb20a04a8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // This reads the model directly, not the highLightData field, so the answer follows the
        // latest value the presenter has set.
        HighLightData value = ((HighlightModel) getModel()).getValue();
        // The result is true only when the value exists and its cell list is not empty. For
        // example, a value with zero cells gives false.
        return (value == null || CollectionUtils2.isEmpty(value.getCells())) ? false : true;
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "131fb04b036aba1bfc77a11549807142", 4611686018427387904L, new Class[0], HighlightModel.class) ? (HighlightModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "131fb04b036aba1bfc77a11549807142", new Class[0], HighlightModel.class) : new HighlightModel();
    }

    /**
     * Left empty, so this block binds no arrow or title row data.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8bb61764fc76ec37b71cf3154b1eb276", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8bb61764fc76ec37b71cf3154b1eb276", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The snapshot is taken after the base call and before the check below, and setData
        // receives this same snapshot.
        this.highLightData = ((HighlightModel) getModel()).getValue();
        // The view is shown and filled only when there
        // are cells.
        if (isCacheable()) {
            this.highLightView.setVisibility(View.VISIBLE);
            this.highLightView.setData(this.highLightData);
            return;
        }
        this.highLightView.setVisibility(View.GONE);
    }

    public static void onVisibilityChanged(HighlightViewBlock highlightViewBlock, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{highlightViewBlock, visibilityState}, null, changeQuickRedirect, true, "91b59276e643e5b5c02bd1ea2718b339", 4611686018427387904L, new Class[]{HighlightViewBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{highlightViewBlock, visibilityState}, null, changeQuickRedirect, true, "91b59276e643e5b5c02bd1ea2718b339", new Class[]{HighlightViewBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show && highlightViewBlock.isCacheable()) {
            HomepageAnalytics.reportHighLightView(highlightViewBlock.highLightData.getCells());
        }
    }
}
