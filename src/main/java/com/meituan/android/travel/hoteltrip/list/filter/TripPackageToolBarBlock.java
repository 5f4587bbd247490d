/*
 * A toolbar view with four tabs (sort, category, hotel star, advanced filter) that opens selector
 * popups through a HotelFilterController and turns the user's choices back into filter updates and
 * statistics events. A click first closes any open popup. An optional ClickInterceptor may then
 * swallow it; otherwise the presenter is asked to show the matching dialog and the tab text is
 * highlighted. The dialog callbacks write the chosen key to the presenter, relabel the tab and log
 * an event on the "travel" channel, and notifyDismissed restores the default tab styles.
 * setPresenter has to be called before any click or selection arrives, because those paths use the
 * presenter without a null check.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.filterdialog.SortAndStarAdapter;
import com.meituan.android.travel.trip.filterdialog.TravelAbsoluteDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelAbstractListSelectorDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelExpandableSelectorDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelFilterDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TripCategoryFilterProvider;
import com.meituan.android.travel.trip.filterdialog.TripSortAndStarSelectorDialogFragment;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.ui.adapter.TravelFilterAdapter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TripPackageToolBarBlock extends LinearLayout implements View.OnClickListener, TravelAbsoluteDialogFragment.DismissListener, TravelAbstractListSelectorDialogFragment.ItemSelectListener, TravelExpandableSelectorDialogFragment.SelectionListener, TravelFilterDialogFragment.FilterListener {
    /**
     * Patch hook: each method that passes this field to PatchProxy.isSupport hands the call to the
     * patch and skips its own body when a patch applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a category id to its position for the category statistics events. It is dereferenced
     * without a check, so it must be set before a category is picked.
     */
    TripCategoryFilterProvider categoryHelper;
    TextView categoryText;
    View filterButton;
    private ClickInterceptor filterClickListener;
    private TextView filterNum;
    private TextView filterText;
    private View filterTab;
    private FragmentManager fragmentManager;
    ImageView arrowImage;
    TravelFilterAdapter adapter;
    private Channel channel;
    private Context context;
    /**
     * Written by updateFilterState and read by resetFilterStyles to choose the arrow margin and
     * the filter label colour.
     */
    boolean hasActiveFilter;
    private HotelFilterController presenter;
    private View rootView;
    TextView sortText;
    /**
     * Turns a list position into a sort bean in onItemSelected. It must be set before the sort
     * list reports a pick; starSelector does the same for hotel star.
     */
    SortAndStarAdapter sortSelector;
    TextView starText;
    SortAndStarAdapter starSelector;

    public interface ClickInterceptor {
        /** Returns true when the click is handled and the default dialog must not open. */
        boolean onInterceptClick(View view);
    }

    /**
     * Static accessor that the anonymous statistics maps use to read presenter.categoryId at the
     * moment each map is built.
     */
    public static HotelFilterController getPresenter(TripPackageToolBarBlock tripPackageToolBarBlock) {
        return tripPackageToolBarBlock.presenter;
    }

    /** Joins the keys of the filter with commas, for statistics. */
    public static String joinFilterKeys(TripPackageToolBarBlock tripPackageToolBarBlock, QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, tripPackageToolBarBlock, changeQuickRedirect, false, "8b870968b4f69aa5cd246a343c68e583", 4611686018427387904L, new Class[]{QueryFilter.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{queryFilter}, tripPackageToolBarBlock, changeQuickRedirect, false, "8b870968b4f69aa5cd246a343c68e583", new Class[]{QueryFilter.class}, String.class);
        }
        // A comma is appended after every key, and the substring drops the last one. For example,
        // keys a and b give "a,b", and an empty filter gives "" because a length of 0 selects
        // substring(0, 0).
        StringBuffer stringBuffer = new StringBuffer();
        // The double cast views the filter's entries as raw Map.Entry so that keys of any type can
        // be appended, in the filter's own iteration order.
        Set<Map.Entry> entrySet = (Set<Map.Entry>) (Set) queryFilter.entrySet();
        for (Map.Entry entry : entrySet) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(",");
        }
        return stringBuffer.substring(0, stringBuffer.length() > 0 ? stringBuffer.length() - 1 : 0);
    }

    public TripPackageToolBarBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "a72d540664816f0b4582c5b10e81a8ee", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "a72d540664816f0b4582c5b10e81a8ee", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
        // A second patch hook guards the view setup. When it dispatches, the constructor returns
        // with fragmentManager set but no views bound.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d030173d5ec073720f39f44a30c310fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d030173d5ec073720f39f44a30c310fc", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__list_toolbar_divider));
        setShowDividers(2);
        // Inflating with this as the root attaches the layout to the block and returns the block
        // itself, so rootView is this view and the findViewById calls search its new children.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__trippackage_toolbar_block_layout, this);
        this.filterTab = this.rootView.findViewById(R.id.filterTab);
        this.filterButton = this.rootView.findViewById(R.id.filter);
        this.sortText = (TextView) this.rootView.findViewById(R.id.sort);
        this.categoryText = (TextView) this.rootView.findViewById(R.id.category);
        this.starText = (TextView) this.rootView.findViewById(R.id.star);
        this.filterText = (TextView) this.rootView.findViewById(R.id.filter_text);
        this.filterNum = (TextView) this.rootView.findViewById(R.id.filter_num);
        this.arrowImage = (ImageView) this.rootView.findViewById(R.id.image_arrow);
        // Each tab starts with its default label in fake-bold text; the setters below restore
        // these same labels when a selection is cleared.
        this.sortText.setText(getResources().getString(R.string.trip_travel__package_filter_sort));
        this.sortText.getPaint().setFakeBoldText(true);
        this.categoryText.setText(getResources().getString(R.string.trip_travel__package_filter_category));
        this.categoryText.getPaint().setFakeBoldText(true);
        this.starText.setText(getResources().getString(R.string.trip_travel__package_filter_star));
        this.starText.getPaint().setFakeBoldText(true);
        this.filterText.setText(getResources().getString(R.string.trip_travel__package_filter_filter));
        this.filterText.getPaint().setFakeBoldText(true);
        this.sortText.setOnClickListener(this);
        this.categoryText.setOnClickListener(this);
        this.starText.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        // Tabs start disabled until setFilterEnable(true) is called. resetFilterStyles then runs
        // with hasActiveFilter still false, giving the 6dp arrow margin and normal colours, and
        // updateFilterState(null) hides the count badge.
        setFilterEnable(false);
        resetFilterStyles();
        updateFilterState(null);
        // All four selection callbacks write their statistics events to this channel.
        this.channel = Statistics.getChannel("travel");
    }

    public void setPresenter(HotelFilterController hotelFilterController) {
        this.presenter = hotelFilterController;
    }

    /**
     * Enables or disables the four clickable tabs together; the count badge and the arrow image
     * are left as they are.
     */
    public void setFilterEnable(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2acead6627fec09b8fdeca9d121be02f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2acead6627fec09b8fdeca9d121be02f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.sortText.setEnabled(enabled);
        this.categoryText.setEnabled(enabled);
        this.starText.setEnabled(enabled);
        this.filterButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e9e7d7118fbe25138734cb99a883c0f3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e9e7d7118fbe25138734cb99a883c0f3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The open popup is dismissed before anything else, so switching tabs closes the previous
        // popup even when the interceptor consumes the click.
        dismissAbsoluteDialog();
        // A null interceptor, or one that returns false, lets the default dialog open; ids other
        // than the four tabs do nothing beyond the dismiss.
        if (this.filterClickListener == null || !this.filterClickListener.onInterceptClick(view)) {
            int id = view.getId();
            // Each branch passes a dialog key to the presenter and highlights that tab, and
            // notifyDismissed later reverts the highlight. onItemSelected matches tagName against
            // the same "sort" and "hotel_star" strings.
            if (id == R.id.sort) {
                this.presenter.showDialog("sort");
                this.sortText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_select_color));
            } else if (id == R.id.category) {
                this.presenter.showDialog("category");
                this.categoryText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_select_color));
            } else if (id == R.id.star) {
                this.presenter.showDialog("hotel_star");
                this.starText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_select_color));
            } else if (id == R.id.filter) {
                this.presenter.showDialog("advanced_filter");
                this.filterText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_select_color));
            }
        }
    }

    public final void dismissAbsoluteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfae9ecd403d054b72672d1e3c1d3bbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfae9ecd403d054b72672d1e3c1d3bbc", new Class[0], Void.TYPE);
        } else if (this.fragmentManager != null) {
            Fragment fragment = this.fragmentManager.findFragmentByTag("dialog");
            if (fragment instanceof TravelAbsoluteDialogFragment) {
                // An IllegalStateException from dismissing is caught and ignored, so the click
                // carries on to open the next dialog.
                try {
                    ((TravelAbsoluteDialogFragment) fragment).dismissFragment();
                } catch (IllegalStateException e) {
                }
            }
        }
    }

    /** Shows the fragment as a popup placed right below the filter tab. */
    void showDialog(Fragment fragment, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragment, tag}, this, changeQuickRedirect, false, "0fc4319ac691b5f9dfd76a86d2c2b7f3", 4611686018427387904L, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, tag}, this, changeQuickRedirect, false, "0fc4319ac691b5f9dfd76a86d2c2b7f3", new Class[]{Fragment.class, String.class}, Void.TYPE);
            return;
        }
        // getLocationOnScreen gives the tab's top-left corner in screen pixels, and adding the
        // height gives its bottom edge; for example, a top of 300 and a height of 88 put 388 under
        // "y".
        int[] location = new int[2];
        this.filterTab.getLocationOnScreen(location);
        int height = location[1] + this.filterTab.getHeight();
        // The caller's existing arguments are kept and extended rather than replaced, so any
        // values already set on the fragment survive.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putInt("y", height);
        arguments.putString("popup", tag);
        fragment.setArguments(arguments);
        // Unlike dismissAbsoluteDialog, this needs a non-null fragmentManager.
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The transaction goes on the back stack under the tab key, so Back pops the popup.
        // replace() swaps out whatever is in the R.id.dialog container, and the "dialog" tag is
        // what dismissAbsoluteDialog later finds.
        transaction.addToBackStack(tag);
        transaction.replace(R.id.dialog, fragment, "dialog").commit();
    }

    @Override
    public final void onItemSelected(TravelAbstractListSelectorDialogFragment travelAbstractListSelectorDialogFragment, int i) {
        if (PatchProxy.isSupport(new Object[]{travelAbstractListSelectorDialogFragment, new Integer(i)}, this, changeQuickRedirect, false, "dc8735303ab720bab3483096d06024b3", 4611686018427387904L, new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelAbstractListSelectorDialogFragment, new Integer(i)}, this, changeQuickRedirect, false, "dc8735303ab720bab3483096d06024b3", new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE}, Void.TYPE);
        } else if (travelAbstractListSelectorDialogFragment instanceof TripSortAndStarSelectorDialogFragment) {
            if (TextUtils.equals("sort", ((TripSortAndStarSelectorDialogFragment) travelAbstractListSelectorDialogFragment).tagName)) {
                TravelSortAndStarBean sortBean = this.sortSelector.getSortBean(i);
                if (sortBean != null) {
                    // The bean's selectKey is the value sent as the filter, while its name only
                    // labels the tab.
                    this.presenter.updateFilter("sort", sortBean.selectKey);
                    setSortName(sortBean.name);
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "0102100305";
                    eventInfo.val_cid = this.context.getString(R.string.trip_travel__around_list_cid);
                    eventInfo.val_act = this.context.getString(R.string.trip_travel__around_list_select_sort_act);
                    final TravelSortAndStarBean travelSortAndStarBean = sortBean;
                    // val_lab carries the chosen sort name, while the custom map stores the
                    // presenter's current categoryId under the same "sort" key.
                    eventInfo.val_lab = new HashMap<String, Object>() {
                        {
                            put("sort", travelSortAndStarBean.name);
                        }
                    };
                    BusinessInfo businessInfo = new BusinessInfo();
                    businessInfo.custom = new HashMap<String, Object>() {
                        {
                            put("sort", String.valueOf(TripPackageToolBarBlock.getPresenter(TripPackageToolBarBlock.this).categoryId));
                        }
                    };
                    eventInfo.val_val = businessInfo;
                    this.channel.writeEvent(eventInfo);
                }
            } else if (TextUtils.equals("hotel_star", ((TripSortAndStarSelectorDialogFragment) travelAbstractListSelectorDialogFragment).tagName)) {
                TravelSortAndStarBean starBean = this.starSelector.getSortBean(i);
                if (starBean != null) {
                    this.presenter.updateFilter("hotel_star", starBean.selectKey);
                    // selectKey is passed as well, so a "-1" key shows the default star label
                    // instead of the bean's name.
                    setStarName(starBean.selectKey, starBean.name);
                }
            }
        }
    }

    @Override
    public final void onGroupSelected(TravelExpandableSelectorDialogFragment travelExpandableSelectorDialogFragment, Object obj) {
        if (PatchProxy.isSupport(new Object[]{travelExpandableSelectorDialogFragment, obj}, this, changeQuickRedirect, false, "a8f5f76bae1663bde3b70a5ec2499e68", 4611686018427387904L, new Class[]{TravelExpandableSelectorDialogFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelExpandableSelectorDialogFragment, obj}, this, changeQuickRedirect, false, "a8f5f76bae1663bde3b70a5ec2499e68", new Class[]{TravelExpandableSelectorDialogFragment.class, Object.class}, Void.TYPE);
        } else if (obj instanceof TripListCategory) {
            TripListCategory tripListCategory = (TripListCategory) obj;
            this.presenter.updateFilter("category", String.valueOf(tripListCategory.id));
            setCategoryName(tripListCategory.id, tripListCategory.name);
            long categoryId = tripListCategory.id;
            int[] findPosition = this.categoryHelper.findPosition(categoryId);
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102100307";
            eventInfo.val_cid = this.context.getString(R.string.trip_travel__around_list_cid);
            eventInfo.val_act = this.context.getString(R.string.trip_travel__around_list_select_cate_act);
            final long selectedId = categoryId;
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("category", String.valueOf(selectedId));
                }
            };
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    // The label map holds the category id, while this map holds findPosition's
                    // first element, so the two values in the event can differ.
                    put("category", String.valueOf(findPosition[0]));
                }
            };
            eventInfo.val_val = businessInfo;
            this.channel.writeEvent(eventInfo);
        }
    }

    @Override
    public final void onChildSelected(TravelExpandableSelectorDialogFragment travelExpandableSelectorDialogFragment, Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{travelExpandableSelectorDialogFragment, obj, obj2}, this, changeQuickRedirect, false, "a0a69758430f595a786e7ea0fd034619", 4611686018427387904L, new Class[]{TravelExpandableSelectorDialogFragment.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelExpandableSelectorDialogFragment, obj, obj2}, this, changeQuickRedirect, false, "a0a69758430f595a786e7ea0fd034619", new Class[]{TravelExpandableSelectorDialogFragment.class, Object.class, Object.class}, Void.TYPE);
        } else if (obj2 instanceof TripListCategory) {
            TripListCategory tripListCategory = (TripListCategory) obj2;
            this.presenter.updateFilter("category", String.valueOf(tripListCategory.id));
            setCategoryName(tripListCategory.id, tripListCategory.name);
            long childId = tripListCategory.id;
            long parentId = ((TripListCategory) obj).id;
            int[] findPosition = this.categoryHelper.findPosition(childId);
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102100307";
            eventInfo.val_cid = this.context.getString(R.string.trip_travel__around_list_cid);
            eventInfo.val_act = this.context.getString(R.string.trip_travel__around_list_select_cate_act);
            final long parent = parentId;
            final long child = childId;
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    // The label joins the parent and child ids with an underscore: parent 12 and
                    // child 34 give "12_34". The custom map joins the first two findPosition
                    // elements the same way.
                    put("childId", parent + "_" + child);
                }
            };
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    put("childId", findPosition[0] + "_" + findPosition[1]);
                }
            };
            eventInfo.val_val = businessInfo;
            this.channel.writeEvent(eventInfo);
        }
    }

    @Override
    public final void onFilterSelected(final QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, this, changeQuickRedirect, false, "23127cb534faeb3f3e9f1e2be74d7edd", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, this, changeQuickRedirect, false, "23127cb534faeb3f3e9f1e2be74d7edd", new Class[]{QueryFilter.class}, Void.TYPE);
            return;
        }
        updateFilterState(queryFilter);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102100309";
        eventInfo.val_cid = this.context.getString(R.string.trip_travel__around_list_cid);
        eventInfo.val_act = this.context.getString(R.string.trip_travel__around_list_select_filter_act);
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("filter", TripPackageToolBarBlock.joinFilterKeys(TripPackageToolBarBlock.this, queryFilter));
            }
        };
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("filter", String.valueOf(TripPackageToolBarBlock.getPresenter(TripPackageToolBarBlock.this).categoryId));
            }
        };
        eventInfo.val_val = businessInfo;
        this.channel.writeEvent(eventInfo);
        HotelFilterController hotelFilterController = this.presenter;
        // This part applies the filter to the presenter and is guarded by the presenter's own
        // patch hook, so a patch there skips only the presenter update.
        if (PatchProxy.isSupport(new Object[]{queryFilter}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "944f8d4b047a20e38b49adb3ad1afe7e", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "944f8d4b047a20e38b49adb3ad1afe7e", new Class[]{QueryFilter.class}, Void.TYPE);
        } else if ((CollectionUtils2.isEmpty(hotelFilterController.baseFilters) && !CollectionUtils2.isEmpty(queryFilter)) || (!CollectionUtils2.isEmpty(hotelFilterController.baseFilters) && !queryFilter.equals(hotelFilterController.baseFilters))) {
            hotelFilterController.baseFilters = queryFilter;
            if (hotelFilterController.filterListener != null) {
                // The base filters are put first and the selected filters over them, so on a
                // shared key the selected value wins; for example, a base sort=1 with a selected
                // sort=2 sends sort=2.
                QueryFilter mergedFilter = new QueryFilter();
                mergedFilter.putAll(hotelFilterController.baseFilters);
                mergedFilter.putAll(hotelFilterController.selectedFilters);
                hotelFilterController.filterListener.onFilterChanged(mergedFilter);
            }
        }
    }

    public final void updateFilterState(QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, this, changeQuickRedirect, false, "1316e928e03b73d25cdfb6bee334841f", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, this, changeQuickRedirect, false, "1316e928e03b73d25cdfb6bee334841f", new Class[]{QueryFilter.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(queryFilter)) {
            this.filterNum.setVisibility(View.GONE);
            this.hasActiveFilter = false;
            this.filterText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_normal_color));
        } else {
            this.filterNum.setVisibility(View.VISIBLE);
            this.hasActiveFilter = true;
            this.filterText.setTextColor(getResources().getColor(R.color.trip_travel__poicell_text_blue));
            this.filterNum.setText(String.valueOf(queryFilter.size()));
        }
    }

    @Override
    public final void notifyDismissed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e9d8c4b54bf7cb426fab56a7ae516c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e9d8c4b54bf7cb426fab56a7ae516c0", new Class[0], Void.TYPE);
        } else {
            resetFilterStyles();
        }
    }

    private void resetFilterStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a76a8ecfc23dd7b22960985c1082e0c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a76a8ecfc23dd7b22960985c1082e0c0", new Class[0], Void.TYPE);
            return;
        }
        // The 0 arguments leave the left, top and bottom drawables empty, so each tab keeps only
        // the down-arrow selector on its right.
        this.sortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_down_selector, 0);
        this.categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_down_selector, 0);
        this.starText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__jj_list_filter_arrow_down_selector, 0);
        this.arrowImage.setImageResource(R.drawable.trip_travel__jj_list_filter_arrow_down_selector);
        ((RelativeLayout.LayoutParams) this.arrowImage.getLayoutParams()).leftMargin = this.hasActiveFilter ? CollectionUtils2.dp2px(15) : CollectionUtils2.dp2px(6);
        this.sortText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_normal_color));
        this.categoryText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_normal_color));
        this.starText.setTextColor(getResources().getColor(R.color.trip_travel__jj_list_filter_text_normal_color));
        // The filter label stays blue while a filter is active, so dismissing a popup does not
        // hide the active-filter cue.
        this.filterText.setTextColor(this.hasActiveFilter ? getResources().getColor(R.color.trip_travel__poicell_text_blue) : getResources().getColor(R.color.trip_travel__jj_list_filter_text_normal_color));
    }

    public void setSortName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "e49dfa242ee16e1c1b164d0c778bc25b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "e49dfa242ee16e1c1b164d0c778bc25b", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(name)) {
            this.sortText.setText(getResources().getString(R.string.trip_travel__package_filter_sort));
        } else {
            this.sortText.setText(name);
        }
    }

    public final void setStarName(String selectKey, String name) {
        if (PatchProxy.isSupport(new Object[]{selectKey, name}, this, changeQuickRedirect, false, "e36d1ae686a1c239178d01529f3c71b3", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectKey, name}, this, changeQuickRedirect, false, "e36d1ae686a1c239178d01529f3c71b3", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(name) || TextUtils.equals("-1", selectKey)) {
            this.starText.setText(getResources().getString(R.string.trip_travel__package_filter_star));
        } else {
            this.starText.setText(name);
        }
    }

    public final void setCategoryName(long categoryId, String name) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), name}, this, changeQuickRedirect, false, "f0115a3e8358f903fdb65690eec00b33", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId), name}, this, changeQuickRedirect, false, "f0115a3e8358f903fdb65690eec00b33", new Class[]{Long.TYPE, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(name) || categoryId == -1) {
            this.categoryText.setText(getResources().getString(R.string.trip_travel__package_filter_category));
        } else {
            this.categoryText.setText(name);
        }
    }

    /**
     * Sets the interceptor that onClick consults; passing null restores the default dialog
     * behaviour.
     */
    public void setOnFilterClickListener(ClickInterceptor clickInterceptor) {
        this.filterClickListener = clickInterceptor;
    }
}
