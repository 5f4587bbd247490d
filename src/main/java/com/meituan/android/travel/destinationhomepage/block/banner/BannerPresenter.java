/*
 * Feeds published data into the banner view's model and turns click actions into page jumps. Once
 * setBlock attaches the presenter, it subscribes to its event key, and each value published there
 * is written into the view's BannerRipper. A TravelBannerCalendarData updates banner and calendar
 * state according to its two flags, while a plain TravelBannerData replaces the banner state. Both
 * paths raise the model's changed flag, which BannerView consumes before rebinding. onEvent opens
 * the URL carried by a CityNameAction.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerCalendarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BannerPresenter extends BasePresenter<BannerView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor's non-redirected branch and read once in setBlock as the
     * subscription key.
     */
    private String eventKey;

    public BannerPresenter(Context context, BannerView bannerView, String str) {
        super(context, bannerView);
        if (PatchProxy.isSupport(new Object[]{context, bannerView, str}, this, changeQuickRedirect, false, "19109b6e96c2194da2d3c70b8a0014f5", 6917529027641081856L, new Class[]{Context.class, BannerView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bannerView, str}, this, changeQuickRedirect, false, "19109b6e96c2194da2d3c70b8a0014f5", new Class[]{Context.class, BannerView.class, String.class}, Void.TYPE);
        } else {
            this.eventKey = str;
        }
    }

    /**
     * super.setBlock runs before subscribeKey, so the subscription is made with the new block
     * already in place.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7f125c80fb9591e3dba6f290bb859b27", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7f125c80fb9591e3dba6f290bb859b27", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey(this.eventKey, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Accepts any published object and branches on its runtime type; values of any other
            // type are ignored.
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d94e17857fafb9dc6f1f405ba0b4cedb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d94e17857fafb9dc6f1f405ba0b4cedb", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The model is fetched from the view on each event rather than cached, and a null
                // model drops the event.
                BannerRipper bannerRipper = (BannerRipper) BannerPresenter.this.getView().getModel();
                if (bannerRipper != null) {
                    if (obj instanceof TravelBannerCalendarData) {
                        TravelBannerCalendarData travelBannerCalendarData = (TravelBannerCalendarData) obj;
                        // This check is for a BannerRipper method that takes the data and a true
                        // flag; when it is redirected, the inline update below is skipped.
                        if (PatchProxy.isSupport(new Object[]{travelBannerCalendarData, (byte) 1}, bannerRipper, BannerRipper.changeQuickRedirect, false, "a03067813be0d489fde9d3535dfd737b", 4611686018427387904L, new Class[]{TravelBannerCalendarData.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{travelBannerCalendarData, (byte) 1}, bannerRipper, BannerRipper.changeQuickRedirect, false, "a03067813be0d489fde9d3535dfd737b", new Class[]{TravelBannerCalendarData.class, Boolean.TYPE}, Void.TYPE);
                        } else if (travelBannerCalendarData != null) {
                            // The two flags are independent. If only calendarCheanged is true,
                            // only calendarData changes, and bannerData and dataLoaded keep their
                            // values. changed is set even when neither flag is true.
                            if (travelBannerCalendarData.bannerChanged) {
                                bannerRipper.getValue().bannerState.bannerData = travelBannerCalendarData.travelBannerData;
                                // dataLoaded is what lets BannerView show the gallery text.
                                bannerRipper.getValue().bannerState.dataLoaded = true;
                            }
                            if (travelBannerCalendarData.calendarCheanged) {
                                bannerRipper.getValue().calendarState.calendarData = travelBannerCalendarData.travelCalendarData;
                            }
                            // Marks the model dirty. BannerView.onViewCreated rebinds only after
                            // consuming this flag.
                            bannerRipper.changed = true;
                        }
                    } else if (obj instanceof TravelBannerData) {
                        // instanceof already excludes null, so this branch needs no null check.
                        TravelBannerData travelBannerData = (TravelBannerData) obj;
                        // Unlike the calendar branch, a redirected call returns here directly.
                        if (PatchProxy.isSupport(new Object[]{travelBannerData, (byte) 1}, bannerRipper, BannerRipper.changeQuickRedirect, false, "7dc74ce357b5dd60c72ec33074f3b9f1", 4611686018427387904L, new Class[]{TravelBannerData.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{travelBannerData, (byte) 1}, bannerRipper, BannerRipper.changeQuickRedirect, false, "7dc74ce357b5dd60c72ec33074f3b9f1", new Class[]{TravelBannerData.class, Boolean.TYPE}, Void.TYPE);
                            return;
                        }
                        // Replaces the banner data wholesale and marks it loaded; calendar state
                        // is left untouched.
                        bannerRipper.getValue().bannerState.bannerData = travelBannerData;
                        bannerRipper.getValue().bannerState.dataLoaded = true;
                        bannerRipper.changed = true;
                    }
                }
            }
        });
    }

    /**
     * BannerView's three click listeners send their target URLs here wrapped in CityNameAction.
     * Any other event type falls through with no effect.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d73bcf3ec3ed270ced08bbd62d86faa6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d73bcf3ec3ed270ced08bbd62d86faa6", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CityNameAction) {
            CollectionUtils2.openUrl(getContext(), ((CityNameAction) obj).value);
        }
    }
}
