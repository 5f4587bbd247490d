/*
 * Shows a paged strip of recommended categories for a destination city and sends each tap to the
 * matching list screen. onCreate reads the category list from a JSON argument with Gson, along
 * with the destination place, the origin place and a tag string, and it opens a tracker keyed by
 * the destination city id. onViewCreated then builds CateGroupAdapter over those categories and
 * adds a row of indicator dots that follows the pager. The adapter splits the categories into
 * pages of five. Each item's click handler logs the tap, reports the item's 1-based position to
 * the tracker, and picks a destination: the item's own URL, the travel navigator, a hotel list or
 * a general deal list. Most methods first ask PatchProxy.isSupport, and when it returns true they
 * hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.destination;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RelativeRecommendV2Request;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.IntentUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the arguments "cates" (a JSON array string), "toPlace", "fromPlace" and an optional "ste".
 * It expects its layout to contain view_pager and indicator_group.
 */
public class RelativeRecommendV2Fragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance. It is passed to each PatchProxy check in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the fragment has no arguments, and onViewCreated then hides both the pager
     * and the dots.
     */
    private List<RelativeRecommendV2Request.RecommendCate> recommendCates;
    /**
     * Keyed as "newdestination" followed by the city id, so city 10 gives "newdestination10".
     * Category taps record "categoryN" on it.
     */
    private DestinationTracker cityCache;
    /**
     * Supplies the city id and city name to every navigation branch in the click handler.
     */
    private Place toPlace;
    /**
     * Read only when choosing the sort order for food categories.
     */
    private Place fromPlace;
    /**
     * For ste "x_b3_c" this becomes "_b3_c". It stays null when ste is empty or has no "_b".
     */
    private String steTag;
    /**
     * The adapter uses it to load category icons and to cancel pending loads.
     */
    private Picasso picasso;

    public RelativeRecommendV2Fragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "135d1b654ea88b2d353fa357faf624b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "135d1b654ea88b2d353fa357faf624b5", new Class[0], Void.TYPE);
            return;
        }
        // This is skipped when the call is dispatched, and then picasso is left unassigned.
        this.picasso = PicassoProvider.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "21e23251e5c128554bcaeb538bb92b9f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "21e23251e5c128554bcaeb538bb92b9f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_travel__city_destination_recommend, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e018f448ef7f9e9bb8aac201e4232330", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e018f448ef7f9e9bb8aac201e4232330", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RecommendCate objects instead of untyped maps.
            this.recommendCates = (List) GsonProvider.gson.fromJson(args.getString("cates"), new TypeToken<List<RelativeRecommendV2Request.RecommendCate>>() {
            }.getType());
            this.toPlace = (Place) args.getSerializable("toPlace");
            this.fromPlace = (Place) args.getSerializable("fromPlace");
            String ste = args.getString("ste");
            // The contains check comes first because indexOf would return -1 when there is no
            // match, and substring(-1) would throw.
            if (!TextUtils.isEmpty(ste) && ste.contains("_b")) {
                this.steTag = ste.substring(ste.indexOf("_b"));
            }
            // toPlace is dereferenced here, so "toPlace" must be present whenever arguments exist.
            this.cityCache = DestinationTracker.forKey(String.format("%s%d", "newdestination", Long.valueOf(this.toPlace.cityId)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d95e39945399913cbc83f5f7072cfe4e", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d95e39945399913cbc83f5f7072cfe4e", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list falls through to the end, where both the pager and the indicator
        // are hidden.
        if (this.recommendCates != null && this.recommendCates.size() > 0) {
            ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
            // Leaves a 10dp gap between pages, converted to pixels.
            pager.setPageMargin(BaseConfig.dp2px(10));
            CateGroupAdapter cateAdapter = new CateGroupAdapter(getActivity(), this.recommendCates);
            pager.setAdapter(cateAdapter);
            // This is a page count, not a category count: 7 categories give 2 pages.
            int groupCount = cateAdapter.getCount();
            if (groupCount > 1) {
                // One indicator dot per page
                RadioGroup indicatorGroup = (RadioGroup) view.findViewById(R.id.indicator_group);
                // Clears any dots already in the layout before one dot is added per page.
                indicatorGroup.removeAllViews();
                for (int i = 0; i < groupCount; i++) {
                    RadioButton v = new RadioButton(getActivity().getApplicationContext());
                    // Only the first dot starts checked, because the pager opens on page 0.
                    if (i == 0) {
                        v.setChecked(true);
                    }
                    v.setBackgroundResource(R.drawable.trip_travel__pager_indicator_selector);
                    // Removing the radio circle leaves only the selector background, sized 8x4 dp
                    // with 2dp side margins.
                    v.setButtonDrawable(0);
                    // Each dot gets a distinct id. RadioGroup uses child ids to uncheck the old
                    // button when another one is checked.
                    v.setId(16769025 + i);
                    // Not clickable, so the dots only reflect the pager and cannot be tapped to
                    // change pages.
                    v.setClickable(false);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(BaseConfig.dp2px(8), BaseConfig.dp2px(4));
                    params.setMargins(BaseConfig.dp2px(2), 0, BaseConfig.dp2px(2), 0);
                    indicatorGroup.addView(v, params);
                }
                // The page listener is installed only when there are at least two pages.
                pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPageSelected(int position) {
                        // Otherwise it looks up the indicator group again and checks the dot at
                        // the selected position, and the RadioGroup clears the previously checked
                        // dot.
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "74f63baad8179ea9ec289a3f7fb2f516", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "74f63baad8179ea9ec289a3f7fb2f516", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            ((Checkable) ((RadioGroup) view.findViewById(R.id.indicator_group)).getChildAt(position)).setChecked(true);
                        }
                    }
                });
                // Returning here keeps the dots visible.
                return;
            }
            // With a single page the dots are hidden, but the pager stays visible.
            view.findViewById(R.id.indicator_group).setVisibility(View.GONE);
            return;
        }
        // Reached only when there are no categories.
        view.findViewById(R.id.view_pager).setVisibility(View.GONE);
        view.findViewById(R.id.indicator_group).setVisibility(View.GONE);
    }

    /**
     * An inner class, so the page views and click handlers can reach the fragment's places,
     * picasso and tracker.
     */
    private final class CateGroupAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A list of pages. Every page holds at most five categories, in the original order.
         */
        private List<List<RelativeRecommendV2Request.RecommendCate>> cateGroups;
        private Context context;

        public CateGroupAdapter(Context context, List<RelativeRecommendV2Request.RecommendCate> recommendCates) {
            if (PatchProxy.isSupport(new Object[]{RelativeRecommendV2Fragment.this, context, recommendCates}, this, changeQuickRedirect, false, "21e981c7cddde36ed475157daa9b3d3d", 6917529027641081856L, new Class[]{RelativeRecommendV2Fragment.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RelativeRecommendV2Fragment.this, context, recommendCates}, this, changeQuickRedirect, false, "21e981c7cddde36ed475157daa9b3d3d", new Class[]{RelativeRecommendV2Fragment.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.cateGroups = new ArrayList();
            this.context = context;
            // Split the categories into pages of five
            int groupCount = recommendCates.size();
            // Ceiling division by five: 12 categories give 12/5+1 = 3 pages, and 10 give exactly
            // 2.
            int count = groupCount % 5 == 0 ? groupCount / 5 : (groupCount / 5) + 1;
            for (int i = 0; i < count; i++) {
                List<RelativeRecommendV2Request.RecommendCate> cates = new ArrayList<>();
                for (int j = 0; j < 5; j++) {
                    int index = (i * 5) + j;
                    // The index check stops the last page early. With 12 categories, page 2 takes
                    // only indices 10 and 11.
                    if (index < groupCount) {
                        cates.add(recommendCates.get(index));
                    }
                }
                this.cateGroups.add(cates);
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a5059f0b3f671fe8e38680aa6753a2d4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a5059f0b3f671fe8e38680aa6753a2d4", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // Builds a new row each time; no page view is reused.
            List<RelativeRecommendV2Request.RecommendCate> cates = this.cateGroups.get(position);
            LinearLayout cateGroup = new LinearLayout(this.context);
            // A width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT.
            cateGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // On the first page the weight sum equals its item count, so the items fill the row.
            // On later pages the sum is 5 and each item has weight 1, so a last page of 2 items
            // uses two fifths of the width.
            if (position == 0) {
                cateGroup.setWeightSum(cates.size());
            } else {
                cateGroup.setWeightSum(5.0f);
            }
            for (int i = 0; i < cates.size(); i++) {
                RelativeRecommendV2Request.RecommendCate recommendCate = cates.get(i);
                // Inflated without a parent; the LayoutParams p supplied when the item is added to
                // the row decide its size.
                View cateItem = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__gridview_item_recommend_cate_v2, (ViewGroup) null, false);
                ((TextView) cateItem.findViewById(R.id.cate_name)).setText(recommendCate.cateName);
                ImageView cateIcon = (ImageView) cateItem.findViewById(R.id.cate_icon);
                // With a picture URL, ImageLoadHelper loads it and is also given the local
                // drawable from getCateIcon. Without one, the local drawable is shown and any
                // pending Picasso request on the ImageView is cancelled. The long cateId is cast
                // to int for the lookup.
                if (!TextUtils.isEmpty(recommendCate.catePic)) {
                    ImageLoadHelper.loadImage(RelativeRecommendV2Fragment.this.getActivity(), RelativeRecommendV2Fragment.this.picasso, recommendCate.catePic, RelativeRecommendV2Fragment.this.getCateIcon((int) recommendCate.cateId), cateIcon);
                } else {
                    cateIcon.setImageResource(RelativeRecommendV2Fragment.this.getCateIcon((int) recommendCate.cateId));
                    RelativeRecommendV2Fragment.this.picasso.cancelRequest(cateIcon);
                }
                // The plain tag holds the category; the click handler reads it back from the
                // clicked view.
                cateItem.setTag(recommendCate);
                // 1-based position of the item across all pages
                cateItem.setTag(cateItem.getId(), Integer.valueOf((position * 5) + i + 1));
                // A width of 0 with weight 1 lets the row divide its width by weight.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, -1);
                p.weight = 1.0f;
                cateGroup.addView(cateItem, p);
                cateItem.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2f94e3b60d635f0a5e3531bfe124136c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2f94e3b60d635f0a5e3531bfe124136c", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The category comes from the view's tag, not from a captured loop
                        // variable.
                        RelativeRecommendV2Request.RecommendCate recommendCate2 = (RelativeRecommendV2Request.RecommendCate) v.getTag();
                        // Analytics and position tracking run only when toPlace is set.
                        if (RelativeRecommendV2Fragment.this.toPlace != null) {
                            AnalyseUtils.mge(new String[]{RelativeRecommendV2Fragment.this.getString(R.string.trip_travel__dest_cid_dest), RelativeRecommendV2Fragment.this.getString(R.string.trip_travel__dest_act_recommend_tab), RelativeRecommendV2Fragment.this.toPlace.cityName, recommendCate2.cateName});
                            // For page 1, item 2 the stored value is 8, and the tracker records
                            // "category8".
                            Object position2 = v.getTag(v.getId());
                            if (position2 != null) {
                                RelativeRecommendV2Fragment.this.cityCache.track(String.format("category%s", String.valueOf(position2)));
                            }
                        }
                        long cateId = recommendCate2.cateId;
                        long cateParent = recommendCate2.cateParent;
                        // A redirect flag together with a non-empty URL takes precedence over
                        // every id-based branch below.
                        if (recommendCate2.needRedirect && !TextUtils.isEmpty(recommendCate2.url)) {
                            TravelNavigator.openUrl(RelativeRecommendV2Fragment.this.getActivity(), recommendCate2.url);
                            return;
                        }
                        // An item with id 78 or parent 78 counts as travel. Trip (195) is tested
                        // only when the item is not travel, so id 78 with parent 195 counts as
                        // travel.
                        boolean isTravel = cateId == 78 || cateParent == 78;
                        boolean isTrip = isTravel ? false : cateId == 195 || cateParent == 195;
                        if (!isTravel && !isTrip) {
                            // Only the category id itself is checked here, not the parent. It
                            // opens a hotel list URI carrying the destination city id and name.
                            if (cateId == 20) {
                                Uri.Builder uriBuilder = Uri.parse("travelapp://www.travelapp.example/hotel/list").buildUpon();
                                uriBuilder.appendQueryParameter("city_id", String.valueOf(RelativeRecommendV2Fragment.this.toPlace.cityId));
                                uriBuilder.appendQueryParameter("city_name", RelativeRecommendV2Fragment.this.toPlace.cityName);
                                RelativeRecommendV2Fragment.this.startActivity(new Intent("android.intent.action.VIEW", uriBuilder.build()));
                                return;
                            }
                            // The default sort is smart. Food (id or parent 1) switches to
                            // distance when the origin and destination are the same city.
                            String sort = Query.Sort.smart.toString();
                            // fromPlace is dereferenced here for food categories.
                            if ((cateId == 1 || cateParent == 1) && RelativeRecommendV2Fragment.this.fromPlace.cityId == RelativeRecommendV2Fragment.this.toPlace.cityId) {
                                sort = Query.Sort.distance.toString();
                            }
                            // Opens the deal list for the whole destination city, with area_type
                            // "3" and the chosen sort. A null toPlace would give city_id 0.
                            RelativeRecommendV2Fragment.this.startActivity(IntentUtils.createIntent(UriUtils.uriBuilder().appendPath("deal/list").appendQueryParameter("city_id", String.valueOf(RelativeRecommendV2Fragment.this.toPlace == null ? 0L : RelativeRecommendV2Fragment.this.toPlace.cityId)).appendQueryParameter("category_id", String.valueOf(recommendCate2.cateId)).appendQueryParameter("category_name", recommendCate2.cateName).appendQueryParameter("area_name", RelativeRecommendV2Fragment.this.getString(R.string.whole_city)).appendQueryParameter("area_type", "3").appendQueryParameter("sort", sort).build()));
                            return;
                        }
                        // Builds navigation for the travel and trip categories. The type string
                        // comes from isTravel.
                        TravelNavigator.Builder builder = new TravelNavigator.Builder();
                        builder.context = RelativeRecommendV2Fragment.this.getActivity();
                        builder.setCateId(cateId);
                        builder.cateName = recommendCate2.cateName;
                        builder.setCityId(RelativeRecommendV2Fragment.this.toPlace.cityId);
                        builder.cityName = RelativeRecommendV2Fragment.this.toPlace.cityName;
                        builder.type = isTravel ? "travel" : "trip";
                        // Category 296 adds the tourstar sort and 226 passes the whole destination
                        // place. Other ids set neither.
                        if (cateId == 296) {
                            builder.sort = Query.Sort.tourstar.name();
                        } else if (cateId == 226) {
                            builder.place = RelativeRecommendV2Fragment.this.toPlace;
                        }
                        TravelNavigator.navigate(builder);
                    }
                });
            }
            // The page must be added to the container by this method. The returned view is also
            // the key that isViewFromObject compares.
            container.addView(cateGroup);
            return cateGroup;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91d7f64c3549b54b3aa815dbb7444100", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91d7f64c3549b54b3aa815dbb7444100", new Class[0], Integer.TYPE)).intValue();
            }
            // Returns 0 while no groups exist. Otherwise it returns one page per group of five.
            if (this.cateGroups == null) {
                return 0;
            }
            return this.cateGroups.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so a plain identity
            // check is enough.
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "2301c27e0904da5ec87b4b5ec42a13ce", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "2301c27e0904da5ec87b4b5ec42a13ce", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Removes the page view. If the pager needs it again, instantiateItem builds a new
                // one.
                container.removeView((View) object);
            }
        }
    }

    /**
     * Maps a category id to a bundled drawable, and any unmatched id gets the default
     * recommendation icon. The result is the only icon when there is no picture URL, and it is
     * also passed to ImageLoadHelper when there is one.
     */
    private int getCateIcon(int cateId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cateId)}, this, changeQuickRedirect, false, "3586c2e27c98be2114507eeb419d101f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(cateId)}, this, changeQuickRedirect, false, "3586c2e27c98be2114507eeb419d101f", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        switch (cateId) {
            case 1:
                return R.drawable.trip_travel__icon_food;
            case 2:
                return R.drawable.trip_travel__icon_intertainment;
            case 20:
                return R.drawable.trip_travel__icon_hotel_reserve;
            case 226:
                return R.drawable.trip_travel__ic_local;
            case 296:
                return R.drawable.trip_travel__ic_around_point;
            case 304:
                return R.drawable.trip_travel__ic_around_spa;
            case 306:
                return R.drawable.trip_travel__icon_renter;
            case 307:
                return R.drawable.trip_travel__ic_ski;
            case 308:
                return R.drawable.trip_travel__ic_drift;
            case 343:
                return R.drawable.trip_travel__ic_visa;
            case 20123:
                return R.drawable.trip_travel__ic_outdoor_sports;
            case 20124:
                return R.drawable.trip_travel__ic_sightseeing;
            default:
                return R.drawable.trip_travel__destination_recommend_default;
        }
    }
}
