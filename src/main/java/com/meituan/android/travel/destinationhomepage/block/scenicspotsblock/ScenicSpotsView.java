/*
 * Shows the scenic-spot ranking as a single TripSceneRankGroupView inside the block's inherited
 * layout, and reports clicks and the first exposure to the fragment's listener. createContentView
 * builds that view once and reuses it, marking the model changed on later calls. onViewReady then
 * binds the model's data and city id only when isCacheable finds visible data. An item click goes
 * to the presenter as a CityNameAction when the item has a uri, and always goes to the listener
 * with the item and its position.
 */
package com.meituan.android.travel.destinationhomepage.block.scenicspotsblock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment.BlockEventListener;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsData.ScenicSpotItem;
import com.meituan.android.travel.triphomepage.view.TripSceneRankGroupView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicSpotsView extends DestinationBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Built on the first createContentView call and returned unchanged afterwards.
     */
    private TripSceneRankGroupView sceneRankGroupView;
    private BlockEventListener listener;
    // the listener is told about the block only on its first bind
    private boolean needsInitialBind;

    @Override
    public final ValueHolder createModel() {
        // Gives the framework a ScenicSpotsModel, which is what makes the casts of getModel() in
        // this class and in the presenter hold.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52faaa5b574967a6c64cb9bc5803c2a1", 4611686018427387904L, new Class[0], ScenicSpotsModel.class)) {
            return (ScenicSpotsModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52faaa5b574967a6c64cb9bc5803c2a1", new Class[0], ScenicSpotsModel.class);
        }
        return new ScenicSpotsModel();
    }

    public ScenicSpotsView(Context context, BlockEventListener blockEventListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "542482fbb168ed60c00e4ffb33e28157", 6917529027641081856L, new Class[]{Context.class, BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "542482fbb168ed60c00e4ffb33e28157", new Class[]{Context.class, BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.needsInitialBind = true;
        this.context = context;
        this.listener = blockEventListener;
    }

    /**
     * On the first call this builds the rank view at full width and wrap-content height, hooks
     * item clicks and tags it for tracking. On later calls it marks the model changed, so
     * onViewReady rebinds the same view to the current data.
     */
    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c12d89a9eb0bc780ec6c60b771fc12e0", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c12d89a9eb0bc780ec6c60b771fc12e0", new Class[]{ViewGroup.class}, View.class);
        } else if (this.sceneRankGroupView == null) {
            this.sceneRankGroupView = new TripSceneRankGroupView(this.context);
            this.sceneRankGroupView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.sceneRankGroupView.setOnRankGroupViewClickListener(new TripSceneRankGroupView.OnRankGroupViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, ScenicSpotItem scenicSpotItem, int i) {
                    if (PatchProxy.isSupport(new Object[]{view, scenicSpotItem, new Integer(i)}, this, changeQuickRedirect, false, "ee79488f0927665f62c831cf6425645b", 4611686018427387904L, new Class[]{View.class, ScenicSpotItem.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, scenicSpotItem, new Integer(i)}, this, changeQuickRedirect, false, "ee79488f0927665f62c831cf6425645b", new Class[]{View.class, ScenicSpotItem.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // An empty or null uri skips the presenter event, but the listener below is
                    // still told about the click.
                    String str = scenicSpotItem.uri;
                    if (!TextUtils.isEmpty(str)) {
                        ((ScenicSpotsPresenter) ScenicSpotsView.this.getPresenter()).onEvent(new CityNameAction(str));
                    }
                    if (ScenicSpotsView.this.listener != null) {
                        ScenicSpotsView.this.listener.onItemClick(scenicSpotItem, i);
                    }
                }
            });
            // The inherited layout starts hidden and becomes visible only when onViewReady binds
            // data whose visibility is 0.
            this.layout.setVisibility(View.GONE);
            IcebergTracker.bindTag((View) this.sceneRankGroupView, "travel_destination_scenic_spTag");
            return this.sceneRankGroupView;
        } else {
            ((ScenicSpotsModel) getModel()).changed = true;
            return this.sceneRankGroupView;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "29d1a3211f1b97394660a2fb1a789d59", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "29d1a3211f1b97394660a2fb1a789d59", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // When the model is unchanged nothing is rebound, and the view keeps what it last showed.
        if (((ScenicSpotsModel) getModel()).isChanged()) {
            // For hidden or missing data only a status string is recorded; the layout keeps its
            // current visibility and the rank view keeps its previous content.
            if (!isCacheable()) {
                ((ScenicSpotsModel) getModel()).status = "刷新无效数据";
                return;
            }
            ScenicSpotsData data = ((ScenicSpotsModel) getModel()).getData();
            // isCacheable has just returned true, so the data here is non-null with visibility 0,
            // and the layout is shown.
            if (data != null) {
                this.layout.setVisibility(data.visibility);
                this.sceneRankGroupView.bindData(data, ((ScenicSpotsModel) getModel()).cityId);
                // The rank view's own icon-title-arrow row is turned off after each bind.
                this.sceneRankGroupView.setIconTitleArrowViewVisible(false);
                // This is the same city id that is passed to bindData, so tracking from this view
                // carries the destination city, or -1 before any id has arrived.
                IcebergTracker.extras(this.sceneRankGroupView).setCityId(((ScenicSpotsModel) getModel()).cityId);
                // onItemExposed fires once per view instance, on the first successful bind, always
                // with position 0.
                if (this.listener != null && this.needsInitialBind) {
                    this.listener.onItemExposed(((ScenicSpotsModel) getModel()).getData(), 0);
                    this.needsInitialBind = false;
                }
            }
        }
    }

    /**
     * Header taps are reported as an item click at position 0 carrying the header data, so a
     * header click and a first-cell click share position 0 and differ only in the object passed.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
        if (PatchProxy.isSupport(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "96aedd15c7dae5065a311bd328eabdce", 4611686018427387904L, new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "96aedd15c7dae5065a311bd328eabdce", new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onItemClick(arrowViewData, 0);
        }
    }

    /**
     * Each call re-binds the title-icon tag and view-event bid on the inherited layout, skipping
     * that while the layout is null, and returns the fixed tag for this module.
     */
    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64e91bc5b8ab076ab3413a018b5036c1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64e91bc5b8ab076ab3413a018b5036c1", new Class[0], String.class);
        }
        if (this.layout != null) {
            IcebergTracker.bindTag(this.layout, "travel_destination_title_icon").bid("b_h12rd3ia");
            IcebergTracker.viewEvent(this.layout).bid("b_zcweh0l9");
        }
        return "travel_destination_scenic_item_module_spTag";
    }

    /**
     * Returns true only when data exists and its visibility is 0 (View.VISIBLE); onViewReady uses
     * this to decide whether to bind at all.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cdba09ca4363d49845b9cdb6c3299e6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cdba09ca4363d49845b9cdb6c3299e6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        ScenicSpotsData data = ((ScenicSpotsModel) getModel()).getData();
        return data != null && data.visibility == 0;
    }
}
