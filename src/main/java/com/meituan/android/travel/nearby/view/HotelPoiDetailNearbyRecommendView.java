/*
 * Shows a white, initially hidden strip of nearby recommendations, with optional tabs above a
 * horizontal RecyclerView of items. bindData is the entry point. With one tab it shows a bold
 * title and that tab's items. With several tabs it flattens all of them into one list, inserts a
 * separator entry before each tab after the first, and records each tab's start index in
 * tabPositions. Picking a tab scrolls the list to that index, and scrolling moves the tab
 * highlight to the tab whose range holds the first visible item; RecommendAdapter binds items and
 * separators and reports clicks to the listener set through setOnItemClickListener.
 */
package com.meituan.android.travel.nearby.view;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.nearby.NearbyRecommendInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.ImageUrlUtils2.ImageUrlBuilder;
import com.meituan.android.travel.widgets.CommonTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflated layout must supply tab_container as a FrameLayout and nearby_poi_detail as a
 * RecyclerView, because init casts both lookups directly.
 */
public class HotelPoiDetailNearbyRecommendView extends LinearLayout {

    /**
     * Holder for view type 0, a regular item; its image, name and price views are looked up once
     * here and read by the adapter through the static getters.
     */
    public static final class PoiViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;

        public PoiViewHolder(View itemView) {
            super(itemView);
            // When PatchProxy.isSupport returns true, the call is handed to
            // PatchProxy.accessDispatch and returns early, so the lookups below do not run; the
            // other guarded methods in this file open with the same pattern.
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "3a9a3001dcdd15fcfd8dab5eb4bb6708", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "3a9a3001dcdd15fcfd8dab5eb4bb6708", new Class[]{View.class}, Void.TYPE);
                return;
            }
            nameView = (TextView) itemView.findViewById(R.id.name);
            priceView = (TextView) itemView.findViewById(R.id.price);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }

        public static ImageView getImageView(PoiViewHolder holder) {
            return holder.imageView;
        }

        public static TextView getNameView(PoiViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getPriceView(PoiViewHolder holder) {
            return holder.priceView;
        }
    }

    /**
     * Holder for view type 1, a separator; onBindViewHolder empties its container and refills it
     * with one TextView per character.
     */
    public static final class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LinearLayout container;

        public static LinearLayout getContainer(SeparatorViewHolder holder) {
            return holder.container;
        }

        public SeparatorViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "b4426f519d9163ba07e0327a22fc0c6e", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "b4426f519d9163ba07e0327a22fc0c6e", new Class[]{View.class}, Void.TYPE);
                return;
            }

            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }


    /**
     * Adapter over the list built in bindData. It keeps its own reference because getItemViewType
     * and getItemCount read the list directly, while onBindViewHolder goes through the base class
     * getItem.
     */
    public class RecommendAdapter extends com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean> items;

        public RecommendAdapter(Context context, List<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean> items) {
            super(context, items);
            if (PatchProxy.isSupport(new Object[]{HotelPoiDetailNearbyRecommendView.this, context, items}, this, changeQuickRedirect, false, "a8dd8ded87578711f3d0d3a34c070adb", 6917529027641081856L, new Class[]{HotelPoiDetailNearbyRecommendView.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HotelPoiDetailNearbyRecommendView.this, context, items}, this, changeQuickRedirect, false, "a8dd8ded87578711f3d0d3a34c070adb", new Class[]{HotelPoiDetailNearbyRecommendView.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "987b6661530f4c7a95c5f6983cbdb9f4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "987b6661530f4c7a95c5f6983cbdb9f4", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }

            // getItemViewType returns 0 for entries without a separateName; any other value, in
            // practice 1, gets the separator layout.
            if (viewType == 0) {
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View itemView = LayoutInflater.from(HotelPoiDetailNearbyRecommendView.this.getContext()).inflate(R.layout.trip_travel__trip_poi_detail_nearby_item, parent, false);
                return new PoiViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(HotelPoiDetailNearbyRecommendView.this.getContext()).inflate(R.layout.trip_travel__trip_poi_detail_nearby_separate, parent, false);
                return new SeparatorViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "d019a0b16cf3c557ecbdad7e660e9b74", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "d019a0b16cf3c557ecbdad7e660e9b74", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean itemsBean = getItem(position);
            // A null entry skips binding entirely, including the tag and the click listener.
            if (itemsBean != null) {
                if (holder instanceof PoiViewHolder) {
                    PoiViewHolder viewHolder = (PoiViewHolder) holder;

                    // The default drawable goes to loadImage, which clears the image instead when
                    // frontImg is empty.
                    loadImage(HotelPoiDetailNearbyRecommendView.this, PoiViewHolder.getImageView(viewHolder), itemsBean.frontImg, R.drawable.trip_travel__index_topic_default);

                    PoiViewHolder.getNameView(viewHolder).setText(itemsBean.name);
                    // lowestPrice is turned into text with String.valueOf and placed into the
                    // resource format string; an int 128, for example, fills in "128".
                    PoiViewHolder.getPriceView(viewHolder).setText(String.format(HotelPoiDetailNearbyRecommendView.this.getResources().getString(R.string.trip_travel__poi_detail_nearby_price), String.valueOf(itemsBean.lowestPrice)));
                } else {
                    SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) holder;
                    String separatorName = itemsBean.separateName;
                    // An empty name leaves whatever an earlier bind of this recycled holder put in
                    // the container.
                    if (!TextUtils.isEmpty(separatorName)) {
                        // Cleared first because holders are recycled; without it, characters from
                        // a previous separator would pile up.
                        SeparatorViewHolder.getContainer(separatorViewHolder).removeAllViews();
                        // One TextView per character of the separator name.
                        String[] split = separatorName.split("");
                        for (String s : split) {
                            // split("") can return a leading empty string on older Java runtimes;
                            // skipping empty pieces means "ABC" always yields exactly three views:
                            // A, B and C.
                            if (!TextUtils.isEmpty(s)) {
                                TextView textView = new TextView(HotelPoiDetailNearbyRecommendView.this.getContext());
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                params.bottomMargin = BaseConfig.dp2px(5);
                                textView.setLayoutParams(params);
                                textView.setTextSize(13);
                                textView.setText(s);
                                SeparatorViewHolder.getContainer(separatorViewHolder).addView(textView);
                            }
                        }
                    }
                }

                // The entry is stored as the tag so that handleItemClick can recover it from the
                // clicked view; separators are tagged too, so they report clicks the same way
                // items do.
                holder.itemView.setTag(itemsBean);
                // The position captured at bind time is the one reported for the click.
                holder.itemView.setOnClickListener(view -> handleItemClick(this, position, view));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "0261c6e5db012c2316d624244dc1de4d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "0261c6e5db012c2316d624244dc1de4d", new Class[]{Integer.TYPE}, Integer.TYPE);
            }

            // The separator entries built in bindData set only separateName, so a non-empty name
            // marks type 1 and every other entry is type 0.
            TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean itemsBean = items.get(position);
            if (TextUtils.isEmpty(itemsBean.separateName)) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Ignores views whose tag is not an entry, and does nothing while no listener is set. The
         * category passed on is selectedTabName, which bindData assigns only in its single-tab
         * branch.
         */
        public static void handleItemClick(RecommendAdapter adapter, int position, View view) {
            if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position), view}, null, changeQuickRedirect, true, "2fd52ff958a03e8de2794366fd322c6d", 4611686018427387904L, new Class[]{RecommendAdapter.class, Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, new Integer(position), view}, null, changeQuickRedirect, true, "2fd52ff958a03e8de2794366fd322c6d", new Class[]{RecommendAdapter.class, Integer.TYPE, View.class}, Void.TYPE);
                return;
            }

            Object tag = view.getTag();
            if (tag instanceof TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean) {
                TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean item = (TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean) tag;
                if (getOnItemClickListener(adapter.getOuterView()) != null) {
                    getOnItemClickListener(adapter.getOuterView()).onItemClick(item, position, getSelectedTabName(adapter.getOuterView()));
                }
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd89b23b6f10555ca1e563f5b93fd0e6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd89b23b6f10555ca1e563f5b93fd0e6", new Class[0], Integer.TYPE);
            }
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        /**
         * Gives the static handleItemClick a way to reach the enclosing view instance.
         */
        private HotelPoiDetailNearbyRecommendView getOuterView() {
            return HotelPoiDetailNearbyRecommendView.this;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private FrameLayout tabContainer;
    private RecyclerView nearbyList;
    // Index in the merged item list at which each tab's items start.
    private List<Integer> tabPositions;
    public NearbyRecommendInputParam inputParam;

    /**
     * Passed as the click category; it stays empty until a single-tab bind assigns a tab name.
     */
    private String selectedTabName;

    /**
     * Null until setOnItemClickListener is called; handleItemClick checks for null before using
     * it.
     */
    private ItemClickListener onItemClickListener;

    public interface ItemClickListener {
        /**
         * position indexes the adapter's list, which in the multi-tab case also counts separator
         * entries; category is selectedTabName.
         */
        void onItemClick(TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean item, int position, String category);
    }

    public HotelPoiDetailNearbyRecommendView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1604e884fe9358a44704eded8017da05", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1604e884fe9358a44704eded8017da05", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        selectedTabName = "";
        // Must exist before bindData, which clears and refills it without a null check.
        tabPositions = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "104ed55682ca3ebce0d87bb93fa3a949", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "104ed55682ca3ebce0d87bb93fa3a949", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Stays hidden until bindData receives data with at least one tab.
        setVisibility(GONE);

        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_poi_detail_nearby_recommend_view, this);
        setBackgroundColor(getResources().getColor(R.color.white));

        // Neither this view nor its descendants can take focus; the same settings are applied to
        // the list below.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        tabContainer = (FrameLayout) findViewById(R.id.tab_container);
        nearbyList = (RecyclerView) findViewById(R.id.nearby_poi_detail);
        nearbyList.setFocusable(false);
        nearbyList.setFocusableInTouchMode(false);
        nearbyList.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Keeps the horizontal list from passing scroll deltas to an enclosing nested-scrolling
        // parent.
        nearbyList.setNestedScrollingEnabled(false);
    }

    public final void bindData(final TravelPoiDetailNearRecommendData travelPoiDetailNearRecommendData) {
        if (PatchProxy.isSupport(new Object[]{travelPoiDetailNearRecommendData}, this, changeQuickRedirect, false, "e34a3a7598b0b0b9068f2e5f17c59af4", 4611686018427387904L, new Class[]{TravelPoiDetailNearRecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoiDetailNearRecommendData}, this, changeQuickRedirect, false, "e34a3a7598b0b0b9068f2e5f17c59af4", new Class[]{TravelPoiDetailNearRecommendData.class}, Void.TYPE);
            return;
        }

        // A null response, null data or an empty tab list hides the whole view and returns,
        // leaving the earlier tabs and adapter in place.
        if (travelPoiDetailNearRecommendData == null || travelPoiDetailNearRecommendData.data == null || CollectionUtils.isEmpty(travelPoiDetailNearRecommendData.data.tabDatas)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        List<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX> tabDatas = travelPoiDetailNearRecommendData.data.tabDatas;
        // Cleared on every bind so that tab views and start indexes from an earlier bind are not
        // kept.
        tabContainer.removeAllViews();
        tabPositions.clear();
        // A new horizontal layout manager is made on each bind; the tab and scroll listeners below
        // capture this instance to scroll and to find the first visible item.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        nearbyList.setLayoutManager(layoutManager);

        if (tabDatas.size() == 1) {
            TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX itemsBeanX = travelPoiDetailNearRecommendData.data.tabDatas.get(0);
            // A single tab with no items hides the whole view, even though the tab list itself is
            // not empty.
            if (itemsBeanX != null && !CollectionUtils.isEmpty(itemsBeanX.items)) {
                List<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean> items = itemsBeanX.items;
                TextView textView = new TextView(getContext());
                // The title and selectedTabName are set only when the tab has a name; otherwise
                // the tab area is hidden and just the items show.
                if (!TextUtils.isEmpty(itemsBeanX.tabName)) {
                    tabContainer.setVisibility(VISIBLE);
                    textView.setText(itemsBeanX.tabName);
                    selectedTabName = itemsBeanX.tabName;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The title gets a 15dp left margin, is centred vertically in the FrameLayout,
                    // and is drawn at 17sp in black, made bold through the Paint.
                    params.leftMargin = BaseConfig.dp2px(15);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(params);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextSize(17);
                    textView.getPaint().setFakeBoldText(true);
                    tabContainer.addView(textView);
                } else {
                    tabContainer.setVisibility(GONE);
                }
                nearbyList.setAdapter(new RecommendAdapter(getContext(), items));
            } else {
                setVisibility(GONE);
            }
        } else {
            // Multi-tab case: all tabs become a single scrolling list, and the tab strip follows
            // the scroll position.
            CommonTabLayout tabLayout = new CommonTabLayout(getContext());
            ArrayList<String> tabNames = new ArrayList<>();
            List<TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean> recommendlist = new ArrayList<>();
            // Worked example with tabs of 3, 2 and 4 items: tabPositions becomes [0, 3, 6].
            // Indexes 0-2 are tab 0, 3 is a separator, 4-5 are tab 1, 6 is a separator and 7-10
            // are tab 2, for 11 entries in all.
            for (int i = 0; i < tabDatas.size(); ++i) {
                TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX itemsBeanX = tabDatas.get(i);
                tabNames.add(itemsBeanX.tabName);
                // Recorded before the separator is added, so each later tab's start index points
                // at its own separator.
                tabPositions.add(recommendlist.size());
                // The first tab gets no separator; each later tab gets one built from its own
                // separateName.
                if (i > 0) {
                    String separateName = itemsBeanX.separateName;
                    TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean separator = new TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean();
                    separator.separateName = separateName;
                    recommendlist.add(separator);
                }
                // A tab with null items still gets a name, a start index and, after the first tab,
                // a separator, so its range holds only that separator.
                if (itemsBeanX.items != null) {
                    recommendlist.addAll(itemsBeanX.items);
                }
            }
            // tabNames and tabPositions are filled in the same loop, so index i in one matches
            // index i in the other.
            tabLayout.setTabData(tabNames);
            tabContainer.addView(tabLayout);

            tabLayout.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTabSelect(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cfdf47add2d51eb3eb6837a658052306", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cfdf47add2d51eb3eb6837a658052306", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Scrolls so the tab's first entry sits at the leading edge with offset 0;
                    // with [0, 3, 6], selecting tab 2 brings index 6, its separator, to the start.
                    int targer = (Integer) getTabPositions(HotelPoiDetailNearbyRecommendView.this).get(position);
                    layoutManager.scrollToPositionWithOffset(targer, 0);
                    // The bounds check lets the tracker get an empty name instead of an exception
                    // for an index outside tabNames.
                    String tabName = position < tabNames.size() ? tabNames.get(position) : "";
                    // Reports the tab click with its name to PoiDetailTracker; the fixed arguments
                    // are passed as they stand.
                    PoiDetailTracker.sendRecommendEvent("b_pkF3o", "recommend_nearby_tab", "", "", tabName, "click");
                }
            });

            nearbyList.setAdapter(new RecommendAdapter(getContext(), recommendlist));
            nearbyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "70aee12621e3fe59222c0231d6dd454b", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "70aee12621e3fe59222c0231d6dd454b", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                    // Marks the tab whose range [start, end) holds the first visible index; the
                    // last tab's range runs to Integer.MAX_VALUE. With [0, 3, 6], index 5 falls in
                    // [3, 6) and selects tab 1, while -1 for an empty list matches no range.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < getTabPositions(HotelPoiDetailNearbyRecommendView.this).size(); i++) {
                        int start = (Integer) getTabPositions(HotelPoiDetailNearbyRecommendView.this).get(i);
                        int end = i + 1 < getTabPositions(HotelPoiDetailNearbyRecommendView.this).size() ? (Integer) getTabPositions(HotelPoiDetailNearbyRecommendView.this).get(i + 1) : Integer.MAX_VALUE;

                        if (start <= firstVisibleItemPosition && firstVisibleItemPosition < end) {
                            tabLayout.setCurrentTab(i);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static accessor for the anonymous listeners; it returns a raw List, so callers cast each
     * entry to Integer.
     */
    public static List getTabPositions(HotelPoiDetailNearbyRecommendView nearbyRecommendView) {
        return nearbyRecommendView.tabPositions;
    }

    /**
     * With a URL, loads a sized image into imageView using drawableId; without one, clears the
     * view.
     */
    public static void loadImage(HotelPoiDetailNearbyRecommendView view, ImageView imageView, String imageUrl, int drawableId) {
        if (PatchProxy.isSupport(new Object[]{imageView, imageUrl, new Integer(drawableId)}, view, changeQuickRedirect, false, "ed831c165415970e01a5819f22a3b70f", 4611686018427387904L, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageView, imageUrl, new Integer(drawableId)}, view, changeQuickRedirect, false, "ed831c165415970e01a5819f22a3b70f", new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Picasso picasso = Picasso.with(view.getContext());
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image is requested at 104 by 94 dp, converted to pixels, by setting the
            // builder's width and height before buildUrl.
            int w = BaseConfig.dp2px(104);
            int h = BaseConfig.dp2px(94);
            ImageUrlBuilder builder = new ImageUrlBuilder(imageUrl);
            builder.width = w;
            builder.height = h;
            String url = builder.buildUrl();
            ImageLoadHelper.loadImage(view.getContext(), picasso, url, drawableId, imageView);
        } else {
            // Cancels any pending Picasso request for this ImageView so a recycled row cannot
            // later receive an earlier row's image, then clears it.
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Read at click time by the static handleItemClick, which reaches this view through the
     * adapter.
     */
    public static ItemClickListener getOnItemClickListener(HotelPoiDetailNearbyRecommendView view) {
        return view.onItemClickListener;
    }

    public static String getSelectedTabName(HotelPoiDetailNearbyRecommendView view) {
        return view.selectedTabName;
    }

    /**
     * Can be set before or after bindData, because handleItemClick reads the field only when a
     * click happens.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
