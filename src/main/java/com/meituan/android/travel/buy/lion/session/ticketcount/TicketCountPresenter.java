/*
 * Fills the TicketCountModel held by the attached TicketCountView from two bus events, and
 * republishes the view's count changes. Once setBlock runs, a SessionEvent, matched by type, sets
 * visibility and the min and max limits and turns the range off. A SelectedOptionsEvent, matched
 * by key, turns the range on and sets stock from the last selected option. The view reads these
 * fields in onViewCreated and sends user input back through onEvent, which reposts only
 * ValueIntegerAction as a keyed event.
 */
package com.meituan.android.travel.buy.lion.session.ticketcount;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.session.level.SelectedOptionsEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TicketCountPresenter extends BasePresenter<TicketCountView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TicketCountPresenter(Context context, TicketCountView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "1d3630991315df2370ccb77ded693a72", 6917529027641081856L, new Class[]{Context.class, TicketCountView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "1d3630991315df2370ccb77ded693a72", new Class[]{Context.class, TicketCountView.class}, void.class);
        }
    }

    /**
     * Calls super.setBlock before subscribing. Both subscriptions hand this presenter to the
     * action factories, whose call methods route into the static update methods below.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "14b0ee1ce1f38a6ed388302f378e1760", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "14b0ee1ce1f38a6ed388302f378e1760", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        super.setBlock(block);
        subscribeType(SessionEvent.class, SessionEventAction.create(this));
        subscribeKey(Event.getKey(SelectedOptionsEvent.class),
                SelectedOptionsEvent.class, LevelStockEventAction.create(this));
    }

    /**
     * A null or unsuccessful event is ignored, so the model keeps its previous values. Otherwise
     * the limits are copied from bookExt. The picker is visible only when seat selection is not
     * possible. rangeEnabled is reset to false, so the view pins the count to 1 until a
     * level-stock event turns the range on again.
     */
    public static void updateFromSession(TicketCountPresenter presenter, SessionEvent event) {
        if (PatchProxy.isSupport(new Object[]{presenter, event}, null, changeQuickRedirect, true, "3b4b855dfa5c35950e07bfa1b1a670aa", 4611686018427387904L, new Class[]{TicketCountPresenter.class, SessionEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, event}, null, changeQuickRedirect, true, "3b4b855dfa5c35950e07bfa1b1a670aa", new Class[]{TicketCountPresenter.class, SessionEvent.class}, void.class);
            return;
        }
        if (event == null || !event.isSuccess()) {
            return;
        }
        BookExt lionBookExt = event.bookExt;

        // update model
        ((TicketCountModel) presenter.getView().getModel()).visible = !lionBookExt.isCanSeatSelection();
        ((TicketCountModel) presenter.getView().getModel()).maximum = lionBookExt.getMaximum();
        ((TicketCountModel) presenter.getView().getModel()).minimum = lionBookExt.getMinimum();
        ((TicketCountModel) presenter.getView().getModel()).rangeEnabled = false;
    }

    /**
     * Stock comes from the last entry of event.options. For options whose stocks are 8 then 3,
     * stock becomes 3 and rangeEnabled becomes true. An empty list or a null last entry only
     * clears rangeEnabled and leaves stock unchanged; the view ignores stock while the range is
     * off.
     */
    public static void updateFromLevelStock(TicketCountPresenter presenter, SelectedOptionsEvent event) {
        if (PatchProxy.isSupport(new Object[]{presenter, event}, null, changeQuickRedirect, true, "4ade61fa431f66ecd1d0fe9f69878d88", 4611686018427387904L, new Class[]{TicketCountPresenter.class, SelectedOptionsEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, event}, null, changeQuickRedirect, true, "4ade61fa431f66ecd1d0fe9f69878d88", new Class[]{TicketCountPresenter.class, SelectedOptionsEvent.class}, void.class);
            return;
        }
        List<LevelStock.OptionDetailsBean> options = event.options;
        if (TravelCompatUtils.isCollectionEmpty(options)) {
            ((TicketCountModel) presenter.getView().getModel()).rangeEnabled = false;
            return;
        }
        LevelStock.OptionDetailsBean lastOption = options.get(options.size() - 1);
        if (lastOption == null) {
            ((TicketCountModel) presenter.getView().getModel()).rangeEnabled = false;
            return;
        }

        // update model
        ((TicketCountModel) presenter.getView().getModel()).rangeEnabled = true;
        ((TicketCountModel) presenter.getView().getModel()).stock = lastOption.getStock();
    }

    /**
     * Receives the stepper events the view sends. Only a ValueIntegerAction is reposted, keyed by
     * Event.getKey(ValueIntegerAction.class). Null and every other type return without effect,
     * including the ContactTypeAction and ContactSelectAction that the view sends from its max and
     * min clicks.
     */
    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e06ec22a3b0a79bc0f41b6c620575441", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e06ec22a3b0a79bc0f41b6c620575441", new Class[]{Object.class}, void.class);
            return;
        }
        if (event == null) {
            return;
        }
        if (!(event instanceof ValueIntegerAction)) {
            return;
        }
        ValueIntegerAction action = (ValueIntegerAction) event;
        postKeyedEvent(Event.getKey(ValueIntegerAction.class), action);
    }
}
