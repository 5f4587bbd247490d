/*
 * Turns a flat list of ListItem rows into views for a search result ListView. getItemViewType maps
 * each item's class to one of nine view types, and getView passes the row to a bind method for
 * that type. Each bind method reuses the recycled view when it has the expected class or tag, and
 * otherwise builds one in code. Scene, hotel and deal rows share one two-text layout, title and
 * "more" rows share a plain TextView, and header and scenic rows keep their own views and
 * listeners. While binding, deal rows and hung deals that come into view are appended to the
 * public seen lists, and each new scenic view is kept in hangDealsViews for the owning page to
 * read; the nested listener classes hold only the adapter and reach its context through the static
 * getters.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.WrappedDeal;
import com.meituan.android.travel.data.FoldGroup;
import com.meituan.android.travel.data.PageState;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.SearchResultOptimizationPoiHangDeals;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.search.searchresult.TravelSearchResultFragment;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.search.searchresult.utils.SearchEventTracker;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.DealView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.android.spawn.locate.LocationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the search results: section headers and titles, POIs, deals, hotels, "more" rows,
 * single scenic spots with their hanging deals, and the blank rows between sections. The pages
 * build the rows (TravelOptimizationSearchResultData.buildResultList) and handle taps on the
 * plain rows; the rows with their own targets (header links, hanging deals) open them here.
 */
public class TravelSearchResultAdapter extends BaseListAdapter<TravelSearchResultAdapter.ListItem> {
    /**
     * Read by the PatchProxy checks in the constructor, getView and the nested listeners, which
     * pass it to PatchProxy.isSupport before running their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type ids returned by getItemViewType. ListView needs each of them to be below
     * getViewTypeCount, so they run from 0 to 8.
     */
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_SCENE = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_HEADER = 3;
    private static final int TYPE_POI = 4;
    private static final int TYPE_DEAL = 5;
    private static final int TYPE_HOTEL = 6;
    private static final int TYPE_MORE = 7;
    private static final int TYPE_SCENIC = 8;
    /**
     * Returned by getViewTypeCount. It must stay greater than every TYPE_ value, so adding a row
     * type means adding a constant and raising this count.
     */
    private static final int TYPE_COUNT = 9;

    /**
     * Given at construction and not changed afterwards; source is -1 when the two-argument
     * constructor is used.
     */
    private final long cityId;
    private final int source;
    /**
     * The shared LocationHolder instance. bindScenic asks it for the current location while
     * building each ShowPoi, and passes a null location when the provider is null.
     */
    private final LocationProvider locationProvider;
    /** The deals hung under a scenic spot that came into view, for the page's exposure report. */
    public List<PoiDealClick> seenSingleDeals;
    /** The deal rows that came into view. */
    public List<PoiDealClick> seenHolidayDeals;
    /** Every scenic-spot view made, so the page can release their visibility trackers. */
    public List<SearchResultPoiHangealsView> hangDealsViews;

    /** How a row is spaced from the next one; a "more" row takes the spacing of the row above. */
    public enum SpacingType {
        /**
         * Only the row constructors set these: header-like rows use SPACE, PoiItem and
         * HotelPoiItem use POI, DealItem uses GROUP_TOUR_DEAL, WrappedDealItem uses DEAL and
         * ScenicSpotItem uses SINGLE_SCENIC; MoreItemsItem takes its value from its caller.
         */
        SPACE, DEAL, GROUP_TOUR_DEAL, POI, SINGLE_SCENIC
    }

    /**
     * Base of every row. getItemViewType picks the view from the subclass, so a plain ListItem,
     * like any subclass it does not test for, is drawn as a blank separator.
     */
    public static class ListItem {
        public SpacingType spacingType;

        public ListItem(SpacingType spacingType) {
            // The field is public and not final, so a builder may change the spacing after
            // construction.
            this.spacingType = spacingType;
        }
    }

    /**
     * Drawn by createBlank as a 10dp grey separator. isEnabled reports it as not clickable.
     */
    public static class BlankItem extends ListItem {
        public BlankItem() {
            super(SpacingType.SPACE);
        }
    }

    /**
     * Drawn by bindScene as the scene's name on the left and its consumers text on the right; a
     * null scene gives a row with both texts empty.
     */
    public static class SceneItem extends ListItem {
        public TravelOptimizationSearchResultData.SceneBean scene;

