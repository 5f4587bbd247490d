/*
 * Drives a group-tour order screen. newInstance packs the deal, POI, booking date and promotion
 * source into arguments, which onCreate reads. onActivityCreated then builds a
 * GroupTourBuyProvider over the inflated root container, seeds its block helper with those values,
 * subscribes the nested Action1 handlers to event keys and starts the first order load. The block
 * helper is the shared state: code reads and writes values under Event.getKey keys or plain
 * strings such as "bookDate", and each network load is started by putModel followed by requestData
 * with a matching key. Lifecycle callbacks and activity results are routed into the provider and
 * helper. Most methods first ask PatchProxy for a redirect and, when one applies, run
 * accessDispatch instead of the local body.
 */
package com.meituan.android.travel.buy.grouptour;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.grouptour.controller.GroupTourOrderController;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitResult;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventRegistry;
import com.meituan.android.travel.buy.grouptour.event.GroupTourSubmitEvent;
import com.meituan.android.travel.buy.grouptour.event.OrderIdEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectedStateEvent;
import com.meituan.android.travel.buy.grouptour.event.SelectionEvent;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderInfoModel;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.buy.grouptour.network.model.TourPromotionModel;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.pay.GroupTourNewPayResultActivity;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelDateUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import rx.functions.Action1;

/**
 * Most state lives in the provider's block helper rather than in fields here. The fields below
 * hold launch arguments, account snapshots and the objects created in onActivityCreated. Nested
 * static handlers reach them through the static accessors that follow.
 */
public class GroupTourOrderFragment extends TravelBaseRxDetailFragment implements RipperBlock {

    /**
     * Redirect hook passed to the PatchProxy checks made by this class's own methods. When
     * isSupport reports a match, the local body is skipped and accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and read from the "dealId" argument. It is passed to the provider, the order
     * model, the controller, promotion requests and statistics maps.
     */
    long dealId;
    /**
     * Raw value from the "bookDate" argument. Consumers get it through
     * TravelDateUtils.ymdFormatter, so the helper's "bookDate" entry holds the formatted string,
     * not this long.
     */
    private long bookDate;
    private long poiId;
    private String promotionSource;
    /**
     * Captured in onCreate and re-read by refreshLoginState. SelectedStateAction passes it to
     * GroupTourOrderModel.setOrderParams when reloading the order.
     */
    private String userId;
    /**
     * Also captured in onCreate and refreshed by refreshLoginState. SelectedStateAction copies it
     * into the info model's channel when it is non-empty.
     */
    private String userToken;
    /**
     * Source of every login check here: handleOrderResult, refreshLoginState and SelectionAction
     * each call isLogin on it rather than caching the result.
     */
    PassportAccount passportService;
    private FingerprintManager fingerprintManager;
    /**
     * Built only after the provider exists, because its constructor takes the provider's block
     * helper.
     */
    private GroupTourOrderController controller;
    /**
     * Null until onActivityCreated. That is why lifecycle forwarding, refreshLoginState,
     * handleOrderResult's count seeding and onActivityResult all test it before use.
     */
    GroupTourBuyProvider blockManager;
    private ViewGroup rootContainer;
    /**
     * Replaced with a fresh instance by SelectedStateAction whenever a selected state arrives.
     * Each replacement is registered with putModel before it is requested.
     */
    private GroupTourOrderModel orderModel;
    /**
     * Starts at 1 from the constructor and is overwritten from the order bean in
     * handleOrderResult. A value of 2 changes the minimum adult and child counts and the
     * statistics event ids.
     */
    private int travelType;

    /**
     * Static accessors like this one let the nested static Action1 classes, which hold the
     * fragment only as this$0, read its fields.
     */
    public static GroupTourBuyProvider getBlockManager(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.blockManager;
    }

    /**
     * Returns the model it just stored, so a caller can assign and use it in one expression.
     */
    public static GroupTourOrderModel setOrderModel(GroupTourOrderFragment groupTourOrderFragment, GroupTourOrderModel groupTourOrderModel) {
        groupTourOrderFragment.orderModel = groupTourOrderModel;
        return groupTourOrderModel;
    }

    public static long getDealId(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.dealId;
    }

    public static String getUserId(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.userId;
    }

    public static GroupTourOrderModel getOrderModel(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.orderModel;
    }

    public static String getUserToken(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.userToken;
    }

    public static PassportAccount getPassportService(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.passportService;
    }

    public static FingerprintManager getFingerprintManager(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.fingerprintManager;
    }

    public static String getPromotionSource(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.promotionSource;
    }

    public static int getTravelType(GroupTourOrderFragment groupTourOrderFragment) {
        return groupTourOrderFragment.travelType;
    }

