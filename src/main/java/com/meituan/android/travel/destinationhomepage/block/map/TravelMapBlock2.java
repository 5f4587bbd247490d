/*
 * Shows a destination homepage map block: a map module view with a POI card and a row of filter
 * items, driven by a TravelMapViewModel. createContentView builds the module view once and wires
 * its clicks so each one opens the item's URL and reports to the block's listener. onViewReady
 * then copies the model's ModuleViewData onto that view, applies and clears any pending expand
 * request, and reports a one-time exposure. isCacheable gates all of that on data being present
 * with showModule set. Scrolling the host RecyclerView hides the module while moving and shows it
 * again when idle, and each method first asks PatchProxy whether a replacement should run instead
 * of its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelMapBlock2 extends DestinationBlockView implements OnRecyclerScrollListener {

    /**
     * Static slot passed to every PatchProxy.isSupport call in this class; when a call is reported
     * unsupported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static accessor so the anonymous click listener built in createContentView can reach the
     * private listener field; it returns whatever the constructor stored.
     */
    public static TravelDestinationHomepageBaseFragment.BlockEventListener getListener(TravelMapBlock2 block) {
        return block.listener;
    }

    /**
     * Created lazily by createContentView and reused afterwards; it stays null until then, which
     * onScrollStateChanged checks for.
     */
    TravelMapModuleView mapModuleView;
    /**
     * Receives item clicks and the one-time exposure; onViewReady checks it for null before
     * sending the exposure.
     */
    private TravelDestinationHomepageBaseFragment.BlockEventListener listener;
    // true until the block has been reported to the listener once
    private boolean needsInitialLoad;

    /**
     * Supplies a fresh TravelMapViewModel as this block's model, unless a patched method returns
     * one instead.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73f3cd2ff1778e5779e9841eb7cb2a3c", 4611686018427387904L, new Class[0], TravelMapViewModel.class) ? (TravelMapViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73f3cd2ff1778e5779e9841eb7cb2a3c", new Class[0], TravelMapViewModel.class) : new TravelMapViewModel();
    }

    /**
     * Left empty, so header arrow data passed to this block is not bound by it.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    /**
     * Stores the listener and arms the one-time exposure; both assignments happen only on the path
     * where no PatchProxy replacement runs.
     */
    public TravelMapBlock2(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener listener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "dbc4d4971a47ab4a12605101b209246f", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "dbc4d4971a47ab4a12605101b209246f", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.needsInitialLoad = true;
        this.listener = listener;
    }

    /**
     * The first call builds the module view, wires its clicks and hides the block's layout until
     * onViewReady binds data. Later calls return the same view instance and reset the model
     * instead of building again.
     */
    @Override
    public final View createContentView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "f4274b214c40d248b51536183ad4d445", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "f4274b214c40d248b51536183ad4d445", new Class[]{ViewGroup.class}, View.class);
        }
        if (this.mapModuleView == null) {
            this.mapModuleView = new TravelMapModuleView(getContext2());
            TravelMapModuleView travelMapModuleView = this.mapModuleView;
            travelMapModuleView.setOnMapModuleViewClickListener(new TravelMapModuleView.OnMapModuleViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(TravelMapPoiView view, int position, TravelMapPoiView.PoiData data) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(position), data}, this, changeQuickRedirect, false, "d2006ca23b5957ccd5c642cac5e2c9c3", 4611686018427387904L, new Class[]{TravelMapPoiView.class, Integer.TYPE, TravelMapPoiView.PoiData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(position), data}, this, changeQuickRedirect, false, "d2006ca23b5957ccd5c642cac5e2c9c3", new Class[]{TravelMapPoiView.class, Integer.TYPE, TravelMapPoiView.PoiData.class}, Void.TYPE);
                        return;
                    }
                    CollectionUtils2.openUrl(view.getContext(), data.extraText);
                    TravelMapBlock2.getListener(TravelMapBlock2.this).onItemClick(data, 0);
                }

                @Override
                public final void onItemClick(TravelMapModuleView.FilterItemView view, int position, TravelMapModuleView.FilterItemView.FilterItemData data) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(position), data}, this, changeQuickRedirect, false, "dbde1c1cd5c61e0677c4c5dcdce1e638", 4611686018427387904L, new Class[]{TravelMapModuleView.FilterItemView.class, Integer.TYPE, TravelMapModuleView.FilterItemView.FilterItemData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(position), data}, this, changeQuickRedirect, false, "dbde1c1cd5c61e0677c4c5dcdce1e638", new Class[]{TravelMapModuleView.FilterItemView.class, Integer.TYPE, TravelMapModuleView.FilterItemView.FilterItemData.class}, Void.TYPE);
                        return;
                    }
                    CollectionUtils2.openUrl(view.getContext(), data.uri);
                    TravelMapBlock2.getListener(TravelMapBlock2.this).onItemClick(data, position + 1);
                }
            });
            // The block stays hidden from here until onViewReady finds data with showModule set.
            this.layout.setVisibility(View.GONE);
        } else {
            ((TravelMapViewModel) getModel())
                    .reset();
        }
        return this.mapModuleView;
    }

    /**
     * Runs super first. If isCacheable holds, it binds the model value to the module view,
     * consumes a pending expand request and sends the exposure. Otherwise it only sets the model's
     * status string.
     */
    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f1411c67bb1c53f6ba3aaa8fbcdb570c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f1411c67bb1c53f6ba3aaa8fbcdb570c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);
        if (isCacheable()) {
            TravelMapViewModel model = (TravelMapViewModel) getModel();
            if (model.getValue() != null) {
                TravelMapModuleView.ModuleViewData data = model.getValue();
                TravelMapModuleView travelMapModuleView = this.mapModuleView;
                // Binds ModuleViewData onto the module view, guarded by ModuleViewData's own patch
                // slot; when no replacement runs, it does nothing if the view is still null.
                if (PatchProxy.isSupport(new Object[]{travelMapModuleView}, data, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "45f184f9abeaf07c8f63add410382de3", 4611686018427387904L, new Class[]{TravelMapModuleView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelMapModuleView}, data, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "45f184f9abeaf07c8f63add410382de3", new Class[]{TravelMapModuleView.class}, Void.TYPE);
                } else if (travelMapModuleView != null) {
                    // With showModule false the whole module view is hidden and nothing else is
                    // bound.
                    if (data.showModule) {
                        if (data.showPoi) {
                            // hasPoiList picks between a list of POI entries and the single
                            // defaultPoiData.
                            if (data.hasPoiList) {
                                travelMapModuleView.setPoiViewAttrList(data.poiDataList);
                            } else {
                                travelMapModuleView.setPoiViewAttr(data.defaultPoiData);
                            }
                            TravelMapModuleView.getPoiView(travelMapModuleView)
                                    .setVisibility(View.VISIBLE);
                        } else {
                            TravelMapModuleView.getPoiView(travelMapModuleView)
                                    .setVisibility(View.GONE);
                        }
                        // The filter row gets the module's filter top margin only when the POI
                        // card sits above it. With no POI card the margin is 0, so the filters
                        // start at the top.
                        if (data.showFilter) {
                            ((ViewGroup.MarginLayoutParams) TravelMapModuleView.getFilterView(travelMapModuleView)
                                    .getLayoutParams()).topMargin = data.showPoi ? TravelMapModuleView.getFilterTopMargin(travelMapModuleView) : 0;
                            travelMapModuleView.setFilterItemViewAttrList(data.filterItemDataList);
                            TravelMapModuleView.getFilterView(travelMapModuleView)
                                    .setVisibility(View.VISIBLE);
                        } else {
                            TravelMapModuleView.getFilterView(travelMapModuleView)
                                    .setVisibility(View.GONE);
                        }
                        // The background image URL is loaded into the module's icon view before
                        // the module is made visible.
                        CollectionUtils2.loadImage(travelMapModuleView.getContext(), data.backgroundImageUrl, TravelMapModuleView.getIconView(travelMapModuleView));
                        travelMapModuleView.setVisibility(View.VISIBLE);
                    } else {
                        travelMapModuleView.setVisibility(View.GONE);
                    }
                }
                // The block's outer layout, hidden in createContentView, follows showModule.
                this.layout.setVisibility(data.showModule ? View.VISIBLE : View.GONE);
            }
            // expandRequest is a one-shot command: true shows the module, false hides it, and null
            // leaves it as it is. Setting it back to null after use stops a later onViewReady from
            // repeating it.
            Boolean expandRequest = model.expandRequest;
            if (expandRequest != null) {
                if (expandRequest.booleanValue()) {
                    this.mapModuleView.show();
                } else {
                    this.mapModuleView.hide();
                }
                model.expandRequest = null;
            }
            // onItemExposed fires at most once per block instance, with index 0, and only if a
            // listener was supplied.
            if (this.listener != null && this.needsInitialLoad) {
                this.listener.onItemExposed(((TravelMapViewModel) getModel()).getValue(), 0);
                this.needsInitialLoad = false;
            }
        } else {
            ((TravelMapViewModel) getModel()).status = "刷新无效数据";
        }
    }

    /**
     * True only when the model holds data and that data has showModule set; null data gives false.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01be49a98bf795aa154ede8e529eda49", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01be49a98bf795aa154ede8e529eda49", new Class[0], Boolean.TYPE)).booleanValue();
        }
        TravelMapModuleView.ModuleViewData data = ((TravelMapViewModel) getModel()).getValue();
        return data != null && data.showModule;
    }

    /**
     * Per-pixel scroll offsets are ignored; only scroll state changes affect the module.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "3169a1d673df9750d4efb907098977bb", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "3169a1d673df9750d4efb907098977bb", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mapModuleView != null) {
            // State 0 is RecyclerView's idle state, so the module shows once scrolling stops,
            // while dragging or settling hides it. Before createContentView runs, the view is null
            // and nothing happens.
            if (newState == 0) {
                this.mapModuleView.show();
            } else {
                this.mapModuleView.hide();
            }
        }
    }
}