        public SceneItem(TravelOptimizationSearchResultData.SceneBean scene) {
            super(SpacingType.SPACE);
            this.scene = scene;
        }
    }

    /** The "search more" title shown above a recommended section. */
    public static class SearchMoreTitleItem extends ListItem {
        public List<SpannableStringUtils.ColorTextUnit> title;

        public SearchMoreTitleItem(List<SpannableStringUtils.ColorTextUnit> title) {
            super(SpacingType.SPACE);
            this.title = title;
        }
    }

    /** A section header: icon and description, and, for grid sections, a link with its title. */
    public static class SearchResultItem extends ListItem {
        public String icon;
        public List<SpannableStringUtils.ColorTextUnit> description;
        /**
         * When null or empty, bindHeader removes the row's click listener and clickability.
         */
        public String uri;
        /**
         * When null or empty, bindHeader hides the link text on the right of the header.
         */
        public List<SpannableStringUtils.ColorTextUnit> moreTitle;

        public SearchResultItem(String icon, List<SpannableStringUtils.ColorTextUnit> description, String uri, List<SpannableStringUtils.ColorTextUnit> moreTitle) {
            super(SpacingType.SPACE);
            this.icon = icon;
            this.description = description;
            this.uri = uri;
            this.moreTitle = moreTitle;
        }
    }

    public static class PoiItem extends ListItem {
        public ShowPoi poiWrapper;

        public PoiItem(ShowPoi poiWrapper) {
            super(SpacingType.POI);
            this.poiWrapper = poiWrapper;
        }
    }

    /** A deal shown as it came (a plus deal). */
    public static class DealItem extends ListItem {
        public TravelListDeal deal;

        public DealItem(TravelListDeal deal) {
            super(SpacingType.GROUP_TOUR_DEAL);
            this.deal = deal;
        }

        /**
         * Gives 0 when either the deal or its id is null, so bindDeal can report the id without
         * unboxing a null Long.
         */
        public final long getDealId() {
            return (this.deal == null || this.deal.id == null) ? 0L : this.deal.id.longValue();
        }
    }

    /** A deal converted to the texts of its cell. */
    public static class WrappedDealItem extends ListItem {
        public WrappedDeal dealWrapper;

        public WrappedDealItem(WrappedDeal dealWrapper) {
            super(SpacingType.DEAL);
            this.dealWrapper = dealWrapper;
        }
    }

    public static class HotelPoiItem extends ListItem {
        /**
         * A null hotelPoi is allowed: getView then shows a row with no name and no price.
         */
        public TravelOptimizationSearchResultData.TravelHotelPoi hotelPoi;

        public HotelPoiItem(TravelOptimizationSearchResultData.TravelHotelPoi hotelPoi) {
            super(SpacingType.POI);
            this.hotelPoi = hotelPoi;
        }
    }

    /** The "more" row closing a section: its uri, or else a search of the section's type. */
    public static class MoreItemsItem extends ListItem {
        /**
         * getView draws only title. Taps on this row reach the page's item click, because
         * isEnabled returns true for TYPE_MORE.
         */
        public String searchType;
        public List<SpannableStringUtils.ColorTextUnit> title;
        public String uri;

        public MoreItemsItem(SpacingType spacingType, String searchType, List<SpannableStringUtils.ColorTextUnit> title, String uri) {
            super(spacingType);
            this.searchType = searchType;
            this.title = title;
            this.uri = uri;
        }
    }

    /** One scenic spot with the deals hung under it; the section's extras are shared by its rows. */
    public static class ScenicSpotItem extends ListItem {
        public SearchResultOptimizationPoiHangDeals hangDeals;
        /**
         * These three stay null unless the builder sets them; bindScenic copies them as they are
         * onto the FoldGroup it binds.
         */
        public List<TravelOptimizationSearchResultData.PoiDealDescInfos> poiDealDescInfos;
        public FatherSonResponse.FatherSonBean poiTreeInfo;
        public TravelOptimizationSearchResultData.PoiRecommendBean poiRecommend;

        public ScenicSpotItem(SearchResultOptimizationPoiHangDeals hangDeals) {
            super(SpacingType.SINGLE_SCENIC);
            this.hangDeals = hangDeals;
        }
    }

    /** Builds the single row of a grid section. */
    public interface ItemFactory {
        ListItem createDealGridItem(List<TravelListDeal> deals, PageState pageState, Resources resources);