    /**
     * The default travelType of 1 applies until an order result supplies the real value.
     */
    public GroupTourOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d90a5c92688986c835eb36280490c9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d90a5c92688986c835eb36280490c9e", new Class[0], Void.TYPE);
        } else {
            this.travelType = 1;
        }
    }

    /**
     * The bundle keys written here must match the ones onCreate reads. A null promotionSource is
     * stored as null and later sent with promotion requests unchanged.
     */
    public static GroupTourOrderFragment newInstance(final long dealId, long poiId, long bookDate, String promotionSource) {
        GroupTourOrderFragment groupTourOrderFragment;
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId), new Long(bookDate), promotionSource}, null, changeQuickRedirect, true, "b86c5841694fc2c53138f705e534c406", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class}, GroupTourOrderFragment.class)) {
            groupTourOrderFragment = (GroupTourOrderFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId), new Long(bookDate), promotionSource}, null, changeQuickRedirect, true, "b86c5841694fc2c53138f705e534c406", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class}, GroupTourOrderFragment.class);
        } else {
            groupTourOrderFragment = new GroupTourOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("dealId", dealId);
            bundle.putLong("bookDate", bookDate);
            bundle.putString("promotionSource", promotionSource);
            bundle.putLong("poiId", poiId);
            groupTourOrderFragment.setArguments(bundle);
        }
        return groupTourOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f80f042a2702a751d269e074d5526db5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f80f042a2702a751d269e074d5526db5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Requires the arguments bundle from newInstance. getArguments returns null for a fragment
        // created any other way, and the next line would then throw. A missing long key reads as
        // 0.
        Bundle arguments = getArguments();
        this.dealId = arguments.getLong("dealId");
        this.bookDate = arguments.getLong("bookDate");
        this.promotionSource = arguments.getString("promotionSource");
        this.poiId = arguments.getLong("poiId");
        this.fingerprintManager = FingerprintManagerProvider.getInstance();
        // userId and userToken are a snapshot taken at creation. refreshLoginState updates them
        // after the provider exists.
        this.passportService = PassportManager.getInstance(getContext());
        this.userId = this.passportService.getUserId(getContext());
        this.userToken = this.passportService.getUserToken(getContext());
    }

    /**
     * Stores rootContainer as a side effect. onActivityCreated hands it to the provider, so this
     * view must be built before onActivityCreated runs.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "932d634295f923e3ee5d42d6fba5d3f8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "932d634295f923e3ee5d42d6fba5d3f8", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_group_tour_order, null);
        this.rootContainer = (ViewGroup) inflate.findViewById(R.id.group_tour_order_root_container);
        ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.buy_order_scroll_view);
        // Letting the ScrollView take focus ahead of its children, together with
        // requestFocusFromTouch in the listener, makes a tap on the scroll area move focus off any
        // child input field.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "0bdcaf076177994a2f628cf2c4a6f764", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    // OR-ing with false leaves the dispatched value unchanged.
                    return false | ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "0bdcaf076177994a2f628cf2c4a6f764", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                view.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // normally after taking focus.
                return false;
            }
        });
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1f67345882587b52144019d2609a6828", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1f67345882587b52144019d2609a6828", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Enters state 0 before any data is requested. SelectedStateAction sets the same state
        // when it starts a reload. handleOrderResult later moves to 1, 2 or 3.
        setState(0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4ae86582739c716b3ab5967b95a4bd0a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4ae86582739c716b3ab5967b95a4bd0a", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The provider receives the context through a WeakReference together with the deal id.
            // Its onCreate attaches blocks to the container stored by createContentView.
            this.blockManager = new GroupTourBuyProvider(new WeakReference(getContext()), dealId);
            this.blockManager.onCreate(this.rootContainer, bundle);
            // These seeded values are what the handlers read back. The "bookDate" entry is a
            // formatted String, which is the type SelectedStateAction and handleOrderResult
            // request with getValue.
            this.blockManager.getBlockHelper().putValue("dealId", Long.valueOf(this.dealId));
            this.blockManager.getBlockHelper().putValue("bookDate", TravelDateUtils.ymdFormatter.format(this.bookDate));
            this.blockManager.getBlockHelper().putValue("poiId", Long.valueOf(this.poiId));
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eccf0d8b1ef98811610413ed788b96c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eccf0d8b1ef98811610413ed788b96c6", new Class[0], Void.TYPE);
            } else {
                // All subscriptions are registered here, before the first requestData at the end
                // of this method. Each one binds a helper key, built from an event class, to one
                // nested handler.
                this.blockManager.getBlockHelper().getObservable(Event.getKey(SelectedStateEvent.class), SelectedStateEvent.class).subscribe(new SelectedStateAction(this));
                // Order results arrive on the OrderResult2 key, the same key the order model is
                // built with below.
                this.blockManager.getBlockHelper().getObservable(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class).subscribe(GroupTourOrderFragmentEventHandler.create(this));
                this.blockManager.getBlockHelper().getObservable(Event.getKey(CheckedChangeEvent.class), CheckedChangeEvent.class).subscribe(new CheckedChangeAction(this));
                this.blockManager.getBlockHelper().getObservable(Event.getKey(TravelGroupTourBuyOrderPromotionResponseData.class), TravelGroupTourBuyOrderPromotionResponseData.class).subscribe(new PromotionResponseAction(this));
                this.blockManager.getBlockHelper().getObservable(Event.getKey(KeyEvent2.class), KeyEvent2.class).subscribe(new ToastAction(this));
                this.blockManager.getBlockHelper().getObservable(Event.getKey(SelectionEvent.class), SelectionEvent.class).subscribe(new SelectionAction(this));
                this.blockManager.getBlockHelper().getObservable(Event.getKey(OrderIdEvent.class), OrderIdEvent.class).subscribe(new OrderIdAction(this));
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "497f9fee6ef06e482119b4dc48765363", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "497f9fee6ef06e482119b4dc48765363", new Class[0], Void.TYPE);
            } else {
                // The model is keyed by Event.getKey(OrderResult2.class). The requestData call at
                // the end of this method must use that same key to reach it.
                this.orderModel = new GroupTourOrderModel(Event.getKey(GroupTourOrderModel.OrderResult2.class), getContext(), null);
                this.orderModel.setOrderParams(this.dealId, TravelDateUtils.ymdFormatter.format(this.bookDate), this.userId);
                this.blockManager.getBlockHelper().putModel(this.orderModel);
            }
        }
        // Formats bookDate the same way the helper seed does, so the controller and the blocks see
        // the same date string.
        this.controller = new GroupTourOrderController(getActivity(), this.dealId, TravelDateUtils.ymdFormatter.format(this.bookDate), this.blockManager.getBlockHelper(), this);
        // Runs once the provider exists, so the null guard inside passes. It publishes the current
        // login flag as a CheckedChangeEvent.
        refreshLoginState();
        // Starts the first order load. Its result is published on the OrderResult2 key subscribed
        // above.
        this.blockManager.getBlockHelper().requestData(Event.getKey(GroupTourOrderModel.OrderResult2.class));
    }

    /**
     * Static entry that takes the fragment explicitly. It maps an order result to a screen state
     * and, on success, stores travelType, seeds the visitor selection and may log a page view.
     */
    public static void handleOrderResult(GroupTourOrderFragment groupTourOrderFragment, GroupTourOrderModel.OrderResult2 orderResult2) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderFragment, orderResult2}, null, changeQuickRedirect, true, "ca1f2cbccc322b86818a6e6a999e0727", 4611686018427387904L, new Class[]{GroupTourOrderFragment.class, GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderFragment, orderResult2}, null, changeQuickRedirect, true, "ca1f2cbccc322b86818a6e6a999e0727", new Class[]{GroupTourOrderFragment.class, GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{orderResult2}, groupTourOrderFragment, changeQuickRedirect, false, "dcbcb86eeff9f5d69c160d25ac3223db", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderResult2}, groupTourOrderFragment, changeQuickRedirect, false, "dcbcb86eeff9f5d69c160d25ac3223db", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
        } else if (groupTourOrderFragment.isAdded() && !groupTourOrderFragment.isDetached()) {
            // Outcomes: null → generic dialog and state 3. failed → exception message (or the
            // generic text when it is missing or empty) and state 2. Not complete → generic dialog
            // and state 3. Otherwise state 1.
            if (orderResult2 == null) {
                groupTourOrderFragment.showErrorDialog("好像出错了，稍后再试吧");
                groupTourOrderFragment.setState(3);
            } else if (orderResult2.failed) {
                if (orderResult2.exception == null || TextUtils.isEmpty(orderResult2.exception.getMessage())) {
                    groupTourOrderFragment.showErrorDialog("好像出错了，稍后再试吧");
                } else {
                    groupTourOrderFragment.showErrorDialog(orderResult2.exception.getMessage());
                }
                groupTourOrderFragment.setState(2);
            } else if (!orderResult2.isComplete()) {
                groupTourOrderFragment.showErrorDialog("好像出错了，稍后再试吧");
                groupTourOrderFragment.setState(3);
            } else {
                groupTourOrderFragment.setState(1);
                // With a complete result but no orderBean, state 1 is set and nothing else
                // happens. travelType keeps its previous value.
                if (orderResult2.orderBean != null) {
                    groupTourOrderFragment.travelType = orderResult2.orderBean.getTravelType();
                    if (PatchProxy.isSupport(new Object[0], groupTourOrderFragment, changeQuickRedirect, false, "e2d9afe7515d4122825a7048d1847daf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], groupTourOrderFragment, changeQuickRedirect, false, "e2d9afe7515d4122825a7048d1847daf", new Class[0], Void.TYPE);
                    } else if (groupTourOrderFragment.blockManager != null) {
                        RipperModel model = groupTourOrderFragment.blockManager.getBlockHelper();
                        boolean isLogin = groupTourOrderFragment.passportService.isLogin(groupTourOrderFragment.getContext());
                        int minChildCount = 0;
                        // For travelType 2 the floors are 0 adults and 1 child. For any other type
                        // they are 1 adult and 0 children.
                        int minAdultCount = groupTourOrderFragment.travelType == 2 ? 0 : 1;
                        if (groupTourOrderFragment.travelType == 2) {
                            minChildCount = 1;
                        }
                        // The selection, and with it the promotion request in SelectionAction, is
                        // published only for a logged-in user. Otherwise the helper's counts are
                        // left alone.
                        if (isLogin) {
                            int intValue;
                            int intValue2;
                            String date;
                            String str = "adultCount";
                            // Missing counts in the helper fall back to the floors. getValue is
                            // called twice per key, once to test for null and once to read.
                            if (model.getValue(str, Integer.class) == null) {
                                intValue = minAdultCount;
                            } else {
                                intValue = model.getValue(str, Integer.class).intValue();
                            }
                            String str2 = "childCount";
                            if (model.getValue(str2, Integer.class) == null) {
                                intValue2 = minChildCount;
                            } else {
                                intValue2 = model.getValue(str2, Integer.class).intValue();
                            }
                            // Prefers the helper's formatted "bookDate" and formats the launch
                            // value only when the helper has none.
                            if (model.getValue("bookDate", String.class) == null) {
                                date = TravelDateUtils.ymdFormatter.format(groupTourOrderFragment.bookDate);
                            } else {
                                date = model.getValue("bookDate", String.class);
                            }
                            // Raises each count to its floor. Example: travelType 2 with
                            // adultCount absent and childCount 0 gives 0 → 0 adults and 0 → 1
                            // child. travelType 1 with adultCount 0 gives 1 adult.
                            model.putValue(Event.getKey(SelectionEvent.class), new SelectionEvent(intValue < minAdultCount ? minAdultCount : intValue, intValue2 < minChildCount ? minChildCount : intValue2, date));
                        }
                    }
                    int i2 = groupTourOrderFragment.travelType;
                    if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, groupTourOrderFragment, changeQuickRedirect, false, "713ea84fa4ae055e8117b08ccf89b1bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, groupTourOrderFragment, changeQuickRedirect, false, "713ea84fa4ae055e8117b08ccf89b1bf", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (i2 == 2) {
                        String generatePageInfoKey = AppUtil.generatePageInfoKey(groupTourOrderFragment);
                        Map hashMap = new HashMap();
                        try {
                            hashMap.put("deal_id", Long.valueOf(groupTourOrderFragment.dealId));
                            Statistics.getChannel("travel").writePageView(generatePageInfoKey, "createorder_travel_all_paternity", hashMap);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog with a message and a single "确认" (confirm) button. Its click listener is
     * created by GroupTourOrderDialogClickListener from this fragment.
     */
    private void showErrorDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "b064f24e43496f80bd784e2350fccba2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b064f24e43496f80bd784e2350fccba2", new Class[]{String.class}, Void.TYPE);
        } else {
            DialogUtils2.showDialog(getActivity(), null, str, 0, "", "确认", null, GroupTourOrderDialogClickListener.create(this));
        }
    }

    /**
     * Dismisses the dialog and then finishes the host activity, so confirming the dialog leaves
     * the order screen. The int argument is not used.
     */
    public static void finishOnConfirm(GroupTourOrderFragment groupTourOrderFragment, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderFragment, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "2ba6af9be16823711397b8d2bfec7ac9", 4611686018427387904L, new Class[]{GroupTourOrderFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderFragment, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "2ba6af9be16823711397b8d2bfec7ac9", new Class[]{GroupTourOrderFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        groupTourOrderFragment.getActivity().finish();
    }

    /**
     * Refreshes the cached account fields from passportService and republishes the login flag.
     * Before the provider exists it does nothing, and the fields keep their onCreate values.
     */
    public final void refreshLoginState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3683a63f23f9772be22fd7bd7e0be68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3683a63f23f9772be22fd7bd7e0be68", new Class[0], Void.TYPE);
        } else if (this.blockManager != null) {
            RipperModel model = this.blockManager.getBlockHelper();
            boolean isLogin = this.passportService.isLogin(getContext());
            this.userId = this.passportService.getUserId(getContext());
            this.userToken = this.passportService.getUserToken(getContext());
            model.putValue(Event.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(isLogin));
        }
    }

    /**
     * Adds nothing beyond the redirect check and the superclass call.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ed9771e063514454d81d316afdf2e859", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ed9771e063514454d81d316afdf2e859", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
    }

    /**
     * Forwards start to the provider. It is skipped while blockManager is still null, which is the
     * case until onActivityCreated.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5ba6dc455db4226ad9fb2f6d1269cc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5ba6dc455db4226ad9fb2f6d1269cc1", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.blockManager != null) {
            this.blockManager.onStart();
        }
    }

    /**
     * Forwards resume to the provider, with the same null guard as onStart.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a75a12538b1d4c78723c4025b3b19fcb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a75a12538b1d4c78723c4025b3b19fcb", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.blockManager != null) {
            this.blockManager.onResume();
        }
    }

    /**
     * Forwards pause to the provider when it exists.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46d6e44782de5a8f2d831567217b3d55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46d6e44782de5a8f2d831567217b3d55", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.blockManager != null) {
            this.blockManager.onPause();
        }
    }

    /**
     * Forwards stop to the provider when it exists.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398a2a7cf48f9b6768027f35e7d6c246", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398a2a7cf48f9b6768027f35e7d6c246", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.blockManager != null) {
            this.blockManager.onStop();
        }
    }

    /**
     * Forwards destroy to the provider after the superclass call, when the provider was ever
     * created.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c29af1790a139d368427eeb011e4047", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c29af1790a139d368427eeb011e4047", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.blockManager != null) {
            this.blockManager.onDestroy();
        }
    }

    /**
     * VisitorUtils gets the first look at each result. A true return means it consumed the result,
     * and the request-code switch is skipped. A result before the provider exists is ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "dd403728d54ee072716b05ffafd7b7b8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "dd403728d54ee072716b05ffafd7b7b8", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (this.blockManager != null && !VisitorUtils.handleActivityResult(i, i2, intent, this.blockManager.getBlockHelper())) {
            switch (i) {
                case 4:
                    // -1 is Activity.RESULT_OK. Any other result for request 4 publishes nothing.
                    if (-1 == i2) {
                        // An empty or missing "voucher" extra leaves voucher null. Null is still
                        // stored under the GroupTourSubmitEvent key, so listeners see a cleared
                        // voucher rather than no event.
                        String stringExtra = intent.getStringExtra("voucher");
                        Voucher voucher = null;
                        if (!TextUtils.isEmpty(stringExtra)) {
                            // Parses the voucher JSON through the Gson instance returned by
                            // TravelGsonHelper.
                            voucher = TravelGsonHelper.getGsonProvider().get().fromJson(stringExtra, Voucher.class);
                            if (voucher != null) {
                                voucher.setValue(voucher.getValue());
                            }
                        }
                        this.blockManager.getBlockHelper().putValue(Event.getKey(GroupTourSubmitEvent.class), voucher);
                        return;
                    }
                    return;
                case 11:
                    // Request 11 needs the submit result stored in the helper's core data. If the
                    // core data or its orderSubmitResult is missing, the result is ignored
                    // whatever its code.
                    GroupTourOrderCoreData groupTourOrderCoreData = this.blockManager.getBlockHelper().getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
                    if (groupTourOrderCoreData != null) {
                        GroupTourOrderSubmitResult groupTourOrderSubmitResult = groupTourOrderCoreData.orderSubmitResult;
                        if (groupTourOrderSubmitResult != null) {
                            long j = groupTourOrderSubmitResult.orderId;
                            if (-1 == i2) {
                                // On RESULT_OK, opens the pay result screen for the stored order
                                // id and closes this one.
                                GroupTourNewPayResultActivity.start(getActivity(), j, null);
                                getActivity().finish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 14:
                    // Request 14 continues only on RESULT_OK.
                    if (-1 != i2) {
                        return;
                    }
                    if (PatchProxy.isSupport(new Object[]{intent, ContactsClickEvent.class}, this, changeQuickRedirect, false, "123711235cbfeff73f589a95a3b99e50", 4611686018427387904L, new Class[]{Intent.class, Class.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{intent, ContactsClickEvent.class}, this, changeQuickRedirect, false, "123711235cbfeff73f589a95a3b99e50", new Class[]{Intent.class, Class.class}, Void.TYPE);
                        return;
                    } else {
                        // Reading the picked contact needs READ_CONTACTS. The callback carries the
                        // result intent and the ContactsClickEvent class, whose key receives the
                        // extracted value.
                        PermissionHelper.requestPermission(getContext().getApplicationContext(), "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new ContactPermissionCallback(this, intent, ContactsClickEvent.class));
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Returns 0 when the core data or its submit data is absent. Otherwise it converts the submit
     * data's travelDate string with TravelDateUtils.parseToMillis. The provider must already
     * exist.
     */
    public final long getTravelDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "011a35114e7e5782d337ff413915ce38", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "011a35114e7e5782d337ff413915ce38", new Class[0], Long.TYPE)).longValue();
        }
        GroupTourOrderCoreData groupTourOrderCoreData = this.blockManager.getBlockHelper().getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
        if (groupTourOrderCoreData == null) {
            return 0;
        }
        GroupTourOrderSubmitData groupTourOrderSubmitData = groupTourOrderCoreData.orderSubmitData;
        return groupTourOrderSubmitData == null ? 0 : TravelDateUtils.parseToMillis(groupTourOrderSubmitData.travelDate);
    }

    /**
     * Returns 0.0f when the core data or its submit data is absent. Otherwise it returns the
     * stored adult unit price. The provider must already exist.
     */
    public final float getAdultPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "342257eb925d44f2e8279f05fa685880", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "342257eb925d44f2e8279f05fa685880", new Class[0], Float.TYPE)).floatValue();
        }
        GroupTourOrderCoreData groupTourOrderCoreData = this.blockManager.getBlockHelper().getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
        if (groupTourOrderCoreData == null) {
            return 0.0f;
        }
        GroupTourOrderSubmitData groupTourOrderSubmitData = groupTourOrderCoreData.orderSubmitData;
        return groupTourOrderSubmitData == null ? 0.0f : groupTourOrderSubmitData.adultUnitPrice;
    }

    /**
     * Starts a reload when the selected state changes. Null or unselected events load the info
     * model, selected events rebuild the order model, and both paths set state 0.
     */
    public static final class SelectedStateAction implements Action1<SelectedStateEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;

        public SelectedStateAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(SelectedStateEvent selectedStateEvent) {
            GroupTourOrderInfoModel groupTourOrderInfoModel;
            if (PatchProxy.isSupport(new Object[]{selectedStateEvent}, this, changeQuickRedirect, false, "23b472b1c7969f5f8934ecfabd68bda3", 4611686018427387904L, new Class[]{SelectedStateEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectedStateEvent}, this, changeQuickRedirect, false, "23b472b1c7969f5f8934ecfabd68bda3", new Class[]{SelectedStateEvent.class}, Void.TYPE);
                return;
            }
            // Reads the formatted date seeded in onActivityCreated. Both branches send this same
            // string.
            String bookDate = GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().getValue("bookDate", String.class);
            // A null event takes the unselected branch, so this handler never dereferences a null
            // event.
            if (selectedStateEvent == null || !selectedStateEvent.selected) {
                // The info model's key "BaseInfoModelKey" must match the requestData call below,
                // or the load does not reach it.
                GroupTourOrderInfoModel createdModel = new GroupTourOrderInfoModel("BaseInfoModelKey", null, GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper());
                long dealId = GroupTourOrderFragment.getDealId(this.this$0);
                if (PatchProxy.isSupport(new Object[]{new Long(dealId), bookDate}, createdModel, GroupTourOrderInfoModel.changeQuickRedirect, false, "01e661fec37c31fc351b8ea99142ee73", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                    groupTourOrderInfoModel = createdModel;
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId), bookDate}, createdModel, GroupTourOrderInfoModel.changeQuickRedirect, false, "01e661fec37c31fc351b8ea99142ee73", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                } else {
                    // In the direct path, the deal id goes into orderId and the formatted date
                    // into orderKey.
                    createdModel.orderId = dealId;
                    createdModel.orderKey = bookDate;
                    groupTourOrderInfoModel = createdModel;
                }
                // An empty or null token leaves channel unset rather than storing an empty value.
                if (!TextUtils.isEmpty(GroupTourOrderFragment.getUserToken(this.this$0))) {
                    groupTourOrderInfoModel.channel = GroupTourOrderFragment.getUserToken(this.this$0);
                }
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(groupTourOrderInfoModel);
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData("BaseInfoModelKey");
            } else {
                String orderResultKey = Event.getKey(GroupTourOrderModel.OrderResult2.class);
                // Swaps in a new order model on the OrderResult2 key, so the next result reaches
                // the same subscriber that handled the first load.
                GroupTourOrderFragment.setOrderModel(this.this$0, new GroupTourOrderModel(orderResultKey, this.this$0.getContext(), null));
                // Uses the current userId, which reflects the most recent refreshLoginState call.
                GroupTourOrderFragment.getOrderModel(this.this$0).setOrderParams(GroupTourOrderFragment.getDealId(this.this$0), bookDate, GroupTourOrderFragment.getUserId(this.this$0));
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(GroupTourOrderFragment.getOrderModel(this.this$0));
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData(Event.getKey(GroupTourOrderModel.OrderResult2.class));
            }
            // Runs after either branch, so both kinds of reload start from state 0.
            this.this$0.setState(0);
        }
    }

    /**
     * Holds the fragment reference. Its call method has an empty body.
     */
    public static final class CheckedChangeAction implements Action1<CheckedChangeEvent> {
        public final GroupTourOrderFragment this$0;

        public CheckedChangeAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(CheckedChangeEvent checkedChangeEvent) {
        }
    }

    /**
     * Subscribed to the same response-class key that SelectionAction gives both TourPromotionModel
     * and requestData.
     */
    public static final class PromotionResponseAction implements Action1<TravelGroupTourBuyOrderPromotionResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;

        public PromotionResponseAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(TravelGroupTourBuyOrderPromotionResponseData travelGroupTourBuyOrderPromotionResponseData) {
            if (PatchProxy.isSupport(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "d97cf143b49197c032deafa64c0444dd", 4611686018427387904L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "d97cf143b49197c032deafa64c0444dd", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE);
            } else {
                // Stored under the GroupTourEventRegistry key, not the response class key that
                // SelectionAction loads with. Readers of the registry key therefore see each
                // response.
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue(Event.getKey(GroupTourEventRegistry.class), travelGroupTourBuyOrderPromotionResponseData);
            }
        }
    }

    /**
     * Shows the event's key text as a toast, using a boolean flag of true.
     */
    public static final class ToastAction implements Action1<KeyEvent2> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;

        public ToastAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(KeyEvent2 toastEvent) {
            if (PatchProxy.isSupport(new Object[]{toastEvent}, this, changeQuickRedirect, false, "06600303446c4d67bc716de1a10274f0", 4611686018427387904L, new Class[]{KeyEvent2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{toastEvent}, this, changeQuickRedirect, false, "06600303446c4d67bc716de1a10274f0", new Class[]{KeyEvent2.class}, Void.TYPE);
            } else if (this.this$0.getContext() instanceof Activity) {
                TravelCompatUtils.showToast((Activity) this.this$0.getContext(), toastEvent.key, true);
            }
        }
    }

    /**
     * Loads promotions for a visitor selection. Events that arrive while logged out are ignored.
     * The flow is: build the model with the current token and user id, record the last promotion
     * key, fill the request fields, then register and request.
     */
    public static final class SelectionAction implements Action1<SelectionEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;

        public SelectionAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(SelectionEvent selectionEvent) {
            if (PatchProxy.isSupport(new Object[]{selectionEvent}, this, changeQuickRedirect, false, "643b41af8160156dafc0e8f40af6cc97", 4611686018427387904L, new Class[]{SelectionEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectionEvent}, this, changeQuickRedirect, false, "643b41af8160156dafc0e8f40af6cc97", new Class[]{SelectionEvent.class}, Void.TYPE);
            } else if (GroupTourOrderFragment.getPassportService(this.this$0).isLogin(this.this$0.getContext())) {
                String key = Event.getKey(TravelGroupTourBuyOrderPromotionResponseData.class);
                // Token and user id are read fresh from passportService here, not from the
                // fragment's cached userId and userToken fields.
                String token = GroupTourOrderFragment.getPassportService(this.this$0).getToken(this.this$0.getContext());
                String userId = GroupTourOrderFragment.getPassportService(this.this$0).getUserId(this.this$0.getContext());
                TourPromotionModel tourPromotionModel = new TourPromotionModel(key, null, userId, token);
                int position = selectionEvent.position;
                int type = selectionEvent.type;
                String text = selectionEvent.text;
                // Combines position and type with a false flag through joinParams. It is stored as
                // "lastPromotionKey" before the request starts, so the key is already present when
                // a response arrives.
                String joinParams = TravelGroupTourBuyOrderPromotionResponseData.joinParams(position, type, false);
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue("lastPromotionKey", joinParams);
                long dealId = GroupTourOrderFragment.getDealId(this.this$0);
                // Adds a fresh device fingerprint to each promotion request.
                String fingerprint = GroupTourOrderFragment.getFingerprintManager(this.this$0).fingerprint();
                String promotionSource = GroupTourOrderFragment.getPromotionSource(this.this$0);
                if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Integer(position), new Integer(type), text, fingerprint, promotionSource}, tourPromotionModel, TourPromotionModel.changeQuickRedirect, false, "86daa90cd91060d70c16564c52bbb20c", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Integer(position), new Integer(type), text, fingerprint, promotionSource}, tourPromotionModel, TourPromotionModel.changeQuickRedirect, false, "86daa90cd91060d70c16564c52bbb20c", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
                } else {
                    // The event's position, type and text fields are sent as adultCount,
                    // childCount and travelDate, in that order.
                    tourPromotionModel.dealId = dealId;
                    tourPromotionModel.adultCount = position;
                    tourPromotionModel.childCount = type;
                    tourPromotionModel.travelDate = text;
                    tourPromotionModel.fingerprint = fingerprint;
                    tourPromotionModel.promotionSource = promotionSource;
                }
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(tourPromotionModel);
                // Uses the same key the model was built with, so this request reaches that model.
                GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData(key);
            }
        }
    }

    /**
     * Logs a business-order statistics event once an order id is published. A null event logs
     * nothing.
     */
    public static final class OrderIdAction implements Action1<OrderIdEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;

        public OrderIdAction(GroupTourOrderFragment groupTourOrderFragment) {
            this.this$0 = groupTourOrderFragment;
        }

        public final void call(OrderIdEvent orderIdEvent) {
            Map hashMap;
            if (PatchProxy.isSupport(new Object[]{orderIdEvent}, this, changeQuickRedirect, false, "f5955ae1708823b1ed3c552c4ec5ce73", 4611686018427387904L, new Class[]{OrderIdEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderIdEvent}, this, changeQuickRedirect, false, "f5955ae1708823b1ed3c552c4ec5ce73", new Class[]{OrderIdEvent.class}, Void.TYPE);
            } else if (orderIdEvent == null) {
            } else {
                // The page key is generated from the host activity. handleOrderResult generates
                // its page-view key from the fragment itself.
                String generatePageInfoKey = AppUtil.generatePageInfoKey(this.this$0.getActivity());
                // travelType 2 logs one event id with the same page name handleOrderResult uses
                // for its page view. Every other travel type logs a different event id without a
                // page name.
                if (GroupTourOrderFragment.getTravelType(this.this$0) == 2) {
                    hashMap = new HashMap();
                    hashMap.put("deal_id", GroupTourOrderFragment.getDealId(this.this$0));
                    hashMap.put("order_id", orderIdEvent.orderId);
                    Statistics.getChannel("travel").writeBizOrder(generatePageInfoKey, "b_ohbsjrn6", hashMap, "createorder_travel_all_paternity");
                    return;
                }
                hashMap = new HashMap();
                hashMap.put("deal_id", GroupTourOrderFragment.getDealId(this.this$0));
                hashMap.put("order_id", orderIdEvent.orderId);
                Statistics.getChannel("travel").writeBizOrder(generatePageInfoKey, "b_mbo51pao", hashMap);
            }
        }
    }

    /**
     * Completes the contact pick from request 14 once READ_CONTACTS is settled. val$b is that
     * result intent and val$c is the event class whose key receives the contact value.
     */
    public static final class ContactPermissionCallback implements PermissionHelper.PermissionCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupTourOrderFragment this$0;
        public final Intent val$b;
        public final Class val$c;

        public ContactPermissionCallback(GroupTourOrderFragment groupTourOrderFragment, Intent intent, Class cls) {
            this.this$0 = groupTourOrderFragment;
            this.val$b = intent;
            this.val$c = cls;
        }

        @Override
        public final void onGranted() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8233e1c0022b14ded8fa3a211dccbb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8233e1c0022b14ded8fa3a211dccbb3", new Class[0], Void.TYPE);
                return;
            }
            // Looks up the picked contact from the intent's data URI through the content resolver.
            // TravelContactsBuilder then extracts the value to store.
            ContactUtils.ContactInfo contact = ContactUtils.getContact(this.this$0.getContext().getContentResolver(), this.val$b.getData());
            String queryValue = TravelContactsBuilder.queryValue(this.this$0.getContext().getContentResolver(), contact);
            // An empty value shows a read-failure toast when an activity is still attached, and
            // stores nothing.
            if (TextUtils.isEmpty(queryValue)) {
                if (this.this$0.getActivity() != null) {
                    TravelCompatUtils.showToast(this.this$0.getActivity(), this.this$0.getString(R.string.trip_travel__mobile_read_fail_tip), false);
                }
                return;
            }
            // The value is stored under the key of the event class captured at construction, which
            // onActivityResult sets to ContactsClickEvent.
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue(Event.getKey(this.val$c), queryValue);
        }

        @Override
        public final void onDenied() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "343ca3c365e950573e072230ae585103", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "343ca3c365e950573e072230ae585103", new Class[0], Void.TYPE);
            } else {
                MessageActivity.start(this.this$0.getActivity(), this.this$0.getString(R.string.trip_travel__contacts_tips_title), this.this$0.getString(R.string.trip_travel__contacts_tips_message));
            }
        }
    }
}
