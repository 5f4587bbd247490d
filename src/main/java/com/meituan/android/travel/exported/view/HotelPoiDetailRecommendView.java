/*
 * Shows a list of recommended places on a hotel detail page. It also records view and click
 * statistics for that list. ParseRecommendData turns a response body into
 * HotelDetailRecommendData, ShowRecommendData passes it to updateView, and PrintLoadError only
 * prints failures. The running load is kept in the public subscription field and cancelled on
 * detach. updateView fills the title, the footer "more" link and one PoiListCellView per place,
 * each cell with a click listener and a VisibilityTracker that reports an exposure when the cell
 * shows. Set the public fields location, pageSource and pagePoiId before data arrives, because
 * updateView, navigation and every statistics event read them.
 */
package com.meituan.android.travel.exported.view;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.GsonProvider2.JsonUtils;
import com.meituan.android.base.ICityController;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.exported.bean.HotelDetailRecommendData;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class HotelPoiDetailRecommendView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to append the user's coordinates to the footer URI and passed to ShowPoiListHelper;
     * when null, no coordinate parameters are added to the URI.
     */
    public Location location;
    /**
     * Passed to each cell's bindPoi and to the search page opened from the footer.
     */
    public long pageSource;
    /**
     * Sent as page_poi_id with every exposure and click event in this class.
     */
    public long pagePoiId;
    /**
     * Holds one tracker per cell built by the latest updateView; it is released and emptied before
     * each rebuild and on detach, so trackers for removed cells are not kept.
     */
    private List<VisibilityTracker> cellTrackers;
    /**
     * Public so the code that starts the load can store it here; onDetachedFromWindow cancels it
     * if still active.
     */
    public Subscription subscription;
    private TextView titleView;
    private TextView footerView;
    private LinearLayout listContainer;

    /**
     * Writes a MODEL_VIEW (exposure) event for one cell, with its poi id, its list position and
     * the page poi id, keyed to the page of this view's context; PoiCellExposureListener calls it
     * when a cell turns visible.
     */
    public static final void reportPoiShow(HotelPoiDetailRecommendView relatePoiRecommendListView, int i, long j) {
        // When PatchProxy reports a registered patch for this method, the call is forwarded to it
        // and the body is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Long(j)}, relatePoiRecommendListView, changeQuickRedirect, false, "0807fe2062667c2b20730f6371cb4175", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j)}, relatePoiRecommendListView, changeQuickRedirect, false, "0807fe2062667c2b20730f6371cb4175", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        Channel channel = Statistics.getChannel();
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_cb3w5zc9";
        eventInfo.nm = EventName.MODEL_VIEW;
        Map hashMap = new HashMap();
        hashMap.put("poi_id", Long.valueOf(j));
        hashMap.put("position", Integer.valueOf(i));
        hashMap.put("page_poi_id", Long.valueOf(relatePoiRecommendListView.pagePoiId));
        eventInfo.val_lab = hashMap;
        channel.writeEvent(AppUtil.generatePageInfoKey(relatePoiRecommendListView.getContext()), eventInfo);
    }

    /**
     * Rebuilds the whole block from one response: it resets trackers, hides the view on missing
     * data, sets title and footer, then adds one clickable, tracked cell per place.
     */
    public static final void updateView(HotelPoiDetailRecommendView relatePoiRecommendListView, HotelDetailRecommendData hotelDetailRecommendData) {
        if (PatchProxy.isSupport(new Object[]{hotelDetailRecommendData}, relatePoiRecommendListView, changeQuickRedirect, false, "54ac36e1d11b2d092867080b01ffa22a", 4611686018427387904L, new Class[]{HotelDetailRecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelDetailRecommendData}, relatePoiRecommendListView, changeQuickRedirect, false, "54ac36e1d11b2d092867080b01ffa22a", new Class[]{HotelDetailRecommendData.class}, Void.TYPE);
            return;
        }
        // Trackers are released first, even when the data turns out empty, so old trackers never
        // outlive the cells they watched.
        relatePoiRecommendListView.releaseCellTrackers();
        // A null response or an empty data list hides the whole block instead of showing an empty
        // title.
        if (hotelDetailRecommendData == null || CollectionUtils.isEmpty(hotelDetailRecommendData.data)) {
            relatePoiRecommendListView.setVisibility(View.GONE);
            return;
        }
        // The first place is only used by the footer listeners, which pass it to reportMoreClick
        // for its mdInfo.
        TravelPoi travelPoi = hotelDetailRecommendData.data.get(0);
        relatePoiRecommendListView.setVisibility(View.VISIBLE);
        relatePoiRecommendListView.titleView.setText(hotelDetailRecommendData.title);
        String moreUri = null;
        // Builds the footer URI from more.uri, adding the coordinates and the stid map as JSON;
        // e.g. location 31.2/121.5 appends LATITUDE_TAG=31.2&LONGITUDE_TAG=121.5.
        if (!(hotelDetailRecommendData.more == null || hotelDetailRecommendData.more.uri == null)) {
            // Any exception while building leaves moreUri null, so the footer falls back to the
            // default text below.
            try {
                Uri.Builder buildUpon = Uri.parse(hotelDetailRecommendData.more.uri).buildUpon();
                if (relatePoiRecommendListView.location != null) {
                    buildUpon.appendQueryParameter("LATITUDE_TAG", String.valueOf(relatePoiRecommendListView.location.getLatitude()));
                    buildUpon.appendQueryParameter("LONGITUDE_TAG", String.valueOf(relatePoiRecommendListView.location.getLongitude()));
                }
                if (hotelDetailRecommendData.stid != null) {
                    buildUpon.appendQueryParameter("STID_TAG", JsonUtils.toJson(hotelDetailRecommendData.stid));
                }
                moreUri = buildUpon.build().toString();
            } catch (Exception e) {
            }
        }
        // Without a usable URI the footer shows the built-in string and its listener gets only the
        // first place; otherwise it shows more.text and its listener also gets the built URI.
        if (TextUtils.isEmpty(moreUri)) {
            relatePoiRecommendListView.footerView.setText(R.string.trip_travel__more_spot);
            relatePoiRecommendListView.footerView.setOnClickListener(HotelPoiDetailPoiClickListener.create(relatePoiRecommendListView, travelPoi));
        } else {
            if (hotelDetailRecommendData.more != null) {
                relatePoiRecommendListView.footerView.setText(hotelDetailRecommendData.more.text);
            }
            relatePoiRecommendListView.footerView.setOnClickListener(HotelPoiDetailRecommendClickListener.create(relatePoiRecommendListView, travelPoi, moreUri));
        }
        // Old cells are removed so calling updateView again replaces the list instead of appending
        // to it.
        relatePoiRecommendListView.listContainer.removeAllViews();
        relatePoiRecommendListView.listContainer.setVisibility(View.VISIBLE);
        ICityController cityController = CityControllerProvider.getInstance();
        Picasso picasso = PicassoHolder.getInstance();
        // Falls back to city id 0 when no city controller is available.
        long locateCityId = cityController != null ? cityController.getLocateCityId() : 0;
        if (hotelDetailRecommendData.data != null) {
            // Converts the places using the location; the index i in this list becomes the
            // position reported by click and exposure events.
            List<ShowPoi> toShowPois = ShowPoiListHelper.toShowPois(hotelDetailRecommendData.data, relatePoiRecommendListView.location);
            for (int i = 0; i < toShowPois.size(); i++) {
                ShowPoi showPoi = toShowPois.get(i);
                PoiListCellView poiListCellView = new PoiListCellView(relatePoiRecommendListView.getContext());
                poiListCellView.bindPoi(picasso, showPoi, locateCityId, relatePoiRecommendListView.pageSource);
                // The ShowPoi is stored as the tag because onPoiClick reads it back from the
                // clicked view.
                poiListCellView.setTag(showPoi);
                // Uses -1 as the reported poi id when a cell has no TravelPoi.
                long id = showPoi.getTravelPoi() != null ? showPoi.getTravelPoi().getId() : -1;
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                poiListCellView.setOnClickListener(HotelPoiDetailItemClickListener.create(relatePoiRecommendListView, i, hotelDetailRecommendData));
                relatePoiRecommendListView.listContainer.addView(poiListCellView, layoutParams);
                // Each tracker is kept in cellTrackers so releaseCellTrackers can stop it later.
                relatePoiRecommendListView.cellTrackers.add(new VisibilityTracker(poiListCellView, new PoiCellExposureListener(relatePoiRecommendListView, i, id)));
            }
        }
    }

    public HotelPoiDetailRecommendView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1b51f8b729c3bfe0306c485736387e5b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1b51f8b729c3bfe0306c485736387e5b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Must be created before updateView or onDetachedFromWindow run, since both iterate this
        // list.
        this.cellTrackers = new ArrayList();
        this.subscription = null;
        // Vertical, and GONE until data arrives.
        setOrientation(VERTICAL);
        // Inflates the layout straight into this view, so the title, footer and list views become
        // its children.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_poi_detail_plugin_view, this);
        setVisibility(View.GONE);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01f48b1953e449427971d22cf72b739", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01f48b1953e449427971d22cf72b739", new Class[0], Void.TYPE);
            return;
        }
        // Divider flags follow LinearLayout: 5 is beginning plus end, and 7 below also adds
        // dividers between cells.
        setShowDividers(5);
        setBackgroundColor(Color.WHITE);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider));
        // These lookups require the inflated layout to define all three ids; updateView writes to
        // each view.
        this.titleView = (TextView) findViewById(R.id.travel__poi_detail_plugin_view_title);
        this.footerView = (TextView) findViewById(R.id.travel__poi_detail_plugin_view_footer);
        this.listContainer = (LinearLayout) findViewById(R.id.travel__poi_detail_plugin_view_list);
        this.listContainer.setShowDividers(7);
        this.listContainer.setDividerDrawable(getResources().getDrawable(R.drawable.divider));
    }

    /**
     * Footer action when a URI was built: records the "more" click, then opens that URI.
     */
    public static final void onMoreWithUrlClick(HotelPoiDetailRecommendView relatePoiRecommendListView, TravelPoi travelPoi, String str, View view) {
        if (PatchProxy.isSupport(new Object[]{relatePoiRecommendListView, travelPoi, str, view}, null, changeQuickRedirect, true, "c97767392983f4c41d83435ebbc6610d", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relatePoiRecommendListView, travelPoi, str, view}, null, changeQuickRedirect, true, "c97767392983f4c41d83435ebbc6610d", new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, String.class, View.class}, Void.TYPE);
            return;
        }
        relatePoiRecommendListView.reportMoreClick(travelPoi);
        TravelNavigator.openUri(relatePoiRecommendListView.getContext(), str);
    }

    /**
     * Footer action without a URI: records the "more" click, then opens search results with an
     * empty query and this page's source.
     */
    public static final void onMoreClick(HotelPoiDetailRecommendView relatePoiRecommendListView, TravelPoi travelPoi, View view) {
        if (PatchProxy.isSupport(new Object[]{relatePoiRecommendListView, travelPoi, view}, null, changeQuickRedirect, true, "5cfadb002c44e7a6a800eabae7be34cf", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relatePoiRecommendListView, travelPoi, view}, null, changeQuickRedirect, true, "5cfadb002c44e7a6a800eabae7be34cf", new Class[]{HotelPoiDetailRecommendView.class, TravelPoi.class, View.class}, Void.TYPE);
            return;
        }
        relatePoiRecommendListView.reportMoreClick(travelPoi);
        TravelNavigator.openSearchResult(relatePoiRecommendListView.getContext(), "", relatePoiRecommendListView.pageSource);
    }

    /**
     * Cell action: only a view tagged with a ShowPoi holding a TravelPoi does anything, so it
     * first records the click, then opens that place's page.
     */
    public static final void onPoiClick(HotelPoiDetailRecommendView relatePoiRecommendListView, int i, HotelDetailRecommendData hotelDetailRecommendData, View view) {
        if (PatchProxy.isSupport(new Object[]{relatePoiRecommendListView, new Integer(i), hotelDetailRecommendData, view}, null, changeQuickRedirect, true, "7dd31494c25b37a7594f2d61d8134b49", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, Integer.TYPE, HotelDetailRecommendData.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relatePoiRecommendListView, new Integer(i), hotelDetailRecommendData, view}, null, changeQuickRedirect, true, "7dd31494c25b37a7594f2d61d8134b49", new Class[]{HotelPoiDetailRecommendView.class, Integer.TYPE, HotelDetailRecommendData.class, View.class}, Void.TYPE);
        } else if (view.getTag() instanceof ShowPoi) {
            ShowPoi showPoi = (ShowPoi) view.getTag();
            if (showPoi.getTravelPoi() != null) {
                TravelPoi travelPoi = showPoi.getTravelPoi();
                // Click statistics for the tapped poi
                if (PatchProxy.isSupport(new Object[]{new Integer(i), travelPoi}, relatePoiRecommendListView, changeQuickRedirect, false, "d18d992a1daa4182c510915015401cfc", 4611686018427387904L, new Class[]{Integer.TYPE, TravelPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), travelPoi}, relatePoiRecommendListView, changeQuickRedirect, false, "d18d992a1daa4182c510915015401cfc", new Class[]{Integer.TYPE, TravelPoi.class}, Void.TYPE);
                } else {
                    // The travel tag is updated before the click event is written, nesting bid,
                    // position and page poi id under one key plus optional mdInfo ids.
                    long poiId = travelPoi.getId();
                    Channel channel = Statistics.getChannel();
                    Map hashMap = new HashMap();
                    Map hashMap2 = new HashMap();
                    hashMap2.put("poi_id", Long.valueOf(poiId));
                    hashMap2.put("position", Integer.valueOf(i));
                    hashMap2.put("bid", "b_gre8ybm1");
                    hashMap2.put("page_poi_id", Long.valueOf(relatePoiRecommendListView.pagePoiId));
                    hashMap.put("c_7y7pcow6", hashMap2);
                    if (travelPoi.mdInfo != null) {
                        Map hashMap3 = new HashMap();
                        hashMap3.put("postion_id", travelPoi.mdInfo.postionId);
                        hashMap3.put("query_id", travelPoi.mdInfo.queryId);
                        hashMap3.put("mstt_id", travelPoi.mdInfo.msttId);
                        hashMap.put("hotel_poidetail_travel", hashMap3);
                    }
                    channel.updateTag("travel", hashMap);
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "b_gre8ybm1";
                    eventInfo.nm = EventName.CLICK;
                    Map labMap = new HashMap();
                    labMap.put("poi_id", Long.valueOf(poiId));
                    labMap.put("position", Integer.valueOf(i));
                    labMap.put("page_poi_id", Long.valueOf(relatePoiRecommendListView.pagePoiId));
                    eventInfo.val_lab = labMap;
                    channel.writeEvent(AppUtil.generatePageInfoKey(relatePoiRecommendListView.getContext()), eventInfo);
                }
                // The stid value sent to the place page is looked up by the poi id as a string,
                // e.g. poi 123 uses key "123"; it stays empty when stid is null.
                String str = "";
                if (hotelDetailRecommendData.stid != null) {
                    str = hotelDetailRecommendData.stid.get(String.valueOf(showPoi.getTravelPoi().getId()));
                }
                TravelNavigator.openPoi(relatePoiRecommendListView.getContext(), showPoi.getTravelPoi().getId(), str);
            }
        }
    }

    /**
     * Records a footer "more" click: it updates the travel tag with the bid, page poi id and, if
     * present, the query id of the given place, then writes a CLICK event. travelPoi is
     * dereferenced, so callers must pass a non-null place.
     */
    private void reportMoreClick(TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{travelPoi}, this, changeQuickRedirect, false, "c35382da3df62d1a5003a4114f2159b6", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoi}, this, changeQuickRedirect, false, "c35382da3df62d1a5003a4114f2159b6", new Class[]{TravelPoi.class}, Void.TYPE);
            return;
        }
        Channel channel = Statistics.getChannel();
        Map hashMap = new HashMap();
        Map hashMap2 = new HashMap();
        hashMap2.put("bid", "b_05bjaoht");
        hashMap2.put("page_poi_id", Long.valueOf(this.pagePoiId));
        hashMap.put("c_7y7pcow6", hashMap2);
        if (travelPoi.mdInfo != null) {
            Map hashMap3 = new HashMap();
            hashMap3.put("query_id", travelPoi.mdInfo.queryId);
            hashMap.put("hotel_poidetail_travel", hashMap3);
        }
        channel.updateTag("travel", hashMap);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_05bjaoht";
        eventInfo.nm = EventName.CLICK;
        // The event label gets a fresh map holding only page_poi_id, separate from the tag map
        // built above.
        hashMap2 = new HashMap();
        hashMap2.put("page_poi_id", Long.valueOf(this.pagePoiId));
        eventInfo.val_lab = hashMap2;
        channel.writeEvent(AppUtil.generatePageInfoKey(getContext()), eventInfo);
    }

    /**
     * On detach, trackers are released and a still-running load is cancelled, so no later result
     * reaches updateView for a view that has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "878d44945c4fd55583fdfb0219722274", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "878d44945c4fd55583fdfb0219722274", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        releaseCellTrackers();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Releases every non-null tracker, then empties the list so the next updateView starts with
     * none.
     */
    private void releaseCellTrackers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "997e5c80c560a406f271672f1752185b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "997e5c80c560a406f271672f1752185b", new Class[0], Void.TYPE);
            return;
        }
        for (VisibilityTracker visibilityTracker : this.cellTrackers) {
            if (visibilityTracker != null) {
                visibilityTracker.release();
            }
        }
        this.cellTrackers.clear();
    }

    /**
     * The success action for the load: each parsed result is passed to updateView for the held
     * view.
     */
    public static final class ShowRecommendData implements Action1<HotelDetailRecommendData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendView recommendView;

        public ShowRecommendData(HotelPoiDetailRecommendView relatePoiRecommendListView) {
            this.recommendView = relatePoiRecommendListView;
        }

        public final void call(HotelDetailRecommendData hotelDetailRecommendData) {
            if (PatchProxy.isSupport(new Object[]{hotelDetailRecommendData}, this, changeQuickRedirect, false, "45a3dbadd247dd1698dcec20dee7a69a", 4611686018427387904L, new Class[]{HotelDetailRecommendData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{hotelDetailRecommendData}, this, changeQuickRedirect, false, "45a3dbadd247dd1698dcec20dee7a69a", new Class[]{HotelDetailRecommendData.class}, Void.TYPE);
                return;
            }
            HotelPoiDetailRecommendView.updateView(this.recommendView, hotelDetailRecommendData);
        }
    }

    /**
     * The error action for the load: it only prints the stack trace, leaving the view as it was,
     * which is GONE until a first success.
     */
    public static final class PrintLoadError implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendView recommendView;

        public PrintLoadError(HotelPoiDetailRecommendView relatePoiRecommendListView) {
            this.recommendView = relatePoiRecommendListView;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a7ec93ef16868796f108665bf97b52d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a7ec93ef16868796f108665bf97b52d1", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            th.printStackTrace();
        }
    }

    /**
     * The mapping step for the load: it reads the whole body as a string and parses it with the
     * travel Gson instance into HotelDetailRecommendData.
     */
    public static final class ParseRecommendData implements Func1<ResponseBody, HotelDetailRecommendData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendView recommendView;

        public ParseRecommendData(HotelPoiDetailRecommendView relatePoiRecommendListView) {
            this.recommendView = relatePoiRecommendListView;
        }

        public final HotelDetailRecommendData call(ResponseBody responseBody) {
            if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "a2e3745d07cb3dbf997960d9ec055ece", 4611686018427387904L, new Class[]{ResponseBody.class}, HotelDetailRecommendData.class)) {
                return (HotelDetailRecommendData) PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "a2e3745d07cb3dbf997960d9ec055ece", new Class[]{ResponseBody.class}, HotelDetailRecommendData.class);
            }
            return TravelGsonHelper.getGsonProvider().get().fromJson(responseBody.string(), HotelDetailRecommendData.class);
        }
    }

    /**
     * Watches one cell; the position and poi id are fixed when updateView creates it.
     */
    public static final class PoiCellExposureListener implements VisibilityTracker.VisibilityListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendView recommendView;
        public final int position;
        public final long poiId;

        public PoiCellExposureListener(HotelPoiDetailRecommendView relatePoiRecommendListView, int position, long poiId) {
            this.recommendView = relatePoiRecommendListView;
            this.position = position;
            this.poiId = poiId;
        }

        @Override
        public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
            if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ae34116c15d6ddc33ceaa02889e75591", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ae34116c15d6ddc33ceaa02889e75591", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
            } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                HotelPoiDetailRecommendView.reportPoiShow(this.recommendView, this.position, this.poiId);
            }
        }
    }
}
