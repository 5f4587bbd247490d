/*
 * Sends a visitor buy-limit request when the travel date or the visitor data may have changed. The
 * constructor wires two ripper streams. Each BundleEvent's Bundle is pushed into eventSubject, and
 * each named TicketStockInfo emitted under the ShowDialogEvent key is stored back into the ripper
 * as a BundleEvent. eventSubject is debounced and passed through TravelDateChangeAction to
 * onTravelDateChanged. That method reads the order core data from the ripper, collects the
 * visitors that need verification and requests VisitorContactsBuyLimitResponseData. The anonymous
 * listeners reach ripper and eventSubject through the static getters.
 */
package com.meituan.android.travel.buy.ticket.controller.limit;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.event.BundleEvent;
import com.meituan.android.travel.buy.common.model.VisitorLimitModel;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData.CommonVisitorInfo;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VisitorLimitController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; every use of it is guarded, so a null ripper leaves only the subject pipeline
     * in place and no request is ever sent.
     */
    private RipperModel ripper;
    /**
     * The BundleEvent listener pushes a Bundle or null into it, never the event itself.
     */
    private rx.subjects.PublishSubject eventSubject;

    public VisitorLimitController(RipperModel ripper) {
        if (PatchProxy.isSupport(new Object[]{ripper}, this, changeQuickRedirect, false, "0e8f178f5ff6696098b868fc25ba67e7", 6917529027641081856L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripper}, this, changeQuickRedirect, false, "0e8f178f5ff6696098b868fc25ba67e7", new Class[]{RipperModel.class}, Void.TYPE);
            // A patched constructor returns here, so ripper and eventSubject stay null and none of
            // the subscriptions below are made.
            return;
        }
        this.ripper = ripper;
        // Must exist before the debounce subscription on the next line and before the ripper
        // listeners, which push into it.
        this.eventSubject = rx.subjects.PublishSubject.create();
        // Debounced: only the last change within 300 ms triggers a buy-limit check, on the main thread
        eventSubject.asObservable().debounce(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TravelDateChangeAction.create(this));
        // A second dispatch check guards only the ripper subscriptions; when it is taken, the
        // debounced pipeline exists but no ripper event ever feeds it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d67bfc57945e2380df68e4e0c511fd45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d67bfc57945e2380df68e4e0c511fd45", new Class[0], Void.TYPE);
        } else if (this.ripper != null) {
            this.ripper.getObservable(Event.getKey(BundleEvent.class), BundleEvent.class, null).subscribe(new rx.functions.Action1<BundleEvent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(BundleEvent event) {
                    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1521e04432a778c1f0b084e46d02a8cf", 4611686018427387904L, new Class[]{BundleEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1521e04432a778c1f0b084e46d02a8cf", new Class[]{BundleEvent.class}, Void.TYPE);
                        return;
                    }
                    // A null event is forwarded as a null Bundle rather than dropped. It still
                    // restarts the debounce window, and onTravelDateChanged then falls back to the
                    // order's stored travel date.
                    Bundle bundle = event != null ? event.bundle : null;
                    VisitorLimitController.getEventSubject(VisitorLimitController.this).onNext(bundle);
                }
            });
            this.ripper.getObservable(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, null).subscribe(new rx.functions.Action1<TicketStockInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TicketStockInfo dateData) {
                    if (PatchProxy.isSupport(new Object[]{dateData}, this, changeQuickRedirect, false, "bbced94a2b4ad0e8f12f19c9c37b5fae", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dateData}, this, changeQuickRedirect, false, "bbced94a2b4ad0e8f12f19c9c37b5fae", new Class[]{TicketStockInfo.class}, Void.TYPE);
                    } else if (dateData != null && !TextUtils.isEmpty(dateData.name)) {
                        // A selected date with an empty name is ignored. Otherwise the arguments
                        // carry only the date name, with zero id and quantity and no visitor info.
                        // They are wrapped in a BundleEvent under the same key the
                        // listener above uses.
                        Bundle createArguments = VisitorLimitModel.createArguments(0L, false, dateData.name, 0, null, null);
                        VisitorLimitController.getRipper(VisitorLimitController.this).putValue(Event.getKey(BundleEvent.class), new BundleEvent(createArguments));
                    }
                }
            });
        }
    }

    /**
     * Handles one debounced value. It takes an optional override date from the Bundle, builds
     * request arguments from the ripper's TravelTicketOrderCoreData and sends a buy-limit request.
     * Nothing is sent if the core data is missing, or if neither the contact nor any visitor
     * passes the verification check.
     */
    public static void onTravelDateChanged(VisitorLimitController visitorLimitController, Object obj) {
        String str = null;
        if (PatchProxy.isSupport(new Object[]{visitorLimitController, obj}, null, changeQuickRedirect, true, "cbd074f685c1b384f4dbf8de26761d5d", 4611686018427387904L, new Class[]{VisitorLimitController.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorLimitController, obj}, null, changeQuickRedirect, true, "cbd074f685c1b384f4dbf8de26761d5d", new Class[]{VisitorLimitController.class, Object.class}, Void.TYPE);
            return;
        }
        Bundle bundle = (Bundle) obj;
        // If the key is missing, or the value is null, str stays null and the stored date is used
        // later.
        if (bundle != null && bundle.containsKey("travelDate")) {
            str = bundle.getString("travelDate");
        }
        if (PatchProxy.isSupport(new Object[]{str}, visitorLimitController, changeQuickRedirect, false, "b5295d484071a47ae168a54f96fd11e5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, visitorLimitController, changeQuickRedirect, false, "b5295d484071a47ae168a54f96fd11e5", new Class[]{String.class}, Void.TYPE);
        } else if (visitorLimitController.ripper != null) {
            RipperModel currentRipper = visitorLimitController.ripper;
            if (PatchProxy.isSupport(new Object[]{currentRipper, str}, visitorLimitController, changeQuickRedirect, false, "c36046d7a5354e1c979b23d3a493170e", 4611686018427387904L, new Class[]{RipperModel.class, String.class}, Bundle.class)) {
                bundle = (Bundle) PatchProxy.accessDispatch(new Object[]{currentRipper, str}, visitorLimitController, changeQuickRedirect, false, "c36046d7a5354e1c979b23d3a493170e", new Class[]{RipperModel.class, String.class}, Bundle.class);
            } else if (currentRipper == null) {
                bundle = null;
            } else {
                // The core order data must already be stored under its class key; if it is absent,
                // the bundle is null and no request is sent.
                TravelTicketOrderCoreData travelTicketOrderCoreData = currentRipper.getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
                if (travelTicketOrderCoreData == null) {
                    bundle = null;
                } else {
                    // The contact is checked with false and each visitor with true as the second
                    // isShouldVerifyVisitor argument. The contact becomes commonVisitorInfo only
                    // if it passes.
                    CommonVisitorInfo commonVisitorInfo = CommonVisitorInfo.isShouldVerifyVisitor(travelTicketOrderCoreData.getOrderCoreSubmitData().getContacts(), false) ? new CommonVisitorInfo(travelTicketOrderCoreData.getOrderCoreSubmitData().getContacts()) : null;
                    ArrayList<CommonVisitorInfo> arrayList = new ArrayList<>();
                    List<TravelContacts> visitors = travelTicketOrderCoreData.getOrderCoreSubmitData().getVisitors();
                    if (visitors != null) {
                        // Null entries and visitors that fail the check are skipped, so the list
                        // can end up empty; a null visitor list also leaves it empty.
                        for (TravelContacts travelContacts : visitors) {
                            if (travelContacts != null && CommonVisitorInfo.isShouldVerifyVisitor(travelContacts, true)) {
                                arrayList.add(new CommonVisitorInfo(travelContacts));
                            }
                        }
                    }
                    // Example: no contact to verify and three visitors, none of which pass, give
                    // null and an empty list, so no request is sent. One passing visitor is enough
                    // to go on.
                    if (commonVisitorInfo == null && arrayList.size() == 0) {
                        bundle = null;
                    } else {
                        String travelDate = travelTicketOrderCoreData.getOrderCoreSubmitData().getTravelDate();
                        // A non-empty event date wins. For example, str "B" with a stored "A"
                        // sends "B", while a null or "" str sends "A".
                        if (!TextUtils.isEmpty(str)) {
                            travelDate = str;
                        }
                        // Combines the deal id, the calendar flag from the deal config, the chosen
                        // date, the quantity, the contact info (possibly null) and the visitor
                        // list (possibly empty).
                        bundle = VisitorLimitModel.createArguments(travelTicketOrderCoreData.getOrderCoreSubmitData().getDealId(), travelTicketOrderCoreData.getOrderDealConfigData().isCalendarType(), travelDate, travelTicketOrderCoreData.getOrderCoreSubmitData().getQuantity(), commonVisitorInfo, arrayList);
                    }
                }
            }
            if (bundle != null) {
                // Keyed by the response class; this method returns nothing and does not observe
                // the outcome.
                visitorLimitController.ripper.requestData(Event.getKey(VisitorContactsBuyLimitResponseData.class), bundle);
            }
        }
    }

    /**
     * Lets the anonymous BundleEvent listener reach the subject.
     */
    public static rx.subjects.PublishSubject getEventSubject(VisitorLimitController visitorLimitController) {
        return visitorLimitController.eventSubject;
    }

    /**
     * Lets the anonymous TicketStockInfo listener store the new BundleEvent.
     */
    public static RipperModel getRipper(VisitorLimitController visitorLimitController) {
        return visitorLimitController.ripper;
    }
}
