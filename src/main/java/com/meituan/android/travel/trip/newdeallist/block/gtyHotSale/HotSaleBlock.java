/*
 * Shows a horizontal hot-sale strip inside a given FrameLayout and feeds it from the list hub. The
 * constructor creates a HotSaleView, registers this block as its click and bind listener, and
 * subscribes to "update_gty_hot_sale". Each emission either hides the container when there are no
 * items, or fills the view's title row and installs a fresh HotSaleAdapter. The adapter then calls
 * back: onItemBind sends a view statistic with the cateId saved from the latest data, and
 * onItemClick posts a TaskSignal on the hub's dispatcher. Listeners are set before subscribing
 * because each adapter copies them from the view when it is created.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtyHotSale;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListMeta;
import com.meituan.android.travel.trip.newdeallist.utils.TravelStatistics;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

import rx.functions.Action1;

public final class HotSaleBlock implements HotSaleAdapter.ItemBindListener, HotSaleAdapter.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category id of the most recent non-empty data; onItemBind reports it, so a bind before any
     * data has arrived reports 0.
     */
    long cateId;
    FrameLayout container;
    private Context context;
    private TendonListHub dealListAgent;
    HotSaleView hotSaleView;

    public HotSaleBlock(TendonListHub dealListAgent, Context context, FrameLayout relativeLayout) {
        // A redirected constructor returns early, leaving container, hub and view all null.
        if (PatchProxy.isSupport(new Object[]{dealListAgent, context, relativeLayout}, this, changeQuickRedirect, false, "49c7ea0be4befdb46b2dd5228948ece8", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealListAgent, context, relativeLayout}, this, changeQuickRedirect, false, "49c7ea0be4befdb46b2dd5228948ece8", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
            return;
        }
        this.container = relativeLayout;
        this.context = context;
        this.dealListAgent = dealListAgent;
        // Nothing is built when the container is null, and hotSaleView then stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a30a774c0cc280827732e4f0b7ce2398", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a30a774c0cc280827732e4f0b7ce2398", new Class[0], Void.TYPE);
        } else if (this.container != null) {
            this.hotSaleView = new HotSaleView(this.context);
            // The listeners are stored on the view now and copied into every adapter made later.
            this.hotSaleView.setRecycleItemClickListenr(this);
            this.hotSaleView.setRecycleItemDisplayListenr(this);
            // 12dp of bottom padding on the container spaces the strip from what follows it.
            this.container.setPadding(0, 0, 0, DensityUtils.dipToPx(this.context, 12.0f));
            this.container.addView(this.hotSaleView);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9996478681899f1ed6b545d15979d0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9996478681899f1ed6b545d15979d0e0", new Class[0], Void.TYPE);
        } else if (this.dealListAgent != null) {
            // With a null hub there is no subscription, and the view keeps the GONE state it set
            // for itself when it was constructed.
            this.dealListAgent.getDataHub().getObservable("update_gty_hot_sale", GtyDealListHotSaleData.class).subscribe(new Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object data) {
                    GtyDealListHotSaleData hotSaleData = (GtyDealListHotSaleData) data;
                    if (PatchProxy.isSupport(new Object[]{hotSaleData}, this, changeQuickRedirect, false, "52059aa0567a1e9d309905d31700c545", 4611686018427387904L, new Class[]{GtyDealListHotSaleData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{hotSaleData}, this, changeQuickRedirect, false, "52059aa0567a1e9d309905d31700c545", new Class[]{GtyDealListHotSaleData.class}, Void.TYPE);
                    } else if (hotSaleData == null || CollectionUtils2.isEmpty(hotSaleData.getItems())) {
                        HotSaleBlock.this.container.setVisibility(View.GONE);
                    } else {
                        HotSaleBlock.this.cateId = hotSaleData.getCateId();
                        // The view update runs inline on hotSaleView; its repeated empty check
                        // cannot trigger here because the outer branch already excluded that case.
                        HotSaleView hotSaleView = HotSaleBlock.this.hotSaleView;
                        if (PatchProxy.isSupport(new Object[]{hotSaleData}, hotSaleView, HotSaleView.changeQuickRedirect, false, "0e197920a5b10a31415cec69eaae98ff", 4611686018427387904L, new Class[]{GtyDealListHotSaleData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{hotSaleData}, hotSaleView, HotSaleView.changeQuickRedirect, false, "0e197920a5b10a31415cec69eaae98ff", new Class[]{GtyDealListHotSaleData.class}, Void.TYPE);
                        } else if (hotSaleData == null || CollectionUtils2.isEmpty(hotSaleData.getItems())) {
                            hotSaleView.setVisibility(View.GONE);
                        } else {
                            // A blank title is replaced by a fixed fallback, and the fallback is
                            // written back into the data object itself.
                            if (TextUtils.isEmpty(hotSaleData.getTitle())) {
                                hotSaleData.setTitle("上周热销");
                            }
                            hotSaleView.setVisibility(View.VISIBLE);
                            hotSaleView.titleView.setText(hotSaleData.getTitle());
                            // Divider and subtitle are shown or hidden together, so the divider
                            // never appears beside the title alone.
                            if (TextUtils.isEmpty(hotSaleData.getSubTitle())) {
                                hotSaleView.dividerView.setVisibility(View.GONE);
                                hotSaleView.subTitleView.setVisibility(View.GONE);
                            } else {
                                hotSaleView.dividerView.setVisibility(View.VISIBLE);
                                hotSaleView.subTitleView.setVisibility(View.VISIBLE);
                                hotSaleView.subTitleView.setText(hotSaleData.getSubTitle());
                            }
                            // A new adapter is made for every emission from its item list, and the
                            // view's current listeners are copied into it before it is attached.
                            HotSaleAdapter hotSaleAdapter = new HotSaleAdapter(hotSaleData.getItems(), hotSaleView.context);
                            HotSaleAdapter hotSaleAdapter2 = hotSaleAdapter;
                            hotSaleAdapter2.itemClickListener = hotSaleView.itemClickListener;
                            hotSaleAdapter2.itemBindListener = hotSaleView.itemDisplayListener;
                            hotSaleView.recyclerView.setAdapter(hotSaleAdapter);
                        }
                        // Both are made visible again, undoing any hide left by an earlier empty
                        // emission.
                        HotSaleBlock.this.container.setVisibility(View.VISIBLE);
                        HotSaleBlock.this.hotSaleView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public final void onItemClick(GtyDealListMeta item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d56d7939cadf87aab0960b2ad0b42103", 4611686018427387904L, new Class[]{GtyDealListMeta.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d56d7939cadf87aab0960b2ad0b42103", new Class[]{GtyDealListMeta.class}, Void.TYPE);
            return;
        }
        // The click is not handled here; it is published on the hub's dispatcher under the
        // signal's key, carrying the clicked item.
        TaskSignal signal = new TaskSignal("/appbar/hot_sale_click", item);
        this.dealListAgent.getDispatcher().setData(signal.key, signal);
    }

    @Override
    public final void onItemBind(GtyDealListMeta item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "1d4faa9f5ad80f513820b13a7d54f4d8", 4611686018427387904L, new Class[]{GtyDealListMeta.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "1d4faa9f5ad80f513820b13a7d54f4d8", new Class[]{GtyDealListMeta.class}, Void.TYPE);
        } else {
            // Each call sends one view statistic with the saved cateId and the item's dealId and
            // count as strings, so an item bound again is reported again.
            TravelStatistics.sendModelView(this.cateId, String.valueOf(item.dealId), String.valueOf(item.count));
        }
    }
}
