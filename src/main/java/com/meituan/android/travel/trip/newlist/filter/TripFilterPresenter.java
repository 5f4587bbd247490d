/*
 * Shows a tag cloud of the external filter's child nodes inside a host container and turns each
 * tag click into a dispatcher signal. The constructor subscribes to three data hub streams, for
 * the filter tree, the filter status and the external display config, and each handler stores its
 * part in a shared field. Binding runs through bindTags and visibility through refreshVisibility,
 * and both re-check every field, so the three streams can arrive in any order and the one that
 * completes the set does the work. The controller is created only by the tree handler, so nothing
 * is drawn before a tree arrives.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.android.hplus.tendon.list.ui.TagItemDecorator;
import com.meituan.android.hplus.tendon.list.ui.TagStateDecorator;
import com.meituan.android.hplus.tendon.list.ui.cloudtag.CloudTagController;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

public final class TripFilterPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once, on the first filter tree that has children; every later tree reuses it with
     * the same click listener and decorators.
     */
    CloudTagController cloudTag;
    /**
     * Display config per node id, read by bindTags for the tag wrappers and tracking titles; it
     * may be null or empty.
     */
    Map<String, PoiFilterConfigCell> configCells;
    /**
     * The node stored under "root:external" in the latest filter tree; every tree update replaces
     * it, even with null.
     */
    com.meituan.android.hplus.tendon.list.filter.FilterNode externalFilter;
    /**
     * Source of the data hub streams and of the dispatcher that carries tag clicks.
     */
    TendonListHub listContext;
    /**
     * The "default_status" entry of the latest status map; entries are looked up by node id
     * through FilterUtils.getItem.
     */
    Map<String, FilterItem> statusMap;

    private Context context;
    /**
     * Host for the cloud; refreshVisibility toggles its visibility, and with no container nothing
     * is bound.
     */
    ViewGroup container;

    public TripFilterPresenter(TendonListHub tendonListHub, Context context, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{tendonListHub, context, viewGroup}, this, changeQuickRedirect, false, "13b5c347181dc16702ffc49c75aac447", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tendonListHub, context, viewGroup}, this, changeQuickRedirect, false, "13b5c347181dc16702ffc49c75aac447", new Class[]{TendonListHub.class, Context.class, ViewGroup.class}, Void.TYPE);
            // When PatchProxy redirects the constructor, every field stays unset and nothing is
            // subscribed.
            return;
        }
        this.listContext = tendonListHub;
        this.context = context;
        this.container = viewGroup;
        // The three subscriptions are set up as one unit that can be redirected as a whole.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07cbbef2a918b74dd396e9c9260d17be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Filter tree: builds the tag cloud for the external filter node
            this.listContext.getDataHub().getObservable("data_key_of_filter_origin", Map.class).subscribe(new Action1<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Map map) {
                    if (!PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "12fa1526a68b8d268059ea39413e6e46", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        // A null tree is ignored, and the previous externalFilter stays.
                        if (map != null) {
                            TripFilterPresenter.this.externalFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) map.get("root:external");
                            // This early return also skips refreshVisibility, so the container
                            // keeps whatever visibility it had.
                            if (TripFilterPresenter.this.externalFilter == null || TravelCompatUtils.isCollectionEmpty(TripFilterPresenter.this.externalFilter.getChildren()) || TripFilterPresenter.this.container == null) {
                                return;
                            }
                            TripFilterPresenter tripFilterPresenter = TripFilterPresenter.this;
                            if (!PatchProxy.isSupport(new Object[0], tripFilterPresenter, TripFilterPresenter.changeQuickRedirect, false, "b9e84055fb1b911a6e423a8ce26f4380", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                // Built lazily so the decorators are added only once.
                                if (tripFilterPresenter.cloudTag == null) {
                                    tripFilterPresenter.cloudTag = new CloudTagController(new OnItemClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onItemClick(View view, int position, int extra, Object data) {
                                            if (!PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), 1, null}, this, changeQuickRedirect, false, "63eb279144f940f009215936409f3680", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
                                                FilterTagEvent filterTagEvent = new FilterTagEvent();
                                                filterTagEvent.filterKey = "root:external";
                                                // The node is read back from the tapped view's tag,
                                                // so each tag view must carry its FilterNode under
                                                // this id.
                                                filterTagEvent.filterId = ((com.meituan.android.hplus.tendon.list.filter.FilterNode) view.getTag(R.id.trip_hplus_tag_id)).getId();
                                                // The click only sends a signal; this presenter
                                                // changes no filter state itself.
                                                TripFilterPresenter.this.listContext.getDispatcher().sendSignal(new TaskSignal("/external_filter/external_tag_click", filterTagEvent));
                                            } else {
                                                PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), 1, null}, this, changeQuickRedirect, false, "63eb279144f940f009215936409f3680", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
                                            }
                                        }
                                    });
                                    tripFilterPresenter.cloudTag.addDecorator(new TagStateDecorator());
                                    tripFilterPresenter.cloudTag.addDecorator(new TagItemDecorator());
                                }
                                // Runs on every tree update, also when the controller already
                                // existed, so new children are rendered.
                                tripFilterPresenter.bindTags();
                            } else {
                                PatchProxy.accessDispatch(new Object[0], tripFilterPresenter, TripFilterPresenter.changeQuickRedirect, false, "b9e84055fb1b911a6e423a8ce26f4380", new Class[0], Void.TYPE);
                            }
                            // Called after bindTags so the status is applied to the tags just
                            // bound.
                            TripFilterPresenter.refreshVisibility(TripFilterPresenter.this);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "12fa1526a68b8d268059ea39413e6e46", new Class[]{Map.class}, Void.TYPE);
                    }
                }
            });
            // Filter status: decides whether the tag cloud is shown
            this.listContext.getDataHub().getObservable("data_key_of_filter_status", Map.class).subscribe(new Action1<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Map map) {
                    if (!PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "cfe1f5a5aa1961527f5d53a2f0b8dfaa", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        // Replaced on every status update; a missing entry leaves statusMap null,
                        // which hides the container.
                        TripFilterPresenter.this.statusMap = (Map) map.get("default_status");
                        TripFilterPresenter.refreshVisibility(TripFilterPresenter.this);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "cfe1f5a5aa1961527f5d53a2f0b8dfaa", new Class[]{Map.class}, Void.TYPE);
                    }
                }
            });
            // Display config of the external filter cells
            this.listContext.getDataHub().getObservable("external_config_data", Map.class).subscribe(new Action1<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Map map) {
                    if (!PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "5be3dcd36f602db48cf20c6c6767bfbd", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        // Stored even when empty; an empty config triggers no rebind, but later
                        // binds use what was stored.
                        TripFilterPresenter.this.configCells = map;
                        if (!TravelCompatUtils.isMapEmpty(TripFilterPresenter.this.configCells)) {
                            TripFilterPresenter.this.bindTags();
                            // Visibility is refreshed here only when a status has already arrived;
                            // otherwise the status handler does it.
                            if (!TravelCompatUtils.isMapEmpty(TripFilterPresenter.this.statusMap)) {
                                TripFilterPresenter.refreshVisibility(TripFilterPresenter.this);
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "5be3dcd36f602db48cf20c6c6767bfbd", new Class[]{Map.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07cbbef2a918b74dd396e9c9260d17be", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static with an explicit presenter so the anonymous handlers can call it. It hides the
     * container when the controller, the status or the external node is missing; otherwise it
     * pushes the status into the cloud before choosing visibility.
     */
    public static void refreshVisibility(TripFilterPresenter tripFilterPresenter) {
        if (PatchProxy.isSupport(new Object[0], tripFilterPresenter, changeQuickRedirect, false, "2a10e74f4cc72b853482b857a064ac00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tripFilterPresenter, changeQuickRedirect, false, "2a10e74f4cc72b853482b857a064ac00", new Class[0], Void.TYPE);
        } else if (tripFilterPresenter.cloudTag == null || TravelCompatUtils.isMapEmpty(tripFilterPresenter.statusMap) || tripFilterPresenter.externalFilter == null) {
            if (tripFilterPresenter.container != null) {
                // The hidden container takes no layout space.
                tripFilterPresenter.container.setVisibility(View.GONE);
            }
        } else {
            // Tag states are updated even when there is no container to show them.
            tripFilterPresenter.cloudTag.updateStatus(tripFilterPresenter.statusMap);
            if (tripFilterPresenter.container != null) {
                FilterItem item = FilterUtils.getItem(tripFilterPresenter.statusMap, tripFilterPresenter.externalFilter.getId());
                // The external root's own status item decides this for the
                // whole cloud.
                if (item.visible) {
                    tripFilterPresenter.container.setVisibility(View.VISIBLE);
                } else {
                    tripFilterPresenter.container.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Renders the external node as the single root of the cloud, then attaches view and click
     * tracking to the result. It does nothing until the controller, the container and an external
     * node with children all exist.
     */
    void bindTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d92a11190ea7e91e650fa79831ba0a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d92a11190ea7e91e650fa79831ba0a0", new Class[0], Void.TYPE);
        } else if (this.cloudTag != null && this.container != null && this.externalFilter != null && !TravelCompatUtils.isCollectionEmpty(this.externalFilter.getChildren())) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.externalFilter);
            // configCells may still be null here when the config stream has not arrived yet.
            this.cloudTag.bindData(arrayList, FilterConfigFactory.buildCloudTagWrappers(this.externalFilter, this.configCells), this.container);
            // The cloud view is looked up inside the container after bindData, so the tracking
            // targets the views just bound.
            ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.trip_hplus_tag_cloud_id);
            IcebergTracker.viewEvent(viewGroup).bid("b_zu9bsk81").cid("poilist_travel_all").channel("travel");
            // Extras are reset on each bind, before the per-tag values are set.
            IcebergTracker.extras(viewGroup).reset();
            // Tracking for every tag, labelled with the configured cell name
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                IcebergTracker.clickEvent(childAt).bid("b_nm2180ox").cid("poilist_travel_all").channel("travel");
                com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode = (com.meituan.android.hplus.tendon.list.filter.FilterNode) childAt.getTag(R.id.trip_hplus_tag_id);
                // Tags with no node or no config entry get click tracking but no title.
                if (filterNode != null && this.configCells != null) {
                    PoiFilterConfigCell poiFilterConfigCell = this.configCells.get(filterNode.getId());
                    if (poiFilterConfigCell != null) {
                        IcebergTracker.extras(childAt).put("title", poiFilterConfigCell.name);
                    }
                }
            }
        }
    }
}
