/*
 * Connects the tab block to the code that owns the tab data and reacts to choices. updateTabs
 * pushes titles from tabList into the block. A tap in the block comes back through selectTab as a
 * string key, which highlights the matching tab and hands the TripListTab at that index to
 * OnTabSelectedListener, while reset highlights the first tab and notifies OnTabResetListener.
 * tabBlock, tabList, displayCount and both listeners are public fields the caller fills in;
 * tabBlock must be set before updateTabs runs, and before selectTab runs with a listener present.
 */
package com.meituan.android.travel.trip.list.tab;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public final class TripListTabPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper limit on how many titles updateTabs writes; the loop uses the smaller of this and
     * tabList's size, and that smaller value must not exceed the block's three title views.
     */
    public int displayCount;
    public List<TripListTab> tabList;
    public TripListTabBlock tabBlock;
    public OnTabSelectedListener listener;

    /** The number of tabs the tab block holds. */
    public int tabListSize;
    public Context context;
    public OnTabResetListener tabListener;

    /** Told when the tabs go back to the first one (no tab selected). */
    public interface OnTabResetListener {
        void onTabReset(TemplateTab tab);
    }

    /**
     * Receives the TripListTab at the chosen index, or null when tabList is null or too short for
     * that index.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(TripListTab tab);
    }

    public TripListTabPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2083b9df7c5cfbd5712790add15c4bab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2083b9df7c5cfbd5712790add15c4bab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Chains to the no-arg constructor so that its PatchProxy check runs before context is stored.
     */
    public TripListTabPresenter(Context context) {
        this();
        this.context = context;
    }

    /** Highlights the first tab again and tells the reset listener that no tab is selected. */
    public final void reset() {
        // Unlike updateTabs and selectTab, this checks both the block and the reset listener for
        // null, so it can be called before either is wired.
        if (this.tabBlock != null) {
            this.tabBlock.highlightTab(0);
        }
        if (this.tabListener != null) {
            this.tabListener.onTabReset(null);
        }
    }

    public final void updateTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6072c287b2c3441afefd65aab50ea137", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6072c287b2c3441afefd65aab50ea137", new Class[0], Void.TYPE);
        } else if (TravelCompatUtils.isCollectionEmpty((Collection) this.tabList)) {
            this.tabBlock.setSelectTabVisible(false);
        } else {
            this.tabBlock.setSelectTabVisible(true);
            // For example, displayCount 2 with five tabs writes titles 0 and 1 only; title views
            // past that keep their earlier text and visibility, since nothing here hides them.
            for (int i = 0; i < Math.min(this.displayCount, this.tabList.size()); i++) {
                TripListTabBlock block = this.tabBlock;
                String tabName = this.tabList.get(i).tabName;
                // Set the tab title and show the tab together with its indicator line
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), tabName}, block, TripListTabBlock.changeQuickRedirect, false, "25c5a7fc34a1839793e02d6f37162449", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), tabName}, block, TripListTabBlock.changeQuickRedirect, false, "25c5a7fc34a1839793e02d6f37162449", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    block.tabTexts.get(i).setText(tabName);
                    block.tabTexts.get(i).setVisibility(View.VISIBLE);
                    block.tabLines.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private TripListTab getTab(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4563fa5412fa57fd84646b7c2848c406", 4611686018427387904L, new Class[]{Integer.TYPE}, TripListTab.class)) {
            return (TripListTab) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4563fa5412fa57fd84646b7c2848c406", new Class[]{Integer.TYPE}, TripListTab.class);
        }
        // Returns null for a null list or an index outside 0..size-1, so a key can still be chosen
        // when fewer tabs were loaded than the block shows.
        return (this.tabList == null || i < 0 || i >= this.tabList.size()) ? null : this.tabList.get(i);
    }

    public final void selectTab(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "579094b3df825f06f8ea825cf7810d02", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "579094b3df825f06f8ea825cf7810d02", new Class[]{String.class}, Void.TYPE);
        } else if (this.listener != null) {
            switch (str) {
                case "category":
                    // The highlight is applied before the listener runs, so the listener sees the
                    // block already showing the new tab; for example, "group" highlights index 1
                    // and passes getTab(1).
                    this.tabBlock.highlightTab(0);
                    this.listener.onTabSelected(getTab(0));
                    break;
                case "group":
                    this.tabBlock.highlightTab(1);
                    this.listener.onTabSelected(getTab(1));
                    break;
                case "view_hotel":
                    this.tabBlock.highlightTab(2);
                    this.listener.onTabSelected(getTab(2));
                    break;
                // An unknown key changes neither the highlight nor the listener.
                default:
                    break;
            }
        }
    }
}
