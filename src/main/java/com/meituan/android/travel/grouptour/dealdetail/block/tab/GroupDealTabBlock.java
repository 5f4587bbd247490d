/*
 * Shows the tab strip for the group deal detail page and keeps the selected tab in step with page
 * scrolling, in both directions. createView inflates and styles a CommonTabBlock and routes its
 * taps through TabSelectedListener to scrollToTab. onViewReady rebuilds titles and selection from
 * the TabModel only when its needsUpdate flag is set. A tap turns the tab's index into a topOffset
 * and sends it to the presenter as a CountAction. onScroll maps a scroll position back to a tab
 * index and stores it as selectedPosition in the same model, which the next rebuild restores.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.CountAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelTrickyScrollView;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Also acts as the scroll listener, so scroll positions arrive at onScroll; model and presenter
 * are inherited from BaseRipperView through getModel and getPresenter.
 */
public class GroupDealTabBlock extends BaseRipperView implements TripPullToRefreshScrollView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; its visibility tracks whether the model currently holds any
     * tabs.
     */
    private View tabView;
    /**
     * Tab widget looked up inside tabView; it stays null until createView runs, which onScroll
     * checks before using it.
     */
    private CommonTabBlock tabBlock;

    @Override
    public final ValueHolder createModel() {
        // Every cast of getModel to TabModel in this class depends on this method returning a
        // TabModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e31f8e005a6c53e6f5e80220cd5fd05", 4611686018427387904L, new Class[0], TabModel.class) ? (TabModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e31f8e005a6c53e6f5e80220cd5fd05", new Class[0], TabModel.class) : new TabModel();
    }

    public GroupDealTabBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "83c6b7df2d2b186a134bcb9fed95d1fb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "83c6b7df2d2b186a134bcb9fed95d1fb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the local
        // body is skipped; each method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b839b37219724786d2a005ed8a642dc8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b839b37219724786d2a005ed8a642dc8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent decides where the strip is placed.
        this.tabView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__group_deal_detail_tab_block, viewGroup, false);
        // The strip starts hidden and is shown only in onViewReady once the model
        // holds at least one tab.
        this.tabView.setVisibility(View.GONE);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05d5ec61467974917abf2422cad8db3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05d5ec61467974917abf2422cad8db3b", new Class[0], Void.TYPE);
        } else {
            this.tabBlock = (CommonTabBlock) this.tabView.findViewById(R.id.detail_indicator);
            this.tabBlock.setNormalTextColor(R.color.trip_travel__black1);
            this.tabBlock.setSelectedTextColor(R.color.trip_travel__poicell_text_blue);
            this.tabBlock.setTabBottomLineColor(R.color.trip_travel__guesslike_indicator_new);
            // The corner radius is converted from 1dp to pixels for the current display, while
            // text size and line width are passed as plain numbers.
            this.tabBlock.setTabBottomLineCorner(DisplayUtils.dp2px(getContext2(), 1.0f));
            this.tabBlock.setTextBold(true);
            this.tabBlock.setTextSize(16);
            this.tabBlock.setTabBottomLineWidth(59);
            // Taps on any tab are forwarded to scrollToTab with this block as the target.
            this.tabBlock.setOnTabSelectedListener(TabSelectedListener.create(this));
        }
        // Attaches a TravelTrickyScrollView.HeaderTag so that scroll view can recognise this
        // strip.
        this.tabView.setTag(new TravelTrickyScrollView.HeaderTag(2));
        return this.tabView;
    }

    /**
     * Static entry used by TabSelectedListener: it turns the tapped index into that tab's
     * topOffset and passes it to the presenter.
     */
    public static void scrollToTab(GroupDealTabBlock groupDealTabBlock, CommonTabBlock.Tab tab, int i) {
        if (PatchProxy.isSupport(new Object[]{groupDealTabBlock, tab, Integer.valueOf(i)}, null, changeQuickRedirect, true, "bec92e1334a8790c629c54397c082b54", 4611686018427387904L, new Class[]{GroupDealTabBlock.class, CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupDealTabBlock, tab, Integer.valueOf(i)}, null, changeQuickRedirect, true, "bec92e1334a8790c629c54397c082b54", new Class[]{GroupDealTabBlock.class, CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TabPresenter tabPresenter = (TabPresenter) groupDealTabBlock.getPresenter();
        TabModel tabModel = (TabModel) groupDealTabBlock.getModel();
        // Index i maps to tabItemList.get(i).topOffset, and any index outside 0..size-1 gives 0;
        // with offsets [0, 500, 1200], tapping index 2 sends CountAction(1200) and index 5 sends
        // CountAction(0).
        tabPresenter.onEvent(new CountAction(PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, tabModel, TabModel.changeQuickRedirect, false, "658e7ed8153cabfceb9eaaaae50b8e3b", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, tabModel, TabModel.changeQuickRedirect, false, "658e7ed8153cabfceb9eaaaae50b8e3b", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : (i < 0 || i >= tabModel.getValue().tabItemList.size()) ? 0 : tabModel.getValue().tabItemList.get(i).topOffset));
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        String[] strArr;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "caedd4aedcf985a9572dccb27c9215a9", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "caedd4aedcf985a9572dccb27c9215a9", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Repeated onViewReady calls do nothing until needsUpdate is set again; the flag is
        // cleared before the empty check, so an empty model is also handled only once.
        if (((TabModel) getModel()).needsUpdate) {
            ((TabModel) getModel()).needsUpdate = false;
            // With no TabBean or an empty list the strip is hidden and the widget keeps whatever
            // tabs it had.
            if (!((TabModel) getModel()).hasTabs()) {
                this.tabView.setVisibility(View.GONE);
                return;
            }
            this.tabView.setVisibility(View.VISIBLE);
            CommonTabBlock commonTabBlock = this.tabBlock;
            TabModel tabModel = (TabModel) getModel();
            if (PatchProxy.isSupport(new Object[0], tabModel, TabModel.changeQuickRedirect, false, "839af5c4ef24e7d27f699eb92e10f1e4", 4611686018427387904L, new Class[0], String[].class)) {
                strArr = (String[]) PatchProxy.accessDispatch(new Object[0], tabModel, TabModel.changeQuickRedirect, false, "839af5c4ef24e7d27f699eb92e10f1e4", new Class[0], String[].class);
            } else if (tabModel.getValue() != null && !TravelCompatUtils.isCollectionEmpty((Collection) tabModel.getValue().tabItemList)) {
                String[] strArr2 = new String[tabModel.getValue().tabItemList.size()];
                Iterator<TabBean.TabItem> it = tabModel.getValue().tabItemList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    strArr2[i] = it.next().title;
                    i++;
                }
                strArr = strArr2;
            } else {
                // A missing or empty list yields an empty array rather than null.
                strArr = new String[0];
            }
            commonTabBlock.setTabs(strArr, new String[0]);
            CommonTabBlock commonTabBlock2 = this.tabBlock;
            TabModel tabModel2 = (TabModel) getModel();
            // Restores the stored selectedPosition, or 0 when there is no TabBean, so the
            // highlighted tab survives a rebuild.
            commonTabBlock2.setSelectTab(PatchProxy.isSupport(new Object[0], tabModel2, TabModel.changeQuickRedirect, false, "d304311663a12beee319c303bd316fc8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], tabModel2, TabModel.changeQuickRedirect, false, "d304311663a12beee319c303bd316fc8", new Class[0], Integer.TYPE)).intValue() : tabModel2.getValue() != null ? tabModel2.getValue().selectedPosition : 0);
            // Colours are refreshed after every setSelectTab, here and in onScroll.
            this.tabBlock.refreshTabColors();
        }
    }

    @Override
    public final void onScroll(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b5be6eaac3c170596cd2543a74dbe6e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b5be6eaac3c170596cd2543a74dbe6e1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (((TabModel) getModel()).hasTabs() && this.tabBlock != null) {
            // hasTabs has just ensured that getValue is non-null and that the list is non-empty.
            List<TabBean.TabItem> list = ((TabModel) getModel()).getValue().tabItemList;
            // pick the last tab whose top offset lies above the scroll position
            int size = list.size() - 1;
            // With offsets [0, 500, 1200], i=800 stops at index 1 because 800 > 500; i=500 moves
            // on to index 0 because equality keeps the scan going; i=1500 stays at index 2.
            while (size >= 0 && i <= list.get(size).topOffset) {
                size--;
            }
            // If i is at or below every offset, for example i=0 with a first offset of 0, the scan
            // runs past the front and the first tab is chosen.
            if (size == -1) {
                size = 0;
            }
            // The model and widget are only touched when the index changes, so scrolling within
            // one section causes no redraw.
            if (((TabModel) getModel()).getValue().selectedPosition != size) {
                TabModel tabModel = (TabModel) getModel();
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(size)}, tabModel, TabModel.changeQuickRedirect, false, "c28879c7de4dcf316a93d0779a557928", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(size)}, tabModel, TabModel.changeQuickRedirect, false, "c28879c7de4dcf316a93d0779a557928", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    if (tabModel.getValue() == null) {
                        tabModel.setValue(new TabBean());
                    }
                    // Storing the index keeps the model in step, so a later onViewReady rebuild
                    // highlights the same tab.
                    tabModel.getValue().selectedPosition = size;
                }
                this.tabBlock.setSelectTab(size);
                this.tabBlock.refreshTabColors();
            }
        }
    }
}
