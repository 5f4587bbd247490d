/*
 * Builds the trip list's filter tool bar: a horizontal LinearLayout that inflates category, area,
 * sort, today and filter controls plus a lazily created tab block, and lets a ToolBarPresenter
 * drive it. Clicks become string keys for the presenter, but only after any open popup is
 * dismissed. The presenter opens popups through showPopupFragment, which places them below the bar
 * and tags them "dialog" so the next click can find and close them. Labels come from the shared
 * ToolBarViewModel, while the setters toggle enablement, visibility, icons and the filter count.
 * Detaching from the window flags the presenter as detached and cancels its model's four
 * subscriptions.
 */
package com.meituan.android.travel.trip.list.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.singleton.AdapterSingleton;
import com.meituan.android.travel.singleton.AreaSingleton;
import com.meituan.android.travel.singleton.CategorySingleton;
import com.meituan.android.travel.singleton.FilterSingleton;
import com.meituan.android.travel.singleton.SortSingleton;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.trip.filterdialog.AreaFilterDialog;
import com.meituan.android.travel.trip.filterdialog.CategorySelectorAdapter;
import com.meituan.android.travel.trip.filterdialog.SortFilterDialog;
import com.meituan.android.travel.trip.filterdialog.TodayFilterDialog;
import com.meituan.android.travel.trip.filterdialog.TravelAbsoluteDialogFragment;
import com.meituan.android.travel.trip.list.tab.TripListTabBlock;
import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.android.travel.ui.adapter.ToolBarAdapter;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;

