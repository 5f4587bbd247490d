/*
 * Keeps a package-deal block's selection model in step with page events and user taps. setBlock
 * subscribes to three keyed events: the combined primary response, which builds the package list
 * and fresh stock state; a close event carrying a visitor total, which shrinks package counts that
 * exceed it; and a ShowDialogEvent carrying a date, which applies that date's stock. onEvent
 * handles taps: decrement, increment, per-package date choice, and confirm. Most paths change the
 * PackageDataStore and PriceStockState reached through the model's getValue(), call
 * refreshDisplay, then broadcast a VisitorsChangedEvent with the selectable items. Each method
 * first asks PatchProxy whether a redirect exists and, if so, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.action.ConfirmAction;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.action.ContactIdAction;
import com.meituan.android.travel.buy.common.action.ValueLongAction;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.event.VisitorsChangedEvent;
import com.meituan.android.travel.buy.common.utils.PriceStockChecker;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.ticket.block.packagedeal.utils.PackageDealUtils;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDataStore;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealCellBuilder;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PriceStockState;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PriceStockState.CountLimit;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.RequiredLabelUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view's model is cast to the viewmodel type of the same simple name, so the fully qualified
 * name is used wherever that model appears.
 */
public class PackageDealPresenter extends BasePresenter<PackageDealBlock> {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; the static handlers
     * pass null as the target object and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The body after super is only the PatchProxy check, so construction does nothing beyond
     * binding context and block.
     */
    public PackageDealPresenter(Context context, PackageDealBlock packageDealBlock) {
        super(context, packageDealBlock);
        if (PatchProxy.isSupport(new Object[]{context, packageDealBlock}, this, changeQuickRedirect, false, "2aeeb11bcd1029d0d3f70411b631d117", 6917529027641081856L, new Class[]{Context.class, PackageDealBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, packageDealBlock}, this, changeQuickRedirect, false, "2aeeb11bcd1029d0d3f70411b631d117", new Class[]{Context.class, PackageDealBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "dd2a4ee6ef4545b465edf3e3564567ff", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "dd2a4ee6ef4545b465edf3e3564567ff", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Subscriptions are added after the base class takes the block.
        super.setBlock(ripperBlock2);
        // Each subscription keys on an event class but declares the payload type it receives: the
        // close key carries an Integer visitor total and the show-dialog key a TicketStockInfo.
        // The handlers are static and get this presenter passed in.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, primaryZipResponseData -> handlePrimaryZipResponse(this, primaryZipResponseData));
        subscribeKey(Event.getKey(CloseEvent.class), Integer.class, num -> updateVisitorCount(this, num));
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, ticketStockInfo -> applyDateSelection(this, ticketStockInfo));
    }

    /**
     * Builds the package list and its stock state from the combined response, deriving label,
     * visitor and per-info settings from the booking requirements before handing them to the cell
     * builder.
     */
    public static void handlePrimaryZipResponse(PackageDealPresenter packageDealPresenter, PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{packageDealPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "e8ae70102108178b56603e771b82fb38", 4611686018427387904L, new Class[]{PackageDealPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageDealPresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "e8ae70102108178b56603e771b82fb38", new Class[]{PackageDealPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }
        // Nothing is loaded unless both sub-responses are present and report success and the user
        // is logged in; any failing check leaves the model untouched.
        if (primaryZipResponseData == null || primaryZipResponseData.bookRequireData == null || !primaryZipResponseData.bookRequireData.isSuccess() || primaryZipResponseData.packageProductData == null || !primaryZipResponseData.packageProductData.isSuccess() || !LoginUtils.isLoggedIn(packageDealPresenter.getContext())) {
            return;
        }
        // Whether the label is required depends only on the booking requirements' travelDate.
        boolean isLabelRequired = RequiredLabelUtils.isLabelRequired(primaryZipResponseData.bookRequireData.data.travelDate);
        com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter viewModel = (com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter) packageDealPresenter.getView().getModel();
        PackageProductResponseData packageProductResponseData = primaryZipResponseData.packageProductData;
        boolean z = primaryZipResponseData.bookRequireData.data.visitorRequired;
        int i = primaryZipResponseData.bookRequireData.data.numberPerInfo;
        // The loaded flag is copied from tokenValid before the model's own redirect check, so it
        // is set even when the rest of the load is dispatched elsewhere.
        viewModel.loaded = primaryZipResponseData.bookRequireData.data.tokenValid;
        if (PatchProxy.isSupport(new Object[]{packageProductResponseData, Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0), Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(i)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "b40ef6d83fe931d1eaae7894cbc6ef39", 4611686018427387904L, new Class[]{PackageProductResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageProductResponseData, Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0), Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(i)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "b40ef6d83fe931d1eaae7894cbc6ef39", new Class[]{PackageProductResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        PackageDealCellBuilder cellBuilder = viewModel.getValue();
        if (PatchProxy.isSupport(new Object[]{packageProductResponseData, Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0), Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(i)}, cellBuilder, PackageDealCellBuilder.changeQuickRedirect, false, "18d2919842082286aa879f217170cc9f", 4611686018427387904L, new Class[]{PackageProductResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageProductResponseData, Byte.valueOf(isLabelRequired ? (byte) 1 : (byte) 0), Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(i)}, cellBuilder, PackageDealCellBuilder.changeQuickRedirect, false, "18d2919842082286aa879f217170cc9f", new Class[]{PackageProductResponseData.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page count for a visitor total of zero under numberPerInfo, used as the starting quota
        // for the stock state.
        int pageCount = VisitorUtils.getPageCount(0, i);
        // loadPackages must run first: reset and bindPackages both read cache.responseData, which
        // this call fills.
        cellBuilder.cache.loadPackages(cellBuilder.contextRef, packageProductResponseData.data, isLabelRequired, z, i);
        // Stock state restarts at a booked count of zero with the starting quota and the freshly
        // loaded package list, so counts from an earlier response do not carry over.
        cellBuilder.stockCache.reset(0, null, pageCount, cellBuilder.cache.responseData.packages);
        cellBuilder.bindPackages(cellBuilder.cache.responseData, cellBuilder.cache.calendarEnabled, pageCount);
    }

    /**
     * Applies a new visitor total: lowers package counts that now need more pages than the total
     * allows, stores the total and its quota, and redraws. A null total is ignored.
     */
    public static void updateVisitorCount(PackageDealPresenter packageDealPresenter, Integer num) {
        boolean z;
        if (PatchProxy.isSupport(new Object[]{packageDealPresenter, num}, null, changeQuickRedirect, true, "0b4e59b7c0e5dd657323ea1adca11e87", 4611686018427387904L, new Class[]{PackageDealPresenter.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageDealPresenter, num}, null, changeQuickRedirect, true, "0b4e59b7c0e5dd657323ea1adca11e87", new Class[]{PackageDealPresenter.class, Integer.class}, Void.TYPE);
        } else if (num != null) {
            com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter viewModel = (com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter) packageDealPresenter.getView().getModel();
            int intValue = num.intValue();
            if (PatchProxy.isSupport(new Object[]{new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "3875ed83a7803aa5d878ab51f7942f27", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                z = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "3875ed83a7803aa5d878ab51f7942f27", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                // Starts false so that no VisitorsChangedEvent is posted unless some package count
                // was lowered.
                z = false;
                PackageDealCellBuilder cellBuilder = viewModel.getValue();
                PackageDataStore packageDataStore = cellBuilder.cache;
                PriceStockState priceStockState = cellBuilder.stockCache;
                // Previous visitor total, compared with the new one before it is overwritten
                // below.
                int i = priceStockState.bookedCount;
                // The new total is converted with the store's selectedDays; the stored quota is
                // already a page count.
                int pageCount = VisitorUtils.getPageCount(intValue, packageDataStore.selectedDays);
                // For example, with a previous total of 4 and quota 2, a new total of 2 whose page
                // count is 1 enters the loop; a new total of 5 skips it because it is not smaller.
                int pageCount2 = priceStockState.quota;
                // Fewer visitors than before: shrink package counts that now need more visitors than there are
                if (i > intValue && pageCount2 > pageCount) {
                    // Keys come from packages itself, so the lookups by the same id inside the
                    // loop find an entry.
                    for (Long l : packageDataStore.packages.keySet()) {
                        // Package ids are boxed Long keys; the unboxed value is what the model's
                        // redirect checks and the count-limit lookups take.
                        long longValue = l.longValue();
                        boolean decreasable;
                        if (PatchProxy.isSupport(new Object[]{new Long(longValue), new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "f5c0236d4db55a5eae9b1f7d5ea0197a", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                            decreasable = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(longValue), new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "f5c0236d4db55a5eae9b1f7d5ea0197a", new Class[]{Long.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                        } else {
                            PackageDealCellBuilder builder = viewModel.getValue();
                            PackageDataStore store = builder.cache;
                            LinkedHashMap<Long, PackageProductResponseData.PackageProductData> productsById = store.packages;
                            // A package is only lowered when auto-select is on, the package needs
                            // visitors, and it has a non-zero count limit.
                            if (!store.autoSelect) {
                                decreasable = false;
                            } else if (!productsById.get(longValue).bookRule.visitorRule.isNeedVisitor()) {
                                decreasable = false;
                            } else {
                                // A missing or zero count leaves the package alone, since there is
                                // nothing to reduce.
                                CountLimit countLimit = builder.stockCache.getCountLimit(longValue);
                                if (countLimit != null && countLimit.count != 0) {
                                    int pages = VisitorUtils.getPageCount(intValue, store.selectedDays);
                                    // The current count is turned into pages with the package's
                                    // own per-info number and compared with the pages the new
                                    // total allows; lowering happens only when it needs more.
                                    decreasable = VisitorUtils.getPageCount(countLimit.count, productsById.get(Long.valueOf(longValue)).bookRule.visitorRule.convertNumberPreInfo()) > pages;
                                } else {
                                    decreasable = false;
                                }
                            }
                        }
                        if (decreasable) {
                            long productId = l.longValue();
                            if (PatchProxy.isSupport(new Object[]{new Long(productId), new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "f56a6c19ebca62c4e797771a2324cedb", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(productId), new Integer(intValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "f56a6c19ebca62c4e797771a2324cedb", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
                            } else {
                                // Lowers the count to the number of visitor slots the new total
                                // allows for this package.
                                PackageDealCellBuilder builder = viewModel.getValue();
                                PackageDataStore store = builder.cache;
                                PriceStockState state = builder.stockCache;
                                CountLimit countLimit = state.getCountLimit(productId);
                                if (countLimit != null) {
                                    // Example: the new total gives 2 pages and the package's
                                    // per-info number is 3, so adjustCount is asked for 6,
                                    // together with the package's stock, the 2 pages and the
                                    // per-info number.
                                    int pages = VisitorUtils.getPageCount(intValue, store.selectedDays);
                                    int convertNumberPreInfo = store.packages.get(productId).bookRule.visitorRule.convertNumberPreInfo();
                                    // A per-info number of zero or less skips the change, which
                                    // also avoids asking for a zero-slot target.
                                    if (convertNumberPreInfo > 0) {
                                        PackageDealUtils.adjustCount(countLimit, pages * convertNumberPreInfo, state.getPriceStock(productId).stock, pages, convertNumberPreInfo);
                                    }
                                }
                            }
                            // Set for every package judged lowerable, even when its count limit
                            // turned out to be missing, so the event below is posted.
                            z = true;
                        }
                    }
                }
                // Total and quota are stored on every call that reaches here, even when nothing
                // was lowered, so the next call compares against this total.
                priceStockState.bookedCount = intValue;
                priceStockState.quota = pageCount;
                // Redraw happens before the change event is posted below.
                viewModel.refreshDisplay();
            }
            // The event is posted only when a count was lowered, or when the redirected call
            // returned true.
            if (z) {
                packageDealPresenter.postVisitorsChanged(viewModel);
            }
        }
    }

    /**
     * Applies a date chosen in the dialog to every package: records it, points each package at it,
     * and, for price-stock packages, caps counts at that date's remaining stock.
     */
    public static void applyDateSelection(PackageDealPresenter packageDealPresenter, TicketStockInfo ticketStockInfo) {
        if (PatchProxy.isSupport(new Object[]{packageDealPresenter, ticketStockInfo}, null, changeQuickRedirect, true, "dbbffc8c9250c7d22032cb68d1c96a34", 4611686018427387904L, new Class[]{PackageDealPresenter.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageDealPresenter, ticketStockInfo}, null, changeQuickRedirect, true, "dbbffc8c9250c7d22032cb68d1c96a34", new Class[]{PackageDealPresenter.class, TicketStockInfo.class}, Void.TYPE);
            return;
        }
        com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter viewModel = (com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter) packageDealPresenter.getView().getModel();
        if (PatchProxy.isSupport(new Object[]{ticketStockInfo}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "0f3f42d08463f4882f775bd5b4813043", 4611686018427387904L, new Class[]{TicketStockInfo.class}, Boolean.TYPE)) {
            ((Boolean) PatchProxy.accessDispatch(new Object[]{ticketStockInfo}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "0f3f42d08463f4882f775bd5b4813043", new Class[]{TicketStockInfo.class}, Boolean.TYPE)).booleanValue();
        } else if (ticketStockInfo != null && !TextUtils.isEmpty(ticketStockInfo.name)) {
            PackageDealCellBuilder cellBuilder = viewModel.getValue();
            PriceStockState priceStockState = cellBuilder.stockCache;
            // The chosen date is stored even when the calendar is off; only the per-package work
            // below depends on calendarEnabled.
            priceStockState.selectedDate = ticketStockInfo.name;
            PackageDataStore packageDataStore = cellBuilder.cache;
            if (packageDataStore.calendarEnabled) {
                LinkedHashMap<Long, PackageProductResponseData.PackageProductData> productsById = packageDataStore.packages;
                // Keys come from the same map read inside the loop, so the lookup by the same id
                // finds an entry.
                for (Long l : productsById.keySet()) {
                    // Stock for this package on the chosen date is read before selectDate runs,
                    // and selectDate's boolean result does not change the flow.
                    TicketCalendarPriceStockResponseData.PriceStock stock = viewModel.findPriceStock(l.longValue(), ticketStockInfo.name);
                    if (viewModel.selectDate(l.longValue(), ticketStockInfo.name)) {}
                    PackageProductResponseData.PackageProductData data = productsById.get(l);
                    // Only packages whose base info marks them as price-stock types have their
                    // counts capped.
                    if (data != null && data.baseInfo.isPriceStockType()) {
                        CountLimit countLimit = priceStockState.getCountLimit(l);
                        // Cap the selected count at the stock left on the chosen date
                        if (PriceStockChecker.isBookable(stock) && countLimit.count > stock.stock) {
                            int convertNumberPreInfo = packageDataStore.packages.get(l).bookRule.visitorRule.convertNumberPreInfo();
                            // Example: a count of 5 with 3 left on that date asks adjustCount for
                            // 3, passing 3 as the stock, the stored quota and the package's
                            // per-info number.
                            if (PackageDealUtils.adjustCount(countLimit, stock.stock, stock.stock, priceStockState.quota, convertNumberPreInfo)) {}
                        }
                    }
                }
                // Redrawn only when the calendar is on; otherwise the stored date is the sole
                // change.
                viewModel.refreshDisplay();
            }
        }
        // Posted on every call not redirected at the top, including those that ignored an empty
        // date.
        packageDealPresenter.postVisitorsChanged(viewModel);
    }

    /**
     * Dispatches tap actions by type: a ValueLongAction lowers one package's count, a
     * ContactIdAction raises it, a DateInfo picks a date for one package, and a ConfirmAction
     * locks the selection. Null is ignored, and each of the first three posts a change event
     * afterwards.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "da2ac7ce3036443fef1537eb6b2b291b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "da2ac7ce3036443fef1537eb6b2b291b", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter viewModel = (com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter) getView().getModel();
            if (obj instanceof ValueLongAction) {
                ValueLongAction valueLongAction = (ValueLongAction) obj;
                // The id comes from the action's pageId unless redirected; it keys both the count
                // limits and the package map.
                long longValue = PatchProxy.isSupport(new Object[0], valueLongAction, ValueLongAction.changeQuickRedirect, false, "97dc7a2bbbefcbebf7aba073451a9164", 4611686018427387904L, new Class[0], Long.class)
                        ? (Long) PatchProxy.accessDispatch(new Object[0], valueLongAction, ValueLongAction.changeQuickRedirect, false, "97dc7a2bbbefcbebf7aba073451a9164", new Class[0], Long.class) : valueLongAction.pageId;
                if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "b26710cf56b7115154e93da2b7b1a2a1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "b26710cf56b7115154e93da2b7b1a2a1", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    PackageDealCellBuilder cellBuilder = viewModel.getValue();
                    PriceStockState priceStockState = cellBuilder.stockCache;
                    CountLimit countLimit = priceStockState.getCountLimit(longValue);
                    // With no limit or a zero count there is nothing to lower, yet the change
                    // event below is still posted.
                    if (countLimit != null && countLimit.count != 0) {
                        LinkedHashMap<Long, PackageProductResponseData.PackageProductData> productsById = cellBuilder.cache.packages;
                        if (!CollectionUtils2.isEmpty((Map) productsById)) {
                            PackageProductResponseData.PackageProductData data = productsById.get(longValue);
                            // Example: with minCount 2, a count of 2 asks for 0 and a count of 5
                            // asks for 4; adjustCount also gets the package's stock, the quota and
                            // the per-info number.
                            if (data != null) {
                                // Dropping below the minimum clears the package
                                PackageDealUtils.adjustCount(countLimit, countLimit.count == countLimit.minCount ? 0 : countLimit.count - 1, priceStockState.getPriceStock(longValue).stock, priceStockState.quota, data.bookRule.visitorRule.convertNumberPreInfo());
                                viewModel.refreshDisplay();
                            }
                        }
                    }
                }
                postVisitorsChanged(viewModel);
            } else if (obj instanceof ContactIdAction) {
                ContactIdAction contactIdAction = (ContactIdAction) obj;
                // The id comes from the action's contactId unless redirected, and is used as the
                // package id for the lookups below.
                long longValue = PatchProxy.isSupport(new Object[0], contactIdAction, ContactIdAction.changeQuickRedirect, false, "542985bbeee79b6884c89174566a26b2", 4611686018427387904L, new Class[0], Long.class)
                        ? (Long) PatchProxy.accessDispatch(new Object[0], contactIdAction, ContactIdAction.changeQuickRedirect, false, "542985bbeee79b6884c89174566a26b2", new Class[0], Long.class) : contactIdAction.contactId;
                if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "a276a0bb148c82da7802cba4b345de2e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "a276a0bb148c82da7802cba4b345de2e", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    PackageDealCellBuilder cellBuilder = viewModel.getValue();
                    PriceStockState priceStockState = cellBuilder.stockCache;
                    CountLimit countLimit = priceStockState.getCountLimit(longValue);
                    LinkedHashMap<Long, PackageProductResponseData.PackageProductData> productsById = cellBuilder.cache.packages;
                    // Unlike the decrement path, a zero count is allowed here, since raising from
                    // zero is the normal first tap.
                    if (!CollectionUtils2.isEmpty((Map) productsById)) {
                        PackageProductResponseData.PackageProductData data = productsById.get(longValue);
                        if (data != null && countLimit != null) {
                            // Example: with minCount 2, a count of 0 asks for 2 and a count of 3
                            // asks for 4, with the same stock, quota and per-info inputs as the
                            // decrement path.
                            int convertNumberPreInfo = data.bookRule.visitorRule.convertNumberPreInfo();
                            // Starting from zero jumps straight to the minimum
                            PackageDealUtils.adjustCount(countLimit, countLimit.count == 0 ? countLimit.minCount : countLimit.count + 1, priceStockState.getPriceStock(longValue).stock, priceStockState.quota, convertNumberPreInfo);
                            viewModel.refreshDisplay();
                        }
                    }
                }
                postVisitorsChanged(viewModel);
            } else if (obj instanceof DateInfo) {
                // The info's quantity field is used as the package id for every lookup in this
                // branch.
                DateInfo dateInfo = (DateInfo) obj;
                if (PatchProxy.isSupport(new Object[]{dateInfo}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "04327e09d91a7f0bf49dc06e37b85a15", 4611686018427387904L, new Class[]{DateInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dateInfo}, viewModel, com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.changeQuickRedirect, false, "04327e09d91a7f0bf49dc06e37b85a15", new Class[]{DateInfo.class}, Void.TYPE);
                } else if (dateInfo != null && dateInfo.date != null) {
                    // A date with no value is ignored except for the change event; otherwise it is
                    // formatted with DateUtils.ymdFormatter before selection.
                    viewModel.selectDate(dateInfo.quantity, DateUtils.ymdFormatter.format(dateInfo.date));
                    PackageDealCellBuilder cellBuilder = viewModel.getValue();
                    PackageDataStore packageDataStore = cellBuilder.cache;
                    PriceStockState priceStockState = cellBuilder.stockCache;
                    // Stock and count limit are read after selectDate has run for this package.
                    TicketCalendarPriceStockResponseData.PriceStock stock = priceStockState.getPriceStock(dateInfo.quantity);
                    CountLimit countLimit = priceStockState.getCountLimit(dateInfo.quantity);
                    // Caps the count only when the stock is bookable and the current count exceeds
                    // it, as in the dialog path but for one package.
                    if (PriceStockChecker.isBookable(stock) && countLimit != null && countLimit.count > stock.stock) {
                        int convertNumberPreInfo = packageDataStore.packages.get(dateInfo.quantity).bookRule.visitorRule.convertNumberPreInfo();
                        PackageDealUtils.adjustCount(countLimit, stock.stock, stock.stock, priceStockState.quota, convertNumberPreInfo);
                    }
                    // Redraws even when no cap was applied, so the new date shows.
                    viewModel.refreshDisplay();
                }
                postVisitorsChanged(viewModel);
            } else if (obj instanceof ConfirmAction) {
                ((com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter) getView().getModel()).lockSelection();
            }
        }
    }

    /**
     * Broadcasts the model's current selectable items under the VisitorsChangedEvent key; the
     * count and date handlers above call it after changing selections.
     */
    private void postVisitorsChanged(com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "470b325b0a524375ce8a1d380bb1951f", 4611686018427387904L, new Class[]{com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "470b325b0a524375ce8a1d380bb1951f", new Class[]{com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter.class}, Void.TYPE);
        } else {
            postKeyedEvent(Event.getKey(VisitorsChangedEvent.class), new VisitorsChangedEvent(viewModel.getSelectableItems()));
        }
    }

    /**
     * Runs the base lifecycle handling first, then on DESTROY releases the block's visibility
     * trackers.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "09578e432a80a20c48101f67b13e3619", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "09578e432a80a20c48101f67b13e3619", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(bVar);
        if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            PackageDealBlock view = getView();
            if (PatchProxy.isSupport(new Object[0], view, PackageDealBlock.changeQuickRedirect, false, "04cc449eefa6e87bb16cb99a7caba4d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, PackageDealBlock.changeQuickRedirect, false, "04cc449eefa6e87bb16cb99a7caba4d5", new Class[0], Void.TYPE);
            } else if (!TravelCompatUtils.isCollectionEmpty((Collection) view.trackers)) {
                for (VisibilityTracker visibilityTracker : view.trackers) {
                    if (visibilityTracker != null) {
                        visibilityTracker.release();
                    }
                }
                view.trackers.clear();
            }
        }
    }
}
