/*
 * Shows a short list of recommended travel deals, loaded through a LoaderManager loader and built
 * as plain rows inside a LinearLayout. newInstance packs query, place, refresh flag and category
 * name into the arguments. onCreate copies category and city fields out of them, and
 * onActivityCreated starts loader 0 with the same arguments, which onCreateLoader turns into a
 * DealListRequest limited to 10 items. onLoadFinished then fills the rows or calls showState for
 * empty or error, and in the error case a tap on the message restarts the loader. Row taps and the
 * more button read the fields that onCreate set, to open one deal or the full deal list.
 */
package com.meituan.android.travel.travel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.ImageLoadUtils;
import com.meituan.android.base.util.PriceFormatter;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.CityControllerHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.model.request.DealListRequest;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.EventTracker;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.task.DealListLoader;
import com.sankuai.android.spawn.task.ExceptionAwareTask;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;

import java.util.List;

public class TravelHomeRecommendFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<TravelListDeal>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category taken from the query argument, 0 if no query was passed. Only the value 226 is
     * tested: it picks the left tracking label, the inner strings and the _btrp4in suffix. Every
     * other value, 0 included, picks right, the abroad strings and _btrp4out.
     */
    private long cateId;
    private long parentCateId;
    private long cityId;
    private String cateName;
    private String cityName;
    private ICityController cityController;
    private int pageSize;
    private EventTracker eventTracker;
    /**
     * One listener instance is shared by every row; it finds its deal through the view tag that
     * onLoadFinished sets on each row.
     */
    private View.OnClickListener dealClickListener;

    public TravelHomeRecommendFragment() {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // returns early, so on that path the constructor sets none of the fields below. The same
        // check opens most methods in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "430a00b66b86ce791fe956c70b5c46f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "430a00b66b86ce791fe956c70b5c46f0", new Class[0], Void.TYPE);
            return;
        }
        this.cityController = CityControllerHolder.getInstance();
        this.pageSize = 10;
        this.eventTracker = EventTracker.forPage("lvyouhomepage");
        this.dealClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "56982402f974490f76e456a4548ff11b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "56982402f974490f76e456a4548ff11b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A view whose tag is null or of another type does nothing on click.
                Object tag = view.getTag();
                if (tag instanceof TravelListDeal) {
                    TravelListDeal travelListDeal = (TravelListDeal) tag;
                    // Worked case: cateId 226 logs the inner_act string and tracks "left"; cateId
                    // 0 or any other value logs abroad_act and tracks "right".
                    String string = TravelHomeRecommendFragment.this.cateId == 226 ? TravelHomeRecommendFragment.this.getString(R.string.trip_travel__travel_deal_inner_act) : TravelHomeRecommendFragment.this.getString(R.string.trip_travel__travel_deal_abroad_act);
                    AnalyseUtils.mge(new String[]{TravelHomeRecommendFragment.this.getString(R.string.trip_travel__travel_home), string});
                    TravelHomeRecommendFragment.this.eventTracker.track("hotdeal", TravelHomeRecommendFragment.this.cateId == 226 ? "left" : "right");
                    // The category id sent is always 78, whatever cateId is. The deal itself goes
                    // into the intent as JSON of TravelUtils.toDeal's output, next to stid and the id
                    // as a string.
                    TravelRouter.startActivity(TravelHomeRecommendFragment.this.getContext(), new UriUtils.Builder("deal").appendParam("stid", travelListDeal.stid).appendParam("did", String.valueOf(travelListDeal.id)).appendParam("cid", String.valueOf(78)).add("deal", GsonProvider.getInstance().get().toJson(TravelUtils.toDeal(travelListDeal))).toIntent());
                }
            }
        };
    }

    /**
     * getView() must be non-null here; that holds because the loader is started only from
     * onActivityCreated or from the retry tap, both after onCreateView.
     */
    public void onLoadFinished(Loader<List<TravelListDeal>> loader, List<TravelListDeal> list) {
        if (PatchProxy.isSupport(new Object[]{loader, list}, this, changeQuickRedirect, false, "b5f0956259aa43d1b974cb508498c681", 4611686018427387904L, new Class[]{Loader.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, list}, this, changeQuickRedirect, false, "b5f0956259aa43d1b974cb508498c681", new Class[]{Loader.class, List.class}, Void.TYPE);
        } else if (loader instanceof ExceptionAwareTask) {
            if (((ExceptionAwareTask) loader).getException() == null) {
                // A null or empty list counts as no data and shows state 2 instead of rows.
                if (!CollectionUtils.isEmpty(list)) {
                    LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.dealList);
                    // Clearing first keeps rows from piling up when the loader delivers again, for
                    // example after a retry.
                    linearLayout.removeAllViews();
                    // The adapter serves only as a holder of inflater, context, image loader and
                    // deals; the rows are built here one by one and added straight to the
                    // LinearLayout, not through an AdapterView.
                    DealListAdapter dealListAdapter = new DealListAdapter(getActivity(), list);
                    int count = PatchProxy.isSupport(new Object[0], dealListAdapter, DealListAdapter.changeQuickRedirect, false, "9699507d411ff9d32f7da0d81ea351fc", 4611686018427387904L, new Class[0], Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[0], dealListAdapter, DealListAdapter.changeQuickRedirect, false, "9699507d411ff9d32f7da0d81ea351fc", new Class[0], Integer.TYPE)).intValue()
                            : dealListAdapter.deals == null ? 0 : dealListAdapter.deals.size();
                    for (int i = 0; i < count; i++) {
                        View view;
                        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, dealListAdapter, DealListAdapter.changeQuickRedirect, false, "7177a5a5e091c7a44309c129d431211f", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                            view = (View) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, dealListAdapter, DealListAdapter.changeQuickRedirect, false, "7177a5a5e091c7a44309c129d431211f", new Class[]{Integer.TYPE}, View.class);
                        } else {
                            // Inflated with a null parent, so the layout's root layout parameters
                            // are not applied, and addView below gives the row the LinearLayout's
                            // default parameters.
                            view = dealListAdapter.inflater.inflate(R.layout.trip_travel__layout_travel_home_recommend_item, null);
                            TravelListDeal deal;
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, dealListAdapter, DealListAdapter.changeQuickRedirect, false, "3644dd2e29b69a3dca6038bd12527395", 4611686018427387904L, new Class[]{Integer.TYPE}, TravelListDeal.class)) {
                                deal = (TravelListDeal) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, dealListAdapter, DealListAdapter.changeQuickRedirect, false, "3644dd2e29b69a3dca6038bd12527395", new Class[]{Integer.TYPE}, TravelListDeal.class);
                            } else {
                                deal = dealListAdapter.deals.get(i);
                            }
                            ImageView imageView = (ImageView) view.findViewById(R.id.img);
                            // Each row gets an image from the formatted imgurl, a title built from
                            // range and brandname, and price and original value both passed
                            // through PriceFormatter before formatting.
                            ImageLoadUtils.loadImage(dealListAdapter.context, dealListAdapter.imageLoader, ImageLoadUtils.formatImageUrl(deal.imgurl), 0, imageView);
                            ((TextView) view.findViewById(R.id.title)).setText(dealListAdapter.context.getString(R.string.trip_travel__deal_listitem_title_format, deal.range, deal.brandname));
                            ((TextView) view.findViewById(R.id.subTitle)).setText(deal.title);
                            ((TextView) view.findViewById(R.id.price)).setText(dealListAdapter.context.getString(R.string.trip_travel__deal_listitem_price_format, PriceFormatter.format(deal.price)));
                            ((TextView) view.findViewById(R.id.value)).setText(dealListAdapter.context.getString(R.string.trip_travel__origin_price, PriceFormatter.format(deal.value)));
                            // dealClickListener reads this tag to build the deal intent; a row
                            // without it would not respond to taps.
                            view.setTag(deal);
                        }
                        view.setOnClickListener(this.dealClickListener);
                        linearLayout.addView(view);
                    }
                    // Content and the more button are shown only after at least one row was added;
                    // nothing in this class hides the button again.
                    showState(1);
                    getView().findViewById(R.id.moreDeal).setVisibility(View.VISIBLE);
                } else {
                    showState(2);
                }
                // Both success and empty remove a retry listener left by an earlier error, so
                // tapping the message no longer reloads.
                getView().findViewById(R.id.message).setOnClickListener(null);
            } else {
                showState(3);
                // On error the message text doubles as a retry button.
                getView().findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f8ce7845d7c20944e35310dfcb59886", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f8ce7845d7c20944e35310dfcb59886", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Restarting loader 0 with the original arguments runs onCreateLoader
                            // again, which shows state 0 and reuses the stored refresh flag.
                            // Trace: error shows state 3, a tap shows state 0, and the new load
                            // ends in state 1, 2 or 3.
                            TravelHomeRecommendFragment.this.getLoaderManager().restartLoader(0, TravelHomeRecommendFragment.this.getArguments(), TravelHomeRecommendFragment.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Query and place are stored whole as Serializable values, so onCreate can read category and
     * city and onCreateLoader can rebuild the request from the same bundle on every restart.
     */
    public static TravelHomeRecommendFragment newInstance(Query query, Place place, boolean refresh, String cateName) {
        if (PatchProxy.isSupport(new Object[]{query, place, Byte.valueOf(refresh ? (byte) 1 : (byte) 0), cateName}, null, changeQuickRedirect, true, "0b934f2b16ff7203b3c5c71a83311e4d", 4611686018427387904L, new Class[]{Query.class, Place.class, Boolean.TYPE, String.class}, TravelHomeRecommendFragment.class)) {
            return (TravelHomeRecommendFragment) PatchProxy.accessDispatch(new Object[]{query, place, Byte.valueOf(refresh ? (byte) 1 : (byte) 0), cateName}, null, changeQuickRedirect, true, "0b934f2b16ff7203b3c5c71a83311e4d", new Class[]{Query.class, Place.class, Boolean.TYPE, String.class}, TravelHomeRecommendFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("query", query);
        bundle.putSerializable("place", place);
        bundle.putBoolean("refresh", refresh);
        bundle.putString("cateName", cateName);
        TravelHomeRecommendFragment travelHomeRecommendFragment = new TravelHomeRecommendFragment();
        travelHomeRecommendFragment.setArguments(bundle);
        return travelHomeRecommendFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a36aa0e528279462385f0917799eae53", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a36aa0e528279462385f0917799eae53", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Each key is optional, and a missing key leaves its fields at 0 or null. When the query
        // or place key is present, its value must be non-null, because getCate or cityId is read
        // from it at once.
        if (getArguments() != null && getArguments().containsKey("query")) {
            Query query = (Query) getArguments().getSerializable("query");
            this.cateId = query.getCate();
            this.parentCateId = query.getParentCate();
        }
        if (getArguments() != null && getArguments().containsKey("place")) {
            Place place = (Place) getArguments().getSerializable("place");
            this.cityId = place.cityId;
            this.cityName = place.cityName;
        }
        if (getArguments() != null && getArguments().containsKey("cateName")) {
            this.cateName = getArguments().getString("cateName");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9ba9bffa9af9d173721a54bfc67d99c9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9ba9bffa9af9d173721a54bfc67d99c9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Id 0 is the only loader id this fragment uses. If a loader with that id already exists,
        // LoaderManager reuses it instead of calling onCreateLoader.
        getLoaderManager().initLoader(0, getArguments(), this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "094b2ba454f32cb5a64f460a3cf41c51", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "094b2ba454f32cb5a64f460a3cf41c51", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // cateId is already set because onCreate runs before onCreateView; 226 labels the more
        // button with intenal_more, any other value with abroad_more.
        View inflate = layoutInflater.inflate(R.layout.trip_travel__layout_travel_home_recommend_list, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.more)).setText(this.cateId == 226 ? R.string.trip_travel__intenal_more : R.string.trip_travel__abroad_more);
        // The lambda hands this fragment to the static openMoreDeals.
        inflate.findViewById(R.id.moreDeal).setOnClickListener(v -> openMoreDeals(this, v));
        return inflate;
    }

    @Override
    public void onLoaderReset(Loader<List<TravelListDeal>> loader) {
    }

    // 0: loading, 1: content, 2: empty, 3: error
    public final void showState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "82b9447e800ed6d3dbe336af18eea2c6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "82b9447e800ed6d3dbe336af18eea2c6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showLoading = false;
        boolean showContent = false;
        boolean showEmpty = false;
        boolean showError = false;
        // A value outside 0 to 3 sets no flag: content and message both become GONE and the
        // message text is left unchanged; for example, showState(5) hides both.
        switch (state) {
            case 0:
                showLoading = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showEmpty = true;
                break;
            case 3:
                showError = true;
                break;
        }
        TextView textView = (TextView) getView().findViewById(R.id.message);
        // For example, state 1 shows content and removes the
        // message; states 0, 2 and 3 do the reverse.
        getView().findViewById(R.id.content).setVisibility(showContent ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.message).setVisibility(showEmpty || showError || showLoading ? View.VISIBLE : View.GONE);
        if (showEmpty) {
            textView.setText(R.string.trip_travel__recommend_null);
        } else if (showError) {
            textView.setText(R.string.trip_travel__recommend_error);
        } else if (showLoading) {
            textView.setText(R.string.trip_travel__recommend_loading);
        }
    }

    /**
     * Reads cateId, cateName, cityId and cityName as onCreate left them, so missing arguments
     * reach the list screen as 0 or null.
     */
    public static void openMoreDeals(TravelHomeRecommendFragment travelHomeRecommendFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{travelHomeRecommendFragment, view}, null, changeQuickRedirect, true, "cc5f829bea89d4d3e5f6bb772e32921e", 4611686018427387904L, new Class[]{TravelHomeRecommendFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelHomeRecommendFragment, view}, null, changeQuickRedirect, true, "cc5f829bea89d4d3e5f6bb772e32921e", new Class[]{TravelHomeRecommendFragment.class, View.class}, Void.TYPE);
            return;
        }
        // The label follows the same 226 rule as a row click, under the event name hotdealall.
        travelHomeRecommendFragment.eventTracker.track("hotdealall", travelHomeRecommendFragment.cateId == 226 ? "left" : "right");
        TravelRouter.ListParams listParams = new TravelRouter.ListParams();
        listParams.activity = travelHomeRecommendFragment.getActivity();
        listParams.setCateId(travelHomeRecommendFragment.cateId);
        listParams.cateName = travelHomeRecommendFragment.cateName;
        listParams.setCityId(travelHomeRecommendFragment.cityId);
        listParams.cityName = travelHomeRecommendFragment.cityName;
        listParams.source = "travel";
        listParams.stidSuffix = "_btrp4more";
        TravelRouter.openDealList(listParams);
    }

    @Override
    public Loader<List<TravelListDeal>> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "1a71c9c21595d8a377bca5aaee0e0a46", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "1a71c9c21595d8a377bca5aaee0e0a46", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Runs on every create and every restart, so the message shows the loading text while the
        // request runs; the view must already exist.
        showState(0);
        // Without a bundle, refresh is false and query and place are null, so DealListRequest
        // receives a null query.
        boolean refresh = bundle != null && bundle.getBoolean("refresh");
        Query query = bundle != null ? (Query) bundle.getSerializable("query") : null;
        Place place = bundle != null ? (Place) bundle.getSerializable("place") : null;
        DealListRequest dealListRequest = new DealListRequest(getActivity(), query);
        dealListRequest.homeRecommend = true;
        dealListRequest.place = place;
        dealListRequest.filter = null;
        // The request is tagged by the same 226 test, while the list opened by the more button
        // uses _btrp4more instead.
        dealListRequest.stidSuffix = this.cateId == 226 ? "_btrp4in" : "_btrp4out";
        dealListRequest.setLimit(10);
        Request.Origin origin = Request.Origin.UNSPECIFIED;
        // Only refresh true changes the origin, to Origin.NET; otherwise it stays UNSPECIFIED.
        if (refresh) {
            origin = Request.Origin.NET;
        }
        return new DealListLoader(getActivity(), dealListRequest, origin);
    }
}
