/*
 * Drives the booking date block: a successful SessionEvent rebuilds the DateModel held by the
 * view. The rebuild clears the old selection and list, then passes each date cell that
 * DateCellBuilder emits through PriceStockAction into addPriceItem. The model ends up with two
 * views of the same dates: items holds only dates with stock, while dateStates maps every date to
 * a CardModel holding its price, sold-out or remaining-count text. setBlock wires all
 * subscriptions, so nothing here reacts to events before it runs. The small Action1 and listener
 * classes each route back into one static method here.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean.Holiday;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.session.level.LevelStockEvent;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData.PriceStock;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.model.CardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter for the date block. It rebuilds DateModel from each successful session event, keeps a
 * price and stock state for every date, and reports date clicks to statistics. Each method first
 * offers the call to changeQuickRedirect, and when a patch takes it the body here is skipped.
 */
public class DatePresenter extends BasePresenter<BaseRipperView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once at construction; in the code shown it is read only as deal_id in the click
     * statistics that onDateOption writes.
     */
    private String dealId;

    /**
     * When a patch takes the call, the patch receives the arguments and dealId is not assigned
     * here.
     */
    public DatePresenter(Context context, BaseRipperView ripperView, String dealId) {
        super(context, ripperView);
        if (PatchProxy.isSupport(new Object[]{context, ripperView, dealId}, this, changeQuickRedirect, false, "e667df2f0905fef315b166ff0f70c0f3", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView, dealId}, this, changeQuickRedirect, false, "e667df2f0905fef315b166ff0f70c0f3", new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE);
        } else {
            this.dealId = dealId;
        }
    }

    /**
     * Calls super.setBlock before subscribing, then registers three handlers: session results,
     * date adapter taps and level stock changes.
     */
    @Override
    public void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "ad31df1875a5a72ca42387377375d0c9", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "ad31df1875a5a72ca42387377375d0c9", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Only a non-null SessionEvent that reports success reaches applySession; a failed or null
        // event leaves the current model unchanged.
        subscribeType(SessionEvent.class, new Action1<SessionEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(SessionEvent sessionEvent) {
                if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "e6ddaaeda6a9bdbf7420dfaf5626e308", 4611686018427387904L, new Class[]{SessionEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "e6ddaaeda6a9bdbf7420dfaf5626e308", new Class[]{SessionEvent.class}, Void.TYPE);
                } else if (sessionEvent != null && sessionEvent.isSuccess()) {
                    DatePresenter.this.applySession(sessionEvent);
                }
            }
        });
        // The model is read once here, and the two actions below keep this instance for every
        // later event they handle.
        DateModel dateModel = (DateModel) getView().getModel();
        // A tap keyed by DateAdapterTag reaches showDateSelection through DateSelectAction.
        subscribeKey(Event.getKey(DateAdapter.DateAdapterTag.class), DateAdapter.DateAdapterTag.class, DateSelectAction.create(this, dateModel));
        // The LevelStockEvent key carries a LevelStock payload, which LevelStockAction hands to
        // resetLevelStock.
        subscribeKey(Event.getKey(LevelStockEvent.class), LevelStock.class, LevelStockAction.create(dateModel));
    }

    /**
     * Shows the model's title as a toast and ignores the tag. The presenter's context must be an
     * Activity, because it is cast to one.
     */
    public static void showDateSelection(DatePresenter presenter, DateModel state, DateAdapter.DateAdapterTag tag) {
        if (!PatchProxy.isSupport(new Object[]{presenter, state, tag}, null, changeQuickRedirect, true, "c3d0cc25be201c00fc9a0c5ed8536566", 4611686018427387904L, new Class[]{DatePresenter.class, DateModel.class, DateAdapter.DateAdapterTag.class}, Void.TYPE)) {
            TravelCompatUtils.showToast((Activity) presenter.getContext(), state.title, true);
        } else {
            PatchProxy.accessDispatch(new Object[]{presenter, state, tag}, null, changeQuickRedirect, true, "c3d0cc25be201c00fc9a0c5ed8536566", new Class[]{DatePresenter.class, DateModel.class, DateAdapter.DateAdapterTag.class}, Void.TYPE);
        }
    }

    /**
     * A null LevelStock clears the selected date. A non-null one leaves the model untouched.
     */
    public static void resetLevelStock(DateModel state, LevelStock levelStock) {
        if (PatchProxy.isSupport(new Object[]{state, levelStock}, null, changeQuickRedirect, true, "2cd27001bd9b43ceed52841a4089b7c1", 4611686018427387904L, new Class[]{DateModel.class, LevelStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state, levelStock}, null, changeQuickRedirect, true, "2cd27001bd9b43ceed52841a4089b7c1", new Class[]{DateModel.class, LevelStock.class}, Void.TYPE);
        } else if (levelStock == null) {
            state.selectedDate = null;
        }
    }

    /**
     * Rebuilds the date model from one session result, and shows a blocking dialog when no
     * bookable date remains.
     */
    public void applySession(SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "5eab755b2739dbc846210c45c9eb50bb", 4611686018427387904L, new Class[]{SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "5eab755b2739dbc846210c45c9eb50bb", new Class[]{SessionEvent.class}, Void.TYPE);
            return;
        }
        BookExt bookExt = sessionEvent.bookExt;
        List<PriceStock> priceStocks = sessionEvent.priceStocks;
        Map<String, Holiday> holidays = sessionEvent.holidays;
        DateModel dateModel = (DateModel) getView().getModel();
        // The raw price and stock list is stored even when it is empty.
        dateModel.setPriceStocks(priceStocks);
        // Title and subtitle are replaced only when bookExt is present; otherwise the previous
        // texts stay.
        if (bookExt != null) {
            dateModel.title = bookExt.getDateTitle();
            dateModel.subtitle = bookExt.getDateSubTitle();
        }
        // Selection and list are cleared before the rebuild so that dates from an earlier session
        // cannot carry over into this one.
        dateModel.selectedDate = null;
        dateModel.items = null;
        // With an empty price list the builder is skipped and items stays null.
        if (!TravelCompatUtils.isCollectionEmpty(priceStocks)) {
            buildPriceList(priceStocks, holidays, dateModel);
        }
        // The "more" control shows once the list holds more than three dates; for example four
        // items give true and three give false.
        dateModel.moreVisible = TravelCompatUtils.getListSize(dateModel.items) > 3;
        // The empty-date dialog needs an Activity context. Its only button finishes that Activity
        // through FinishOnClickListener.
        if (TravelCompatUtils.isCollectionEmpty(dateModel.items) && (getContext() instanceof Activity)) {
            DialogUtils2.showDialog((Activity) getContext(), null, getContext().getString(R.string.trip_travel__buy_order_book_date_empty_notice), 0, getContext().getString(R.string.trip_travel__back), FinishOnClickListener.create(this));
        }
    }

    /**
     * Ignores the dialog and the button index, and closes the Activity behind the presenter's
     * context.
     */
    public static void onDialogFinish(DatePresenter presenter, DialogInterface dialog, int button) {
        if (PatchProxy.isSupport(new Object[]{presenter, dialog, new Integer(button)}, null, changeQuickRedirect, true, "ecd5bdf19236b4831f6eba6cabd1a678", 4611686018427387904L, new Class[]{DatePresenter.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, dialog, new Integer(button)}, null, changeQuickRedirect, true, "ecd5bdf19236b4831f6eba6cabd1a678", new Class[]{DatePresenter.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((Activity) presenter.getContext()).finish();
        }
    }

    /**
     * Starts fresh items and dateStates collections, then subscribes to the builder's load. Each
     * cell it emits is added by addPriceItem.
     */
    public final void buildPriceList(@NonNull List<PriceStock> priceStocks, @Nullable Map<String, Holiday> holidays, @NonNull DateModel dateModel) {
        if (PatchProxy.isSupport(new Object[]{priceStocks, holidays, dateModel}, this, changeQuickRedirect, false, "7d6cb35d164542f52a3f72cc9565a1ae", 4611686018427387904L, new Class[]{List.class, Map.class, DateModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceStocks, holidays, dateModel}, this, changeQuickRedirect, false, "7d6cb35d164542f52a3f72cc9565a1ae", new Class[]{List.class, Map.class, DateModel.class}, Void.TYPE);
            return;
        }
        dateModel.items = new ArrayList<>();
        dateModel.dateStates = new HashMap<>();
        new DateCellBuilder<>(getContext(), priceStocks, holidays).load().subscribe(PriceStockAction.create(this, dateModel));
    }

    /**
     * Turns one date cell into an entry in dateStates and, when the date is in stock, also into a
     * list item. The cell's data must be a PriceStock.
     */
    public static void addPriceItem(DatePresenter presenter, DateModel dateModel, DateCellBuilder.DateCell dateCell) {
        String dateLabel = null;
        if (PatchProxy.isSupport(new Object[]{presenter, dateModel, dateCell}, null, changeQuickRedirect, true, "f00328555a9cd9c17e8e5d32be5ce245", 4611686018427387904L, new Class[]{DatePresenter.class, DateModel.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, dateModel, dateCell}, null, changeQuickRedirect, true, "f00328555a9cd9c17e8e5d32be5ce245", new Class[]{DatePresenter.class, DateModel.class, DateCellBuilder.DateCell.class}, Void.TYPE);
            return;
        }
        PriceStock priceStock = (PriceStock) dateCell.data;
        String priceSuffix;
        // A missing suffix becomes an empty string, so the formatted label does not contain the
        // text "null".
        if (TextUtils.isEmpty(priceStock.priceSuffix)) {
            priceSuffix = "";
        } else {
            priceSuffix = priceStock.priceSuffix;
        }
        // priceByCent is converted from cents to yuan, formatted, and joined with the suffix
        // through the price label resource.
        String priceText = presenter.getContext().getString(R.string.trip_travel__lion_price_label, new Object[]{PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.priceByCent)), priceSuffix});
        // A holiday name takes priority over the day label; when both are empty, dateLabel stays
        // null.
        if (!TextUtils.isEmpty(dateCell.holidayName)) {
            dateLabel = dateCell.holidayName;
        } else if (!TextUtils.isEmpty(dateCell.dayLabel)) {
            dateLabel = dateCell.dayLabel;
        }
        // Only dates with stock above zero join the visible list; for example stocks 0, 5 and 20
        // give two items but three date states.
        if (priceStock.stock > 0) {
            DateModel.DateItem item = new DateModel.DateItem();
            item.date = dateCell.date;
            item.subtitle = DateUtils.monthDayFormatter.format(dateCell.date);
            // With no label, the item falls back to the cell's lunar text.
            item.dateText = !TextUtils.isEmpty(dateLabel) ? dateLabel : dateCell.lunarText;
            item.hint = priceText;
            item.holidayName = priceSuffix;
            dateModel.items.add(item);
        }
        // Every date gets a state whatever its stock, so the calendar can also show sold-out days.
        CardModel dateState = new CardModel();
        dateState.setPriceText(priceText);
        // A stock of 0 or less disables the date and replaces the price with the sold-out text. A
        // stock from 1 to 9 adds a remaining count; for example 7 shows the remain text with 7. A
        // stock of 10 or more shows only the price.
        if (priceStock.stock <= 0) {
            dateState.setEnabled(false);
            dateState.setPriceText(presenter.getContext().getString(R.string.trip_travel__lion_sold_out));
        } else if (priceStock.stock < 10) {
            dateState.setCountText(presenter.getRemainStockText(priceStock.stock));
        }
        // Holiday dates get a fixed one-character mark in the holiday slot.
        if (dateCell.holiday) {
            dateState.setHolidayText("休");
        }
        // Unlike the list item, the state gets no lunar fallback; without a label its day text is
        // left unset.
        if (!TextUtils.isEmpty(dateLabel)) {
            dateState.setDayText(dateLabel);
        }
        // States are keyed by date, so a repeated date replaces the earlier state, while the list
        // would hold both items.
        dateModel.dateStates.put(dateCell.date, dateState);
    }

    /**
     * Formats the count through the remain string resource. It is called only for stock from 1 to
     * 9.
     */
    public String getRemainStockText(int stock) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(stock)}, this, changeQuickRedirect, false, "0e76498c27f09af0b140c89b93783f8f", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return getContext().getString(R.string.trip_travel__lion_remain, new Object[]{Integer.valueOf(stock)});
        }
        return (String) PatchProxy.accessDispatch(new Object[]{new Integer(stock)}, this, changeQuickRedirect, false, "0e76498c27f09af0b140c89b93783f8f", new Class[]{Integer.TYPE}, String.class);
    }

    /**
     * A null object or any type other than DateInfo or DateOption is ignored.
     */
    @Override
    public void onEvent(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "21cf341003dbb6c7eae5c70f03233cc0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "21cf341003dbb6c7eae5c70f03233cc0", new Class[]{Object.class}, Void.TYPE);
        } else if (object != null) {
            if (object instanceof DateInfo) {
                // DateInfo is not handled here; it is reposted under its own key for other
                // subscribers.
                postKeyedEvent(Event.getKey(DateInfo.class), (DateInfo) object);
            } else if (object instanceof DateOption) {
                onDateOption((DateOption) object);
            }
        }
    }

    /**
     * Writes one click event to the travel statistics channel, tagged with the deal id and the
     * tapped option's label.
     */
    public void onDateOption(final DateOption dateOption) {
        if (PatchProxy.isSupport(new Object[]{dateOption}, this, changeQuickRedirect, false, "8fe6c2ea6b9a89a182a3a172a8c005c8", 4611686018427387904L, new Class[]{DateOption.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateOption}, this, changeQuickRedirect, false, "8fe6c2ea6b9a89a182a3a172a8c005c8", new Class[]{DateOption.class}, Void.TYPE);
            return;
        }
        BusinessInfo business_info = new BusinessInfo();
        business_info.deal_id = this.dealId;
        EventInfo event_info = new EventInfo();
        event_info.val_bid = "b_XRREz";
        event_info.event_type = "click";
        event_info.val_act = "date";
        // The anonymous map reads dateOption.label when the event is built, which is why the
        // parameter is final.
        event_info.val_lab = new HashMap<String, Object>() {
            {
                put("data", dateOption.label);
            }
        };
        event_info.val_val = business_info;
        Statistics.getChannel("travel").writeEvent(event_info);
    }
}
