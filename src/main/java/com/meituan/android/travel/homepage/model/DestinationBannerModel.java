/*
 * Fetches a destination's banner list and its calendar as two separate requests and stores each
 * result as this model's data. load() reads the public fields, which the caller must fill first.
 * It starts the banner request on the io scheduler, then the calendar request, then calls
 * refresh(). Each result arrives on the main thread wrapped in a TravelBannerCalendarData that
 * holds only that one part, so the two callbacks replace each other's data rather than merge it.
 * Errors set the data to null, and so does a banner stream that finishes without an item; the
 * callbacks change the data only through the static helpers.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerCalendarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.data.TravelCalendarData;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class DestinationBannerModel extends BaseLoadModel<TravelBannerCalendarData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City id for the calendar request, sent as a decimal string; it is set separately from
     * bannerCityId because the two requests are independent.
     */
    public long calendarCityId;
    public int bannerType;
    /**
     * City id for the banner request, converted with String.valueOf, so the default 0 is sent as
     * "0" when it is never set.
     */
    public long bannerCityId;
    /**
     * load() calls get() on this without a null check, so the reference must be set before load();
     * a cleared referent is passed on as null.
     */
    public WeakReference<Context> contextRef;

    /**
     * Stores obj as the data; obj must be a TravelBannerCalendarData or the cast throws
     * ClassCastException.
     */
    public static void applyBannerData(DestinationBannerModel destinationBannerModel, Object obj) {
        destinationBannerModel.setData((TravelBannerCalendarData) obj);
    }

    /**
     * Ignores obj and sets the data to null, as the other two clear helpers also do.
     */
    public static void clearOnBannerError(DestinationBannerModel destinationBannerModel, Object obj) {
        destinationBannerModel.setData(null);
    }

    public static void clearOnBannerComplete(DestinationBannerModel destinationBannerModel, Object obj) {
        destinationBannerModel.setData(null);
    }

    public static void applyCalendarData(DestinationBannerModel destinationBannerModel, Object obj) {
        destinationBannerModel.setData((TravelBannerCalendarData) obj);
    }

    public static void clearOnCalendarError(DestinationBannerModel destinationBannerModel, Object obj) {
        destinationBannerModel.setData(null);
    }

    /**
     * Only passes tag and block to the base class; every field keeps its default (0 or null) until
     * the caller assigns it.
     */
    public DestinationBannerModel(String tag, RipperBlock block) {
        super(tag, block);
        if (PatchProxy.isSupport(new Object[]{tag, block}, this, changeQuickRedirect, false, "72c8117775c3b7defaa160bd300ac95c", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, block}, this, changeQuickRedirect, false, "72c8117775c3b7defaa160bd300ac95c", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void load() {
        // When PatchProxy.isSupport finds a handler in changeQuickRedirect, the call goes there
        // and nothing below runs, so no request is sent and refresh() is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "784a61e98582a5b36c9cedb91f5990e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "784a61e98582a5b36c9cedb91f5990e7", new Class[0], Void.TYPE);
            return;
        }
        // One-element array, so the anonymous callbacks, which can only capture effectively final
        // locals, can still record that the banner stream emitted.
        final boolean[] bannerReceived = new boolean[1];
        // The request runs on the io scheduler and the callbacks on the main thread;
        // host.avoidStateLoss() is applied without a null check, so host must already be set.
        DestinationHomepageApi.getDestinationBanners(this.contextRef.get(), String.valueOf(this.bannerCityId), this.bannerType, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new Action1<TravelBannerData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelBannerData bannerData) {
                if (PatchProxy.isSupport(new Object[]{bannerData}, this, changeQuickRedirect, false, "0842dd9efca90521f312e332f1ab8d2c", 4611686018427387904L, new Class[]{TravelBannerData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bannerData}, this, changeQuickRedirect, false, "0842dd9efca90521f312e332f1ab8d2c", new Class[]{TravelBannerData.class}, Void.TYPE);
                    return;
                }
                // Set before the data is stored, so the completion callback below knows not to
                // clear it.
                bannerReceived[0] = true;
                // The wrapper carries only the banner part, with true after it and false after the
                // null calendar part.
                DestinationBannerModel.applyBannerData(DestinationBannerModel.this, new TravelBannerCalendarData(bannerData, true, null, false));
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d1192941ead98f2e2b754effc21feba2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d1192941ead98f2e2b754effc21feba2", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                DestinationBannerModel.clearOnBannerError(DestinationBannerModel.this, null);
            }
        }, new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1f386009a07a70f78a6c49920acca3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1f386009a07a70f78a6c49920acca3b", new Class[0], Void.TYPE);
                    return;
                }
                // Completion after at least one banner keeps the data; an empty stream leaves
                // bannerReceived[0] false, so completion sets the data to null.
                if (!bannerReceived[0]) {
                    DestinationBannerModel.clearOnBannerComplete(DestinationBannerModel.this, null);
                }
            }
        });
        // Unlike the banner chain, this one sets no subscribeOn and has no completion callback;
        // only delivery is moved to the main thread.
        DestinationHomepageApi.getCalendar(this.contextRef.get(), String.valueOf(this.calendarCityId)).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new Action1<TravelCalendarData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelCalendarData calendarData) {
                if (PatchProxy.isSupport(new Object[]{calendarData}, this, changeQuickRedirect, false, "7514e5943833e7033d544e85c306ae22", 4611686018427387904L, new Class[]{TravelCalendarData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{calendarData}, this, changeQuickRedirect, false, "7514e5943833e7033d544e85c306ae22", new Class[]{TravelCalendarData.class}, Void.TYPE);
                    return;
                }
                // Replaces the data with a calendar-only wrapper, so a banner result stored
                // earlier is no longer in the data.
                DestinationBannerModel.applyCalendarData(DestinationBannerModel.this, new TravelBannerCalendarData(null, false, calendarData, true));
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a976168b15cf93a2a5d944c695e3e7dd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a976168b15cf93a2a5d944c695e3e7dd", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Sets the data to null, which also drops any banner result that was already
                // stored.
                DestinationBannerModel.clearOnCalendarError(DestinationBannerModel.this, null);
            }
        });
        // Called right after both subscriptions are made; it does not wait for either result.
        refresh();
    }
}
