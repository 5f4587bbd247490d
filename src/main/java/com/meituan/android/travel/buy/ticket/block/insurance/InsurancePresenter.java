/*
 * Drives the insurance option of a ticket purchase page by keeping one InsuranceItemModel in step
 * with whiteboard events and user actions. The constructor fills in the timestamp and subtitle and
 * builds the product request. setBlock then posts that request model and registers every
 * subscription, so no event is handled before it runs. Booking-requirement data, stock dialogs and
 * calendar picks decide when requestProduct asks the whiteboard for InsuranceProductResponse data.
 * The response and any later Insurance choice or toggle action set the model's insurance and
 * enabled flag, and each such change is announced as an InsuranceSelectedEvent.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.buy.common.event.CalendarSelectedEvent;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.InsuranceSelectedEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.block.insurance.action.InsuranceAction;
import com.meituan.android.travel.buy.ticket.block.insurance.action.InsuranceSecondaryAction;
import com.meituan.android.travel.buy.ticket.block.insurance.viewmodel.InsuranceItemModel;
import com.meituan.android.travel.buy.ticket.block.insurance.viewmodel.InsuranceViewModel;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.model.InsuranceProductModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.android.travel.insurance.response.InsuranceProductResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Every public method and each subscriber first asks PatchProxy whether a replacement is
 * registered. If one is, the call goes to accessDispatch and the body below is skipped.
 */
