/*
 * Builds and refreshes the map page's lower area: a horizontal row of filter chips, two map icons
 * and a draggable drawer listing POIs. createView inflates the layout, finds the views and
 * attaches this package's listener classes, which reach the block's fields and presenter through
 * the static accessors below. onViewReady applies the PoiAndFilterModel's PoiFilterState only
 * while the model's needRefresh is set. It runs the flagged steps in the order flagTwo, flagThree,
 * flagOne, flagFour, clearing each flag and then needRefresh. The filter selection is shared with
 * the presenter as a comma-joined string under one whiteboard key, written both here and by
 * FilterItemClickListener.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.utils.CollectionUtils2;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.android.travel.widgets.TravelDrawerLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PoiFilterBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter behind drawerBody; its selected index drives scrollToSelection and the drawer
     * status in onViewReady.
     */
    private PoiListAdapter poiAdapter;
    private PoiFilterAdapter filterAdapter;
    private RecyclerView filterRecycler;
    private ImageView locIcon;
    private ImageView destIcon;
    private ImageView locLogo;
    private FrameLayout filterParent;

    private ListView drawerBody;
    private TextView headerTitle;
    private TravelDrawerLayout drawerLayout;
    /**
     * The filter chips shown in filterRecycler. The same list object is handed to filterAdapter
     * and read by FilterItemClickListener, so their setSelected calls change these very items. It
     * is null after a flagTwo reset and may stay null when the search data has no filters.
     */
    private List<IconLabelView.SelectedIconLabelData> filterList;

    // Accessors used by the listener classes of this block.
    public static BasePresenter getDestPresenter(PoiFilterBlock block) {
        // Every presenter accessor here returns the same getPresenter() result; the separate names
        // only tell the callers apart.
        return block.getPresenter();
    }

    public static String serializeFilterTypes(PoiFilterBlock block, List list) {
        return block.serializeSelectedTypes(list);
    }

    public static BasePresenter getLocPresenter(PoiFilterBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getDrawerPresenter(PoiFilterBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getPoiPresenter(PoiFilterBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getHotScenePresenter(PoiFilterBlock block) {
        return block.getPresenter();
    }

    public static List getFilterTypes(PoiFilterBlock block) {
        // Returns the field itself, so callers change the block's own items.
        return block.filterList;
    }

    public static PoiFilterAdapter getFilterAdapter(PoiFilterBlock block) {
        return block.filterAdapter;
    }

    public static BasePresenter getFilterPresenter(PoiFilterBlock block) {
        return block.getPresenter();
    }

    public static PoiListAdapter getPoiAdapter(PoiFilterBlock block) {
        return block.poiAdapter;
    }

    public static ListView getDrawerBody(PoiFilterBlock block) {
        return block.drawerBody;
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the model that onViewReady casts getModel() to, so a redirected result must
        // also be a PoiAndFilterModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c36aae78ab49871fedbea8f901b233c", 4611686018427387904L, new Class[0], PoiAndFilterModel.class) ? (PoiAndFilterModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c36aae78ab49871fedbea8f901b233c", new Class[0], PoiAndFilterModel.class) : new PoiAndFilterModel();
    }

    public PoiFilterBlock(Context context) {
        super(context);
        // The body only offers PatchProxy a hook after super(context) and sets no fields, so every
        // view stays null until createView runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6ce622a8f8f875c87a8dea1a5db0d2bc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6ce622a8f8f875c87a8dea1a5db0d2bc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b088c02c3ed14a7e9cec258c23eb933a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b088c02c3ed14a7e9cec258c23eb933a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot set to false: viewGroup supplies only the layout parameters,
        // and the container is returned unattached.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__poi_filter_view, viewGroup, false);
        // When this inner redirect applies, all of the lookup and wiring below is skipped, leaving
        // the view and adapter fields null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "449fa199cc4d0bef7b543aeb80d67cc0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "449fa199cc4d0bef7b543aeb80d67cc0", new Class[0], Void.TYPE);
        } else {
            this.drawerLayout = (TravelDrawerLayout) this.container.findViewById(R.id.drawer_layout);
            // The header and body are looked up inside drawerLayout, so they must be descendants
            // of the drawer in the layout.
            this.headerTitle = (TextView) this.drawerLayout.findViewById(R.id.header_title);
            this.drawerBody = (ListView) this.drawerLayout.findViewById(R.id.trip_travel__drawer_body);
            this.filterParent = (FrameLayout) this.container.findViewById(R.id.filter_parent);
            this.filterRecycler = (RecyclerView) this.container.findViewById(R.id.filter_recycleview);
            this.destIcon = (ImageView) this.container.findViewById(R.id.dest_loc_icon);
            // Each listener keeps a reference to this block and reaches its presenter through the
            // static accessors.
            this.destIcon.setOnClickListener(new DestIconClickListener(this));
            this.locIcon = (ImageView) this.container.findViewById(R.id.loc_icon);
            this.locIcon.setOnClickListener(new LocIconClickListener(this));
            this.locLogo = (ImageView) this.container.findViewById(R.id.loc_logo);
            // The logo is loaded once per view creation from a fixed address, unlike the two
            // icons, which are reloaded from the search data on each flagThree refresh.
            CollectionUtils2.loadImage(getContext2(), "http://cdn.example/3cda6957d1c7224f92c5941171707a323521.png", this.locLogo);
            // Sets the drawer's semi height to the pixel height of one hot-scene POI item.
            this.drawerLayout.setBodySemiHeight(getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hot_scene_poi_item_height));
            this.drawerLayout.setOnStatusChangeListener(new DrawerStatusListener(this));
            this.poiAdapter = new PoiListAdapter(getContext2());
            // Both click paths of the POI list lead to the presenter: row taps become a
            // PoiSelectionAction, and hot-scene taps become a HotScenePoiAction.
            this.poiAdapter.listener = new PoiItemClickListener(this);
            this.poiAdapter.poiViewClickListener = new HotScenePoiClickListener(this);
            this.drawerBody.setAdapter(this.poiAdapter);
            this.filterAdapter = new PoiFilterAdapter(getContext2());
            this.filterAdapter.clickListener = new FilterItemClickListener(this);
            this.filterRecycler.setAdapter(this.filterAdapter);
            // Orientation 0 is RecyclerView's horizontal orientation, and the divider drawable is
            // set to 10dp by 1px.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext2(), 0);
            DividerDrawable dividerDrawable = new DividerDrawable();
            dividerDrawable.width = DisplayUtils.dp2px(getContext2(), 10.0f);
            dividerDrawable.height = 1;
            itemDecoration.setDrawable(dividerDrawable);
            this.filterRecycler.addItemDecoration(itemDecoration);
        }
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f127be06806966711c1cddf21fdf6536", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f127be06806966711c1cddf21fdf6536", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The whole refresh is gated by needRefresh, which is cleared at the end, so a repeated
        // call does nothing until the model is marked again.
        PoiAndFilterModel model = (PoiAndFilterModel) getModel();
        if (model.needRefresh) {
            // The state object is changed in place, so the flags and the title cleared below stay
            // cleared in the model.
            PoiFilterState state = model.getValue();
            TravelDestinationMapSearchData travelDestinationMapSearchData = state.searchData;
            // Reset step: it drops the filter list and folds the drawer, so the emptiness check in
            // the flagThree step can take the reload path.
            if (state.flagTwo) {
                this.filterList = null;
                this.drawerLayout.setStatus(TravelDrawerLayout.Status.FOLD);
                state.flagTwo = false;
            }
            // Main refresh from state.searchData. Each getter is guarded, so a null searchData
            // passes null URLs, a null title and null lists on instead of throwing.
            if (state.flagThree) {
                String locIconUrl = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getLocIconUrl() : null;
                CollectionUtils2.loadImage(getContext2(), locIconUrl, this.locIcon);
                locIconUrl = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getDestIconUrl() : null;
                CollectionUtils2.loadImage(getContext2(), locIconUrl, this.destIcon);
                CharSequence drawerTitle = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getDrawerTitle() : null;
                this.headerTitle.setText(drawerTitle);
                // Filters are rebuilt only when none are held yet or state.title names a requested
                // type; otherwise the current chips keep their selection.
                if (TravelCompatUtils.isCollectionEmpty(this.filterList) || !TextUtils.isEmpty(state.title)) {
                    this.filterList = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getFilterList() : null;
                    if (TravelCompatUtils.isCollectionEmpty(this.filterList)) {
                        // With no filters the row is hidden, the adapter still
                        // gets the empty or null list, and "1" is published.
                        this.filterParent.setVisibility(View.GONE);
                    } else {
                        this.filterParent.setVisibility(View.VISIBLE);
                        Object obj = null;
                        // Selects each item whose type equals state.title and clears the rest. For
                        // example, title b over types a, b, c gives false, true, false.
                        if (!TextUtils.isEmpty(state.title)) {
                            for (IconLabelView.SelectedIconLabelData selectedIconLabelData : this.filterList) {
                                if (TextUtils.equals(selectedIconLabelData.getType(), state.title)) {
                                    selectedIconLabelData.setSelected(true);
                                    obj = 1;
                                } else {
                                    selectedIconLabelData.setSelected(false);
                                }
                            }
                        }
                        // Select the first filter when none matches the requested type
                        if (obj == null) {
                            // The enclosing branch guarantees a non-empty list, so get(0) cannot
                            // fail. With no title the loop did not run, so flags already set on
                            // other items stay, and the first item may end up selected alongside
                            // them.
                            this.filterList.get(0).setSelected(true);
                        }
                    }
                    // The title is consumed here, so the same requested type is not applied again
                    // on the next refresh.
                    state.title = null;
                    PoiFilterAdapter adapter = this.filterAdapter;
                    List<IconLabelView.SelectedIconLabelData> items = this.filterList;
                    if (PatchProxy.isSupport(new Object[]{items}, adapter, PoiFilterAdapter.changeQuickRedirect, false, "421978146ca3791b13185a4669179e81", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{items}, adapter, PoiFilterAdapter.changeQuickRedirect, false, "421978146ca3791b13185a4669179e81", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // This is the same list object as filterList, so later setSelected calls
                        // show up after a notifyDataSetChanged.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                    }
                    // The selection is serialized after it has been settled, so the whiteboard
                    // matches the chips shown.
                    getPresenter().resolveWhiteBoard().putValue("destination_filter_types_wihtebord_data", serializeSelectedTypes(this.filterList));
                }
                List<TravelDestinationMapSearchData.Poi> poiList;
                if (travelDestinationMapSearchData != null) {
                    poiList = travelDestinationMapSearchData.getPoiList();
                } else {
                    poiList = null;
                }
                // The rows are set before scrollToSelection, so its delayed lookup sees the new
                // list.
                if (PatchProxy.isSupport(new Object[]{poiList}, this, changeQuickRedirect, false, "879a60f62046d003e814e8a8ac10701c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiList}, this, changeQuickRedirect, false, "879a60f62046d003e814e8a8ac10701c", new Class[]{List.class}, Void.TYPE);
                } else {
                    this.poiAdapter.setItems(poiList);
                    TravelCompatUtils.remeasureListView(this.drawerBody);
                }
                scrollToSelection();
                // With POIs, a folded drawer opens halfway and dragging is allowed, while a drawer
                // that is already open keeps its status. With no POIs, the drawer folds and
                // dragging is turned off.
                if (!TravelCompatUtils.isCollectionEmpty(poiList)) {
                    if (this.drawerLayout.getStatus() == TravelDrawerLayout.Status.FOLD) {
                        this.drawerLayout.setStatus(TravelDrawerLayout.Status.SEMI_UNFOLDED);
                    }
                    this.drawerLayout.setDraggingEnable(true);
                } else {
                    this.drawerLayout.setStatus(TravelDrawerLayout.Status.FOLD);
                    this.drawerLayout.setDraggingEnable(false);
                }
                this.poiAdapter.setItems(poiList);
                // The favorite and unfavorite icon URLs are copied onto the adapter before the
                // redraw below.
                String favoriteIconUrl = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getPoiFavoriteIconUrl() : null;
                String unfavoriteIconUrl = travelDestinationMapSearchData != null ? travelDestinationMapSearchData.getPoiUnFavoriteIconUrl() : null;
                this.poiAdapter.favoriteImageUrl = favoriteIconUrl;
                this.poiAdapter.unfavoriteImageUrl = unfavoriteIconUrl;
                this.poiAdapter.notifyDataSetChanged();
                state.flagThree = false;
            }
            // Selection step: it opens the drawer halfway and scrolls only when the adapter
            // reports an index of 0 or more; a negative index just redraws the rows.
            if (state.flagOne && state.flagOne) {
                if (this.poiAdapter.findSelectedIndex() >= 0) {
                    this.drawerLayout.setStatus(TravelDrawerLayout.Status.SEMI_UNFOLDED);
                    scrollToSelection();
                }
                this.poiAdapter.notifyDataSetChanged();
                state.flagOne = false;
            }
            // Redraws the POI rows without any other change.
            if (state.flagFour) {
                this.poiAdapter.notifyDataSetChanged();
                state.flagFour = false;
            }
            model.needRefresh = false;
        }
    }

    // Joins the selected filter types with commas, "1" when none is selected
    private String serializeSelectedTypes(List<IconLabelView.SelectedIconLabelData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "768251e31162233d6e150b587f8f3a9d", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "768251e31162233d6e150b587f8f3a9d", new Class[]{List.class}, String.class);
        }
        // Collects getType() of each selected item in list order. For example, a, b, c with a and
        // c selected gives a and c joined by a comma.
        List arrayList = new ArrayList();
        if (!TravelCompatUtils.isCollectionEmpty(list)) {
            for (IconLabelView.SelectedIconLabelData selectedIconLabelData : list) {
                if (selectedIconLabelData.isSelected()) {
                    arrayList.add(selectedIconLabelData.getType());
                }
            }
        }
        // A null or empty input also falls through to the default.
        return !TravelCompatUtils.isCollectionEmpty(arrayList) ? TravelCompatUtils.joinItems(arrayList, ",") : "1";
    }

    private void scrollToSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c79a63b5c0341e25423d09692b80188", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c79a63b5c0341e25423d09692b80188", new Class[0], Void.TYPE);
        } else {
            // The index is read when the Runnable runs, 300 ms after posting, so the selection
            // current at that moment is the one scrolled to.
            this.drawerLayout.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16495367acafb34ffd94515c396f82d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16495367acafb34ffd94515c396f82d0", new Class[0], Void.TYPE);
                        return;
                    }
                    PoiFilterBlock.getDrawerBody(PoiFilterBlock.this).setSelection(PoiFilterBlock.getPoiAdapter(PoiFilterBlock.this).findSelectedIndex());
                }
            }, 300L);
        }
    }
}
