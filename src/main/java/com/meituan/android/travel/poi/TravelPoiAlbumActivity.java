/*
 * Shows a POI's photo album as a thumbnail grid and opens the full-screen picture screen for a
 * tapped thumbnail. onCreate reads the POI id and source from the launching intent, then takes the
 * image list either as JSON from the "poi_album" extra or from a network request whose result is
 * flattened and delivered on the main thread; both paths end in showAlbumGrid. Full-size picture
 * counts arrive through onActivityResult and the thumbnail count comes from the grid adapter's
 * furthest drawn position. onDestroy cancels a pending request and writes both counts as
 * statistics events carrying the POI id.
 */
package com.meituan.android.travel.poi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbum.PoiAlbumHelper.AlbumFlattener;
import com.meituan.android.travel.poi.poialbum.PoiAlbumHelper;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbumService;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TravelPoiAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until showAlbumGrid receives a non-empty list; onDestroy checks it before reading
     * the adapter.
     */
    private GridView albumGrid;
    private TextView enterDetailView;
    /**
     * Assigned only on the network path; onDestroy unsubscribes it so a late response is not
     * delivered to a destroyed activity.
     */
    private Subscription subscription;
    private long poiId;
    private String source;
    /**
     * Grid position to scroll to, from the "poi_album_position" extra; stays 0 when the extra is
     * absent.
     */
    private int albumPosition;
    /**
     * Running total of full-size pictures viewed, added to in onActivityResult and reported in
     * onDestroy.
     */
    private int browseCount;
    /**
     * Statistics channel named "travel" that both destroy-time events are written to.
     */
    private Channel channel;

    public TravelPoiAlbumActivity() {
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // the defaults below are not set; the same check opens every other method here except the
        // three static accessors.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62290fc88fc9627883d178ebe6ff1024", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.browseCount = 0;
            this.channel = Statistics.getChannel("travel");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62290fc88fc9627883d178ebe6ff1024", new Class[0], Void.TYPE);
    }

    /**
     * Static accessors taking the activity as argument; setAlbumList, used by the network success
     * callback, forwards straight to showAlbumGrid.
     */
    public static long getPoiId(TravelPoiAlbumActivity travelPoiAlbumActivity) {
        return travelPoiAlbumActivity.poiId;
    }

    public static void setAlbumList(TravelPoiAlbumActivity travelPoiAlbumActivity, List<PoiClassAlbum.ImgeUnit> list) {
        travelPoiAlbumActivity.showAlbumGrid(list);
    }

    public static int getBrowseCount(TravelPoiAlbumActivity travelPoiAlbumActivity) {
        return travelPoiAlbumActivity.browseCount;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d11365830345cd483e965483c183cd60", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(bundle);
            setContentView(R.layout.trip_travel__layout_album_grid);
            setTitle(R.string.trip_travel__title_album_pic);
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            this.poiId = parser.getId();
            this.source = parser.getParam("source");
            // The position extra is read only when present, so albumPosition otherwise keeps its
            // initial 0.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("poi_album_position")) {
                this.albumPosition = getIntent().getExtras().getInt("poi_album_position", 0);
            }
            List arrayList = null;
            // The JSON is parsed only when the extra exists and is non-empty; if parsing yields
            // null the network path below is taken as well.
            if (!(getIntent().getExtras() == null || !getIntent().getExtras().containsKey("poi_album") || TextUtils.isEmpty(getIntent().getExtras().getString("poi_album")))) {
                // The anonymous TypeToken subclass carries the full generic type List of ImgeUnit,
                // which a plain class literal cannot express.
                arrayList = (List) JsonUtils.fromJson(getIntent().getExtras().getString("poi_album"), new TypeToken<List<PoiClassAlbum.ImgeUnit>>() {
                }.getType());
            }
            if (arrayList == null) {
                // No album was passed in, so load it from the server
                long requestPoiId = this.poiId;
                // Each of the two nested conditions checks a PatchProxy redirect on PoiAlbumHelper
                // first; otherwise PoiClassAlbumService is created from the Retrofit factory for
                // ServiceType.VOLGA, AlbumFlattener maps the response to a flat image list, and
                // observeOn moves delivery to the main thread because the callback touches views.
                this.subscription = (PatchProxy.isSupport(new Object[]{Long.valueOf(requestPoiId)}, null, PoiAlbumHelper.changeQuickRedirect, true, "f6c1098fe0435f434411c448f6006cf9", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{Long.valueOf(requestPoiId)}, null, PoiAlbumHelper.changeQuickRedirect, true, "f6c1098fe0435f434411c448f6006cf9", new Class[]{Long.TYPE}, Observable.class)
                        : (PatchProxy.isSupport(new Object[0], null, PoiAlbumHelper.changeQuickRedirect, true, "592f43256b103c7b7298aa7c420a1712", 4611686018427387904L, new Class[0], PoiClassAlbumService.class)
                        ? (PoiClassAlbumService) PatchProxy.accessDispatch(new Object[0], null, PoiAlbumHelper.changeQuickRedirect, true, "592f43256b103c7b7298aa7c420a1712", new Class[0], PoiClassAlbumService.class)
                        : RetrofitFactory.getRetrofit(ServiceType.VOLGA).create(PoiClassAlbumService.class)).getPoiClassAlbum(requestPoiId).map(new AlbumFlattener()))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PoiClassAlbum.ImgeUnit>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(List<PoiClassAlbum.ImgeUnit> list) {
                        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a4fd57969d751560dec0e7d2dbf08879", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            // A null or empty result leaves the grid unset.
                            if (!CollectionUtils2.isEmpty(list)) {
                                TravelPoiAlbumActivity.setAlbumList(TravelPoiAlbumActivity.this, list);
                                return;
                            }
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a4fd57969d751560dec0e7d2dbf08879", new Class[]{List.class}, Void.TYPE);
                    }
                }, new Action1<Throwable>() {
                    // A failed request is ignored; the grid simply stays unset.
                    @Override
                    public final void call(Throwable throwable) {
                    }
                });
            } else {
                showAlbumGrid(arrayList);
            }
            // A separate redirect check guards the detail-button setup, so the button stays
            // unconfigured when it is redirected.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1ee04d50d91bc21b4fa53e5d69e00c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                this.enterDetailView = (TextView) findViewById(R.id.enter_poi_detail_page);
                this.enterDetailView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bfa4183711f2da74f216c6e292f717c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            // Opens the POI detail screen through a URI carrying the POI id in its
                            // id query parameter, then sends a click statistics event built from
                            // the fields below.
                            Uri.Builder buildUpon = Uri.parse("imeituan://www.meituan.com/travel/poi").buildUpon();
                            buildUpon.appendQueryParameter("id", String.valueOf(TravelPoiAlbumActivity.this.poiId));
                            CollectionUtils2.openUri(TravelPoiAlbumActivity.this, buildUpon.build().toString());
                            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                            mgeEventBuilder.valBid = "b_TEqpB";
                            mgeEventBuilder.elementId = "photo_detail";
                            mgeEventBuilder.valAct = "photo_poi";
                            mgeEventBuilder.eventType = "click";
                            mgeEventBuilder.send();
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bfa4183711f2da74f216c6e292f717c5", new Class[]{View.class}, Void.TYPE);
                    }
                });
                // The button is VISIBLE only when source is "destination", ignoring case. A
                // null or any other source hides it with GONE.
                if ("destination".equalsIgnoreCase(this.source)) {
                    this.enterDetailView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.enterDetailView.setVisibility(View.GONE);
                    return;
                }
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1ee04d50d91bc21b4fa53e5d69e00c", new Class[0], Void.TYPE);
                return;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d11365830345cd483e965483c183cd60", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    /**
     * Null or empty lists return early and leave albumGrid null. setSelection comes after
     * setAdapter because there are no positions to scroll to before the adapter is set.
     */
    private void showAlbumGrid(List<PoiClassAlbum.ImgeUnit> list) {
        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "bf6cc3f79efd8dbdfcdc371aaf4ea26b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            if (!CollectionUtils2.isEmpty(list)) {
                this.albumGrid = (GridView) findViewById(R.id.albumGrid);
                // The activity itself handles cell taps in onItemClick.
                this.albumGrid.setOnItemClickListener(this);
                this.albumGrid.setAdapter(new AlbumGridAdapter(this, list));
                this.albumGrid.setSelection(this.albumPosition);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "bf6cc3f79efd8dbdfcdc371aaf4ea26b", new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "702cfa21033e56e873217c37a1ea0696", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(i, i2, intent);
            // Only request code 1 with result code 1 counts; the "bigPicBrowseNum" extra is added
            // to the total, so visits that report 3 and then 4 pictures leave browseCount at 7.
            if (i == 1 && i2 == 1) {
                this.browseCount = intent.getIntExtra("bigPicBrowseNum", -1) + this.browseCount;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "702cfa21033e56e873217c37a1ea0696", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81ce02d7ef459ddacb89d983c2ff8f81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onDestroy();
            // Stops a still-running album request so its callback does not reach this destroyed
            // activity.
            if (this.subscription != null && !this.subscription.isUnsubscribed()) {
                this.subscription.unsubscribe();
            }
            // The thumbnail event is written only if a grid was built; its count is
            // maxViewedPosition + 1, so a furthest position of 9 reports 10 and a grid that never
            // drew a cell reports -1 + 1 = 0.
            if (this.albumGrid != null && (this.albumGrid.getAdapter() instanceof AlbumGridAdapter)) {
                // Copied into a final local so the anonymous map initializer below can capture it.
                final int i = ((AlbumGridAdapter) this.albumGrid.getAdapter()).maxViewedPosition;
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_cid = "相册详情页-旅游";
                eventInfo.val_bid = "0102100898";
                eventInfo.val_act = "浏览小图数";
                BusinessInfo businessInfo = new BusinessInfo();
                // Anonymous HashMap subclasses whose instance initializer fills in the entry at
                // construction.
                businessInfo.custom = new HashMap<String, Object>() {
                    {
                        put("poiid", Long.valueOf(TravelPoiAlbumActivity.this.poiId));
                    }
                };
                eventInfo.val_val = businessInfo;
                eventInfo.val_lab = new HashMap<String, Object>() {
                    {
                        put("count", Integer.valueOf(i + 1));
                    }
                };
                this.channel.writeEvent(eventInfo);
            }
            // The full-size picture event is written on every destroy, grid or not, using the
            // accumulated browseCount.
            EventInfo eventInfo2 = new EventInfo();
            eventInfo2.val_cid = "相册详情页-旅游";
            eventInfo2.val_bid = "0102100899";
            eventInfo2.val_act = "浏览大图数";
            BusinessInfo businessInfo2 = new BusinessInfo();
            businessInfo2.custom = new HashMap<String, Object>() {
                {
                    put("poiid", Long.valueOf(TravelPoiAlbumActivity.this.poiId));
                }
            };
            eventInfo2.val_val = businessInfo2;
            eventInfo2.val_lab = new HashMap<String, Object>() {
                {
                    put("count", Integer.valueOf(TravelPoiAlbumActivity.this.browseCount));
                }
            };
            this.channel.writeEvent(eventInfo2);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81ce02d7ef459ddacb89d983c2ff8f81", new Class[0], Void.TYPE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (!PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "32a0f7a20eca3a9951a5be5e40eaa877", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            // A POI click event is sent only for the "poi_detail" source, before the picture
            // screen opens.
            if (TextUtils.equals("poi_detail", this.source)) {
                PoiDetailTracker.sendPoiClickEvent(String.valueOf(this.poiId));
            }
            // The cast holds because this activity becomes the grid's click listener only inside
            // showAlbumGrid, in the same call that sets an AlbumGridAdapter.
            AlbumGridAdapter albumGridAdapter = (AlbumGridAdapter) adapterView.getAdapter();
            // The adapter's full image list, the tapped position and the POI id as a string are
            // handed to the picture screen.
            TravelPoiAlbumPicActivity.start(this, albumGridAdapter.imageList, i, String.valueOf(this.poiId));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "32a0f7a20eca3a9951a5be5e40eaa877", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
    }
}
