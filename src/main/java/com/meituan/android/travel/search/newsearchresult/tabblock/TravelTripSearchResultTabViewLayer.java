/*
 * Supplies the rows of a recycler list. getItems flattens the model's SearchResultTabBundle into
 * an Item list, and the provider methods read the row index and view type from the Bundle passed
 * in. Views are built in code by type; bindViewHolder fills them and sends TabsAction,
 * ScrollTabAction, ItemAction, ItemUpdateAction and HeaderAction to the presenter. Strip and list
 * stay in step through shared model state: binding the strip records its adapter position in
 * rowOffset. onScrolled then walks each TabInfo's rowCount from there to choose the tab to mark.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.homepage.block.newguesslike.itemview.PoiDealView;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.HeaderAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ItemAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ItemUpdateAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ScrollTabAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.TabsAction;
import com.meituan.android.travel.widgets.TravelScrollTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The tabbed goods of the search result, as rows of the page's list: the tab strip (type 0), a
 * title row per later tab (1), the tab's goods (2) and its "more" row (3), as
 * SearchResultTabModel.buildItems lays them out. Taps and shown tabs and goods go to the presenter
 * as actions.
 */
public class TravelTripSearchResultTabViewLayer extends BaseRipperView<SearchResultTabModel, SearchResultTabPresenter> implements RecyclerItemProvider, OnRecyclerScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached rows and the bundle they were built from. The bundle is compared by reference, so
     * changing the contents of the same bundle object does not rebuild the rows.
     */
    private List<Item> items;
    private SearchResultTabBundle itemsSource;
    /**
     * The strip made by the most recent type-0 view holder. onScrolled does nothing until one
     * exists and has data.
     */
    private TravelScrollTabView tabView;

    /**
     * One row: its type and what it shows.
     */
    public interface Item {
        int getType();

        Object getData();
    }

    /**
     * The "more" entry of a tab: its text and the link it opens.
     */
    public interface MoreData {
        String getTitle();

        String getUrl();
    }

    /**
     * A tab of the strip, with the number of rows its part of the list takes.
     */
    public static class TabInfo implements TravelScrollTabView.TabItem {
        public String title;
        /**
         * onScrolled steps over this many rows to reach the next tab, and it casts every strip
         * item to TabInfo.
         */
        public int rowCount;

        public TabInfo(String title, int rowCount) {
            this.title = title;
            this.rowCount = rowCount;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    public TravelTripSearchResultTabViewLayer(Context context) {
        super(context);
    }

    @Override
    public SearchResultTabModel createModel() {
        return new SearchResultTabModel();
    }

    /**
     * The rows are built again only when the model holds another bundle.
     */
    private List<Item> getItems() {
        SearchResultTabBundle bundle = getModel().getValue();
        if (bundle != itemsSource) {
            itemsSource = bundle;
            items = getModel().buildItems();
        }
        return items;
    }

    private Item itemAt(Bundle bundle) {
        List<Item> list = getItems();
        // RECYCLE_COUNT carries the row index. A null bundle means row 0, and an index outside the
        // list yields null, which callers treat as no row.
        int index = bundle != null ? bundle.getInt(RECYCLE_COUNT, 0) : 0;
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    public boolean isCacheable() {
        // True only when there is at least one row.
        List<Item> list = getItems();
        return list != null && !list.isEmpty();
    }

    @Override
    public View createView(Bundle bundle, ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemCount() {
        List<Item> list = getItems();
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(Bundle bundle) {
        Item item = itemAt(bundle);
        // An unknown row falls back to type 1, the same default createViewHolder uses when
        // RECYCLE_TYPE is missing.
        return item != null ? item.getType() : 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Bundle bundle, ViewGroup parent) {
        Context context = parent.getContext();
        int type = bundle != null ? bundle.getInt(RECYCLE_TYPE, 1) : 1;
        View view;
        if (type == 0) {
            final TravelScrollTabView tabView = new TravelScrollTabView(context);
            this.tabView = tabView;
            tabView.setOnTabListener(new TravelScrollTabView.OnTabListener() {
                @Override
                public void onTabSelected(View v, int index, List<TravelScrollTabView.TabItem> list) {
                    if (getPresenter() != null) {
                        // The strip's current height is sent with the index and tab list.
                        getPresenter().onEvent(new TabsAction(new TabsAction.TabsData(index, tabView.getHeight(), list)));
                    }
                }

                @Override
                public void onTabShown(View v, int index, List<TravelScrollTabView.TabItem> list) {
                    // The upper bound is checked here; index is used as given for the lower bound.
                    if (getPresenter() != null && list != null && index < list.size()) {
                        getPresenter().onEvent(new ScrollTabAction(list.get(index)));
                    }
                }
            });
            view = tabView;
        } else if (type == 2) {
            view = new PoiDealView(context);
        } else {
            TextView textView = new TextView(context);
            // This is 12dp. For example, density 3 gives 36 px at the sides and 18 px at the top
            // and bottom.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            // Types 1 and 3, and any other type, get a TextView; only type 3 is centered.
            textView.setGravity(type == 3 ? Gravity.CENTER : Gravity.START);
            view = textView;
        }
        // RecyclerView.LayoutParams makes each row fill the list's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * The strip marks the tab whose rows are at the top of the list: the rows of tab i start at
     * rowOffset plus the row counts of the tabs before it, as the presenter scrolls to them.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (tabView == null || tabView.getData() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // For example, rowOffset 2 and row counts [3, 4, 5] with first 6: i=0 gives index 0 and
        // start 5, i=1 gives index 1 and start 9, and at i=2 6 < 9 stops, so tab 1 is marked. A
        // first row above rowOffset leaves tab 0 marked.
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        List<TravelScrollTabView.TabItem> tabs = tabView.getData();
        int start = getModel().rowOffset;
        int index = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (first < start) {
                break;
            }
            index = i;
            start += ((TabInfo) tabs.get(i)).rowCount;
        }
        tabView.selectTab(index, 0f);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Bundle bundle) {
        final Item item = itemAt(bundle);
        if (item == null) {
            return;
        }
        View view = holder.itemView;
        switch (item.getType()) {
            case 0:
                // The strip is the block's first row, so its place in the list is where the
                // rows of the first tab start.
                getModel().rowOffset = holder.getAdapterPosition();
                ((TravelScrollTabView) view).setData((List<TravelScrollTabView.TabItem>) (List) item.getData());
                break;
            case 2:
                final SearchResultTabModel.GoodsEntry entry = (SearchResultTabModel.GoodsEntry) item.getData();
                NewGuessLikeDataHelper.PoiDealDataBean bean = entry.item;
                PoiDealView dealView = (PoiDealView) view;
                // dealBean is assigned before setTitle and setPrice.
                dealView.dealBean = bean;
                dealView.setTitle(bean);
                dealView.setPrice(bean);
                // The image is loaded only for a non-empty frontImg.
                if (!TextUtils.isEmpty(bean.frontImg) && dealView.imageView != null) {
                    Picasso.with(view.getContext()).load(bean.frontImg).into(dealView.imageView);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPresenter() != null) {
                            getPresenter().onEvent(new ItemAction(entry));
                        }
                    }
                });
                // Sent on every bind, so a row scrolled back into view sends ItemUpdateAction
                // again.
                if (getPresenter() != null) {
                    getPresenter().onEvent(new ItemUpdateAction(entry));
                }
                break;
            case 3:
                // A type-3 row holds a TabHeaderInfo and shows its moreData title; a tap sends the
                // whole header info.
                final SearchResultTabModel.TabHeaderInfo headerInfo = (SearchResultTabModel.TabHeaderInfo) item.getData();
                ((TextView) view).setText(headerInfo.moreData.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPresenter() != null) {
                            getPresenter().onEvent(new HeaderAction(headerInfo));
                        }
                    }
                });
                break;
            default:
                ((TextView) view).setText((String) item.getData());
                break;
        }
    }
}
