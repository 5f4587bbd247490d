/*
 * Shows the best-sell deals as a horizontally snapping list with a page indicator. createModel
 * supplies the BestSellModel that BestSellBlockPresenter.showDeals fills, and createView inflates
 * the pager and indicator and attaches a GravitySnapHelper. Each time the model has been marked
 * loaded, onViewReady clears the flag and hides the block if the model is not to be shown.
 * Otherwise it builds a new ExplosiveDealAdapter and connects it to both the pager and the
 * indicator. Card taps go through onDealClick, which records jump monitoring and passes the deal
 * to the presenter's onEvent; createView must run before onViewReady and setCurrentPage, which use
 * the views it sets.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.gravitysnap.GravitySnapHelper;
import com.meituan.android.travel.widgets.gravitysnap.SnapIndicator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ExplosiveDealBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not assigned in this class; while it is null, onDealClick skips jump monitoring.
     */
    public JumpMonitorHelper.JumpInfo jumpMonitor;
    /**
     * rootView, pager and indicator are set in createView and stay null until it runs.
     */
    private View rootView;
    private RecyclerView pager;
    private SnapIndicator indicator;

    public ExplosiveDealBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9f828889c15985ca45dbe285a4391742", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9f828889c15985ca45dbe285a4391742", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Both this view and the presenter cast getModel() to BestSellModel, so the model created here
     * must stay of that type.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a8bc445ad94297efd600e4618919aa3", 4611686018427387904L, new Class[0], BestSellModel.class) ? (BestSellModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a8bc445ad94297efd600e4618919aa3", new Class[0], BestSellModel.class) : new BestSellModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b82ee74a2672ed95045a2dd0022d2b82", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b82ee74a2672ed95045a2dd0022d2b82", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false; the root is returned to the caller instead of being
        // attached here.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__homepage_explosive_deal_block, viewGroup, false);
        this.pager = (RecyclerView) this.rootView.findViewById(R.id.pager);
        // A horizontal layout manager lets the cards scroll side by side.
        this.pager.setLayoutManager(new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false));
        this.indicator = (SnapIndicator) this.rootView.findViewById(R.id.indicator);
        SnapIndicator snapIndicator = this.indicator;
        // The indicator's unselected and selected images are set directly on its fields, and 3dp
        // spacing between them is set just below.
        snapIndicator.unselectedImageRes = R.drawable.trip_travel__homepage_indicator_normal;
        snapIndicator.selectedImageRes = R.drawable.trip_travel__homepage_indicator_selected;
        this.indicator.setIndicatorSpacing(CollectionUtils2.dp2px(3));
        // Attaches a GravitySnapHelper to the pager, using a listener built for this block by
        // BestSellSnapListener.create.
        new GravitySnapHelper(8388611, true, BestSellSnapListener.create(this)).attachToRecyclerView(this.pager);
        return this.rootView;
    }

    /**
     * Moves the indicator's selection to page i. It needs createView to have run, because
     * indicator is null before then.
     */
    public static void setCurrentPage(ExplosiveDealBlock explosiveDealBlock, int i) {
        if (PatchProxy.isSupport(new Object[]{explosiveDealBlock, new Integer(i)}, null, changeQuickRedirect, true, "96927d916b6a5d6fa32991edf62c622e", 4611686018427387904L, new Class[]{ExplosiveDealBlock.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{explosiveDealBlock, new Integer(i)}, null, changeQuickRedirect, true, "96927d916b6a5d6fa32991edf62c622e", new Class[]{ExplosiveDealBlock.class, Integer.TYPE}, Void.TYPE);
        } else {
            explosiveDealBlock.indicator.setCurrentItem(i);
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "590a378576088b0cd7db71acbdb0726c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "590a378576088b0cd7db71acbdb0726c", new Class[0], Integer.TYPE)).intValue();
        }
        // Reads isShowInList from the model each time it is called and returns 8 when the block is
        // not to be shown, or 0 otherwise.
        if (!((BestSellModel) getModel()).isShowInList()) {
            return 8;
        }
        return 0;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "eb256648e81ca9cd49d542463a394827", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "eb256648e81ca9cd49d542463a394827", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The loaded flag is raised by showDeals and cleared here first. That makes the rebuild
        // happen once per delivered value; later calls without new data leave the current adapter
        // in place.
        if (((BestSellModel) getModel()).loaded) {
            ((BestSellModel) getModel()).loaded = false;
            // When the model is not to be shown, only the root is hidden and any earlier adapter
            // stays on the pager.
            if (!((BestSellModel) getModel()).isShowInList()) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.rootView.setVisibility(View.VISIBLE);
            // A single deal hides the indicator, since there is nothing to page through; any other
            // size keeps it visible.
            if (((BestSellModel) getModel()).getValue().size() == 1) {
                this.indicator.setVisibility(View.GONE);
            } else {
                this.indicator.setVisibility(View.VISIBLE);
            }
            // A new adapter is built from the model's current list on every load. Its click
            // listener must be set before setAdapter, because holders read the listener when the
            // pager creates them.
            ExplosiveDealAdapter explosiveDealAdapter = new ExplosiveDealAdapter(getContext2(), (List) ((BestSellModel) getModel()).getValue());
            explosiveDealAdapter.setOnItemClickListener(BestSellItemListener.create(this, explosiveDealAdapter));
            this.pager.setAdapter(explosiveDealAdapter);
            // Attach the indicator to the new adapter, starting at the first page
            SnapIndicator snapIndicator = this.indicator;
            if (PatchProxy.isSupport(new Object[]{explosiveDealAdapter, new Integer(0)}, snapIndicator, SnapIndicator.changeQuickRedirect, false, "eddf3ee78e878aa9c5d986138487c80b", 4611686018427387904L, new Class[]{RecyclerView.Adapter.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{explosiveDealAdapter, new Integer(0)}, snapIndicator, SnapIndicator.changeQuickRedirect, false, "eddf3ee78e878aa9c5d986138487c80b", new Class[]{RecyclerView.Adapter.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The selection is reset to the first page before the indicator is rebuilt for the
                // new list.
                snapIndicator.currentItem = 0;
                if (PatchProxy.isSupport(new Object[]{explosiveDealAdapter}, snapIndicator, SnapIndicator.changeQuickRedirect, false, "e0367a199e8b771bec1fe390e912c4e7", 4611686018427387904L, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{explosiveDealAdapter}, snapIndicator, SnapIndicator.changeQuickRedirect, false, "e0367a199e8b771bec1fe390e912c4e7", new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
                } else {
                    // Any adapter from an earlier load is unregistered first, so the old list no
                    // longer drives the indicator. The observer is then registered on the new
                    // adapter and the indicator images are rebuilt from it.
                    if (snapIndicator.adapter != null) {
                        snapIndicator.adapter.unregisterAdapterDataObserver(snapIndicator.observer);
                    }
                    snapIndicator.adapter = explosiveDealAdapter;
                    snapIndicator.adapter.registerAdapterDataObserver(snapIndicator.observer);
                    snapIndicator.rebuildIndicators();
                }
            }
        }
    }

    /**
     * Handles a tap on the card at position i of the given adapter. Jump monitoring runs whenever
     * jumpMonitor is set, even for a null item, in which case a null URL is passed. A non-null
     * item is wrapped in BestSellDealItem and sent to the presenter's onEvent, which reports the
     * tap and opens its jumpUrl.
     */
    public static void onDealClick(ExplosiveDealBlock explosiveDealBlock, ExplosiveDealAdapter explosiveDealAdapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{explosiveDealBlock, explosiveDealAdapter, view, new Integer(i)}, null, changeQuickRedirect, true, "7f38dc2f6aec5b4f5dfa8059e8569a35", 4611686018427387904L, new Class[]{ExplosiveDealBlock.class, ExplosiveDealAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{explosiveDealBlock, explosiveDealAdapter, view, new Integer(i)}, null, changeQuickRedirect, true, "7f38dc2f6aec5b4f5dfa8059e8569a35", new Class[]{ExplosiveDealBlock.class, ExplosiveDealAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ExplosiveDeal.DealInfoBean item = explosiveDealAdapter.getItem(i);
        if (explosiveDealBlock.jumpMonitor != null) {
            String str = null;
            if (item != null) {
                str = item.jumpUrl;
            }
            JumpMonitor.setClickJumpMonitor(explosiveDealBlock.jumpMonitor, str);
        }
        if (item != null) {
            // The position is stored on the bean itself, so the item sent to onEvent carries which
            // card was tapped.
            item.position = i;
            ((BestSellBlockPresenter) explosiveDealBlock.getPresenter()).onEvent(new BestSellDealItem(item));
        }
    }
}