public class TripListToolBarBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Hook read by this class's PatchProxy.isSupport checks; when a method's check succeeds,
     * accessDispatch runs the registered replacement and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView cateView;
    public TextView areaView;
    public TextView sortView;
    public View todayView;
    public RelativeLayout filterView;
    ImageView arrowView;
    private Context context;
    private FrameLayout tabContainer;
    /**
     * Created in the constructor and handed out by getViewModel; refreshSelectedText reads its
     * categoryText and areaText, so this single instance is the shared source of the two labels.
     */
    ToolBarViewModel viewModel;
    /**
     * Must be set through setToolBarPresenter before the first click or detach, because onClick
     * and onDetachedFromWindow dereference it without a null check.
     */
    ToolBarPresenter presenter;
    /**
     * These five collaborators are assigned once in the constructor from the getInstance(context)
     * holders.
     */
    CategorySelectorAdapter categoryDialog;
    SortFilterDialog areaDialog;
    AreaFilterDialog sortDialog;
    TodayFilterDialog todayDialog;
    ToolBarAdapter adapter;
    /**
     * Used to look up, replace and dismiss the popup fragment tagged "dialog".
     */
    private FragmentManager fragmentManager;
    /**
     * Created on first getTabBlock call and reused afterwards.
     */
    private TripListTabBlock tabBlock;
    private ImageView todayTagView;
    private TextView todayTextView;
    /**
     * Carries the optional red-dot drawable at its right edge; it is the same view that
     * updateFilterView finds by R.id.filter_text.
     */
    private TextView filterTextView;

    public TripListToolBarBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        // When a patch handles the constructor, no field below is assigned and no layout is
        // inflated, so the block stays an empty LinearLayout.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fa77219a2c28a4bfea7842613ec7929f", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fa77219a2c28a4bfea7842613ec7929f", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.adapter = AdapterSingleton.getInstance(context);
        this.categoryDialog = CategorySingleton.getInstance(context);
        this.areaDialog = AreaSingleton.getInstance(context);
        this.sortDialog = FilterSingleton.getInstance(context);
        this.todayDialog = SortSingleton.getInstance(context);
        this.viewModel = new ToolBarViewModel();
        // A patch at this point replaces only the inflation and tagging; context, fragmentManager,
        // the singletons and viewModel are already set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a7ccbf1205b56fae273cf25844e1ffc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a7ccbf1205b56fae273cf25844e1ffc", new Class[0], Void.TYPE);
        } else {
            // Passing this as the root attaches the inflated layout to the block itself, so the
            // later findViewById calls on the block reach the same children.
            View inflate = inflate(this.context, R.layout.trip_travel__fragment_toolbar, this);
            this.cateView = (TextView) inflate.findViewById(R.id.category);
            this.areaView = (TextView) inflate.findViewById(R.id.area);
            this.sortView = (TextView) inflate.findViewById(R.id.sort);
            this.todayView = inflate.findViewById(R.id.today);
            this.todayTagView = (ImageView) inflate.findViewById(R.id.today_tag);
            this.todayTextView = (TextView) inflate.findViewById(R.id.today_text);
            this.filterView = (RelativeLayout) inflate.findViewById(R.id.filter);
            this.filterTextView = (TextView) inflate.findViewById(R.id.filter_text);
            this.arrowView = (ImageView) inflate.findViewById(R.id.image_arrow);
            this.tabContainer = (FrameLayout) inflate.findViewById(R.id.tabContainer);
            // Calling getTabBlock here creates the tab block, so every later getTabBlock call
            // returns this instance that is already inside tabContainer.
            this.tabContainer.addView(getTabBlock());
            // A patch on this inner step returns from the constructor and skips only the tracker
            // tags; the views above are already bound.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b52037064d9682525d93253bbd7aca2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b52037064d9682525d93253bbd7aca2", new Class[0], Void.TYPE);
                return;
            }
            // Labels each tappable control for IcebergTracker with a name matching its field.
            IcebergTracker.bindTag(this.cateView, "cateView");
            IcebergTracker.bindTag(this.areaView, "areaView");
            IcebergTracker.bindTag(this.sortView, "sortView");
            IcebergTracker.bindTag(this.filterView, "filterView");
            IcebergTracker.bindTag(this.todayView, "todayView");
        }
    }

    public ToolBarViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Lazy getter: the first call builds a TripListTabBlock with the stored context; later calls
     * return it unchanged.
     */
    public TripListTabBlock getTabBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b6ac579f488856b272a2c19fb23e31a", 4611686018427387904L, new Class[0], TripListTabBlock.class)) {
            return (TripListTabBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b6ac579f488856b272a2c19fb23e31a", new Class[0], TripListTabBlock.class);
        }
        if (this.tabBlock == null) {
            this.tabBlock = new TripListTabBlock(this.context);
        }
        return this.tabBlock;
    }

    /**
     * Plain assignment; the block only forwards clicks, while the presenter decides what each key
     * opens.
     */
    public void setToolBarPresenter(ToolBarPresenter toolBarPresenter) {
        this.presenter = toolBarPresenter;
    }

    /**
     * Sets the sort label directly, unlike category and area, whose text comes from the view
     * model.
     */
    public void setSortViewText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a0a8b193ce7ded597d4b8c88c66c641c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a0a8b193ce7ded597d4b8c88c66c641c", new Class[]{String.class}, Void.TYPE);
        } else {
            this.sortView.setText(str);
        }
    }

    public void setTodayText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d4f1d7798bb421d9749ee9ba4c12ab6e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d4f1d7798bb421d9749ee9ba4c12ab6e", new Class[]{String.class}, Void.TYPE);
        } else {
            this.todayTextView.setText(str);
        }
    }

    /**
     * Copies the view model's categoryText and areaText into the two labels, so whoever changes
     * those fields must call this afterwards for the screen to update.
     */
    public final void refreshSelectedText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7dbd29dc16b020991a32320ebdb4aa43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dbd29dc16b020991a32320ebdb4aa43", new Class[0], Void.TYPE);
            return;
        }
        this.cateView.setText(this.viewModel.categoryText);
        this.areaView.setText(this.viewModel.areaText);
    }

    /**
     * Disabling the area label only changes its enabled state.
     */
    public void setAreaViewEnable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0878e46fdc8f385e4c8fe85a29f295a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0878e46fdc8f385e4c8fe85a29f295a", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.areaView.setEnabled(z);
        }
    }

    public void setSortViewEnable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c95b79d68ddf654741dae82ff061eba", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c95b79d68ddf654741dae82ff061eba", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.sortView.setEnabled(z);
        }
    }

    /**
     * Unlike the other enable setters, this one does nothing when cateView is null, such as when a
     * constructor patch skipped inflation.
     */
    public void setCateViewEnable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0609803a98d9f7dbc30a993e306a1a2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0609803a98d9f7dbc30a993e306a1a2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.cateView != null) {
            this.cateView.setEnabled(z);
        }
    }

    public void setFilterViewEnable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbe0f3e13ea1c10ffc4f0260c0800a4e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbe0f3e13ea1c10ffc4f0260c0800a4e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.filterView.setEnabled(z);
        }
    }

    /**
     * Example: false gives 8 (View.GONE), so the filter item is removed from layout rather than
     * leaving a blank gap; true gives 0 (View.VISIBLE).
     */
    public void setFilterViewVisibility(boolean z) {
        int i;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f990a5177424172179cb5b1794817add", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f990a5177424172179cb5b1794817add", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        RelativeLayout relativeLayout = this.filterView;
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        relativeLayout.setVisibility(i);
    }

    /**
     * Same mapping as the filter setter: true yields 0 (visible), false yields 8 (gone).
     */
    public void setTodayViewVisibility(boolean z) {
        int i;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "667ccd3aa060d7941fdb6014cf27a606", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "667ccd3aa060d7941fdb6014cf27a606", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        View view = this.todayView;
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        view.setVisibility(i);
    }

    /**
     * Only the today tag icon changes; the today text is set separately through setTodayText.
     */
    public void setTodaySelected(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "447c1feb5b34afb6fbeae050ef96f922", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "447c1feb5b34afb6fbeae050ef96f922", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // true picks the selected today icon and false the normal tool bar icon.
        Drawable drawable = getResources().getDrawable(z ? R.drawable.trip_travel__list_today_selected : R.drawable.trip_travel__list_tool_bar_today);
        this.todayTagView.setImageDrawable(drawable);
    }

    /**
     * Visibility setters for category, area and sort follow the same 0/8 mapping.
     */
    public void setCateViewVisibility(boolean z) {
        int i;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d581ca1ab9e8dade496248a8618e56b4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d581ca1ab9e8dade496248a8618e56b4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = this.cateView;
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }

    public void setAreaViewVisibility(boolean z) {
        int i;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c105e81316394ac4d1e312de438321cd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c105e81316394ac4d1e312de438321cd", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = this.areaView;
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }

    public void setSortViewVisibility(boolean z) {
        int i;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "343da87c77d193662188fc541d1dd4ae", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "343da87c77d193662188fc541d1dd4ae", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = this.sortView;
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }

    /**
     * Closes the popup opened by showPopupFragment, if one is showing.
     */
    void dismissAbsoluteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16f208f45a38b25696a49bf7c4fa48de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16f208f45a38b25696a49bf7c4fa48de", new Class[0], Void.TYPE);
            return;
        }
        // The "dialog" tag matches the tag showPopupFragment gives every popup, so at most one
        // popup is found here.
        Fragment dialog = this.fragmentManager.findFragmentByTag("dialog");
        // A fragment under that tag that is not a TravelAbsoluteDialogFragment, or no fragment at
        // all, is left alone.
        if (dialog instanceof TravelAbsoluteDialogFragment) {
            // An IllegalStateException from dismissFragment is swallowed, so the click that
            // triggered the dismissal still reaches the presenter.
            try {
                ((TravelAbsoluteDialogFragment) dialog).dismissFragment();
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Removes every compound drawable from the filter text, which also hides the red dot that
     * setShowHotRed can add.
     */
    public final void clearFilterDrawables() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2762d8f04b4bac30dcd67be20c0c252", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2762d8f04b4bac30dcd67be20c0c252", new Class[0], Void.TYPE);
        } else {
            this.filterTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    /**
     * Shows or hides the red-dot marker at the right of the filter text; false has the same effect
     * as clearFilterDrawables.
     */
    public void setShowHotRed(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "98ac6a187a0b0b9585378541c58b20a9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "98ac6a187a0b0b9585378541c58b20a9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__redhot);
        if (z) {
            // The drawable goes in the third (right) slot, and the other three slots are cleared
            // at the same time.
            this.filterTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        } else {
            this.filterTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    /**
     * Reflects how many filter conditions are active: the count badge and the blue text colour
     * appear only when the filter has entries.
     */
    public final void updateFilterView(QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, this, changeQuickRedirect, false, "97ee850110c06b46df39ed663e4b9e4b", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, this, changeQuickRedirect, false, "97ee850110c06b46df39ed663e4b9e4b", new Class[]{QueryFilter.class}, Void.TYPE);
            return;
        }
        // Both views are looked up by id on each call.
        TextView textView = (TextView) findViewById(R.id.filter_text);
        TextView textView2 = (TextView) findViewById(R.id.filter_num);
        // A null filter is treated as empty: the badge is hidden and the text returns to the
        // normal title colour.
        if (queryFilter == null || queryFilter.isEmpty()) {
            textView2.setVisibility(View.GONE);
            textView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__guesslike_normal_title));
            return;
        }
        textView2.setVisibility(View.VISIBLE);
        textView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__poicell_text_blue));
        // The badge shows the filter's size; for example, a filter with 3 entries shows "3".
        textView2.setText(String.valueOf(queryFilter.size()));
    }

    /**
     * Only the five tool bar ids are handled; a click on any other view still closes the open
     * popup but sends nothing to the presenter.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "49c26f598cce23ad4bca59e5a0d35fe8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "49c26f598cce23ad4bca59e5a0d35fe8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Closing the current popup first means tapping any item, including the one whose popup is
        // open, never stacks a second popup.
        dismissAbsoluteDialog();
        int id = view.getId();
        // Each id maps to a fixed key ("category", "area", "sort", "filter", "today") that the
        // presenter switches on.
        if (id == R.id.category) {
            this.presenter.onToolBarItemClick("category");
        } else if (id == R.id.area) {
            this.presenter.onToolBarItemClick("area");
        } else if (id == R.id.sort) {
            this.presenter.onToolBarItemClick("sort");
        } else if (id == R.id.filter) {
            this.presenter.onToolBarItemClick("filter");
        } else if (id == R.id.today) {
            this.presenter.onToolBarItemClick("today");
        }
    }

    // Shows the fragment as a popup placed right below the tool bar.
    void showPopupFragment(Fragment fragment, String str) {
        if (PatchProxy.isSupport(new Object[]{fragment, str}, this, changeQuickRedirect, false, "79436b82627cf3b422b8767fc22fc182", 4611686018427387904L, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str}, this, changeQuickRedirect, false, "79436b82627cf3b422b8767fc22fc182", new Class[]{Fragment.class, String.class}, Void.TYPE);
            return;
        }
        // getLocationOnScreen fills index 0 with x and index 1 with y in screen pixels.
        int[] iArr = new int[2];
        View toolBarLayout = findViewById(R.id.toolBarLay);
        toolBarLayout.getLocationOnScreen(iArr);
        int i = iArr[1];
        // Bottom edge of the bar: for example, a bar whose top is at 200 with height 96 gives y =
        // 296, the offset the popup receives.
        int height = toolBarLayout.getHeight() + i;
        // Reuses any arguments the caller already set and only adds the two keys, so existing
        // values other than "y" and "popup" are kept.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // "y" tells the popup where to start, and "popup" repeats the key that is also used as the
        // back-stack name.
        arguments.putInt("y", height);
        arguments.putString("popup", str);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Adding to the back stack under the key lets the back button pop the popup.
        transaction.addToBackStack(str);
        // The popup replaces whatever is in the category_fragment container and is tagged
        // "dialog", the tag dismissAbsoluteDialog looks up.
        transaction.replace(R.id.category_fragment, fragment, "dialog").commit();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2db0ae5d42a3e6153f447ce2eddf305", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2db0ae5d42a3e6153f447ce2eddf305", new Class[0], Void.TYPE);
            return;
        }
        // The view's own detach work runs before the presenter and model are shut down.
        super.onDetachedFromWindow();
        ToolBarPresenter toolBarPresenter = this.presenter;
        // The presenter's detach step has its own PatchProxy guard; a patch there returns from
        // this whole method, so the subscriptions below are left untouched.
        if (PatchProxy.isSupport(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "e61f8c7c837307b540cceefcf3208eee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "e61f8c7c837307b540cceefcf3208eee", new Class[0], Void.TYPE);
            return;
        }
        // Marks the presenter as detached before any request is cancelled.
        toolBarPresenter.detached = true;
        ToolBarModel toolBarModel = toolBarPresenter.toolBarModel;
        // The model's cancel step is also patchable; when patched, the four unsubscribes below do
        // not run.
        if (PatchProxy.isSupport(new Object[0], toolBarModel, ToolBarModel.changeQuickRedirect, false, "b22fbfa4572a9d1f1d8df46171932f14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], toolBarModel, ToolBarModel.changeQuickRedirect, false, "b22fbfa4572a9d1f1d8df46171932f14", new Class[0], Void.TYPE);
            return;
        }
        // Cancel all pending requests of the model.
        if (toolBarModel.cateSubscription != null && !toolBarModel.cateSubscription.isUnsubscribed()) {
            toolBarModel.cateSubscription.unsubscribe();
        }
        // Each subscription is checked for null and for an earlier unsubscribe before
        // unsubscribing, so a request that was never started or already finished is skipped.
        if (toolBarModel.areaSubscription != null && !toolBarModel.areaSubscription.isUnsubscribed()) {
            toolBarModel.areaSubscription.unsubscribe();
        }
        if (toolBarModel.sortSubscription != null && !toolBarModel.sortSubscription.isUnsubscribed()) {
            toolBarModel.sortSubscription.unsubscribe();
        }
        if (toolBarModel.filterSubscription != null && !toolBarModel.filterSubscription.isUnsubscribed()) {
            toolBarModel.filterSubscription.unsubscribe();
        }
    }

    /**
     * Callback contracts declared for other components; this class neither implements nor invokes
     * any of them.
     */
    public interface QueryListener {
        void onQuery(Query query);
    }

    public interface FilterQueryListener {
        void onFilterQuery(Query query);
    }

    public interface CategorySelectListener {
        void onCategorySelected(TripCategoryWithTempInfo tripCategoryWithTempInfo);
    }

    /**
     * Receives the chosen TemplateTab together with a String argument.
     */
    public interface TabSelectListener {
        void onTabSelected(TemplateTab templateTab, String str);
    }
}
