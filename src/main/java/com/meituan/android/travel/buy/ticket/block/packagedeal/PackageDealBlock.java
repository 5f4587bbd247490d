/*
 * Renders the package-deal block of the ticket booking page. It has a host container with one row
 * per package, and each row shows a price, a struck-through second price, a count stepper and a
 * use-date picker. The presenter from createModel wraps a PackageDealCellBuilder, whose cache,
 * stockCache and viewState are read by the block and by its nested click listeners. Taps become
 * actions (ValueLongAction, ContactIdAction, DateInfo) sent to getPresenter(). The constructor
 * must run before createView, which builds the calendar widget with the listener the constructor
 * made; onViewCreated then either hides the host or builds and refreshes the rows. Picking a date
 * takes two steps that share stockCache.selectedDealId: a date tap stores the product id and opens
 * the calendar, and the later day tap reads that id back.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ContactIdAction;
import com.meituan.android.travel.buy.common.action.ValueLongAction;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.buy.ticket.block.packagedeal.utils.PackageDealUtils;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDataStore;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealCellBuilder;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealPresenter;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PackageDealViewModel;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PriceStockState;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method and constructor here opens with a PatchProxy.isSupport check; when it is true, the
 * call goes through PatchProxy.accessDispatch and the local body is skipped. The comments below
 * describe the local path only.
 */
