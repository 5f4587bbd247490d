/*
 * Connects the aggregation block to loaded data and to user choices. setBlock subscribes to
 * GroupTourAggregationBean values, which reach handleAggregationLoaded through
 * AggregationCallback. That method updates the view's model: hasData, the stored value,
 * needsUpdate and the preselected item. onEvent goes the other way, turning an
 * AggregationItemAction into a keyed EventValue carrying the chosen dealId. The model is fetched
 * through getView().getModel() on each result rather than cached.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.aggregation;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.common.event.EventValue;
import com.meituan.android.travel.grouptour.dealdetail.action.AggregationItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AggregationPresenter extends BasePresenter<AggregationView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AggregationPresenter(Context context, AggregationView aggregationView) {
        super(context, aggregationView);
        if (PatchProxy.isSupport(new Object[]{context, aggregationView}, this, changeQuickRedirect, false, "97f00646ae753a6e30703807a60b3a38", 6917529027641081856L, new Class[]{Context.class, AggregationView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, aggregationView}, this, changeQuickRedirect, false, "97f00646ae753a6e30703807a60b3a38", new Class[]{Context.class, AggregationView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c8cfa402c9f213116d47abdf7640b862", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c8cfa402c9f213116d47abdf7640b862", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The subscription is registered here rather than in the constructor, so it exists only
        // after a block has been given.
        super.setBlock(ripperBlock2);
        subscribeType(GroupTourAggregationBean.class, AggregationCallback.create(this));
    }

    /**
     * Static so AggregationCallback can call it with the presenter as an argument; a null bean is
     * ignored and leaves the model as it was.
     */
    public static void handleAggregationLoaded(AggregationPresenter aggregationPresenter, GroupTourAggregationBean groupTourAggregationBean) {
        if (PatchProxy.isSupport(new Object[]{aggregationPresenter, groupTourAggregationBean}, null, changeQuickRedirect, true, "03d2525bf881fd7701ec4f6baf4bcb1f", 4611686018427387904L, new Class[]{AggregationPresenter.class, GroupTourAggregationBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aggregationPresenter, groupTourAggregationBean}, null, changeQuickRedirect, true, "03d2525bf881fd7701ec4f6baf4bcb1f", new Class[]{AggregationPresenter.class, GroupTourAggregationBean.class}, Void.TYPE);
        } else if (groupTourAggregationBean != null) {
            AggregationModel model = aggregationPresenter.getView().getModel();
            if (PatchProxy.isSupport(new Object[]{groupTourAggregationBean}, model, AggregationModel.changeQuickRedirect, false, "544efcc992d657f896a58fdc412e38a7", 4611686018427387904L, new Class[]{GroupTourAggregationBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{groupTourAggregationBean}, model, AggregationModel.changeQuickRedirect, false, "544efcc992d657f896a58fdc412e38a7", new Class[]{GroupTourAggregationBean.class}, Void.TYPE);
            } else if (groupTourAggregationBean.isSuccess() && !TravelCompatUtils.isCollectionEmpty(groupTourAggregationBean.data.aggregations) && groupTourAggregationBean.data.dealId > 0L) {
                model.hasData = true;
                // hasData and needsUpdate are set around setValue; both flags end true whether or
                // not a matching item is found below.
                model.setValue(groupTourAggregationBean);
                model.needsUpdate = true;
                // Preselect the aggregation entry matching the current deal
                for (GroupTourAggregationBean.AggregationItem item : groupTourAggregationBean.data.aggregations) {
                    // First match wins. Example: dealId 101 with items 100, 101, 102 selects the
                    // second item; if none matches, selectedItem keeps its earlier value, as it is
                    // never cleared here.
                    if (groupTourAggregationBean.data.dealId == item.dealId) {
                        model.selectedItem = item;
                        break;
                    }
                }
            } else {
                // Only hasData is cleared and an update requested; previously set data and selectedItem remain.
                model.hasData = false;
                model.needsUpdate = true;
            }
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7be792c731cafc3a96741b9529557ac0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7be792c731cafc3a96741b9529557ac0", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof AggregationItemAction)) {
            // Only AggregationItemAction events are handled; anything else, including null, is
            // ignored.
            AggregationItemAction aggregationItemAction = (AggregationItemAction) obj;
            if (aggregationItemAction.item != null) {
                // Re-posts the choice keyed by the EventValue class, carrying only the item's
                // dealId; an action with a null item posts nothing.
                postKeyedEvent(Event.getKey(EventValue.class), new EventValue(aggregationItemAction.item.dealId));
            }
        }
    }
}
