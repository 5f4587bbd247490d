/*
 * Shows the recommendation cell list with a tag cloud filter, links view callbacks to the model
 * and publishes selection changes. createView builds the view once. It installs a listener that
 * filters the adapter's cells by checked tags, updates selectedTitles on each cell toggle and
 * posts a CellSelectEvent through the presenter. onViewReady pulls data from the model only when
 * the presenter has flagged a pending update, keeps the poiId for tracking, and sends the first
 * selection once. A VisibilityTracker on the tag cloud logs a view event when the cloud is shown,
 * and the presenter releases it on DESTROY.
 */
package com.meituan.android.travel.bee.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TravelRecommendBeeBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter can release and null it on DESTROY; it is null before
     * createView runs and after release.
     */
    VisibilityTracker cloudTagHelper;
    /**
     * Created lazily in createView; a non-null value means the listeners and the tracker are
     * already set up.
     */
    private TravelRecommendBeeView beeView;
    private LinkedList<TravelRecommendBeeData.RecommendBeeCell> cells;
    /**
     * Latest value taken from the model in onViewReady; null when the model's data had no cells.
     */
    private TravelRecommendBeeData data;
    /**
     * Starts true and is cleared after the first pending update is handled, so the first
     * CellSelectEvent is posted once per block.
     */
    private boolean firstShow;
    /**
     * Label for the view event; it keeps its old value when new data comes back null.
     */
    private String poiId;

    public TravelRecommendBeeBlock(Context context) {
        super(context);
        // If the call is redirected through accessDispatch, the constructor returns early and
        // firstShow keeps its default false, so no first CellSelectEvent is sent from onViewReady.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "61a4b82014d8d66e61b6ead122d07ebd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "61a4b82014d8d66e61b6ead122d07ebd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.firstShow = true;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0c63e76cdc72edd2762044f391bb88fb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0c63e76cdc72edd2762044f391bb88fb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // This guard makes createView idempotent: repeated calls return the same view without
        // adding a second listener or tracker.
        if (this.beeView == null) {
            this.beeView = new TravelRecommendBeeView(getContext());
            this.cells = new LinkedList<>();
            this.beeView.setOnChangeDataStatusListener(new TravelRecommendBeeView.DataStatusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTagChanged(Map<CloudTagView.TagItem, Integer> map) {
                    // Rebuilds the adapter's list from the model's full cellList on every tag
                    // change, so unchecking tags brings cells back.
                    List list;
                    if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "0078d96b874d29f449dd1f345d1b2fc4", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "0078d96b874d29f449dd1f345d1b2fc4", new Class[]{Map.class}, Void.TYPE);
                        return;
                    }
                    RecommendBeeCellAdapter recommendBeeCellAdapter = TravelRecommendBeeBlock.this.beeView.getRecommendBeeCellAdapter();
                    TravelRecommendBeeModel travelRecommendBeeModel = (TravelRecommendBeeModel) TravelRecommendBeeBlock.this.getModel();
                    if (PatchProxy.isSupport(new Object[]{map}, travelRecommendBeeModel, TravelRecommendBeeModel.changeQuickRedirect, false, "8b62b50fd6a04a8c792f310ba167db7a", 4611686018427387904L, new Class[]{Map.class}, List.class)) {
                        list = (List) PatchProxy.accessDispatch(new Object[]{map}, travelRecommendBeeModel, TravelRecommendBeeModel.changeQuickRedirect, false, "8b62b50fd6a04a8c792f310ba167db7a", new Class[]{Map.class}, List.class);
                    } else if (map == null || CollectionUtils.isEmpty(map)) {
                        list = travelRecommendBeeModel.cellList;
                    } else {
                        list = new ArrayList();
                        ArrayList arrayList = new ArrayList();
                        // Collects the ids of tags whose state is 1, and ids that fail to parse
                        // become 0. For example, {tag "3"→1, tag "5"→0} gives [3], so only cells
                        // whose type id matches 3 stay.
                        for (CloudTagView.TagItem tag : map.keySet()) {
                            if (map.get(tag).intValue() == 1) {
                                arrayList.add(Integer.valueOf(PriceUtils.parseIntOrDefault(tag.id, 0)));
                            }
                        }
                        // Tags exist but none is in state 1, so the filter falls back to all cells
                        // rather than an empty list.
                        if (CollectionUtils.isEmpty(arrayList)) {
                            list = travelRecommendBeeModel.cellList;
                        } else {
                            // Keeps the model's order. This branch hands the adapter a new
                            // ArrayList, while the fallback branches pass the model's own
                            // cellList.
                            for (TravelRecommendBeeData.RecommendBeeCell recommendBeeCell : travelRecommendBeeModel.cellList) {
                                if (arrayList.contains(recommendBeeCell.getTypeId())) {
                                    list.add(recommendBeeCell);
                                }
                            }
                        }
                    }
                    recommendBeeCellAdapter.setCells(list);
                }

                @Override
                public final void onCellChanged(TravelRecommendBeeData.RecommendBeeCell recommendBeeCell) {
                    if (PatchProxy.isSupport(new Object[]{recommendBeeCell}, this, changeQuickRedirect, false, "5a308d16c1ca90dcc42b85a05278209f", 4611686018427387904L, new Class[]{TravelRecommendBeeData.RecommendBeeCell.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recommendBeeCell}, this, changeQuickRedirect, false, "5a308d16c1ca90dcc42b85a05278209f", new Class[]{TravelRecommendBeeData.RecommendBeeCell.class}, Void.TYPE);
                        return;
                    }
                    // Expects the cell to already carry its new select flag. A selected title goes
                    // to the front of the list, and a deselected one is removed once.
                    TravelRecommendBeeModel travelRecommendBeeModel = (TravelRecommendBeeModel) TravelRecommendBeeBlock.this.getModel();
                    if (PatchProxy.isSupport(new Object[]{recommendBeeCell}, travelRecommendBeeModel, TravelRecommendBeeModel.changeQuickRedirect, false, "dd05c4534260ffb85b2928af05fae43d", 4611686018427387904L, new Class[]{TravelRecommendBeeData.RecommendBeeCell.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recommendBeeCell}, travelRecommendBeeModel, TravelRecommendBeeModel.changeQuickRedirect, false, "dd05c4534260ffb85b2928af05fae43d", new Class[]{TravelRecommendBeeData.RecommendBeeCell.class}, Void.TYPE);
                    } else if (recommendBeeCell.isSelect()) {
                        travelRecommendBeeModel.selectedTitles.addFirst(recommendBeeCell.getTitle());
                    } else if (travelRecommendBeeModel.selectedTitles.contains(recommendBeeCell.getTitle())) {
                        travelRecommendBeeModel.selectedTitles.remove(recommendBeeCell.getTitle());
                    }
                    // selectedCount is refreshed before the event is posted, so the adapter's
                    // count matches the size of the list the event carries.
                    TravelRecommendBeeBlock.this.beeView.getRecommendBeeCellAdapter().selectedCount = ((TravelRecommendBeeModel) TravelRecommendBeeBlock.this.getModel()).selectedTitles.size();
                    ((TravelRecommendBeePresenter) TravelRecommendBeeBlock.this.getPresenter()).postKeyedEvent(Event.getKey(CellSelectEvent.class), new CellSelectEvent(((TravelRecommendBeeModel) TravelRecommendBeeBlock.this.getModel()).selectedTitles));
                }
            });
            // The block starts hidden.
            this.beeView.setVisibility(View.GONE);
            // The tracker watches only the cloud tag view, not the whole block, and reports
            // through onTagStateChanged.
            this.cloudTagHelper = new VisibilityTracker(this.beeView.getCloudTagView(), TagStateListener.create(this));
        }
        return this.beeView;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea4b6464b6cd0d4dd98d8b9726fd9f02", 4611686018427387904L, new Class[0], TravelRecommendBeeModel.class)) {
            return (TravelRecommendBeeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea4b6464b6cd0d4dd98d8b9726fd9f02", new Class[0], TravelRecommendBeeModel.class);
        }
        // Each call builds a fresh model whose selectedTitles starts empty.
        return new TravelRecommendBeeModel();
    }

    // Reports a view event once the tag cloud becomes visible.
    static void onTagStateChanged(TravelRecommendBeeBlock travelRecommendBeeBlock, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{travelRecommendBeeBlock, visibilityState}, null, changeQuickRedirect, true, "c12031941a8ec700e075874969836a93", 4611686018427387904L, new Class[]{TravelRecommendBeeBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelRecommendBeeBlock, visibilityState}, null, changeQuickRedirect, true, "c12031941a8ec700e075874969836a93", new Class[]{TravelRecommendBeeBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
            mgeEventBuilder.valBid = "b_iw4iodal";
            mgeEventBuilder.valCid = "c_1piijzic";
            mgeEventBuilder.eventName = EventName.MODEL_VIEW;
            mgeEventBuilder.addLabel("poi_id", travelRecommendBeeBlock.poiId).send();
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "70d66bd6626776780ed327de05c857eb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "70d66bd6626776780ed327de05c857eb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Acts only when the presenter has stored new data. getData clears pendingUpdate, so each
        // stored value is applied once here.
        if (((TravelRecommendBeeModel) getModel()).pendingUpdate) {
            this.data = ((TravelRecommendBeeModel) getModel()).getData();
            // Empty or failed data comes as null: the view hides the block, the poiId stays.
            if (this.data != null) this.poiId = this.data.getPoiId();
            // Posted before setData, carrying the selection that getData has just filled from
            // preselected titles, so listeners get the first selection even when it is empty.
            if (this.firstShow) {
                ((TravelRecommendBeePresenter) getPresenter()).postKeyedEvent(Event.getKey(CellSelectEvent.class), new CellSelectEvent(((TravelRecommendBeeModel) getModel()).selectedTitles));
                this.firstShow = false;
            }
            // A null data value is passed to the view too.
            this.beeView.setData(this.data);
        }
    }
}