public class PackageDealBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host container passed to createView. Hiding or showing this view, not the inflated
     * layout, is what hides or shows the whole block.
     */
    private ViewGroup parentView;
    /**
     * Holds one VisibilityTracker for each row built in setupViews, so every tracker stays
     * reachable from this block.
     */
    List<VisibilityTracker> trackers;
    /**
     * Created lazily by DetailClickListener on the first row tap and reused for later taps. Only
     * its content is replaced each time.
     */
    private BookNotesPopup popupWindow;
    /**
     * Held weakly and passed to the booking notes popup when the popup is first built, but only if
     * this reference itself is not null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Created in initCalendarView from createView. DateClickListener returns early while it is
     * still null.
     */
    private PriceCalendarWidget calendarView;

    /**
     * Shows the booking notes of one package in a popup. The block is held through a
     * WeakReference, so a listener still attached to a row does not keep the block from being
     * collected, and a tap after collection does nothing.
     */
    private static final class DetailClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<PackageDealBlock> viewRef;
        private PackageProductResponseData.PackageProductData product;

        public DetailClickListener(
                PackageDealBlock block,
                PackageProductResponseData.PackageProductData product) {
            if (PatchProxy.isSupport(new Object[]{block, product}, this, changeQuickRedirect, false, "78688a412c7c2c629b2f7acdc613f6c8", 6917529027641081856L, new Class[]{PackageDealBlock.class, PackageProductResponseData.PackageProductData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{block, product}, this, changeQuickRedirect, false, "78688a412c7c2c629b2f7acdc613f6c8", new Class[]{PackageDealBlock.class, PackageProductResponseData.PackageProductData.class}, Void.TYPE);
                return;
            }
            this.viewRef = new WeakReference<>(block);
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cd966446142ec21fd08a19f52a50443a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cd966446142ec21fd08a19f52a50443a", new Class[]{View.class}, Void.TYPE);
                return;
            }
            PackageDealBlock view = viewRef.get();
            if (view == null) {
                return;
            }

            // The popup is built on first use and gets the activity only when an activity
            // reference was supplied. Later taps on any row reuse the same popup.
            if (null == view.popupWindow) {
                view.popupWindow = new BookNotesPopup(view.getContext2());
                if (null != view.activityRef) {
                    view.popupWindow.setActivity(view.activityRef.get());
                }
            }
            // Title, images and notes are set on every tap before showing, so the one shared popup
            // shows the product of the row just tapped.
            view.popupWindow.
                    setBookNotesWithTitle(product.baseInfo.title, product.baseInfo.imgUrls, product.baseInfo.bookNotes);
            // The popup is anchored on the tapped row. Its enter and exit animations are loaded
            // again on each tap.
            view.popupWindow
                    .show(v,
                            AnimationUtils
                                    .loadAnimation(view.getContext2(),
                                            R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in),
                            AnimationUtils
                                    .loadAnimation(view.getContext2(),
                                            R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
        }
    }

    /**
     * Asks the presenter for one fewer of a package by sending a ValueLongAction that carries the
     * product id. It holds the block weakly, like the other row listeners.
     */
    private static final class DecreaseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<PackageDealBlock> viewRef;
        private long productId;

        public DecreaseClickListener(PackageDealBlock block, long productId) {
            if (PatchProxy.isSupport(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "aaa81fd1bf183f063fc65af249261709", 6917529027641081856L, new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "aaa81fd1bf183f063fc65af249261709", new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.viewRef = new WeakReference<>(block);
            this.productId = productId;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1483fb1a4a936bf71fcb85c4ac986706", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1483fb1a4a936bf71fcb85c4ac986706", new Class[]{View.class}, Void.TYPE);
                return;
            }
            PackageDealBlock p = viewRef.get();
            if (p == null) {
                return;
            }

            // The count comes from the stockCache count limit of this product. The action is sent
            // only when PackageDealUtils.isPositive accepts that count; otherwise the tap is
            // ignored and nothing reaches the presenter.
            if (PackageDealUtils.isPositive(((PackageDealPresenter) p.getModel()).getValue().stockCache.getCountLimit(productId).count)) {
                p.getPresenter().onEvent(new ValueLongAction(productId));
            }
        }
    }

    /**
     * Opens the shared price calendar for one package and preselects the date of that package's
     * current price stock.
     */
    private static final class DateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<PackageDealBlock> viewRef;
        private long productId;

        public DateClickListener(PackageDealBlock block, long productId) {
            if (PatchProxy.isSupport(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "b260a454c8fc51a8c7f5492fedd2b5f4", 6917529027641081856L, new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "b260a454c8fc51a8c7f5492fedd2b5f4", new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.viewRef = new WeakReference<>(block);
            this.productId = productId;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "645682e9a59bcc908699768fd3541489", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "645682e9a59bcc908699768fd3541489", new Class[]{View.class}, Void.TYPE);
                return;
            }
            PackageDealBlock p = viewRef.get();
            if (p == null) {
                return;
            }

            // The widget exists only after createView has run initCalendarView, so taps before
            // that are ignored.
            if (p.calendarView == null) {
                return;
            }

            PackageDealCellBuilder builder = ((PackageDealPresenter) p.getModel()).getValue();
            PackageDataStore cache = builder.cache;
            PriceStockState stock = builder.stockCache;
            PackageProductResponseData.PackageProductData product = cache.packages.get(productId);
            TicketCalendarPriceStockResponseData.PriceStock s = stock.getPriceStock(productId);
            try {
                // The stored date string is parsed with DateUtils.ymdFormatter. A parse failure, a
                // missing price stock or a missing product throws and is swallowed by the catch
                // below. In that case no calendar opens and selectedDealId keeps its earlier
                // value.
                Date date = DateUtils.ymdFormatter.parse(s.date);
                // The date map is replaced with this product's calendar data on every open,
                // because one widget serves all rows and would otherwise still show the last
                // product's prices.
                p.calendarView.setDateMap(product.priceStockInfo.calendarData);
                p.calendarView.setSelectedDate(date);
                p.calendarView.showPopup(v);
                // The product id is recorded only after the popup is shown. It is what lets
                // calendarClickListener tell which package a picked day belongs to.
                long dealId = productId;
                if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, stock, PriceStockState.changeQuickRedirect, false, "7d0d5693f0dbd7ab03d6dd846e220868", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, stock, PriceStockState.changeQuickRedirect, false, "7d0d5693f0dbd7ab03d6dd846e220868", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    stock.selectedDealId = dealId;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks the presenter for one more of a package by sending a ContactIdAction, but only after
     * the current count passes a range check.
     */
    private static final class IncreaseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<PackageDealBlock> viewRef;
        private long productId;

        public IncreaseClickListener(PackageDealBlock block, long productId) {
            if (PatchProxy.isSupport(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "ab49539c4cc66ddd05f32e8059200e77", 6917529027641081856L, new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{block, new Long(productId)}, this, changeQuickRedirect, false, "ab49539c4cc66ddd05f32e8059200e77", new Class[]{PackageDealBlock.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.viewRef = new WeakReference<>(block);
            this.productId = productId;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b5d63985684960c28f3027ec3394a260", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b5d63985684960c28f3027ec3394a260", new Class[]{View.class}, Void.TYPE);
                return;
            }
            PackageDealBlock p = viewRef.get();
            if (p == null) {
                return;
            }

            PackageDealCellBuilder builder = ((PackageDealPresenter) p.getModel()).getValue();
            PriceStockState state = builder.stockCache;
            PackageDataStore cache = builder.cache;

            // The count, minimum and maximum are read from the same stockCache count limit entry,
            // which is looked up once per field.
            int c = state.getCountLimit(productId).count;
            int min = state.getCountLimit(productId).minCount;
            int max = state.getCountLimit(productId).maxCount;

            TicketCalendarPriceStockResponseData.PriceStock stock = state.getPriceStock(productId);
            // When there is no price stock for this product, the available stock is taken as 0 and
            // passed on to the range check.
            int currentStock = stock != null ? stock.stock : 0;
            PackageProductResponseData.PackageProductData product = cache.packages.get(productId);
            // The product's booking rule must carry a visitor rule; it is turned into a number
            // that goes into the check with the stockCache quota.
            int manpowerRelativeRule = product.bookRule.visitorRule.convertNumberPreInfo();
            // The check receives, in order, count, min, max, stock, quota and that number. Only
            // when PackageDealUtils.isWithinRange accepts them is the action sent; otherwise the
            // tap does nothing.
            if (PackageDealUtils.isWithinRange(c, min, max, currentStock, state.quota, manpowerRelativeRule)) {
                p.getPresenter().onEvent(new ContactIdAction(productId));
            }
        }
    }

    /**
     * The calendar day listener is built here, before createView runs, because initCalendarView
     * hands it to the PriceCalendarWidget at construction. The activity reference is kept for the
     * booking notes popup.
     */
    public PackageDealBlock(
            Context context,
            WeakReference<Activity> ref) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, ref}, this, changeQuickRedirect, false, "b4ab52ffef6cb4d197f04a9246dbc105", 6917529027641081856L, new Class[]{Context.class, WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ref}, this, changeQuickRedirect, false, "b4ab52ffef6cb4d197f04a9246dbc105", new Class[]{Context.class, WeakReference.class}, Void.TYPE);
            return;
        }
        calendarClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "30bdee9de35c7d4099d771477e36532d", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "30bdee9de35c7d4099d771477e36532d", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                // Picking a day closes the calendar first and then reads the product id that
                // DateClickListener last stored in stockCache.selectedDealId.
                calendarView.dismiss();

                long productId = ((PackageDealPresenter) getModel()).getValue().stockCache.selectedDealId;
                Date date = dayCard.getCalendar().getTime();

                // The picked date is logged in the same ymd format that DateClickListener parses,
                // before the DateInfo is sent to the presenter.
                LoganTracer.writeLog("BookTicketCalendarView", "UIClick_PopupView", "travelDate:" + DateUtils.ymdFormatter.format(date));

                getPresenter().onEvent(new DateInfo(date, productId));
            }
        };
        this.activityRef = ref;
        trackers = new ArrayList<>();
    }

    @Override
    public final View createView(Bundle savedInstance, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstance, container}, this, changeQuickRedirect, false, "6e244db22d173d76a2189ea6a9aa6edc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstance, container}, this, changeQuickRedirect, false, "6e244db22d173d76a2189ea6a9aa6edc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The host is kept so that onViewCreated and setupViews can hide or show the whole block.
        this.parentView = container;
        // Inflated with a null root, so the layout is not attached here and the layout attributes
        // of its root element are not applied.
        this.container =
                (ViewGroup) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.trip_travel__new_ticket_buy_package_block, null);
        // The calendar widget is built here, after the constructor has already set
        // calendarClickListener.
        initCalendarView(this.container);
        IcebergTracker.bindTag(this.container, "ticket_package");
        return this.container;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c2ce83e7ed914b4fb724e70714f1192", 4611686018427387904L, new Class[0], PackageDealPresenter.class)) {
            return (PackageDealPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c2ce83e7ed914b4fb724e70714f1192", new Class[0], PackageDealPresenter.class);
        }
        // The presenter wraps a fresh builder. Its getValue() yields the PackageDealCellBuilder
        // whose cache, stockCache and viewState every part of this block reads.
        PackageDealCellBuilder builder = new PackageDealCellBuilder(getContext2());
        return new PackageDealPresenter(builder);
    }

    @Override
    public final void onViewCreated(
            View v,
            Bundle savedInstance,
            ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{v, savedInstance, container}, this, changeQuickRedirect, false, "e1d205d0e765b3ebba5cf8414b6e2c4e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, savedInstance, container}, this, changeQuickRedirect, false, "e1d205d0e765b3ebba5cf8414b6e2c4e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Without a context or a view nothing is decided, and neither visibility nor the selection
        // lock changes.
        if (getContext2() == null || v == null)
            return;

        PackageDealPresenter model = (PackageDealPresenter) getModel();
        boolean readyToSubmit;
        if (PatchProxy.isSupport(new Object[0], model, PackageDealPresenter.changeQuickRedirect, false, "f6f745ddb76889fe5a088c7defba3e1d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            readyToSubmit = ((Boolean) PatchProxy.accessDispatch(new Object[0], model, PackageDealPresenter.changeQuickRedirect, false, "f6f745ddb76889fe5a088c7defba3e1d", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // When stockCache.locked is set, the rest of the method is skipped and visibility and
            // rows stay as they are.
            readyToSubmit = model.getValue().stockCache.locked;
        }
        if (readyToSubmit) {
            return;
        }

        // Login state is read from PassportManager for the current context before the expanded
        // check.
        boolean isLogin = PassportManager.getInstance(getContext2()).isLogin(getContext2());

        // true when at least one package item is expanded
        PackageDealPresenter presenter = (PackageDealPresenter) getModel();
        boolean needLogin = false;
        if (PatchProxy.isSupport(new Object[0], presenter, PackageDealPresenter.changeQuickRedirect, false, "740393d4fb8f37bb2f7164c76653c6cd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            needLogin = (Boolean) PatchProxy.accessDispatch(new Object[0], presenter, PackageDealPresenter.changeQuickRedirect, false, "740393d4fb8f37bb2f7164c76653c6cd", new Class[0], Boolean.TYPE);
        } else {
            // Walks the viewState keys in order and stops at the first item that is expanded. With
            // no keys, or an empty items map, the flag stays false.
            PackageDealViewModel viewState = presenter.getValue().viewState;
            if (PatchProxy.isSupport(new Object[0], viewState, PackageDealViewModel.changeQuickRedirect, false, "a5019af0d13c751000dcee3a7a498018", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                needLogin = (Boolean) PatchProxy.accessDispatch(new Object[0], viewState, PackageDealViewModel.changeQuickRedirect, false, "a5019af0d13c751000dcee3a7a498018", new Class[0], Boolean.TYPE);
            } else {
                Set<Long> keys = viewState.getKeys();
                if (!CollectionUtils2.isEmpty(keys) && !CollectionUtils2.isEmpty((Map) viewState.items)) {
                    for (Long key : keys) {
                        PackageDealViewModel.PackageDealItem item = viewState.getItem(key.longValue());
                        if (item != null && item.expanded) {
                            needLogin = true;
                            break;
                        }
                    }
                }
            }
        }

        // The host is hidden when no item is expanded, the user is not logged in, or the presenter
        // has not loaded. For example, a logged-in user whose items are all collapsed gets a GONE
        // block. lockSelection is called on this path too.
        if (!needLogin || !isLogin || !((PackageDealPresenter) getModel()).loaded) {
            parentView.setVisibility(View.GONE);
            ((PackageDealPresenter) getModel()).lockSelection();
            return;
        }

        // Rows are built only with an expanded item, a login and loaded data. lockSelection
        // follows in both branches, and here it comes after the views are set up.
        setupViews(v);
        ((PackageDealPresenter) getModel()).lockSelection();
    }

    private void setupViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cd6cf1d744e138e49de3f376f43cc34e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cd6cf1d744e138e49de3f376f43cc34e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The host is made visible before the row container lookup, so the block shows even when
        // that container is missing and no rows are built.
        parentView.setVisibility(View.VISIBLE);
        LinearLayout packageContainer = (LinearLayout) view.findViewById(R.id.package_deal_container);
        if (null == packageContainer) {
            return;
        }

        // Rows, listeners, trackers and tags are created only while the container is empty. On a
        // later call the existing rows are kept and only refreshed by updatePackageViews, so
        // nothing is added twice.
        if (packageContainer.getChildCount() == 0) {
            PackageDealCellBuilder builder = ((PackageDealPresenter) getModel()).getValue();
            PackageDealViewModel viewState = builder.viewState;

            TextView packageBlockTitle = (TextView) container.findViewById(R.id.package_block_title);
            packageBlockTitle.setText(viewState.title);

            if (PatchProxy.isSupport(new Object[]{packageContainer}, this, changeQuickRedirect, false, "cb9ed179490ae69c8b56ae15e9c32ebe", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{packageContainer}, this, changeQuickRedirect, false, "cb9ed179490ae69c8b56ae15e9c32ebe", new Class[]{LinearLayout.class}, Void.TYPE);
            } else {
                Set<Long> keys = viewState.getKeys();
                // Row order follows viewState.getKeys(). Each key is a product id, used to fetch
                // the product, the row view and, inside the listeners, the stock and count limit.
                for (long key : keys) {
                    View packageView = viewState.getView(key);
                    // Each row spans the container width and takes the height of its own content.
                    packageContainer.addView(packageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (PatchProxy.isSupport(new Object[]{packageView, new Long(key)}, this, changeQuickRedirect, false, "095ffe75bdcff5b074f09abbcf682efb", 4611686018427387904L, new Class[]{View.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{packageView, new Long(key)}, this, changeQuickRedirect, false, "095ffe75bdcff5b074f09abbcf682efb", new Class[]{View.class, Long.TYPE}, Void.TYPE);
                    } else {
                        PackageProductResponseData.PackageProductData product = ((PackageDealPresenter) getModel()).getValue().cache.packages.get(key);
                        // A tap on the row body opens its booking notes. The date, minus and plus
                        // views get their own listeners, so taps on them are handled there and do
                        // not open the notes.
                        packageView.setOnClickListener(new DetailClickListener(this, product));

                        LinearLayout date = (LinearLayout) packageView.findViewById(R.id.package_deal_date);
                        ImageView decrease = (ImageView) packageView.findViewById(R.id.package_count_decrease);
                        ImageView increase = (ImageView) packageView.findViewById(R.id.package_count_increase);
                        date.setOnClickListener(new DateClickListener(this, key));
                        decrease.setOnClickListener(new DecreaseClickListener(this, key));
                        increase.setOnClickListener(new IncreaseClickListener(this, key));
                        // The tracker reports visibility changes of this row to trackExposure with
                        // the same key. It is added to trackers so it stays referenced by the
                        // block.
                        VisibilityTracker tracker = new VisibilityTracker(packageView, state -> trackExposure(key, state), 0.1f, true);
                        trackers.add(tracker);

                        // The row and its three controls each get a click bid and the product id
                        // as index, so their click events can be told apart by control and by
                        // product.
                        IcebergTracker.clickEvent(packageView).bid("c_hJsIZ_1206_b");
                        IcebergTracker.clickEvent(date).bid("c_hJsIZ_1206_e");
                        IcebergTracker.clickEvent(decrease).bid("c_hJsIZ_1206_d");
                        IcebergTracker.clickEvent(increase).bid("c_hJsIZ_1206_c");

                        IcebergTracker.extras(packageView).setIndex(key);
                        IcebergTracker.extras(date).setIndex(key);
                        IcebergTracker.extras(decrease).setIndex(key);
                        IcebergTracker.extras(increase).setIndex(key);
                    }
                }
            }
        }
        // Runs on every call, including when the rows already exist, so item values changed since
        // then are written into the existing views.
        updatePackageViews();
    }

    /**
     * Static and driven only by its arguments: only the Show state reports an order view for the
     * product id, and every other state is ignored.
     */
    public static void trackExposure(long key, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{new Long(key), state}, null, changeQuickRedirect, true, "bf88460cfc8da3e63560083760d33a0d"
                , 4611686018427387904L, new Class[]{long.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(key), state}, null, changeQuickRedirect, true, "bf88460cfc8da3e63560083760d33a0d", new Class[]{long.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
            return;
        }
        if (state == VisibilityTracker.VisibilityState.Show) {
            OrderEventTracker.trackOrderView(key);
        }
    }

    /**
     * Copies each viewState item into its row view. Every key from getKeys must have both an item
     * and a view, since neither is checked for null.
     */
    private void updatePackageViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c834806d6bb27d3a6249521c1dc9a3dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c834806d6bb27d3a6249521c1dc9a3dc", new Class[0], Void.TYPE);
            return;
        }
        PackageDealCellBuilder builder = ((PackageDealPresenter) getModel()).getValue();
        PackageDealViewModel viewState = builder.viewState;
        Set<Long> keys = viewState.getKeys();
        for (long key : keys) {
            PackageDealViewModel.PackageDealItem item = viewState.getItem(key);
            View view = viewState.getView(key);

            // Collapsed items hide their whole row and expanded items show it, so which rows
            // appear follows the expanded flags each time this runs.
            if (!item.expanded) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            TextView price = (TextView) view.findViewById(R.id.package_price);
            TextView show = (TextView) view.findViewById(R.id.package_show_price);
            // The first price takes the item's prepared spannable text as is.
            price.setText(item.spannableText);

            // A null text becomes an empty string, so the span covers 0 to 0 characters instead of
            // failing. For a text of length 5 the strike-through covers characters 0 to 5, the
            // whole string.
            String text = item.text == null ? "" : item.text;
            SpannableStringBuilder spanText = new SpannableStringBuilder(text);
            int length = spanText.length();
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end of the span would
            // not be struck through.
            spanText.setSpan(new StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            show.setText(spanText);

            ImageView decrease = (ImageView) view.findViewById(R.id.package_count_decrease);
            TextView count = (TextView) view.findViewById(R.id.package_count);
            ImageView increase = (ImageView) view.findViewById(R.id.package_count_increase);

            // The minus and plus images are resource ids taken from startIndex and count, and the
            // number between them shows endIndex as a decimal string.
            decrease.setImageResource(item.startIndex);
            count.setText(String.valueOf(item.endIndex));
            increase.setImageResource(item.count);

            // The date row follows item.visible separately from expanded. The date label below is
            // set even when that row is hidden.
            if (!item.visible) {
                view.findViewById(R.id.package_deal_date).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.package_deal_date).setVisibility(View.VISIBLE);
            }
            TextView date = (TextView) view.findViewById(R.id.package_use_date);
            date.setText(item.label);
        }
    }

    /**
     * Assigned in the constructor and handed to the calendar widget in initCalendarView. It must
     * be set before createView runs.
     */
    private OnDayClickListener calendarClickListener;

    /**
     * Builds a new calendar widget with the day listener on each call and replaces any earlier
     * one. It is called from createView.
     */
    private void initCalendarView(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "508b1f129e390f02ddde0f35e92e777e", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "508b1f129e390f02ddde0f35e92e777e", new Class[]{ViewGroup.class}, Void.TYPE);
        } else {
            calendarView = new PriceCalendarWidget(getContext2(), calendarClickListener);
        }
    }
}
