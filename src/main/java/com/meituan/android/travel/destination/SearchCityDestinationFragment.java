/*
 * Shows a single tappable card that sums up a searched destination city: its name, counts of hot
 * sights and recommended routes, and a picture. newInstance packs the search Query and
 * CityParameter into arguments as JSON, and onCreate unpacks them. onActivityCreated logs an
 * impression and starts loader 0, whose SearchCityDestinationRequest is built from those two
 * values. onLoadFinished either hides the whole card or fills it and keeps the Result, which
 * onClick needs: taps before a result arrives do nothing. A tap opens the result's link, or the
 * city's destination page when no link is given.
 */
package com.meituan.android.travel.destination;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destination.SearchCityDestinationRequest.Result;
import com.meituan.android.travel.model.CityParameter;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.Request;
import com.squareup.picasso.Picasso;

public class SearchCityDestinationFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Result>, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set after the first tap with a result so the click event is logged at most once per fragment
     * instance; onCreate clears it.
     */
    private boolean clickLogged;
    private CityParameter extInfo;
    private Picasso picasso;
    private Query query;
    /**
     * Holds the last successful load. It stays null until then, and onClick does nothing while it
     * is null.
     */
    private Result result;

    public SearchCityDestinationFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d5a33255ea6101f303346b630f0693f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d5a33255ea6101f303346b630f0693f", new Class[0], Void.TYPE);
        } else {
            this.picasso = PicassoHolder.getInstance();
            this.result = null;
        }
    }

    public void onLoadFinished(Loader<Result> loader, Result result) {
        if (PatchProxy.isSupport(new Object[]{loader, result}, this, changeQuickRedirect, false, "1c127056c915cd0cfef6a3967a18cb48", 4611686018427387904L, new Class[]{Loader.class, Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, result}, this, changeQuickRedirect, false, "1c127056c915cd0cfef6a3967a18cb48", new Class[]{Loader.class, Result.class}, Void.TYPE);
        } else if (((RequestLoader) (Object) loader).getException() != null || result == null) {
            getView().setVisibility(View.GONE);
        } else {
            int visibility;
            // Stored before the views are filled so a later tap can navigate with this city's id,
            // name and link.
            this.result = result;
            ((TextView) getView().findViewById(R.id.city_name)).setText(result.cityName);
            ((TextView) getView().findViewById(R.id.hot_scenic_spot_num)).setText(Html.fromHtml(getString(R.string.trip_travel__hot_scenic_spot_num, new Object[]{Integer.valueOf(result.hotSightNum)})));
            // A count of zero hides its line instead of showing "0".
            getView().findViewById(R.id.hot_scenic_spot_num).setVisibility(result.hotSightNum > 0 ? View.VISIBLE : View.GONE);
            ((TextView) getView().findViewById(R.id.recommend_line_num)).setText(Html.fromHtml(getString(R.string.trip_travel__recommend_line_num, new Object[]{Integer.valueOf(result.recLineNum)})));
            // Same rule as the sight count: visibility 0 is View.VISIBLE and 8 is View.GONE, so
            // zero recommended routes hides this line.
            View findViewById = getView().findViewById(R.id.recommend_line_num);
            if (result.recLineNum > 0) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            findViewById.setVisibility(visibility);
            ImageView imageView = (ImageView) getView().findViewById(R.id.image);
            // With no image address, any pending Picasso load into this view is cancelled so it
            // cannot later overwrite the placeholder shown instead.
            if (TextUtils.isEmpty(result.image)) {
                this.picasso.cancelRequest(imageView);
                imageView.setImageResource(R.drawable.trip_travel__search_destination_loading);
            } else {
                // The picture is requested for a 170 x 92 dp slot, converted to pixels for this
                // device before being turned into the size part of the image address.
                int width = BaseConfig.dp2px(170);
                int height = BaseConfig.dp2px(92);
                String url = ImageUrlUtils.getSizedUrl(result.image, CollectionUtils2.getImageSize(getView().getContext(), width, height));
                ImageUrlUtils.loadImage(getView().getContext(), this.picasso, url, R.drawable.trip_travel__search_destination_loading, imageView, true, true);
            }
            // The card is made visible only here, after every field has been filled.
            getView().setVisibility(View.VISIBLE);
        }
    }

    public Loader<Result> onCreateLoader(int id, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "8b3991c4f546102dea1e4c28b33ce68b", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "8b3991c4f546102dea1e4c28b33ce68b", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Built from the query and extInfo set in onCreate, so the loader must not start before
        // onCreate has run; the request is loaded with origin NET.
        return (Loader) new RequestLoader(getActivity(), new SearchCityDestinationRequest(this.query, this.extInfo), Request.Origin.NET);
    }

    /**
     * Query and CityParameter are stored as JSON strings under the keys query and ext, which
     * onCreate reads back with the same Gson instance. The fragment therefore works on a fresh
     * Query object, and later changes the caller makes to its own Query are not seen.
     */
    public static SearchCityDestinationFragment newInstance(Query query, CityParameter cityParameter) {
        if (PatchProxy.isSupport(new Object[]{query, cityParameter}, null, changeQuickRedirect, true, "a39d13507728a392d5ce4dc284ddf90d", 4611686018427387904L, new Class[]{Query.class, CityParameter.class}, SearchCityDestinationFragment.class)) {
            return (SearchCityDestinationFragment) PatchProxy.accessDispatch(new Object[]{query, cityParameter}, null, changeQuickRedirect, true, "a39d13507728a392d5ce4dc284ddf90d", new Class[]{Query.class, CityParameter.class}, SearchCityDestinationFragment.class);
        }
        SearchCityDestinationFragment searchCityDestinationFragment = new SearchCityDestinationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", GsonProvider2.gson.toJson(query));
        bundle.putString("ext", GsonProvider2.gson.toJson(cityParameter));
        searchCityDestinationFragment.setArguments(bundle);
        return searchCityDestinationFragment;
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "fdae9c319511db606496005eb00c9a6e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "fdae9c319511db606496005eb00c9a6e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.query = GsonProvider2.gson.fromJson(getArguments().getString("query"), Query.class);
        this.extInfo = GsonProvider2.gson.fromJson(getArguments().getString("ext"), CityParameter.class);
        // A query with neither area nor range gets area -1. SearchCityDestinationRequest then
        // sends areaId=-1, because -1 >> 16 is still -1 and not positive. Its subway branches are
        // skipped because area is no longer null.
        if (this.query.getArea() == null && this.query.getRange() == null) {
            this.query.setArea(Long.valueOf(-1));
        }
        this.clickLogged = false;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c2722e4ddc70a67165b7566023de75a8", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c2722e4ddc70a67165b7566023de75a8", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.trip_travel__fragment_search_city_destination, viewGroup, false);
        // The whole inflated card is the click target, handled by onClick below.
        inflate.setOnClickListener(this);
        return inflate;
    }

    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3b1a4887949b2e83c61832a80b6d2f92", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3b1a4887949b2e83c61832a80b6d2f92", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // An impression event is logged on each call, before loading starts.
        AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__dest_cid_dest), getString(R.string.trip_travel__dest_act_show_city_cell)});
        // Loader id 0 with no arguments; onCreateLoader ignores both and builds the request from
        // fields.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Nothing is released here, so the views keep whatever the last load put in them.
     */
    public void onLoaderReset(Loader<Result> loader) {
    }

    public void onClick(View view) {
        String linkUrl;
        Place place;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c2418185b96dd04225b9a751125abe99", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c2418185b96dd04225b9a751125abe99", new Class[]{View.class}, Void.TYPE);
        } else if (this.result != null) {
            if (!this.clickLogged) {
                AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__dest_cid_dest), getString(R.string.trip_travel__dest_act_click_city_cell)});
                this.clickLogged = true;
            }
            linkUrl = this.result.linkUrl;
            // An empty or missing linkUrl falls back to the native destination page for the city,
            // tagged with the source string _bsearch; otherwise the link is opened as given.
            if (TextUtils.isEmpty(linkUrl)) {
                place = new Place(this.result.cityId, this.result.cityName);
                TravelNavigator.openDestination(getActivity(), place, "_bsearch");
                return;
            }
            TravelNavigator.openUrl(getActivity(), linkUrl);
        }
    }
}
