/*
 * Builds a horizontal RecyclerView block and refreshes it from AggregationModel each time the view
 * is ready. createView inflates the layout and wires the adapter and tap handling. onViewReady
 * then consumes the model's needsUpdate flag, sets visibility from hasData and scrolls to the
 * selected item. It also writes the list's window position and height into a PageIndexEvent on the
 * presenter's whiteboard. When a PatchProxy.isSupport check here is true, the call goes through
 * accessDispatch and the local body is skipped.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.aggregation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.BaseEvent;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.AggregationItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.grouptour.dealdetail.event.PageIndexEvent;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.android.travel.widgets.TravelTrickyScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Horizontal strip of aggregation items for a group-tour deal. Tapping an item sends an
 * AggregationItemAction to the presenter. Each model update publishes a PageIndexEvent to the
 * whiteboard, even when the block is hidden.
 */
public class AggregationView extends BaseRipperView<AggregationModel, AggregationPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and used directly by onViewReady and the click listener, so createView
     * must run before either.
     */
    private AggregationAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    public AggregationView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bab77869d6fcc78c7dd440efa6b7692e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bab77869d6fcc78c7dd440efa6b7692e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53aab5d9d23cc5b26f42883d18b4b472", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53aab5d9d23cc5b26f42883d18b4b472", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned view is not yet in viewGroup; the
        // caller is left to add it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__group_deal_aggregation_view, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.deal_aggregation_view);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5045fbe969c921fac6a4422e29c8c724", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5045fbe969c921fac6a4422e29c8c724", new Class[0], Void.TYPE);
        } else {
            // Horizontal and not reversed, so index 0 sits at the start edge and
            // scrollToPosition(0) shows the first item.
            this.layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The 4dp spacing is converted to pixels for the current display density before it
            // reaches the decoration.
            this.recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtil.dp2px(getContext2(), 4.0f), 0));
            // Starts with a null list; items arrive only through setItems in onViewReady.
            this.adapter = new AggregationAdapter(getContext2(), null);
            this.adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "5885eacf61c894ef5a79b2346ac67056", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "5885eacf61c894ef5a79b2346ac67056", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    GroupTourAggregationBean.AggregationItem item = AggregationView.this.adapter.getItem(i);
                    // Null positions and the already selected item are ignored, so tapping the
                    // current choice again sends no AggregationItemAction to the presenter.
                    if (item != null && !AggregationView.this.adapter.isSelected(item)) {
                        AggregationView.this.getPresenter().onEvent(new AggregationItemAction(item));
                    }
                }
            });
            this.recyclerView.setAdapter(this.adapter);
        }
        // Starts as GONE; onViewReady makes it visible only once the model reports data.
        inflate.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "397bb13eb2824dd9f11dff6f082ac257", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "397bb13eb2824dd9f11dff6f082ac257", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewReady(view, bundle, viewGroup);
            AggregationModel aggregationModel = getModel();
            // needsUpdate is consumed here: it is cleared before any other work, so later
            // onViewReady calls without a new update leave the view and the whiteboard untouched.
            if (aggregationModel.needsUpdate) {
                aggregationModel.needsUpdate = false;
                if (!aggregationModel.hasData) {
                    // Without data the block is hidden, and a new PageIndexEvent, with none of its
                    // fields set here, is still written under the PageIndexEvent key.
                    view.setVisibility(View.GONE);
                    getPresenter().resolveWhiteBoard().putValue(BaseEvent.getKey(PageIndexEvent.class), new PageIndexEvent());
                    return;
                }
                view.setVisibility(View.VISIBLE);
                // With hasData true, getValue(), its data and its aggregations are dereferenced
                // without checks, so whatever sets hasData must also supply a complete bean.
                GroupTourAggregationBean aggregationBean = aggregationModel.getValue();
                int i = 0;
                GroupTourAggregationBean.ResponseData responseData = aggregationBean.data;
                GroupTourAggregationBean.AggregationItem aggregationItem = aggregationModel.selectedItem;
                if (PatchProxy.isSupport(new Object[]{responseData, aggregationItem}, this, changeQuickRedirect, false, "d6d45f4e0cb0c3397dcea8f4a15d5f08", 4611686018427387904L, new Class[]{GroupTourAggregationBean.ResponseData.class, GroupTourAggregationBean.AggregationItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData, aggregationItem}, this, changeQuickRedirect, false, "d6d45f4e0cb0c3397dcea8f4a15d5f08", new Class[]{GroupTourAggregationBean.ResponseData.class, GroupTourAggregationBean.AggregationItem.class}, Void.TYPE);
                } else {
                    ArrayList arrayList = responseData.aggregations;
                    if (PatchProxy.isSupport(new Object[]{arrayList, aggregationItem}, this, changeQuickRedirect, false, "15e90d56bfcf90341477c074c657ca4d", 4611686018427387904L, new Class[]{ArrayList.class, GroupTourAggregationBean.AggregationItem.class}, Integer.TYPE)) {
                        i = ((Integer) PatchProxy.accessDispatch(new Object[]{arrayList, aggregationItem}, this, changeQuickRedirect, false, "15e90d56bfcf90341477c074c657ca4d", new Class[]{ArrayList.class, GroupTourAggregationBean.AggregationItem.class}, Integer.TYPE)).intValue();
                    } else {
                        this.adapter.selectedItem = aggregationItem;
                        this.adapter.setItems(arrayList);
                        // The first item whose dealId equals the selected one wins. For dealIds
                        // 11, 22, 33 and a selected dealId of 22 the loop breaks at i = 1. With no
                        // selection or no match, i stays 0 and the list scrolls to the start.
                        if (aggregationItem != null) {
                            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                if (((GroupTourAggregationBean.AggregationItem) arrayList.get(i2)).dealId == aggregationItem.dealId) {
                                    i = i2;
                                    break;
                                }
                            }
                        }
                    }
                    // Jumps without animation so the selected item is brought on screen before the
                    // position is read below.
                    this.recyclerView.scrollToPosition(i);
                    this.recyclerView.setTag(new TravelTrickyScrollView.HeaderTag(1));
                    // getLocationInWindow fills the array with x then y; only the y value is
                    // published.
                    int[] iArr = new int[2];
                    this.recyclerView.getLocationInWindow(iArr);
                    PageIndexEvent pageIndexEvent = new PageIndexEvent();
                    // pageIndex carries the list's top y in window pixels. pageCount carries the
                    // height from its layout params, which is the declared value rather than a
                    // measured one.
                    pageIndexEvent.pageIndex = iArr[1];
                    pageIndexEvent.pageCount = this.recyclerView.getLayoutParams().height;
                    getPresenter().resolveWhiteBoard().putValue(BaseEvent.getKey(PageIndexEvent.class), pageIndexEvent);
                }
            }
        }
    }

    // Visibility of the block: visible only when the model has data.
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbcc4c7a72bb375f0e9db0065ed1c2e6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbcc4c7a72bb375f0e9db0065ed1c2e6", new Class[0], Integer.TYPE)).intValue();
        }
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        if (getModel().hasData) {
            return 0;
        }
        return 8;
    }

    @Override
    public final AggregationModel createModel() {
        // A fresh model has hasData and needsUpdate false, so onViewReady changes nothing until
        // needsUpdate is set.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "482a69590158fda590a41d04ec9557fe", 4611686018427387904L, new Class[0], AggregationModel.class) ? (AggregationModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "482a69590158fda590a41d04ec9557fe", new Class[0], AggregationModel.class) : new AggregationModel();
    }
}
