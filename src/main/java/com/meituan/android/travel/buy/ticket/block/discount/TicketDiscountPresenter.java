/*
 * Drives the ticket discount block. It caches promotion data per ticket count, picks the entries
 * for the current count, and writes them with a total price into the block's
 * TravelNewTicketDiscountBean. Listeners registered in setBlock update the count, the count
 * bounds, the travel date, the login state and the chosen voucher, and most of them end in
 * updateSelection. When the current count has no cached data, updateSelection requests a small
 * count range through an RxJava chain built from PromotionRequestMapper and RequestValidityMapper.
 * Successful responses merge into the maps and call updateSelection again. setBlock must run
 * first, since it posts the request model and registers every listener.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.IndexChangedEvent;
import com.meituan.android.travel.buy.common.event.LoginSuccessEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticket.block.discount.action.MagicCardAction;
import com.meituan.android.travel.buy.ticket.block.discount.bean.MagicCardItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.TravelNewTicketDiscountBean;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.model.PromotionModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.voucher.newlist.TravelVoucherListActivity;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public class TicketDiscountPresenter extends BasePresenter<DiscountBlock2> implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long dealId;
    private String promotionSource;
    /**
     * Created with the PromotionResponseData key. run and sendPromotionRequest put the request to
     * send into its requestData before asking the whiteboard for that key.
     */
    private PromotionModel requestModel;
    /**
     * Name from the last distinct TicketStockInfo. A change clears the caches and bounds, and
     * fillRequestData copies it into each request.
     */
    public String travelDate;
    /**
     * Current count, -1 until a CloseEvent value arrives. It selects the map key, so 3 reads
     * entries under "3", and it multiplies the sell price.
     */
    private int ticketCount;
    /**
     * Count limits from IndexChangedEvent. They are -1 when unset or after a travel date change,
     * and they clamp the request range in updateSelection.
     */
    private int minCount;
    private int maxCount;
    /**
     * Read only by run, which sends it only when isValid passes and the user is logged in.
     */
    private PromotionRequestData requestData;
    /**
     * The four promotion caches are keyed by the count as a decimal string. They are filled from
     * responses and cleared on login and on a travel date change.
     */
    public Map<String, List<PromotionResponseData.Promotion>> fullPromotionMap;
    public Map<String, VoucherInfoData> magicCardMap;
    public Map<String, List<PromotionResponseData.Promotion>> rebatePromotionMap;
    public Map<String, List<PromotionResponseData.Promotion>> cashBackPromotionMap;
    /**
     * Every count covered by a successful response. updateSelection trusts the maps only for
     * counts in this set.
     */
    public Set<Integer> availableCounts;

    public TicketDiscountPresenter(Context context, long dealId, String promotionSource, DiscountBlock2 view) {
        super(context, view);
        // When the constructor is dispatched to a patch, it returns before the -1 defaults and the
        // maps below are set.
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(dealId), promotionSource, view}, this, changeQuickRedirect, false, "50fa6705751f181b44ec3359173cb658", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, String.class, DiscountBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(dealId), promotionSource, view}, this, changeQuickRedirect, false, "50fa6705751f181b44ec3359173cb658", new Class[]{Context.class, Long.TYPE, String.class, DiscountBlock2.class}, Void.TYPE);
            return;
        }
        // -1 marks the count and both bounds as unknown. While both bounds stay -1,
        // updateSelection requests nothing.
        this.ticketCount = -1;
        this.minCount = -1;
        this.maxCount = -1;
        this.requestData = new PromotionRequestData();
        this.dealId = dealId;
        this.promotionSource = promotionSource;
        this.requestModel = new PromotionModel(Event.getKey(PromotionResponseData.class), context, null);
        this.fullPromotionMap = new HashMap<>();
        this.magicCardMap = new HashMap<>();
        this.rebatePromotionMap = new HashMap<>();
        this.cashBackPromotionMap = new HashMap<>();
        this.availableCounts = new HashSet<>();
    }

    /**
     * Registers all listeners. The model captured below is shared with the CheckedChangeEvent
     * listener, which is why it is final.
     */
    @Override
    public final void setBlock(RipperBlock2 view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9e88cb7a2a54fb9b13f14eee506f5d12", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9e88cb7a2a54fb9b13f14eee506f5d12", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(view);
        final DiscountModel model = (DiscountModel) getView().getModel();
        PromotionModel promotionModel = this.requestModel;
        // Fixed values set on the request model before it is posted. Later code changes only its
        // requestData.
        promotionModel.promotionCode = "mt";
        promotionModel.extraParam = "android";
        (model.getValue()).dealId = this.dealId;
        // Posts the request model built with the PromotionResponseData key, which later whiteboard
        // requestData calls name.
        postModel(this.requestModel);
        subscribeType(PromotionResponseData.class, new Action1<PromotionResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PromotionResponseData response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "23065b49b36a5e8c23ee07dd1ffb0cb4", 4611686018427387904L, new Class[]{PromotionResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "23065b49b36a5e8c23ee07dd1ffb0cb4", new Class[]{PromotionResponseData.class}, Void.TYPE);
                } else if (response == null || response.data == null || !response.isSuccess()) {
                } else {
                    // A null response, missing data or a failed isSuccess leaves every cache
                    // untouched. Otherwise the range is recorded first: countStart 2 and countEnd
                    // 4 add 2, 3 and 4. If countStart exceeds countEnd, nothing is added.
                    PromotionResponseData.ResponseData responseData = response.data;
                    for (int i = responseData.countStart; i <= responseData.countEnd; i++) {
                        TicketDiscountPresenter.this.availableCounts.add(Integer.valueOf(i));
                    }
                    // putAll merges rather than replaces. Entries from earlier ranges stay, and a
                    // repeated count key takes the newer value. Empty or missing maps are skipped.
                    if (!TravelCompatUtils.isMapEmpty(responseData.fullPromotions)) {
                        TicketDiscountPresenter.this.fullPromotionMap.putAll(responseData.fullPromotions);
                    }
                    if (!TravelCompatUtils.isMapEmpty(responseData.magicCards)) {
                        TicketDiscountPresenter.this.magicCardMap.putAll(responseData.magicCards);
                    }
                    if (!TravelCompatUtils.isMapEmpty(responseData.rebatePromotions)) {
                        TicketDiscountPresenter.this.rebatePromotionMap.putAll(responseData.rebatePromotions);
                    }
                    if (!TravelCompatUtils.isMapEmpty(responseData.cashBackPromotions)) {
                        TicketDiscountPresenter.this.cashBackPromotionMap.putAll(responseData.cashBackPromotions);
                    }
                    // Sets the magic card title from the response, then recomputes the selection
                    // so the new entries reach the bean.
                    TravelNewTicketDiscountBean travelNewTicketDiscountBean = ((DiscountModel) TicketDiscountPresenter.this.getView().getModel()).getValue();
                    travelNewTicketDiscountBean.magicCardTitle = responseData.magicCardName;
                    TicketDiscountPresenter.onLifecycleEvent(TicketDiscountPresenter.this);
                }
            }
        });
        subscribeType(CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckedChangeEvent checkedChangeEvent) {
                if (PatchProxy.isSupport(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "7e227e9e09089304814a19260548367c", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "7e227e9e09089304814a19260548367c", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                    return;
                }
                // Copies the event's enabled flag into the bean's isLogined field. A null event is
                // ignored, and no selection update follows either way.
                if (checkedChangeEvent != null) {
                    model.getValue().isLogined = checkedChangeEvent.enabled;
                }
            }
        });
        subscribeKey(Event.getKey(CloseEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "1bf2e65157e7f38a07704845ce8176e7", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "1bf2e65157e7f38a07704845ce8176e7", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // The CloseEvent payload becomes the ticket count. updateSelection then shows the
                // cached entries for it or requests a range around it.
                if (num != null) {
                    TicketDiscountPresenter.setTicketCount(TicketDiscountPresenter.this, num.intValue());
                    TicketDiscountPresenter.onLifecycleEvent(TicketDiscountPresenter.this);
                }
            }
        });
        subscribeType(IndexChangedEvent.class, new Action1<IndexChangedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(IndexChangedEvent indexChangedEvent) {
                if (PatchProxy.isSupport(new Object[]{indexChangedEvent}, this, changeQuickRedirect, false, "36b6fe3546bcabc7473b52b7bf45935d", 4611686018427387904L, new Class[]{IndexChangedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{indexChangedEvent}, this, changeQuickRedirect, false, "36b6fe3546bcabc7473b52b7bf45935d", new Class[]{IndexChangedEvent.class}, Void.TYPE);
                    return;
                }
                // Both bounds are stored before updateSelection, so a request made right away is
                // clamped to them.
                if (indexChangedEvent != null) {
                    TicketDiscountPresenter.setMinCount(TicketDiscountPresenter.this, indexChangedEvent.startIndex);
                    TicketDiscountPresenter.setMaxCount(TicketDiscountPresenter.this, indexChangedEvent.endIndex);
                    TicketDiscountPresenter.onLifecycleEvent(TicketDiscountPresenter.this);
                }
            }
        });
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, new Action1<TicketStockInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TicketStockInfo ticketStockInfo) {
                if (PatchProxy.isSupport(new Object[]{ticketStockInfo}, this, changeQuickRedirect, false, "ee661bf27bbab8d959738685ba0e257d", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ticketStockInfo}, this, changeQuickRedirect, false, "ee661bf27bbab8d959738685ba0e257d", new Class[]{TicketStockInfo.class}, Void.TYPE);
                } else if (ticketStockInfo == null || TextUtils.equals(TicketDiscountPresenter.this.travelDate, ticketStockInfo.name)) {
                } else {
                    // Only a non-null, new date name gets here. Both bounds return to -1 and every
                    // cache is cleared. The updateSelection below therefore empties the bean and
                    // sends no request until an IndexChangedEvent supplies bounds again.
                    TicketDiscountPresenter.this.travelDate = ticketStockInfo.name;
                    TicketDiscountPresenter.setMinCount(TicketDiscountPresenter.this, -1);
                    TicketDiscountPresenter.setMaxCount(TicketDiscountPresenter.this, -1);
                    TicketDiscountPresenter.resetSelection(TicketDiscountPresenter.this);
                    TicketDiscountPresenter.onLifecycleEvent(TicketDiscountPresenter.this);
                }
            }
        });
        subscribeType(Voucher.class, new Action1<Voucher>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Voucher voucher) {
                if (PatchProxy.isSupport(new Object[]{voucher}, this, changeQuickRedirect, false, "ccd34066150a997e3a4545571ca538c7", 4611686018427387904L, new Class[]{Voucher.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{voucher}, this, changeQuickRedirect, false, "ccd34066150a997e3a4545571ca538c7", new Class[]{Voucher.class}, Void.TYPE);
                    return;
                }
                // Wraps the chosen voucher as the selecting magic card data and marks the bean
                // changed. The caches and the count are not touched.
                TravelNewTicketDiscountBean travelNewTicketDiscountBean = ((DiscountModel) TicketDiscountPresenter.this.getView().getModel()).getValue();
                travelNewTicketDiscountBean.selectingMagicCardData = new TravelNewTicketDiscountBean.SelectingMagicCardData(voucher);
                travelNewTicketDiscountBean.changed = true;
            }
        });
        subscribeType(LoginSuccessEvent.class, LoginEventHandler.create(this));
    }

    /**
     * Drops every cache, including availableCounts, then calls updateSelection. That call always
     * takes its uncached branch: the bean is emptied and, when a bound is set, a fresh range is
     * requested.
     */
    public static void handleLoginChanged(TicketDiscountPresenter ticketDiscountPresenter, LoginSuccessEvent loginSuccessEvent) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, loginSuccessEvent}, null, changeQuickRedirect, true, "beb396bf8c4ef91408b70bbf8fcf48ea", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, LoginSuccessEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, loginSuccessEvent}, null, changeQuickRedirect, true, "beb396bf8c4ef91408b70bbf8fcf48ea", new Class[]{TicketDiscountPresenter.class, LoginSuccessEvent.class}, Void.TYPE);
            return;
        }
        ticketDiscountPresenter.clearPromotionMaps();
        ticketDiscountPresenter.updateSelection();
    }

    /**
     * Handles only MagicCardAction and ignores other objects. The voucher list opens only when the
     * item has at least one available or unavailable voucher. The deal id falls back to -1 when
     * the bean is null. The context is cast to Activity, so a non-Activity context would throw
     * here.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "484edee91caf0120eb9a909cdd4aab16", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "484edee91caf0120eb9a909cdd4aab16", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof MagicCardAction) {
            MagicCardItemData magicCardItemData = ((MagicCardAction) obj).magicCardItemData;
            DiscountModel model = (DiscountModel) getView().getModel();
            long currentDealId = -1;
            if (model.getValue() != null) {
                currentDealId = model.getValue().dealId;
            }
            if (magicCardItemData.getAvailableCount() > 0 || magicCardItemData.getUnavailableCount() > 0) {
                TravelVoucherListActivity.start((Activity) this.context, 4, magicCardItemData.getSelectedVoucher(), magicCardItemData.voucherInfoData, currentDealId);
            }
        }
    }

    /**
     * Clears the maps and availableCounts together. Clearing only the maps would leave counts
     * marked as cached, so updateSelection would show null entries and never refetch them.
     */
    private void clearPromotionMaps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "184f7e9e6a1e355e0783944e2a483a3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "184f7e9e6a1e355e0783944e2a483a3b", new Class[0], Void.TYPE);
            return;
        }
        this.fullPromotionMap.clear();
        this.magicCardMap.clear();
        this.rebatePromotionMap.clear();
        this.cashBackPromotionMap.clear();
        this.availableCounts.clear();
    }

    /**
     * Acts only when the stored requestData passes isValid and the user is logged in. The result
     * of clone, when not null, gets a fresh fingerprint and becomes the request model's data
     * before the whiteboard is asked for the PromotionResponseData key.
     */
    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa849a3b49655acd3ab845e282151194", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa849a3b49655acd3ab845e282151194", new Class[0], Void.TYPE);
        } else if (this.requestData.isValid() && PassportManager.getInstance(this.context).isLogin(this.context)) {
            PromotionRequestData promotionRequestData = (PromotionRequestData) this.requestData.clone();
            if (promotionRequestData != null) {
                promotionRequestData.fingerprint = TravelHelper.getFingerprint(this.context);
                this.requestModel.requestData = promotionRequestData;
                resolveWhiteBoard().requestData(Event.getKey(PromotionResponseData.class));
            }
        }
    }

    /**
     * Rebuilds the bean for the current ticketCount. A cached count reads all four maps under its
     * string key, for example "3", and passes them with the total price.
     */
    private void updateSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f941133c109e9b55b72ab3b21309d4c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f941133c109e9b55b72ab3b21309d4c5", new Class[0], Void.TYPE);
            return;
        }
        TravelNewTicketDiscountBean bean = ((DiscountModel) getView().getModel()).getValue();
        if (this.availableCounts.contains(Integer.valueOf(this.ticketCount))) {
            PromotionSelection promotionSelection = new PromotionSelection();
            String countKey = String.valueOf(this.ticketCount);
            promotionSelection.cashBackPromotions = this.cashBackPromotionMap.get(countKey);
            promotionSelection.fullPromotions = this.fullPromotionMap.get(countKey);
            promotionSelection.magicCard = this.magicCardMap.get(countKey);
            promotionSelection.rebatePromotions = this.rebatePromotionMap.get(countKey);
            bean.updateItems(promotionSelection.fullPromotions, promotionSelection.magicCard, promotionSelection.rebatePromotions, promotionSelection.cashBackPromotions, calculateTotalPrice());
            bean.changed = true;
        } else {
            // The items are cleared, but the total price is still supplied, so the price follows
            // the count before any data arrives.
            bean.updateItems(null, null, null, null, calculateTotalPrice());
            bean.changed = true;
            // No promotions cached for this count: request a range of counts around it
            if (this.minCount != -1 || this.maxCount != -1) {
                // Worked example with ticketCount 3, minCount 1 and maxCount 10. If 4 is cached,
                // the range is max(1, 1) to min(3, 10), which is 1 to 3. Otherwise it is max(3, 1)
                // to min(5, 10), which is 3 to 5. The return stops the second request from also
                // running.
                if (this.availableCounts.contains(Integer.valueOf(this.ticketCount + 1))) {
                    requestPromotions(this.ticketCount, Math.max(this.ticketCount - 2, this.minCount), Math.min(this.ticketCount, this.maxCount));
                    return;
                }
                requestPromotions(this.ticketCount, Math.max(this.ticketCount, this.minCount), Math.min(this.ticketCount + 2, this.maxCount));
            }
        }
    }

    /**
     * Returns at once. The request is built and checked asynchronously and handed, together with
     * count, to the action from PromotionAction.create.
     */
    private void requestPromotions(int count, int countStart, int countEnd) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count), Integer.valueOf(countStart), Integer.valueOf(countEnd)}, this, changeQuickRedirect, false, "68c1cb2657c57dedfc6d387e1e55fa1a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count), Integer.valueOf(countStart), Integer.valueOf(countEnd)}, this, changeQuickRedirect, false, "68c1cb2657c57dedfc6d387e1e55fa1a", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The first observeOn moves fillRequestData, including its fingerprint lookup, off the
            // calling thread. The filter then drops invalid or logged-out requests, and the second
            // observeOn returns to the Android main thread before the subscriber runs.
            rx.Observable.just(new PromotionRequestData()).observeOn(rx.schedulers.Schedulers.computation()).map(PromotionRequestMapper.create(this, countEnd, countStart)).filter(RequestValidityMapper.create(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PromotionAction.create(this, count));
        }
    }

    /**
     * Multiplies ticketCount by the sell price of the TravelTicketOrderCoreData on the whiteboard,
     * so 3 tickets at 120 give 360. Returns 0 when the core data or its submit data is missing.
     */
    private int calculateTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbe837aeea642bbf8f0a09fd6ecb1e94", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbe837aeea642bbf8f0a09fd6ecb1e94", new Class[0], Integer.TYPE)).intValue();
        }
        TravelTicketOrderCoreData travelTicketOrderCoreData = resolveWhiteBoard().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        if (travelTicketOrderCoreData != null) {
            OrderCoreSubmitData orderCoreSubmitData = travelTicketOrderCoreData.getOrderCoreSubmitData();
            if (orderCoreSubmitData != null) {
                return this.ticketCount * orderCoreSubmitData.getSellPrice();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Only clears the caches through clearPromotionMaps. The ShowDialogEvent listener calls
     * updateSelection itself afterwards.
     */
    public static void resetSelection(TicketDiscountPresenter ticketDiscountPresenter) {
        ticketDiscountPresenter.clearPromotionMaps();
    }

    /**
     * Static setters used by the listeners; each returns the value it stored.
     */
    public static int setMinCount(TicketDiscountPresenter ticketDiscountPresenter, int i) {
        ticketDiscountPresenter.minCount = i;
        return i;
    }

    public static int setMaxCount(TicketDiscountPresenter ticketDiscountPresenter, int i) {
        ticketDiscountPresenter.maxCount = i;
        return i;
    }

    /**
     * Static entry to updateSelection used by the listeners; it does nothing else.
     */
    public static void onLifecycleEvent(TicketDiscountPresenter ticketDiscountPresenter) {
        ticketDiscountPresenter.updateSelection();
    }

    public static int setTicketCount(TicketDiscountPresenter ticketDiscountPresenter, int i) {
        ticketDiscountPresenter.ticketCount = i;
        return i;
    }

    /**
     * Copies dealId, promotionSource and travelDate from the presenter, plus the given range, into
     * the request and adds a fingerprint from the context. It then returns the same object.
     * Because it runs on the computation scheduler, it reads travelDate as it stands when the step
     * runs, not when requestPromotions was called.
     */
    public static PromotionRequestData fillRequestData(TicketDiscountPresenter ticketDiscountPresenter, int countEnd, int countStart, PromotionRequestData promotionRequestData) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, Integer.valueOf(countEnd), Integer.valueOf(countStart), promotionRequestData}, null, changeQuickRedirect, true, "56de34b7a93083d84d0ebf084c88ff06", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, Integer.TYPE, Integer.TYPE, PromotionRequestData.class}, PromotionRequestData.class)) {
            return (PromotionRequestData) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, Integer.valueOf(countEnd), Integer.valueOf(countStart), promotionRequestData}, null, changeQuickRedirect, true, "56de34b7a93083d84d0ebf084c88ff06", new Class[]{TicketDiscountPresenter.class, Integer.TYPE, Integer.TYPE, PromotionRequestData.class}, PromotionRequestData.class);
        }
        promotionRequestData.dealId = ticketDiscountPresenter.dealId;
        promotionRequestData.countEnd = countEnd;
        promotionRequestData.countStart = countStart;
        promotionRequestData.fingerprint = TravelHelper.getFingerprint(ticketDiscountPresenter.context);
        promotionRequestData.promotionSource = ticketDiscountPresenter.promotionSource;
        promotionRequestData.travelDate = ticketDiscountPresenter.travelDate;
        return promotionRequestData;
    }

    /**
     * True only when the request's isValid passes and the passport reports a logged-in user. The
     * same two checks gate run.
     */
    public static Boolean canRequestPromotions(TicketDiscountPresenter ticketDiscountPresenter, PromotionRequestData promotionRequestData) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, promotionRequestData}, null, changeQuickRedirect, true, "f7078095b2479eb0ce8498cdf3593087", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, PromotionRequestData.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, promotionRequestData}, null, changeQuickRedirect, true, "f7078095b2479eb0ce8498cdf3593087", new Class[]{TicketDiscountPresenter.class, PromotionRequestData.class}, Boolean.class);
        }
        return Boolean.valueOf(promotionRequestData.isValid() && PassportManager.getInstance(ticketDiscountPresenter.context).isLogin(ticketDiscountPresenter.context));
    }

    /**
     * Sends only when count is not already in availableCounts, so a count cached since the request
     * was built is not fetched again. The request goes into the request model, and the whiteboard
     * is asked for the PromotionResponseData key, whose listener in setBlock merges any successful
     * response.
     */
    public static void sendPromotionRequest(TicketDiscountPresenter ticketDiscountPresenter, int count, PromotionRequestData promotionRequestData) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, Integer.valueOf(count), promotionRequestData}, null, changeQuickRedirect, true, "f8fe6667667af1ba8be9e3c2d029bb4e", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, Integer.TYPE, PromotionRequestData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, Integer.valueOf(count), promotionRequestData}, null, changeQuickRedirect, true, "f8fe6667667af1ba8be9e3c2d029bb4e", new Class[]{TicketDiscountPresenter.class, Integer.TYPE, PromotionRequestData.class}, Void.TYPE);
        } else if (!ticketDiscountPresenter.availableCounts.contains(Integer.valueOf(count))) {
            ticketDiscountPresenter.requestModel.requestData = promotionRequestData;
            ticketDiscountPresenter.resolveWhiteBoard().requestData(Event.getKey(PromotionResponseData.class));
        }
    }

    /**
     * Holds the four cached values for one count while updateSelection passes them to updateItems.
     * Any of them is null when its map has no entry for that key.
     */
    private static final class PromotionSelection {
        public List<PromotionResponseData.Promotion> fullPromotions;
        public VoucherInfoData magicCard;
        public List<PromotionResponseData.Promotion> rebatePromotions;
        public List<PromotionResponseData.Promotion> cashBackPromotions;
    }
}
