/*
 * Shows the result of a combined payment for one order and tells the hosting activity which URL to
 * open next. newInstance stores the order ID in the arguments and the listener in a field.
 * onCreate reads the ID back and fetches the passport account. onActivityCreated builds a block
 * weaver over the layout's block container, puts a PayResultModel (order ID, source "mt", login
 * token) on its whiteboard, requests data under the CombinePayEvent key and subscribes to the
 * OrderPayResult that comes back. The later lifecycle callbacks pass through to the weaver once it
 * exists.
 */
package com.meituan.android.travel.pay.combine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.combine.event.CombinePayEvent;
import com.meituan.android.travel.pay.combine.model.PayResultModel;
import com.meituan.android.travel.pay.combine.weaver.CombinePayBlockCreator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class TravelCombinePayResultFragment extends TravelBaseRxDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only newInstance sets this; it is not in the arguments Bundle, so a fragment made any other
     * way has null here and the final URL callback is skipped.
     */
    private TravelCombinePayResultActivity.PayResultListener resultListener;
    /**
     * Stays 0 when there are no arguments or the "orderId" key is missing.
     */
    private long orderId;
    /**
     * May be null; the token sent with the request is then an empty string.
     */
    private PassportAccount passport;
    /**
     * Created in onActivityCreated, so it is null before that and each lifecycle forwarder checks
     * for null.
     */
    private BlockWeaver weaver;

    public TravelCombinePayResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "173e3ff32b9ed675692c810d58af6612", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "173e3ff32b9ed675692c810d58af6612", new Class[0], Void.TYPE);
        }
    }

    /**
     * The order ID goes into the arguments Bundle under "orderId", which onCreate reads back with
     * the same key.
     */
    public static TravelCombinePayResultFragment newInstance(long orderId, TravelCombinePayResultActivity.PayResultListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), listener}, null, changeQuickRedirect, true, "9d3c3dbabc0d61d36c72a20713cfa7d4", 4611686018427387904L, new Class[]{Long.TYPE, TravelCombinePayResultActivity.PayResultListener.class}, TravelCombinePayResultFragment.class)) {
            return (TravelCombinePayResultFragment) PatchProxy.accessDispatch(new Object[]{new Long(orderId), listener}, null, changeQuickRedirect, true, "9d3c3dbabc0d61d36c72a20713cfa7d4", new Class[]{Long.TYPE, TravelCombinePayResultActivity.PayResultListener.class}, TravelCombinePayResultFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        TravelCombinePayResultFragment fragment = new TravelCombinePayResultFragment();
        fragment.setArguments(bundle);
        fragment.resultListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5bfa3088f7989b0b3e1f1da568142d76", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5bfa3088f7989b0b3e1f1da568142d76", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.orderId = getArguments().getLong("orderId", 0);
        }
        this.passport = PassportManager.getAccount(getContext());
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "881dcea2b6da6912656ec62d0f2c027b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "881dcea2b6da6912656ec62d0f2c027b", new Class[0], View.class);
        }
        // Inflated with a null parent, so the layout's own root layout parameters are not applied
        // here.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_combine_pay_result, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2052b97d921e426bf1eb228b2cd58726", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2052b97d921e426bf1eb228b2cd58726", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // State 0 is set before the request starts; the subscriber below moves to 1 when a result
        // arrives or 2 when it is null.
        setState(0);
        // The weaver must be created and given the container before getWhiteBoard is used below.
        this.weaver = new CombinePayBlockCreator(getActivity(), getContext(), this.orderId);
        this.weaver.onCreate((LinearLayout) getView().findViewById(R.id.block_container), savedInstanceState);
        // The CombinePayEvent key is shared by the model, requestData and getObservable; if any
        // one uses a different key, the result never reaches this subscriber.
        PayResultModel model = new PayResultModel(Event.getKey(CombinePayEvent.class), null);
        String token = "";
        if (this.passport != null) {
            token = this.passport.getToken(getContext());
        }
        // Either the redirected setter runs or the three fields are assigned directly; both paths
        // give the model the same order ID, source and token.
        if (PatchProxy.isSupport(new Object[]{new Long(this.orderId), "mt", token}, model, PayResultModel.changeQuickRedirect, false, "481745e78d4b7df36b4da01c41ea8473", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(this.orderId), "mt", token}, model, PayResultModel.changeQuickRedirect, false, "481745e78d4b7df36b4da01c41ea8473", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            model.orderId = this.orderId;
            model.source = "mt";
            model.token = token;
        }
        // The model is placed on the whiteboard before requestData is called with the same key.
        this.weaver.getWhiteBoard().putModel(model);
        this.weaver.getWhiteBoard().requestData(Event.getKey(CombinePayEvent.class));
        // Only an Action1 for results is passed, so no error handler is given here.
        this.weaver.getWhiteBoard().getObservable(Event.getKey(CombinePayEvent.class), OrderPayResult.class, null).subscribe(new Action1<OrderPayResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(OrderPayResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "39c3ad8c150b460e488ea57d9fe13906", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "39c3ad8c150b460e488ea57d9fe13906", new Class[]{OrderPayResult.class}, Void.TYPE);
                    return;
                }
                if (result == null) {
                    TravelCombinePayResultFragment.this.setState(2);
                    return;
                }
                TravelCombinePayResultFragment.this.setState(1);
                String url = "";
                // Only the first button is read: an empty list or a null first entry leaves url as
                // "", even if a later button has a URL.
                if (!CollectionUtils2.isEmpty(result.getButtons()) && result.getButtons().get(0) != null) {
                    url = result.getButtons().get(0).getUrl();
                }
                // TextUtils.isEmpty treats a null URL like "", so the listener is called only when
                // it exists and the first button gives real text.
                if (TravelCombinePayResultFragment.this.resultListener != null && !TextUtils.isEmpty(url)) {
                    TravelCombinePayResultFragment.this.resultListener.onPayResult(url);
                }
            }
        });
    }

    /**
     * onStart and onResume call super first and then forward to the weaver, if it has been
     * created.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60f44f8490fc78873100dac5e63df4ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60f44f8490fc78873100dac5e63df4ba", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.weaver != null) {
            this.weaver.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfa2ed8b805c0bce4caf8daaa9e4bed5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfa2ed8b805c0bce4caf8daaa9e4bed5", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.weaver != null) {
            this.weaver.onResume();
        }
    }

    /**
     * onPause, onStop and onDestroy forward to the weaver before calling super, the reverse of the
     * start and resume order.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e14b8aed32f4ac185956a91148a2ad1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e14b8aed32f4ac185956a91148a2ad1", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "265bf98ac92d6211f4f3e5d0de544a0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "265bf98ac92d6211f4f3e5d0de544a0a", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ecc8721eeb7ce35f5a12e23e05efe89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ecc8721eeb7ce35f5a12e23e05efe89", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onDestroy();
        }
        super.onDestroy();
    }
}
