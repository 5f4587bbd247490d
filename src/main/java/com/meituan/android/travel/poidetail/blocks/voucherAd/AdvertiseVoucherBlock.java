/*
 * Shows an advert voucher card on a POI detail page from a result held in AdvertiseVoucherModel.
 * createView builds a hidden PoiAdvertiseVoucherView. onViewReady acts once the model's
 * needsRefresh flag is set: it clears the flag, then hides the view for a missing or unsuccessful
 * result, or shows it and pipes the result through AdvertiseVoucherMapper to the view's
 * refreshContent. isReady reports the block ready while the view is visible. Every method first
 * asks PatchProxy whether a redirect exists for it; if so, accessDispatch handles the call and the
 * body is skipped.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;
import rx.Observable;

public class AdvertiseVoucherBlock extends BaseRipperView implements Gate {
    /**
     * Shared by every PatchProxy call in this class to look up redirects for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in createView and read by onViewReady and isReady; it is null before createView runs,
     * which both of those methods test for.
     */
    public PoiAdvertiseVoucherView advertiseVoucherView;

    @Override
    public final ValueHolder createModel() {
        // Supplies the model whose value, needsRefresh flag and poiId onViewReady reads.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae5e7cdd47234278674412bc4fc7e8cd", 4611686018427387904L, new Class[0], AdvertiseVoucherModel.class) ? (AdvertiseVoucherModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae5e7cdd47234278674412bc4fc7e8cd", new Class[0], AdvertiseVoucherModel.class) : new AdvertiseVoucherModel();
    }

    public AdvertiseVoucherBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cc0f7e3cc69f38e609d060c847ff6c9f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cc0f7e3cc69f38e609d060c847ff6c9f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5d4e88aa53211c028a30af32a6c89816", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5d4e88aa53211c028a30af32a6c89816", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view starts GONE so nothing shows until onViewReady accepts a successful result;
        // this also keeps isReady false until then.
        this.advertiseVoucherView = new PoiAdvertiseVoucherView(getContext());
        IcebergTracker.bindTag(this.advertiseVoucherView, "poi_detail_advert_voucher");
        this.advertiseVoucherView.setVisibility(View.GONE);
        return this.advertiseVoucherView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f77deec327467fef8998fa75552ff461", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f77deec327467fef8998fa75552ff461", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before the result is read, so repeated onViewReady calls render a
        // given result only once; later calls do nothing until needsRefresh is set true again.
        if (this.advertiseVoucherView != null && ((AdvertiseVoucherModel) getModel()).needsRefresh) {
            ((AdvertiseVoucherModel) getModel()).needsRefresh = false;
            AdvertisementVoucherResult advertisementVoucherResult = ((AdvertiseVoucherModel) getModel()).getValue();
            // A null result, or one whose isSuccess is false, hides the card, even if an earlier
            // successful result had made it visible.
            if (advertisementVoucherResult == null || !advertisementVoucherResult.isSuccess()) {
                this.advertiseVoucherView.setVisibility(View.GONE);
                return;
            }
            this.advertiseVoucherView.setVisibility(View.VISIBLE);
            final PoiAdvertiseVoucherView poiAdvertiseVoucherView = this.advertiseVoucherView;
            // The POI id is copied from the model into the view's poiId field before the result is
            // mapped.
            long model = ((AdvertiseVoucherModel) getModel()).poiId;
            // Same redirect check, made on the view's own changeQuickRedirect for the view's
            // update step; the else branch repeats the null and success test, which has already
            // passed at this point.
            if (PatchProxy.isSupport(new Object[]{new Long(model), advertisementVoucherResult}, poiAdvertiseVoucherView, PoiAdvertiseVoucherView.changeQuickRedirect, false, "85250169753c03fedd30a6a02476b2b4", 4611686018427387904L, new Class[]{Long.TYPE, AdvertisementVoucherResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(model), advertisementVoucherResult}, poiAdvertiseVoucherView, PoiAdvertiseVoucherView.changeQuickRedirect, false, "85250169753c03fedd30a6a02476b2b4", new Class[]{Long.TYPE, AdvertisementVoucherResult.class}, Void.TYPE);
            } else if (advertisementVoucherResult != null && advertisementVoucherResult.isSuccess()) {
                poiAdvertiseVoucherView.poiId = model;
                // Both subscribeOn and observeOn use the Android main thread, so parseAdvertResult
                // and refreshContent both run there; Observable.just emits the single result and
                // completes.
                Observable.just(advertisementVoucherResult).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(AdvertiseVoucherMapper.create(poiAdvertiseVoucherView)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                    public final void onCompleted() {
                    }

                    // Errors from the mapping take no action here; only onNext reaches
                    // refreshContent.
                    public final void onError(Throwable th) {
                    }

                    public final void onNext(Boolean bool) {
                        // A null or false mapping result becomes refreshContent(false); only
                        // Boolean.TRUE gives refreshContent(true).
                        boolean z = true;
                        if (bool == null || !bool.booleanValue()) {
                            z = false;
                        }
                        poiAdvertiseVoucherView.refreshContent(z);
                    }
                });
            }
        }
    }

    @Override
    public final boolean isReady() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07bdce1c5cda99134b8eb0071174103e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07bdce1c5cda99134b8eb0071174103e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Ready only while the view exists and is VISIBLE, which happens only after a
        // successful result was accepted.
        if (this.advertiseVoucherView != null && this.advertiseVoucherView.getVisibility() == View.VISIBLE) {
            z = true;
        }
        return z;
    }
}
