/*
 * Shows a pull-to-refresh list of recommended travel POIs and opens a POI's page when one is
 * tapped. newInstance packs a POI id string, a Location and a JSON stid string into the arguments.
 * onCreate unpacks them, parsing the JSON into a per-POI map, and these fields must be set before
 * createDataSource builds the HotelRecommendMoreRequest. The base fragment passes each loaded bean
 * to buildItems, which turns its data into ShowPoi rows for RecommendPoiAdapter; the adapter tags
 * each row view with its item and position and logs an exposure event. onLoadFinished then
 * installs a click listener that reads those tags back, logs a click and navigates.
 */
package com.meituan.android.travel.exported.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.exported.bean.HotelPoiRecommendMoreDataBean;
import com.meituan.android.travel.exported.rx.HotelRecommendMoreRequest;
import com.meituan.android.travel.exported.utils.ExportedUtils;
import com.meituan.android.travel.exported.view.ShowPoiListHelper;
import com.meituan.android.travel.poi.PoiListAdapter;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PullToRefreshListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelRecommendMorePoiFragment extends PullToRefreshListFragment<HotelPoiRecommendMoreDataBean, ShowPoi,
        Object> {
    /**
     * Hook read by every PatchProxy.isSupport check in this class; when that check succeeds,
     * accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Map from a POI id, as a decimal string, to the stid passed when that POI is opened; null
     * when STID_TAG was missing, empty or not valid JSON for a string map.
     */
    private Map<String, String> extraParams;
    /**
     * Location from the arguments; it goes both to the request and to toShowPois, and stays null
     * if the caller passed none.
     */
    private Location location;
    /**
     * Raw POI id string from the arguments, handed unchanged to HotelRecommendMoreRequest.
     */
    private String poiIds;
    /**
     * Raw JSON text from the arguments, kept alongside its parsed form in extraParams.
     */
    private String stid;

    public HotelRecommendMorePoiFragment() {
        // Fragments need this public no-arg constructor so the system can recreate them; all state
        // comes back through the arguments Bundle instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f4fa973bc1a2ce79d1573d679b578b7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f4fa973bc1a2ce79d1573d679b578b7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Arguments are stored under POIS_TAG, LOCATION_TAG and STID_TAG, the same keys onCreate
     * reads, so renaming one side breaks the hand-off; str2 is read as a JSON object of strings,
     * e.g. {"123":"abc"}.
     */
    public static HotelRecommendMorePoiFragment newInstance(String str, Location location, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, location, str2}, null, changeQuickRedirect, true, "188f96bbbd87f97234e9d3f81cf83480", 4611686018427387904L, new Class[]{String.class, Location.class, String.class}, HotelRecommendMorePoiFragment.class)) {
            return (HotelRecommendMorePoiFragment) PatchProxy.accessDispatch(new Object[]{str, location, str2}, null, changeQuickRedirect, true, "188f96bbbd87f97234e9d3f81cf83480", new Class[]{String.class, Location.class, String.class}, HotelRecommendMorePoiFragment.class);
        }
        HotelRecommendMorePoiFragment hotelRecommendMorePoiFragment = new HotelRecommendMorePoiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("POIS_TAG", str);
        bundle.putParcelable("LOCATION_TAG", location);
        bundle.putString("STID_TAG", str2);
        hotelRecommendMorePoiFragment.setArguments(bundle);
        return hotelRecommendMorePoiFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "fc067773ad7e1c6de7566c9efc76c9b2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "fc067773ad7e1c6de7566c9efc76c9b2", new Class[]{Bundle.class}, Void.TYPE);
            // When the patch path runs, it returns before super.onCreate and before any field is
            // read.
            return;
        }
        super.onCreate(bundle);
        // Each containsKey check leaves its field at the null default when the key was never
        // stored.
        if (getArguments() != null) {
            if (getArguments().containsKey("POIS_TAG")) {
                this.poiIds = getArguments().getString("POIS_TAG");
            }
            if (getArguments().containsKey("LOCATION_TAG")) {
                this.location = (Location) getArguments().getParcelable("LOCATION_TAG");
            }
            if (getArguments().containsKey("STID_TAG")) {
                this.stid = getArguments().getString("STID_TAG");
                if (!TextUtils.isEmpty(this.stid)) {
                    try {
                        // Example: stid {"123":"abc"} yields extraParams with "123" mapped to
                        // "abc"; malformed JSON throws JsonSyntaxException, leaving extraParams
                        // null so clicks fall back to an empty stid.
                        this.extraParams = (Map) GsonProvider2.gson.fromJson(this.stid, new TypeToken<Map<String, String>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        // malformed stid json is ignored
                    }
                }
            }
        }
    }

    @Override
    public final DataSource<HotelPoiRecommendMoreDataBean> createDataSource() {
        // The request captures poiIds and location when it is created, so onCreate must have run
        // first; later changes to those fields do not reach an existing request.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b09be1930ce1d7224cfd7bfccdd93dd8", 4611686018427387904L, new Class[0], DataSource.class) ? (DataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b09be1930ce1d7224cfd7bfccdd93dd8", new Class[0], DataSource.class) : (DataSource) (Object) new HotelRecommendMoreRequest(getActivity(), this.poiIds, this.location);
    }

    @Override
    public final ListAdapter2<ShowPoi> createAdapter() {
        // The adapter starts with no items; the base fragment fills it with what buildItems
        // returns.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65a8911ac0ffee69c309cb0f3f6e88b3", 4611686018427387904L, new Class[0], ListAdapter2.class) ? (ListAdapter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65a8911ac0ffee69c309cb0f3f6e88b3", new Class[0], ListAdapter2.class) : new RecommendPoiAdapter(getContext(), null, -1L);
    }

    /**
     * Public entry for outside callers to restart the base class's loading through loadData.
     */
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c7c943e4995db2ce9b1322c7b9be5ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c7c943e4995db2ce9b1322c7b9be5ab", new Class[0], Void.TYPE);
        } else {
            super.loadData();
        }
    }

    @Override
    public final List buildItems(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "aabd92d201330cc06f1835b6e3c83a7d", 4611686018427387904L, new Class[]{HotelPoiRecommendMoreDataBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "aabd92d201330cc06f1835b6e3c83a7d", new Class[]{HotelPoiRecommendMoreDataBean.class}, List.class);
        }
        HotelPoiRecommendMoreDataBean hotelPoiRecommendMoreDataBean = (HotelPoiRecommendMoreDataBean) obj;
        // A null bean gives an empty list instead of null, so the adapter never receives null;
        // otherwise the bean's data and the stored location go to ShowPoiListHelper.toShowPois.
        return hotelPoiRecommendMoreDataBean == null ? new ArrayList() : ShowPoiListHelper.toShowPois(hotelPoiRecommendMoreDataBean.data, this.location);
    }

    @Override
    public final void onLoadFinished(Object obj, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{obj, th}, this, changeQuickRedirect, false, "ca2ccf9b49be3a570e93501d691c49ac", 4611686018427387904L, new Class[]{HotelPoiRecommendMoreDataBean.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, th}, this, changeQuickRedirect, false, "ca2ccf9b49be3a570e93501d691c49ac", new Class[]{HotelPoiRecommendMoreDataBean.class, Throwable.class}, Void.TYPE);
            return;
        }
        HotelPoiRecommendMoreDataBean hotelPoiRecommendMoreDataBean = (HotelPoiRecommendMoreDataBean) obj;
        // The base class handles the result first; the listener below is only added when there was
        // no error and the bean has non-empty data, so a failed or empty load keeps whatever
        // listener an earlier load set.
        super.onLoadFinished(hotelPoiRecommendMoreDataBean, th);
        if (PatchProxy.isSupport(new Object[]{hotelPoiRecommendMoreDataBean, th}, this, changeQuickRedirect, false, "0ec8cce556c34bf7190565babac4d5e8", 4611686018427387904L, new Class[]{HotelPoiRecommendMoreDataBean.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoiRecommendMoreDataBean, th}, this, changeQuickRedirect, false, "0ec8cce556c34bf7190565babac4d5e8", new Class[]{HotelPoiRecommendMoreDataBean.class, Throwable.class}, Void.TYPE);
        } else if (th == null && hotelPoiRecommendMoreDataBean != null && !CollectionUtils.isEmpty(hotelPoiRecommendMoreDataBean.data)) {
            // Each qualifying load replaces the previous listener, since a ListView holds one item
            // click listener.
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "5b76623a67146985ffadc6d47a079402", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "5b76623a67146985ffadc6d47a079402", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else if (view.getTag() instanceof ShowPoi && view.getTag(R.id.list_view_item_position_tag_key) instanceof Integer) {
                        ShowPoi showPoi = (ShowPoi) view.getTag();
                        // Without a TravelPoi there is no id to log or open, so the tap does
                        // nothing.
                        if (showPoi.getTravelPoi() != null) {
                            long poiId = showPoi.getTravelPoi().getId();
                            Context context = view.getContext();
                            int position = (Integer) view.getTag(R.id.list_view_item_position_tag_key);
                            // The cid and bid strings match those used for the exposure event in
                            // getView, so click and exposure are reported against the same page
                            // and element.
                            if (PatchProxy.isSupport(new Object[]{context, "c_7hat3jko", "b_2mtdk8d4", new Integer(position), new Long(poiId)}, null, ExportedUtils.changeQuickRedirect, true, "086cd452cc763c31ed83929e70adfc5e", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{context, "c_7hat3jko", "b_2mtdk8d4", new Integer(position), new Long(poiId)}, null, ExportedUtils.changeQuickRedirect, true, "086cd452cc763c31ed83929e70adfc5e", new Class[]{Context.class, String.class, String.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                            } else {
                                // report the click: tag the page, then write the click event
                                Channel channel = Statistics.getChannel("travel");
                                // updateTag stores poi_id, position and bid under the cid key
                                // before writeEvent sends the CLICK event carrying the same poi_id
                                // and position labels.
                                Map tags = new HashMap<>();
                                HashMap tagValues = new HashMap<>();
                                tagValues.put("poi_id", poiId);
                                tagValues.put("position", position);
                                tagValues.put("bid", "b_2mtdk8d4");
                                tags.put("c_7hat3jko", tagValues);
                                channel.updateTag("travel", tags);
                                EventInfo eventInfo = new EventInfo();
                                eventInfo.val_cid = "c_7hat3jko";
                                eventInfo.val_bid = "b_2mtdk8d4";
                                eventInfo.nm = EventName.CLICK;
                                HashMap labels = new HashMap<>();
                                labels.put("poi_id", poiId);
                                labels.put("position", position);
                                eventInfo.val_lab = labels;
                                channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
                            }
                            // Example: with extraParams mapping "123" to "abc", tapping POI 123
                            // opens it with stid "abc"; with extraParams null the stid is ""; if
                            // the map has no entry for that id, get returns null and null is
                            // passed on.
                            String poiStid = getExtraParams(HotelRecommendMorePoiFragment.this) != null
                                    ? (String) getExtraParams(HotelRecommendMorePoiFragment.this).get(String.valueOf(poiId)) : "";
                            TravelNavigator.openPoi(HotelRecommendMorePoiFragment.this.getActivity(), poiId, poiStid);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static accessor the anonymous listener uses to read extraParams of the enclosing fragment.
     */
    public static Map getExtraParams(HotelRecommendMorePoiFragment hotelRecommendMorePoiFragment) {
        return hotelRecommendMorePoiFragment.extraParams;
    }

    /**
     * Non-static inner class, so each instance is bound to the enclosing fragment; it extends
     * PoiListAdapter to add exposure logging and the row tags the click listener relies on.
     */
    public final class RecommendPoiAdapter extends PoiListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RecommendPoiAdapter(Context context, List<ShowPoi> list, long j) {
            super(context, null, -1L);
            if (PatchProxy.isSupport(new Object[]{HotelRecommendMorePoiFragment.this, context, null, new Long(-1L)}, this, changeQuickRedirect, false, "954a8f060a1becec23f54316071ec944", 6917529027641081856L, new Class[]{HotelRecommendMorePoiFragment.class, Context.class, List.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HotelRecommendMorePoiFragment.this, context, null, new Long(-1L)}, this, changeQuickRedirect, false, "954a8f060a1becec23f54316071ec944", new Class[]{HotelRecommendMorePoiFragment.class, Context.class, List.class, Long.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "7e1ff268ea86b966425340501a24ec91", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "7e1ff268ea86b966425340501a24ec91", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // The superclass builds or recycles the row; logging and tagging happen only for
            // PoiListCellView rows, and any other view is returned untouched.
            View view2 = super.getView(i, view, viewGroup);
            if (view2 instanceof PoiListCellView) {
                ShowPoi showPoi = getItem(i);
                if (!(showPoi == null || showPoi.getTravelPoi() == null)) {
                    TravelPoi travelPoi = showPoi.getTravelPoi();
                    Context context = view2.getContext();
                    long poiId = travelPoi.getId();
                    // Exposure is written on every getView call for the row, so scrolling a row
                    // back into view logs it again.
                    if (PatchProxy.isSupport(new Object[]{context, "c_7hat3jko", "b_2mtdk8d4", new Integer(i), new Long(poiId)}, null, ExportedUtils.changeQuickRedirect, true, "a40ea19425cdfc1e41eb4c87f02c7bcd", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, "c_7hat3jko", "b_2mtdk8d4", new Integer(i), new Long(poiId)}, null, ExportedUtils.changeQuickRedirect, true, "a40ea19425cdfc1e41eb4c87f02c7bcd", new Class[]{Context.class, String.class, String.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else {
                        // report the item exposure
                        Channel channel = Statistics.getChannel("travel");
                        EventInfo eventInfo = new EventInfo();
                        eventInfo.val_cid = "c_7hat3jko";
                        eventInfo.val_bid = "b_2mtdk8d4";
                        eventInfo.nm = EventName.MODEL_VIEW;
                        HashMap labels = new HashMap<>();
                        labels.put("poi_id", poiId);
                        labels.put("position", i);
                        eventInfo.val_lab = labels;
                        channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
                    }
                }
                // Tags are set even when showPoi is null, overwriting a recycled view's old
                // ShowPoi so the click listener ignores it; i is the adapter index later reported
                // as the click position.
                view2.setTag(R.id.list_view_item_position_tag_key, Integer.valueOf(i));
                view2.setTag(showPoi);
            }
            return view2;
        }
    }
}
