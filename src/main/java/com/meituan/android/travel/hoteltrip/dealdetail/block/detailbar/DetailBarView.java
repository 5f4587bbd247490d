/*
 * Shows the detail bar as a tab strip built on CommonTabBlock. createView inflates the layout,
 * starts it GONE and configures the tab block and its selection listener. onViewReady turns the
 * model's tab items into labels when needsRefresh is set, hides the bar when it is marked hidden
 * or has fewer than two labels, and otherwise applies the selected index and any new tabs. A
 * tapped tab updates the model's selection and sends a CountAction, holding that tab's order,
 * through DetailBarPresenter.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.action.CountAction;
import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 锚点和导航栏
 * */
public class DetailBarView extends com.meituan.android.ripperweaver.view.BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonTabBlock tabBlock;
    private View rootView;

    public DetailBarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b447de4a7614779a038a4eaf047df709", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b447de4a7614779a038a4eaf047df709", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Static accessors let the anonymous tab listener reach the presenter and the tab block.
     */
    public static com.meituan.android.ripperweaver.presenter.BasePresenter getPresenter(DetailBarView view) {
        return view.getPresenter();
    }

    public static CommonTabBlock getTabBlock(DetailBarView view) {
        return view.tabBlock;
    }

    /**
     * Starts with an empty DetailBarState, so items is a non-null empty list and addTab can append
     * to it directly.
     */
    @Override
    public final com.meituan.android.ripperweaver.model.ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b09c05a3094951ceca1ac0284318e4b0", 4611686018427387904L, new Class[0], DetailBarModel.class)) {
            return (DetailBarModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b09c05a3094951ceca1ac0284318e4b0", new Class[0], DetailBarModel.class);
        }
        return new DetailBarModel(new DetailBarState());
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d79a4c0a4ecfeac530b2a1e3bb2efcb6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d79a4c0a4ecfeac530b2a1e3bb2efcb6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned view is attached by the caller.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_detail_bar, container, false);
        // The bar stays gone until a bind finds at least two labels.
        this.rootView.setVisibility(View.GONE);
        // The tab block lookup, its styling and the selection listener run only on the
        // non-redirected branch. tabBlock is assigned nowhere else.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7c18ea63389bc4dffae1be4a9fa5bb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7c18ea63389bc4dffae1be4a9fa5bb3", new Class[0], Void.TYPE);
        } else {
            this.tabBlock = (CommonTabBlock) this.rootView.findViewById(R.id.detail_indicator);
            this.tabBlock.setNormalTextColor(R.color.trip_travel__hoteltrip_deal_buy_header_normal);
            this.tabBlock.setSelectedTextColor(R.color.trip_travel__poicell_text_blue);
            this.tabBlock.setTabBottomLineColor(R.color.trip_travel__guesslike_indicator_new);
            this.tabBlock.setTabBottomLineHeight(3);
            this.tabBlock.setTextBold(false);
            this.tabBlock.setIconPadding(5);
            this.tabBlock.setSpTag("hotelX_detail_tab");
            IcebergTracker.bindTag(this.tabBlock, "poi_tab_block_tab_view").bid("b_x6d9O");
            IcebergTracker.clickEvent(this.tabBlock).bid("b_QxSQx");
            // Keeps the block's highlight, the model's selectedIndex and the count event in step
            // for each tap.
            this.tabBlock.setOnTabSelectedListener(new CommonTabBlock.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(CommonTabBlock.Tab tab, int position) {
                    if (PatchProxy.isSupport(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, "69860c7d45ba33e50dd32ab993250c61", 4611686018427387904L, new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, "69860c7d45ba33e50dd32ab993250c61", new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    DetailBarView.getTabBlock(DetailBarView.this).setSelectTab(position);
                    DetailBarView.getTabBlock(DetailBarView.this).refreshTabColors();
                    ((DetailBarModel) DetailBarView.this.getModel()).setSelectedIndex(position);
                    // The count carries the tapped tab's order, not its position. With sorted
                    // labels A(1), B(5), tapping B gives position 1 but CountAction(5). An
                    // unmatched title gives 0, and a null tab falls back to the position.
                    int actionToggled = tab != null ? ((DetailBarModel) DetailBarView.this.getModel()).findTabIndex(tab.title) : position;
                    ((DetailBarPresenter) DetailBarView.getPresenter(DetailBarView.this)).onEvent(new CountAction(actionToggled));
                }
            });
        }
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "92c7f44c3e74aa228b79bd4aa9c0d6cd", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "92c7f44c3e74aa228b79bd4aa9c0d6cd", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        DetailBarModel model = (DetailBarModel) getModel();
        boolean hide;
        // When redirected, the dispatched call decides hide and the label rebuild below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], model, DetailBarModel.changeQuickRedirect, false, "ca7ff4f1409fff8ddd336f6daad3a0e4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            hide = ((Boolean) PatchProxy.accessDispatch(new Object[0], model, DetailBarModel.changeQuickRedirect, false, "ca7ff4f1409fff8ddd336f6daad3a0e4", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Labels are rebuilt only when addTab has changed the items since the last refresh.
            if (model.needsRefresh) {
                // rebuild the tab labels from the items sorted by order
                String[] labels;
                if (PatchProxy.isSupport(new Object[0], model, DetailBarModel.changeQuickRedirect, false, "8549f172cfa5190b09beddae3865a4d0", 4611686018427387904L, new Class[0], String[].class)) {
                    labels = (String[]) PatchProxy.accessDispatch(new Object[0], model, DetailBarModel.changeQuickRedirect, false, "8549f172cfa5190b09beddae3865a4d0", new Class[0], String[].class);
                } else if (model.getValue() != null && !CollectionUtils.isEmpty(model.getValue().items)) {
                    ArrayList<String> titles = new ArrayList<>();
                    // Sorts the model's own list in place through TabItem.compareTo, so the items
                    // stay ordered afterwards. Orders 3, 1, 2 titled C, A, B give labels A, B, C.
                    Collections.sort(model.getValue().items);
                    for (DetailBarState.TabItem item : model.getValue().items) {
                        // Null items are left out, so the labels can be shorter than the item
                        // list.
                        if (item != null) {
                            titles.add(item.title);
                        }
                    }
                    labels = new String[titles.size()];
                    for (int i = 0; i < titles.size(); i++) {
                        labels[i] = titles.get(i);
                    }
                } else {
                    labels = null;
                }
                // With no state, the computed labels are dropped and the bar is hidden below.
                if (model.getValue() != null) {
                    model.getValue().labels = labels;
                }
            }
            // A bar with one tab is hidden: labels of length 1 fail the check of at least two. An
            // empty item list yields null labels and is hidden as well.
            hide = model.getValue() == null || model.getValue().hidden || model.getValue().labels == null || model.getValue().labels.length < 2;
        }
        // This returns before needsRefresh is cleared. The labels are therefore rebuilt on every
        // later bind until the bar can be shown, and the tabs are handed over then.
        if (hide) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        DetailBarModel current = (DetailBarModel) getModel();
        int selectedIndex;
        if (PatchProxy.isSupport(new Object[0], current, DetailBarModel.changeQuickRedirect, false, "5264435c11e867b3b4cb3707aee6f3f7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            selectedIndex = ((Integer) PatchProxy.accessDispatch(new Object[0], current, DetailBarModel.changeQuickRedirect, false, "5264435c11e867b3b4cb3707aee6f3f7", new Class[0], Integer.TYPE)).intValue();
        } else {
            // With no state the selection defaults to the first tab.
            selectedIndex = 0;
            if (current.getValue() != null) {
                selectedIndex = current.getValue().selectedIndex;
            }
        }
        // The selection and tab colors are applied on every visible bind, including binds where
        // the labels did not change.
        this.tabBlock.setSelectTab(selectedIndex);
        this.tabBlock.refreshTabColors();
        // The flag is cleared before setTabs, so later binds without new items skip replacing the
        // tabs. An empty second array is passed alongside the labels.
        if (((DetailBarModel) getModel()).needsRefresh) {
            ((DetailBarModel) getModel()).needsRefresh = false;
            this.tabBlock.setTabs(((DetailBarModel) getModel()).getValue().labels, new String[0]);
        }
    }
}
