/*
 * Holds the popular-rank state that the listeners and the block view share: tab titles in order,
 * the selected index, and per-title goods lists and URLs. bindGoodsPages reads the selected tab's
 * goods, splits them into vertical pages of three GoodsView cells, and gives the pages to the
 * view's goodsPager through a new GoodsPageAdapter. Cells come from createGoodsView, which takes
 * from recycledViews before inflating new ones and records every cell in activeViews. Clicking a
 * cell sends its jump URL to the presenter and records statistics through trackGoodsClick and
 * IcebergTracker.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankTitleAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularRankViewModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * itemHeight and itemWidth are pixel sizes computed once in the static block. setData passes
     * them to the image URL builder as the requested picture size.
     */
    private static int itemHeight;
    private static int itemWidth;
    /**
     * Every cell that createGoodsView returns is appended here, whether it came from the pool or
     * was newly inflated.
     */
    List<GoodsView> activeViews;
    public PopularRankData data;
    /**
     * Keyed by tab title. bindGoodsPages looks up the list with tabTitles.get(selectedIndex), so
     * keys must match the titles exactly.
     */
    public Map<String, List<PopularRankData.Goods>> goodsByTab;
    public int maxItems;
    /**
     * createGoodsView takes from the front of this pool before it inflates a new GoodsView.
     */
    List<GoodsView> recycledViews;
    /**
     * Index into tabTitles. It picks the goods list, the URL and the tracked title, and it must
     * stay within tabTitles' bounds.
     */
    public int selectedIndex;
    public String tabName;
    public List<String> tabTitles;
    /**
     * Keyed by tab title, like goodsByTab. The name click listeners read the selected tab's URL
     * from here.
     */
    public Map<String, String> urlByTab;

    static {
        // If accessDispatch replaces this initializer, itemWidth and itemHeight keep their default
        // of 0.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5598c4278d0e3c257308c35e23e27716", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5598c4278d0e3c257308c35e23e27716", new Class[0], Void.TYPE);
        } else {
            // The sizes are 90 dp by 72 dp, converted to pixels for the current screen.
            itemWidth = CollectionUtils2.dp2px(90);
            itemHeight = CollectionUtils2.dp2px(72);
        }
    }

    public PopularRankViewModelBean() {
        // When the constructor is dispatched through PatchProxy, none of the assignments below
        // run, so the collections stay null and maxItems stays 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "410e976ffad40a847a1e034ee0382ddf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "410e976ffad40a847a1e034ee0382ddf", new Class[0], Void.TYPE);
            return;
        }
        // All collections start empty. Calling bindGoodsPages before tabTitles is filled fails on
        // tabTitles.get(0).
        this.maxItems = 8;
        this.tabTitles = new ArrayList();
        this.goodsByTab = new HashMap();
        this.urlByTab = new HashMap();
        this.recycledViews = new ArrayList();
        this.activeViews = new ArrayList();
    }

    public static int getItemHeight() {
        return itemHeight;
    }

    public static int getItemWidth() {
        return itemWidth;
    }

    /**
     * Static, and takes the bean explicitly, so it reads the selected title from the instance
     * passed in. The flag chooses the id key: true records goods.id as poi_id, and false records
     * it as deal_id.
     */
    public static void trackGoodsClick(PopularRankViewModelBean popularRankViewModelBean, PopularRankData.Goods goods, boolean z) {
        if (PatchProxy.isSupport(new Object[]{goods, new Byte(z ? (byte) 1 : (byte) 0)}, popularRankViewModelBean, changeQuickRedirect, false, "e2a67b73e5446759c16c92e8f3d356ca", 4611686018427387904L, new Class[]{PopularRankData.Goods.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goods, new Byte(z ? (byte) 1 : (byte) 0)}, popularRankViewModelBean, changeQuickRedirect, false, "e2a67b73e5446759c16c92e8f3d356ca", new Class[]{PopularRankData.Goods.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        if (z) {
            hashMap.put("poi_id", goods.id);
        } else {
            hashMap.put("deal_id", goods.id);
        }
        // The title of the tab selected at click time goes with the id, and module_name is fixed.
        hashMap.put("title", popularRankViewModelBean.tabTitles.get(popularRankViewModelBean.selectedIndex));
        hashMap.put("module_name", "destination_top");
        HashMap hashMap2 = new HashMap();
        // The inner map is nested under the page's cid key before the travel channel's tag is
        // updated.
        hashMap2.put("channelhomepage_travel_destination", hashMap);
        Statistics.getChannel("travel").updateTag("travel", hashMap2);
    }

    // Groups the goods of the selected tab into pages of three; a last page holds the remainder.
    void bindGoodsPages(PopularRankBlockView popularRankBlockView, Context context) {
        if (PatchProxy.isSupport(new Object[]{popularRankBlockView, context}, this, changeQuickRedirect, false, "d2a517d54efdcb2ee912c8f4a746a2a4", 4611686018427387904L, new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{popularRankBlockView, context}, this, changeQuickRedirect, false, "d2a517d54efdcb2ee912c8f4a746a2a4", new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE);
            return;
        }
        // A title with no entry in goodsByTab gives null here.
        List<PopularRankData.Goods> list = this.goodsByTab.get(this.tabTitles.get(this.selectedIndex));
        // Collects the page layouts in display order. Each page becomes one ViewPager item.
        ArrayList arrayList = new ArrayList();
        // For an empty list the method returns before setAdapter, so the pager keeps its earlier
        // adapter and current page.
        if (TravelCompatUtils.isCollectionEmpty(list)) {
            return;
        }
        // size is the count of goods that fill whole pages. For example, with 8 goods, size is 8 −
        // 2 = 6: indices 0 to 5 fill two pages here, and indices 6 and 7 go to the remainder page
        // below. With 6 goods, size is 6 and no remainder page is built.
        int size = list.size() - (list.size() % 3);
        LinearLayout linearLayout = null;
        for (int i = 0; i < size; i++) {
            // A new page starts at each multiple of three. Because i begins at 0, a page exists
            // before the first addView call.
            if (i % 3 == 0) {
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                arrayList.add(linearLayout2);
                linearLayout = linearLayout2;
            }
            PopularRankData.Goods goods = list.get(i);
            // The third cell of a page (i % 3 == 2) gets true, which hides its divider.
            View createGoodsView = createGoodsView(goods, context, i % 3 == 2);
            // The jump URL is stored as the tag, and onClick reads it back as the
            // PopularRankTitleAction argument.
            createGoodsView.setTag(goods.jumpUrl);
            createGoodsView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "36ff59d14fac161250055443f60bf17a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "36ff59d14fac161250055443f60bf17a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    popularRankBlockView.getPresenter2().onEvent(new PopularRankTitleAction((String) view.getTag()));
                    // The type "POI" selects the poi_id key. Every other type, including null, is
                    // tracked as a deal.
                    if ("POI".equals(goods.type)) {
                        PopularRankViewModelBean.trackGoodsClick(PopularRankViewModelBean.this, goods, true);
                        IcebergTracker.clickEvent(createGoodsView).bid("b_4wrwbc70").cid("channelhomepage_travel_destination").channel("travel");
                        // This listener formats the id through CollectionUtils2.formatValue, while
                        // the remainder page's listener puts the raw Integer.
                        IcebergTracker.extras(createGoodsView).put("poi_id", CollectionUtils2.formatValue(Integer.valueOf(goods.id)));
                        return;
                    }
                    PopularRankViewModelBean.trackGoodsClick(PopularRankViewModelBean.this, goods, false);
                    IcebergTracker.clickEvent(createGoodsView).bid("b_4wrwbc70").cid("channelhomepage_travel_destination").channel("travel");
                    IcebergTracker.extras(createGoodsView).put("deal_id", CollectionUtils2.formatValue(Integer.valueOf(goods.id)));
                }
            });
            // The cell is added to the page opened at the most recent multiple of three.
            linearLayout.addView(createGoodsView);
        }
        // Builds one more page for the one or two leftover goods, so the last page can be shorter
        // than three cells.
        if (list.size() % 3 > 0) {
            LinearLayout linearLayout3 = new LinearLayout(context);
            linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout3.setOrientation(LinearLayout.VERTICAL);
            arrayList.add(linearLayout3);
            for (int i2 = size; i2 < list.size(); i2++) {
                PopularRankData.Goods goods2 = list.get(i2);
                // Only the last item of the whole list hides its divider. With 8 goods, that is
                // index 7, and index 6 keeps its divider.
                View createGoodsView2 = createGoodsView(goods2, context, i2 == list.size() + (-1));
                createGoodsView2.setTag(goods2.jumpUrl);
                createGoodsView2.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "adfb8021bdd8d4825eeb59379bfa9458", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "adfb8021bdd8d4825eeb59379bfa9458", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        popularRankBlockView.getPresenter2().onEvent(new PopularRankTitleAction((String) view.getTag()));
                        if ("POI".equals(goods2.type)) {
                            PopularRankViewModelBean.trackGoodsClick(PopularRankViewModelBean.this, goods2, true);
                            IcebergTracker.clickEvent(createGoodsView2).bid("b_4wrwbc70").cid("channelhomepage_travel_destination").channel("travel");
                            IcebergTracker.extras(createGoodsView2).put("poi_id", Integer.valueOf(goods2.id));
                            return;
                        }
                        PopularRankViewModelBean.trackGoodsClick(PopularRankViewModelBean.this, goods2, false);
                        IcebergTracker.clickEvent(createGoodsView2).bid("b_4wrwbc70").cid("channelhomepage_travel_destination").channel("travel");
                        IcebergTracker.extras(createGoodsView2).put("deal_id", Integer.valueOf(goods2.id));
                    }
                });
                linearLayout3.addView(createGoodsView2);
            }
        }
        // A new adapter is built on every call, replacing the page set of the previously selected
        // tab.
        popularRankBlockView.goodsPager.setAdapter(new GoodsPageAdapter(arrayList));
        // Returns the pager to the first page, so switching tabs never leaves it on a page index
        // left over from the old list.
        popularRankBlockView.goodsPager.setCurrentItem(0);
    }

    // Takes a recycled view if one is left, otherwise inflates a new one.
    private View createGoodsView(PopularRankData.Goods goods, Context context, boolean z) {
        if (PatchProxy.isSupport(new Object[]{goods, context, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a08fce2558efc3e6dcb8c64663d552c1", 4611686018427387904L, new Class[]{PopularRankData.Goods.class, Context.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{goods, context, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a08fce2558efc3e6dcb8c64663d552c1", new Class[]{PopularRankData.Goods.class, Context.class, Boolean.TYPE}, View.class);
        }
        // The pool is drained from index 0. Only when it is empty is a new cell inflated with the
        // given context.
        GoodsView remove = !this.recycledViews.isEmpty() ? this.recycledViews.remove(0) : new GoodsView(context);
        // setData resets every field of the cell, so a pooled view shows none of its previous
        // goods.
        remove.setData(goods);
        // true hides the divider, which is what bindGoodsPages passes for a page's third cell and
        // for the list's last cell.
        remove.setDivider(z);
        this.activeViews.add(remove);
        return remove;
    }

    /**
     * One goods cell inflated from the destination popular-cell layout. Its child views are looked
     * up once in the constructor and then rewritten by setData on every bind.
     */
    public static class GoodsView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View dividerView;
        private TextView lowestPriceView;
        private TextView marketPriceView;
        private ImageView picView;
        private View rateContainer;
        private TextView rateView;
        private TextView soldCountView;
        private ImageView topTagView;
        private TextView titleView;
        private TextView commentCountView;

        public GoodsView(Context context) {
            super(context);
            // The constructor checks PatchProxy twice. If either check reports support, that
            // dispatch replaces the whole setup, and the child view fields stay null.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "888e8e50a594af8ed0ea770a3446b31b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "888e8e50a594af8ed0ea770a3446b31b", new Class[]{Context.class}, Void.TYPE);
            } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b81b7506bcf5a83342c590354a5eb37", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b81b7506bcf5a83342c590354a5eb37", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Each cell is 100 dp high with 22 dp of right padding. The layout is inflated
                // into this LinearLayout itself.
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 100.0f)));
                setGravity(Gravity.CENTER_HORIZONTAL);
                setPadding(0, 0, DisplayUtils.dip2px(context, 22.0f), 0);
                inflate(context, R.layout.trip_travel__destination_popular_cell, this);
                this.picView = (ImageView) findViewById(R.id.pic);
                this.topTagView = (ImageView) findViewById(R.id.top);
                this.titleView = (TextView) findViewById(R.id.title);
                this.rateContainer = findViewById(R.id.rate_container);
                this.rateView = (TextView) findViewById(R.id.rate);
                this.commentCountView = (TextView) findViewById(R.id.comment_count);
                this.lowestPriceView = (TextView) findViewById(R.id.lowestPrice);
                this.marketPriceView = (TextView) findViewById(R.id.marketPrice);
                this.soldCountView = (TextView) findViewById(R.id.soldCount);
                this.dividerView = findViewById(R.id.divider);
            }
        }

        /**
         * INVISIBLE hides the divider but keeps its space, so cells with and without a divider
         * have the same height.
         */
        public void setDivider(boolean z) {
            if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12f39a1930b98957294056732eb294d9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12f39a1930b98957294056732eb294d9", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (z) {
                this.dividerView.setVisibility(View.INVISIBLE);
            } else {
                this.dividerView.setVisibility(View.VISIBLE);
            }
        }

        public void setData(PopularRankData.Goods goods) {
            if (PatchProxy.isSupport(new Object[]{goods}, this, changeQuickRedirect, false, "c9fd21bf24e7562319685537f8639c05", 4611686018427387904L, new Class[]{PopularRankData.Goods.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{goods}, this, changeQuickRedirect, false, "c9fd21bf24e7562319685537f8639c05", new Class[]{PopularRankData.Goods.class}, Void.TYPE);
                return;
            }
            this.titleView.setText(goods.title);
            if ("POI".equals(goods.type)) {
                // Compares the title's drawn width with the screen width minus 162 dp. For
                // example, a 1080 px screen at density 3 gives 1080 − 486 = 594 px; a wider title
                // drops the rate row's top padding, and a shorter one gets 6 dp.
                if (this.titleView.getPaint().measureText(goods.title) > CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(162)) {
                    this.rateContainer.setPadding(0, 0, 0, 0);
                } else {
                    this.rateContainer.setPadding(0, CollectionUtils2.dp2px(6), 0, 0);
                }
                this.rateContainer.setVisibility(View.VISIBLE);
                // The rating row is shown only for POI goods. Other types hide it with GONE, which
                // removes its space from the layout.
                this.rateView.setText(goods.rateNum + "分");
                this.commentCountView.setText(goods.commentCount + "评价");
            } else {
                this.rateContainer.setVisibility(View.GONE);
            }
            if (goods.lowestPrice != null) {
                this.lowestPriceView.setVisibility(View.VISIBLE);
                // For a lowestPrice of 99, the text is "¥99起". The span from 1 to length − 1 sets
                // "99" to 18 dp, and the last character is drawn in gray. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                SpannableString spannableString = new SpannableString("¥" + goods.lowestPrice + "起");
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, spannableString.length() - 1, 33);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8f9192")), spannableString.length() - 1, spannableString.length(), 33);
                this.lowestPriceView.setText(spannableString);
            } else {
                // Hiding with INVISIBLE keeps the price row's space, so cells without a price keep
                // the same layout.
                this.lowestPriceView.setVisibility(View.INVISIBLE);
            }
            if (goods.marketPrice != null) {
                this.marketPriceView.setVisibility(View.VISIBLE);
                // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the market price is drawn struck
                // through.
                this.marketPriceView.getPaint().setFlags(16);
                this.marketPriceView.setText("¥" + goods.marketPrice);
            } else {
                this.marketPriceView.setVisibility(View.INVISIBLE);
            }
            Context context = getContext();
            // POI goods use the sell-count string and other goods use the buy-count string. Both
            // are formatted with soldCount.
            this.soldCountView.setText("POI".equals(goods.type) ? context.getString(R.string.trip_travel__sell_count, Integer.valueOf(goods.soldCount)) : context.getString(R.string.trip_travel__buy_count, Integer.valueOf(goods.soldCount)));
            if (!TextUtils.isEmpty(goods.frontImg)) {
                // The picture URL asks for the static 90 × 72 dp size at quality 50.
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(goods.frontImg);
                imageUrlBuilder.width = PopularRankViewModelBean.getItemWidth();
                imageUrlBuilder.height = PopularRankViewModelBean.getItemHeight();
                imageUrlBuilder.quality = 50;
                Picasso.with(context).load(imageUrlBuilder.buildUrl()).into(this.picView);
            } else {
                // Cancels any pending load into this ImageView, so a reused cell does not receive
                // an image requested for its earlier goods.
                Picasso.with(context).cancelRequest(this.picView);
            }
            if (!TextUtils.isEmpty(goods.iconTag)) {
                Picasso.with(context).load(goods.iconTag).into(this.topTagView);
            } else {
                Picasso.with(context).cancelRequest(this.topTagView);
            }
        }
    }

    /**
     * An inner class over ready-made page layouts. Each page object returned to the ViewPager is
     * the layout view itself.
     */
    public final class GoodsPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<LinearLayout> pages;

        public GoodsPageAdapter(List<LinearLayout> list) {
            if (PatchProxy.isSupport(new Object[]{PopularRankViewModelBean.this, list}, this, changeQuickRedirect, false, "26d924cc96c0e4dfc802435f9ddaecbf", 6917529027641081856L, new Class[]{PopularRankViewModelBean.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PopularRankViewModelBean.this, list}, this, changeQuickRedirect, false, "26d924cc96c0e4dfc802435f9ddaecbf", new Class[]{PopularRankViewModelBean.class, List.class}, Void.TYPE);
            } else {
                this.pages = list;
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public final boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the same layout that it
            // adds.
            return view == obj;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final int getCount() {
            // A dispatched redirect supplies the count. Otherwise the count is the number of pages
            // built by bindGoodsPages.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f241d06dd1f5b9271003520309225496", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f241d06dd1f5b9271003520309225496", new Class[0], Integer.TYPE)).intValue() : this.pages.size();
        }

        @Override // android.support.v4.view.PagerAdapter
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            // Adds the prebuilt layout at position i to the pager and returns it as that item's
            // key object.
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "78eae66291fe8e009feacdf759de9c36", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "78eae66291fe8e009feacdf759de9c36", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            ((ViewPager) viewGroup).addView(this.pages.get(i));
            return this.pages.get(i);
        }

        @Override // android.support.v4.view.PagerAdapter
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes the page from the pager but keeps it in pages, so instantiateItem can add
            // the same layout again when the user pages back.
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "b8a8555ab2d1f7e487989ff0b2f48db0", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "b8a8555ab2d1f7e487989ff0b2f48db0", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                ((ViewPager) viewGroup).removeView(this.pages.get(i));
            }
        }
    }
}
