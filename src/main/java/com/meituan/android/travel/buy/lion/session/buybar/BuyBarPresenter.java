/*
 * Drives the buy bar of a ticket booking page by listening to four events and keeping the current
 * selection in its fields. A session result decides between single-ticket and multi-ticket mode
 * and seeds the view model. Date, selected-option and quantity events then update travelDate,
 * levelIds, levelRefId, unitPrice and quantity and recompute the shown price. A LevelSpec event
 * with a non-empty label has that label parsed as a URI and started as an activity, with the deal,
 * date and selection as query parameters. Price updates do nothing until a session has set the
 * model, so the session event must come first.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.buy.lion.session.level.SelectedOptionsEvent;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuyBarPresenter extends BasePresenter<BuyBarView> {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by the session to true when seat selection is not allowed; it switches both the pricing
   * and the parameters sent in onEvent.
   */
  private boolean multiTicket;
  private long dealId;
  private String travelDate;
  /**
   * Price in cents of the selected option, or 0 when there is none; in multi-ticket mode the total
   * is quantity times this value.
   */
  private int unitPrice;
  private String levelRefId;
  private int quantity;
  /**
   * Comma-joined level ids of the selected options; for example, ids "a" and "b" give "a,b".
   */
  private String levelIds;
  private String promotionSource;

  /**
   * j is the deal id and str the promotion source; both are fixed for the presenter's life and are
   * added to the URI built in onEvent.
   */
  public BuyBarPresenter(Context context, BuyBarView buyBarView, long j, String str) {
    super(context, buyBarView);
    if (PatchProxy.isSupport(new Object[]{context, buyBarView, new Long(j), str}, this, changeQuickRedirect, false, "4e144ef25c22735c2544b7a10a18d520", 6917529027641081856L, new Class[]{Context.class, BuyBarView.class, Long.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, buyBarView, new Long(j), str}, this, changeQuickRedirect, false, "4e144ef25c22735c2544b7a10a18d520", new Class[]{Context.class, BuyBarView.class, Long.TYPE, String.class}, Void.TYPE);
      return;
    }
    this.dealId = j;
    this.promotionSource = str;
  }

  @Override
  public final void setBlock(RipperBlock2 ripperBlock2) {
    if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c7ea28b363e1fb872ea926843b6490e7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c7ea28b363e1fb872ea926843b6490e7", new Class[]{RipperBlock2.class}, Void.TYPE);
      return;
    }
    super.setBlock(ripperBlock2);
    // Subscriptions are registered only after the base block is attached. Each action forwards to
    // one of the static handle methods below, so those methods receive events only after setBlock
    // has run.
    subscribeType(SessionEvent.class, SessionAction.create(this));
    subscribeKey(Event.getKey(DateInfo.class), DateInfo.class, DateAction.create(this));
    subscribeKey(Event.getKey(SelectedOptionsEvent.class), SelectedOptionsEvent.class, BuyBarLevelAction.create(this));
    subscribeKey(Event.getKey(ValueIntegerAction.class), ValueIntegerAction.class, BuyBarClickAction.create(this));
  }

  @Override
  public final void onEvent(Object obj) {
    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5b8dd60bc112e566508ff17c4f7f4ce0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5b8dd60bc112e566508ff17c4f7f4ce0", new Class[]{Object.class}, Void.TYPE);
    } else if (obj != null && (obj instanceof LevelSpec)) {
      LevelSpec levelSpec = (LevelSpec) obj;
      // Empty labels are ignored; otherwise the label serves as the target URI, not as display
      // text.
      if (!TextUtils.isEmpty(levelSpec.label)) {
        String str = levelSpec.label;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "169e92f153732af6cbb4011c96cd2c96", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "169e92f153732af6cbb4011c96cd2c96", new Class[]{String.class}, Void.TYPE);
          return;
        }
        // dealId is always added. travelDate comes from the last DateInfo received and is still
        // null if none has arrived.
        MeituanUriHelper.UriIntentBuilder appendParam = new MeituanUriHelper.UriIntentBuilder(Uri.parse(str)).appendParam("dealId", Long.valueOf(this.dealId)).appendParam("travelDate", (Object) this.travelDate);
        // Multi-ticket mode sends the quantity and the last option's levelRefId; single-ticket
        // mode sends the joined levelIds instead.
        if (this.multiTicket) {
          appendParam.appendParam("quantity", Integer.valueOf(this.quantity)).appendParam("levelRefId", (Object) this.levelRefId);
        } else {
          appendParam.appendParam("levelIds", (Object) this.levelIds);
        }
        if (!TextUtils.isEmpty(this.promotionSource)) {
          appendParam.appendParam("promotionSource", (Object) this.promotionSource);
        }
        getContext().startActivity(appendParam.buildIntent());
      }
    }
  }

  public static void handleSession(BuyBarPresenter buyBarPresenter, SessionEvent sessionEvent) {
    if (PatchProxy.isSupport(new Object[]{buyBarPresenter, sessionEvent}, null, changeQuickRedirect, true, "6a3f1ddba96753e693a22f1adc1eeea2", 4611686018427387904L, new Class[]{BuyBarPresenter.class, SessionEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buyBarPresenter, sessionEvent}, null, changeQuickRedirect, true, "6a3f1ddba96753e693a22f1adc1eeea2", new Class[]{BuyBarPresenter.class, SessionEvent.class}, Void.TYPE);
    } else if (sessionEvent != null && sessionEvent.isSuccess()) {
      BookExt bookExt = sessionEvent.bookExt;
      BuyBarModel buyBarModel = new BuyBarModel();
      // A successful event is expected to carry bookExt, because it is dereferenced here without a
      // check.
      buyBarPresenter.multiTicket = !bookExt.isCanSeatSelection();
      buyBarModel.ticketPrefix = buyBarPresenter.getContext().getString(buyBarPresenter.multiTicket ? R.string.trip_travel__multi_ticket_pre : R.string.trip_travel__single_ticket_pre);
      // A fresh model starts with price "0" and priceVisible false until the options and quantity
      // yield a positive price.
      buyBarModel.price = "0";
      if (!(bookExt.getButton() == null)) {
        buyBarModel.buttonContent = bookExt.getButton().getContent();
        buyBarModel.buttonKey = bookExt.getButton().getKey();
      }
      // Replaces the whole model, which drops any earlier price state. Afterwards,
      // handleSelectedOptions and updatePrice edit this object in place.
      buyBarPresenter.getView().getModel().setValue(buyBarModel);
    }
  }

  public static void handleDate(BuyBarPresenter buyBarPresenter, DateInfo dateInfo) {
    if (PatchProxy.isSupport(new Object[]{buyBarPresenter, dateInfo}, null, changeQuickRedirect, true, "1e8edcab4f3cbdbbc78baf682e39cddd", 4611686018427387904L, new Class[]{BuyBarPresenter.class, DateInfo.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buyBarPresenter, dateInfo}, null, changeQuickRedirect, true, "1e8edcab4f3cbdbbc78baf682e39cddd", new Class[]{BuyBarPresenter.class, DateInfo.class}, Void.TYPE);
    } else {
      // Only stores the date string for the URI built in onEvent; the price is not recomputed.
      buyBarPresenter.travelDate = DateUtils.ymdFormatter.format(dateInfo.date);
    }
  }

  public static void handleSelectedOptions(BuyBarPresenter buyBarPresenter, SelectedOptionsEvent selectedOptionsEvent) {
    boolean z;
    if (PatchProxy.isSupport(new Object[]{buyBarPresenter, selectedOptionsEvent}, null, changeQuickRedirect, true, "b10d9f6231239621f84753f553dcb12d", 4611686018427387904L, new Class[]{BuyBarPresenter.class, SelectedOptionsEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buyBarPresenter, selectedOptionsEvent}, null, changeQuickRedirect, true, "b10d9f6231239621f84753f553dcb12d", new Class[]{BuyBarPresenter.class, SelectedOptionsEvent.class}, Void.TYPE);
      return;
    }
    List<LevelStock.OptionDetailsBean> list = selectedOptionsEvent.options;
    // With no model yet, or no options selected, the price is cleared and hidden.
    if (buyBarPresenter.getView().getModel().getValue() == null || TravelCompatUtils.isCollectionEmpty(list)) {
      buyBarPresenter.unitPrice = 0;
      buyBarPresenter.updatePrice(false);
      return;
    }
    ArrayList arrayList = new ArrayList();
    // A later option with a positive price overrides earlier ones. For example, prices 0 then 1500
    // give a unitPrice of 1500, and 800 then 0 keep 800.
    buyBarPresenter.unitPrice = 0;
    Iterator<LevelStock.OptionDetailsBean> it = list.iterator();
    while (true) {
      if (it.hasNext()) {
        LevelStock.OptionDetailsBean next = it.next();
        // A null entry stops the loop with z false. levelIds and levelRefId then keep their old
        // values and the price is hidden, although unitPrice may already hold a price from earlier
        // entries.
        if (next == null) {
          z = false;
          break;
        }
        if (next.getPrice() > 0) {
          buyBarPresenter.unitPrice = next.getPrice();
        }
        arrayList.add(next.getLevelId());
      } else {
        z = true;
        break;
      }
    }
    if (z) {
      buyBarPresenter.levelIds = Strings.join(",", arrayList);
      // levelRefId is taken from the last option in the list only.
      buyBarPresenter.levelRefId = list.get(list.size() - 1).getLevelRefId();
    }
    buyBarPresenter.updatePrice(z);
  }

  public static void handleValue(BuyBarPresenter buyBarPresenter, ValueIntegerAction valueIntegerAction) {
    if (PatchProxy.isSupport(new Object[]{buyBarPresenter, valueIntegerAction}, null, changeQuickRedirect, true, "f63ec7629e77f536743f425f8fe4dec5", 4611686018427387904L, new Class[]{BuyBarPresenter.class, ValueIntegerAction.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{buyBarPresenter, valueIntegerAction}, null, changeQuickRedirect, true, "f63ec7629e77f536743f425f8fe4dec5", new Class[]{BuyBarPresenter.class, ValueIntegerAction.class}, Void.TYPE);
      return;
    }
    // A new quantity always triggers a recompute with z true. updatePrice still requires unitPrice
    // above 0 and, in multi-ticket mode, a quantity above 0.
    buyBarPresenter.quantity = valueIntegerAction.value;
    buyBarPresenter.updatePrice(true);
  }

  /**
   * Shows a price only when z is true, unitPrice is positive and, in multi-ticket mode, quantity
   * is positive; otherwise it resets the price to "0" and hides it. It edits the current model in
   * place and does not call setValue again.
   */
  private void updatePrice(boolean z) {
    String formatYuan;
    if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ce16fa4510a11fb3fb56cc1a2899203b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ce16fa4510a11fb3fb56cc1a2899203b", new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }
    BuyBarModel buyBarModel = getView().getModel().getValue();
    if (buyBarModel == null) {
      return;
    }
    if (z && (!this.multiTicket || this.quantity > 0) && this.unitPrice > 0) {
      if (this.multiTicket) {
        // The total in cents is quantity times unitPrice, computed in int arithmetic; for example,
        // 3 × 1500 = 4500 cents, which is then converted to yuan and formatted.
        formatYuan = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(this.quantity * this.unitPrice));
      } else {
        // In single-ticket mode the unit price is shown regardless of the quantity.
        formatYuan = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(this.unitPrice));
      }
      buyBarModel.price = formatYuan;
      buyBarModel.priceVisible = true;
      return;
    }
    buyBarModel.price = "0";
    buyBarModel.priceVisible = false;
  }
}
