package com.meituan.android.travel.trip.list.toolbar;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;

import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.filterdialog.TravelCategoryDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelFilterDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelSortSelectorDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TripListAreaDialogNewFragment;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives the trip list tool bar (toolBarBlock): its item clicks open the pickers or toggle the
 * today filter, its labels follow the query, and the listeners hear of the chosen category, tab,
 * query and filter.
 */
public class ToolBarPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final String KEY_TODAY = "today";
    public final Context context;
    public final LoaderManager loaderManager;
    public final FragmentManager fragmentManager;
    public Query query = new Query();
    public TemplateTab selectedTab;
    public long cityId;
    public Place toPlace;
    public boolean detached;
    public boolean enabled = true;
    public Map<String, Boolean> hotRedShown = new HashMap<>();
    public Map<String, String> filterParams = new LinkedHashMap<>();
    public TripListToolBarBlock toolBarBlock;
    public ToolBarViewModel viewModel;
    public final ToolBarModel toolBarModel = new ToolBarModel();
    public final FilterState filterState = new FilterState();
    public final FilterBar filterBar = new FilterBar();
    public TripListToolBarBlock.CategorySelectListener categorySelectListener;
    public TripListToolBarBlock.FilterQueryListener filterQueryListener;
    public TripListToolBarBlock.QueryListener queryListener;
    public TripListToolBarBlock.TabSelectListener tabSelectListener;
    public ToolbarCallback toolbarCallback;

    /** Told when the sort and filter picked in the filter picker are applied. */
    public interface ToolbarCallback {
        void onSortFilterApplied();
    }

    public ToolBarPresenter(Context context, LoaderManager loaderManager, FragmentManager fragmentManager) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.fragmentManager = fragmentManager;
    }

    /** The around-travel category, parent of the nearby trip categories. */
    public static final long NEARBY_CATE_ID = 195L;

    /** Whether the category is the nearby (around-travel) one, whose lists go by distance. */
    public static boolean isNearbyCate(long cateId) {
        return cateId == NEARBY_CATE_ID;
    }

    /** The hotel-trip categories, whose lists the hotel-trip list shows. */
    public static boolean isHotelTripCategory(long cateId) {
        return TripListHelper.isSpecialCateId(cateId);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.toolBarBlock != null) {
            this.toolBarBlock.setCateViewEnable(enabled);
            this.toolBarBlock.setAreaViewEnable(enabled);
            this.toolBarBlock.setSortViewEnable(enabled);
            this.toolBarBlock.setFilterViewEnable(enabled);
        }
    }

    public void setToPlace(Place place) {
        this.toPlace = place;
    }

    /** Shows the query's filter count and today state on the bar. */
    public void refreshFilterViews() {
        if (this.toolBarBlock == null) {
            return;
        }
        QueryFilter filter = this.query == null ? null : this.query.getFilter();
        this.toolBarBlock.updateFilterView(filter);
        this.toolBarBlock.setTodaySelected(filter != null && filter.containsKey(KEY_TODAY));
    }

    /** Shows the tab's filter and today items as the filter params allow. */
    public void updateTab(TemplateTab tab) {
        this.selectedTab = tab;
        if (this.toolBarBlock != null) {
            this.toolBarBlock.setFilterViewVisibility(!this.filterParams.isEmpty());
            this.toolBarBlock.setTodayViewVisibility(this.filterParams.containsKey(KEY_TODAY));
        }
    }

    /** An item of the bar was tapped: "category", "area", "sort", "filter" or "today". */
    public void onToolBarItemClick(String item) {
        if (!this.enabled || this.toolBarBlock == null) {
            return;
        }
        switch (item) {
            case "category":
                this.toolBarBlock.showPopupFragment(new TravelCategoryDialogFragment(), item);
                break;
            case "area":
                TripListAreaDialogNewFragment areaFragment = new TripListAreaDialogNewFragment();
                areaFragment.areaSelector = this.toolBarBlock.todayDialog;
                this.toolBarBlock.showPopupFragment(areaFragment, item);
                break;
            case "sort":
                this.toolBarBlock.showPopupFragment(new TravelSortSelectorDialogFragment(), item);
                break;
            case "filter":
                this.toolBarBlock.showPopupFragment(new TravelFilterDialogFragment(), item);
                break;
            case "today":
                toggleToday();
                break;
            default:
                break;
        }
    }

    /** Adds the today filter to the query, or takes it away, and asks for the list again. */
    void toggleToday() {
        QueryFilter filter = this.query.getFilter() == null ? new QueryFilter() : this.query.getFilter();
        if (filter.containsKey(KEY_TODAY)) {
            filter.remove(KEY_TODAY);
        } else {
            filter.put(KEY_TODAY, String.valueOf(this.filterParams.containsKey(KEY_TODAY) ? this.filterParams.get(KEY_TODAY) : "1"));
        }
        this.query.setFilter(filter.isEmpty() ? null : filter);
        refreshFilterViews();
        if (this.filterQueryListener != null) {
            this.filterQueryListener.onFilterQuery(this.query);
        }
    }

    /** The state of the filter picker: the tab picked in it and the filter items offered. */
    public static class FilterState {
        public TemplateTab pendingTab;
        public Map<String, String> filterConfig = new LinkedHashMap<>();

        /** The label of the query's sort; "智能排序" for the default sort. */
        public String getSortText(Context context, Query query) {
            Query.Sort sort = query == null ? null : query.getSort();
            if (sort == null || sort == Query.Sort.defaults || TextUtils.isEmpty(sort.getKey())) {
                return "智能排序";
            }
            return sort == Query.Sort.distance ? "离我最近" : sort.getKey();
        }
    }

    /** The filter and today items of the bar. */
    public class FilterBar {
        /** Back to no filter and no today. */
        public void reset() {
            if (toolBarBlock != null) {
                toolBarBlock.updateFilterView(null);
                toolBarBlock.setTodaySelected(false);
            }
        }

        public void hideToday() {
            if (toolBarBlock != null) {
                toolBarBlock.setTodayViewVisibility(false);
            }
        }
    }
}
