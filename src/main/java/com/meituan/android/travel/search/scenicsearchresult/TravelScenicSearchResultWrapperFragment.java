/*
 * Shows the scenic search results as one flat list. newInstance packs the keyword and city id into
 * the arguments. onActivityCreated registers the result model, subscribes to the
 * "scenic_search_result" stream and requests it with those arguments plus the current position.
 * Each response is flattened by show into the shared cells list, which both the adapter and the
 * click handler index. Taps on cells with a uri are tracked and opened, and onDestroy ends the
 * subscription and the model.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.PoiCellView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchResponse;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchUnit;
import com.meituan.android.travel.search.scenicsearchresult.model.ScenicSearchResultModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The result list of the scenic search page (AB group "a"): ScenicSearchResultModel loads the
 * result for the keyword ("pkw") and the city, and the POI cells of its units (a unit's single
 * POI, then the POIs of its cell list) are listed as PoiCellViews. A tap opens the POI's uri. A
 * failed or empty result shows the response's message, or the default empty text.
 */
public class TravelScenicSearchResultWrapperFragment extends Fragment {
    /**
     * A keyed store of models; the same key string is used both to subscribe and to request.
     */
    private final RipperModel dataCenter = new RipperModel();
    /**
     * The backing list for CellAdapter and the item click handler; only show changes it, clearing
     * it on every response.
     */
    private final List<ScenicSearchPoiCell> cells = new ArrayList<>();
    private Subscription subscription;
    private ListView listView;
    private TextView emptyView;

    public static TravelScenicSearchResultWrapperFragment newInstance(String keyword, long cityId) {
        TravelScenicSearchResultWrapperFragment fragment = new TravelScenicSearchResultWrapperFragment();
        Bundle args = new Bundle();
        args.putString("pkw", keyword);
        // Stored as a string; CellAdapter parses it back with Long.parseLong for every row.
        args.putString("cityId", String.valueOf(cityId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        listView = new ListView(getContext());
        listView.setAdapter(new CellAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions map one to one onto cells, as no header views are added to this
                // list.
                ScenicSearchPoiCell cell = cells.get(position);
                // Cells without a uri do nothing when tapped: no tracking and no navigation.
                if (!TextUtils.isEmpty(cell.uri)) {
                    ScenicSearchTracker.trackQueryClick(cell.tagQuery.queryId, String.valueOf(cell.poiId));
                    CollectionUtils2.openUri(getContext(), cell.uri);
                }
            }
        });
        root.addView(listView);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataCenter.putModel(new ScenicSearchResultModel());
        // The stream is subscribed before requestData below; each emitted response replaces the
        // list contents.
        subscription = dataCenter.getObservable("scenic_search_result", ScenicSearchResponse.class).subscribe(response -> show(response));
        // A copy of the arguments, so the added "mypos" entry goes with the request without being
        // written into the fragment's own arguments.
        Bundle bundle = new Bundle(getArguments());
        Location location = LocationHolder.getInstance().getLocation();
        if (location != null) {
            // Formatted as latitude, comma, longitude, e.g. 31.23 and 121.47 become
            // "31.23,121.47"; with no known location the key is simply absent.
            bundle.putString("mypos", location.getLatitude() + "," + location.getLongitude());
        }
        dataCenter.requestData("scenic_search_result", bundle);
    }

    private void show(ScenicSearchResponse response) {
        cells.clear();
        if (response != null && response.units != null) {
            // For each unit the single POI comes first, then its list's POIs, so units U1 (single
            // P, list [Q, R]) and U2 (list [S]) give P, Q, R, S.
            for (ScenicSearchUnit unit : response.units) {
                if (unit.singlePoi != null) {
                    cells.add(unit.singlePoi);
                }
                if (unit.dataList != null && unit.dataList.poiResults != null) {
                    cells.addAll(unit.dataList.poiResults);
                }
            }
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        if (cells.isEmpty()) {
            // The server's message takes precedence; a null response or an empty message falls
            // back to the empty_info string.
            emptyView.setText(response != null && !TextUtils.isEmpty(response.message) ? response.message : getString(R.string.empty_info));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the subscription exists only once onActivityCreated has run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        dataCenter.destroy();
    }

    private final class CellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused only when it is already a PoiCellView.
            PoiCellView view = convertView instanceof PoiCellView ? (PoiCellView) convertView : new PoiCellView(getContext());
            ScenicSearchPoiCell cell = cells.get(position);
            // bindPoi receives the located city, the page's city from the arguments, and a display
            // POI built from the cell and the current location.
            long locateCityId = CityControllerProvider.getInstance().getLocateCityId();
            view.bindPoi(PicassoHolder.getInstance(), TravelUtils.buildShowPoiFromScenic(cell, LocationHolder.getInstance().getLocation(), locateCityId), locateCityId, Long.parseLong(getArguments().getString("cityId")), true);
            return view;
        }
    }
}