        ListItem createPoiGridItem(List<TravelPoi> pois, PageState pageState, Resources resources, Location location);
    }

    /** A deal with the POI it hangs under, as the exposure and click reports send it. */
    public static class PoiDealClick {
        /**
         * bindDeal records standalone deal rows with poiId 0 and an empty poiStid, because those
         * rows have no POI.
         */
        public long poiId;
        public String poiStid;
        public long dealId;
        public String dealStid;

        public PoiDealClick(long poiId, String poiStid, long dealId, String dealStid) {
            this.poiId = poiId;
            this.poiStid = poiStid;
            this.dealId = dealId;
            this.dealStid = dealStid;
        }
    }

    public interface DealVisibleListener {
        /**
         * Called by SearchResultPoiHangealsView. The listener that bindScenic attaches appends
         * each reported click to seenSingleDeals.
         */
        void onDealVisible(PoiDealClick click);
    }

    /** Kept as the tag of a header row, so its link listener finds the row's item. */
    public static class SearchResultHolder {
        /**
         * Rewritten on every bind, because ListView moves the same row view to other positions as
         * the list scrolls.
         */
        public int position;
        public ImageView iconView;
        public TextView descriptionView;
        public TextView moreView;
    }

    public TravelSearchResultAdapter(Context context, long cityId) {
        // Passes -1 as the source.
        this(context, cityId, -1);
    }

