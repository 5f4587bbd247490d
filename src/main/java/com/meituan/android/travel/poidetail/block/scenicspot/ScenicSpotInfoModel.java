/*
 * Loads the scenic spot info for spotId and publishes the result through RipperModel's notifyData.
 * loadData builds an RxJava chain that runs the request on the io scheduler and turns a failure
 * into the value from toFallbackBean via ErrorFallbackFunc. The chain delivers results on the
 * Android main thread to ScenicSpotBeanSubscriber and ScenicSpotErrorSubscriber, which call the
 * static applyBean and applyError here. Both paths end in notifyData: the bean arrives on success,
 * and null arrives after a failure.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicSpotInfoModel extends RipperModel<ScenicSpotInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The spot to load. Set it before calling loadData, which reads it once at the start, so a
     * later change affects only the next load. If it is never set, the value is 0.
     */
    public long spotId;

    /**
     * The context argument is not stored. Only str and the block are passed to RipperModel.
     */
    public ScenicSpotInfoModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "2c76995c3f7db9ac781bd862a814bcec", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "2c76995c3f7db9ac781bd862a814bcec", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73b7306efcc2de8aa67ef4bf8b148478", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73b7306efcc2de8aa67ef4bf8b148478", new Class[0], Void.TYPE);
        } else {
            // The id is copied before the chain is built, so the request uses the value at call
            // time. The request observable comes from a registered patch when there is one, and
            // otherwise from the common service. subscribe starts the request at once.
            long id = this.spotId;
            (PatchProxy.isSupport(new Object[]{new Long(id)}, null, PoiDetailRequests.changeQuickRedirect, true, "71da2db228dd4e49d2ad9507d63a61d5", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(id)}, null, PoiDetailRequests.changeQuickRedirect, true, "71da2db228dd4e49d2ad9507d63a61d5", new Class[]{Long.TYPE}, rx.Observable.class)
                    : PoiDetailRequests.getCommonService().getNewScenicSpotInfoBean(id)).onErrorReturn(ErrorFallbackFunc.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ScenicSpotBeanSubscriber.create(this), ScenicSpotErrorSubscriber.create(this));
        }
    }

    /**
     * The Throwable is ignored and null is returned, so a failed request reaches applyBean as a
     * null bean rather than going to applyError.
     */
    public static ScenicSpotInfoBean toFallbackBean(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "f3513426c4494b2a46f61d36807fdbf8", 4611686018427387904L, new Class[]{Throwable.class}, ScenicSpotInfoBean.class)) {
            return (ScenicSpotInfoBean) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "f3513426c4494b2a46f61d36807fdbf8", new Class[]{Throwable.class}, ScenicSpotInfoBean.class);
        }
        return null;
    }

    public static void applyBean(ScenicSpotInfoModel scenicSpotInfoModel, ScenicSpotInfoBean scenicSpotInfoBean) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoModel, scenicSpotInfoBean}, null, changeQuickRedirect, true, "b0361b735fc4c7a2427592b9a5a94f70", 4611686018427387904L, new Class[]{ScenicSpotInfoModel.class, ScenicSpotInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicSpotInfoModel, scenicSpotInfoBean}, null, changeQuickRedirect, true, "b0361b735fc4c7a2427592b9a5a94f70", new Class[]{ScenicSpotInfoModel.class, ScenicSpotInfoBean.class}, Void.TYPE);
        } else {
            // The bean may be null after a failure. It is passed through unchanged.
            scenicSpotInfoModel.notifyData(scenicSpotInfoBean);
        }
    }

    public static void applyError(ScenicSpotInfoModel scenicSpotInfoModel, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoModel, th}, null, changeQuickRedirect, true, "064972e47abfcd184c89946d6af15655", 4611686018427387904L, new Class[]{ScenicSpotInfoModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicSpotInfoModel, th}, null, changeQuickRedirect, true, "064972e47abfcd184c89946d6af15655", new Class[]{ScenicSpotInfoModel.class, Throwable.class}, Void.TYPE);
        } else {
            scenicSpotInfoModel.notifyData(null);
        }
    }
}
