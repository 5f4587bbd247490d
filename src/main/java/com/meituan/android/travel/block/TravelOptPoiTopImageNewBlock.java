/*
 * Builds a POI header: an image pager forced to 218dp high, a bold title, a tour-star label, an
 * album position counter, and an optional scenic-map entry marked by a red point. bindData is the
 * entry point. It sets up the map entry, may put a single front-image URL into imageUrls, then
 * passes the album list to setpoiAlbum. setpoiAlbum replaces those URLs with album URLs when the
 * album is non-empty, then calls setpoiTitle to fill the text and the pager. Page scrolls update
 * currentIndex and collect viewed image ids in imgIds, which onDetachedFromWindow reports as one
 * joined string.
 */
package com.meituan.android.travel.block;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeyUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.android.travel.poi.poialbum.TextViewWithPoint;
import com.meituan.android.travel.poi.poiheader.PoiClassHeaderData;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.event.AlbumClickEvent;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.PerfTracker;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.travel.ImagePager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.model.utils.Strings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelOptPoiTopImageNewBlock extends FrameLayout {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When that check returns true, the
     * method routes through PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Path of an empty marker file in the app cache directory. Once the file exists, bindData
     * draws the map entrance without a red point.
     */
    private String redPointCachePath;
    private TextView albumInfoView;
    private TravelPoi poi;
    private TextViewWithPoint mapEntranceView;
    private ImageView mapEntranceArrow;
    private TextView tourStarView;
    private TextView titleView;
    private View mapDivider;
    private File redPointFile;
    private ImagePager imagePager;
    /**
     * 218dp converted to pixels. It serves as the forced block height and as the requested image
     * height.
     */
    private int targetHeight;
    /**
     * Sized URLs handed to the pager. Its size is the total shown in the album counter.
     */
    private ArrayList<String> imageUrls;
    /**
     * Image ids reached by scrolling, appended in order. Repeats are kept, since a page revisited
     * later is appended again. The list is reported once on detach.
     */
    private ArrayList<String> imgIds;
    private int imageWidth;
    /**
     * When true, every requested image is 70% of the screen width and of targetHeight.
     */
    private boolean scaled;
    /**
     * Zero-based index of the shown page. It is -1 until the first scroll event; with album units
     * present, it holds the position taken modulo the album size.
     */
    private int currentIndex;
    /**
     * Holds the very list object passed to setpoiAlbum, not a copy. The page listener reads it to
     * map pager positions to image ids.
     */
    private List<PoiClassAlbum.ImgeUnit> albumUnits;
    /**
     * Shared model that receives an AlbumClickEvent flag when a pager image is tapped. While it is
     * null, only the gallery launch and tracking happen.
     */
    private RipperModel whiteBoard;

    public void setWhiteBoard(RipperModel whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public TravelOptPoiTopImageNewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f820a2e2a1961a81095711aeede53b39", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f820a2e2a1961a81095711aeede53b39", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // These fields are set before initView because it builds redPointFile from
        // redPointCachePath. Its listeners also read albumUnits, imgIds and imageUrls.
        this.redPointCachePath = getContext().getCacheDir().getAbsolutePath() + "/redPointCatch";
        this.poi = null;
        this.currentIndex = -1;
        this.albumUnits = new ArrayList();
        this.imageUrls = new ArrayList();
        this.imgIds = new ArrayList();
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf023b4e4f4b5bcb2b77803d5496bb4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf023b4e4f4b5bcb2b77803d5496bb4c", new Class[0], Void.TYPE);
            return;
        }
        try {
            // In the layout editor nothing is inflated and the view fields stay null. An exception
            // during setup is only printed.
            if (!isInEditMode()) {
                LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_opt_topimage_new_block, this, true);
                this.titleView = (TextView) findViewById(R.id.title);
                this.tourStarView = (TextView) findViewById(R.id.tourstar);
                this.albumInfoView = (TextView) findViewById(R.id.album_info);
                this.mapEntranceView = (TextViewWithPoint) findViewById(R.id.text_map_entrance);
                this.mapDivider = findViewById(R.id.map_divider);
                this.mapEntranceArrow = (ImageView) findViewById(R.id.map_entrance_arrow);
                // The map entry starts hidden. bindData shows it only when a map URI is present.
                this.mapEntranceView.setVisibility(View.GONE);
                this.mapDivider.setVisibility(View.GONE);
                this.mapEntranceArrow.setVisibility(View.GONE);
                this.redPointFile = new File(this.redPointCachePath);
                this.scaled = TravelUtils.shouldCompressImage();
                // Images are requested at screen width by 218dp. For example, at 3x density with
                // width 1080 this is 1080x654. With scaled set it becomes 756x457, each side
                // multiplied by 0.7 and truncated.
                this.targetHeight = BaseConfig.dp2px(218);
                this.imageWidth = BaseConfig.width;
                this.imagePager = (ImagePager) findViewById(R.id.imagePager);
                this.imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, "8bbb06c8a87b0de11299df2d1af4418d", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, "8bbb06c8a87b0de11299df2d1af4418d", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                        } else if (position != TravelOptPoiTopImageNewBlock.this.currentIndex) {
                            // Acts only when the position differs from currentIndex. With
                            // albumUnits non-empty, the position wraps by album size: 5 units and
                            // position 7 give index 2, and unit 2's id is appended to imgIds. Null
                            // units are skipped.
                            if (!CollectionUtils.isEmpty(TravelOptPoiTopImageNewBlock.this.albumUnits)) {
                                TravelOptPoiTopImageNewBlock.this.currentIndex = position % TravelOptPoiTopImageNewBlock.this.albumUnits.size();
                                if (TravelOptPoiTopImageNewBlock.this.currentIndex < TravelOptPoiTopImageNewBlock.this.albumUnits.size() && TravelOptPoiTopImageNewBlock.this.albumUnits.get(TravelOptPoiTopImageNewBlock.this.currentIndex) != null) {
                                    TravelOptPoiTopImageNewBlock.this.imgIds.add(TravelOptPoiTopImageNewBlock.this.albumUnits.get(TravelOptPoiTopImageNewBlock.this.currentIndex).imgid);
                                }
                            } else {
                                // Without album units the raw pager position is kept as the index.
                                TravelOptPoiTopImageNewBlock.this.currentIndex = position;
                            }
                            TravelOptPoiTopImageNewBlock.this.refreshAlbumInfo();
                        }
                    }

                    @Override
                    public final void onPageSelected(int position) {
                    }

                    @Override
                    public final void onPageScrollStateChanged(int state) {
                    }
                });
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onGlobalLayout() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2a87552d876e99537512f655ab5fc80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2a87552d876e99537512f655ab5fc80", new Class[0], Void.TYPE);
                            return;
                        }
                        // The listener removes itself first, so the height is forced only on the
                        // first layout pass.
                        TravelOptPoiTopImageNewBlock.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // After a layout pass the block has layout params, so the existing params
                        // object is edited in place to targetHeight.
                        TravelOptPoiTopImageNewBlock.this.getLayoutParams().height = TravelOptPoiTopImageNewBlock.this.targetHeight;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null travelPoi leaves the block untouched. Map setup runs in its own try, so a failure
     * there still lets images and title bind. A front image gives one pager URL, but a non-empty
     * list later replaces it. With a null or empty list, the front image alone is shown.
     */
    public final void bindData(TravelPoi travelPoi, List<PoiClassAlbum.ImgeUnit> list, PoiClassHeaderData.ScenicMapInfoBean scenicMapInfoBean) {
        if (PatchProxy.isSupport(new Object[]{travelPoi, list, scenicMapInfoBean}, this, changeQuickRedirect, false, "0da01f73848f5ecc33dc5b881df318d7", 4611686018427387904L, new Class[]{TravelPoi.class, List.class, PoiClassHeaderData.ScenicMapInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoi, list, scenicMapInfoBean}, this, changeQuickRedirect, false, "0da01f73848f5ecc33dc5b881df318d7", new Class[]{TravelPoi.class, List.class, PoiClassHeaderData.ScenicMapInfoBean.class}, Void.TYPE);
        } else if (travelPoi != null) {
            try {
                // The map entry is shown only when scenicMapInfoBean and its URI are both
                // non-null. Otherwise it stays hidden as set in initView.
                if (!(scenicMapInfoBean == null || scenicMapInfoBean.getUri() == null)) {
                    this.mapEntranceView.setVisibility(View.VISIBLE);
                    this.mapDivider.setVisibility(View.VISIBLE);
                    this.mapEntranceArrow.setVisibility(View.VISIBLE);
                    this.mapEntranceView.setText("景区地图");
                    // The red point stays until the marker file is created by a click on the map entrance
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b53d94927437064ebba735f23bfd40bd", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b53d94927437064ebba735f23bfd40bd", new Class[0], Boolean.TYPE)).booleanValue() : !this.redPointFile.exists()) {
                        this.mapEntranceView.setRedPoint(true);
                    } else {
                        this.mapEntranceView.setRedPoint(false);
                    }
                    this.mapEntranceView.setOnClickListener(new OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1e90f3ca33510e5a2eb16437d26caf5e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1e90f3ca33510e5a2eb16437d26caf5e", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            try {
                                // Creating the marker file means later bindData calls draw no red
                                // point. If createNewFile throws, the error is printed and the
                                // click still goes on.
                                TravelOptPoiTopImageNewBlock.this.redPointFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "984737b268e8ad7dc08ed579d93ca015", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "984737b268e8ad7dc08ed579d93ca015", new Class[0], Void.TYPE);
                            } else {
                                // Tags the travel statistics channel with the POI id and the map
                                // source before sending the click event.
                                Map<String, Object> tag = new HashMap<>();
                                Map<String, Object> params = new HashMap<>();
                                params.put("poi_id", travelPoi.getId());
                                params.put("source", "poidetail_travel_all_infomap");
                                tag.put("poidetail_travel_all", params);
                                Statistics.getChannel("travel").updateTag("travel", tag);
                                BuriedPoint buriedPoint = new BuriedPoint();
                                buriedPoint.bid = "b_uawnaoq6";
                                buriedPoint.eventName = EventName.CLICK;
                                buriedPoint.send();
                            }
                            // Opens the URI from the bindData argument, then clears the red point
                            // on the view already shown.
                            TravelUtils.openUri(TravelOptPoiTopImageNewBlock.this.getContext(), scenicMapInfoBean.getUri());
                            TravelOptPoiTopImageNewBlock.this.mapEntranceView.setRedPoint(false);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Emptying the front image makes the front-image branch below skip it, so only album
            // images can appear.
            if (TravelUtils.shouldHideFrontImg(travelPoi)) {
                travelPoi.setFrontImg("");
            }
            this.poi = travelPoi;
            // A null album and an empty album are reported to PerfTracker as separate cases.
            if (list == null) {
                PerfTracker.onAlbumNull(String.valueOf(travelPoi.getId()));
            } else if (list.size() == 0) {
                PerfTracker.onAlbumEmpty(String.valueOf(travelPoi.getId()));
            }
            if (!TextUtils.isEmpty(travelPoi.getFrontImg())) {
                this.imageUrls.clear();
                int compressWidth = this.imageWidth;
                int compressHeight = this.targetHeight;
                if (this.scaled) {
                    compressWidth = (int) (((float) this.imageWidth) * 0.7f);
                    compressHeight = (int) (((float) this.targetHeight) * 0.7f);
                }
                this.imageUrls.add(TravelUtils.getImageUrl(getContext(), travelPoi.getFrontImg(), compressWidth, compressHeight));
            } else if (CollectionUtils.isEmpty(list)) {
                // Reported only when there is neither a front image nor any album entry.
                PerfTracker.onNoImage(String.valueOf(travelPoi.getId()));
            }
            setpoiAlbum(list);
        }
    }

    /**
     * With items, installs the gallery click handler and rebuilds imageUrls from the unit URLs.
     * With none, hides the counter, drops click handlers and keeps any front-image URL.
     * setpoiTitle runs afterward even if an exception was caught.
     */
    private void setpoiAlbum(final List<PoiClassAlbum.ImgeUnit> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "36befbf502abe4f34bc68b42d2854618", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "36befbf502abe4f34bc68b42d2854618", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clears the list object held so far, which is the one received on the previous call,
        // before swapping in the new reference.
        if (this.albumUnits != null) {
            this.albumUnits.clear();
        }
        this.albumUnits = list;
        try {
            if (CollectionUtils.isEmpty(list)) {
                this.albumInfoView.setOnClickListener(null);
                this.imagePager.setOnItemClickListener(null);
                this.albumInfoView.setVisibility(View.GONE);
                if (this.poi != null) {
                    PerfTracker.onNoAlbum(String.valueOf(this.poi.getId()));
                }
                LoganTracer.writeLog("TravelOptPoiTopImageNewBlock", "no album", this.poi == null ? "nothing" : this.poi.getFrontImg());
            } else {
                // A tap flags whiteBoard, opens the gallery for this POI at the tapped position,
                // and sends that position's image id when the unit is non-null.
                this.imagePager.setOnItemClickListener(new ImagePager.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e0d2bfe6ba4fe6236f8a8e4fa7f42cdd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e0d2bfe6ba4fe6236f8a8e4fa7f42cdd", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        if (TravelOptPoiTopImageNewBlock.this.whiteBoard != null) {
                            TravelOptPoiTopImageNewBlock.this.whiteBoard.putValue(EventKeyUtils.getKey(AlbumClickEvent.class), Boolean.valueOf(true));
                        }
                        // The intent carries the POI id, the tapped position and a fixed source.
                        // poi is assigned in bindData before this handler can exist.
                        Intent intent = new UriUtils.Builder("travel_poi_tab_gallery").appendId(TravelOptPoiTopImageNewBlock.this.poi.getId()).appendParam("poi_album_position", position).appendParam("source", "poi_detail").toIntent();
                        TravelOptPoiTopImageNewBlock.this.getContext().startActivity(intent);
                        if (list.get(position) != null) {
                            PoiDetailTracker.sendAlbumImageClick(list.get(position).imgid, String.valueOf(position));
                        }
                    }
                });
                // Album URLs replace any front-image URL added by bindData, so the pager never
                // shows both.
                this.imageUrls.clear();
                int compressWidth = this.imageWidth;
                int compressHeight = this.targetHeight;
                if (this.scaled) {
                    compressWidth = (int) (((float) this.imageWidth) * 0.7f);
                    compressHeight = (int) (((float) this.targetHeight) * 0.7f);
                }
                for (PoiClassAlbum.ImgeUnit imgeUnit : list) {
                    this.imageUrls.add(TravelUtils.getImageUrl(getContext(), imgeUnit.url, compressWidth, compressHeight));
                }
                // Shows currentIndex + 1 against the new URL count. currentIndex is not reset
                // here, so it carries over from earlier scrolls or stays -1.
                refreshAlbumInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setpoiTitle(this.imageUrls);
    }

    /**
     * Formats the counter from the one-based index and the URL count; index 2 with 5 URLs passes 3
     * and 5. Nothing changes when imageUrls is empty.
     */
    private void refreshAlbumInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22bcbf315cb04cb2e949181001d9dd0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22bcbf315cb04cb2e949181001d9dd0f", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.imageUrls)) {
            this.albumInfoView.setText(String.format(getContext().getString(R.string.trip_travel__poidetail_albuminfo), new Object[]{Integer.valueOf(this.currentIndex + 1), Integer.valueOf(this.imageUrls.size())}));
        }
    }

    /**
     * Fills the title and tour-star text from poi and loads the given URLs into the pager. It does
     * nothing until bindData has set poi.
     */
    private void setpoiTitle(ArrayList<String> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "99cbc9d6f9a823207ffb76ac336dee9f", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "99cbc9d6f9a823207ffb76ac336dee9f", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (this.poi != null) {
            try {
                if (getResources() != null) {
                    if (this.poi.getName() != null) {
                        // Style 1 is Typeface.BOLD, set on the text paint so the title draws bold.
                        this.titleView.getPaint().setTypeface(Typeface.defaultFromStyle(1));
                        this.titleView.setText(this.poi.getName());
                    }
                    // The label is shown only for a non-empty star value and hidden otherwise, so
                    // a rebind without stars removes an earlier label.
                    if (!TextUtils.isEmpty(this.poi.getTourPlaceStar())) {
                        this.tourStarView.setVisibility(View.VISIBLE);
                        this.tourStarView.setText(getResources().getString(R.string.trip_travel__poi_opt_tour_star, new Object[]{this.poi.getTourPlaceStar()}));
                    } else {
                        this.tourStarView.setVisibility(View.GONE);
                    }
                    // The pager runs with no indicator and no auto-looping; position is shown by
                    // the album counter instead.
                    this.imagePager.setNeedIndicator(false);
                    this.imagePager.setAutoLoop(false);
                    // An empty URL list puts the pager into its empty state instead of loading
                    // images.
                    if (!CollectionUtils.isEmpty(arrayList)) {
                        this.imagePager.setVisibility(View.VISIBLE);
                        this.imagePager.setImages(arrayList);
                    } else {
                        this.imagePager.showEmpty();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e9b6c64ce35ebb5c6bb01cd9cdbdc01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e9b6c64ce35ebb5c6bb01cd9cdbdc01", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Every id gathered while scrolling is sent in one call, joined with ";".
        if (!CollectionUtils.isEmpty(this.imgIds)) {
            PoiDetailTracker.sendAlbumImagesView(Strings.join(";", this.imgIds));
        }
    }
}
