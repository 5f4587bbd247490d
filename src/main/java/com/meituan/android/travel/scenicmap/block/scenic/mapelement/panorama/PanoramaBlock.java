/*
 * Fetches the panorama material for poiId on an io thread and handles the result on the main
 * thread, where the loading dialog and setData are touched. On both the success and the error
 * path, dismissLoading is called before setData, so consumers of this model must accept a null
 * value.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.scenicmap.TravelScenicMapFragment;
import com.meituan.android.travel.scenicmap.retrofit.TravelScenicServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the panorama points of poiId when its key is requested (the VR entry of the map) and
 * publishes the response; a failure publishes null. Either way the fragment's loading dialog is
 * closed.
 */
public class PanoramaBlock extends RipperModel<ScenicPanoramaMaterielResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before loadData runs, since the request reads it when loadData builds it.
     */
    public String poiId;
    private final TravelScenicMapFragment fragment;

    public PanoramaBlock(TravelScenicMapFragment fragment, String key, RipperBlock block) {
        super(key, block);
        this.fragment = fragment;
    }

    @Override
    public void loadData() {
        // Each call of loadData starts a new request. Nothing cancels an earlier one, so two calls
        // can both deliver to setData.
        TravelScenicServiceProvider.getTravelScenicService().getScenicPanoramaMateriel(this.poiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ScenicPanoramaMaterielResponse>() {
                    @Override
                    public void call(ScenicPanoramaMaterielResponse response) {
                        PanoramaBlock.this.fragment.dismissLoading();
                        setData(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        PanoramaBlock.this.fragment.dismissLoading();
                        setData(null);
                    }
                });
    }
}
