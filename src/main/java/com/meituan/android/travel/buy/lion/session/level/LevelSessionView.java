/*
 * Renders the level selector as a vertical list of option groups, one per LevelModel entry; each
 * group has a title, an optional guide link and a three-column option grid. onViewReady inflates
 * the groups once and afterwards only rebinds them from the model through restoreSelections.
 * groupHolders and the model's levelEntries share indices, so a holder's position in groupHolders
 * is the group index sent upward. Taps on options become LevelSelection or SelectionCheckEvent
 * events and taps on a guide become LevelSpec events, all sent to the presenter; the only model
 * field this view writes is built.
 */
package com.meituan.android.travel.buy.lion.session.level;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.GridSpacingItemDecoration;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class LevelSessionView extends BaseRipperView<LevelModel, LevelPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root returned by createView; group views are appended to it in model order.
     */
    public LinearLayout levelContainer;
    /**
     * Index-aligned with getModel().levelEntries, so index i holds the views for entry i. It is
     * null until buildView runs.
     */
    public List<LevelGroupHolder> groupHolders;

    @Override
    public final LevelModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85687c9cb571e29f3f6a1b9a18386f0b", 4611686018427387904L, new Class[0], LevelModel.class)) {
            return (LevelModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85687c9cb571e29f3f6a1b9a18386f0b", new Class[0], LevelModel.class);
        }
        return new LevelModel();
    }

    public LevelSessionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aace804709de8770617b05172c559bfd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aace804709de8770617b05172c559bfd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle state, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{state, container}, this, changeQuickRedirect, false, "b7f7fca2932d6f737b6835a4ce1dba71", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, container}, this, changeQuickRedirect, false, "b7f7fca2932d6f737b6835a4ce1dba71", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Width matches the parent and height wraps the groups; SHOW_DIVIDER_MIDDLE draws dividers
        // only between groups, not before the first or after the last.
        levelContainer = new LinearLayout(container.getContext());
        levelContainer.setOrientation(LinearLayout.VERTICAL);
        levelContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        levelContainer.setDividerDrawable(ResourcesCompat.getDrawable(getContext2().getResources(), R.drawable.trip_travel__lion_level_divider, getContext2().getTheme()));
        // Horizontal padding of 12dp, converted to pixels for the current screen density.
        levelContainer.setPadding(DisplayUtils.dp2px(getContext2(), 12.0f), 0, DisplayUtils.dp2px(getContext2(), 12.0f), 0);
        levelContainer.setBackgroundColor(Color.WHITE);
        levelContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return levelContainer;
    }

    @Override
    public final void onViewReady(View view, Bundle state, ViewGroup container) {

        if (PatchProxy.isSupport(new Object[]{view, state, container}, this, changeQuickRedirect, false, "3958b94675eb527f7c0df61e427690f7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, state, container}, this, changeQuickRedirect, false, "3958b94675eb527f7c0df61e427690f7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }


        // With no entries there is nothing to show, and built stays false, so a later call that
        // has data still builds the views.
        if (TravelCompatUtils.isCollectionEmpty(getModel().levelEntries)) {
            return;
        }

        // The first call with data inflates the groups. Every later call keeps the existing views
        // and only rebinds their options and selection.
        if (!getModel().built) {
            buildView();
            getModel().built = true;
        } else {
            restoreSelections();
        }
    }

    /**
     * 恢复选中状态
     */
    private void restoreSelections() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a57c7e306defa877533fc87f6d5e7b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a57c7e306defa877533fc87f6d5e7b1", new Class[0], Void.TYPE);
            return;
        }
        // options is the current level of the option tree and moves down one level per group,
        // starting at the root stored in the model.
        List<LevelStock.OptionDetailsBean> options = getModel().selectedOptions;
        LevelStock.OptionDetailsBean checkedOption;
        // Relies on groupHolders having been built with one holder per entry, which buildView
        // guarantees while levelEntries is unchanged.
        for (int i = 0; i < groupHolders.size(); i++) {
            // Copied with new ArrayList so that replacing items below leaves the levels bean's own
            // list untouched.
            List<LevelStock.OptionDetailsBean> contents = new ArrayList<>(getModel().levelEntries.get(i).levels.getOptions());
            checkedOption = getModel().levelEntries.get(i).selectedOption;
            // Without tree data for this depth, a group is stock-limited only if the group before
            // it has a chosen option; the first group never is.
            if (options == null) {
                boolean previousGroupChecked = i > 0 ? getModel().levelEntries.get(i - 1).selectedOption != null : false;
                groupHolders.get(i).bind(contents, checkedOption, previousGroupChecked);
            } else {
                // Where indexOf finds an equal node in the tree, that node replaces the bean's
                // option in place. The adapter therefore shows the tree's instances where they
                // exist and the bean's own options elsewhere, in the bean's order.
                for (int j = 0; j < contents.size(); j++) {
                    int optionIndex = options.indexOf(contents.get(j));
                    if (optionIndex >= 0) {
                        contents.set(j, options.get(optionIndex));
                    }
                }
                // Groups matched against the tree are always bound as stock-limited.
                groupHolders.get(i).bind(contents, checkedOption, true);
                // Example: if group 0's selected option equals the second root node, group 1 is
                // matched against that node's children. If nothing is selected, or the selection
                // is absent from the tree, options becomes null and the remaining groups fall back
                // to the previous-group rule.
                int selectedOptionIndex = checkedOption == null ? -1 : options.indexOf(checkedOption);
                // descend into the selected option's children for the next level
                options = selectedOptionIndex < 0 ? null : options.get(selectedOptionIndex).getChildren();
            }
        }
    }

    /**
     * 构建界面
     */
    private void buildView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "feb37e6e0dc01abdc9c3f6c10dbe81e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feb37e6e0dc01abdc9c3f6c10dbe81e7", new Class[0], Void.TYPE);
            return;
        }

        List<LevelModel.LevelEntry> levelsList = getModel().levelEntries;
        // Repeats onViewReady's empty check, so a direct call with no entries leaves groupHolders
        // untouched.
        if (TravelCompatUtils.isCollectionEmpty(levelsList)) {
            return;
        }
        groupHolders = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext2());

        // Holders and views are added in entry order, which keeps groupHolders index-aligned with
        // levelEntries.
        for (int j = 0; j < levelsList.size(); j++) {
            LevelModel.LevelEntry levels = levelsList.get(j);
            // Inflated against levelContainer for its layout params but not attached, because
            // addView attaches it below.
            View optionView = layoutInflater.inflate(R.layout.trip_travel__lion_level_view, levelContainer, false);
            // Only the first two groups get an exposure bid; later groups pass null and so
            // register no view event.
            LevelGroupHolder holder = new LevelGroupHolder(optionView, j == 0 ? "b_9J17A" : j == 1 ? "b_lsfgT" : null);
            // The initial bind uses the bean's own options with stock limiting off.
            holder.bind(levels.levels);
            groupHolders.add(holder);
            levelContainer.addView(optionView);
        }
    }

    /**
     * Views and adapter for one option group. It is an inner class so it can reach the owning
     * view's context and presenter.
     */
    class LevelGroupHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView title;
        TextView guideView;
        private RecyclerView optionList;
        LevelOptionAdapter optionAdapter;

        public LevelGroupHolder(View itemView, String expoBid) {
            if (PatchProxy.isSupport(new Object[]{LevelSessionView.this, itemView, expoBid}, this, changeQuickRedirect, false, "4cd70a2badee139f758500f741efd234", 6917529027641081856L, new Class[]{LevelSessionView.class, View.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LevelSessionView.this, itemView, expoBid}, this, changeQuickRedirect, false, "4cd70a2badee139f758500f741efd234", new Class[]{LevelSessionView.class, View.class, String.class}, Void.TYPE);
                return;
            }
            title = itemView.findViewById(R.id.title);
            guideView = itemView.findViewById(R.id.redirect);
            // The exposure event is registered only for a non-empty bid, while the index extra of
            // -1 is set on the guide view in every case.
            if (!TextUtils.isEmpty(expoBid)) {
                IcebergTracker.viewEvent(guideView).bid(expoBid).channel("travel");
            }
            IcebergTracker.extras(guideView).setIndex(-1);
            optionList = itemView.findViewById(R.id.recycler_view);
            optionList.setNestedScrollingEnabled(false);
            // Three columns with 10dp gaps, and nested scrolling off so the grid lays out as part
            // of the vertical list.
            optionList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            optionList.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(getContext2(), 10.0f)));

            optionAdapter = new LevelOptionAdapter(getContext2(), expoBid);
            // The listener captures this holder, whose index in groupHolders is looked up on each
            // tap.
            optionAdapter.setOnItemClickListener(LevelItemClickListener.create(this));

            optionList.setAdapter(optionAdapter);
        }

        void bind(BookExt.DealExtendInfoBean.LevelsBean levels) {
            if (PatchProxy.isSupport(new Object[]{levels}, this, changeQuickRedirect, false, "6869a19d13f889278019eea80e671b1d", 4611686018427387904L, new Class[]{BookExt.DealExtendInfoBean.LevelsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{levels}, this, changeQuickRedirect, false, "6869a19d13f889278019eea80e671b1d", new Class[]{BookExt.DealExtendInfoBean.LevelsBean.class}, Void.TYPE);
                return;
            }
            title.setText(levels.getLabel());
            // The guide link shows only when its label is non-empty. Its listener is attached here
            // because it needs the levels bean.
            if (!TextUtils.isEmpty(levels.getGuideLabel())) {
                guideView.setVisibility(View.VISIBLE);
                guideView.setText(levels.getGuideLabel());
                guideView.setOnClickListener(GuideClickListener.create(this, levels));
            } else {
                guideView.setVisibility(View.GONE);
            }

            // Cells are 54dp tall when getOptionSize() returns 1 and 34dp otherwise; for example,
            // a group reporting 3 gets 34dp cells.
            optionAdapter.itemHeight = DisplayUtils.dp2px(getOwner().getContext2(), levels.getOptionSize() == 1 ? 54.0f : 34.0f);
            optionAdapter.setItems(levels.getOptions());
            optionAdapter.setStockLimited(false);
        }

        /**
         * Rebind used by restoreSelections. checked may be null, which shows no selection, and
         * limited turns the adapter's stock limiting on or off.
         */
        public final void bind(List<LevelStock.OptionDetailsBean> contents, LevelStock.OptionDetailsBean checked, boolean limited) {
            // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
            if (PatchProxy.isSupport(new Object[]{contents, checked, new Byte(limited ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35b9ff6ccfb38a765b5eb6b2f7093a89", 4611686018427387904L, new Class[]{List.class, LevelStock.OptionDetailsBean.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contents, checked, new Byte(limited ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35b9ff6ccfb38a765b5eb6b2f7093a89", new Class[]{List.class, LevelStock.OptionDetailsBean.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            optionAdapter.setItems(contents);
            optionAdapter.setSelectedOption(checked);
            optionAdapter.setStockLimited(limited);
        }

        private LevelSessionView getOwner() {
            return LevelSessionView.this;
        }

        /**
         * A null item from getItem ends the click. If the group's entry is not checked, the tap
         * only reports the group index as a SelectionCheckEvent. Otherwise the option is selected
         * only when its stock is above zero and it differs, by equals, from the current selection,
         * so tapping the selected option or one with no stock does nothing.
         */
        public static void onItemClick(LevelGroupHolder holder, View view, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, view, new Integer(position)}, null, changeQuickRedirect, true, "1ff5c8957492a9ae8ebf38c6bcf3d102", 4611686018427387904L, new Class[]{LevelGroupHolder.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, view, new Integer(position)}, null, changeQuickRedirect, true, "1ff5c8957492a9ae8ebf38c6bcf3d102", new Class[]{LevelGroupHolder.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            LevelStock.OptionDetailsBean clickedItem = holder.optionAdapter.getItem(position);
            if (clickedItem != null) {
                if (!LevelSessionView.isSelected(holder.getOwner(), holder)) {
                    LevelSessionView.dispatchDeselect(holder.getOwner(), holder);
                } else if (clickedItem.getStock() > 0 && !clickedItem.equals(holder.optionAdapter.selectedOption)) {
                    // The adapter's highlight changes at once; the model and other groups change
                    // only through the presenter's handling of the LevelSelection.
                    holder.optionAdapter.setSelectedOption(clickedItem);
                    LevelSessionView.selectOption(holder.getOwner(), holder, clickedItem);
                }
            }

        }

        public static void onGuideClick(LevelGroupHolder holder, BookExt.DealExtendInfoBean.LevelsBean levels, View v) {
            if (PatchProxy.isSupport(new Object[]{holder, levels, v}, null, changeQuickRedirect, true, "2bc2032cbbbfebbff49333bb199de819", 4611686018427387904L, new Class[]{LevelGroupHolder.class, BookExt.DealExtendInfoBean.LevelsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, levels, v}, null, changeQuickRedirect, true, "2bc2032cbbbfebbff49333bb199de819", new Class[]{LevelGroupHolder.class, BookExt.DealExtendInfoBean.LevelsBean.class, View.class}, Void.TYPE);
                return;
            }
            // Packs the guide label and URL into a LevelSpec for the presenter; nothing on this
            // view changes.
            LevelSpec spec = new LevelSpec(levels.getGuideLabel(), levels.getGuideUrl());
            ((LevelPresenter) presenterOf(holder.getOwner())).onEvent(spec);

        }

    }

    /**
     * Callers cast the result to LevelPresenter, matching the presenter type this view declares.
     */
    public static BasePresenter presenterOf(LevelSessionView owner) {
        return owner.getPresenter();
    }

    /**
     * Reads the checked flag of the entry at the holder's index. A holder not in groupHolders
     * gives index -1, and get(-1) then throws.
     */
    public static boolean isSelected(LevelSessionView owner, LevelGroupHolder holder) {
        // owner is passed as the patch target because this static method dispatches like an
        // instance method of owner.
        if (PatchProxy.isSupport(new Object[]{holder}, owner, changeQuickRedirect, false, "431ac58fa0ad6b392d843da20ee0088c", 4611686018427387904L, new Class[]{LevelGroupHolder.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{holder}, owner, changeQuickRedirect, false, "431ac58fa0ad6b392d843da20ee0088c", new Class[]{LevelGroupHolder.class}, Boolean.TYPE)).booleanValue();
        }
        int optionGroupIndex = owner.groupHolders.indexOf(holder);
        return (owner.getModel()).levelEntries.get(optionGroupIndex).checked;
    }

    public static void dispatchDeselect(LevelSessionView owner, LevelGroupHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, owner, changeQuickRedirect, false, "68895f0d3987599c4956b66fc83b96f7", 4611686018427387904L, new Class[]{LevelGroupHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, owner, changeQuickRedirect, false, "68895f0d3987599c4956b66fc83b96f7", new Class[]{LevelGroupHolder.class}, Void.TYPE);
            return;
        }
        // The event carries only the group index; the presenter decides what checking that group
        // means.
        int optionGroupIndex = owner.groupHolders.indexOf(holder);
        ((LevelPresenter) presenterOf(owner)).onEvent(new SelectionCheckEvent(optionGroupIndex));
    }

    public static void selectOption(LevelSessionView owner, LevelGroupHolder holder, LevelStock.OptionDetailsBean option) {
        if (PatchProxy.isSupport(new Object[]{holder, option}, owner, changeQuickRedirect, false, "3b48115df158c4f700cea0412ec0b6c7", 4611686018427387904L, new Class[]{LevelGroupHolder.class, LevelStock.OptionDetailsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, option}, owner, changeQuickRedirect, false, "3b48115df158c4f700cea0412ec0b6c7", new Class[]{LevelGroupHolder.class, LevelStock.OptionDetailsBean.class}, Void.TYPE);
            return;
        }
        // LevelSelection pairs the group index with the chosen option; for example, a tap in the
        // second group sends index 1.
        int optionGroupIndex = owner.groupHolders.indexOf(holder);
        LevelSelection selection = new LevelSelection();
        selection.index = optionGroupIndex;
        selection.option = option;
        ((LevelPresenter) presenterOf(owner)).onEvent(selection);
    }
}
