/*
 * Shows a destination page's hot-line or local-deal list as a single-column grid of deal rows
 * built from fragment arguments. onCreate parses the "showDeal" JSON into display items and reads
 * the from/to places, so it must run before onCreateView, which depends on those fields.
 * onCreateView picks the title, row limit and which "more" control applies by comparing the two
 * places' city ids, trims dealItems to that limit and adds one adapter row per item. Row taps go
 * to onHotLineClick, which uses the same trimmed list, so row positions and list indices always
 * match.
 */
package com.meituan.android.travel.destination;

import com.meituan.android.travel.utils.DealConverter;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealItem;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.ui.adapter.DealItemAdapter;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelHotLineV2Fragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout moreContainer; // bottom "more" container
    private TextView moreView; // 更多按钮
    /**
     * Origin place; its cityId and cityName are also passed on by the "more" navigation.
     */
    private Place fromPlace;
    private Place toPlace;
    /**
     * Filled in onCreate, then replaced in onCreateView by a prefix view of at most limit items.
     */
    List<TravelDealItem> dealItems;
    /**
     * Built in onCreate from toPlace's city id; it is null until then, and both click handlers use
     * it.
     */
    DestinationTracker destinationTracker;

    public TravelHotLineV2Fragment() {
        // When PatchProxy.isSupport returns true, the call goes through accessDispatch and the
        // list below is not created here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d501d33872eaafb72b4de85c2f2194a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d501d33872eaafb72b4de85c2f2194a", new Class[0], Void.TYPE);
        } else {
            this.dealItems = new ArrayList();
        }
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a5a9abaa12634dd94950845f0cb95f04", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a5a9abaa12634dd94950845f0cb95f04", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Built with attachToRoot false, so the returned view is attached by the fragment host and
        // not added to container here.
        View v = inflater.inflate(R.layout.trip_travel__fragment_hot_scenic_spot_v2, container, false);
        GridLayout grid = (GridLayout) v.findViewById(R.id.gridview);
        grid.setPadding(0, 0, 0, 0);
        this.moreContainer = (LinearLayout) v.findViewById(R.id.ln_bottom_more);
        int limit = 0;
        // Same city means a local-deal list: up to 10 rows and the bottom "more" control.
        // Otherwise it is a hot-line list: up to 3 rows and the "more" view found by R.id.more.
        if (isSameCity()) {
            ((TextView) v.findViewById(R.id.title)).setText(R.string.trip_travel__city_destination_difts_local);
            this.moreView = (TextView) v.findViewById(R.id.bottom_more);
            limit = 10;
        } else {
            ((TextView) v.findViewById(R.id.title)).setText(R.string.trip_travel__city_destination_hot_line);
            this.moreView = (TextView) v.findViewById(R.id.more);
            limit = 3;
        }
        // If this dispatch path is taken, neither "more" control's visibility is set here and both
        // keep their layout defaults.
        if (PatchProxy.isSupport(new Object[]{new Integer(limit)}, this, changeQuickRedirect, false, "6e5386d962133bfec55a1a4f110dba90", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(limit)}, this, changeQuickRedirect, false, "6e5386d962133bfec55a1a4f110dba90", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.dealItems.size() > limit) {
            if (isSameCity()) {
                this.moreContainer.setVisibility(View.VISIBLE);
            } else {
                this.moreContainer.setVisibility(View.GONE);
                this.moreView.setVisibility(View.VISIBLE);
            }
        } else {
            this.moreContainer.setVisibility(View.GONE);
            this.moreView.setVisibility(View.GONE);
        }
        // Math.min avoids an out-of-range subList when fewer items than the limit exist. Example:
        // 2 items with limit 3 keeps both.
        this.dealItems = this.dealItems.subList(0, Math.min(this.dealItems.size(), limit));
        // The adapter receives the trimmed list, so adapter positions line up with the indices
        // onHotLineClick reads.
        DealItemAdapter adapter = new DealItemAdapter(v.getContext(), this.dealItems, 2);
        for (int i = 0; i < this.dealItems.size(); i++) {
            // Each row is created once with no recycled view or parent, because the grid holds
            // every row at the same time.
            View view = adapter.getView(i, null, null);
            view.setPadding(BaseConfig.dp2px(4), 0, BaseConfig.dp2px(4), 0);
            view.setClickable(true);
            // A final copy of the loop index is needed so the listener keeps this row's position.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v2) {
                    if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "9724a8c3d3e79578f7bbf0ac1de80fee", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "9724a8c3d3e79578f7bbf0ac1de80fee", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TravelHotLineV2Fragment.this.onHotLineClick(position);
                    }
                }
            });
            // A single column makes rows and dividers stack vertically in the order they are
            // added.
            grid.setColumnCount(1);
            grid.addView(view);
            // A divider follows every row except the last. Example: 10 rows get 9 dividers.
            if (i >= 0 && i < this.dealItems.size() - 1) {
                View line = inflater.inflate(R.layout.trip_travel__list_divider, container, false);
                grid.addView(line);
            }
        }
        // Set on whichever view onCreateView chose as moreView, even when it is hidden.
        this.moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v2) {
                if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "f72b68e2d6f8812561151c1c29a0d5ff", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "f72b68e2d6f8812561151c1c29a0d5ff", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AnalyseUtils.mge(new String[]{TravelHotLineV2Fragment.this.getString(R.string.trip_travel__dest_cid_dest), TravelHotLineV2Fragment.this.getString(R.string.trip_travel__dest_act_all_hot_scenic_spot)});
                // The tracking label depends on the list type: "hotdealmore" for the local list
                // and "hotlinemore" for the hot-line list.
                TravelHotLineV2Fragment.this.destinationTracker.trackClick(TravelHotLineV2Fragment.this.isSameCity() ? "hotdealmore" : "hotlinemore");
                TravelNavigator.Builder builder = new TravelNavigator.Builder();
                builder.activity = TravelHotLineV2Fragment.this.getActivity();
                builder.setCateId(20125L);
                builder.title = "当地游";
                builder.source = "travel";
                // fromPlace must have been set by onCreate; the target list uses its city as the
                // start city and receives toPlace as the destination.
                builder.setCityId(TravelHotLineV2Fragment.this.fromPlace.cityId);
                builder.cityName = TravelHotLineV2Fragment.this.fromPlace.cityName;
                builder.toPlace = TravelHotLineV2Fragment.this.toPlace;
                builder.fromDestination = true;
                TravelNavigator.navigate(builder);
            }
        });
        return v;
    }

    /**
     * Compares only the city ids; a null fromPlace or toPlace throws before any view setup is
     * done.
     */
    boolean isSameCity() {
        return this.fromPlace.cityId == this.toPlace.cityId;
    }

    void onHotLineClick(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "87ccc9049a318a1828fd18e5e49a1cd6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "87ccc9049a318a1828fd18e5e49a1cd6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position >= 0) {
            this.destinationTracker.trackClick(isSameCity() ? "hotdeal" : "hotline");
            TravelListDeal travelListDeal2 = this.dealItems.get(position).deal;
            // Deals that pass the optionalattrs check open the group-tour detail screen. All
            // others open the generic deal detail with their channel, where id is unboxed with
            // longValue.
            if (PlusEligibility.isPlusEligible(travelListDeal2.optionalattrs)) {
                GroupTourDealDetailActivity.launch(getContext(), travelListDeal2.id, travelListDeal2.stid);
            } else {
                TravelNavigator.openDealDetail(getActivity(), travelListDeal2.id.longValue(), travelListDeal2.channel, travelListDeal2.stid);
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b6c4a803222bce23f5ad2a0b341d2dc9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b6c4a803222bce23f5ad2a0b341d2dc9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, dealItems stays empty and the places and tracker stay null.
        if (getArguments() != null) {
            Bundle args = getArguments();
            // The TypeToken keeps the generic element type so Gson builds TravelListDeal objects.
            // If the "showDeal" string is absent, Gson returns null and no items are added.
            List<TravelListDeal> hotLines = (List) GsonProvider.gson.fromJson(args.getString("showDeal"), new TypeToken<List<TravelListDeal>>() {
            }.getType());
            if (hotLines != null) {
                for (TravelListDeal item : hotLines) {
                    // After conversion, several raw fields are copied onto the item from the deal,
                    // including date tips, POI info, tags and the departure city name.
                    TravelDealItem itemData = DealConverter.convert(item, getResources(), null);
                    itemData.dateTips = item.datetips;
                    itemData.poiInfo = item.poiInfo;
                    itemData.ztcLabel = item.ztcLabel;
                    itemData.newMark = item.newMark;
                    itemData.productTags = item.productTags;
                    itemData.departCityName = item.departcityname;
                    this.dealItems.add(itemData);
                }
            }
            this.fromPlace = (Place) args.getSerializable("fromPlace");
            this.toPlace = (Place) args.getSerializable("toPlace");
            // The cid joins a fixed prefix with the destination city id. Example: cityId 10 gives
            // "newdestination10".
            this.destinationTracker = DestinationTracker.forCid(String.format("%s%d", "newdestination", Long.valueOf(this.toPlace.cityId)));
        }
    }
}
