/*
 * Shows a horizontal strip of recommended hotel POI cards, optionally followed by one trailing
 * "more" card, and stays hidden until setRecommendData receives a non-empty list. Each call to
 * setRecommendData builds a new HotelPoiListAdapter, which binds data beans as POI cards (view
 * type 0) and the MoreBean as the last card (view type 1). Binding stores the bean as the item
 * view's tag, and the two static click listeners read that tag to choose where to navigate.
 * Statistics events are written when cards attach to the window and when they are clicked. The
 * subscription held in the public field is cancelled when the view is detached.
 */
package com.meituan.android.travel.exported.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.exported.bean.HotelListRecommendData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

@SuppressLint("ViewConstructor")
public class HotelPoiListRecommendView extends LinearLayout {
    /**
     * Opaque ARGB colour set as the background in the constructor.
     */
    private static final int COLOR_COMMON_BACKGROUND = 0xfff2f2f2;
    private TextView titleView;
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    /**
     * Last non-empty data passed to setRecommendData; trackMoreClick reads the query id of its
     * first item.
     */
    public HotelListRecommendData recommendData;
    /**
     * Not assigned here; onDetachedFromWindow cancels it if it is still live.
     */
    public Subscription subscription;
    /**
     * Set to true by RecommendDataCallback and to false by RecommendErrorCallback.
     */
    public boolean loaded;
    /**
     * Returned by getPoiId and used as the fallback search target when the "more" card has no uri.
     */
    public long poiId;
    public LocationProvider locator;
    public String dataKey;

