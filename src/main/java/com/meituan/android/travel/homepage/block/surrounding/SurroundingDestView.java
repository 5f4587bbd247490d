/*
 * Builds a horizontally scrolling card of nearby districts, with a title, an optional "more" link
 * and a RecyclerView of district cells. The constructor stores the activity type and destination
 * city, and then init inflates the layout. For the two known activity types, init also styles the
 * more link and attaches tracking bids; any other type gets neither. setData fills the header,
 * records whether any district exists, and installs a new DistrictAdapter over the district list.
 * Clicks leave the view through two listener interfaces, and each listener field is read at click
 * time, so a listener can be set before or after setData.
 */
package com.meituan.android.travel.homepage.block.surrounding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.contacts.base.ScreenUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaBaseData;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SurroundingDestView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView moreTextView;
    private RecyclerView recyclerView;
    /**
     * Set only by setData: it is true when the district list is non-empty, and it stays false
     * until setData receives non-null data.
     */
    private boolean visible;
    private OnMoreDestClickListener moreDestListener;
    private OnDestCellClickListener destCellListener;
    /**
     * This value chooses the link styling and tracking bids in init, and the cell tracking in the
     * adapter.
     */
    private ActivityType activityType;
    private String destinationCity;
    public SurroundingDestView(@NonNull Context context, ActivityType activityType, String destinationCity) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, activityType, destinationCity}, this, changeQuickRedirect, false, "93f0844c2e0e2cb1d4784b5cf1cd28cc", 6917529027641081856L, new Class[]{Context.class, ActivityType.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activityType, destinationCity}, this, changeQuickRedirect, false, "93f0844c2e0e2cb1d4784b5cf1cd28cc", new Class[]{Context.class, ActivityType.class, String.class}, Void.TYPE);
            return;
        }
        // Both fields are assigned before init because init reads them to pick the styling and the
        // tracking extras.
        this.activityType = activityType;
        this.destinationCity = destinationCity;
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3092b70d16c710e5ac7ad120726c48ab", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3092b70d16c710e5ac7ad120726c48ab", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The layout is inflated into this FrameLayout itself, so the findViewById calls below
        // search inside it.
        inflate(context, R.layout.trip_travel__surrounding_dest_view, this);
        titleView = (TextView) findViewById(R.id.homepage_block_title);
        moreTextView = (TextView) findViewById(R.id.homepage_block_more_text);
        recyclerView = (RecyclerView) findViewById(R.id.surrounding_dest_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // FOCUS_BLOCK_DESCENDANTS stops every child, including the RecyclerView, from taking
        // focus.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        if (activityType == ActivityType.TRIP_HOMEPAGE) {
            moreTextView.setTextColor(getResources().getColor(R.color.trip_travel__grey22));
            Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__ic_arrow_right);
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set first
            // or the arrow has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            moreTextView.setCompoundDrawables(null, null, drawable, null);

            // The click bid goes on the more link and the view bid goes on the whole card; only
            // the destination homepage branch also attaches the destination city as an extra.
            IcebergTracker.clickEvent(moreTextView).bid("b_d1m18c73").channel("travel");
            IcebergTracker.viewEvent(this).bid("b_c9bqnoe7").channel("travel");
        } else if (activityType == ActivityType.DESTINATION_HOMEPAGE) {
            // The destination homepage uses a parsed hex colour and a blue arrow in place of the
            // grey resource colour and plain arrow.
            moreTextView.setTextColor(TravelCompatUtils.getColor("#168AE6"));
            Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__ic_arrow_right_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            moreTextView.setCompoundDrawables(null, null, drawable, null);

            IcebergTracker.clickEvent(moreTextView).bid("c_T4Bsg_1212e").channel("travel");
            IcebergTracker.extras(moreTextView).put("destination_city", destinationCity);

            IcebergTracker.viewEvent(this).bid("c_T4Bsg_1212c").channel("travel");
            IcebergTracker.extras(this).put("destination_city", destinationCity);
        }
    }

    /**
     * This returns the flag from the last setData call; a view that has never received data
     * reports false.
     */
    public boolean getIsVisible() {
        return visible;
    }

    public void setData(final SurroundingAreaData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ec316178122b18afab9bf6cf9e59b3ed", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ec316178122b18afab9bf6cf9e59b3ed", new Class[]{SurroundingAreaData.class}, Void.TYPE);
            return;
        }
        // Null data changes nothing, so the previous title, link and adapter stay on screen.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }

            // The more link is shown only when both the label and the click URI are non-empty; if
            // either is missing, the link is hidden.
            if (TextUtils.isEmpty(data.getMore()) || TextUtils.isEmpty(data.getClickUri())) {
                moreTextView.setVisibility(View.GONE);
            } else {
                moreTextView.setVisibility(View.VISIBLE);
                moreTextView.setText(data.getMore());
                // The listener captures this call's data, so a click reports the URI from the most
                // recent setData that attached it.
                moreTextView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "565c09c0dc459c448d01dcdd344a37c4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "565c09c0dc459c448d01dcdd344a37c4", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (moreDestListener != null) {
                            moreDestListener.onMoreDestClick(moreTextView, data.getClickUri());
                        }
                    }
                });
            }

            // This tests only for a non-empty list; for example, two districts give true here even
            // though the presenter disables the model below three.
            if (data.getImageDistrict() != null && data.getImageDistrict().size() > 0) {
                visible = true;
            } else {
                visible = false;
            }

            // A new adapter is created on every call, so the whole list is rebound; the district
            // list is passed to it as is, even when it is null.
            DistrictAdapter adapter = new DistrictAdapter(getContext(), data.getImageDistrict());
            recyclerView.setAdapter(adapter);
        }
    }

    public void setOnMoreDestClickListener(OnMoreDestClickListener listener) {
        moreDestListener = listener;
    }

    /**
     * The host implements this to handle the more link; it receives the link view and the click
     * URI from the data.
     */
    public interface OnMoreDestClickListener {
        void onMoreDestClick(View view, String uri);
    }

    public void setOnDestCellClickListener(OnDestCellClickListener listener) {
        destCellListener = listener;
    }

    /**
     * The host implements this to handle a cell tap; it receives the tapped district and its
     * adapter position.
     */
    public interface OnDestCellClickListener {
        void onDestCellClick(SurroundingAreaBaseData.ImageDistrictData data, int position);
    }

    /**
     * View holder for a single surrounding area item.
     */
    public class AreaViewHolder extends ClickableViewHolder {
        public final View itemView;
        public final ImageView imageView;
        public final View maskView;
        public final TextView nameView;
        public final TextView distanceView;
        public final TextView poiListView;

        /**
         * Each child view is looked up once here, so every later bind reuses the same references.
         */
        public AreaViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.imageView = (ImageView) itemView.findViewById(R.id.area_image);
            this.maskView = itemView.findViewById(R.id.masked_view);
            this.nameView = (TextView) itemView.findViewById(R.id.text_area);
            this.distanceView = (TextView) itemView.findViewById(R.id.text_distance);
            this.poiListView = (TextView) itemView.findViewById(R.id.text_poi_list);
        }
    }

    /**
     * This is an inner class so that binding can read the outer view's activityType,
     * destinationCity and destCellListener.
     */
    public final class DistrictAdapter extends BaseRecyclerViewAdapter<SurroundingAreaBaseData.ImageDistrictData, AreaViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DistrictAdapter(Context context, List<SurroundingAreaBaseData.ImageDistrictData> districtModels) {
            super(context, districtModels);
            if (PatchProxy.isSupport(new Object[]{SurroundingDestView.this, context, districtModels}, this, changeQuickRedirect, false, "12c794ad50b6ffc09bceeca67d244d4d", 6917529027641081856L, new Class[]{SurroundingDestView.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SurroundingDestView.this, context, districtModels}, this, changeQuickRedirect, false, "12c794ad50b6ffc09bceeca67d244d4d", new Class[]{SurroundingDestView.class, Context.class, List.class}, Void.TYPE);
            }
        }

        @Override
        public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ca2262b24e61ce0dd277ae303c0e8182", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, AreaViewHolder.class)) {
                return (AreaViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ca2262b24e61ce0dd277ae303c0e8182", new Class[]{ViewGroup.class, Integer.TYPE}, AreaViewHolder.class);
            }
            // The cell is inflated with attachToRoot false because the RecyclerView attaches it
            // itself; the parent is still passed so its layout params apply.
            final View itemView = LayoutInflater.from(SurroundingDestView.this.getContext()).inflate(R.layout.trip_travel__surrounding_dest_view_item, parent, false);
            // The click bid is set once when a cell is created, and a recycled cell keeps it
            // across binds.
            if (activityType == ActivityType.TRIP_HOMEPAGE) {
                IcebergTracker.clickEvent(itemView).bid("b_xt2aeagz").channel("travel");
            } else if (activityType == ActivityType.DESTINATION_HOMEPAGE) {
                IcebergTracker.clickEvent(itemView).bid("c_T4Bsg_1212d").channel("travel");
            }
            final AreaViewHolder holder = new AreaViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(AreaViewHolder viewHolder, final int position) {
            AreaViewHolder h = viewHolder;
            if (PatchProxy.isSupport(new Object[]{h, new Integer(position)}, this, changeQuickRedirect, false, "3e8bd94195178c408d7311f29f0f2908", 4611686018427387904L, new Class[]{AreaViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{h, new Integer(position)}, this, changeQuickRedirect, false, "3e8bd94195178c408d7311f29f0f2908", new Class[]{AreaViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // A null item is skipped, so a recycled cell keeps whatever it showed last.
            final SurroundingAreaBaseData.ImageDistrictData data = getItem(position);
            if (data == null || !(h instanceof AreaViewHolder)) {
                return;
            }
            h.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            h.maskView.setBackgroundResource(R.drawable.trip_travel__destination_collection_mask_background);
            // Visibility, line limits and ellipsizing come from the item's own fields, so each
            // district controls how its name and distance are laid out.
            h.nameView.setVisibility(data.nameDisplay);
            h.nameView.setText(data.name);
            h.nameView.setMaxLines(data.nameMaxLine);
            h.nameView.setEllipsize(data.textEnd());
            h.distanceView.setVisibility(data.distanceDisplay);
            h.distanceView.setText(data.distance);
            h.distanceView.setMaxLines(data.displayMaxLine);
            h.distanceView.setEllipsize(data.textEnd());
            h.distanceView.setTextColor(SurroundingDestView.this.getResources().getColor(R.color.trip_travel__homepage_surround_area_district_item_distance_text_color));

            // Join the POI names with a middle dot
            String poiListStr = "";
            if (data.poiStrList != null) {
                // For example, ["A", "B", "C"] becomes "A·B·C" and a single name gets no dot,
                // while a null or empty list leaves the string empty.
                for (int i = 0; i < data.poiStrList.size(); i++) {
                    poiListStr = poiListStr + data.poiStrList.get(i);
                    // The separator follows every name except the last, so the string never ends
                    // with a dot.
                    if (i != data.poiStrList.size() - 1) {
                        poiListStr = poiListStr + "·";
                    }
                }
            }
            // When the joined string is empty, the POI line is hidden so a recycled cell does not
            // keep an earlier district's names.
            if (!TextUtils.isEmpty(poiListStr)) {
                h.poiListView.setVisibility(View.VISIBLE);
                h.poiListView.setText(poiListStr);
                h.poiListView.setMaxLines(data.displayMaxLine);
                h.poiListView.setEllipsize(data.textEnd());
                h.poiListView.setTextColor(SurroundingDestView.this.getResources().getColor(R.color.trip_travel__homepage_surround_area_district_item_distance_text_color));
            } else {
                h.poiListView.setVisibility(View.GONE);
            }

            // The image URL is requested for a cell of 112 by 138 dp, with both sizes converted to
            // pixels for the current screen.
            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(data.getPoiImage());
            builder.width = ScreenUtils.dp2px(112);
            builder.height = ScreenUtils.dp2px(138);
            String url = builder.buildUrl();

            CollectionUtils2.loadImage(SurroundingDestView.this.getContext(), url, 2, h.imageView);
            // A new listener is set on each bind and captures that bind's item and position, so a
            // recycled cell reports the district it currently shows.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b8ebdac6254df777ca95e1e357df6f5d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b8ebdac6254df777ca95e1e357df6f5d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // With no cell listener the tap does nothing, not even tracking. With a
                    // listener, a trip homepage tap reports the "around" tag, and a destination
                    // homepage tap adds the city and district name as extras; the listener is then
                    // called.
                    if (destCellListener != null) {
                        if (activityType == ActivityType.TRIP_HOMEPAGE) {
                            HomepageEventTracker.reportTag("around");
                        } else if (activityType == ActivityType.DESTINATION_HOMEPAGE) {
                            IcebergTracker.extras(v).put("destination_city", destinationCity).put("name", data.name);
                        }
                        destCellListener.onDestCellClick(data, position);
                    }
                }
            });
        }
    }
}