    public TravelSearchResultAdapter(Context context, long cityId, int source) {
        super(context);
        // When PatchProxy reports support, the call is dispatched to it. The constructor then
        // still runs its own body, so the fields and lists below are set in both cases.
        if (PatchProxy.isSupport(new Object[]{context, new Long(cityId), new Integer(source)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cityId), new Integer(source)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
        }
        this.cityId = cityId;
        this.source = source;
        // Read once here; bindScenic asks this provider for a fresh location on every bind.
        this.locationProvider = LocationHolder.getInstance();
        // All three lists start empty and only grow while views are bound; nothing in this class
        // removes entries from them.
        this.seenSingleDeals = new ArrayList<>();
        this.seenHolidayDeals = new ArrayList<>();
        this.hangDealsViews = new ArrayList<>();
    }

    /**
     * All five getters return the same adapter context. The nested static listener classes hold
     * only the adapter and use these getters to reach it.
     */
    public static Context getLinkContext(TravelSearchResultAdapter adapter) {
        return adapter.context;
    }

    public static Context getPoiClickContext(TravelSearchResultAdapter adapter) {
        return adapter.context;
    }

    public static Context getHangDealContext(TravelSearchResultAdapter adapter) {
        return adapter.context;
    }

    public static Context getDealContext(TravelSearchResultAdapter adapter) {
        return adapter.context;
    }

    public static Context getTrackContext(TravelSearchResultAdapter adapter) {
        return adapter.context;
    }

    /** The search result page showing this list, or null when the list is on another page. */
    public static TravelSearchResultFragment getFragment(TravelSearchResultAdapter adapter) {
        // Only a FragmentActivity has a support FragmentManager to search; with any other context
        // the method returns null.
        if (adapter.context instanceof FragmentActivity) {
            // getFragments can return null in the support library, hence the check. The first
            // TravelSearchResultFragment in the manager's list is returned.
            List<Fragment> fragments = ((FragmentActivity) adapter.context).getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TravelSearchResultFragment) {
                        return (TravelSearchResultFragment) fragment;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row class extends ListItem directly and none extends another, so the order of these
        // tests does not change the result.
        ListItem item = getItem(position);
        if (item instanceof SceneItem) {
            return TYPE_SCENE;
        }
        if (item instanceof SearchMoreTitleItem) {
            return TYPE_TITLE;
        }
        if (item instanceof SearchResultItem) {
            return TYPE_HEADER;
        }
        if (item instanceof PoiItem) {
            return TYPE_POI;
        }
        // Both deal kinds share one view type, so a recycled deal row may come from either kind;
        // bindDeal reads the title, price and ids from whichever kind it gets.
        if (item instanceof DealItem || item instanceof WrappedDealItem) {
            return TYPE_DEAL;
        }
        if (item instanceof HotelPoiItem) {
            return TYPE_HOTEL;
        }
        if (item instanceof MoreItemsItem) {
            return TYPE_MORE;
        }
        if (item instanceof ScenicSpotItem) {
            return TYPE_SCENIC;
        }
        // BlankItem rows, plain ListItem rows and any unrecognised subclass all end here.
        return TYPE_BLANK;
    }

    /** Header rows open their own link; the page handles taps on the other content rows. */
    @Override
    public boolean isEnabled(int position) {
        // Blank, header and scenic rows are disabled, so the list's item click never fires for
        // them. Header rows get their own row listener in bindHeader, and scenic rows get their
        // listeners in bindScenic.
        int type = getItemViewType(position);
        return type != TYPE_BLANK && type != TYPE_HEADER && type != TYPE_SCENIC;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a patch supports getView, the view it returns replaces everything below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ListItem item = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_SCENE:
                return bindScene(convertView, ((SceneItem) item).scene);
            case TYPE_TITLE:
                // Title and "more" rows have different view types, so ListView never hands one of
                // them a recycled view of the other.
                return bindText(convertView, SpannableStringUtils.buildColorText(((SearchMoreTitleItem) item).title, 255));
            case TYPE_HEADER:
                return bindHeader(convertView, position, (SearchResultItem) item);
            case TYPE_POI:
                return bindPoi(convertView, ((PoiItem) item).poiWrapper);
            case TYPE_DEAL:
                return bindDeal(convertView, item);
            case TYPE_HOTEL:
                TravelOptimizationSearchResultData.TravelHotelPoi hotel = ((HotelPoiItem) item).hotelPoi;
                // A null hotel gives empty texts on both sides. Otherwise lowestPrice is formatted
                // and then turned into price text with false, where deal rows pass true.
                return bindTwoTexts(convertView, hotel == null ? null : hotel.name, hotel == null ? null : TravelUtils.getPriceText(this.context, CollectionUtils2.formatPrice(hotel.lowestPrice), false));
            case TYPE_MORE:
                return bindText(convertView, SpannableStringUtils.buildColorText(((MoreItemsItem) item).title, 255));
            case TYPE_SCENIC:
                return bindScenic(convertView, (ScenicSpotItem) item);
            default:
                // ListView only passes recycled views of the same type, so a recycled blank row
                // can be returned unchanged.
                return convertView != null ? convertView : createBlank();
        }
    }

    private View createBlank() {
        View blank = new View(this.context);
        // Full width and 10dp tall. AbsListView.LayoutParams is used because the view is placed
        // directly in the list.
        blank.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CollectionUtils2.dp2px(10)));
        blank.setBackgroundColor(Color.parseColor("#F4F4F4"));
        return blank;
    }

    /**
     * Sizes in sp follow the user's font scale. Every text gets 12dp of padding on all four sides,
     * and rows built from several texts add up that padding.
     */
    private TextView createText(int sizeSp) {
        TextView textView = new TextView(this.context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor("#333333"));
        int padding = CollectionUtils2.dp2px(12);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private View bindText(View convertView, CharSequence text) {
        // Any TextView is accepted for reuse; a new one starts at 14sp.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createText(14);
        textView.setText(text);
        return textView;
    }

    /** A row of a name on the left and a price (or count) on the right. */
    private View bindTwoTexts(View convertView, CharSequence left, CharSequence right) {
        LinearLayout row;
        // The TextView[] tag marks a row built by this method. A header row built by bindHeader is
        // also a LinearLayout, but its tag is a SearchResultHolder, so it is never reused here.
        if (convertView instanceof LinearLayout && convertView.getTag() instanceof TextView[]) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(this.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView leftView = createText(15);
            TextView rightView = createText(14);
            rightView.setTextColor(Color.parseColor("#FF6633"));
            // Width 0 with weight 1 gives the left text all the space the right text leaves. A
            // long name then wraps instead of pushing the price off the row.
            row.addView(leftView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(rightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(new TextView[]{leftView, rightView});
        }
        // Element 0 is the left text and element 1 is the right text, the order in which they were
        // added to the row.
        TextView[] views = (TextView[]) row.getTag();
        views[0].setText(left);
        views[1].setText(right);
        // A null or empty right text collapses its view, so a hotel with no price text shows only
        // its name across the row.
        views[1].setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        return row;
    }

    private View bindScene(View convertView, TravelOptimizationSearchResultData.SceneBean scene) {
        // The scene row reuses the two-text layout: the name goes on the left and the consumers
        // text on the right.
        return bindTwoTexts(convertView, scene == null ? null : scene.getName(), scene == null ? null : scene.getConsumers());
    }

    private View bindHeader(View convertView, int position, SearchResultItem item) {
        LinearLayout row;
        SearchResultHolder holder;
        // A reused header row keeps its views and only has its contents and listener rebound
        // below.
        if (convertView instanceof LinearLayout && convertView.getTag() instanceof SearchResultHolder) {
            row = (LinearLayout) convertView;
            holder = (SearchResultHolder) row.getTag();
        } else {
            row = new LinearLayout(this.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            holder = new SearchResultHolder();
            holder.iconView = new ImageView(this.context);
            int iconSize = CollectionUtils2.dp2px(16);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.leftMargin = CollectionUtils2.dp2px(12);
            row.addView(holder.iconView, iconParams);
            holder.descriptionView = createText(15);
            row.addView(holder.descriptionView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            holder.moreView = createText(13);
            row.addView(holder.moreView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
        }
        // The row's listener reads this position back from the tag when the row is tapped, so it
        // must be written on every bind.
        holder.position = position;
        if (TextUtils.isEmpty(item.icon)) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            // Loaded through the adapter's picasso instance into the reused ImageView; the icon is
            // shown only when a URL is present.
            this.picasso.load(item.icon).into(holder.iconView);
        }
        holder.descriptionView.setText(SpannableStringUtils.buildColorText(item.description, 255));
        holder.moreView.setText(SpannableStringUtils.buildColorText(item.moreTitle, 255));
        // The text is set even when empty, and the view is then hidden, so a reused row never
        // shows the previous header's link title.
        holder.moreView.setVisibility(CollectionUtils2.isEmpty(item.moreTitle) ? View.GONE : View.VISIBLE);
        // Without a uri, both the listener and the clickability are cleared. A reused row could
        // otherwise keep the listener from an earlier header that had a link.
        if (TextUtils.isEmpty(item.uri)) {
            row.setOnClickListener(null);
            row.setClickable(false);
        } else {
            // A new listener is made on every bind. It must be the row itself that is clicked,
            // because the listener casts the clicked view's tag to a SearchResultHolder.
            row.setOnClickListener(new SearchResultRowClickListener(this));
        }
        return row;
    }

    private View bindPoi(View convertView, ShowPoi poi) {
        // Reuses any SearchResultPoiView. The view's bind call refills it on every pass, so
        // nothing from the previous POI needs clearing here.
        SearchResultPoiView poiView = convertView instanceof SearchResultPoiView ? (SearchResultPoiView) convertView : new SearchResultPoiView(this.context);
        poiView.bind(this.context, this.picasso, poi);
        return poiView;
    }

    private View bindDeal(View convertView, ListItem item) {
        long dealId;
        String stid;
        String title;
        String price;
        // A DealItem supplies its id through getDealId and formats its own price. A
        // WrappedDealItem already carries a price string and an id, and its title comes from its
        // inner deal.
        if (item instanceof DealItem) {
            TravelListDeal deal = ((DealItem) item).deal;
            dealId = ((DealItem) item).getDealId();
            stid = deal == null ? null : deal.stid;
            title = deal == null ? null : deal.title;
            price = deal == null ? null : CollectionUtils2.formatPrice(deal.price);
        } else {
            WrappedDeal wrappedDeal = ((WrappedDealItem) item).dealWrapper;
            // A null wrapper gives deal id 0 and null texts, the same as a DealItem with no deal.
            dealId = wrappedDeal == null ? 0L : wrappedDeal.dealId;
            stid = wrappedDeal == null ? null : wrappedDeal.stid;
            title = (wrappedDeal == null || wrappedDeal.deal == null) ? null : wrappedDeal.deal.title;
            price = wrappedDeal == null ? null : wrappedDeal.price;
        }
        // Every bind appends a new entry, so scrolling a deal row back into view adds it again.
        // The POI fields are 0 and empty because a deal row has no POI.
        this.seenHolidayDeals.add(new PoiDealClick(0L, "", dealId, stid));
        // Price text is built only for a non-empty price, here with true. An empty price leaves
        // the right side hidden in bindTwoTexts.
        return bindTwoTexts(convertView, title, TextUtils.isEmpty(price) ? null : TravelUtils.getPriceText(this.context, price, true));
    }

    private View bindScenic(View convertView, ScenicSpotItem item) {
        SearchResultPoiHangealsView view;
        if (convertView instanceof SearchResultPoiHangealsView) {
            view = (SearchResultPoiHangealsView) convertView;
        } else {
            view = new SearchResultPoiHangealsView(this.context);
            // Listeners and the visibility callback are attached only when a view is created, and
            // only then is the view added to hangDealsViews, so each view appears in that list
            // once however often it is reused.
            view.setOnPoiItemClickListener(new PoiCardClickListener(this));
            view.setOnNewHangDealClickListener(new HangDealPoiClickListener(this));
            view.setOnDealItemClickListener(new HangDealItemClickListener(this));
            view.setDealIsVisibleListener(new DealVisibleListener() {
                @Override
                public void onDealVisible(PoiDealClick click) {
                    TravelSearchResultAdapter.this.seenSingleDeals.add(click);
                }
            });
            this.hangDealsViews.add(view);
        }
        SearchResultOptimizationPoiHangDeals hangDeals = item.hangDeals;
        // The ShowPoi is rebuilt on every bind from the hanging deals and the current location; a
        // null provider passes a null location.
        ShowPoi showPoi = TravelUtils.buildShowPoi(hangDeals, this.locationProvider == null ? null : this.locationProvider.getLocation());
        List<DealView2.DealItem> deals = new ArrayList<>();
        // A null deal list gives a group with no deals rather than an error.
        if (hangDeals.dealList != null) {
            for (SearchResultOptimizationPoiHangDeals.HangDeal hangDeal : hangDeals.dealList) {
                DealView2.DealItem deal = new DealView2.DealItem();
                // Each HangDeal becomes a DealView2.DealItem. The title comes from title5, and the
                // channel is kept because HangDealItemClickListener passes it to openDeal.
                deal.dealId = hangDeal.id;
                deal.stid = hangDeal.stid;
                deal.channel = hangDeal.channel;
                deal.title = hangDeal.title5;
                deal.price = hangDeal.price;
                deal.value = hangDeal.value;
                deals.add(deal);
            }
        }
        // The POI, its converted deals and the item's foldStatus go into the group as they come.
        FoldGroup<ShowPoi, DealView2.DealItem> group = new FoldGroup<>(showPoi, deals, hangDeals.foldStatus);
        group.poiDealDescInfos = item.poiDealDescInfos;
        group.fatherSonBean = item.poiTreeInfo;
        group.poiRecommendBean = item.poiRecommend;
        // The more title and uri are set on every bind, whether or not they are null, so a reused
        // view does not keep the previous spot's values.
        view.setMoreTitle(hangDeals.moreItemsTitle);
        view.setMoreUri(hangDeals.redirectUri);
        view.bind(group);
        return view;
    }

    /**
     * Click handler for plain search-result rows; opens the row's link.
     */
    public static final class SearchResultRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultAdapter adapter;

        public SearchResultRowClickListener(TravelSearchResultAdapter travelSearchResultAdapter) {
            this.adapter = travelSearchResultAdapter;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // A supported patch takes the whole click, and the method returns before its own code
            // runs.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "866d1d6ad34d5df273d6b3a639dce4ee", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "866d1d6ad34d5df273d6b3a639dce4ee", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The clicked view's tag must be a SearchResultHolder, and the item at its position must
            // be a SearchResultItem; otherwise the casts throw.
            TravelSearchResultAdapter.SearchResultHolder searchResultHolder = (TravelSearchResultAdapter.SearchResultHolder) view.getTag();
            TravelSearchResultAdapter.SearchResultItem searchResultItem = (TravelSearchResultAdapter.SearchResultItem) this.adapter.getItem(searchResultHolder.position);
            // The URI is read from the item at click time, so it follows the holder's current
            // position.
            TravelNavigator.openUri(TravelSearchResultAdapter.getLinkContext(this.adapter), searchResultItem.uri);
        }
    }

    /**
     * Click handler for a POI card in the search results.
     */
    public static final class PoiCardClickListener implements AbstractPoiHangDealsView.PoiItemClickListener<ShowPoi> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultAdapter adapter;

        /**
         * Holds the adapter only to reach its context when a POI card is tapped.
         */
        public PoiCardClickListener(TravelSearchResultAdapter travelSearchResultAdapter) {
            this.adapter = travelSearchResultAdapter;
        }

        @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.PoiItemClickListener
        public final void onClick(View view, ShowPoi showPoi) {
            // A supported patch takes the whole click. Otherwise a null POI or a POI without a
            // TravelPoi makes the tap do nothing.
            if (PatchProxy.isSupport(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "4534424a16739eeba0015d8bb6aa1c1b", 4611686018427387904L, new Class[]{View.class, ShowPoi.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "4534424a16739eeba0015d8bb6aa1c1b", new Class[]{View.class, ShowPoi.class}, Void.TYPE);
            } else if (showPoi == null || showPoi.getTravelPoi() == null) {
            } else {
                // Both reports go out before navigation, using the same POI id. The detail page then
                // opens with that id and the POI's stid.
                PoiListReport.reportSearchPoiTag(showPoi.getTravelPoi().getId());
                PoiListReport.reportSearchPoiClick(showPoi.getTravelPoi().getId());
                TravelNavigator.openPoi(TravelSearchResultAdapter.getPoiClickContext(this.adapter), showPoi.getTravelPoi().getId(), showPoi.getTravelPoi().getStid());
            }
        }
    }

    /**
     * Click handler for the POI part of a card with hanging deals.
     */
    public static final class HangDealPoiClickListener implements AbstractPoiHangDealsView.NewHangDealClickListener<ShowPoi> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultAdapter adapter;

        public HangDealPoiClickListener(TravelSearchResultAdapter travelSearchResultAdapter) {
            this.adapter = travelSearchResultAdapter;
        }

        @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.NewHangDealClickListener
        public final void onClick(View view, ShowPoi showPoi) {
            // A null POI or TravelPoi makes the tap do nothing. Unlike PoiCardClickListener, no
            // report is sent before the POI opens with its id and stid.
            if (PatchProxy.isSupport(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "e6b1aed988c2aff13dbc95096d2b0c3f", 4611686018427387904L, new Class[]{View.class, ShowPoi.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "e6b1aed988c2aff13dbc95096d2b0c3f", new Class[]{View.class, ShowPoi.class}, Void.TYPE);
            } else if (showPoi == null || showPoi.getTravelPoi() == null) {
            } else {
                TravelNavigator.openPoi(TravelSearchResultAdapter.getHangDealContext(this.adapter), showPoi.getTravelPoi().getId(), showPoi.getTravelPoi().getStid());
            }
        }
    }

    /**
     * Click handler for a single deal hung under a POI card.
     */
    public static final class HangDealItemClickListener implements AbstractPoiHangDealsView.DealItemClickListener<DealView2.DealItem, ShowPoi> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultAdapter adapter;

        public HangDealItemClickListener(TravelSearchResultAdapter travelSearchResultAdapter) {
            this.adapter = travelSearchResultAdapter;
        }

        @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.DealItemClickListener
        public final void onClick(View view, DealView2.DealItem dealItem, ShowPoi showPoi) {
            // A supported patch takes the whole click. Otherwise a missing deal, POI or TravelPoi
            // makes the tap do nothing, so tracking and navigation only ever see non-null values.
            if (PatchProxy.isSupport(new Object[]{view, dealItem, showPoi}, this, changeQuickRedirect, false, "96bab422d07104611739b1edb4ae7d34", 4611686018427387904L, new Class[]{View.class, DealView2.DealItem.class, ShowPoi.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, dealItem, showPoi}, this, changeQuickRedirect, false, "96bab422d07104611739b1edb4ae7d34", new Class[]{View.class, DealView2.DealItem.class, ShowPoi.class}, Void.TYPE);
            } else if (dealItem == null || showPoi == null || showPoi.getTravelPoi() == null) {
            } else {
                // Tracking is sent before navigating, with deal id and POI id boxed to Long. The ad
                // view comes from the adapter's fragment.
                SearchEventTracker.sendSingleDealClick(TravelSearchResultAdapter.getTrackContext(this.adapter), TravelSearchResultFragment.isDefaultSource(TravelSearchResultAdapter.getFragment(this.adapter)), Long.valueOf(dealItem.dealId), dealItem.stid, Long.valueOf(showPoi.getTravelPoi().getId()), showPoi.getTravelPoi().getStid());
                // The deal opens with its own id, channel and stid, not the POI's.
                TravelNavigator.openDeal(TravelSearchResultAdapter.getDealContext(this.adapter), dealItem.dealId, dealItem.channel, dealItem.stid);
            }
        }
    }
}