    public HotelPoiListRecommendView(Context context) {
        super(context);
        locator = LocationHolder.getInstance();
        // default invisible
        HotelPoiListRecommendView.this.setVisibility(View.GONE);
        HotelPoiListRecommendView.this.setOrientation(LinearLayout.VERTICAL);
        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_poi_list_plugin_view, this);
        // Must run after the inflate above, because it looks up ids inside the inflated layout.
        findViews();
        setBackgroundColor(COLOR_COMMON_BACKGROUND);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.travel__poi_plugin_view_title);

        listView = (RecyclerView) findViewById(R.id.travel__poi_plugin_view_list);
        layoutManager = new LinearLayoutManager(getContext());
        // Cards scroll sideways inside the vertically stacked title-and-list layout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
    }

    /**
     * shows the recommend data, or hides the view when there is none
     *
     * @param data recommend hotel poi data
     */
    public void setRecommendData(HotelListRecommendData data) {
        // On null or empty data the view only hides; the previous adapter and recommendData field
        // are left unchanged.
        if (data == null || CollectionUtils.isEmpty(data.data)){
            // no data, hide the view
            HotelPoiListRecommendView.this.setVisibility(View.GONE);
        } else {
            HotelPoiListRecommendView.this.setVisibility(View.VISIBLE);
            // A new adapter on every call, so rebinding replaces all cards rather than merging
            // with them.
            HotelPoiListAdapter adapter = new HotelPoiListAdapter(getContext(), data);
            this.recommendData = data;
            titleView.setText(data.title);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is null if no subscription was stored, and an already finished subscription
        // needs no call.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Positions below data.size() are POI cards (type 0); the single position after them is the
     * "more" card (type 1), present only when more is non-null.
     */
    public class HotelPoiListAdapter extends com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter<HotelListRecommendData.DataBean> {
        private HotelListRecommendData recommendData;

        public HotelPoiListAdapter(Context context, HotelListRecommendData recommendData) {
            // recommendData must be non-null here because its data list is read directly;
            // setRecommendData only builds the adapter after that check.
            super(context, recommendData.data);
            this.recommendData = recommendData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(HotelPoiListRecommendView.this.getContext());
            return new HotelPoiViewHolder(layoutInflater.inflate(R.layout.trip_travel__hotel_poi_list_plugin_view_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            int itemCount = 0;
            if (recommendData != null && recommendData.data != null) {
                // For example, 3 beans with a more bean give 4 positions; 3 beans without one give
                // 3.
                itemCount = (recommendData.more == null ? recommendData.data.size() : recommendData.data.size() + 1);
            }
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 beans, positions 0 to 2 return 0 and position 3 returns 1.
            return position < recommendData.data.size() ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Type 1 is bound from the adapter's own more bean, not from the list.
            switch (getItemViewType(position)) {
                case 0:
                    onPoiBindViewHolder(viewHolder, position);
                    break;
                case 1:
                    onMoreBindViewHolder(viewHolder, recommendData.more);
                    break;
                default:
                    break;
            }
        }

        @SuppressWarnings("deprecation")
        private void onPoiBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            HotelListRecommendData.DataBean poiBean = getItem(position);
            // Leaves the holder untouched when the list has no bean at this position or the holder
            // is of another class.
            if (poiBean == null || !(viewHolder instanceof HotelPoiViewHolder)) {
                return;
            }

            HotelPoiViewHolder poiViewHolder = (HotelPoiViewHolder) viewHolder;
            loadImage(poiViewHolder.imageView, poiBean.frontImg, R.drawable.trip_travel__index_topic_default);

            // POI cards hide the tag label; only the "more" card writes text into it.
            poiViewHolder.tagView.setVisibility(View.GONE);

            poiViewHolder.nameView.setText(poiBean.name);
            poiViewHolder.nameView.setVisibility(View.VISIBLE);

            poiViewHolder.priceView.setText(poiBean.lowestPrice);
            poiViewHolder.priceView.setVisibility(View.VISIBLE);

            // The click listener reads this tag and ignores clicks whose tag is not a DataBean.
            poiViewHolder.itemView.setTag(poiBean);
            poiViewHolder.itemView.setOnClickListener(HotelPoiListItemClickListener.create(this, viewHolder, poiBean));
        }

        @SuppressWarnings("deprecation")
        private void onMoreBindViewHolder(RecyclerView.ViewHolder viewHolder, HotelListRecommendData.MoreBean recommendMore) {
            HotelPoiViewHolder poiViewHolder = (HotelPoiViewHolder) viewHolder;
            // Without a more bean the holder keeps whatever it showed before.
            if (recommendMore == null) {
                return;
            }

            loadImage(poiViewHolder.imageView, recommendMore.frontImg, R.drawable.trip_travel__hotel_recommend_more_bg);

            String recommend = recommendMore.name;
            // Falls back to a string resource when the more bean has no name.
            if (TextUtils.isEmpty(recommend)) {
                recommend = getResources().getString(R.string.trip_travel__more_spot);
            }
            poiViewHolder.tagView.setText(recommend);

            // The "more" card shows only the image and the tag label.
            poiViewHolder.nameView.setVisibility(View.GONE);
            poiViewHolder.priceView.setVisibility(View.GONE);

            // The MoreBean tag is what HotelPoiListClickListener checks before acting.
            poiViewHolder.itemView.setTag(recommendMore);
            poiViewHolder.itemView.setOnClickListener(HotelPoiListClickListener.create(this));
        }

        /**
         * One holder class serves both view types, since both inflate the same item layout.
         */
        final class HotelPoiViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public final ImageView imageView;
            public final TextView tagView;
            public final TextView nameView;
            public final TextView priceView;

            public HotelPoiViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                imageView = (ImageView) itemView.findViewById(R.id.image);
                tagView = (TextView) itemView.findViewById(R.id.tag);
                nameView = (TextView) itemView.findViewById(R.id.name);
                priceView = (TextView) itemView.findViewById(R.id.price);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
            // Type 0 logs a POI view with its adapter position and poiid; type 1 logs the module
            // view event.
            int position = viewHolder.getAdapterPosition();
            if (viewHolder.getItemViewType() == 0) {
                HotelListRecommendData.DataBean poiBean = getItem(position);
                if (poiBean != null && viewHolder instanceof HotelPoiViewHolder) {
                    trackPoiView(position, poiBean.poiid);
                }
            } else if(viewHolder.getItemViewType() == 1){
                trackViewEvent();
            }

            super.onViewAttachedToWindow(viewHolder);
        }

        /**
         * Lets the static listener classes reach the enclosing view for context, poi id and
         * tracking.
         */
        private HotelPoiListRecommendView getOuter() {
            return HotelPoiListRecommendView.this;
        }
    }

    public void loadImage(ImageView imageView, String url, int placeHolderId) {
        Picasso picasso = PicassoHolder.getInstance();
        int width;
        int height;
        // A non-empty url is resized to the card dimensions and loaded with the given placeholder.
        if (!TextUtils.isEmpty(url)) {
            width = (int) getResources().getDimension(R.dimen.trip_travel__hotel_recommend_item_width);
            height = (int) getResources().getDimension(R.dimen.trip_travel__hotel_recommend_item_height);
            url = ImageUrlUtils.getSizedUrl(url, CollectionUtils2.getImageSize(getContext(), width, height));
            ImageUrlUtils.loadImage(getContext(), picasso, url, placeHolderId, imageView);
        } else {
            // For an empty url, any pending Picasso request for this view is cancelled, so a
            // recycled card cannot later be filled with an earlier image, and the image is
            // cleared.
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * binds the recommend data to this view
     */
    public void bindRecommendData(HotelListRecommendData recommendData) {
        setRecommendData(recommendData);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public long getPoiId() {
        return poiId;
    }

    /**
     * opens the detail page of the clicked poi
     */
    private static class HotelPoiListItemClickListener implements View.OnClickListener {
        /**
         * The adapter gives access to the outer view; the holder supplies the card's current
         * position at click time.
         */
        private HotelPoiListAdapter adapter;
        private RecyclerView.ViewHolder viewHolder;
        private HotelListRecommendData.DataBean bean;

        private HotelPoiListItemClickListener(HotelPoiListAdapter adapter, RecyclerView.ViewHolder viewHolder,
                HotelListRecommendData.DataBean bean) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.bean = bean;
        }

        public static View.OnClickListener create(HotelPoiListAdapter adapter, RecyclerView.ViewHolder viewHolder,
                HotelListRecommendData.DataBean bean) {
            return new HotelPoiListItemClickListener(adapter, viewHolder, bean);
        }

        @Override
        public void onClick(View view) {
            // The tag set during binding decides whether this click is handled at all.
            Object tag = view.getTag();
            if (!(tag instanceof HotelListRecommendData.DataBean)) {
                // do nothing
                return;
            }
            HotelListRecommendData.DataBean click = (HotelListRecommendData.DataBean) tag;

            // record item click event
            adapter.getOuter().trackItemClick(viewHolder.getAdapterPosition(), click);

            // An empty uri opens the POI page using the poiid of the bean captured at bind time;
            // otherwise the bean's uri is opened directly.
            if (TextUtils.isEmpty(click.uri)) {
                long spotId = bean.poiid;
                TravelNavigator.openPoi(adapter.getOuter().getContext(), spotId, "");
            } else {
                String uri = click.uri;
                TravelNavigator.openUri(adapter.getOuter().getContext(), uri);
            }
        }
    }

    /**
     * opens the page behind the "more" item
     */
    private static class HotelPoiListClickListener implements View.OnClickListener {
        /**
         * Used only to reach the outer view and the adapter's data.
         */
        private HotelPoiListAdapter adapter;

        private HotelPoiListClickListener(HotelPoiListAdapter adapter) {
            this.adapter = adapter;
        }

        public static View.OnClickListener create(HotelPoiListAdapter adapter) {
            return new HotelPoiListClickListener(adapter);
        }

        @Override
        public void onClick(View view) {
            // Only clicks whose tag is a MoreBean proceed to tracking and navigation.
            Object tag = view.getTag();
            if (!(tag instanceof HotelListRecommendData.MoreBean)) {
                // do nothing
                return;
            }

            // record click event
            adapter.getOuter().trackMoreClick();

            String uri;

            HotelListRecommendData.MoreBean click = (HotelListRecommendData.MoreBean) tag;
            // An empty uri opens search results for the outer view's poiId; otherwise the uri is
            // opened, with the data's stid appended as JSON in an STID_TAG query parameter when
            // stid is present.
            if (TextUtils.isEmpty(click.uri)) {
                TravelNavigator.openSearchResult(adapter.getOuter().getContext(),"",adapter.getOuter().getPoiId());
            } else {
                uri = click.uri;
                if (adapter.recommendData != null && adapter.recommendData.stid != null) {
                    // If parsing the uri or serializing stid throws, uri keeps the unmodified
                    // value assigned above.
                    try {
                        Uri.Builder uriBuilder = Uri.parse(click.uri).buildUpon();
                        uriBuilder.appendQueryParameter("STID_TAG", JsonUtils.toJson(adapter.recommendData.stid));
                        uri = uriBuilder.build().toString();
                    } catch (Exception e) {
                        // keep the uri without the stid
                    }
                }

                TravelNavigator.openUri(adapter.getOuter().getContext(), uri);
            }
        }
    }

    /**
     * record view event
     */
    public void trackViewEvent() {
        // add mv info on page
        EventInfo eventInfo = new EventInfo();
        // A fixed id for the module as a whole, written as a model-view event under the current
        // page's key.
        eventInfo.val_bid = "b_urrxia1i";
        eventInfo.nm = EventName.MODEL_VIEW;
        Statistics.getChannel().writeEvent(AppUtil.generatePageInfoKey(getContext()), eventInfo);
    }

    /**
     * record view display event, with extra data: poi_id, position
     */
    public void trackPoiView(int pos, long poiId) {
        Channel channel = Statistics.getChannel();
        EventInfo eventInfo = new EventInfo();
        // Fired once per POI card each time it attaches to the window, so scrolling a card back
        // into view logs it again.
        eventInfo.val_bid = "b_upd4emdz";
        eventInfo.nm = EventName.MODEL_VIEW;
        Map<String, Object> valLab = new HashMap<>();
        valLab.put("poi_id", poiId);
        valLab.put("position", pos);
        eventInfo.val_lab = valLab;
        channel.writeEvent(AppUtil.generatePageInfoKey(getContext()), eventInfo);
    }

    /**
     * record click event, with extra data: poi_id, position
     */
    public void trackItemClick(int pos, HotelListRecommendData.DataBean bean) {

        // Updates the default channel's "travel" tag first, then writes the click event with the
        // same poi_id and position values.
        long poiId = bean.poiid;
        Channel channel = Statistics.getChannel();
        Map<String, Object> map = new HashMap<>();

        // extra data of click event
        Map<String, Object> matrixMap = new HashMap<>();
        matrixMap.put("poi_id", poiId);
        matrixMap.put("position", pos);
        matrixMap.put("bid", "b_sfvkdvfb");

        map.put("c_gvin56iq", matrixMap);

        // Search metadata is added only when the bean carries mdInfo; otherwise the tag map holds
        // just the click entry.
        if (bean.mdInfo != null) {
            Map<String, Object> mdinfo = new HashMap<>();
            mdinfo.put("postion_id", bean.mdInfo.postionId);
            mdinfo.put("query_id", bean.mdInfo.queryId);
            mdinfo.put("mstt_id", bean.mdInfo.msttId);
            map.put("hotel_search_list_travel", mdinfo);
        }

        channel.updateTag("travel", map);

        // write click event
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_sfvkdvfb";
        eventInfo.nm = EventName.CLICK;
        Map<String, Object> valLab = new HashMap<>();
        valLab.put("poi_id", poiId);
        valLab.put("position", pos);
        eventInfo.val_lab = valLab;
        channel.writeEvent(AppUtil.generatePageInfoKey(getContext()), eventInfo);
    }

    /**
     * if more item is clicked, do track
     */
    public void trackMoreClick() {

        // Unlike the other tracking methods, this takes the channel named "travel" rather than the
        // default channel.
        Channel channel = Statistics.getChannel("travel");
        Map<String, Object> map = new HashMap<>();

        // extra data of click event
        Map<String, Object> matrixMap = new HashMap<>();
        matrixMap.put("bid", "b_6hlc5njn");
        map.put("c_gvin56iq", matrixMap);

        // The query id comes from the first POI bean; it is skipped when there is no data or that
        // bean has no mdInfo.
        HotelListRecommendData.DataBean firstData = (recommendData != null && !CollectionUtils2.isEmpty(recommendData.data))
                ? recommendData.data.get(0)
                : null;
        if (firstData != null && firstData.mdInfo != null) {
            Map<String, Object> mdinfo = new HashMap<>();
            mdinfo.put("query_id", firstData.mdInfo.queryId);
            map.put("hotel_search_list_travel", mdinfo);
        }

        channel.updateTag("travel", map);

        // write click event
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_6hlc5njn";
        eventInfo.nm = EventName.CLICK;

        // No val_lab is set, so this event carries no position or poi id.
        channel.writeEvent(AppUtil.generatePageInfoKey(getContext()), eventInfo);
    }
}
