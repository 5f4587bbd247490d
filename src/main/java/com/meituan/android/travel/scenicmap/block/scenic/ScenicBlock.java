/*
 * Drives the scenic map view inside a ripper block. createView inflates the layout once and wires
 * up the ScenicView, its location, marker and panorama layers, a zoom listener and a marker icon
 * loader; onViewCreated then runs the location, label and panorama loaders in that order. Each
 * loader acts only when a flag in the ScenicMapState model is set, and it clears that flag, so
 * repeated calls do nothing until the state is set again. Results come back through the
 * ScenicLabelService callbacks onResult, onFile and onError, which update the marker layer, apply
 * the map image with its coordinate bounds, or post a LayerVisibilityEvent on the presenter's
 * whiteboard. Each method except downloadToCache first asks PatchProxy.isSupport whether to hand
 * the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.ScenicView;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.MyLocationElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.PanoramaElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.ScenicMarkerLayer;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.listener.MapElementListener;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.PanoramaTarget;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.block.scenic.service.ErrorHandler;
import com.meituan.android.travel.scenicmap.block.scenic.service.ErrorNotifier;
import com.meituan.android.travel.scenicmap.block.scenic.service.FileArrayMapper;
import com.meituan.android.travel.scenicmap.block.scenic.service.FilesAction;
import com.meituan.android.travel.scenicmap.block.scenic.service.MarkerDecorator;
import com.meituan.android.travel.scenicmap.block.scenic.service.MarkersAction;
import com.meituan.android.travel.scenicmap.block.scenic.service.ScenicLabelService;
import com.meituan.android.travel.scenicmap.data.LocationMapData;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.android.travel.scenicmap.data.SimpleMapData;
import com.meituan.android.travel.scenicmap.event.LayerVisibilityEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScenicBlock extends BaseRipperView implements ScenicLabelService.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three layers are taken from scenicView in initView and stay null until createView has
     * run, which is why the callbacks below test them before use.
     */
    MyLocationElement elementLocation;
    ScenicMarkerLayer infoMarker;
    PanoramaElement vrInfoMarker;
    /**
     * Created in initPanorama. Its callback field is pointed at zoomListener, so zoom changes
     * reach the presenter through setZoom.
     */
    MapElementListener mapElementListener;
    /**
     * Created in initMarkerLoader with this block as its callback. queryMarkerIcon and
     * loadMarkerIcons work directly on its fields.
     */
    ScenicLabelService markerIconLoader;
    /**
     * Holds the panorama entries accepted by loadPanoramas. The same list object is given to
     * vrInfoMarker as its source data, and it is only ever appended to, never reassigned after the
     * constructor.
     */
    private List<ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel> panoramaMaterials;
    /**
     * Set in initView. setLineVisible, setRoundVisible, setMapData and updateLocationData use it
     * without a null test, so they need createView to have run first.
     */
    ScenicView scenicView;
    private MapElementListener.MapElementCallback zoomListener;

    /**
     * Supplies the ScenicMapState that every getModel cast in this class depends on; any other
     * model type would make those casts fail.
     */
    @Override
    public final ValueHolder createModel() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dd5e4599facc4ced4852101c099350a", 4611686018427387904L, new Class[0], ScenicMapState.class) ? new ScenicMapState() : (ScenicMapState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dd5e4599facc4ced4852101c099350a", new Class[0], ScenicMapState.class);
    }

    /**
     * Creates the panorama list here because loadPanoramas appends to it and hands it to
     * vrInfoMarker without a null test.
     */
    public ScenicBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ec924de92e3a10e0d93ba639af5a56ec", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ec924de92e3a10e0d93ba639af5a56ec", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.panoramaMaterials = new ArrayList<>();
    }

    @Override
    @TargetApi(21)
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "7b0951e6dbdc29d7df9d031d182b8cad", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "7b0951e6dbdc29d7df9d031d182b8cad", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else if (this.container != null) {
            return this.container;
        } else {
            // The layout is inflated with no parent, so no layout params from the container are
            // applied here; only the container's Context is used.
            this.container = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__scenic, null);
            // initView must run first: it sets scenicView and the marker layers that later methods
            // dereference. The marker loader must exist before onViewCreated, whose showLocation
            // uses markerIconLoader.
            initView();
            initPanorama();
            initMarkerLoader();
            return this.container;
        }
    }

    /**
     * Gives scenicView, infoMarker and vrInfoMarker the same presenter whiteboard, so the view and
     * both layers share the values that onFile and onError post. The cast assumes R.id.scenic_view
     * is a ScenicView in the inflated layout.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d4e833268fd64d1d0c9a8d03443887", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d4e833268fd64d1d0c9a8d03443887", new Class[0], Void.TYPE);
            return;
        }
        this.scenicView = (ScenicView) this.container.findViewById(R.id.scenic_view);
        this.elementLocation = this.scenicView.getElementLocation();
        this.infoMarker = this.scenicView.getElementInfoMarker();
        this.vrInfoMarker = this.scenicView.getElementVRInfoMarker();
        this.scenicView.setWhiteBoard(getPresenter().resolveWhiteBoard());
        this.infoMarker.setModel(getPresenter().resolveWhiteBoard());
        this.vrInfoMarker.setModel(getPresenter().resolveWhiteBoard());
        this.scenicView.addTouchListener(ScenicTouchListener.create(this));
    }

    /**
     * Sets up the zoom path. MapElementListener reports to a ScenicZoomListener, which calls
     * setZoom, which sends the value to the presenter.
     */
    private void initPanorama() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17db47d716a0a030a40e210401c55162", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mapElementListener = new MapElementListener(getContext2());
            this.zoomListener = ScenicZoomListener.create(this);
            this.mapElementListener.callback = this.zoomListener;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17db47d716a0a030a40e210401c55162", new Class[0], Void.TYPE);
    }

    /**
     * Makes this block the loader's callback. An empty title in queryMarkerIcon then reaches
     * onError here directly, and an empty marker list in loadMarkerIcons reaches onResult.
     */
    private void initMarkerLoader() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "757831a6be75772aeea75dbfcf0b44d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.markerIconLoader = new ScenicLabelService<>(getContext2());
            this.markerIconLoader.callback = this;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "757831a6be75772aeea75dbfcf0b44d1", new Class[0], Void.TYPE);
    }

    /**
     * Called by ScenicZoomListener.onZoomChanged. The zoom is boxed and passed to the presenter's
     * onEvent, so a zoom of 15.5f arrives there as the Float 15.5.
     */
    public static void setZoom(ScenicBlock _this, float zoom) {
        if (!PatchProxy.isSupport(new Object[]{_this, new Float(zoom)}, null, changeQuickRedirect, true, "c9fa0272db3e9997306aa161df0296a6", 4611686018427387904L, new Class[]{ScenicBlock.class, Float.TYPE}, Void.TYPE)) {
            _this.getPresenter().onEvent(Float.valueOf(zoom));
        } else {
            PatchProxy.accessDispatch(new Object[]{_this, new Float(zoom)}, null, changeQuickRedirect, true, "c9fa0272db3e9997306aa161df0296a6", new Class[]{ScenicBlock.class, Float.TYPE}, Void.TYPE);
        }
    }

    /**
     * Runs the flag-driven loaders once the view exists. It relies on createView having already
     * set scenicView and markerIconLoader.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "fd0359eb6e1232f1838f250b63ea7d63", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            showLocation();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "fd0359eb6e1232f1838f250b63ea7d63", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
    }

    /**
     * Clears hasLocation before starting the map-image query, so one setting of the flag requests
     * the image once. The three loaders after it each check their own flag and may do nothing.
     */
    private void showLocation() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fcbcde38f0576d21ba2b051584ac993", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (((ScenicMapState) getModel()).hasLocation) {
                ((ScenicMapState) getModel()).hasLocation = false;
                queryMarkerIcon(this.markerIconLoader, ((ScenicMapState) getModel()).title);
            }
            loadMyLocation();
            loadLabels();
            loadPanoramas();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fcbcde38f0576d21ba2b051584ac993", new Class[0], Void.TYPE);
    }

    /**
     * Works directly on the service's fields, and the PatchProxy check is keyed on the service and
     * ScenicLabelService.changeQuickRedirect. A null or empty title calls the callback's
     * onError(null) at once, which in this block posts a hidden LayerVisibilityEvent. Otherwise
     * the title is used as the URL passed to downloadToCache.
     */
    private static void queryMarkerIcon(ScenicLabelService service, String title) {
        if (!PatchProxy.isSupport(new Object[]{title}, service, ScenicLabelService.changeQuickRedirect, false, "466509ac245dd378637c1558c01504c6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            if (TextUtils.isEmpty(title)) {
                if (service.callback != null) {
                    service.callback.onError((Throwable) null);
                }
            } else {
                // Download the image to a file and pass the file to the callback
                List list = new ArrayList<>();
                list.add(rx.Observable.fromCallable(() -> downloadToCache(service.context, title)).subscribeOn(rx.schedulers.Schedulers.io()));
                // Zipping a one-element list emits once, when the download finishes, with the
                // result combined by FileArrayMapper. The inner subscribeOn(io) keeps the blocking
                // download off the main thread, and observeOn delivers to FilesAction on the main
                // thread. The Subscription overwrites service.subscription.
                service.subscription = rx.Observable.zip(list, FileArrayMapper.getInstance()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(FilesAction.create(service), ErrorHandler.create(service));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{title}, service, ScenicLabelService.changeQuickRedirect, false, "466509ac245dd378637c1558c01504c6", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Saves the picture at url in the cache folder, one file per url, and returns that file.
     */
    private static File downloadToCache(Context context, String url) throws java.io.IOException {
        // The file name is the hex form of url.hashCode(), so the same URL always maps to the same
        // cache file, which is overwritten on each download. A negative hash prints as eight hex
        // digits; for example, a hashCode of -1 gives scenic_map_ffffffff.
        File file = new File(context.getCacheDir(), "scenic_map_" + Integer.toHexString(url.hashCode()));
        // Any IOException from opening, reading or writing propagates out of the method, and
        // fromCallable turns it into an error on the Rx stream.
        java.io.InputStream input = new java.net.URL(url).openStream();
        try {
            java.io.OutputStream output = new java.io.FileOutputStream(file);
            try {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream. The nested
                // finally blocks close the output and then the input, even when a read or write
                // throws.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    /**
     * Clears isPanoramaShown even when the location element or the stored location is missing, so
     * in that case nothing is drawn until the flag is set again.
     */
    private void loadMyLocation() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdc9ed6545005bec8154b9b713ca4818", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (((ScenicMapState) getModel()).isPanoramaShown) {
                ((ScenicMapState) getModel()).isPanoramaShown = false;
                if (this.elementLocation != null && ((ScenicMapState) getModel()).location != null) {
                    // Only the location field is filled; the other LocationMapData fields keep
                    // their defaults.
                    LocationMapData data = new LocationMapData();
                    data.location = ((ScenicMapState) getModel()).location;
                    updateLocationData(data);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdc9ed6545005bec8154b9b713ca4818", new Class[0], Void.TYPE);
    }

    private void updateLocationData(LocationMapData data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "08d41100dd5baa704fafad595fb52df2", 4611686018427387904L, new Class[]{LocationMapData.class}, Void.TYPE)) {
            this.scenicView.setLocationData(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "08d41100dd5baa704fafad595fb52df2", new Class[]{LocationMapData.class}, Void.TYPE);
        }
    }

    /**
     * Runs only when isMapReady is set and selectedIndex is not 0, and clears isMapReady. If the
     * selection differs from tabIndex, it builds a new marker list, starts an icon load and
     * empties the layer. If the selection is unchanged and isVisible is set, it only redraws.
     * tabIndex is updated in both cases. Example: with tabIndex 1 and selectedIndex 2, it loads
     * type 2 plus the shared markers; a later call still at 2 only refreshes.
     */
    private void loadLabels() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4873599dcfd6f7c49b64a85f90aafa95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (((ScenicMapState) getModel()).isMapReady && ((ScenicMapState) getModel()).selectedIndex != 0) {
                ((ScenicMapState) getModel()).isMapReady = false;
                if (((ScenicMapState) getModel()).selectedIndex != ((ScenicMapState) getModel()).tabIndex) {
                    // When markersByType is null, no load starts, yet tabIndex is still advanced
                    // below.
                    if (((ScenicMapState) getModel()).markersByType != null) {
                        SparseArray<List<ScenicMarkerInfo>> markerArray = ((ScenicMapState) getModel()).markersByType;
                        List<ScenicMarkerInfo> markers = new ArrayList<>();
                        // Markers of the selected type plus the markers shared by all types (key -1)
                        markers.addAll(markerArray.get(((ScenicMapState) getModel()).selectedIndex));
                        markers.addAll(markerArray.get(-1));
                        loadMarkerIcons(this.markerIconLoader, markers);
                        // Clears the old markers, the selection and the hit areas right after the
                        // asynchronous icon load is started.
                        clearMarkers(this.infoMarker);
                    }
                } else if (((ScenicMapState) getModel()).isVisible) {
                    this.scenicView.refreshMarkers();
                }
                ((ScenicMapState) getModel()).tabIndex = ((ScenicMapState) getModel()).selectedIndex;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4873599dcfd6f7c49b64a85f90aafa95", new Class[0], Void.TYPE);
    }

    /**
     * When the list is non-empty and both callback and context are present, the list is mapped
     * through MarkerDecorator on the io scheduler and delivered on the main thread to
     * MarkersAction, with failures sent to ErrorNotifier. Otherwise, if a callback exists,
     * onResult(null) is called at once; in this block that empties the marker layer and redraws.
     */
    private static void loadMarkerIcons(ScenicLabelService service, List<ScenicMarkerInfo> markers) {
        if (!PatchProxy.isSupport(new Object[]{markers}, service, ScenicLabelService.changeQuickRedirect, false, "b36d2bbbe605985d16c8c458d863f898", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            if (markers.size() != 0 && service.callback != null && service.context != null) {
                rx.Observable.just((Object) markers).map(MarkerDecorator.create(service)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(MarkersAction.create(service), ErrorNotifier.create(service));
            } else if (service.callback != null) {
                service.callback.onResult((Object) null);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{markers}, service, ScenicLabelService.changeQuickRedirect, false, "b36d2bbbe605985d16c8c458d863f898", new Class[]{List.class}, Void.TYPE);
        }
    }

    /**
     * Empties the marker list in place rather than replacing it, so any other holder of that list
     * also sees it empty. selectedItemId goes back to -1, the same value resetSelectedMarker
     * writes. hitRects is cleared without a null test.
     */
    private static void clearMarkers(ScenicMarkerLayer layer) {
        if (!PatchProxy.isSupport(new Object[0], layer, ScenicMarkerLayer.changeQuickRedirect, false, "294e9d6dfe5dfdce96be884298cc6ec0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (layer.markers != null) {
                layer.markers.clear();
            }
            layer.selectedItemId = -1;
            layer.hitRects.clear();
        } else {
            PatchProxy.accessDispatch(new Object[0], layer, ScenicMarkerLayer.changeQuickRedirect, false, "294e9d6dfe5dfdce96be884298cc6ec0", new Class[0], Void.TYPE);
        }
    }

    /**
     * On MotionEvent.ACTION_DOWN (action 0), it sets the info layer's selectedItemId back to -1.
     * Other actions, or a null layer, leave the selection unchanged. It returns false in every
     * case.
     */
    public static boolean resetSelectedMarker(ScenicBlock _this, View view, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{_this, view, event}, null, changeQuickRedirect, true, "a77a5dace76cd69b52ada3e9d84525bd", 4611686018427387904L, new Class[]{ScenicBlock.class, View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{_this, view, event}, null, changeQuickRedirect, true, "a77a5dace76cd69b52ada3e9d84525bd", new Class[]{ScenicBlock.class, View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (event.getAction() != 0 || _this.infoMarker == null) {
            return false;
        } else {
            _this.infoMarker.selectedItemId = -1;
            return false;
        }
    }

    /**
     * Forwards straight to scenicView, which is set only in createView, so calling this earlier
     * throws a NullPointerException.
     */
    public final void setLineVisible(boolean isVisible) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d5eab7e8d2a6bb4ae18bccf44bdb14cf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            this.scenicView.setLineVisibility(isVisible);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d5eab7e8d2a6bb4ae18bccf44bdb14cf", new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Has the same precondition as setLineVisible and forwards the flag to the view's
     * setRountVisiblity.
     */
    public final void setRoundVisible(boolean isVisible) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47702c7391add4cdb146e196e33c02ff", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            this.scenicView.setRountVisiblity(isVisible);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47702c7391add4cdb146e196e33c02ff", new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Receives the marker result and casts it to List. A null result empties the current markers
     * instead of replacing them. If the view or the layer is still null, the result is dropped;
     * otherwise the view is redrawn after the layer changes.
     */
    @Override
    public final void onResult(Object t) {
        if (!PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "f74643c537e8570f50bcb8b677e62024", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            if (this.scenicView != null && this.infoMarker != null) {
                updateMarkers(this.infoMarker, (List) t);
                this.scenicView.refreshMarkers();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "f74643c537e8570f50bcb8b677e62024", new Class[]{Object.class}, Void.TYPE);
        }
    }

    /**
     * A non-null list becomes the layer's list by reference, so later changes to it show in the
     * layer. Null empties the existing list in place and keeps the same object.
     */
    private static void updateMarkers(ScenicMarkerLayer layer, List<ScenicMarkerInfo> t) {
        if (!PatchProxy.isSupport(new Object[]{t}, layer, ScenicMarkerLayer.changeQuickRedirect, false, "e3a8798fdfc10571eb7f0138e93010f2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            if (t != null) {
                layer.markers = t;
            } else if (layer.markers != null) {
                layer.markers.clear();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t}, layer, ScenicMarkerLayer.changeQuickRedirect, false, "e3a8798fdfc10571eb7f0138e93010f2", new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public final void onFile(File file) {
        if (!PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "fa3f6dfec70d08774b105373e096fb51", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            // Applies the downloaded map only while the lifecycle value in the model is none of
            // PAUSE, STOP, DETACH, DESTROY_VIEW or DESTROY, and scenicView exists. Otherwise the
            // file is ignored and no visibility event is posted.
            if (((ScenicMapState) getModel()).lifecycleSubject != com.trello.rxlifecycle.android.FragmentEvent.PAUSE && ((ScenicMapState) getModel()).lifecycleSubject != com.trello.rxlifecycle.android.FragmentEvent.DETACH && ((ScenicMapState) getModel()).lifecycleSubject != com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW && ((ScenicMapState) getModel()).lifecycleSubject != com.trello.rxlifecycle.android.FragmentEvent.STOP && ((ScenicMapState) getModel()).lifecycleSubject != com.trello.rxlifecycle.android.FragmentEvent.DESTROY && this.scenicView != null) {
                // The bounds come from the model's minimum and maximum latitude and longitude and
                // are passed to the view together with the image path.
                ScenicMapProjection.MapBounds apply = new ScenicMapProjection.MapBounds();
                apply.setMaxLat(((ScenicMapState) getModel()).maxLatitude);
                apply.setMaxLng(((ScenicMapState) getModel()).maxLongitude);
                apply.setMinLat(((ScenicMapState) getModel()).minLatitude);
                apply.setMinLng(((ScenicMapState) getModel()).minLongitude);
                this.scenicView.applyScenicData(file.getPath(), apply);
                LayerVisibilityEvent event = new LayerVisibilityEvent();
                event.visible = true;
                // Posts visible=true under the LayerVisibilityEvent key on the shared whiteboard;
                // onError writes false under the same key.
                getPresenter().resolveWhiteBoard().putValue(Event.getKey(LayerVisibilityEvent.class), event);
                // Also stored in the static ScenicMapProjection.bounds, shared with every other
                // user of that class, so the last map applied here sets its value.
                ScenicMapProjection.bounds = apply;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "fa3f6dfec70d08774b105373e096fb51", new Class[]{File.class}, Void.TYPE);
    }

    /**
     * Ignores the Throwable, which is null when queryMarkerIcon got an empty title, and only posts
     * a LayerVisibilityEvent with visible set to false.
     */
    @Override
    public final void onError(Throwable t) {
        if (!PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "774b312d221637bb94052fb7c926f520", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            LayerVisibilityEvent event = new LayerVisibilityEvent();
            event.visible = false;
            getPresenter().resolveWhiteBoard().putValue(Event.getKey(LayerVisibilityEvent.class), event);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "774b312d221637bb94052fb7c926f520", new Class[]{Throwable.class}, Void.TYPE);
    }

    /**
     * Passes the route state to the view without a null test on scenicView, so createView must
     * have run first.
     */
    public final void setMapData(MapRouteState mapData) {
        if (!PatchProxy.isSupport(new Object[]{mapData}, this, changeQuickRedirect, false, "63e2bd821a414127edbb7f59db13f4d7", 4611686018427387904L, new Class[]{MapRouteState.class}, Void.TYPE)) {
            this.scenicView.applyRouteState(mapData);
        } else {
            PatchProxy.accessDispatch(new Object[]{mapData}, this, changeQuickRedirect, false, "63e2bd821a414127edbb7f59db13f4d7", new Class[]{MapRouteState.class}, Void.TYPE);
        }
    }

    /**
     * Clears isRefreshing, then continues only if isLoading is set, isError is clear and
     * panoramaMaterialsBackup is non-null. It then sets isError, so later refreshes skip this
     * branch and do not append the same entries again.
     */
    private void loadPanoramas() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93b3680947d98b6fcafbef9eb793bcd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (((ScenicMapState) getModel()).isRefreshing) {
                ((ScenicMapState) getModel()).isRefreshing = false;
                List<ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel> materials = ((ScenicMapState) getModel()).panoramaMaterialsBackup;
                if (((ScenicMapState) getModel()).isLoading && !((ScenicMapState) getModel()).isError && materials != null) {
                    ((ScenicMapState) getModel()).isError = true;
                    for (ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel materiel : materials) {
                        // Null entries and entries failing valid() are skipped. Each accepted
                        // entry is appended to panoramaMaterials, and its thumbnail URL is loaded
                        // by Picasso into a PanoramaTarget for that entry.
                        if (materiel != null && materiel.valid()) {
                            this.panoramaMaterials.add(materiel);
                            String urlString = materiel.thumbnails;
                            Picasso.with(getContext2()).load(urlString).into(new PanoramaTarget(getContext2(), materiel, new PanoramaTarget.PanoramaCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onLoaded() {
                                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "913bd40e3147f139225e6f0872be25d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        // Redraws the map when a thumbnail has loaded; the null
                                        // test covers a scenicView that is not set.
                                        if (scenicView != null) {
                                            scenicView.invalidateMap();
                                        }
                                    } else {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "913bd40e3147f139225e6f0872be25d5", new Class[0], Void.TYPE);
                                    }
                                }
                            }));
                        }
                    }
                    if (this.vrInfoMarker != null) {
                        // Shares the list by reference, so the layer sees entries appended on any
                        // later run without another assignment.
                        this.vrInfoMarker.sourceData = this.panoramaMaterials;
                    }
                    if (this.scenicView != null) {
                        // Passes a new SimpleMapData with no fields set; the entries themselves
                        // reach the layer through sourceData above.
                        this.scenicView.setVRInfoMarkerData(new SimpleMapData());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93b3680947d98b6fcafbef9eb793bcd7", new Class[0], Void.TYPE);
    }
}
