/*
 * Requests scenic map data for one scenic id, groups its items into map markers by item type, and
 * publishes the response as the model's data. loadData subscribes the request on the io scheduler
 * and lets buildMarkers decorate each response in doOnNext. It then moves to the main thread,
 * where handleResponse or handleError calls setData. The three Action1 classes in this package
 * only forward to these static methods with this block. markersByType lives across loads, and each
 * response receives a reference to it.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.android.travel.scenicmap.retrofit.TravelScenicServiceProvider;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScenicMarkerBlock extends RipperModel<TravelScenicResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor does not set this, but loadData reads it, so getScenicInfo receives null
     * unless it is assigned first.
     */
    public String scenicId;
    public String cityId;
    private Context context;
    // markers keyed by item type id; key -1 holds the resident items
    private SparseArray<List<ScenicMarkerInfo>> markersByType;

    public ScenicMarkerBlock(Context context, String scenicId, RipperBlock block) {
        super(scenicId, block);
        // Java requires the super call first, so the redirect check follows it. A redirected
        // constructor returns before markersByType and context are assigned.
        if (PatchProxy.isSupport(new Object[]{context, scenicId, block}, this, changeQuickRedirect, false, "7273f595ae138803b8cd274bbdcef5f1", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scenicId, block}, this, changeQuickRedirect, false, "7273f595ae138803b8cd274bbdcef5f1", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        markersByType = new SparseArray<>();
        this.context = context;
    }

    /**
     * The Observable comes from a redirect on TravelScenicServiceProvider when one matches.
     * Otherwise it comes from getScenicInfo with scenicId, cityId, the literal "mt" and the
     * passport token. doOnNext sits before observeOn, so markers and bitmaps are built before the
     * hop to the main thread.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f604f5dd1d5f10b0eff0545d98918c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f604f5dd1d5f10b0eff0545d98918c7", new Class[0], Void.TYPE);
            return;
        }
        (PatchProxy.isSupport(new Object[]{context, scenicId, cityId}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "9e52fd0b462207dff7f0608b8c0cce67", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, scenicId, cityId}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "9e52fd0b462207dff7f0608b8c0cce67", new Class[]{Context.class, String.class, String.class}, rx.Observable.class)
                : TravelScenicServiceProvider.getTravelScenicService().getScenicInfo(scenicId, cityId, "mt", PassportManager.getInstance(this.context).getToken(this.context)))
                .doOnNext(BuildMarkersAction.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HandleResponseAction.create(this), HandleErrorAction.create(this));
    }

    /**
     * This runs inside doOnNext, so anything thrown here goes to handleError instead of
     * handleResponse. response.data, both of its lists and each non-null tab's itemCellVOList are
     * iterated without checks and must be non-null.
     */
    public static void buildMarkers(ScenicMarkerBlock block, TravelScenicResponse response){
        if(PatchProxy.isSupport(new Object[]{block, response},null,changeQuickRedirect,true,"f91046a7b51ced55580cfb6135232cc6",4611686018427387904L,new Class[]{ScenicMarkerBlock.class, TravelScenicResponse.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{block, response},null,changeQuickRedirect,true,"f91046a7b51ced55580cfb6135232cc6",new Class[]{ScenicMarkerBlock.class, TravelScenicResponse.class},Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{response}, block, changeQuickRedirect, false, "2c746e56056b25b594e9823990afb2d2", 4611686018427387904L, new Class[]{TravelScenicResponse.class}, TravelScenicResponse.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, block, changeQuickRedirect, false, "2c746e56056b25b594e9823990afb2d2", new Class[]{TravelScenicResponse.class}, TravelScenicResponse.class);
            return;
        }
        List<TravelScenicResponse.Data.ItemTabVOData> itemTabVOList = response.data.itemTabVOList;
        List<TravelScenicResponse.Data.ItemCellVOData> residentItemList = response.data.residentItemList;
        // Example: a tab with itemTypeId 3 and cells A (largeIcon set) and B (largeIcon empty)
        // stores [A] under key 3. A tab with no usable icons still stores an empty list.
        for (TravelScenicResponse.Data.ItemTabVOData itemTabVOData : itemTabVOList) {
            if (itemTabVOData != null) {
                List<ScenicMarkerInfo> typeScenicMarkers = new ArrayList<>();
                for (TravelScenicResponse.Data.ItemCellVOData itemCellVOData : itemTabVOData.itemCellVOList) {
                    if (itemCellVOData != null) {
                        String itemUrl = itemCellVOData.largeIcon;
                        if (!TextUtils.isEmpty(itemUrl)) {
                            ScenicMarkerInfo scenicMarkerInfo = new ScenicMarkerInfo();
                            scenicMarkerInfo.itemCellVOData = itemCellVOData;
                            scenicMarkerInfo.resident = false;
                            // Each marker loads its own bitmap, so two cells sharing one icon URL
                            // cause two loadBitmap calls.
                            scenicMarkerInfo.bitmap = TravelCompatUtils.loadBitmap(block.context, itemUrl);
                            typeScenicMarkers.add(scenicMarkerInfo);
                        }
                    }
                }
                // put replaces the list for this id. Keys from earlier loads that this response
                // lacks are never removed, so they keep their old markers.
                block.markersByType.put(itemTabVOData.itemTypeId, typeScenicMarkers);
            }
        }

        List<ScenicMarkerInfo> resident = new ArrayList<>();
        for (TravelScenicResponse.Data.ItemCellVOData itemCellVOData : residentItemList) {
            if (itemCellVOData != null) {
                String itemUrl = itemCellVOData.largeIcon;
                if (!TextUtils.isEmpty(itemUrl)) {
                    ScenicMarkerInfo scenicMarkerInfo = new ScenicMarkerInfo();
                    scenicMarkerInfo.itemCellVOData = itemCellVOData;
                    scenicMarkerInfo.resident = true;
                    scenicMarkerInfo.bitmap = TravelCompatUtils.loadBitmap(block.context, itemUrl);
                    resident.add(scenicMarkerInfo);
                }
            }
        }
        // The resident list is written last and always, even when empty, so a tab with itemTypeId
        // -1 would be replaced by it.
        block.markersByType.put(-1, resident);
        // The block's own array is assigned, not a copy, so this response sees the puts of any
        // later load.
        response.scenicMarkerInfoSpareArray = block.markersByType;
    }


    public static void handleResponse(ScenicMarkerBlock block, TravelScenicResponse response){
        if(PatchProxy.isSupport(new Object[]{block, response},null,changeQuickRedirect,true,"4f5f250348ca58eaa2f46331c8d32e6d",4611686018427387904L,new Class[]{ScenicMarkerBlock.class, TravelScenicResponse.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{block, response},null,changeQuickRedirect,true,"4f5f250348ca58eaa2f46331c8d32e6d",new Class[]{ScenicMarkerBlock.class, TravelScenicResponse.class},Void.TYPE);
            return;
        }
        // status and code are not inspected here, so every response that reaches onNext becomes
        // the model's data.
        block.setData(response);
    }

    public static void handleError(ScenicMarkerBlock block, Throwable throwable){
        if(PatchProxy.isSupport(new Object[]{block, throwable},null,changeQuickRedirect,true,"3317f354f21ef5ef6d3b51e9f24185c6",4611686018427387904L,new Class[]{ScenicMarkerBlock.class, Throwable.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{block, throwable},null,changeQuickRedirect,true,"3317f354f21ef5ef6d3b51e9f24185c6",new Class[]{ScenicMarkerBlock.class, Throwable.class},Void.TYPE);
            return;
        }
        // markersByType is left as it is, so markers from the last successful load stay in the
        // block.
        block.setData((TravelScenicResponse) null);
    }

}