public final class InsurancePresenter extends BasePresenter<BaseRipperView<InsuranceViewModel, InsurancePresenter>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This request is built once and reused for every product request. requestProduct only
     * overwrites its productType and token before each new request.
     */
    private InsuranceProductModel requestModel;

    /**
     * The timestamp and orderId are stored on the view's shared item model, so they must be set
     * here before setBlock posts the request or any handler reads them.
     */
    public InsurancePresenter(final Context context, final long timestamp, String orderId, BaseRipperView<InsuranceViewModel, InsurancePresenter> baseRipperView) {
        super(context, baseRipperView);
        if (PatchProxy.isSupport(new Object[]{context, new Long(timestamp), orderId, baseRipperView}, this, changeQuickRedirect, false, "474b68cf76df7f1c448b9d9aff8bd8c6", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, String.class, BaseRipperView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(timestamp), orderId, baseRipperView}, this, changeQuickRedirect, false, "474b68cf76df7f1c448b9d9aff8bd8c6", new Class[]{Context.class, Long.TYPE, String.class, BaseRipperView.class}, Void.TYPE);
            return;
        }
        // The request is keyed by InsuranceProductResponse, the same key that requestProduct later
        // passes to requestData and that the first subscription listens on.
        this.requestModel = new InsuranceProductModel(Event.getKey(InsuranceProductResponse.class), timestamp, context, null);
        getView().getModel().getValue().timestamp = timestamp;
        // orderId is kept as subtitle, and requestProduct later sends subtitle as the request
        // token.
        getView().getModel().getValue().subtitle = orderId;
    }

    @Override
    public final void setBlock(RipperBlock2 viewBlock) {
        if (PatchProxy.isSupport(new Object[]{viewBlock}, this, changeQuickRedirect, false, "934835951ad54669c25b17a8cbac234e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewBlock}, this, changeQuickRedirect, false, "934835951ad54669c25b17a8cbac234e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(viewBlock);
        // The request model is posted right after the block is attached and before the
        // subscriptions are registered.
        postModel(this.requestModel);
        subscribeType(InsuranceProductResponse.class, new Action1<InsuranceProductResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(InsuranceProductResponse insuranceProductResponse) {
                if (PatchProxy.isSupport(new Object[]{insuranceProductResponse}, this, changeQuickRedirect, false, "8f2703a9cc94075f0314e38997dd4188", 4611686018427387904L, new Class[]{InsuranceProductResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceProductResponse}, this, changeQuickRedirect, false, "8f2703a9cc94075f0314e38997dd4188", new Class[]{InsuranceProductResponse.class}, Void.TYPE);
                } else if (insuranceProductResponse != null && insuranceProductResponse.data != null && insuranceProductResponse.isSuccess()) {
                    InsuranceProductResponse.ResponseData responseData = insuranceProductResponse.data;
                    InsuranceItemModel value = InsurancePresenter.this.getView().getModel().getValue();
                    value.title = responseData.getTitle();
                    value.required = responseData.isCanSell();
                    value.enabled = responseData.isCanDefault();
                    value.count = responseData.getSize();
                    value.insurance = responseData.getDefaultPackage();
                    // status is only replaced by a positive persons size. A response reporting 0
                    // leaves the earlier status in place.
                    if (responseData.getPersonsSize() > 0) {
                        value.status = responseData.getPersonsSize();
                    }
                    // enabled, taken from isCanDefault, decides what is broadcast. When true, the
                    // default package and status go out. When false, a null insurance and count 0
                    // go out, so listeners treat insurance as unselected.
                    if (value.enabled) {
                        InsurancePresenter.this.postEvent(new InsuranceSelectedEvent(value.insurance, value.status));
                    } else {
                        InsurancePresenter.this.postEvent(new InsuranceSelectedEvent((Insurance) null, 0));
                    }
                }
            }
        });
        subscribeType(PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PrimaryZipResponseData primaryZipResponseData) {
                boolean travelDateRequired = true;
                if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "9424dbd99a82e4f2d07fc6e2c6bf87aa", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "9424dbd99a82e4f2d07fc6e2c6bf87aa", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    return;
                }
                InsuranceItemModel value = InsurancePresenter.this.getView().getModel().getValue();
                // When the booking-requirement data is missing or failed, products are requested
                // at once with the current description rather than waiting.
                if (primaryZipResponseData == null || primaryZipResponseData.bookRequireData == null || !primaryZipResponseData.bookRequireData.isSuccess()) {
                    requestProduct(InsurancePresenter.this, value.description);
                    return;
                }
                BookRequireResponseData.ResponseData responseData = primaryZipResponseData.bookRequireData.data;
                // A missing travelDate block leaves travelDateRequired true. Only an explicit
                // not-required flag clears it.
                if (responseData.travelDate != null && !responseData.travelDate.required) {
                    travelDateRequired = false;
                }
                // No request is made if any of these holds: the travel date is required and the
                // refund type is not REFUND_NO; order-level data is required and present; or
                // validDate is non-empty. For example, a null travelDate with refundType equal to
                // REFUND_NO's ordinal, orderLevelRequired false and an empty validDate falls
                // through to the request below.
                if ((travelDateRequired && responseData.refundType != BookRequireResponseData.RefundType.REFUND_NO.ordinal()) || ((responseData.orderLevelRequired && primaryZipResponseData.orderLevelData != null) || !TextUtils.isEmpty(responseData.validDate))) {
                    return;
                }
                requestProduct(InsurancePresenter.this, value.description);
            }
        });
        // This only mirrors the incoming enabled flag into checked. It does not change enabled or
        // post any selection event.
        subscribeType(CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CheckedChangeEvent checkedChangeEvent) {
                if (PatchProxy.isSupport(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "277cf2d8b2201395e4daa73a80fe9c2c", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "277cf2d8b2201395e4daa73a80fe9c2c", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                } else if (checkedChangeEvent != null) {
                    InsurancePresenter.this.getView().getModel().getValue().checked = checkedChangeEvent.enabled;
                }
            }
        });
        // An Insurance value posted on the whiteboard replaces the current choice. Receiving null
        // turns insurance off instead.
        subscribeType(Insurance.class, new Action1<Insurance>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Insurance insurance) {
                if (PatchProxy.isSupport(new Object[]{insurance}, this, changeQuickRedirect, false, "8f0ae105b8918283ea9f39a1dcec99bd", 4611686018427387904L, new Class[]{Insurance.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insurance}, this, changeQuickRedirect, false, "8f0ae105b8918283ea9f39a1dcec99bd", new Class[]{Insurance.class}, Void.TYPE);
                    return;
                }
                InsuranceViewModel model = InsurancePresenter.this.getView().getModel();
                // A non-null choice also switches enabled on and re-broadcasts it with the current
                // status.
                if (insurance != null) {
                    model.getValue().insurance = insurance;
                    model.getValue().enabled = true;
                    InsurancePresenter.this.postEvent(new InsuranceSelectedEvent(insurance, model.getValue().status));
                    return;
                }
                // The stored insurance is left untouched here, so a later InsuranceAction toggle
                // restores the previously held package.
                model.getValue().enabled = false;
                InsurancePresenter.this.postEvent(new InsuranceSelectedEvent((Insurance) null, 0));
            }
        });
        // A non-null index carried by a CloseEvent key is copied into the model. A null index is
        // ignored.
        subscribeKey(Event.getKey(CloseEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "1f26462837474799baf8ebc947329159", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "1f26462837474799baf8ebc947329159", new Class[]{Integer.class}, Void.TYPE);
                } else if (index != null) {
                    InsurancePresenter.this.getView().getModel().getValue().index = index.intValue();
                }
            }
        });
        // Stock info from a dialog event can trigger a product request, but only while the block
        // is still hidden.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, new Action1<TicketStockInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TicketStockInfo ticketStockInfo) {
                if (PatchProxy.isSupport(new Object[]{ticketStockInfo}, this, changeQuickRedirect, false, "f081868a77c9b214d628c7e6e651940f", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ticketStockInfo}, this, changeQuickRedirect, false, "f081868a77c9b214d628c7e6e651940f", new Class[]{TicketStockInfo.class}, Void.TYPE);
                    return;
                }
                InsuranceItemModel value = InsurancePresenter.this.getView().getModel().getValue();
                if (!value.visible && ticketStockInfo != null) {
                    // For available stock, the product is requested again with the unchanged
                    // description.
                    if (ticketStockInfo.available) {
                        requestProduct(InsurancePresenter.this, value.description);
                    } else if (!TextUtils.equals(value.description, ticketStockInfo.name)) {
                        value.description = ticketStockInfo.name;
                        requestProduct(InsurancePresenter.this, value.description);
                    }
                }
            }
        });
        // Once a date is picked the block is marked visible, which stops the stock handler above
        // from requesting products.
        subscribeType(CalendarSelectedEvent.class, new Action1<CalendarSelectedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CalendarSelectedEvent calendarSelectedEvent) {
                if (PatchProxy.isSupport(new Object[]{calendarSelectedEvent}, this, changeQuickRedirect, false, "5d348c740bd0cec6c2bfb6a5abde1d37", 4611686018427387904L, new Class[]{CalendarSelectedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{calendarSelectedEvent}, this, changeQuickRedirect, false, "5d348c740bd0cec6c2bfb6a5abde1d37", new Class[]{CalendarSelectedEvent.class}, Void.TYPE);
                } else {
                    InsurancePresenter.this.getView().getModel().getValue().visible = true;
                }
            }
        });
    }

    /**
     * Handles the block's own view actions. The two checks are separate ifs, not else-if, so each
     * message type is tested independently.
     */
    @Override
    public final void onEvent(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2be7b2fd55a9126ce9ebfb317c5c608f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2be7b2fd55a9126ce9ebfb317c5c608f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (message instanceof InsuranceSecondaryAction) {
            InsuranceItemModel value = getView().getModel().getValue();
            // The secondary action opens the insurance purchase screen with the model's timestamp,
            // description and subtitle. The current insurance is passed only while enabled;
            // otherwise null is passed.
            TravelHelper.startBuyInsurance((Activity) getContext(), 12, value.timestamp, value.description, value.subtitle, value.enabled ? value.insurance : null);
        }
        // The primary action makes the block visible and flips enabled. Each flip is broadcast, so
        // listeners always see the new state.
        if (message instanceof InsuranceAction) {
            InsuranceItemModel value = getView().getModel().getValue();
            value.visible = true;
            // Turning off posts a null insurance with count 0. Turning on re-posts the stored
            // insurance with the current status.
            if (value.enabled) {
                value.enabled = false;
                postEvent(new InsuranceSelectedEvent((Insurance) null, 0));
                return;
            }
            value.enabled = true;
            postEvent(new InsuranceSelectedEvent(value.insurance, value.status));
        }
    }

    /**
     * The presenter is passed explicitly, so the anonymous subscribers can call this static
     * method. The PatchProxy check uses that presenter as the receiver.
     */
    public static void requestProduct(InsurancePresenter insurancePresenter, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, insurancePresenter, changeQuickRedirect, false, "94ff181b9ca9d0589eed304ca94795e8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, insurancePresenter, changeQuickRedirect, false, "94ff181b9ca9d0589eed304ca94795e8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // productType is set from the given string, which callers take from the model's
        // description.
        insurancePresenter.requestModel.productType = str;
        // The token is re-read from subtitle on every call, so it follows any change made to the
        // model after construction.
        insurancePresenter.requestModel.token = insurancePresenter.getView().getModel().getValue().subtitle;
        // Only the key is sent. The whiteboard resolves it to the request model posted in
        // setBlock, and its answer arrives in the InsuranceProductResponse subscriber.
        insurancePresenter.resolveWhiteBoard().requestData(Event.getKey(InsuranceProductResponse.class));
    }
}
